/*
 * Binds a vertical list of short videos to RecyclerView rows, where rows whose isEmbed value is 0
 * play an HLS stream in the holder's video view with share and offline-save controls, and rows
 * whose isEmbed value is 1 are handed to the video's binder when attached. Both paths first gate
 * premium videos, sending the user to login or subscription screens. Download state comes from the
 * local database into adapter fields shared by all rows, and a broadcast receiver per video
 * redraws its row on progress, completion or failure. setVideos must run before the list is shown,
 * and reaching the last loaded row asks the load-more listener for the next page.
 */
package com.dallevan.shorts.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.DownloadTracker;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadVideo;
import com.dallevan.login.view.LoginActivity;
import com.dallevan.model.HomePageData;
import com.dallevan.model.VideoDetails;
import com.dallevan.subscription.view.SubscriptionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the DownloadTracker listener and holder callback target; it is added to the tracker
 * while a non-embedded row is attached and removed when that row detaches.
 */
public class ShortsPlaylistAdapter extends RecyclerView.Adapter<ShortVideoViewHolder> implements
        DownloadTracker.Listener, DownloadTracker.OfflineDownloadHolder {
    /**
     * Posts the once-per-second seek bar update; the no-argument Handler binds to the constructing
     * thread's Looper, so the adapter must be built on a thread that has one, normally the main
     * thread.
     */
    private final Handler mHandler = new Handler();
    private Activity activity;

    /**
     * Stays null until setVideos runs; getItemCount and every bind read it without a null check.
     */
    private List<VideoDetails> videos;
    private IFragmentManager fragmentManager;

    /**
     * Invoked without a null check once the last loaded row is bound while fewer than
     * totalDataCount videos are held, so it must be set before that can happen.
     */
    LoadMoreListener loadMoreListener;

    /**
     * Starts at 0, so no further page is requested until setTotalCount gives a larger number.
     */
    private int totalDataCount;
    DownloadTracker downloadTracker;

    private boolean downloadClicked = false;
    /**
     * Holds the most recently built receiver; setDownloadReceiver registers whatever this field
     * holds, so it has to be assigned first.
     */
    MyBroadRequestReceiver receiver;
    /**
     * Last progress value read from a broadcast, as a float percentage; progressInt below is its
     * truncation, for example 42.7 becomes 42.
     */
    private float progressStatusUpload;
    private int progressInt;
    /**
     * Read once at construction; its part before "@" is shown as the user id label on each
     * non-embedded row.
     */
    private String userEmail;
    /**
     * These three rows describe a single video at a time and are shared by every row:
     * loadDownloadState and the receiver overwrite them, so they reflect whichever video was
     * loaded last.
     */
    private DownloadVideo downloadVideo;

    /**
     * Refreshed on each non-embedded bind; the save button's limits are checked against them.
     */
    List<DownloadVideo> downloadQueueList;
    List<DownloadVideo> videoList;

    DownloadVideo videoQueued;
    DownloadVideo completedVideo;

    boolean isVideoDownloaded = false;

    private boolean isOffline=false;

    private boolean mPause=true;

    /**
     * The activity's application must be an AppController, otherwise the cast below throws
     * ClassCastException.
     */
    public ShortsPlaylistAdapter(Activity activity, IFragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        // One tracker from the application object, shared with the rest of the app.
        downloadTracker = ((AppController) activity.getApplication())
                .getDownloadTracker();
        userEmail = AppController.getStringPreference("user_email", "");
    }

    /**
     * Builds a long dynamic link carrying the Android package, the iOS bundle and store id, and a
     * social preview (title, image parsed from audioString, description), then asks Firebase to
     * shorten it. The share sheet opens only when shortening succeeds with a non-null link; a
     * failed task shows nothing.
     */
    private static void buildAudioDeepLink(Uri deepLink, final Activity activity, String audioString,
                                           String audioTitle, String audioDescription) {
        String dynamicLinkDomain = activity.getString(R.string.dynamic_links_domain);
        DynamicLink link = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(deepLink)
                .setDynamicLinkDomain(dynamicLinkDomain)
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.dallevan")

                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder(activity.getString(R.string.ios_bundle))
                                .setAppStoreId(activity.getString(R.string.ios_store_id))
                                .build())
                .setSocialMetaTagParameters(
                        new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle(audioTitle)
                                .setImageUrl(Uri.parse(audioString))
                                .setDescription(audioDescription)
                                .build())
                .buildDynamicLink();

        // Shortening runs asynchronously; the listener is tied to the activity, so the Tasks API
        // drops it if the activity stops before the result arrives.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(link.getUri())
                .buildShortDynamicLink()
                .addOnCompleteListener(activity, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {

                            // Stored in the static field, so it outlives this call and is shared
                            // by every adapter instance.
                            shortLink = task.getResult().getShortLink();

                            if (shortLink != null)
                                Utils.shareIntent(shortLink.toString(), audioTitle, activity);

                        }

                    }
                });
    }

    /**
     * Last short link produced by any instance; it is overwritten on each successful share.
     */
    static Uri shortLink;

    public void setListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not reach it; it does not notify the RecyclerView, which the caller must do.
     */
    public void setVideos(List<VideoDetails> videos) {
        if (this.videos == null) {
            this.videos = new ArrayList<>(videos.size());
            this.videos.addAll(videos);

        } else {
            this.videos.clear();
            this.videos.addAll(videos);

        }

    }

    @NonNull
    @Override
    public ShortVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.short_video_item, parent, false);
        return new ShortVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShortVideoViewHolder holder, int position) {

        VideoDetails video = videos.get(position);

        if (!isOffline) {
            // Only rows whose isEmbed value is 0 are set up here; rows with 1 are set up in
            // onViewAttachedToWindow. A non-numeric value throws NumberFormatException.
            if (Integer.parseInt(video.getIsEmbed()) == 0) {

                holder.userIdText.setVisibility(View.VISIBLE);
                holder.share_layout.setVisibility(View.VISIBLE);
                String emailStr[] = userEmail.split("@");
                String name = emailStr[0];
                String email = emailStr.length > 1 ? emailStr[1] : "";
                holder.userIdText.setText(name);
                // A premium video for an unsubscribed user stops setup here: a logged-in user goes
                // to the subscription screen (request 203) when online or gets a toast offline,
                // and a logged-out user goes to login (request 222). None of the player or
                // download setup below runs in these branches.
                if (video.getIsPremium() == 1 && AppController.getIntegerPreferences("is_subscribed", 0) == 0) {
                    if (AppController.getBooleanPreference("logged_in", false)) {
                        //check if there is an internet connection
                        if (!Utils.checkNetConnection(activity)) {
                            Logger.showLongMessage(activity, "please subscribe to watch premium videos");
                        } else {
                            Intent i = new Intent(activity, SubscriptionActivity.class);
                            i.putExtra("title", activity.getString(R.string.subscription_details));
                            i.putExtra("fromDetail", true);
                            activity.startActivityForResult(i, 203);
                        }
                    } else {
                        Intent i = new Intent(activity, LoginActivity.class);
                        i.putExtra("fromDetail", true);
                        activity.startActivityForResult(i, 222);
                    }
                } else if (video.getIsPremium() == 1 && Constants.PLAY_RESTRICTION == 1) {


                    holder.mVideoView.stopPlayback();
                    holder.mVideoView.setVisibility(View.GONE);
                    Intent i = new Intent(activity, SubscriptionActivity.class);
                    i.putExtra("title", activity.getString(R.string.subscription_details));
                    i.putExtra("fromDetail", true);
                    activity.startActivityForResult(i, 203);

                } else {

                    // The receiver is built for this row now but is only registered in the queued
                    // case below.
                    receiver = new MyBroadRequestReceiver(holder, video.getId());

                    loadDownloadState(video.getId());


                    // Queued rows for the current user (id 0 when none is stored), then every row
                    // in the table, both read again on each bind.
                    downloadQueueList = AppDatabase.getAppDatabase(activity).videoDao().loadQueuedCount(AppController.getIntegerPreferences("user_id", 0));

                    videoList = AppDatabase.getAppDatabase(activity).videoDao().getAll();

                    Log.i("DownloadQueues", "DownloadQueues" + downloadQueueList.size());


                    // The cases are tried in order: a stored row without a completed one shows the
                    // ring when its id matches this video, for example progress 37 shows 37 and
                    // "37%"; a completed row shows the downloaded icon; a queued row registers the
                    // receiver; otherwise the plain save icon is shown.
                    if (downloadVideo != null && completedVideo == null) {

                        if (downloadVideo.getVideoId() == video.getId()) {
                            int percentage = downloadVideo.getProgress();
                            holder.donutProgress.setProgress(percentage);

                            holder.donutProgress.setText(percentage + "%");
                            holder.progressLayout.setVisibility(View.VISIBLE);
                            holder.donutProgress.setVisibility(View.VISIBLE);
                            holder.saveLayout.setVisibility(View.GONE);

                        } else {
                            holder.progressLayout.setVisibility(View.GONE);

                            holder.donutProgress.setVisibility(View.GONE);
                            holder.saveLayout.setVisibility(View.VISIBLE);
                            holder.progressBarDownload.setVisibility(View.GONE);
                        }
                    } else if (completedVideo != null) {
                        holder.progressLayout.setVisibility(View.GONE);

                        holder.donutProgress.setVisibility(View.GONE);
                        isVideoDownloaded = true;
                        holder.saveLayout.setVisibility(View.VISIBLE);
                        holder.progressBarDownload.setVisibility(View.GONE);
                        holder.saveIcon.setImageDrawable(activity.getDrawable(R.drawable.offline_videos_downloaded));
                    } else if (videoQueued != null) {
                        setDownloadReceiver();


                        holder.saveLayout.setVisibility(View.VISIBLE);

                        holder.progressBarDownload.setVisibility(View.GONE);
                    } else {
                        isVideoDownloaded = false;
                        holder.progressLayout.setVisibility(View.GONE);

                        holder.donutProgress.setVisibility(View.GONE);
                        holder.saveLayout.setVisibility(View.VISIBLE);
                        holder.progressBarDownload.setVisibility(View.GONE);
                        holder.saveIcon.setImageDrawable(activity.getDrawable(R.drawable.offline_videos_detail_white));

                    }

                    // Non-embedded layout: the native video view and text are shown, and the embed
                    // container and poster image are hidden.
                    holder.linear_layout.setVisibility(View.VISIBLE);

                    holder.videoContainer.setVisibility(View.GONE);
                    holder.image.setVisibility(View.GONE);
                    holder.mVideoView.setVisibility(View.VISIBLE);

                    holder.title.setText(video.getTitle());
                    holder.youtube_title.setVisibility(View.GONE);
                    holder.description.setText(video.getDescription());


                    holder.seek_bar.setVisibility(View.VISIBLE);
                    // The seek bar only displays position; it is disabled so the user cannot drag
                    // it.
                    holder.seek_bar.setEnabled(false);

                    holder.icon_ll.setVisibility(View.VISIBLE);


                    // Looks up the video at the holder's current adapter position at click time
                    // rather than the one captured at bind, so it follows the row if items move.
                    holder.share_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Uri uri = Utils.createShareUri("" + videos.get(holder.getAdapterPosition()).getId(), videos.get(holder.getAdapterPosition()).getSlug(), activity);

                            buildAudioDeepLink(uri, activity, videos.get(holder.getAdapterPosition()).getPosterImage(), videos.get(holder.getAdapterPosition()).getTitle(), videos.get(holder.getAdapterPosition()).getDescription());

                        }
                    });

                    // This handler reads the adapter fields isVideoDownloaded, downloadQueueList,
                    // videoList and videoQueued at click time. Each bind overwrites them, so the
                    // tapped video's own state is read first. The checks run in order: already
                    // downloaded, two or more queued entries, 50 or more rows in getAll() across
                    // the table, already queued. A download starts only when all four pass.
                    holder.saveIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadDownloadState(video.getId());
                            isVideoDownloaded = completedVideo != null;
                            if (isVideoDownloaded) {
                                Logger.showShortMessage(activity, activity.getString(R.string.download_toast));
                            } else if (downloadQueueList.size() > 1) {
                                Logger.showShortMessage(activity, activity.getString(R.string.queue_full));
                            } else if (videoList.size() >= 50) {
                                Logger.showLongMessage(activity, activity.getString(R.string.download_video_limit));
                            } else if (videoQueued != null) {
                                Logger.showShortMessage(activity, activity.getString(R.string.download_video_failed));
                            } else
                                startVideoDownload(holder, video);
                        }
                    });
                    // Request headers passed with the stream URI below; the braces only group the
                    // puts.
                    Map<String, String> mReferer = new HashMap<>();
                    {
                        mReferer.put("Referer", "https://vendor.example/");
                        mReferer.put("Title", Util.bytesToHex(Util.getEncryptData("vplayed/")));
                        mReferer.put("headers", "User-Agent: Mozilla/5.0 (Linux; Android 7.0; SM-G892A Build/NRD90M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/60.0.3112.107 Mobile Safari/537.36\r\n");
                    }
                    // A URI is set only for a free video with PLAY_RESTRICTION not equal to 1; a
                    // subscribed user's premium video, or any video under that restriction, gets
                    // no source here.
                    if (video.getIsPremium() == 1 || Constants.PLAY_RESTRICTION == 1) {



                    } else {


                            Uri uri = Uri.parse(video.getHlsPlayListUrl());

                            holder.mVideoView.setVideoURI(uri, mReferer);

                    }
                    // Tapping the video shows the play/pause button for two seconds; its click
                    // listener is replaced on every tap.
                    holder.mVideoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder.play_pause.setVisibility(View.VISIBLE);

                            holder.play_pause.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The icon shows the action the next press takes: play after
                                    // pausing, pause after starting.
                                    if (holder.mVideoView.isPlaying()){
                                        holder.mVideoView.pause();
                                        holder.play_pause.setImageDrawable(activity.getDrawable(com.google.android.exoplayer2.ui.R.drawable.exo_controls_play));
                                    }else{
                                        holder.mVideoView.start();
                                        holder.play_pause.setImageDrawable(activity.getDrawable(com.google.android.exoplayer2.ui.R.drawable.exo_controls_pause));
                                    }

                                }
                            });

                            // Each tap posts its own hide, so a hide left over from an earlier tap
                            // can remove the button sooner than two seconds after the latest one.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder.play_pause.setVisibility(View.GONE);
                                }
                            }, 2000);

                        }
                    });


                    // Playback starts as soon as the stream is prepared, and the button briefly
                    // shows the matching icon.
                    holder.mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        // Close the progress bar and play the video
                        public void onPrepared(MediaPlayer mp) {

                            holder.mProgressBar.setVisibility(View.GONE);
                            mp.start();
                            holder.play_pause.setVisibility(View.VISIBLE);
                            if (holder.mVideoView.isPlaying())
                                holder.play_pause.setImageDrawable(activity.getDrawable(com.google.android.exoplayer2.ui.R.drawable.exo_controls_pause));
                            else
                                holder.play_pause.setImageDrawable(activity.getDrawable(com.google.android.exoplayer2.ui.R.drawable.exo_controls_play));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder.play_pause.setVisibility(View.GONE);
                                }
                            }, 2000);

                            // Duration and getCurrentPosition are both in milliseconds, so the
                            // seek bar's maximum and progress share one unit; for a 15000 ms clip
                            // the bar reaches its end at 15000.
                            holder.seek_bar.setMax(holder.mVideoView.getDuration());


                        }
                    });

                    // The runnable re-posts itself through mHandler every 1000 ms, each time
                    // moving the seek bar to the current playback position of this holder's view.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (holder.mVideoView != null) {
                                holder.seek_bar.setProgress(holder.mVideoView.getCurrentPosition());
                            }
                            mHandler.postDelayed(this, 1000);
                        }
                    });

                    // Videos loop: on completion the seek bar resets to 0 and playback restarts on
                    // the same player.
                    holder.mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {

                            // Only the row at position 0 shows the swipe-up hint, and only after
                            // its video first finishes.
                            if (holder.getPosition() == 0) {

                                holder.swipe_ll.setVisibility(View.VISIBLE);
                                //show animation
                                final Animation animUpDown = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.up_down);
                                // set animation recursively
                                animUpDown.setRepeatMode(Animation.INFINITE);
                                animUpDown.setRepeatCount(Animation.INFINITE);
                                // Restarting the animation in onAnimationEnd keeps the arrow
                                // bouncing even if the repeat settings let it end.
                                animUpDown.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        animUpDown.reset();
                                        holder.swipe_up_iv.startAnimation(animUpDown);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                holder.swipe_up_iv.startAnimation(animUpDown);
                            }

                            // Reset before restarting so the bar does not sit at its maximum until
                            // the next one-second update.
                            holder.seek_bar.setProgress(0);
                            mp.start();
                        }
                    });

                }

            }

        }
        // If the user is at the bottom, attempt to load more entries.
        if (position >= (videos.size()) - 1) {
            // This check runs for every bound row, gated or not. With 10 videos loaded and a total
            // of 25, binding position 9 calls onLoadMore; once 25 are held it stops.
            if (videos.size() < totalDataCount) {

                loadMoreListener.onLoadMore();
            }
        }

    }

    public void setTotalCount(int totalDataCount) {
        this.totalDataCount = totalDataCount;
    }


    /**
     * Embedded rows are set up here rather than in onBindViewHolder, behind the same premium gate;
     * non-embedded rows only start listening to the download tracker.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull ShortVideoViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        VideoDetails video = videos.get(position);
        // isEmbed is parsed as in onBindViewHolder, so a non-numeric value throws here as well.
        if (Integer.parseInt(video.getIsEmbed()) == 1) {

            holder.userIdText.setVisibility(View.GONE);
            holder.share_layout.setVisibility(View.GONE);
            if (video.getIsPremium() == 1 && AppController.getIntegerPreferences("is_subscribed", 0) == 0) {
                if (AppController.getBooleanPreference("logged_in", false)) {
                    //check if there is an internet connection
                    if (!Utils.checkNetConnection(activity)) {
                        Logger.showLongMessage(activity, "please subscribe to watch premium videos");
                    } else {
                        Intent i = new Intent(activity, SubscriptionActivity.class);
                        i.putExtra("title", activity.getString(R.string.subscription_details));
                        i.putExtra("fromDetail", true);
                        activity.startActivityForResult(i, 203);
                    }
                } else {
                    Intent i = new Intent(activity, LoginActivity.class);
                    i.putExtra("fromDetail", true);
                    activity.startActivityForResult(i, 222);
                }


            } else if (video.getIsPremium() == 1 && Constants.PLAY_RESTRICTION == 1) {


                holder.mVideoView.stopPlayback();
                holder.mVideoView.setVisibility(View.GONE);

                // Playback is stopped and hidden, and the embed container and seek bar are hidden
                // too, so nothing plays behind the dialog.
                holder.videoContainer.setVisibility(View.GONE);
                holder.mVideoView.stopPlayback();
                holder.seek_bar.setVisibility(View.GONE);
                holder.mVideoView.setVisibility(View.GONE);

                // The dialog cannot be cancelled by back or an outside tap, so the user must
                // choose one of its two buttons.
                final Dialog dialog = new Dialog(activity,R.style.ViewCountDialogTheme);
                dialog.setContentView(R.layout.invalid_plan);
                dialog.setCancelable(false);
                TextView btnYes = (TextView) dialog.findViewById(R.id.btn_tv);
                TextView btnNo = (TextView) dialog.findViewById(R.id.cancel);

                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        Intent i = new Intent(activity, SubscriptionActivity.class);
                        i.putExtra("title", activity.getString(R.string.subscription_details));
                        activity.startActivity(i);
                        dialog.dismiss();

                    }
                });
                // Declining closes the dialog and finishes the whole activity, not just this row.
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        activity.finish();

                    }
                });
                dialog.show();


            } else {
                // Embedded layout: the native player and text block are hidden and the embed
                // container, poster and title are shown.
                holder.mVideoView.setVisibility(View.GONE);
                holder.linear_layout.setVisibility(View.GONE);

                holder.videoContainer.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.VISIBLE);
                holder.youtube_title.setVisibility(View.VISIBLE);
                holder.youtube_title.setText(video.getTitle());
                holder.seek_bar.setVisibility(View.GONE);
                // prepare runs before bind; onViewDetachedFromWindow calls unBind with the same
                // fragment manager.
                video.binder.prepare();
                video.binder.bind(holder, fragmentManager);
            }

        } else {
            // Undone in onViewDetachedFromWindow, which removes the adapter from the tracker for
            // non-embedded rows.
            downloadTracker.addListener(this);
        }
    }

    /**
     * Reads the row's position to find its video, and undoes whichever setup
     * onViewAttachedToWindow did for that isEmbed value.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull ShortVideoViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int position = holder.getPosition();
        VideoDetails video = videos.get(position);
        if (Integer.parseInt(video.getIsEmbed()) == 1) {
            video.binder.unBind(holder, fragmentManager);
        } else {
            downloadTracker.removeListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onDownloadsChanged() {
    }

    /**
     * Records the started download as a queued, uninterrupted, free short-video row for the
     * current user, with an empty starring field, in the local table that the bind and save-click
     * checks count.
     */
    @Override
    public void onDownloadStartedHolder(ShortVideoViewHolder holder, HomePageData video) {
        downloadClicked = false;

        holder.progressBarDownload.setVisibility(View.GONE);

        DownloadVideo downloadEntry = new DownloadVideo();
        downloadEntry.setVideoId(video.getId());
        downloadEntry.setUserId(AppController.getIntegerPreferences("user_id", 0));
        downloadEntry.setVideoUrl(video.getHlsPlaylistUrl());
        downloadEntry.setPosterImage(video.getPosterImage());
        downloadEntry.setThumbImage(video.getThumbnailImage());
        downloadEntry.setVideoDesc(video.getDescription());
        downloadEntry.setVideoStarring("");
        downloadEntry.setVideoTitle(video.getTitle());
        downloadEntry.setPremium(0);
        downloadEntry.setVideoQueued(true);
        downloadEntry.setInterrupted(false);
        downloadEntry.setShortVideo(1);
        AppDatabase.getAppDatabase(activity).videoDao().insertAll(downloadEntry);
        // A receiver is registered for this holder only when no stored row was loaded into
        // downloadVideo.
        if (downloadVideo == null) {
            receiver = new MyBroadRequestReceiver(holder, video.getId());
            setDownloadReceiver();
        }
    }

    @Override
    public void onDownloadCancelledHolder(ShortVideoViewHolder holder) {
        downloadClicked = false;
        holder.progressBarDownload.setVisibility(View.GONE);

    }

    public void startVideoDownload(ShortVideoViewHolder holder, VideoDetails video) {

    }

    /**
     * Uses Constants.MAIN_REQUEST_CODE so the activity's result handling can tell this login apart
     * from the 222 request sent by the premium gate.
     */
    public void redirectToLogin() {
        Intent i = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(i, Constants.MAIN_REQUEST_CODE);
    }

    /**
     * Bound to one holder and one video id. On each broadcast it re-reads the current user's
     * downloading, queued and completed rows and writes the queued and completed ones into the
     * shared adapter fields.
     */
    public class MyBroadRequestReceiver extends BroadcastReceiver {

        ShortVideoViewHolder holder;
        int videoId;

        public MyBroadRequestReceiver(ShortVideoViewHolder holder, int videoId) {
            this.holder = holder;
            this.videoId = videoId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            // The user's row currently downloading, whichever video it belongs to; it is compared
            // with videoId below.
            DownloadVideo updatingQueuedVideo = AppDatabase.getAppDatabase(activity).videoDao().checkVideoDownloading(AppController.getIntegerPreferences("user_id", 0));
            videoQueued = AppDatabase.getAppDatabase(activity).videoDao().loadQueuedVideo(videoId, AppController.getIntegerPreferences("user_id", 0));

            completedVideo = AppDatabase.getAppDatabase(activity).videoDao().loadDownloadedVideo(videoId, AppController.getIntegerPreferences("user_id", 0));


            // Broadcasts are acted on only when the active download is this receiver's video or
            // the video is already complete, so receivers for other videos ignore progress meant
            // for another row.
            if ((updatingQueuedVideo != null && updatingQueuedVideo.getVideoId() == videoId) || (completedVideo != null)) {


                // getAction is non-null here because the receiver is registered only under the
                // three named filters.
                if (intent.getAction().equalsIgnoreCase("progress_update")) {
                    updateProgressStatus(intent, holder);

                } else if (intent.getAction().equalsIgnoreCase("download_complete")) {
                    String message = intent.getStringExtra("message");

                    updateDownloadCompleteStatus(context, message, holder);

                } else if (intent.getAction().equalsIgnoreCase("download_incomplete")) {
                    // On failure the ring is hidden and reset, the message shown, the stored
                    // progress cleared so the next download starts from 0, and the save button
                    // restored.
                    String message = intent.getStringExtra("message");
                    holder.donutProgress.setVisibility(View.GONE);
                    holder.donutProgress.setProgress(0);
                    Logger.showShortMessage(activity, message);
                    progressStatusUpload = 0;
                    updateFailedStatus(holder);


                }
            } else if (videoQueued != null) {
                // Still queued behind another download: only the save button is restored.
                holder.saveLayout.setVisibility(View.VISIBLE);

                holder.progressBarDownload.setVisibility(View.GONE);
            }

        }
    }

    /**
     * One receiver per video id, so setDownloadReceiver can find and replace an earlier one and
     * releaseDownloadReceivers can unregister each.
     */
    private final Map<Integer, MyBroadRequestReceiver> registeredReceivers = new HashMap<>();

    /**
     * One receiver is registered under three single-action filters. RECEIVER_NOT_EXPORTED keeps
     * broadcasts from other apps out. A receiver registered earlier for the same video is
     * unregistered first, so each video has one.
     */
    private void setDownloadReceiver() {
        IntentFilter intentFilter;

        MyBroadRequestReceiver previous = registeredReceivers.put(receiver.videoId, receiver);
        if (previous != null) {
            // One unregisterReceiver call drops every filter the old receiver was registered
            // under.
            activity.unregisterReceiver(previous);
        }

        // Each call adds one action filter for the same receiver, so it hears all three actions.
        intentFilter = new IntentFilter("progress_update");
        activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        intentFilter = new IntentFilter("download_complete");
        activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        intentFilter = new IntentFilter("download_incomplete");
        activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /** Unregisters the download receivers; the screen calls this when its view is destroyed. */
    public void releaseDownloadReceivers() {
        // Unregistering a receiver twice throws IllegalArgumentException, so the map is cleared
        // after the loop, which makes a second call do nothing.
        for (MyBroadRequestReceiver registered : registeredReceivers.values()) {
            activity.unregisterReceiver(registered);
        }
        registeredReceivers.clear();
    }

    /**
     * Shows the progress ring; when online it reads the float "progress" extra (0 if absent),
     * truncates it and saves it on the user's downloading row. Offline, the value from the
     * previous broadcast is reused.
     */
    private void updateProgressStatus(Intent intent, ShortVideoViewHolder holder) {
        holder.progressLayout.setVisibility(View.VISIBLE);
        holder.donutProgress.setVisibility(View.VISIBLE);
        holder.saveLayout.setVisibility(View.GONE);
        if (Utils.checkNetConnection(activity)) {
            // For 99.6 the ring shows 99 and "99%"; 100.0 or more switches the row back to the
            // save button.
            progressStatusUpload = intent.getFloatExtra("progress", 0);
            progressInt = (int) progressStatusUpload;
            DownloadVideo videoDownloading = AppDatabase.getAppDatabase(activity).videoDao().checkVideoDownloading(AppController.getIntegerPreferences("user_id", 0));
            if (videoDownloading != null) {
                AppDatabase.getAppDatabase(activity).videoDao().updateDownloadProgress(videoDownloading.getVideoId(), AppController.getIntegerPreferences("user_id", 0), progressInt);
            }
        }
        // At 100 or more the ring is set full and hidden, and the save layout returns.
        if (progressStatusUpload >= 100) {
            holder.donutProgress.setProgress(100);

            holder.saveLayout.setVisibility(View.VISIBLE);
            holder.progressBarDownload.setVisibility(View.GONE);

            holder.donutProgress.setVisibility(View.GONE);
            holder.progressLayout.setVisibility(View.GONE);


        } else {
            holder.donutProgress.setProgress(progressInt);

            holder.donutProgress.setText(progressInt + "%");
        }
    }

    /**
     * Fills the ring, swaps in the downloaded icon, shows the broadcast's message and returns the
     * row to the save layout.
     */
    private void updateDownloadCompleteStatus(Context context, String message, ShortVideoViewHolder holder) {
        float percentage = 100;

        holder.donutProgress.setProgress(percentage);
        holder.saveLayout.setVisibility(View.VISIBLE);

        holder.progressBarDownload.setVisibility(View.GONE);
        holder.saveIcon.setImageDrawable(context.getDrawable(R.drawable.offline_videos_downloaded));

        Logger.showShortMessage(activity, message);
        holder.donutProgress.setVisibility(View.GONE);
        holder.progressLayout.setVisibility(View.GONE);
        isVideoDownloaded = true;
        // Cleared so the next download's first broadcast does not start from the finished value.
        progressStatusUpload = 0;
    }

    /**
     * Only restores the save button; the ring is hidden and reset by the caller.
     */
    public void updateFailedStatus(ShortVideoViewHolder holder) {
        holder.saveLayout.setVisibility(View.VISIBLE);
        holder.progressBarDownload.setVisibility(View.GONE);


    }

    /**
     * Implemented by the screen that fetches the next page; called from onBindViewHolder when the
     * last loaded row is bound.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }


    /**
     * Reads the current user's stored, queued and completed download rows of the video into the
     * adapter fields.
     */
    private void loadDownloadState(int videoId) {
        // The three lookups share one user id (0 when none is stored), and callers read the fields
        // right after this returns.
        int userId = AppController.getIntegerPreferences("user_id", 0);
        downloadVideo = AppDatabase.getAppDatabase(activity).videoDao().loadVideo(videoId, userId);
        videoQueued = AppDatabase.getAppDatabase(activity).videoDao().loadQueuedVideo(videoId, userId);
        completedVideo = AppDatabase.getAppDatabase(activity).videoDao().loadDownloadedVideo(videoId, userId);
    }
}
