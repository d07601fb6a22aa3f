/*
 * Shows a list of short videos as full-width cards and opens the shorts player when a card is
 * tapped. Each bind and each overflow-menu tap reads the current user's download records from the
 * local database into adapter-wide fields, and the popup menu uses those fields to decide whether
 * to start a download. A download goes through DownloadTracker, which calls back
 * onDownloadStarted. That callback inserts a queued DownloadVideo row and may register a
 * MyBroadRequestReceiver for the progress, completion and failure broadcasts. Receivers are kept
 * per video id until releaseDownloadReceivers unregisters them, so the owning screen must call it
 * before it goes away.
 */
package com.dallevan.shorts.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.DownloadTracker;
import com.alsavio.audioplayer.MusicService;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.home.presenter.PaginationViewHolder;
import com.dallevan.interfaces.FavouriteVideo;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadVideo;
import com.dallevan.model.HomePageData;
import com.dallevan.playlistdetailpage.presenter.PlaylistDetailAdapter;
import com.dallevan.shorts.view.MainActivityShots;
import com.dallevan.views.LoadingProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists short videos, one full-width card per row, with a loader row at the end while paging. It
 * also starts downloads from the overflow menu and listens for download progress. Row state read
 * by the menu lives in adapter-wide fields, which are reloaded for a row when its menu is
 * opened.
 */
public class ShortsVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DownloadTracker.Listener, DownloadTracker.OfflineDownload {
    /**
     * onCreateViewHolder inflates the pagination layout only for LOADER_VIEW; BINDING_VIEW,
     * PLAYLIST_VIEW and TILES_VIEW all get the card layout.
     */
    private static final int LOADER_VIEW = 1;
    private static final int PLAYLIST_VIEW = 3;
    private static final int BINDING_VIEW = 2;
    private static final int TILES_VIEW = 4;
    /**
     * Ids of videos whose favourite state is waiting to be applied. 0 means nothing is pending,
     * and onBindViewHolder resets the value to 0 after applying it to the matching row.
     */
    int addFavouriteDetailsHome = 0;
    int removeFavouriteStatusHome = 0;
    DownloadTracker downloadTracker;
    FavouriteVideo favouriteVideo;
    private Activity activity;
    private String categoryType;
    private List<HomePageData> homeVideoList;
    /**
     * When true, the last position is drawn as the loader row instead of a card; see
     * getItemViewType.
     */
    private boolean loading;
    /**
     * Progress bar of the most recently bound loader row, kept so setLoading(false) can hide it.
     */
    private ProgressBar progressBar;
    /**
     * Download progress truncated toward zero, for example 42.7f becomes 42, before it is written
     * to the database.
     */
    private int progressInt;
    private float progressStatusUpload;
    /**
     * The last bound row, or the video passed to startVideoDownload. onDownloadStarted builds its
     * database record from whichever set it last.
     */
    private HomePageData video;
    /**
     * Prevents a second startDownload call before DownloadTracker reports started or cancelled;
     * both callbacks set it back to false.
     */
    private boolean downloadClicked = false;
    /**
     * Stored record for the video last passed to loadDownloadState, or null. onDownloadStarted
     * registers a new receiver only when this is null.
     */
    private DownloadVideo downloadVideo;
    /**
     * Queued and completed records for one video. loadDownloadState sets both, and any receiver's
     * onReceive overwrites both for its own video.
     */
    DownloadVideo videoQueued;
    DownloadVideo completedVideo;
    /**
     * Refreshed on every card bind. The menu's download checks read their sizes.
     */
    List<DownloadVideo> downloadQueueList;
    List<DownloadVideo> videoList;
    MyBroadRequestReceiver receiver;
    /**
     * Chooses between the two popup string arrays and stops a repeat download of a finished video.
     */
    boolean isVideoDownloaded = false;
    /**
     * homeVideoList and categoryType stay null here, so notifyAdapter must supply them before the
     * RecyclerView asks for the item count or view types.
     */
    public ShortsVideosAdapter(Activity activity) {
        this.activity = activity;
        // The cast requires the application object to be an AppController.
        downloadTracker = ((AppController) activity.getApplication()).getDownloadTracker();
    }

