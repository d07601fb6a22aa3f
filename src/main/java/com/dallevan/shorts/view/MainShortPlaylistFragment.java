/*
 * Shows short videos in a vertical ViewPager2: the chosen video first, then its related videos
 * loaded page by page. Online, DetailPresenter fetches the video's details, and
 * onSuccessDetailPresenter puts that video at index 0 ahead of the first related page before it
 * attaches the ShortsAdapter. The adapter calls onLoadMore, which asks MoreVideoPresenter for the
 * page held in currentPageRelated. onPresenterSuccess appends the reply and advances that counter.
 * Offline, a single item is built from the local download record and paging is pinned to one page,
 * so no more pages are requested.
 */
package com.dallevan.shorts.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.detailpage.presenter.DetailPresenter;
import com.dallevan.detailpage.view.IDetailView;
import com.dallevan.interfaces.FavouriteVideo;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadVideo;
import com.dallevan.model.HomePageData;
import com.dallevan.model.HomePageResponse;
import com.dallevan.model.TvodResponse;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoCommentResponseSuper;
import com.dallevan.model.VideoDetails;
import com.dallevan.model.VideoViewAllResponse;
import com.dallevan.morevideodetails.presenter.MoreVideoPresenter;
import com.dallevan.relatedvideos.view.RelatedVideoView;
import com.dallevan.shorts.presenter.IFragmentManager;
import com.dallevan.shorts.presenter.ShortsAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Acts as the view for both presenters, as the adapter's load-more listener and as its
 * fragment-manager source; the arguments must hold the video id and may hold the offline flag.
 */
public class MainShortPlaylistFragment extends Fragment implements IFragmentManager, IDetailView, FavouriteVideo, ShortsAdapter.LoadMoreListener, RelatedVideoView {

    ViewPager2 videos;

    private DetailPresenter detailPresenter;
    private List<HomePageData> relatedList;
    /**
     * Next related page to request; starts at 1 and after each reply becomes that reply's page
     * plus one.
     */
    private int currentPageRelated = 1;

    /**
     * Last related page the server reports; requests stop once currentPageRelated passes it.
     */
    private int lastPageRelated;
    private static final String TAG = "MainShortPlaylistFragment";

    int videoId;
    private boolean isOFfline;

    private MoreVideoPresenter relatedMoreVideos;

    ShortsAdapter adapter;
    /**
     * Screen density taken in onAttach, used to turn dp offsets into pixels for the item
     * decoration.
     */
    float scale;

