/*
 * Shows a horizontal strip of album covers above a three-column photo grid. Both are filled first
 * from a locally saved copy, then from the presenter's paged photo-feed request. onCreateView
 * reads the saved lists. onViewCreated draws them when both are non-empty, and in every case asks
 * the presenter for the current page. The presenter answers through getPhotoFeedResponse or
 * onApiFailure: page 1 replaces both lists and rewrites the saved copy, and later pages are
 * appended to the grid. The scroll listener, loadMorePhotos and both callbacks share isLoading and
 * currentPage, so only one load-more runs at a time.
 */
package com.dallevan.socialmedia.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.model.AlbumData;
import com.dallevan.model.CommentResponseModel;
import com.dallevan.model.ExamplePhoto;
import com.dallevan.model.FeedResponse;
import com.dallevan.model.PhotoBaseResponse;
import com.dallevan.model.PhotoData;
import com.dallevan.model.PhotoFeedResponse;
import com.dallevan.model.SeeAllAlbumResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoResponse;
import com.dallevan.socialmedia.presenter.ISocialMediaPresenter;
import com.dallevan.socialmedia.presenter.OnItemClickListener;
import com.dallevan.socialmedia.view.ISocialMediaView;
import com.dallevan.socialmedia.view.SeeAllAlbumActivity;
import com.dallevan.socialmedia.view.feedsAdapter.CoverPageAdapter;
import com.dallevan.socialmedia.view.feedsAdapter.FeedsImageAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PhotoFeedsFragment extends Fragment implements ISocialMediaView, OnItemClickListener {
    RecyclerView imageRecycler,coverRecycler;
    TextView seeAll;
    CoverPageAdapter coverPageAdapter;
    FeedsImageAdapter feedsImageAdapter;
    ArrayList<AlbumData> albumData;
    ArrayList<PhotoData> photoData;
    ISocialMediaPresenter socialMediaPresenter;
    ProgressBar photoProgress,progressBar;
    /**
     * True only while a request started by loadMorePhotos is outstanding. The first request in
     * onViewCreated leaves it false, which is how onApiFailure tells the two kinds of request
     * apart.
     */
    private boolean isLoading = false;
    /**
     * Page number sent to the presenter. It starts at 1, grows by one per load-more, steps back
     * one when that load-more fails, and is never reset.
     */
    private int currentPage = 1;
    List<AlbumData> cachedAlbumData;
    List<PhotoData> cachedPhotoData;
    public PhotoFeedsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_photo_feeds, container, false);
        imageRecycler = view.findViewById(R.id.feed_image_recyclerView);
        coverRecycler = view.findViewById(R.id.image_cover_recycler);
        seeAll = view.findViewById(R.id.image_feed_seeAll);
        photoProgress = view.findViewById(R.id.photo_progress);
        progressBar = view.findViewById(R.id.response_progress);
        socialMediaPresenter = new ISocialMediaPresenter(this);
        // photoData starts empty each time the view is created, so the grid begins from the saved
        // copy or from nothing, never from a previous view's pages.
        photoData = new ArrayList<>();
        Context context = getContext();
        if (context != null) {
            cachedPhotoData = Utils.loadPhotoData(context);
            cachedAlbumData = Utils.loadAlbumData(context);
        }

        // Safely add and convert
        if (cachedPhotoData != null && !cachedPhotoData.isEmpty()) {
            photoData.addAll(cachedPhotoData);
        }

        // albumData is assigned only when the saved album list is non-empty; otherwise it stays
        // null and onViewCreated takes the first branch.
        if (cachedAlbumData != null && !cachedAlbumData.isEmpty()) {
            albumData = new ArrayList<>(cachedAlbumData);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both branches request the page held in currentPage, which is 1 on first creation. With
        // both saved lists non-empty, the grid is drawn at once, and setupRecyclerView hides the
        // spinner shown just before it, so the refresh runs without a visible spinner.
        if (photoData.isEmpty() || albumData == null || albumData.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            socialMediaPresenter.getPhotoFeeds(getContext(), currentPage);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            setupRecyclerView();
            socialMediaPresenter.getPhotoFeeds(getContext(), currentPage);
        }
         seeAll.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent intent = new Intent(getActivity(), SeeAllAlbumActivity.class);
                 getActivity().startActivity(intent);
             }
         });
         imageRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
             @Override
             public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                 super.onScrolled(recyclerView, dx, dy);
             }

             @Override
             public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                 super.onScrollStateChanged(recyclerView, newState);
                 // Paging is checked only when a scroll comes to rest, using the grid manager set
                 // by setupRecyclerView or by the page-1 response. Example: with 30 photos loaded,
                 // reaching index 29 asks for the next page unless a load-more is already running.
                 if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                     GridLayoutManager layoutManager = (GridLayoutManager) imageRecycler.getLayoutManager();
                     int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                     if (!isLoading && lastVisibleItem == photoData.size() - 1) {
                         loadMorePhotos();
                     }
                 }
             }
         });
    }

    /**
     * Looks up the same views as onCreateView, but through the host activity's view tree, so the
     * fragment must be attached and the layout must already be part of that tree.
     */
    private void bindView(){
        imageRecycler = (RecyclerView)requireActivity().findViewById(R.id.feed_image_recyclerView);
        coverRecycler = (RecyclerView) requireActivity().findViewById(R.id.image_cover_recycler);
        seeAll = (TextView)requireActivity().findViewById(R.id.image_feed_seeAll);
        photoProgress = (ProgressBar)requireActivity().findViewById(R.id.photo_progress);
        progressBar = (ProgressBar)requireActivity().findViewById(R.id.response_progress);
    }

    /**
     * Draws the saved lists: it hides both spinners, puts album covers in a horizontal list and
     * puts photos in a three-column grid.
     */
    private void setupRecyclerView(){
        progressBar.setVisibility(View.GONE);
        photoProgress.setVisibility(View.GONE);
        coverPageAdapter = new CoverPageAdapter(getActivity(),albumData);
        coverRecycler.setAdapter(coverPageAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false);
        coverRecycler.setLayoutManager(layoutManager);

        feedsImageAdapter = new FeedsImageAdapter(getActivity(),photoData);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(),3);
        imageRecycler.setLayoutManager(gridLayoutManager);
        imageRecycler.setAdapter(feedsImageAdapter);
    }

    /**
     * Fixes the list's height to the sum of its children's heights after the next layout pass; the
     * listener removes itself first so it runs only once. Positions with no laid-out view are
     * skipped, so only items that currently have views count. Example: three children measuring
     * 100 px each, with 8 px top and bottom padding, give a height of 316 px.
     */
    public void setRecyclerViewHeightBasedOnChildren(final RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int totalHeight = 0;
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    View view = recyclerView.getLayoutManager().findViewByPosition(i);
                    if (view != null) {
                        // Each child is measured at the list's full width with unbounded height,
                        // so its natural height is used rather than its current bounds.
                        view.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        totalHeight += view.getMeasuredHeight();
                    }
                }
                ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                params.height = totalHeight + (recyclerView.getPaddingTop() + recyclerView.getPaddingBottom());
                recyclerView.setLayoutParams(params);
                recyclerView.requestLayout();
            }
        });
    }

    @Override
    public void getFeedResponse(Response<FeedResponse> response) {

    }

    @Override
    public void getCommentResponse(Response<CommentResponseModel> response, int id) {

    }


    /**
     * Marks a load-more as running and moves to the next page before the request, so a failure can
     * undo exactly this step. Example: from page 2 it requests page 3.
     */
    private void loadMorePhotos() {
        Log.d("progress", "loadMorePhotos: " );
        photoProgress.setVisibility(View.VISIBLE);
        isLoading = true;
        currentPage++;
        socialMediaPresenter.getPhotoFeeds(getContext(),currentPage);
    }


    @Override
    public void onApiFailure(String message, int code) {
        photoProgress.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // Only a failed load-more rolls the page back; a failed first request leaves currentPage
        // at 1. Example: if the page-3 request fails, currentPage returns to 2, and the next idle
        // scroll at the end asks for page 3 again.
        if (isLoading) {
            isLoading = false;
            currentPage--;
        }
    }

    @Override
    public void getAlbumResponse(Response<SeeAllAlbumResponse> response, int id) {

    }

    @Override
    public void getVideoAudioResponse(Response<VideoResponse> response, int id) {

    }

    @Override
    public void getPhotoCollectionResponse(Response<ExamplePhoto> response, int id) {

    }

    @Override
    public void getPhotoFeedResponse(Response<PhotoFeedResponse> response,int page) {
        // A response that arrives after the fragment has detached is dropped, because
        // requireContext and requireActivity below would throw without a host.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        Log.d("progress", "getPhotoFeedResponse: " );
        photoProgress.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // Spinners and isLoading are reset before the content check, so an empty or incomplete
        // response still ends the load.
        isLoading = false;
        // The response is used only when it has a non-empty photo list and a non-null album list;
        // otherwise nothing on screen changes.
        if (response != null && response.body().getResponse().getPhoto().getData() != null &&
                !response.body().getResponse().getPhoto().getData().isEmpty() && response.body().getResponse().getAlbum().getData() != null){
            // Page 1 replaces both lists and both adapters, then saves the lists, which
            // onCreateView reads back the next time the view is created.
            if (page == 1){
                albumData = response.body().getResponse().getAlbum().getData();
                coverPageAdapter = new CoverPageAdapter(getActivity(),albumData);
                coverRecycler.setAdapter(coverPageAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false);
                coverRecycler.setLayoutManager(layoutManager);
                photoData = response.body().getResponse().getPhoto().getData();
                feedsImageAdapter = new FeedsImageAdapter(getActivity(),photoData);
                if (isAdded()) {
                    Utils.savePhotoData(requireContext(), photoData, albumData);
                }
                GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(),3);
                imageRecycler.setLayoutManager(gridLayoutManager);
                imageRecycler.setAdapter(feedsImageAdapter);
            }else {
                // Later pages are appended to photoData, the list the grid's adapter was built
                // with, and the adapter is then told about the inserted range.
                ArrayList<PhotoData> newPhotos = response.body().getResponse().getPhoto().getData();
                photoData.addAll(newPhotos);
                feedsImageAdapter.notifyItemRangeInserted(feedsImageAdapter.getItemCount(), newPhotos.size());
            }
        }
    }

    @Override
    public void onItemClick(String data) {

    }

    @Override
    public void getPhotoByAlbum(Response<PhotoBaseResponse> response, int id){

    }

    @Override
    public void getLevel2Response(Response<UserResponse> response) {

    }

}
