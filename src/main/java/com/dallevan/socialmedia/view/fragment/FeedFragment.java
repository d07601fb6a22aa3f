/*
 * Shows a vertically scrolling feed of posts whose rows may hold video players, fed page by page
 * through ISocialMediaPresenter, which answers in getFeedResponse or onApiFailure. onCreateView
 * seeds the list from the post cache, onViewCreated shows it and requests page 1, and the scroll
 * listener requests further pages while isLoading keeps one request in flight. The same scroll
 * events pick the first row whose player is visible and which is over 70% on screen, creating its
 * ExoPlayer on demand and keeping it paused. Lifecycle callbacks pause attached players on stop
 * and release them when the view or fragment is destroyed.
 */
package com.dallevan.socialmedia.view.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alsavio.ChatPortraitFragment;
import com.alsavio.PlayerFragment;
import com.google.android.gms.cast.MediaQueueItem;
import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.home.presenter.RecentVideosAdapter;
import com.dallevan.model.CommentResponseModel;
import com.dallevan.model.ExamplePhoto;
import com.dallevan.model.FResponse;
import com.dallevan.model.FeedResponse;
import com.dallevan.model.HomePageData;
import com.dallevan.model.PhotoBaseResponse;
import com.dallevan.model.PhotoFeedResponse;
import com.dallevan.model.SeeAllAlbumResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoResponse;
import com.dallevan.socialmedia.presenter.ISocialMediaPresenter;
import com.dallevan.socialmedia.view.ISocialMediaView;
import com.dallevan.socialmedia.view.feedsAdapter.FeedDataAdapter;
import com.dallevan.youtubeplayer.SixteenByNineFrameLayout;
import com.dallevan.youtubeplayer.YoutubeVideoPlayerFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class FeedFragment extends Fragment implements ISocialMediaView, YoutubeVideoPlayerFragment.OnClickListener, SixteenByNineFrameLayout.YtPlayerOnTouchListener, RecentVideosAdapter.OnRelatedVideoSelected, PlayerFragment.SeekPercentageUpddateListener, ChatPortraitFragment.CloseImageClickListener {
    RecyclerView contentRecycler;
    ProgressBar progressBar;
    ISocialMediaPresenter socialMediaPresenter;
    FeedDataAdapter feedDataAdapter;
    /**
     * Posts known to the fragment: replaced by the cached list in onCreateView and cleared when
     * page 1 arrives. Its size decides when the scroll listener asks for the next page.
     */
    ArrayList<FResponse> responses;
    ProgressBar feedProgress;
    private List<MediaQueueItem> queueItems;
    private List<HomePageData> episodeList;
    private YoutubeVideoPlayerFragment youtubeVideoPlayerFragment;
    private int currentPlayingPosition = -1;
    /**
     * True while a page request is outstanding. Set for page 1 and in the scroll listener, and
     * cleared at the top of getFeedResponse, so only one page is requested at a time.
     */
    private boolean isLoading = false;
    /**
     * Starts at 1 and grows by one per load-more, stepping back when that load-more fails. Page 1
     * is the one that replaces the cached posts.
     */
    private int currentPage = 1;

    /**
     * Row chosen by the last playVisibleVideo pass, or null when no row qualified; it is paused
     * and dropped once no qualifying row is on screen.
     */
    private FeedDataAdapter.YourViewHolder currentlyPlayingViewHolder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed, container, false);
        ButterKnife.bind(this, view);
        // Lists start empty, so responses is still a list when there is no Context to read the
        // cache from.
        responses = new ArrayList<>();
        queueItems = new ArrayList<>();
        episodeList = new ArrayList<>();

        // Start from the cached posts, if any
        Context context = getContext();
        if (context != null)
        {
            responses = Utils.loadPostData(context) ;
        }
        Log.d("cache", "onCreateView: " + responses.size());
        // The presenter gets this fragment as its view, so its results arrive in the
        // ISocialMediaView callbacks below.
        socialMediaPresenter = new ISocialMediaPresenter(this);
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        // The adapter is built here, before any cached or fetched posts are added to it.
        setupRecyclerView();
        // Marks the page-1 request below as in flight, so scrolling cannot request page 2 before
        // page 1 answers.
        isLoading = true;


        // Both branches request currentPage, which is 1 here. The cached branch also shows the
        // saved posts at once, so the list has content while the network answers.
        if (responses != null && !responses.isEmpty())
        {
            Log.d("cache", "onViewCreated: " + responses.size());
            feedDataAdapter.addItems(responses);
            socialMediaPresenter.getFeeds(getContext(), currentPage);
            progressBar.setVisibility(View.VISIBLE);
        } else
        {
            socialMediaPresenter.getFeeds(getContext(), currentPage);
            Log.d("cache", "onViewCreated: " + responses.size());
            progressBar.setVisibility(View.VISIBLE);
        }

        contentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll movement re-evaluates which row's player is the active one.
                playVisibleVideo(recyclerView);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null)
                {
                    // Load the next page once the last item comes into view
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // With 10 posts in responses, a request fires when position 9 is the last
                    // visible row and no page is pending. The size checked is that of responses,
                    // not the adapter's count. isLoading is set before the request, so later
                    // scroll events skip it.
                    if (!isLoading && lastVisibleItemPosition == responses.size() - 1)
                    {
                        isLoading = true;
                        feedProgress.setVisibility(View.VISIBLE);
                        currentPage++;
                        socialMediaPresenter.getFeeds(getContext(), currentPage);
                    }
                }
            }
        });
    }

    /**
     * The page-1 spinner is response_progress; the load-more spinner at the list end is
     * feed_progress.
     */
    private void bindView(View view)
    {
        contentRecycler = (RecyclerView) view.findViewById(R.id.feed_content);
        feedProgress = (ProgressBar) view.findViewById(R.id.feed_progress);
        progressBar = (ProgressBar) view.findViewById(R.id.response_progress);
    }


    /**
     * Pauses, without releasing, the players of rows currently attached to the recycler; rows
     * already detached are not reached through getChildAt.
     */
    private void pauseAllPlayers()
    {
        if (contentRecycler != null && contentRecycler.getAdapter() != null)
        {
            for (int i = 0; i < contentRecycler.getChildCount(); i++)
            {
                RecyclerView.ViewHolder viewHolder = contentRecycler.getChildViewHolder(contentRecycler.getChildAt(i));
                if (viewHolder instanceof FeedDataAdapter.YourViewHolder)
                {
                    FeedDataAdapter.YourViewHolder yourViewHolder = (FeedDataAdapter.YourViewHolder) viewHolder;
                    // Check if the player or some required state is not null before accessing
                    if (yourViewHolder.exoPlayer != null)
                    {
                        yourViewHolder.exoPlayer.setPlayWhenReady(false);
                    }
                }
            }
        }
    }

    /**
     * Walks visible adapter positions top to bottom and stops at the first row whose player area
     * is visible and whose item view is over 70% on screen.
     */
    private void playVisibleVideo(RecyclerView recyclerView)
    {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null)
        {
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();

            boolean isPlayerPlaying = false; // Set once a sufficiently visible player is found

            for (int i = first; i <= last; i++)
            {
                // Positions without a bound holder give null, which the instanceof check filters
                // out.
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder instanceof FeedDataAdapter.YourViewHolder)
                {
                    FeedDataAdapter.YourViewHolder yourViewHolder = (FeedDataAdapter.YourViewHolder) viewHolder;

                    // Update the visibility condition based on isPlayerVisible and 70% visibility
                    if (yourViewHolder.isPlayerVisible() && isViewMoreThan70PercentVisible(yourViewHolder.itemView))
                    {
                        if (yourViewHolder.exoPlayer == null)
                        {
                            // If exoPlayer is null, initialize it without starting playback
                            List<FResponse> dataList = feedDataAdapter.getDataList();
                            yourViewHolder.initializeExoPlayerInstance(getContext());
                            yourViewHolder.initializeExoPlayer(
                                    dataList.get(i).getAsset().getHlsPlaylistUrl());
                            yourViewHolder
                                    .exoPlayer
                                    .setPlayWhenReady(false);
                            isPlayerPlaying = true; // Update flag
                        } else
                        {
                            yourViewHolder.exoPlayer.setPlayWhenReady(false);
                            isPlayerPlaying = true; // Update flag

                        }
                        currentlyPlayingViewHolder = yourViewHolder;

                        break; // Exit the loop after the first visible video
                    }
                }
            }
            // No row qualified on this pass, so the previously tracked holder is paused and
            // forgotten.
            if (!isPlayerPlaying && currentlyPlayingViewHolder != null)
            {
                // Pause the current player
                currentlyPlayingViewHolder.exoPlayer.setPlayWhenReady(false);
                currentlyPlayingViewHolder = null;
            }
        }
    }

    /**
     * Compares the on-screen rectangle from getGlobalVisibleRect with the view's full size. A
     * 1000x600 view with 450 pixels of height showing gives 450000/600000 = 0.75 and passes, while
     * 400 pixels gives 0.67 and fails. If both areas are zero the ratio is NaN and the result is
     * false.
     */
    private boolean isViewMoreThan70PercentVisible(View view)
    {
        // Calculate the visible area of the view
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);

        // Calculate the total area of the view
        double totalArea = view.getWidth() * view.getHeight();

        // Calculate the visible area of the view
        double visibleArea = rect.width() * rect.height();

        // Check if more than 70% of the view is visible
        return (visibleArea / totalArea) > 0.70;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (contentRecycler != null)
        {
            // Posted so the check runs after the recycler has laid out its children; run at once,
            // the visible positions may not be known yet.
            contentRecycler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    playVisibleVideo(contentRecycler);
                }
            });
        }
    }

    @Override
    public void onPause()
    {
        // Drops keep-screen-on for the window whenever the fragment leaves the foreground.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    private void setupRecyclerView()
    {
        contentRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Needs an attached activity, since it reads the activity's support fragment manager.
        feedDataAdapter = new FeedDataAdapter(getContext(), getActivity(), responses, this, getActivity().getSupportFragmentManager());
        contentRecycler.setAdapter(feedDataAdapter);
    }

    @Override
    public void getVideoAudioResponse(Response<VideoResponse> response, int pageNumber)
    {

    }

    @Override
    public void getLevel2Response(Response<UserResponse> response)
    {

    }

    @Override
    public void getFeedResponse(Response<FeedResponse> response)
    {
        // The spinners and the loading flag are reset before the isAdded check, so a response that
        // arrives after the fragment is detached still frees the next request.
        feedProgress.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        isLoading = false;

        if (!isAdded())
        {
            return;
        }
        if (response != null && response.body() != null && response.body().getResponse() != null)
        {
            List<FResponse> data = response.body().getResponse().getData();
            // A null or empty page adds nothing, yet currentPage keeps its increment, so the next
            // load-more asks for the page after it.
            if (data != null && !data.isEmpty())
            {
                // The first page replaces the cached posts
                if (currentPage == 1)
                {
                    responses.clear();
                    if (isAdded())
                    {
                        Utils.savePostData(getContext(), data);
                    }
                }

                // Rebuilds the adapter if none exists, so the new page always has somewhere to go.
                if (feedDataAdapter == null)
                {
                    setupRecyclerView();
                }
                feedDataAdapter.addItems(data);


            }
        } else
        {
            Log.d("FeedData", "getFeedResponse: it is coming null ");
        }
    }


    @Override
    public void getCommentResponse(Response<CommentResponseModel> response, int pageNumber)
    {

    }

    @Override
    public void getAlbumResponse(Response<SeeAllAlbumResponse> response, int pageNumber)
    {

    }

    @Override
    public void getPhotoCollectionResponse(Response<ExamplePhoto> response, int pageNumber)
    {

    }

    @Override
    public void getPhotoByAlbum(Response<PhotoBaseResponse> response, int pageNumber)
    {

    }

    @Override
    public void getPhotoFeedResponse(Response<PhotoFeedResponse> response, int pageNumber)
    {

    }

    /**
     * Undoes the page increment of a failed load-more, so the same page is asked for again. A
     * failed page 3 resets currentPage to 2, and the next scroll to the end requests 3 again. A
     * failed page 1 leaves the counter at 1.
     */
    @Override
    public void onApiFailure(String response, int requestType)
    {
        feedProgress.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        if (isLoading && currentPage > 1)
        {
            currentPage--;
        }
        isLoading = false;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Releases players of the rows still attached; onDestroy calls the same routine again.
        releaseAllPlayer();
    }

    @Override
    public void onDestroy()
    {

        super.onDestroy();
        releaseAllPlayer();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Stopping only pauses, so players are kept for when the fragment returns.
        pauseAllPlayers();
    }

    /**
     * Same walk over attached rows as pauseAllPlayers, but each existing player is released rather
     * than paused; the exoPlayer field itself is left as is.
     */
    public void releaseAllPlayer()
    {
        if (contentRecycler != null && contentRecycler.getAdapter() != null)
        {
            for (int i = 0; i < contentRecycler.getChildCount(); i++)
            {
                RecyclerView.ViewHolder viewHolder = contentRecycler.getChildViewHolder(contentRecycler.getChildAt(i));
                if (viewHolder instanceof FeedDataAdapter.YourViewHolder)
                {
                    FeedDataAdapter.YourViewHolder yourViewHolder = (FeedDataAdapter.YourViewHolder) viewHolder;
                    if (yourViewHolder.exoPlayer != null)
                    {
                        yourViewHolder.exoPlayer.release();

                    }
                }
            }
        }
    }

    /**
     * Touch callback from the player layout; returning false leaves the event unconsumed. The
     * player and chat callbacks below are left empty.
     */
    @Override
    public boolean onTouchListener(boolean checkTouch)
    {
        return false;
    }

    @Override
    public void checkForStopPlayer()
    {

    }

    @Override
    public void onVideoChanged(String url, int videoId, String image, boolean isPlayList, String playlistTitle, String videoTitle, String videoThumb, int premium, boolean isFromYoutube)
    {

    }

    @Override
    public void updateSeekPosition(double seekPosition, int videoId, double startPosition, double endTimeValue)
    {

    }

    @Override
    public void exitFullScreens()
    {

    }

    @Override
    public void closeImageClicked()
    {

    }

    @Override
    public void updateSeekPercent(int percent)
    {

    }

    @Override
    public void youtubeError()
    {

    }

    @Override
    public void enterFullScreen()
    {

    }


}