    public MainShortPlaylistFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        scale = getResources().getDisplayMetrics().density;
    }

    /**
     * Clears the keep-screen-on flag set in onViewCreated and unregisters the adapter's download
     * receivers before the view goes away; the adapter is created in onViewCreated, so it exists
     * by this point.
     */
    @Override
    public void onDestroyView() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        adapter.releaseDownloadReceivers();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_short, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is set on the host activity's window, so it applies to the whole activity until
        // onDestroyView clears it.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        adapter = new ShortsAdapter(getActivity(), this);
        // Resource strings serve as the argument keys; a missing offline flag means online, and a
        // missing id reads as 0.
        isOFfline =getArguments().getBoolean(getResources().getString(R.string.is_offline), false);
        videoId = getArguments().getInt(getResources().getString(R.string.video_id));
        relatedMoreVideos = new MoreVideoPresenter(this);
        detailPresenter = new DetailPresenter(this);
        videos = (ViewPager2) view.findViewById(R.id.videos);

        // Online, the adapter is not attached here; it is set on the pager once the detail reply
        // arrives.
        if (!isOFfline){
            detailPresenter.onGetDetails(getActivity(), String.valueOf(videoId),
                    "","", false);
        }else {
            AppDatabase db = AppDatabase.getAppDatabase(getActivity());
            // Looks up the downloaded row by video id and the stored user id, which is 0 when the
            // preference is unset.
            DownloadVideo downloadVideo= db.videoDao().loadDownloadedVideo(videoId,AppController.getIntegerPreferences("user_id",0));

            // One known page holding one item; onLoadMore is also blocked by isOFfline, so this
            // list never grows.
            currentPageRelated=1;
            lastPageRelated=1;
            adapter.setTotalCount(1);
            HomePageData homePageData=new HomePageData();
            homePageData.setId(downloadVideo.getVideoId());
            homePageData.setTitle(downloadVideo.getVideoTitle());
            homePageData.setSlug("");
            homePageData.setThumbnailImage(downloadVideo.getThumbImage());
            homePageData.setPosterImage(downloadVideo.getPosterImage());
            homePageData.setVideoDurationValue("");
            homePageData.setIsFavourite(0);
            homePageData.setCount(0);
            homePageData.setIsPremium(downloadVideo.getPremium());
            // The local video url fills both the HLS and the YouTube field, and the other fields
            // get fixed defaults such as an empty slug and a zero count.
            homePageData.setHlsPlaylistUrl(downloadVideo.getVideoUrl());
            homePageData.setIsEmbed(0);
            homePageData.setYoutubeUrl(downloadVideo.getVideoUrl());

            relatedList = new ArrayList<>();
            relatedList.add(0,homePageData);
            adapter.setVideos(relatedList);
            adapter.setListener(this);
            videos.setAdapter(adapter);
        }

        // Adds 4dp above the first item and 10dp below every item; with a density of 2.0 that is
        // 8px and 20px.
        videos.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = (int) (4 * scale);
                }
                outRect.bottom=(int) (10 * scale);
            }
        });

        videos.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // On each page change, hides the first view with id swipe_ll found under the
                // pager's first child.
                videos.getChildAt(0).findViewById(R.id.swipe_ll).setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

    }

    /**
     * Called by the adapter when more items are wanted. Nothing moves currentPageRelated until a
     * reply arrives, so repeated calls may ask for the same page again, and onPresenterSuccess
     * skips the duplicate. Example: after details with related page 1 of 3 it requests page 2, and
     * after page 3 arrives currentPageRelated is 4 and no request is sent.
     */
    @Override
    public void onLoadMore() {
        if (!isOFfline)
        if (currentPageRelated <= lastPageRelated )
            relatedMoreVideos.onGetMoreRelatedVideoDetails(getActivity(),
                    getString(R.string.related), currentPageRelated, videoId,"");
    }

    /**
     * Hands the adapter the fragment manager this fragment belongs to.
     */
    @Override
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    /**
     * This and the other empty callbacks ignore their events, so API and internet failures leave
     * the pager as it is.
     */
    @Override
    public void onSuccess(boolean isResult, Response<UserResponse> response) {

    }

    @Override
    public void onSuccessSendCommentPresenter(boolean success, String message) {

    }

    @Override
    public void onGetVideoCommentsSuccess(Response<VideoCommentResponseSuper> response) {

    }

    @Override
    public void onSuccessSeekPostPresenter(boolean success, Response<TvodResponse> response) {

    }

    @Override
    public void onSuccessRecentlyView(Response<UserResponse> response) {

    }

    /**
     * Builds the whole online list from one reply: related items come from its related block, and
     * the video itself is inserted at index 0. The paging values come from the related block, so
     * current page 1 of last page 3 leaves currentPageRelated at 2 and lastPageRelated at 3.
     */
    @Override
    public void onSuccessDetailPresenter(boolean isResult, Response<UserResponse> response, boolean isFromOnVideoChanged) {
        User user = response.body().getUserDetails();
        relatedList = user.getRelated().getData();
        currentPageRelated = user.getRelated().getCurrentPage() + 1;
        lastPageRelated = user.getRelated().getLastPage();
        adapter.setTotalCount(user.getRelated().getTotal());

        // for showing the data from api for single video

        VideoDetails videoDetails=response.body().getUserDetails().getVideo();

        HomePageData homePageData=new HomePageData();
        homePageData.setId(videoDetails.getId());
        homePageData.setTitle(videoDetails.getTitle());
        homePageData.setSlug(videoDetails.getSlug());
        homePageData.setThumbnailImage(videoDetails.getThumbnailImage());
        homePageData.setPosterImage(videoDetails.getThumbnailImage());
        homePageData.setVideoDurationValue(videoDetails.getVideoDuration());
        homePageData.setIsFavourite(videoDetails.getIsFavourite());
        homePageData.setCount(videoDetails.getVideoViewCount());
        homePageData.setIsPremium(videoDetails.getIsPremium());
        homePageData.setHlsPlaylistUrl(videoDetails.getHlsPlayListUrl());
        // getIsEmbed yields a string that is parsed to int here; a non-numeric value throws
        // NumberFormatException.
        homePageData.setIsEmbed(Integer.parseInt(videoDetails.getIsEmbed()));
        homePageData.setYoutubeUrl(videoDetails.getYoutubeUrl());

        relatedList.add(0,homePageData);

        // Listener and adapter are attached only after the list is complete, so the first page
        // shown is the requested video.
        adapter.setVideos(relatedList);
        adapter.setListener(this);
        videos.setAdapter(adapter);
    }

    @Override
    public void onSuccessCommentDeleted(boolean success, Response<UserResponse> response, boolean isReplyDeleted) {

    }

    @Override
    public void onSuccessGetReply(boolean status, Response<UserResponse> response) {

    }

    @Override
    public void onSuccessLike(boolean isLiked, String message) {

    }

    @Override
    public void onSuccessDislike(boolean isDisliked, String message) {

    }

    @Override
    public Fragment getSupportFragment() {
        return MainShortPlaylistFragment.this;
    }

    @Override
    public void onApiFailure(String message, int requestOf) {

    }

    @Override
    public void onSeekPostApiFailure(String message, int requestOf) {

    }

    @Override
    public void onSuccessGetTimeStamp(boolean success, Response<UserResponse> response) {

    }

    @Override
    public void onPostTermsBooleanSuccess(Response<UserResponse> response) {

    }

    @Override
    public void onFollowSuccessPresenter(String message) throws IOException {

    }

    @Override
    public void onSeasonListSuccess(Response<UserResponse> response) {

    }

    @Override
    public void onWatchVideoSuccess(Response<UserResponse> response) {

    }

    @Override
    public void onXrayApiSuccess(boolean success, Response<UserResponse> response) {

    }

    @Override
    public void onUnfollowSuccessPresenter(String message) throws IOException {

    }

    @Override
    public void onInternetFailure(String message) {

    }

    /**
     * Reports the given video to DetailPresenter as recently viewed, passing a fixed 0.0 as the
     * second value.
     */
    public void setVideoWatchCount(String videoId) {
        detailPresenter.onRecentlyView(videoId, 0.0);
    }


    /**
     * Handles a related page from MoreVideoPresenter. Example: with currentPageRelated at 2, a
     * reply for page 2 of 3 is appended and moves the counter to 3, and a second reply for page 2
     * is then skipped.
     */
    @Override
    public void onPresenterSuccess(Boolean isResult, Response<VideoViewAllResponse> response) throws IOException {
        HomePageResponse user = response.body().getUserDetails();

        // A page asked for again before its reply came is already in the list: it is not added twice.
        if (isResult && user.getCurrentPage() >= currentPageRelated) {
            int total = user.getTotal();
            // When the expected page is the first, the list is emptied so that page replaces the
            // current contents.
            if (currentPageRelated == 1) {
                relatedList.clear();
            }

            currentPageRelated = user.getCurrentPage() + 1;
            lastPageRelated = user.getLastPage();
            relatedList.addAll(user.getData());
            adapter.setVideos(relatedList);

            adapter.setTotalCount(total);
            // A full refresh follows setVideos and setTotalCount so the pager redraws with the new
            // items and count.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void favouriteOrUnfavouriteVideos(int videoId, boolean requestOf) {

    }

}
