/*
 * Shows an audio feed. The first page request starts in onViewCreated, and the presenter answers
 * through getVideoAudioResponse or onApiFailure with the page number. Page 1 builds the adapter
 * from the returned entries plus a parallel Song list; later pages append to both and notify the
 * adapter of the inserted range. Scrolling until the last entry is fully visible asks for the next
 * page, with isLoading and currentPage shared between the scroll listener, loadMoreVideos and the
 * two callbacks. A header shows the response's first most-popular item, which the play button
 * starts or stops.
 */
package com.dallevan.socialmedia.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alsavio.audioplayer.MusicService;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.model.CommentResponseModel;
import com.dallevan.model.ExamplePhoto;
import com.dallevan.model.FResponse;
import com.dallevan.model.FeedResponse;
import com.dallevan.model.MostPopular;
import com.dallevan.model.PhotoBaseResponse;
import com.dallevan.model.PhotoFeedResponse;
import com.dallevan.model.SeeAllAlbumResponse;
import com.dallevan.model.Song;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoResponse;
import com.dallevan.socialmedia.presenter.ISocialMediaPresenter;
import com.dallevan.socialmedia.view.ISocialMediaView;
import com.dallevan.socialmedia.view.feedsAdapter.AudioFeedAdapter;

import java.util.ArrayList;

import retrofit2.Response;

public class AudioFeedFragment extends Fragment implements ISocialMediaView {
    public AudioFeedAdapter audioFeedAdapter;
    RecyclerView recyclerView;
    ISocialMediaPresenter socialMediaPresenter;
    /**
     * Feed entries in display order. After page 1 it is the list object handed to the adapter, and
     * later pages are added to that same object.
     */
    private ArrayList<FResponse> dataList;
    private ArrayList<MostPopular> mostPopulars;
    /**
     * True from a next-page request until its response or failure; it stops the scroll listener
     * from asking again in the meantime.
     */
    private boolean isLoading = false;
    /**
     * Page requested most recently; it starts at 1 and is stepped back when a later page fails.
     */
    private int currentPage = 1;
    ProgressBar audioProgress, progressBar;
    public static FragmentManager fragmentManager;
    ImageView play_pause_button, audio_thumb;
    TextView like_number, title, commentNumber;
    /**
     * Tracks only the play button's state; it is flipped on each tap, not by the player.
     */
    private boolean playing = false;
    /**
     * Kept index-aligned with dataList, one Song per entry, including empty Songs for entries
     * without an asset.
     */
    private ArrayList<Song> songs;
    /**
     * Gains one Song for each response that carries a most-popular item. The play button always
     * passes index 0, the first one added, to AppController.playSongIndex.
     */
    private ArrayList<Song> popular_song;
    private Song song;

