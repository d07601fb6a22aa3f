/*
 * Shows the photos of one album in a three-column grid, loaded from the presenter page by page.
 * onCreateView reads the album id from the fragment arguments. onViewCreated requests page 1 and
 * installs a scroll listener that asks for the next page when the last photo comes into view. The
 * presenter answers through getPhotoByAlbum, which builds the grid for page 1 and appends later
 * pages, or through onApiFailure. These methods share isLoading and currentPage, which keep at
 * most one load-more in flight and step the page back when one fails.
 */
package com.dallevan.socialmedia.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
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
import com.dallevan.socialmedia.view.ISocialMediaView;
import com.dallevan.socialmedia.view.feedsAdapter.PhotoLevel1Adapter;

import java.util.ArrayList;

import retrofit2.Response;

public class PhotoLevel1Fragment extends Fragment implements ISocialMediaView {

    RecyclerView photoLevel1Recycler;
    ArrayList<PhotoData> photoData;
    PhotoLevel1Adapter level1Adapter;
    /**
     * Album id read from the "id" argument; it stays 0 when the fragment has no arguments or the
     * key is missing.
     */
    int albumId;
    ProgressBar progressBar;
    ISocialMediaPresenter socialMediaPresenter;
    private boolean isLoading = false;
    /**
     * Page last requested: 1 for the first request, one more for each load-more, and one less
     * after a failed load-more.
     */
    private int currentPage = 1;
    public PhotoLevel1Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_photo_level1, container, false);
        // Read the album id from the fragment arguments
        photoData = new ArrayList<>();
        Bundle args = getArguments();
        if (args != null) {
            albumId = args.getInt("id", 0);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progress_bar_photo_album);
        photoLevel1Recycler = view.findViewById(R.id.photo_level_1_recycler);
        socialMediaPresenter = new ISocialMediaPresenter(this);
        progressBar.setVisibility(View.VISIBLE);
        socialMediaPresenter.getPhotoOffAlbum(getActivity(),albumId,currentPage);
        photoLevel1Recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("pic", "onScrolled: " );
                GridLayoutManager layoutManager = (GridLayoutManager) photoLevel1Recycler.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                Log.d("pics", "onScrolled:last position "+lastVisibleItem );
                Log.d("pics", "onScrolled:size "+photoData.size() );
                // This check runs on every scroll event, not only when scrolling stops, so
                // isLoading is what stops a burst of events near the end from requesting several
                // pages. Example: with 20 photos loaded, a last visible index of 19 triggers page
                // 2.
                if (!isLoading && lastVisibleItem == photoData.size() - 1) {
                    loadMorePhotos();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d("pic", "onScrollStateChanged: " );
            }
        });
    }

    @Override
    public void getFeedResponse(Response<FeedResponse> response) {

    }

    @Override
    public void getLevel2Response(Response<UserResponse> response) {

    }

    @Override
    public void getCommentResponse(Response<CommentResponseModel> response, int id) {

    }

    @Override
    public void onApiFailure(String message, int code) {
        progressBar.setVisibility(View.GONE);
        // Only a failed load-more undoes its page increment; the first request never sets
        // isLoading, so after its failure currentPage stays 1.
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
    public void getPhotoFeedResponse(Response<PhotoFeedResponse> response, int id) {

    }

    @Override
    public void getPhotoByAlbum(Response<PhotoBaseResponse> response,int page) {
        // isLoading is cleared and the spinner hidden before the checks below, so a response with
        // no data still ends the load.
        isLoading = false;
        progressBar.setVisibility(View.GONE);
        // A null data list, or a fragment already detached, leaves the grid unchanged.
        if (isAdded() && response != null && response.body().getResponse().getData() != null){
            ArrayList<PhotoData> newPhotos = response.body().getResponse().getData();
            // Page 1 builds a new grid and a new adapter around the returned list, and the adapter
            // also receives albumId. Later pages go through the adapter's addPhotos.
            if (page == 1) {
                photoData = newPhotos;
                GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(),3);
                photoLevel1Recycler.setLayoutManager(gridLayoutManager);
                level1Adapter = new PhotoLevel1Adapter(getActivity(),photoData,albumId);
                photoLevel1Recycler.setAdapter(level1Adapter);
            }else {
                level1Adapter.addPhotos(newPhotos);
            }
        }
    }

    @Override
    public void getPhotoCollectionResponse(Response<ExamplePhoto> response, int id) {

    }

    private void loadMorePhotos() {
        // The guard repeats the listener's check, so a direct call cannot overlap a running
        // request. The page moves forward before the call so that onApiFailure can step it back.
        if (!isLoading) {
            isLoading = true;
            currentPage++;
            socialMediaPresenter.getPhotoOffAlbum(getActivity(),albumId, currentPage);
        }
    }
}