    /**
     * constructor of {@link ShortsVideosAdapter}
     *
     * @param recents             services list
     * @param parentPosition      parent
     */
    public ShortsVideosAdapter(final Activity activity, List<HomePageData> recents, FavouriteVideo favouriteVideo, String categoryType, LoadMoreListener loadMoreListener, int parentPosition) {
        // The list reference is kept as is, so clear() empties the caller's list and external
        // changes to it show up after the next notify.
        this.activity = activity;
        this.homeVideoList = recents;
        this.favouriteVideo = favouriteVideo;
        this.categoryType = categoryType;
        downloadTracker = ((AppController) activity.getApplication()).getDownloadTracker();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pagination_layout, parent, false);
            return new PaginationViewHolder(view);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shorts, parent, false);
            return new RecentVideosHolder(itemView);
        }
    }


    public class RecentVideosHolder extends RecyclerView.ViewHolder {

        TextView titleVideoText;
        TextView textVideoDate;
        TextView videoDuration;
        private ImageView thumbVideoImage;
        private RelativeLayout parentLayoutRecommendations;
        private ImageView moreOptions;
        private TextView isPremiumText;

        public RecentVideosHolder(View view) {
            super(view);
            thumbVideoImage = (ImageView) view.findViewById(R.id.recommend_thumb);
            parentLayoutRecommendations = (RelativeLayout) view.findViewById(R.id.parent_recommendations);
            titleVideoText = (TextView) view.findViewById(R.id.video_title);
            textVideoDate = (TextView) view.findViewById(R.id.video_date);
            videoDuration = (TextView) view.findViewById(R.id.duration);
            moreOptions = (ImageView) view.findViewById(R.id.list_more);
            isPremiumText = (TextView) view.findViewById(R.id.premium_text);
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof RecentVideosHolder) {
            // These fields are overwritten on every bind. showPopUpMenu, onDownloadStarted and the
            // receiver read them later, so they describe the last bound row until a menu is opened.
            video = homeVideoList.get(position);

            // A new receiver is created on every bind. It is registered only through
            // setDownloadReceiver, here or in onDownloadStarted.
            receiver = new MyBroadRequestReceiver(video.getId());

            loadDownloadState(video.getId());

            downloadQueueList = AppDatabase.getAppDatabase(activity).videoDao().loadQueuedCount(AppController.getIntegerPreferences("user_id", 0));

            videoList = AppDatabase.getAppDatabase(activity).videoDao().getAll();

            // The checks run in order. A stored record without a completed one keeps the current
            // flag. A completed record marks the video downloaded. A queued record without a
            // stored one registers a receiver. With none of these records, the flag is cleared.
            if (downloadVideo != null && completedVideo == null) {
                // download in progress: keep the current state
            } else if (completedVideo != null) {
                isVideoDownloaded = true;

            } else if (videoQueued != null) {
                setDownloadReceiver();
            } else {
                isVideoDownloaded = false;
            }


            final RecentVideosHolder recentVideosHolder = (RecentVideosHolder) holder;

            // Forces each card to the full display width, whatever the layout file says.
            recentVideosHolder.itemView.getLayoutParams().width = Utils.getDisplayWidth(activity);

            // The premium label shows only when getIsPremium is exactly 1; any other value hides
            // it.
            if (homeVideoList.get(position).getIsPremium() == 1) {
                recentVideosHolder.isPremiumText.setVisibility(View.VISIBLE);
            } else {
                recentVideosHolder.isPremiumText.setVisibility(View.GONE);
            }
            //Apply a pending "added to favourites" status
            if (addFavouriteDetailsHome != 0 && addFavouriteDetailsHome == homeVideoList.get(position).getId()) {
                //Updating the favourite status
                homeVideoList.get(position).setIsFavourite(1);
                // Cleared so the pending status is applied to one matching row only.
                addFavouriteDetailsHome = 0;
            }

            //Apply a pending "removed from favourites" status
            if (removeFavouriteStatusHome != 0 && removeFavouriteStatusHome == homeVideoList.get(position).getId()) {
                //Updating the favourite status
                homeVideoList.get(position).setIsFavourite(0);
                removeFavouriteStatusHome = 0;
            }

            Utils.glideTileLoadImage(activity, homeVideoList.get(position).getThumbnailImage(),
                    recentVideosHolder.thumbVideoImage);

            // The tap handler reads the holder's current adapter position in onTransition, not the
            // position captured at bind time.
            recentVideosHolder.parentLayoutRecommendations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTransition((RecentVideosHolder) holder);
                }

            });

            // The adapter-wide download fields may describe whichever row was bound last, so they
            // are reloaded for this row before the menu decides its entries.
            recentVideosHolder.moreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadDownloadState(homeVideoList.get(position).getId());
                    isVideoDownloaded = completedVideo != null;
                    // isRemove is false and no playlist callback is passed, so the first menu
                    // entry always takes the download path from this list.
                    showPopUpMenu(activity, ((RecentVideosHolder) holder).moreOptions, homeVideoList.get(position), false, null, "", position);

                }
            });


            recentVideosHolder.titleVideoText.setVisibility(View.VISIBLE);

            recentVideosHolder.titleVideoText.setText(homeVideoList.get(position).getTitle());
        } else {
            // Every holder that is not a card is treated as the loader row.
            PaginationViewHolder loadingViewHolder = (PaginationViewHolder) holder;
            progressBar = loadingViewHolder.progressBar;
            progressBar.setVisibility(View.VISIBLE);
            // Tints the indeterminate spinner with the primary colour; SRC_IN keeps the drawable's
            // shape and replaces its colour.
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
    }

    public void showPopUpMenu(final Activity activity, ImageView listMore, final HomePageData homePageData, final boolean isRemove, final PlaylistDetailAdapter.RemovePlaylistVideo removePlaylistVideo, final String playlistId, final int adapterPosition) {

        // Read once when the menu opens; a login that happens while the popup is showing is not
        // seen by its click handler.
        boolean isLogged = AppController.getBooleanPreference("logged_in", false);

        String[] popupMenu = {};

        // The menu text follows isVideoDownloaded, which reflects the row whose menu is opened.
        if (isVideoDownloaded){
            popupMenu = activity.getResources().getStringArray(R.array.popup_menu_short_downloaded);
        } else{
            popupMenu = activity.getResources().getStringArray(R.array.popup_menu_short);
        }


        ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.popup_menu, R.id.details, popupMenu);
        ListPopupWindow popup = new ListPopupWindow(activity);
        int measuredWidth = 0;

        // The popup is sized to its widest entry instead of the anchor's width.
        measuredWidth = Utils.measureContentWidth(adapter, activity);

        popup.setContentWidth(measuredWidth);


        // We calculate the dimension of this view in PX
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -20, activity.getResources().getDisplayMetrics());

        int widthInPx = (int) px;

        popup.setAdapter(adapter);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setVerticalOffset(widthInPx);
        popup.setAnchorView(listMore);

        // Modal, so a touch outside dismisses the popup instead of reaching the list below.
        popup.setModal(true);

        LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(activity,
                R.style.DialogThemeProgress,
                false);

        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {

                // Only positions 0 and 1 are handled; every handled position closes the popup.
                if (position == 0) {

                    if (isRemove) {
                        removePlaylistVideo.onRemoveVideoFromPlaylist(String.valueOf(homePageData.getId()), playlistId, adapterPosition);
                    } else {
                        // download video
                        if (isLogged) {
                            // Checks run in this order: already downloaded, two or more queued
                            // downloads, 50 or more stored videos, this video already queued, and
                            // only then a new download. For example, with one queued row and 10
                            // stored videos, the download starts.
                            if (isVideoDownloaded) {
                                Logger.showShortMessage(activity, activity.getString(R.string.download_toast));
                            } else if (downloadQueueList.size() > 1) {
                                Logger.showShortMessage(activity, activity.getString(R.string.queue_full));
                            } else if (videoList.size() >= 50) {
                                Logger.showLongMessage(activity, activity.getString(R.string.download_video_limit));
                            } else if (videoQueued != null) {
                                Logger.showShortMessage(activity, activity.getString(R.string.download_video_failed));
                            } else {
                                startVideoDownload(homePageData);
                            }
                        } else {
                            // Users who are not logged in are sent to login instead of
                            // downloading.
                            Utils.redirectLogin(activity);
                        }
                    }

                    popup.dismiss();

                } else if (position == 1) {


                    popup.dismiss();
                }

            }
        });


        popup.show();
    }

    @Override
    public int getItemViewType(int position) {

        // categoryType must be non-null. The two playlist categories give every position the same
        // type, so those lists never show a loader row.
        if (categoryType.equalsIgnoreCase("playlist")) {
            return PLAYLIST_VIEW;
        } else if (categoryType.equalsIgnoreCase("tile_playlist")) {
            return TILES_VIEW;
        } else {
            // With 10 entries and loading true, position 9 becomes LOADER_VIEW, so the last list
            // entry is drawn as the spinner rather than as a card.
            return (homeVideoList.size() == position + 1 && isLoading()) ? LOADER_VIEW : BINDING_VIEW;
        }
    }

    @Override
    public int getItemCount() {
        // The loader row is one of the list's own entries, not an extra position.
        return homeVideoList.size();
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * @param loading maintaining loading status
     */
    public void setLoading(boolean loading) {
        this.loading = loading;

        // Only the spinner of the last bound loader row is hidden; the list itself is not redrawn.
        if (!loading && progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * clearing the data of adapter
     */
    public void clear() {

        // loading is reset even when the list is already empty; the redraw happens only if entries
        // were removed.
        loading = false;
        if (homeVideoList != null && !homeVideoList.isEmpty()) {
            homeVideoList.clear();
            notifyDataSetChanged();
        }

    }

    /**
     * Callback listener of when load more
     */
    public interface LoadMoreListener {

        /**
         * Receives the paging request together with this adapter, so the listener can append data
         * and call setLoading on it.
         */
        void onLoadMore(String title, int pageNumber, int pageSize, int parentPosition, ShortsVideosAdapter adapter);
    }

    /**
     * Navigating to the shorts player page
     *
     * @param holder homeVideo holder at the position
     */
    private void onTransition(RecentVideosHolder holder) {

        // Clears the shared playlist and stops audio playback before the shorts player opens.
        AppController.setPlayLists(null);
        MusicService.stopPlay(activity);
        Intent intent = new Intent(activity, MainActivityShots.class);
        // The same video id is sent twice, once as an int under a resource-string key and once as
        // a String under "video_id".
        intent.putExtra(activity.getResources().getString(R.string.video_id), homeVideoList.get(holder.getAdapterPosition()).getId());
        intent.putExtra("url", homeVideoList.get(holder.getAdapterPosition()).getHlsPlaylistUrl());
        intent.putExtra(activity.getResources().getString(R.string.bitmap_images), homeVideoList.get(holder.getAdapterPosition()).getPosterImage());
        intent.putExtra("video_id", String.valueOf(homeVideoList.get(holder.getAdapterPosition()).getId()));
        intent.putExtra(activity.getResources().getString(R.string.premium_text), homeVideoList.get(holder.getAdapterPosition()).getIsPremium());
        intent.putExtra(activity.getResources().getString(R.string.play_all), AppController.getBooleanPreference("autoplay", true));
        intent.putExtra(activity.getResources().getString(R.string.is_play_list), false);
        // The player is started for a result, which comes back to the hosting activity's
        // onActivityResult with request code 101.
        activity.startActivityForResult(intent, 101);

    }

    /**
     * Setting the favourite icon
     *
     * @param status      drawable resource
     * @param viewUnWrap view showing the icon
     */
    public void favouriteStatus(int status, AppCompatCheckedTextView viewUnWrap) {
        // The drawable resource is placed at the start (left) of the text, at its intrinsic size;
        // the other three sides are cleared.
        viewUnWrap.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, status), null, null, null);
    }

    /**
     * Updating the adapter data
     *
     * @param videos video list
     */
    public void notifyAdapter(List<HomePageData> videos, String categoryType) {
        // Replaces the list reference and category, then redraws every row.
        this.homeVideoList = videos;
        this.categoryType = categoryType;

        notifyDataSetChanged();
    }

    @Override
    public void onDownloadsChanged() {

    }

    public void startVideoDownload(HomePageData video) {

        // Stored first so onDownloadStarted records this video even if another row is bound in
        // between.
        this.video = video;
        if (!downloadClicked) {
            downloadClicked = true;
            downloadTracker.startDownload(activity, video.getTitle(), Uri.parse(video.getHlsPlaylistUrl()), "");

            // The listener is set after startDownload is called, and it routes onDownloadStarted
            // and onDownloadCancelled to this adapter.
            downloadTracker.setStatusListener(this);
        }
    }

    @Override
    public void onDownloadStarted() {
        downloadClicked = false;
        // The local variable shadows the field; the field is still the one tested below.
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
        // The row is inserted as queued and not interrupted, and it is marked as a short video
        // with 1.
        downloadVideo.setShortVideo(1);

        AppDatabase.getAppDatabase(activity).videoDao().insertAll(downloadVideo);

        // The receiver is registered here only when the row last bound or opened had no download
        // record. Otherwise onBindViewHolder has already handled it.
        if (this.downloadVideo == null) {
            receiver = new MyBroadRequestReceiver(video.getId());
            setDownloadReceiver();
        }

    }

    @Override
    public void onDownloadCancelled() {
        downloadClicked = false;
    }

    /**
     * Runs only while a network connection is present; otherwise the broadcast's progress is
     * dropped.
     */
    private void updateProgressStatus(Intent intent) {
        if (Utils.checkNetConnection(activity)) {
            progressStatusUpload = intent.getFloatExtra("progress", 0);

            progressInt = (int) progressStatusUpload;

            DownloadVideo downloadVideo = AppDatabase.getAppDatabase(activity).videoDao().checkVideoDownloading(AppController.getIntegerPreferences("user_id", 0));

            // Progress is written to whichever video the database reports as downloading for this
            // user.
            if (downloadVideo != null) {
                AppDatabase.getAppDatabase(activity).videoDao().updateDownloadProgress(downloadVideo.getVideoId(), AppController.getIntegerPreferences("user_id", 0), progressInt);
            }
        }

    }

    private void updateDownloadCompleteStatus(Context context, String message) {

        // The flag is adapter-wide, so the next menu opened uses the downloaded entries until
        // loadDownloadState and the menu handler reset it.
        isVideoDownloaded = true;

        progressStatusUpload = 0;
    }

    public class MyBroadRequestReceiver extends BroadcastReceiver {

        /**
         * The video this receiver reacts to; it is also the key in registeredReceivers.
         */
        int videoId;

        public MyBroadRequestReceiver(int videoId) {
            super();
            this.videoId = videoId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            DownloadVideo downloadVideo;

            // Each broadcast reads the user's currently downloading record and this video's queued
            // and completed records again.
            downloadVideo = AppDatabase.getAppDatabase(activity).videoDao().checkVideoDownloading(AppController.getIntegerPreferences("user_id", 0));

            videoQueued = AppDatabase.getAppDatabase(activity).videoDao().loadQueuedVideo(videoId, AppController.getIntegerPreferences("user_id", 0));

            completedVideo = AppDatabase.getAppDatabase(activity).videoDao().loadDownloadedVideo(videoId, AppController.getIntegerPreferences("user_id", 0));

            // Acts only when the download in progress is this receiver's video or this video
            // already has a completed record; broadcasts about other videos are ignored.
            if ((downloadVideo != null && downloadVideo.getVideoId() == videoId) || completedVideo != null) {

                if (intent.getAction().equalsIgnoreCase("progress_update")) {
                    updateProgressStatus(intent);
                } else if (intent.getAction().equalsIgnoreCase("download_complete")) {
                    String message = intent.getStringExtra("message");
                    updateDownloadCompleteStatus(context, message);
                } else if (intent.getAction().equalsIgnoreCase("download_incomplete")) {
                    String message = intent.getStringExtra("message");
                    Logger.showShortMessage(activity, message);
                    // A failed download shows the broadcast's message and resets the stored
                    // progress.
                    progressStatusUpload = 0;
                }
            } else if (videoQueued != null) {
                // still queued: nothing to update yet
            }
        }
    }

    /**
     * One registered receiver per video id, used to replace receivers and to release them.
     */
    private final Map<Integer, MyBroadRequestReceiver> registeredReceivers = new HashMap<>();

    private void setDownloadReceiver() {
        // A receiver registered earlier for the same video is unregistered first, so each video
        // has one.
        MyBroadRequestReceiver previous = registeredReceivers.put(receiver.videoId, receiver);
        if (previous != null) {
            activity.unregisterReceiver(previous);
        }
        // Register the receiver for download progress, completion and failure
        IntentFilter videoProgressIntent = new IntentFilter("progress_update");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. One receiver is registered
        // under three filters, and a single unregisterReceiver call removes all three.
        activity.registerReceiver(receiver, videoProgressIntent, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter videoCompletionIntent = new IntentFilter("download_complete");
        activity.registerReceiver(receiver, videoCompletionIntent, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter videoIncompleteIntent = new IntentFilter("download_incomplete");
        activity.registerReceiver(receiver, videoIncompleteIntent, Context.RECEIVER_NOT_EXPORTED);
    }

    /** Unregisters the download receivers; the screen calls this when it is destroyed. */
    public void releaseDownloadReceivers() {
        // Every receiver added by setDownloadReceiver is unregistered here.
        for (MyBroadRequestReceiver registered : registeredReceivers.values()) {
            activity.unregisterReceiver(registered);
        }
        // Cleared so a later setDownloadReceiver does not try to unregister a receiver that has
        // already been removed.
        registeredReceivers.clear();
    }

    /**
     * Reads the current user's stored, queued and completed download rows of the video into the
     * adapter fields.
     */
    private void loadDownloadState(int videoId) {
        // User id 0 is used when no user id preference is stored.
        int userId = AppController.getIntegerPreferences("user_id", 0);
        // All three lookups are per video and per user; a record that does not exist leaves its
        // field null.
        downloadVideo = AppDatabase.getAppDatabase(activity).videoDao().loadVideo(videoId, userId);
        videoQueued = AppDatabase.getAppDatabase(activity).videoDao().loadQueuedVideo(videoId, userId);
        completedVideo = AppDatabase.getAppDatabase(activity).videoDao().loadDownloadedVideo(videoId, userId);
    }
}