    public AudioFeedFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_feed, container, false);
        recyclerView = view.findViewById(R.id.audio_feed_recycler);
         audioProgress = view.findViewById(R.id.audio_progress);
        play_pause_button = view.findViewById(R.id.audio_play_pause);
        like_number = view.findViewById(R.id.like_number);
        title = view.findViewById(R.id.video_title);
        commentNumber = view.findViewById(R.id.comment_number_audio);
        audio_thumb = view.findViewById(R.id.thumbnail);
         progressBar = view.findViewById(R.id.response_progress);
        mostPopulars = new ArrayList<>();
        dataList = new ArrayList<>();
        // Each new view starts the feed over from page 1 with empty lists and a new presenter
        // bound to this fragment.
        currentPage = 1;
        songs = new ArrayList<>();
        popular_song = new ArrayList<>();
        song = new Song();
        socialMediaPresenter = new ISocialMediaPresenter(this);

        return view;
    }

    private void bindView() {
        recyclerView = requireActivity().findViewById(R.id.audio_feed_recycler);
        audioProgress =  requireActivity().findViewById(R.id.audio_progress);
        play_pause_button = requireActivity().findViewById(R.id.audio_play_pause);
        like_number =  requireActivity().findViewById(R.id.like_number);
        title = requireActivity().findViewById(R.id.video_title);
        commentNumber =  requireActivity().findViewById(R.id.comment_number_audio);
        audio_thumb =  requireActivity().findViewById(R.id.thumbnail);
        progressBar =  requireActivity().findViewById(R.id.response_progress);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The full progress bar covers the first load; audioProgress is used for later pages.
        progressBar.setVisibility(View.VISIBLE);

        // Page 1 request. isLoading stays false for it, so a failure here leaves currentPage at 1.
        socialMediaPresenter.getVideoAudioFeed(getActivity(), 2, currentPage);
        play_pause_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!playing) {
                    // play the most popular song
                    play_pause_button.setImageResource(com.google.android.exoplayer2.ui.R.drawable.pause);
                    AppController.playSongIndex(getActivity(), 0, popular_song);
                    playing = !playing;
                } else {
                    play_pause_button.setImageResource(com.google.android.exoplayer2.ui.R.drawable.play);
                    MusicService.stopPlay(getActivity());
                    playing = !playing;
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Do nothing for now
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The isLoading check keeps repeated scroll events from sending several requests
                // for the same page.
                if (layoutManager != null && !isLoading) {
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Example: with 10 entries, the next page is requested once position 9 is
                    // fully visible. With an empty list this compares against -1, which
                    // findLastCompletelyVisibleItemPosition returns when no item is fully shown.
                    if (lastVisibleItemPosition == dataList.size() - 1) {
                        loadMoreVideos();
                    }
                }
            }
        });

    }

    /**
     * Marks the load as running and advances the page before the request, so onApiFailure can step
     * the page back and the response can clear the flag.
     */
    private void loadMoreVideos() {
        audioProgress.setVisibility(View.VISIBLE);
        isLoading = true;
        currentPage++;
        Log.d("onScrollChange", "loadMoreVideos: currentpage " + currentPage);
        socialMediaPresenter.getVideoAudioFeed(getActivity(), 2, currentPage);
    }

    @Override
    public void onApiFailure(String message, int statusCode) {
        Log.d("onScrollChange", "onApiFailure: " + statusCode + " " + message);
        // Only a next-page request sets isLoading, so only that case undoes the increment and the
        // next scroll to the end asks for the same page again. Example: page 3 fails, currentPage
        // goes from 3 to 2, and the retry requests 3.
        if (isLoading) {
            currentPage--;
        }
        // Cleared before the attachment check, so a callback arriving after detach still leaves
        // the flag reset.
        isLoading = false;
        // Views may be gone once the fragment is detached, so nothing is touched then.
        if (!isAdded()) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        audioProgress.setVisibility(View.GONE);
    }

    @Override
    public void getVideoAudioResponse(Response<VideoResponse> response, int page) {
        // As in onApiFailure, the flag is cleared before the isAdded check.
        isLoading = false;
        // Check if the fragment is attached and its view is available before setting text views
        if (!isAdded()) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        Log.d("onScrollChange", "getVideoResponse: ");
        if (response != null) {
            if (response.body().getResponse().getData() != null) {
                ArrayList<FResponse> data = response.body().getResponse().getData();
                audioProgress.setVisibility(View.GONE);
                //get most popular data is avilable
                mostPopulars = response.body().getResponse().getMostPopular();
                if (mostPopulars != null && !mostPopulars.isEmpty()) {
                    Song popular_song_s = new Song();
                    title.setText(mostPopulars.get(0).getTitle());
                    like_number.setText(String.valueOf(mostPopulars.get(0).getLikeCount()));
                    commentNumber.setText(String.valueOf(mostPopulars.get(0).getComment_count()) + " " + getString(R.string.comments));
                    // The header Song uses the item's id, thumbnail, playlist URL and audio title,
                    // the same fields the feed Songs take from their assets.
                    popular_song_s.setId(String.valueOf(mostPopulars.get(0).getId()));
                    popular_song_s.setFilePath(mostPopulars.get(0).getAudioThumbnail());
                    popular_song_s.setAudioUrl(mostPopulars.get(0).getHlsPlaylistUrl());
                    popular_song_s.setName(mostPopulars.get(0).getAudioTitle());

                    // No load starts for a null or empty thumbnail, so the view keeps whatever
                    // image it had.
                    if (mostPopulars.get(0).getAudioThumbnail() != null && !mostPopulars.get(0).getAudioThumbnail().isEmpty())
                        Glide.with(getContext()).load(mostPopulars.get(0).getAudioThumbnail()).into(audio_thumb);
                    popular_song.add(popular_song_s);
                }
                // Page 1 replaces the list and rebuilds the adapter. Any other page appends, which
                // needs the adapter from page 1 to exist.
                if (page == 1) {
                    // The response's list itself becomes dataList and is the object given to the
                    // adapter below.
                    dataList = data;
                    songs.clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        Song song = new Song();
                        // An entry with no asset still gets an empty Song, so songs.get(i) matches
                        // dataList.get(i).
                        if (dataList.get(i).getAsset() == null) {
                            songs.add(song);
                            continue;
                        }
                        song.setId(String.valueOf(dataList.get(i).getAsset().getId()));
                        // The entry's own thumbnail takes precedence; the asset's thumbnail is the
                        // fallback.
                        if (dataList.get(i).getThumbnailImage() != null) {
                            song.setFilePath(dataList.get(i).getThumbnailImage());
                        } else {
                            song.setFilePath(dataList.get(i).getAsset().getThumbnailImage());
                        }

                        song.setAudioUrl(dataList.get(i).getAsset().getHlsPlaylistUrl());
                        song.setName(dataList.get(i).getAsset().getAudioTitle());
                        song.setAlbumId(dataList.get(i).getAsset().getAlbumId());
                        songs.add(song);

                    }

                    for (int i = 0; i < songs.size(); i++) {
                        Log.d("music", "onClick: url" + songs.get(i).getAudioUrl());
                        Log.d("music", "onClick: url" + songs.get(i).getAudioUrl());
                        Log.d("music", "onClick: id" + songs.get(i).getId());
                        Log.d("music", "onClick: name" + songs.get(i).getName());
                    }


                    // A fresh layout manager and adapter are set on each page-1 response. The
                    // adapter also gets this fragment and the activity's fragment manager.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                    audioFeedAdapter = new AudioFeedAdapter(requireActivity(), getContext(), dataList, songs, AudioFeedFragment.this, getActivity().getSupportFragmentManager());
                    recyclerView.setAdapter(audioFeedAdapter);


                } else {
                    // Recorded before addAll, so it is the adapter position of the first new
                    // entry. Example: 10 entries plus 10 new ones notify the range 10 to 19.
                    int insertStart = dataList.size();
                    dataList.addAll(data);
                    for (int i = 0; i < data.size(); i++) {
                        Song song = new Song();
                        if (data.get(i).getAsset() == null) {
                            songs.add(song);
                            continue;
                        }
                        song.setId(String.valueOf(data.get(i).getAsset().getId()));
                        // Later pages take the thumbnail from the asset only and set no album id.
                        song.setFilePath(data.get(i).getAsset().getThumbnailImage());
                        song.setAudioUrl(data.get(i).getAsset().getHlsPlaylistUrl());
                        song.setName(data.get(i).getAsset().getAudioTitle());
                        songs.add(song);
                    }
                    Log.d("onScrollChange", "getVideoResponse: ");
                    audioFeedAdapter.notifyItemRangeInserted(insertStart, data.size());
                }
            }
        }
    }

    @Override
    public void getFeedResponse(Response<FeedResponse> response) {

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void getLevel2Response(Response<UserResponse> response) {

    }

    @Override
    public void getPhotoCollectionResponse(Response<ExamplePhoto> response, int page) {

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void getAlbumResponse(Response<SeeAllAlbumResponse> response, int page) {

    }

    @Override
    public void getCommentResponse(Response<CommentResponseModel> response, int page) {

    }

    @Override
    public void getPhotoFeedResponse(Response<PhotoFeedResponse> response, int page) {

    }

    @Override
    public void getPhotoByAlbum(Response<PhotoBaseResponse> response, int page) {

    }


}
