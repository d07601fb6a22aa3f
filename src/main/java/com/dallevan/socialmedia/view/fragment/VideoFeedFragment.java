/*
 * Shows a vertical feed of video and audio posts in a RecyclerView and decides which embedded
 * player stays active as the user scrolls. On creation it reads the cached feed and popular list
 * through Utils. For content type 2 it asks the presenter for the short-video feed; for any other
 * type it shows the cache first, when there is one, and then requests the video/audio feed. The
 * presenter reports back through getVideoAudioResponse or onApiFailure, which replace or extend
 * dataList and hide the progress bars. Every scroll re-runs playVisibleVideo and may request the
 * next page, and lifecycle callbacks release the players. It also has a helper that decrypts
 * hex-encoded AES/CBC data with a fixed key and IV.
 */
package com.dallevan.socialmedia.view.fragment;

import android.content.Context;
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.audioplayer.MusicService;
import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.model.CommentResponseModel;
import com.dallevan.model.ExamplePhoto;
import com.dallevan.model.FResponse;
import com.dallevan.model.FeedResponse;
import com.dallevan.model.MostPopular;
import com.dallevan.model.PhotoBaseResponse;
import com.dallevan.model.PhotoFeedResponse;
import com.dallevan.model.SeeAllAlbumResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoResponse;
import com.dallevan.shorts.presenter.IFragmentManager;
import com.dallevan.socialmedia.presenter.ISocialMediaPresenter;
import com.dallevan.socialmedia.view.ISocialMediaView;
import com.dallevan.socialmedia.view.feedsAdapter.VideoFeedAdapter;
import com.dallevan.socialmedia.view.feedsAdapter.VideoFeedAdapter.PostViewHolder;
import com.dallevan.socialmedia.view.feedsAdapter.VideoFeedAdapter.YourViewHolder;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Response;

public class VideoFeedFragment extends Fragment implements ISocialMediaView, IFragmentManager {


    /**
     * progressBar covers the first load and each full refresh; videoProgress is the indicator
     * shown only while a further page is being fetched.
     */
    ProgressBar progressBar, videoProgress;
    RecyclerView recyclerView;


    public VideoFeedAdapter videoFeedAdapter;
    /**
     * Holder at an adapter position above 0 whose player was last found visible; it is paused when
     * another holder takes over or when no visible player is found.
     */
    private YourViewHolder currentlyPlayingViewHolder;
    /**
     * Same role as currentlyPlayingViewHolder, but only for the holder at adapter position 0.
     */
    private PostViewHolder postPlayingViewHolder;
    ISocialMediaPresenter socialMediaPresenter;
    /**
     * Filled in onCreate from the local cache and read only by onViewCreated, and only when
     * content_Type is not 2.
     */
    ArrayList<FResponse> cachedData;
    ArrayList<MostPopular> cachePopularData;
    /**
     * Static, so it is shared by every instance and overwritten by whichever instance ran onCreate
     * last.
     */
    public static FragmentManager fragmentManager;
    public static VideoFeedFragment newInstance() {
        return new VideoFeedFragment();
    }

    /**
     * isLoading blocks a second page request while one is in flight; currentPage is raised before
     * each page request and lowered again by onApiFailure when that request fails.
     */
    private boolean isLoading = false;
    private int currentPage = 1;
    private ArrayList<FResponse> dataList;
    private ArrayList<MostPopular> mostPopulars;
    /**
     * Read from the "content_Type" argument; 2 selects the short-video feed and skips caching, and
     * any other value uses the video/audio feed.
     */
    private int content_Type=0;


    public VideoFeedFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        socialMediaPresenter = new ISocialMediaPresenter(this);

        Context context = getContext();
        if (context != null) {
            // The casts assume Utils hands back ArrayList instances; when no context is attached
            // yet, both caches stay null and onViewCreated goes straight to the network.
            cachedData = (ArrayList<FResponse>) Utils.loadVideoData(context);
            cachePopularData = (ArrayList<MostPopular>) Utils.loadPopularData(context);
        }

