/*
 * Binds a vertical feed of short videos to ShortVideoViewHolder rows, playing native items through
 * the row's VideoView and embedded items (isEmbed == 1) through the item's binder once the row
 * attaches. For a native item, onBindViewHolder gates premium content, restores the row's download
 * indicator from the local database, and starts a FetchVariantUrlsTask. That task downloads the
 * HLS master playlist, picks one variant by preference or by measured network, and hands the
 * resolved URL to the VideoView if the row still shows the same position. Saving runs from the
 * save icon through startVideoDownload to DownloadTracker, whose started callback stores a queued
 * row and registers a MyBroadRequestReceiver that redraws progress from progress, completion and
 * failure broadcasts. Download state lives in adapter-wide fields that every bind, save click and
 * broadcast overwrites, so they describe whichever video touched them last; receivers stay
 * registered until releaseDownloadReceivers runs.
 */
package com.dallevan.shorts.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.DownloadTracker;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.favouriteapi.model.IFavouriteModel;
import com.dallevan.favouriteapi.presenter.FavouritePresenter;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadVideo;
import com.dallevan.login.view.LoginActivity;
import com.dallevan.model.HomePageData;
import com.dallevan.playlist.view.DialogPlayList;
import com.dallevan.shorts.view.MainShortFragment;
import com.dallevan.shorts.view.MainShortPlaylistFragment;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.views.LoadingProgressDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Receives DownloadTracker callbacks for downloads it starts; the IFavouriteModel methods are
 * implemented empty because favourite requests go through FavouritePresenter directly.
 */
public class ShortsAdapter extends RecyclerView.Adapter<ShortVideoViewHolder> implements DownloadTracker.Listener, DownloadTracker.OfflineDownloadHolder, IFavouriteModel {

    public static final String ACTION_VIEW = "com.google.android.exoplayer.demo.action.VIEW";
    public static final String DRM_KEY_REQUEST_PROPERTIES = "drm_key_request_properties";
    public static final String DRM_LICENSE_URL = "drm_license_url";
    public static final String DRM_SCHEME_UUID_EXTRA = "drm_scheme_uuid";
    public static final String PREFER_EXTENSION_DECODERS = "prefer_extension_decoders";

    private Activity activity;
    private List<HomePageData> videos;
    private IFragmentManager fragmentManager;
    /**
     * Total number of items on the server, compared with the loaded list size to decide when to
     * request more; it stays 0 until setTotalCount is called, which disables load-more.
     */
    private int totalDataCount;
    private int favouriteStatus = 0;
    LoadMoreListener loadMoreListener;
    /**
     * Item of the most recent bind, shared by all rows; click handlers capture boundVideo or the
     * bind position instead, because this field changes on every bind.
     */
    private HomePageData video;
    /**
     * Taken from the application object in the constructor; the same tracker serves every row and
     * outlives this adapter.
     */
    DownloadTracker downloadTracker;
    /**
     * Read once at construction; only the part before the first '@' is shown on each native row.
     */
    private String userEmail;
    /**
     * Most recently created receiver; setDownloadReceiver registers whatever this field holds at
     * the time of the call, so it must be assigned first.
     */
    MyBroadRequestReceiver receiver;
    /**
     * Stored download row for the last video passed to loadDownloadState, or null;
     * onDownloadStartedHolder checks it to decide whether to register a receiver.
     */
    private DownloadVideo downloadVideo;
    /**
     * Last progress broadcast truncated to an integer, e.g. 42.7 becomes 42; it keeps its old
     * value while the device is offline.
     */
    private int progressInt;
    /**
     * Every stored download row, reloaded on each bind; the save click refuses new downloads once
     * it holds 50 or more rows.
     */
    List<DownloadVideo> videoList;
    /**
     * The current user's queued rows, reloaded on each bind; the save click refuses a new download
     * when more than one is queued.
     */
    List<DownloadVideo> downloadQueueList;
    List<String> variantUrls = new ArrayList<>();
    /**
     * Completed download row for the last video checked, or null; a non-null value marks the row
     * as downloaded.
     */
    DownloadVideo completedVideo;
    /**
     * Last progress value from a broadcast, 0 to 100; reset to 0 after completion or failure so
     * the next download starts from an empty indicator.
     */
    private float progressStatusUpload;
    /**
     * Bound to the looper of the thread that builds the adapter; the per-row seek bar loops are
     * posted here.
     */
    private Handler mHandler = new Handler();
    /**
     * Keyed by holder so that rebinding a recycled holder can cancel its previous seek bar loop
     * before starting a new one.
     */
    private final Map<ShortVideoViewHolder, Runnable> seekBarUpdaters = new HashMap<>();
    private boolean autoPlayEnabled = Constants.AUTO_PLAY_SHORTS;
    private boolean mPause = true;
    /**
     * The listener is called from a row's completion handler only when auto play is on, letting
     * the screen move to the next short.
     */
    public void setOnVideoCompletionListener(OnVideoCompletionListener listener) {
        this.videoCompletionListener = listener;
    }

    private OnVideoCompletionListener videoCompletionListener;


    /**
     * Must be set before a bind reaches the last loaded item while more data remains, because
     * onBindViewHolder calls it without a null check.
     */
    public void setListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * Sends add and remove favourite requests for the favourite toggle on native rows.
     */
    FavouritePresenter favouritePresenter = new FavouritePresenter();
    /**
     * Blocks a second startDownload while one is pending; cleared only by the started or cancelled
     * callback from DownloadTracker.
     */
    private boolean downloadClicked = false;
    /**
     * Written by bind, save click and completion handling; the save click uses it to decide
     * whether to show the already-downloaded message.
     */
    boolean isVideoDownloaded = false;
    /**
     * When true, onBindViewHolder skips all row setup and runs only the load-more check.
     */
    private boolean isOffline = false;

