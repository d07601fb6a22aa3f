/*
 * Shows short videos in a ViewPager2 in one of two modes. With a non-empty playlist in its
 * arguments, a ShortsPlaylistAdapter shows that list as is. Otherwise a ShortsAdapter shows one
 * main video followed by related videos, built from a downloaded record when offline or from the
 * detail reply handled in onSuccessDetailPresenter. Further related pages are requested in
 * onLoadMore and appended in onPresenterSuccess, with currentPageRelated and lastPageRelated as
 * the shared paging state. FLAG_SECURE on the host window follows the selected media route and,
 * between onResume and onStop, presentation displays coming and going.
 */
package com.dallevan.shorts.view;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.media.MediaRouter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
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
import com.dallevan.shorts.presenter.ShortVideoViewHolder;
import com.dallevan.shorts.presenter.ShortsAdapter;
import com.dallevan.shorts.presenter.ShortsPlaylistAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MainShortFragment extends Fragment implements IFragmentManager, IDetailView, FavouriteVideo, ShortsAdapter.LoadMoreListener, RelatedVideoView, ShortsAdapter.OnVideoCompletionListener {


    private static final String TAG = "MainShortFragment";
    List<VideoDetails> playlistVideoData;
    ShortsPlaylistAdapter shortsPlaylistAdapter;
    int videoId;
    ShortsAdapter adapter;
    ViewPager2 videos;
    /**
     * Screen density, read in onAttach, that turns the dp margins of the item decoration into
     * pixels.
     */
    float scale;
    /**
     * Next related page to request; onLoadMore stops asking once it exceeds lastPageRelated.
     */
    private int currentPageRelated = 1;
    private DetailPresenter detailPresenter;
    private boolean isOFfline;
    /**
     * Items behind the ShortsAdapter; index 0 holds the main video and the related videos follow.
     */
    private List<HomePageData> relatedList;
    private int lastPageRelated;
    private MoreVideoPresenter relatedMoreVideos;
    /**
     * Holder of the page on screen, refreshed from the adapter on page changes.
     */
    private ShortVideoViewHolder videoViewHolder;


    private boolean autoPlayEnabled = false;

    private int currentVisiblePosition = 0;
    private DisplayManager.DisplayListener displayListener;
    private DisplayManager displayManager;
    /**
     * Created on the main thread in onViewCreated, so display callbacks run on that thread, where
     * window flags may be changed.
     */
    private Handler handler;

    private boolean isEmbed = false;


    {

        // Allow capture while an extra presentation display is attached, restore the secure flag when it goes away
        displayListener = new DisplayManager.DisplayListener() {
            @Override
            public void onDisplayAdded(int i) {
                // Only a public presentation display lifts the flag; other added displays leave it
                // as it is.
                if (isPresentationDisplay(i)) {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            }

            @Override
            public void onDisplayRemoved(int i) {
                // Removing any display restores the flag when the app-wide secure setting is on,
                // whichever display it was.
                if (Constants.IS_SECURE) {
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                }
            }

            @Override
            public void onDisplayChanged(int i) {

            }
        };
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        scale = getResources().getDisplayMetrics().density;
    }

    /**
     * True only for a display that has FLAG_PRESENTATION and lacks FLAG_PRIVATE. Before
     * onViewCreated sets displayManager, or for an id whose display is already gone, the answer is
     * false.
     */
    private boolean isPresentationDisplay(int displayId) {
        if (displayManager == null) {
            return false;
        }
        Display display = displayManager.getDisplay(displayId);
        return display != null
                && (display.getFlags() & Display.FLAG_PRESENTATION) != 0
                && (display.getFlags() & Display.FLAG_PRIVATE) == 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_short, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The ShortsAdapter is made in both modes, so onDestroyView can release its receivers
        // without a null check.
        adapter = new ShortsAdapter(getActivity(), this);
        adapter.setOnVideoCompletionListener(MainShortFragment.this);
        // These argument keys match the ones MainActivityShots writes; a missing video id reads as
        // 0.
        videoId = getArguments().getInt(getResources().getString(R.string.video_id));
        isOFfline = getArguments().getBoolean(getResources().getString(R.string.is_offline), false);
        isEmbed = getArguments().getBoolean("isEmbed", false);
        playlistVideoData = (List<VideoDetails>) getArguments().getSerializable("playlist_videos");

        MediaRouter mRouter = (MediaRouter) getActivity().getSystemService(Context.MEDIA_ROUTER_SERVICE);
        // Capture is blocked unless the selected live-audio route is a TV device; with
        // Constants.IS_SECURE off, the flag is cleared either way.
        if (mRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_AUDIO).getDeviceType() != MediaRouter.RouteInfo.DEVICE_TYPE_TV && Constants.IS_SECURE) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        }

        handler = new Handler();
        // Must be set before onResume registers the display listener, which holds because
        // onViewCreated runs first.
        displayManager = (DisplayManager) getContext().getSystemService(Context.DISPLAY_SERVICE);
        // A null or empty playlist selects the main-plus-related mode.
        if (playlistVideoData == null || playlistVideoData.size() == 0) {
            relatedMoreVideos = new MoreVideoPresenter(this);
            detailPresenter = new DetailPresenter(this);
            if (!isOFfline) {
                // Online, the pager gets no adapter until onSuccessDetailPresenter builds the list
                // from the reply.
                detailPresenter.onGetDetails(getActivity(), String.valueOf(videoId), "", "", false);
            } else {
                // Offline, the downloaded record for this video and the user id from preferences
                // becomes the only item. Both page counters are 1 and the total is 1, and
                // onLoadMore never pages while offline.
                DownloadVideo downloadVideo = AppDatabase.getAppDatabase(getActivity()).videoDao().loadDownloadedVideo(videoId, AppController.getIntegerPreferences("user_id", 0));
                currentPageRelated = 1;
                lastPageRelated = 1;
                adapter.setTotalCount(1);
                HomePageData homePageData = new HomePageData();
                homePageData.setId(downloadVideo.getVideoId());
                homePageData.setTitle(downloadVideo.getVideoTitle());
                // The download record supplies no slug, duration, favourite state or view count,
                // so these get empty or zero values.
                homePageData.setSlug("");
                homePageData.setThumbnailImage(downloadVideo.getThumbImage());
                homePageData.setPosterImage(downloadVideo.getPosterImage());
                homePageData.setVideoDurationValue("");
                homePageData.setIsFavourite(0);
                homePageData.setCount(0);
                homePageData.setIsPremium(downloadVideo.getPremium());
                homePageData.setHlsPlaylistUrl(downloadVideo.getVideoUrl());
                if (isEmbed) {
                    Log.d(TAG, "onViewCreated: ");
                    homePageData.setIsEmbed(1);
                } else {
                    homePageData.setIsEmbed(0);
                }
                // The local video URL goes into both the HLS field and the YouTube field, so
                // either field the adapter reads for the item points at the download.
                homePageData.setYoutubeUrl(downloadVideo.getVideoUrl());
                relatedList = new ArrayList<>();
                relatedList.add(0, homePageData);
                adapter.setVideos(relatedList);
                adapter.setListener(MainShortFragment.this);
                videos = view.findViewById(R.id.videos);
                videos.setAdapter(adapter);
            }


            // Looked up again here because the online path has not set it yet; offline, the
            // adapter attached above stays attached.
            videos = view.findViewById(R.id.videos);
            videos.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, View view, RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Only the first item gets a top margin. At density 2.0 that is 4 × 2 = 8 px
                    // on top and 10 × 2 = 20 px below every item.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = (int) (4 * scale);
                    }
                    outRect.bottom = (int) (10 * scale);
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
                    // Each selection hides the swipe hint found first under the pager's first
                    // child, its inner RecyclerView, and resets the current holder's auto-play
                    // switch to Constants.AUTO_PLAY_SHORTS.
                    videoViewHolder = adapter.getCurrentViewHolder();
                    videos.getChildAt(0).findViewById(R.id.swipe_ll).setVisibility(View.GONE);
                    if (Constants.AUTO_PLAY_SHORTS) {
                        videoViewHolder.autoPlay.setChecked(true);
                    } else {
                        videoViewHolder.autoPlay.setChecked(false);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    // Scroll state changes reset the switch too, but here only when a holder and
                    // its switch exist.
                    videoViewHolder = adapter.getCurrentViewHolder();
                    if (videoViewHolder != null && videoViewHolder.autoPlay != null) {
                        if (Constants.AUTO_PLAY_SHORTS) {
                            videoViewHolder.autoPlay.setChecked(true);
                        } else {
                            videoViewHolder.autoPlay.setChecked(false);
                        }
                    }
                }
            });

        } else {
            // Playlist mode creates no presenters, so detailPresenter and relatedMoreVideos stay
            // null and no related pages are loaded.
            videos = view.findViewById(R.id.videos);
            videos.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, View view, RecyclerView parent, @NonNull RecyclerView.State state) {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = (int) (4 * scale);
                    }
                    outRect.bottom = (int) (10 * scale);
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
                    // In this mode a selection only hides the swipe hint; no auto-play switch is
                    // touched.
                    videos.getChildAt(0).findViewById(R.id.swipe_ll).setVisibility(View.GONE);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);

                }
            });
            shortsPlaylistAdapter = new ShortsPlaylistAdapter(getActivity(), this);
            shortsPlaylistAdapter.setVideos(playlistVideoData);

            videos.setAdapter(shortsPlaylistAdapter);
        }


    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Returns the manager this fragment is attached to, for callers that go through
        // IFragmentManager.
        return getFragmentManager();
    }

    @Override
    public void onSuccessDetailPresenter(boolean isResult, Response<UserResponse> response, boolean isFromOnVideoChanged) {
        // Replaces relatedList with the first related page from the reply and moves the counter
        // past it. For example, a reply for page 1 of 3 leaves currentPageRelated at 2 and
        // lastPageRelated at 3.
        User userDetails = response.body().getUserDetails();
        relatedList = userDetails.getRelated().getData();
        currentPageRelated = userDetails.getRelated().getCurrentPage() + 1;
        lastPageRelated = userDetails.getRelated().getLastPage();
        adapter.setTotalCount(userDetails.getRelated().getTotal());
        VideoDetails video = response.body().getUserDetails().getVideo();
        // The main video is copied into a HomePageData item; its thumbnail doubles as the poster,
        // and its string embed flag is parsed to an int.
        HomePageData homePageData = new HomePageData();
        homePageData.setId(video.getId());
        homePageData.setTitle(video.getTitle());
        homePageData.setSlug(video.getSlug());
        homePageData.setThumbnailImage(video.getThumbnailImage());
        homePageData.setPosterImage(video.getThumbnailImage());
        homePageData.setVideoDurationValue(video.getVideoDuration());
        homePageData.setIsFavourite(video.getIsFavourite());
        homePageData.setCount(video.getVideoViewCount());
        homePageData.setIsPremium(video.getIsPremium());
        homePageData.setHlsPlaylistUrl(video.getHlsPlayListUrl());
        homePageData.setIsEmbed(Integer.parseInt(video.getIsEmbed()));
        homePageData.setYoutubeUrl(video.getYoutubeUrl());
        homePageData.setPassPhrase(video.getPassPhrase());
        // Inserted at index 0 so the opening page plays the requested video before the related
        // ones.
        relatedList.add(0, homePageData);
        adapter.setVideos(relatedList);
        adapter.setListener(MainShortFragment.this);
        // Attaching the adapter here is what first fills the pager in online mode.
        videos.setAdapter(adapter);

    }

    /**
     * The interface callbacks with empty bodies from here on are required by the implemented
     * interfaces; this screen acts on none of them, failures included.
     */
    @Override
    public void onSuccess(boolean isResult, Response<UserResponse> response) {

    }

    @Override
    public void onSuccessLike(boolean isResult, String isMessage) {

    }

    @Override
    public void onSuccessDislike(boolean isResult, String isMessage) {

    }

    @Override
    public void favouriteOrUnfavouriteVideos(int videoId, boolean isResult) {

    }

    @Override
    public void onApiFailure(String message, int code) {

    }


    @Override
    public void onInternetFailure(String message) {

    }

    @Override
    public Fragment getSupportFragment() {
        // Gives interface callers this fragment itself.
        return MainShortFragment.this;
    }

    @Override
    public void onWatchVideoSuccess(Response<UserResponse> response) {

    }


    @Override
    public void onSuccessSeekPostPresenter(boolean status, Response<TvodResponse> response) {

    }

    @Override
    public void onSuccessRecentlyView(Response<UserResponse> response) {

    }

    @Override
    public void onSuccessSendCommentPresenter(boolean b, String message) {

    }

    @Override
    public void onGetVideoCommentsSuccess(Response<VideoCommentResponseSuper> body) {

    }

    @Override
    public void onSuccessGetTimeStamp(boolean status, Response<UserResponse> response) {

    }

    @Override
    public void onSeekPostApiFailure(String message, int code) {

    }

    @Override
    public void onSuccessGetReply(boolean status, Response<UserResponse> body) {

    }

    @Override
    public void onSuccessCommentDeleted(boolean status, Response<UserResponse> response, boolean isReply) {

    }

    @Override
    public void onSeasonListSuccess(Response<UserResponse> body) {

    }

    @Override
    public void onXrayApiSuccess(boolean status, Response<UserResponse> response) {

    }

    @Override
    public void onLoadMore() {
        // As the adapter's load-more listener, this runs only online and only while pages remain.
        // With currentPageRelated 3 and lastPageRelated 3, page 3 is requested; at 4 nothing is.
        if (!isOFfline) {
            if (currentPageRelated <= lastPageRelated) {
                relatedMoreVideos.onGetMoreRelatedVideoDetails(getActivity(), getString(R.string.related), currentPageRelated, videoId, "");
            }
        }

    }

    @Override
    public void onPresenterSuccess(Boolean isMore, Response<VideoViewAllResponse> response) throws IOException {
        // Replies flagged as not-more are ignored. With the counter at 3, a late second reply for
        // page 2 fails the check and is dropped, while the reply for page 3 moves the counter to
        // 4.
        HomePageResponse userDetails = response.body().getUserDetails();
        // A page asked for again before its reply came is already in the list: it is not added twice.
        if (isMore && userDetails.getCurrentPage() >= currentPageRelated) {
            int total = userDetails.getTotal();
            // While the counter is still 1, the list is emptied first, so the page replaces the
            // list rather than extending it.
            if (currentPageRelated == 1) {
                relatedList.clear();
            }
            currentPageRelated = userDetails.getCurrentPage() + 1;
            lastPageRelated = userDetails.getLastPage();
            relatedList.addAll(userDetails.getData());
            // The list is handed back, and notifyDataSetChanged redraws the pager with the
            // appended items and the new total.
            adapter.setVideos(relatedList);
            adapter.setTotalCount(total);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onFollowSuccessPresenter(String responseMessage) throws IOException {

    }

    @Override
    public void onUnfollowSuccessPresenter(String responseMessage) throws IOException {

    }

    @Override
    public void onPostTermsBooleanSuccess(Response<UserResponse> body) {

    }

    public void setVideoWatchCount(String count) {
        // Passes the count with a fixed 0.00 second argument to the detail presenter, which exists
        // only outside playlist mode.
        detailPresenter.onRecentlyView(count, 0.00);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and removed in onStop; callbacks arrive through handler.
        displayManager.registerDisplayListener(displayListener, handler);
        displayManager.getDisplays();
    }

    @Override
    public void onStop() {
        super.onStop();
        displayManager.unregisterDisplayListener(displayListener);
    }

    @Override
    public void onDestroyView() {
        // The adapters are made with the view, so the download receivers they registered go with it.
        adapter.releaseDownloadReceivers();
        // The playlist adapter exists only in playlist mode.
        if (shortsPlaylistAdapter != null) {
            shortsPlaylistAdapter.releaseDownloadReceivers();
        }
        super.onDestroyView();
    }

    @Override
    public void onVideoCompleted() {
        Log.d("check_short", "onVideoCompleted:  old position" + videos.getCurrentItem());
        // Moves to the next page with animation unless the finished one is last. At item 2 of 5 it
        // goes to 3; at item 4, i is 5 and the pager stays put.
        int i = videos.getCurrentItem() + 1;
        Log.d("check_short", "onVideoCompleted:  current position" + videos.getCurrentItem() + "1");
        if (i < videos.getAdapter().getItemCount())
            videos.setCurrentItem(i, true);

    }
}