        fragmentManager = getFragmentManager();
        if (getArguments() != null){
            content_Type = getArguments().getInt("content_Type");
        }

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_video_feed, container, false);

        recyclerView = view.findViewById(R.id.video_feed_recycler);
        videoProgress = view.findViewById(R.id.video_progress);
        progressBar = view.findViewById(R.id.response_progress);



        // Both lists are recreated with every new view, so the dataList.isEmpty() check in
        // onViewCreated passes and each view starts its own load.
        mostPopulars = new ArrayList<>();
        dataList = new ArrayList<>();
        // Replaces the presenter made in onCreate, so callbacks reach this fragment through the
        // newer instance.
        socialMediaPresenter = new ISocialMediaPresenter(this);


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        videoProgress.setVisibility(View.GONE);

        if (dataList.isEmpty()) {

            if(content_Type==2) {
                progressBar.setVisibility(View.VISIBLE);

                socialMediaPresenter.getShortVideoFeed(getActivity(), 1, content_Type, currentPage);

            }else{

                // The cache is shown only when both the feed and the popular list are non-empty;
                // for example, 5 cached posts with an empty popular list add nothing, so dataList
                // stays empty and the request below runs instead.
                if (cachedData != null && !cachedData.isEmpty()) {
                    if (cachePopularData != null && !cachePopularData.isEmpty()) {

                        progressBar.setVisibility(View.VISIBLE);
                        // show cached data first, then refresh from the API
                        dataList.addAll(cachedData);
                        mostPopulars.addAll(cachePopularData);
                        setupRecyclerView();

                        // The refreshed response arrives with level 1, replaces dataList with the
                        // server's list and builds a new adapter, so the cached items are not
                        // merged with it.
                        socialMediaPresenter.getVideoAudioFeed(getActivity(), 1, currentPage);
                    }
                }
                if (dataList.isEmpty()) {
                    progressBar.setVisibility(View.VISIBLE);
                    // if cache data is empty or null call API to fetch the data
                    socialMediaPresenter.getVideoAudioFeed(getActivity(), 1, currentPage);
                }
            }
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll event re-checks the visible range, so the active player follows the
                // finger rather than waiting for the scroll to settle.
                playVisibleVideo(recyclerView);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                    // Paging starts only when more than 10 items are loaded and the last visible
                    // position equals dataList.size() - 1; with 20 items and position 19 visible,
                    // currentPage goes from 1 to 2 and that page is requested once.
                    if (!isLoading && dataList.size() > 10 && lastVisibleItemPosition == dataList.size() - 1) {
                        videoProgress.setVisibility(View.VISIBLE);
                        isLoading = true;
                        currentPage++;

                        // Make network request to fetch next page data
                        if(content_Type==2) {
                            socialMediaPresenter.getShortVideoFeed(getActivity(), 1,content_Type, currentPage);
                        }else{
                            socialMediaPresenter.getVideoAudioFeed(getActivity(), 1, currentPage);
                        }
                    }
                }
            }
        });

    }

    /**
     * Looks up the three views through the host activity's view hierarchy rather than the view
     * inflated in onCreateView.
     */
    private void bindView() {
        recyclerView = requireActivity().findViewById(R.id.video_feed_recycler);
        videoProgress = requireActivity().findViewById(R.id.video_progress);
        progressBar = requireActivity().findViewById(R.id.response_progress);
    }

    @Override
    public void getFeedResponse(Response<FeedResponse> response) {

    }

    @Override
    public void getVideoAudioResponse(Response<VideoResponse> response, int level) {

        // A response that arrives after the fragment is detached is dropped, so neither the views
        // nor requireContext are touched.
        if (!isAdded())return;

        // The flag and both indicators are reset before the body is checked, so a response with no
        // data still ends the loading state.
        isLoading = false;
        progressBar.setVisibility(View.GONE);
        videoProgress.setVisibility(View.GONE);

        Log.d("commentData", "onResponse: ");
        if (response != null &&  response.body().getResponse().getData()!=null) {

            ArrayList<FResponse> data = response.body().getResponse().getData();
            Log.d("commentData", "onResponse: "+data.size());
            // Replaced on every response, but only setupRecyclerView passes it to a new adapter,
            // so an appended page leaves the adapter with the list it was built with.
            mostPopulars = response.body().getResponse().getMostPopular();
            // Level 1 swaps in the new list and rebuilds the adapter; any other level appends. For
            // example, 12 loaded items plus a page of 8 gives positionStart 12 and
            // notifyItemRangeInserted(12, 8).
            if (level == 1) {

                dataList = data;
                if (!dataList.isEmpty()) {
                    Log.d("commentData", "onResponse: "+dataList.get(0).getTitle());
                }

                // Only a level-1 response of the non-short feed is saved, so the cache holds the
                // newest first page and never the appended pages.
                if(content_Type!=2 && isAdded()) {
                    Utils.saveVideoData(requireContext(), data, mostPopulars);
                }
                setupRecyclerView();
            } else {
                int positionStart = dataList.size();
                dataList.addAll(data);
                Log.d("onScrollChange", "getVideoResponse: ");
                videoFeedAdapter.notifyItemRangeInserted(positionStart, data.size());
            }
        }
    }

    @Override
    public void getAlbumResponse(Response<SeeAllAlbumResponse> response, int level) {

    }

    @Override
    public void getPhotoFeedResponse(Response<PhotoFeedResponse> response, int level) {

    }

    @Override
    public void getPhotoByAlbum(Response<PhotoBaseResponse> response, int level) {

    }

    @Override
    public void getPhotoCollectionResponse(Response<ExamplePhoto> response, int level) {

    }

    @Override
    public void getLevel2Response(Response<UserResponse> response) {

    }

    @Override
    public void getCommentResponse(Response<CommentResponseModel> response, int level) {

    }

    @Override
    public void onApiFailure(String Error_Message, int errorCode) {

        // The page number is rolled back only when a page request was in flight; a failure while
        // on page 3 returns currentPage to 2, so the next scroll to the end asks for page 3 again,
        // while a failed first load leaves it at 1.
        if (isLoading) {
            currentPage--;
        }
        isLoading = false;
        progressBar.setVisibility(View.GONE);
        videoProgress.setVisibility(View.GONE);
    }

    /**
     * Turns the hex input into bytes, decrypts them with AES in CBC mode with PKCS5 padding using
     * a key and IV built from fixed hex constants, and returns the plaintext bytes; null input and
     * every cipher error give null.
     */
    public byte[] getDecryptData(String data) {
        if (data != null) {
            Cipher cipher = null;
            try {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                Log.e("Decryption", "Failed to get cipher instance", e);
                return null;
            }

            byte[] secretKey = VideoFeedFragment.fromHexString("2f070c342c9d7be03d522238dbbb3e40bb1742014024157eafcbd63fdab6d216");
            byte[] iv = VideoFeedFragment.fromHexString("a32b97d84acba36667c7709de74fa510");

            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            try {
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
                Log.e("Decryption", "Failed to initialize cipher", e);
                return null;
            }

            try {
                // Input whose decoded length is not a whole number of 16-byte blocks, or whose
                // padding does not check out, ends in the catch below and returns null.
                byte[] decryptedBytes = cipher.doFinal(VideoFeedFragment.fromHexString(data));
                return decryptedBytes;
            } catch (IllegalBlockSizeException | BadPaddingException e) {
                Log.e("Decryption", "Decryption failed", e);
                return null;
            }
        }
        return null;
    }

    /**
     * Each pair of characters becomes one byte, with the first digit as the high four bits: "a3"
     * gives (10 << 4) + 3 = 163, stored as the signed byte -93. An odd-length string throws
     * StringIndexOutOfBoundsException on its last character.
     */
    public static byte[] fromHexString(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }


    @Override
    public void onDestroyView() {
        // onDestroy calls releaseAllPlayer again after this, so the release and the service stop
        // can run twice for one fragment.
        super.onDestroyView();
        // Release the player when the fragment's view is destroyed
        releaseAllPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release the player when the fragment is destroyed
        releaseAllPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Releases the players of the holders currently attached to the RecyclerView, then stops the
     * music service.
     */
    public void releaseAllPlayer() {


        // Without an adapter no feed has been shown, so the method returns before stopping the
        // music service as well.
        if (recyclerView == null || recyclerView.getAdapter() == null) return;
        // Only attached children are visited; holders already detached for recycling are not
        // reached by this loop.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {

            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (viewHolder instanceof YourViewHolder) {
                YourViewHolder holder = (YourViewHolder) viewHolder;
                if (holder.exoPlayer != null) {
                    holder.exoPlayer.release();
                }
            } else if (viewHolder instanceof PostViewHolder) {
                PostViewHolder holder = (PostViewHolder) viewHolder;
                if (holder.exoPlayer != null) {
                    holder.exoPlayer.release();
                }
            }
        }

        // Stop the player service completely
        MusicService.stopPlay(getActivity());
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    @Override
    public Fragment getSupportFragment() {
        return  this;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (recyclerView != null) {
            // Posting defers the check until after the pending layout pass, so the visible
            // positions read by playVisibleVideo match what is on screen.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {

                    playVisibleVideo(recyclerView);
                }
            });
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the keep-screen-on flag lets the display sleep while the fragment is paused.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Each call installs a fresh layout manager and adapter, so the list scrolls back to the top
     * and the adapter takes the current dataList and mostPopulars references.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        videoFeedAdapter = new VideoFeedAdapter(getContext(),requireActivity(), dataList, this, getActivity().getSupportFragmentManager(), mostPopulars);
        recyclerView.setAdapter(videoFeedAdapter);

        progressBar.setVisibility(View.GONE);
    }


    /**
     * Walks the visible adapter positions and keeps at most one tracked holder for position 0 and
     * one for the rest, pausing the previous holder with setPlayWhenReady(false) whenever the
     * tracked one changes; this method only pauses and never sets play-when-ready to true.
     */
    public void playVisibleVideo(RecyclerView recyclerView) {


        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            Log.d("exo", "onScrolled: first and last visible position: "+firstVisiblePosition + " and " + lastVisiblePosition);

            // Set once any visible player is found; never reset inside the loop
            boolean playerIsVisible = false;
            // With first 0 and last 2, i = 0 checks the holder at position 0 and i = 1 and 2 check
            // list holders; findViewHolderForAdapterPosition can return null for a position not
            // yet laid out, and such a position is skipped.
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {

                if (i == 0) {
                    // Position 0 is always cast to PostViewHolder and every later position to
                    // YourViewHolder.
                    PostViewHolder viewHolder = (PostViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                    if (viewHolder != null && viewHolder.isPlayerVisible()) {
                        playerIsVisible = true;  // Set flag to true if player is visible
                        if (postPlayingViewHolder != viewHolder) {
                            if (postPlayingViewHolder != null) {
                                // Pause previously playing video
                                postPlayingViewHolder.exoPlayer.setPlayWhenReady(false);
                            }
                            postPlayingViewHolder = viewHolder;
                        }
                    }

                    if (!playerIsVisible) {
                        if (postPlayingViewHolder != null) {
                            // Pause the currently playing video if the player is not visible
                            postPlayingViewHolder.exoPlayer.setPlayWhenReady(false);
                            postPlayingViewHolder = null;  // Clear the reference
                        }
                    }
                } else {
                    YourViewHolder viewHolder = (YourViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                    if (viewHolder != null && viewHolder.isPlayerVisible()) {
                        playerIsVisible = true;  // Set flag to true if player is visible
                        if (currentlyPlayingViewHolder != viewHolder) {
                            if (currentlyPlayingViewHolder != null) {
                                // Pause the previously playing video
                                if (currentlyPlayingViewHolder.exoPlayer == null){
                                    List<FResponse> itemList = videoFeedAdapter.getDataList();
                                    int previousPosition = currentlyPlayingViewHolder.getAdapterPosition();
                                    currentlyPlayingViewHolder.initializeExoPlayerInstance(requireContext());
                                    if (previousPosition != RecyclerView.NO_POSITION) {
                                        currentlyPlayingViewHolder.initializeExoPlayer(itemList.get(previousPosition - 1).getAsset().getHlsPlaylistUrl());
                                    }
                                    currentlyPlayingViewHolder.exoPlayer.setPlayWhenReady(false);
                                }else {
                                    currentlyPlayingViewHolder.exoPlayer.setPlayWhenReady(false);
                                }
                            }
                            currentlyPlayingViewHolder = viewHolder;
                        }
                    }
                }

                // This check runs on every loop pass, including i = 0. If the player at position 0
                // is not visible, the list holder is paused and cleared before i = 1 is checked.
                // It can then be tracked again if that position's player is visible.
                if (!playerIsVisible) {
                    if (currentlyPlayingViewHolder != null) {
                        // Pause the currently playing video if the player is not visible
                        currentlyPlayingViewHolder.exoPlayer.setPlayWhenReady(false);
                        currentlyPlayingViewHolder = null;  // Clear the reference
                    }
                }
            }

        }
    }

}