    /**
     * Copies the items into a list owned by the adapter, so later changes to the caller's list do
     * not reach it; it does not notify the RecyclerView, and it must run before the first layout
     * because getItemCount reads the list.
     */
    public void setVideos(List<HomePageData> videos) {
        if (this.videos == null) {
            this.videos = new ArrayList<>(videos.size());
            this.videos.addAll(videos);
        } else {
            this.videos.clear();
            this.videos.addAll(videos);
            this.isOffline = isOffline;
        }
    }

    /**
     * The activity's application must be AppController, since the download tracker is read through
     * that cast.
     */
    public ShortsAdapter(Activity activity, IFragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        downloadTracker = ((AppController) activity.getApplication()).getDownloadTracker();
        userEmail = AppController.getStringPreference("user_email", "");
    }

    /**
     * Holds the last shortened share link produced by buildAudioDeepLink; it is static, so every
     * adapter instance shares it.
     */
    static Uri shortLink;

    @Override
    public ShortVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.short_video_item, parent, false);
        // The application context stored here is what FetchVariantUrlsTask later uses for
        // connectivity checks, so a holder must be created before any fetch runs; binding always
        // follows creation.
        context = activity.getApplicationContext();
        return new ShortVideoViewHolder(view);
    }

    // The currently active ViewHolder
    private ShortVideoViewHolder currentViewHolder;


    /**
     * Static copy of the playlist URL from the most recent bind, overwritten on every bind
     * regardless of which row is on screen.
     */
    public static String HLVURL;
    private Context context;
    private String videoURL;
    @Override
    public void onBindViewHolder(ShortVideoViewHolder holder, int position) {
        // Reassigns the shared field; everything that runs later captures boundVideo or position
        // rather than reading this field.
        video = videos.get(position);
        favouriteStatus = video.getIsFavourite();
      HLVURL=video.getHlsPlaylistUrl();
       final String hlsPlaylistUrl = video.getHlsPlaylistUrl();
        Log.d("check_short", "onBindViewHolder: position" + position);
        Log.d("check_short", "onBindViewHolder:video called " + video.getTitle());
        Log.d("check_short", "onBindViewHolder:video called " + video.getHlsPlaylistUrl());

// Create and cancel existing task if needed
        FetchVariantUrlsTask existingTask = taskMap.get(hlsPlaylistUrl);

        if (existingTask != null && existingTask.getStatus() != AsyncTask.Status.FINISHED) {
            existingTask.cancel(true);
        }

// Create a new task for this video
        FetchVariantUrlsTask fetchTask = new FetchVariantUrlsTask(holder, hlsPlaylistUrl, position);
        taskMap.put(hlsPlaylistUrl, fetchTask);
        // Posting to the main looper defers the start until this bind has returned; the
        // single-thread executor then hands the task to AsyncTask's serial executor, so playlist
        // fetches run one at a time in submission order and onPostExecute runs on the main thread.
        handler.post(() -> {
            executorService.submit(() -> {

                // Start the task on the serial executor
                fetchTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, hlsPlaylistUrl);
            });
        });
        // Store the current ViewHolder
        setCurrentViewHolder(holder);

        // Sharing builds a long dynamic link from the item's id and slug, then shares the
        // shortened link once Firebase returns it.
        holder.share_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The share data is the item at the position captured at bind time.
                buildAudioDeepLink(Utils.createShortShareUri("" + videos.get(position).getId(), videos.get(position).getSlug(), activity), activity, videos.get(position).getPosterImage(), videos.get(position).getTitle(), "Description");
            }
        });

        holder.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });

        // Everything below the isOffline check configures the row; when offline, only the
        // load-more check further down runs.
        if (!isOffline) {
            // Native items are set up here; embedded items get only their share and user views
            // hidden here and are played from onViewAttachedToWindow.
            if (video.getIsEmbed() == 0) {
                holder.user_rl.setVisibility(View.VISIBLE);
                holder.userIdText.setVisibility(View.VISIBLE);
                holder.share_layout.setVisibility(View.VISIBLE);
                String useremailid = this.userEmail;
                // Splitting on '@' keeps the text before the first '@' as the displayed user id;
                // an address without '@' is shown whole.
                String[] msg = useremailid.split("@");
                String userId = msg[0];

                holder.userIdText.setText(userId);

                // A premium item for an unsubscribed user sends a logged-in user to the
                // subscription screen with request code 203 (or shows a toast when there is no
                // network) and an anonymous user to login with 222; none of the row's playback
                // setup runs in this case.
                if (video.getIsPremium() == 1 && AppController.getIntegerPreferences("is_subscribed", 0) == 0) {
                    if (AppController.getBooleanPreference("logged_in", false)) {
                        if (!Utils.checkNetConnection(activity))
                            Logger.showLongMessage(activity, "please subscribe to watch premium videos");
                        else {
                            Intent subscription = new Intent(activity, SubscriptionActivity.class);
                            subscription.putExtra("title", activity.getString(R.string.subscription_details));
                            subscription.putExtra("fromDetail", true);
                            activity.startActivityForResult(subscription, 203);
                        }
                    } else {
                        Intent login = new Intent(activity, LoginActivity.class);
                        login.putExtra("fromDetail", true);
                        activity.startActivityForResult(login, 222);
                    }
                } else if (video.getIsPremium() == 1 && Constants.PLAY_RESTRICTION == 1) {
                    holder.mVideoView.stopPlayback();
                    holder.mVideoView.setVisibility(View.GONE);
                    final Dialog dialog = new Dialog(activity, R.style.ViewCountDialogTheme);
                    dialog.setContentView(R.layout.invalid_plan);
                    dialog.setCancelable(false);

                    TextView btnText = dialog.findViewById(R.id.btn_tv);
                    TextView labelCancel = dialog.findViewById(R.id.cancel);

                    btnText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent subscription = new Intent(activity, SubscriptionActivity.class);

                            subscription.putExtra("title", activity.getString(R.string.subscription_details));

                            activity.startActivity(subscription);
                            dialog.dismiss();
                        }
                    });

                    labelCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            activity.finish();
                        }
                    });
                    dialog.show();
                } else {

                    // A receiver is built on every bind, but it is registered only when the row is
                    // queued or when a download starts.
                    receiver = new MyBroadRequestReceiver(holder, video.getId());
                    final HomePageData boundVideo = video;

                    // These are point-in-time reads for the current user. The save click handler
                    // reads the tapped short's own state again.
                    loadDownloadState(video.getId());
                    // Both lists are read synchronously on the calling thread; they reflect the
                    // moment of this bind and are not refreshed when the save icon is tapped.
                    downloadQueueList = AppDatabase.getAppDatabase(activity).videoDao().loadQueuedCount(AppController.getIntegerPreferences("user_id", 0));
                    videoList = AppDatabase.getAppDatabase(activity).videoDao().getAll();
                    Log.i("DownloadQueues", "DownloadQueues" + downloadQueueList.size());

                    // The stored row comes from loadVideo for this same video, so a match shows
                    // its saved progress, e.g. a stored 40 draws the donut at 40 with the text
                    // "40%" and hides the save button.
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

                    holder.linear_layout.setVisibility(View.VISIBLE);
                    holder.videoContainer.setVisibility(View.GONE);
                    holder.image.setVisibility(View.GONE);
                    holder.mVideoView.setVisibility(View.VISIBLE);
                    holder.title.setText(video.getTitle());
                    holder.youtube_title.setVisibility(View.GONE);
                    holder.description.setText(video.getDescription());

                    holder.seek_bar.setVisibility(View.VISIBLE);

                    // The seek bar only displays progress; it is disabled so the user cannot drag
                    // it to seek.
                    holder.seek_bar.setEnabled(false);

                    holder.icon_ll.setVisibility(View.VISIBLE);


                    final int[] boundFavourite = {boundVideo.getIsFavourite()};
                    holder.favourite.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // boundFavourite holds this row's status, taken at bind time. It flips
                            // immediately, without waiting for the request's outcome.
                            if (boundFavourite[0] == 0) {
                                favouritePresenter.addToFavouriteApiRequest(activity, boundVideo.getId());
                                boundFavourite[0] = 1;
                            } else {
                                favouritePresenter.removeFromFavouriteApiRequest(activity, boundVideo.getId());
                                boundFavourite[0] = 0;
                            }
                        }
                    });


                    // The switch writes the global Constants.AUTO_PLAY_SHORTS, so it changes the
                    // completion behaviour of every row, not just this one; calling setChecked
                    // with the value it already has does not fire the listener again, because
                    // CompoundButton notifies only on a change.
                    holder.autoPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (!isChecked) {
                                holder.autoPlay.setChecked(false);
                                Constants.AUTO_PLAY_SHORTS = false;
                            } else {
                                holder.autoPlay.setChecked(true);
                                Constants.AUTO_PLAY_SHORTS = true;
                            }
                        }
                    });


                    // The playlist dialog receives the progress dialog and the video id as a
                    // string; the progress dialog is shown over it without dimming while the
                    // dialog loads.
                    holder.playlist.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoadingProgressDialog progressDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, false);
                            DialogPlayList dialogPlayList = new DialogPlayList(activity, activity, String.valueOf(boundVideo.getId()), progressDialog, "video");
                            progressDialog.setDimDialog(false);

                            dialogPlayList.show();
                            progressDialog.showProgress();
                        }
                    });

                    // Checks run in a fixed order: already downloaded, more than one queued, 50 or
                    // more stored rows, this video queued, and only then a new download; e.g. with
                    // two queued rows the queue-full message appears even if the video itself is
                    // new.
                    holder.saveIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadDownloadState(boundVideo.getId());
                            isVideoDownloaded = completedVideo != null;
                            if (isVideoDownloaded) {
                                Logger.showShortMessage(activity, activity.getString(R.string.download_toast));
                            }else if (downloadQueueList.size() > 1) {
                                Logger.showShortMessage(activity, activity.getString(R.string.queue_full));

                            }else if (videoList.size() >= 50){
                                Logger.showLongMessage(activity,activity.getString(R.string.download_video_limit));
                            }
                            else if (videoQueued != null) {
                                Logger.showShortMessage(activity, activity.getString(R.string.download_video_failed));
                            }  else {
                                startVideoDownload(holder, boundVideo);
                            }

                        }
                    });
                    // Reports a watch for each native bind; the host fragment must be a
                    // MainShortFragment or a MainShortPlaylistFragment, as any other type fails
                    // the cast in the else branch.
                    if (fragmentManager.getSupportFragment() instanceof MainShortFragment) {
                        ((MainShortFragment) fragmentManager.getSupportFragment()).setVideoWatchCount(String.valueOf(video.getId()));
                    } else
                        ((MainShortPlaylistFragment) fragmentManager.getSupportFragment()).setVideoWatchCount(String.valueOf(video.getId()));
                    // Tapping the video shows the play/pause button for 2000 ms; its click
                    // listener is set again on each tap and toggles playback and the icon based on
                    // isPlaying.
                    holder.mVideoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder.play_pause.setVisibility(View.VISIBLE);

                            holder.play_pause.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (holder.mVideoView.isPlaying()) {
                                        holder.mVideoView.pause();
                                        holder.play_pause.setImageDrawable(activity.getDrawable(com.google.android.exoplayer2.ui.R.drawable.exo_controls_play));
                                    } else {
                                        holder.mVideoView.start();
                                        holder.play_pause.setImageDrawable(activity.getDrawable(com.google.android.exoplayer2.ui.R.drawable.exo_controls_pause));
                                    }
                                }
                            });

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder.play_pause.setVisibility(View.GONE);
                                }
                            }, 2000);

                        }
                    });

                    // Once prepared, playback starts automatically, the button shows the current
                    // state for 2000 ms, and the seek bar maximum is set to the duration in
                    // milliseconds, the same unit the updater reads from getCurrentPosition.
                    holder.mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            holder.mProgressBar.setVisibility(View.GONE);
                            mediaPlayer.start();
                            holder.play_pause.setVisibility(View.VISIBLE);

                            if (holder.mVideoView.isPlaying()) {
                                holder.play_pause.setImageDrawable(activity.getDrawable(com.google.android.exoplayer2.ui.R.drawable.exo_controls_pause));
                            } else {
                                holder.play_pause.setImageDrawable(activity.getDrawable(com.google.android.exoplayer2.ui.R.drawable.exo_controls_play));
                            }

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder.play_pause.setVisibility(View.GONE);
                                }
                            }, 2000);

                            holder.seek_bar.setMax(holder.mVideoView.getDuration());
                        }
                    });


                    // The runnable reposts itself on mHandler every 1000 ms until the activity is
                    // destroyed. Each bind of a non-embedded, playable item replaces the previous
                    // loop for its holder.
                    Runnable previousUpdater = seekBarUpdaters.remove(holder);
                    if (previousUpdater != null) {
                        mHandler.removeCallbacks(previousUpdater);
                    }
                    Runnable seekBarUpdater = new Runnable() {
                        @Override
                        public void run() {
                            if (activity.isDestroyed()) {
                                return;
                            }
                            if (holder.mVideoView != null) {
                                holder.seek_bar.setProgress(holder.mVideoView.getCurrentPosition());

                            }
                            mHandler.postDelayed(this, 1000);
                        }
                    };
                    seekBarUpdaters.put(holder, seekBarUpdater);
                    // Bind runs on the UI thread, so runOnUiThread executes the first update
                    // immediately and the loop then continues through mHandler.
                    activity.runOnUiThread(seekBarUpdater);
                    // With auto play on, completion hands control to the screen's listener; with
                    // it off, the video restarts from the beginning, and the first item also shows
                    // a swipe-up hint.
                    holder.mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (Constants.AUTO_PLAY_SHORTS) {
                                // Automatically load the next video
                                Log.d("check_short", "onCompletion: current position " + holder.getPosition());
                                Log.d("check_short", "onCompletion: current position " + holder.getBindingAdapterPosition());

                                if (videoCompletionListener != null) {
                                    videoCompletionListener.onVideoCompleted();
                                }
                            } else {
                                // Loop the current video
                                if (holder.getPosition() == 0) {
                                    holder.swipe_ll.setVisibility(View.VISIBLE);
                                    final Animation animationUpDown = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.up_down);
                                    animationUpDown.setRepeatMode(Animation.RESTART);
                                    animationUpDown.setRepeatCount(Animation.INFINITE);
                                    animationUpDown.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {
                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            animationUpDown.reset();
                                            holder.swipe_up_iv.startAnimation(animationUpDown);
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {
                                        }
                                    });
                                    holder.swipe_up_iv.startAnimation(animationUpDown);

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            holder.swipe_up_iv.clearAnimation();
                                            holder.swipe_ll.setVisibility(View.GONE);
                                        }
                                    }, 4000);
                                }

                                // The progress is reset before restarting so the seek bar does not
                                // stay at its maximum until the next update tick.
                                holder.seek_bar.setProgress(0);
                                mp.start(); // Starts playing the video from the beginning
                            }
                        }
                    });


                }

            } else {
                // Embedded rows hide sharing and the user id; their player setup happens when the
                // row attaches.
                holder.share_layout.setVisibility(View.GONE);
                holder.user_rl.setVisibility(View.INVISIBLE);
                holder.userIdText.setVisibility(View.INVISIBLE);

            }

            // Sets the toggle from the item at bind time for native and embedded rows alike; this
            // does not fire the favourite OnClickListener, which reacts only to clicks.
            if (video.getIsFavourite() == 0) {
                holder.favourite.setChecked(false);
            } else {
                holder.favourite.setChecked(true);
            }
        }

        // If the current video is the last one and there are more videos to load, invoke the LoadMoreListener
        if (position >= videos.size() - 1 && videos.size() < totalDataCount) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Sets the server total that decides whether binding the last item requests more data.
     */
    public void setTotalCount(int totalDataCount) {
        this.totalDataCount = totalDataCount;
    }

    /**
     * Sets the holder later returned by getCurrentViewHolder; onBindViewHolder calls this on every
     * bind.
     */
    public void setCurrentViewHolder(ShortVideoViewHolder holder) {
        this.currentViewHolder = holder;
    }

    public ShortVideoViewHolder getCurrentViewHolder() {
        return currentViewHolder;
    }

    private boolean isTaskRunning = false;
    /**
     * A single thread, so submitted fetch starts are handed to AsyncTask in the order their binds
     * posted them.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor(); // To manage task execution
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Concurrent because tasks remove their own entries from the background thread as well as from
     * the main thread.
     */
    private final ConcurrentHashMap<String, FetchVariantUrlsTask> taskMap = new ConcurrentHashMap<>();

    /**
     * Embedded items repeat the premium gate here, except that the PLAY_RESTRICTION case opens the
     * subscription screen directly instead of a dialog; allowed embedded items swap the VideoView
     * for the container and let the item's binder prepare and bind the player.
     */
    @Override
    public void onViewAttachedToWindow(final ShortVideoViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        final HomePageData video = videos.get(position);
        if (video.getIsEmbed() == 1) {
            holder.user_rl.setVisibility(View.INVISIBLE);
            holder.userIdText.setVisibility(View.INVISIBLE);
            if (video.getIsPremium() == 1 && AppController.getIntegerPreferences("is_subscribed", 0) == 0) {
                if (AppController.getBooleanPreference("logged_in", false)) {
                    if (!Utils.checkNetConnection(activity))
                        Logger.showLongMessage(activity, "please subscribe to watch premium videos");
                    else {
                        Intent subscription = new Intent(activity, SubscriptionActivity.class);
                        subscription.putExtra("title", activity.getString(R.string.subscription_details));
                        subscription.putExtra("fromDetail", true);
                        activity.startActivityForResult(subscription, 203);
                    }
                } else {
                    Intent login = new Intent(activity, LoginActivity.class);
                    login.putExtra("fromDetail", true);
                    activity.startActivityForResult(login, 222);
                }
            } else if (video.getIsPremium() == 1 && Constants.PLAY_RESTRICTION == 1) {
                holder.mVideoView.stopPlayback();
                holder.mVideoView.setVisibility(View.GONE);
                Intent subscription = new Intent(activity, SubscriptionActivity.class);

                subscription.putExtra("title", activity.getString(R.string.subscription_details));
                subscription.putExtra("fromDetail", true);
                activity.startActivityForResult(subscription, 203);
            } else {

                holder.mVideoView.setVisibility(View.GONE);
                holder.linear_layout.setVisibility(View.GONE);
                holder.videoContainer.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.VISIBLE);
                holder.youtube_title.setVisibility(View.VISIBLE);
                holder.youtube_title.setText(video.getTitle());
                holder.seek_bar.setVisibility(View.GONE);

                video.binder.prepare();
                video.binder.bind(holder, fragmentManager);
            }
        } else {
            // Native rows register the adapter with the download tracker while attached, so
            // tracker callbacks reach it only while such a row is on screen.
            downloadTracker.addListener(this);
        }
    }

    /**
     * Mirrors attach: embedded rows have their binder unbound, and native rows remove the adapter
     * from the tracker's listeners.
     */
    @Override
    public void onViewDetachedFromWindow(final ShortVideoViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int position = holder.getPosition();
        final HomePageData video = videos.get(position);
        if (video.getIsEmbed() == 1) {
            video.binder.unBind(holder, fragmentManager);
        } else {
            downloadTracker.removeListener(this);
        }
    }

    /**
     * Reads the list directly, so setVideos must have been called before the RecyclerView asks for
     * a count.
     */
    @Override
    public int getItemCount() {
        return videos.size();
    }


    /**
     * Shows the row's spinner and asks the tracker to download the item's HLS playlist under its
     * title; setStatusListenerHolder lets the tracker call back with this holder and video when
     * the download starts or is cancelled.
     */
    public void startVideoDownload(ShortVideoViewHolder holder, HomePageData video) {
        if (!downloadClicked) {
            downloadClicked = true;
            holder.progressBarDownload.setVisibility(View.VISIBLE);
            downloadTracker.startDownload(activity, video.getTitle(), Uri.parse(video.getHlsPlaylistUrl()), "");
            downloadTracker.setStatusListenerHolder(this, holder, video);
        }
    }

    @Override
    public void onDownloadsChanged() {
    }

    /**
     * Clears the pending-click guard, then stores a row for the current user marked as queued, not
     * interrupted, non-premium and a short (1), which later binds read to restore the indicator.
     */
    @Override
    public void onDownloadStartedHolder(ShortVideoViewHolder holder, HomePageData video) {
        downloadClicked = false;
        holder.progressBarDownload.setVisibility(View.GONE);
        DownloadVideo downloadVideo = new DownloadVideo();
        downloadVideo.setVideoId(video.getId());
        downloadVideo.setUserId(AppController.getIntegerPreferences("user_id", 0));
        downloadVideo.setVideoUrl(video.getHlsPlaylistUrl());
        downloadVideo.setPosterImage(video.getPosterImage());
        downloadVideo.setThumbImage(video.getThumbnailImage());
        downloadVideo.setVideoDesc(video.getDescription());
        downloadVideo.setVideoStarring("");
        downloadVideo.setVideoTitle(video.getTitle());
        downloadVideo.setPremium(0);
        downloadVideo.setVideoQueued(true);
        downloadVideo.setInterrupted(false);
        downloadVideo.setShortVideo(1);
        AppDatabase.getAppDatabase(activity).videoDao().insertAll(downloadVideo);
        // The receiver is registered only if the last bind found no in-progress record for the
        // bound item. It follows the holder and video of this download.
        if (this.downloadVideo == null) {
            receiver = new MyBroadRequestReceiver(holder, video.getId());
            setDownloadReceiver();
        }
    }

    /**
     * Clears the guard so the save icon can start a download again, and hides the spinner.
     */
    @Override
    public void onDownloadCancelledHolder(ShortVideoViewHolder holder) {
        downloadClicked = false;
        holder.progressBarDownload.setVisibility(View.GONE);
    }

    /**
     * Opens login for a result with Constants.MAIN_REQUEST_CODE.
     */
    public void redirectToLogin() {
        Intent login = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(login, Constants.MAIN_REQUEST_CODE);
    }

    /**
     * Maps video id to its registered receiver so setDownloadReceiver can replace an older one and
     * releaseDownloadReceivers can unregister all of them.
     */
    private final Map<Integer, MyBroadRequestReceiver> registeredReceivers = new HashMap<>();

    /**
     * The same receiver instance gets all three actions. RECEIVER_NOT_EXPORTED limits delivery to
     * broadcasts sent from inside this app. A receiver registered earlier for the same video is
     * unregistered first, so each video has one.
     */
    private void setDownloadReceiver() {
        MyBroadRequestReceiver previous = registeredReceivers.put(receiver.videoId, receiver);
        if (previous != null) {
            activity.unregisterReceiver(previous);
        }
        IntentFilter intentFilter = new IntentFilter("progress_update");
        activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        IntentFilter intentFilterComplete = new IntentFilter("download_complete");
        activity.registerReceiver(receiver, intentFilterComplete, Context.RECEIVER_NOT_EXPORTED);
        IntentFilter intentFilterIncomplete = new IntentFilter("download_incomplete");
        activity.registerReceiver(receiver, intentFilterIncomplete, Context.RECEIVER_NOT_EXPORTED);
    }

    /** Unregisters the download receivers; the screen calls this when its view is destroyed. */
    public void releaseDownloadReceivers() {
        for (MyBroadRequestReceiver registered : registeredReceivers.values()) {
            activity.unregisterReceiver(registered);
        }
        registeredReceivers.clear();
    }

    /**
     * Queued row for the last video checked, written by loadDownloadState and by every broadcast
     * the receiver handles; bind and the save click read it.
     */
    DownloadVideo videoQueued;

    /**
     * Always shows the donut; while online it reads the float "progress" extra, truncates it and
     * saves it to the current user's downloading row, and at 100 or more it hides the donut and
     * restores the save button.
     */
    private void updateProgressStatus(Intent intent, ShortVideoViewHolder holder) {
        holder.progressLayout.setVisibility(View.VISIBLE);
        holder.donutProgress.setVisibility(View.VISIBLE);
        holder.saveLayout.setVisibility(View.GONE);
        if (Utils.checkNetConnection(activity)) {
            this.progressStatusUpload = intent.getFloatExtra("progress", 0);
            progressInt = (int) progressStatusUpload;
            DownloadVideo downloadVideo = AppDatabase.getAppDatabase(activity).videoDao().checkVideoDownloading(AppController.getIntegerPreferences("user_id", 0));
            if (downloadVideo != null) {
                AppDatabase.getAppDatabase(activity).videoDao().updateDownloadProgress(downloadVideo.getVideoId(), AppController.getIntegerPreferences("user_id", 0), progressInt);
            }
        }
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
     * Shows the completed state: the donut hidden, the save button visible with the downloaded
     * icon, and the broadcast's message as a toast; the shared progress is reset for the next
     * download.
     */
    private void updateDownloadCompleteStatus(Context context, String message, ShortVideoViewHolder holder) {
        holder.donutProgress.setProgress(100);
        holder.saveLayout.setVisibility(View.VISIBLE);
        holder.progressBarDownload.setVisibility(View.GONE);
        holder.saveIcon.setImageDrawable(context.getDrawable(R.drawable.offline_videos_downloaded));
        Logger.showShortMessage(activity, message);
        holder.donutProgress.setVisibility(View.GONE);
        holder.progressLayout.setVisibility(View.GONE);
        isVideoDownloaded = true;
        progressStatusUpload = 0;
    }

    /**
     * Restores the save button after a failed download so the user can try again.
     */
    public void updateFailedStatus(ShortVideoViewHolder holder) {
        holder.saveLayout.setVisibility(View.VISIBLE);
        holder.progressBarDownload.setVisibility(View.GONE);
    }

    /**
     * Classifies a stream by its metadata size: 1280x720 or larger is "HD", 854x480 is "SD", and
     * 640x360 is "Unknown"; missing metadata makes parseInt throw, which also yields "Unknown",
     * and the retriever is released in every case.
     */
    public static String getVideoQuality(String videoUrl) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl, new HashMap<>());
            String widthText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            Log.d("quality", "getVideoQuality: " + widthText);
            Log.d("quality", "getVideoQuality: " + heightText);
            int width = Integer.parseInt(widthText);
            int height = Integer.parseInt(heightText);
            Log.d("quality", "getVideoQuality: width" + width);
            Log.d("quality", "getVideoQuality: height" + height);
            if (width >= 1280 && height >= 720) {
                return "HD";
            }
            if (width >= 640 && height >= 480) {
                return "SD";
            }
            return "Unknown";
        } catch (Exception e) {
            e.printStackTrace();
            return "Unknown";
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tied to one holder and one video id; each broadcast rereads the database instead of trusting
     * the intent, so the row reflects stored state.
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
            DownloadVideo downloadVideo = AppDatabase.getAppDatabase(activity).videoDao().checkVideoDownloading(AppController.getIntegerPreferences("user_id", 0));
            videoQueued = AppDatabase.getAppDatabase(activity).videoDao().loadQueuedVideo(videoId, AppController.getIntegerPreferences("user_id", 0));
            completedVideo = AppDatabase.getAppDatabase(activity).videoDao().loadDownloadedVideo(videoId, AppController.getIntegerPreferences("user_id", 0));
            // Acts only when the user's active download is this video or this video has completed;
            // a broadcast for another download merely resets a queued row's save button.
            if ((downloadVideo != null && downloadVideo.getVideoId() == videoId) || completedVideo != null) {
                if (intent.getAction().equalsIgnoreCase("progress_update")) {
                    updateProgressStatus(intent, holder);
                } else if (intent.getAction().equalsIgnoreCase("download_complete")) {
                    String message = intent.getStringExtra("message");
                    updateDownloadCompleteStatus(context, message, holder);
                } else if (intent.getAction().equalsIgnoreCase("download_incomplete")) {
                    String message = intent.getStringExtra("message");
                    holder.donutProgress.setVisibility(View.GONE);
                    holder.donutProgress.setProgress(0);
                    Logger.showShortMessage(activity, message);
                    progressStatusUpload = 0;
                    updateFailedStatus(holder);
                }
            } else if (videoQueued != null) {
                holder.saveLayout.setVisibility(View.VISIBLE);
                holder.progressBarDownload.setVisibility(View.GONE);
            }
        }
    }

    // Callback interface
    public interface VariantUrlsCallback {
        void onVariantUrlsLoaded(List<String> variantUrls);

    }

    @Override
    public void addToFavouriteApi(Activity activity, int favouriteId) {
        // Not required
    }

    @Override
    public void removeFromFavouriteApi(Activity activity, int favouriteId) {
        // Not required
    }

    /**
     * Called from a row's completion handler while auto play is on.
     */
    public interface OnVideoCompletionListener {
        void onVideoCompleted();
    }


    /**
     * Builds a long dynamic link carrying the Android package, iOS bundle and store id from
     * resources and social preview tags, then asks Firebase to shorten it; a failed request or a
     * null short link shares nothing.
     */
    private static void buildAudioDeepLink(Uri deeplink, final Activity activity, String mediaImage, String mTitle, String mDescription) {
        String domain = activity.getString(R.string.dynamic_links_domain);

        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(deeplink)
                .setDynamicLinkDomain(domain)
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.dallevan")
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder(activity.getString(R.string.ios_bundle))
                                .setAppStoreId(activity.getString(R.string.ios_store_id))
                                .build())
                .setSocialMetaTagParameters(
                        new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle(mTitle)
                                .setImageUrl(Uri.parse(mediaImage))
                                .setDescription(mDescription)
                                .build())
                .buildDynamicLink();

        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(dynamicLink.getUri())
                .buildShortDynamicLink()
                .addOnCompleteListener(activity, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            shortLink = task.getResult().getShortLink();

                            if (shortLink != null) {
                                Utils.shareIntent(shortLink.toString(), mTitle, activity);
                            }

                        }
                    }
                });
    }


    /**
     * Holds the holder through a WeakReference so a pending fetch does not keep a recycled or
     * destroyed row alive, and remembers the bind position for a staleness check.
     */
    private class FetchVariantUrlsTask extends AsyncTask<String, Void, List<String>> {
        private final WeakReference<ShortVideoViewHolder> holderReference;
        private final String url;
        private final int position;
        private String selectedVariant;

        // Constructor
        FetchVariantUrlsTask(ShortVideoViewHolder holder, String url, int position) {
            this.holderReference = new WeakReference<>(holder);
            this.url = url;
            this.position = position;
            Log.d("check_short", "FetchVariantUrlsTask: Constructor " + url);

        }

        @Override
        protected List<String> doInBackground(String... urls) {
            // Cancellation is checked once before the request; after that the fetch and quality
            // selection run to the end.
            if (isCancelled()) {
                Log.d("check_short", "doInBackground: canceled");
                taskMap.remove(url);
                return null;

            }
            Log.d("check_short", "doInBackground: url " + url);
            List<String> variants = new ArrayList<>();
            try {
                // An IOException leaves the list empty, which later makes the task fall back to
                // the playlist URL.
                variants = extractVariantUrls(urls[0]); // Extracting variant URLs
                for (int i = 0; i < variants.size(); i++) {
                    Log.d("check_short", "doInBackground: " + variants.get(i).toString());

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The variant is chosen here because automatic selection may measure the network.
            if (!variants.isEmpty()) {
                String desiredQuality = AppController.getStringPreference(Constants.SELECTED_QUALITY, "Auto");
                selectedVariant = selectVideoQualityBasedOnNetwork(context, variants, desiredQuality);
            }
            return variants;
        }

        @Override
        protected void onPostExecute(List<String> variants) {
            if (isCancelled()) {
                taskMap.remove(url);
                Log.d("check_short", "onPostExecute: canceled");
                return;

            }
            Log.d("check_short", "onPostExecute: " + variants);
            ShortVideoViewHolder holder = holderReference.get();
            // A recycled holder now showing another position must not receive this URL, so the
            // result is dropped.
            if (holder == null || holder.getPosition() != position) {
                // Holder or position has changed, do not update
                Log.d("check_short", "onPostExecute: holder is invalid or position has changed");
                return;
            }
            String urlToPass;
            if (variants == null || variants.isEmpty()) {
                urlToPass = url;
            } else {
                urlToPass = selectedVariant;
            }

            String baseUrl = url;
            String finalUrl = baseUrl.substring(0, baseUrl.lastIndexOf('/') + 1) + urlToPass;

            Uri uri = Uri.parse(finalUrl);
            // These headers are passed to the VideoView with the URI so the media player sends
            // them with its requests.
            Map<String, String> requestHeader = new HashMap<>();
            requestHeader.put("Referer", "https://media.example/");
            requestHeader.put("Title", Util.bytesToHex(Util.getEncryptData("vplayed/")));
            requestHeader.put("headers", "User-Agent: Mozilla/5.0 (Linux; Android 7.0; SM-G892A Build/NRD90M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/60.0.3112.107 Mobile Safari/537.36\r\n");
            if (holder != null) {
                Log.d("check_short", "onPostExecute " + holder.getPosition());
                Log.d("check_short", "onPostExecute: variants are not null " + uri);

                holder.mVideoView.setVideoURI(uri, requestHeader);

            }
            // The finished task frees its URL slot so a later bind starts a fresh fetch.
            taskMap.remove(url);
            isTaskRunning = false;
            Log.d("check_short", "onBindViewHolder:isTaskRunning final " + isTaskRunning);

        }


    }

    /**
     * Performs a blocking GET, so it is called from doInBackground; only an HTTP 200 response is
     * read, and any other status returns an empty list.
     */
    public List<String> extractVariantUrls(String videoUrl) throws IOException {
        List<String> variantUrls = new ArrayList<>();

        // Create an HttpURLConnection object
        URL url = new URL(videoUrl);
        HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        urlConnection.setRequestMethod("GET");

        // Check for successful response
        int responseCode = urlConnection.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK) {
            // Read the response using a BufferedReader
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Each stream tag is followed by the variant's URI, e.g. a tag line followed
                    // by "480p.m3u8" adds "480p.m3u8".
                    if (line.startsWith("#EXT-X-STREAM-INF")) {
                        // The next line is the variant URL
                        String variantUrl = reader.readLine();
                        variantUrls.add(variantUrl);
                    }
                }
            }
        }

        return variantUrls;
    }


    /**
     * The method requires a non-empty list, because of get(0). The fixed index below, 1, assumes
     * the playlist lists variants in a known order, and a single variant is used as is; "720" or "1080"
     * with neither a "720p.m3u8" nor a "480p.m3u8" line takes the last variant.
     */
    private String selectVideoQualityBasedOnNetwork(Context context, List<String> variants, String desiredQuality) {
        String variant = variants.get(0);

        if ("Auto".equalsIgnoreCase(desiredQuality)) {
            variant = selectVideoQualityAutomatically(context, variants);
        } else {


            // Exact matches apply only when the preference equals a variant line; numeric
            // preferences such as "720" never match a line like "720p.m3u8" and fall to the
            // branches below.
            if (variants.contains(desiredQuality)) {

                variant = variants.get(variants.indexOf(desiredQuality));
            } else if ("1080".equals(desiredQuality) || "720".equals(desiredQuality)) {
                if (variants.contains("720p.m3u8"))
                    variant = variants.get(variants.indexOf("720p.m3u8"));
                else if (variants.contains("480p.m3u8"))
                    variant = variants.get(variants.indexOf("480p.m3u8"));
                else variant = variants.get(variants.size() - 1);
            } else if ("540".equals(desiredQuality) || "480".equals(desiredQuality)) {

                // For "540" or "480" without a "480p.m3u8" line: with three variants index 1 is
                // taken, with one variant index 0.
                if (variants.contains("480p.m3u8"))
                    variant = variants.get(variants.indexOf("480p.m3u8"));
                else
                    variant = variants.get(Math.min(1, variants.size() - 1));

            } else if ("360".equals(desiredQuality)) {
                variant = variants.get(Math.min(1, variants.size() - 1));
            } else
                variant = variants.get(0);
        }
        return variant;
    }

    /**
     * Starts from the first variant and keeps it when there is no active network or when the
     * network is neither Wi-Fi nor mobile; otherwise it picks by measured Wi-Fi speed or by
     * estimated mobile bandwidth.
     */
    private String selectVideoQualityAutomatically(Context context, List<String> variants) {
        String variant = variants.get(0);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            int networkType = activeNetwork.getType();


            switch (networkType) {
                case ConnectivityManager.TYPE_WIFI:
                    // If connected to Wi-Fi, determine quality based on Wi-Fi speed
                    double wifiSpeedMbps = getWifiDownloadSpeed();
                    // Thresholds are 5 and 1 Mbps; a failed measurement returns -1 and lands in
                    // the lowest tier, which prefers "140p.m3u8" and otherwise the last variant.
                    if (wifiSpeedMbps >= 5) {
                        if (variants.contains("720p.m3u8")) {

                            variant = variants.get(variants.indexOf("720p.m3u8"));
                        } else if (variants.contains("480p.m3u8")) {
                            variant = variants.get(variants.indexOf("480p.m3u8"));

                        } else if (!variants.isEmpty()) {
                            variant = variants.get(variants.size() - 1);
                        }
                    } else if (wifiSpeedMbps >= 1) {
                        if (variants.contains("480p.m3u8")) {
                            variant = variants.get(variants.indexOf("480p.m3u8"));

                        } else if (!variants.isEmpty()) {
                            variant = variants.get(variants.size() - 1);
                        }

                    } else {
                        if (variants.contains("140p.m3u8")) {
                            variant = variants.get(variants.indexOf("140p.m3u8"));


                        } else if (!variants.isEmpty()) {
                            variant = variants.get(variants.size() - 1);
                        }
                    }
                    break;


                case ConnectivityManager.TYPE_MOBILE:
                    // For mobile data, use bandwidth-based quality selection
                    int bandwidthKbps = getBandwidth(activeNetwork.getSubtype());
                    // Bandwidth comes from the subtype table, e.g. LTE (10000) picks "480p.m3u8",
                    // EVDO_0 (1000) picks "360p.m3u8", and UMTS (400) falls to "140p.m3u8" or the
                    // last variant.
                    if (bandwidthKbps >= 2000) {
                        if (variants.contains("480p.m3u8")) {
                            variant = variants.get(variants.indexOf("480p.m3u8"));


                        } else if (!variants.isEmpty()) {
                            variant = variants.get(variants.size() - 1);
                        }
                    } else if (bandwidthKbps >= 1000) {
                        if (variants.contains("360p.m3u8")) {
                            variant = variants.get(variants.indexOf("360p.m3u8"));


                        } else if (!variants.isEmpty()) {
                            variant = variants.get(variants.size() - 1);
                        }
                    } else {
                        if (variants.contains("140p.m3u8")) {
                            variant = variants.get(variants.indexOf("140p.m3u8"));


                        } else if (!variants.isEmpty()) {
                            variant = variants.get(variants.size() - 1);
                        }
                    }
                    break;

                default:
                    break;
            }
        }

        return variant;
    }

    // Helper method to measure actual download speed on Wi-Fi
    private double getWifiDownloadSpeed() {
        double speedMbps = -1;

        try {
            URL url = new URL("https://example.com/small_file.mp4");
            HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.connect();

            long startTime = System.currentTimeMillis();
            InputStream input = httpURLConnection.getInputStream();
            byte[] buffer = new byte[4096];
            int bytesRead;
            long totalBytesRead = 0;
            long elapsedMillis = 0;

            while ((bytesRead = input.read(buffer)) != -1) {
                totalBytesRead += bytesRead;
                elapsedMillis = System.currentTimeMillis() - startTime;

                if (elapsedMillis >= 1000) { // Limit measurement time to 1 second
                    break;
                }
            }

            // Calculate download speed in Mbps
            double speedBytesPerMillis = totalBytesRead / (double) elapsedMillis;
            // Multiplying by 8 turns bytes into bits, dividing by 1024 * 1024 gives megabits, and
            // multiplying by 1000 turns per millisecond into per second.
            speedMbps = (speedBytesPerMillis * 8) / (1024 * 1024) * 1000;

            httpURLConnection.disconnect();
            input.close();

        } catch (Exception e) {
            e.printStackTrace();
            speedMbps = -1;
        }

        return speedMbps;
    }

    // Helper to get approximate bandwidth based on the mobile network subtype
    private int getBandwidth(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return 50;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return 100;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return 400;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return 14;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return 1000;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return 2000;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return 100;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return 2000;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return 700;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 10000;
            default:
                return 0;
        }
    }

    /**
     * Reads the current user's stored, queued and completed download rows of the video into the
     * adapter fields.
     */
    private void loadDownloadState(int videoId) {
        int userId = AppController.getIntegerPreferences("user_id", 0);
        downloadVideo = AppDatabase.getAppDatabase(activity).videoDao().loadVideo(videoId, userId);
        videoQueued = AppDatabase.getAppDatabase(activity).videoDao().loadQueuedVideo(videoId, userId);
        completedVideo = AppDatabase.getAppDatabase(activity).videoDao().loadDownloadedVideo(videoId, userId);
    }
}
