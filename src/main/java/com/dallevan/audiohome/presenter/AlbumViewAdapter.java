/*
 * Shows a list of ChildCategory items as square tiles in a RecyclerView and opens the radio screen
 * or reports the tapped title. An item with id -1 opens RadioActivity, id -2 opens it with a flag
 * extra and also shows a play icon, and any other id is passed to the ClickListener. The two
 * constructors set up different state: the first wires the download tracker, HomePresenter,
 * RadioManager and click listener but no list, while the second takes the list and listeners but
 * no click listener. Download state (queued, completed, progress) is fed by a broadcast receiver
 * and read by the popup menu that gates a new download.
 */
package com.dallevan.audiohome.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.DownloadTracker;
import com.dallevan.R;
import com.dallevan.Radio.RadioActivity;
import com.dallevan.Radio.RadioManager;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.home.presenter.HomePresenter;
import com.dallevan.home.presenter.PaginationViewHolder;
import com.dallevan.home.view.IHomeView;
import com.dallevan.interfaces.FavouriteVideo;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadVideo;
import com.dallevan.model.ChildCategory;
import com.dallevan.model.Example;
import com.dallevan.model.UserResponse;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.playlistdetailpage.presenter.PlaylistDetailAdapter;
import com.dallevan.views.LoadingProgressDialog;

import java.util.List;

import retrofit2.Response;

public class AlbumViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IHomeView, DownloadTracker.Listener, DownloadTracker.OfflineDownload {
    int addFavouriteDetailsHome = 0;
    int removeFavouriteStatusHome = 0;
    /**
     * Set true on a download-complete broadcast; it switches the popup to the downloaded item set
     * and blocks another download from it.
     */
    boolean isVideoDownloaded = false;
    DownloadTracker downloadTracker;
    FavouriteVideo favouriteVideo;
    MyBroadRequestReceiver receiver;
    /**
     * Both lists are reloaded from the local database each time the popup opens, so the download
     * checks use counts from that moment.
     */
    List<DownloadVideo> videoList;
    List<DownloadVideo> downloadQueueList;
    /**
     * Refreshed by the receiver; while non-null, the popup refuses to start a download.
     */
    DownloadVideo videoQueued;
    DownloadVideo completedVideo;
    /**
     * Every position reports this type, so every holder comes from onCreateViewHolder as a
     * TilesViewHolder.
     */
    private static final int TILES_VIEW = 4;
    /**
     * At 0 each tile's favourite box is unchecked, and any other value checks every tile alike.
     */
    private int isFavourite = 0;
    private int currentPage = 1, lastPage = 1;
    private List<ChildCategory> homeVideoList;
    private int totalDataCount;
    private int parentPosition;
    private LoadMoreListener loadMoreListener;
    /**
     * Holds the bar from the most recent pagination bind so setLoading(false) can hide it.
     */
    private ProgressBar progressBar;
    private boolean loading;
    private HomePresenter homePresenter;
    private Activity activity;

    private String categoryType;
    private int progressInt;
    /**
     * Latest float progress from a broadcast; download-complete and download-incomplete both reset
     * it to 0.
     */
    private float progressStatusUpload;
    private boolean downloadClicked = false;
    private int count = 0;


    RadioManager radioManager;

    /**
     * Casts the Application to AppController to get the tracker, so the host app must use that
     * class. The list stays null here, so getItemCount returns 0 until notifyAdapter supplies one.
     */
    public AlbumViewAdapter(Activity activity, ClickListener clickListener) {
        this.activity = activity;
        downloadTracker = ((AppController) activity.getApplication()).getDownloadTracker();
        homePresenter = new HomePresenter(this);
        radioManager = RadioManager.with(activity);
        this.clickListener=clickListener;
    }

    public interface ClickListener{
        void onClickListener(String title);
    }

    ClickListener clickListener;

    /**
     * Sets no click listener, tracker, presenter or radio manager, so tapping a tile whose id is
     * neither -1 nor -2 does nothing.
     */
    public AlbumViewAdapter(Activity activity, List<ChildCategory> recents,
                            FavouriteVideo favouriteListener, String type, LoadMoreListener loadMoreListener,
                            int parentPosition) {
        this.activity = activity;
        homeVideoList = recents;
        favouriteVideo = favouriteListener;
        this.categoryType = type;
        this.loadMoreListener = loadMoreListener;
        this.parentPosition = parentPosition;
    }

    @Override
    public int getItemViewType(int position) {
        return TILES_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Inflates with the parent for correct layout params but without attaching, because
        // RecyclerView adds the view itself.
        View v = layoutInflater.inflate(R.layout.item_tile, viewGroup, false);

        return new AlbumViewAdapter.TilesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof AlbumViewAdapter.TilesViewHolder) {
            final AlbumViewAdapter.TilesViewHolder tilesView = (AlbumViewAdapter.TilesViewHolder) holder;

            tilesView.itemView.getLayoutParams().width = Utils.getTileDisplayWidth(activity);
            // Height is set to the same display width as the tile's width, so every tile is
            // square.
            tilesView.itemView.getLayoutParams().height = Utils.getTileDisplayWidth(activity);

            if (isFavourite == 0) {

                tilesView.favourite.setChecked(false);

            } else {

                tilesView.favourite.setChecked(true);

            }

            // Only the play icon differs between the branches: it shows for id -2 and hides
            // otherwise; both hide the view-all area and load the image the same way.
            if (homeVideoList.get(position).getId()==-2) {

                tilesView.view_all_rl.setVisibility(View.GONE);
                tilesView.parentLayoutRecommendations.setVisibility(View.VISIBLE);
                Utils.glideTileLoadImage(activity, homeVideoList.get(position).getImage_url(),
                        tilesView.thumbVideoImage);
                tilesView.play_btn.setVisibility(View.VISIBLE);

            } else {
                tilesView.view_all_rl.setVisibility(View.GONE);
                tilesView.parentLayoutRecommendations.setVisibility(View.VISIBLE);
                Utils.glideTileLoadImage(activity, homeVideoList.get(position).getImage_url(),
                        tilesView.thumbVideoImage);
                tilesView.play_btn.setVisibility(View.GONE);

            }


            // Only logged-out users get a reaction, a redirect to login; the holder also hides
            // this layout by default.
            tilesView.favourite_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppController.getBooleanPreference("logged_in", false)) {
                        Utils.redirectLogin(activity);
                    }
                }
            });

            // The cast means this click works only when the host activity is MainActivity.
            tilesView.view_all_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) activity).showCategory();
                }
            });

            tilesView.parentLayoutRecommendations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Id -1 opens the radio screen plainly, id -2 adds FLAG_KEY=true, and other
                    // ids go to clickListener when one was given.
                    if(homeVideoList.get(position).getId()==-1){

                        Intent radioIntent = new Intent(activity, RadioActivity.class);
                        activity.startActivity(radioIntent);


                    }else if(homeVideoList.get(position).getId()==-2){

                        Intent radioIntent = new Intent(activity, RadioActivity.class);
                        radioIntent.putExtra("FLAG_KEY", true);
                        activity.startActivity(radioIntent);


                    }else if (clickListener != null) {
                        clickListener.onClickListener(homeVideoList.get(position).getTitle());
                    }
                }
            });
            tilesView.videoDuration.setVisibility(View.VISIBLE);
            // The title is written into the duration view, which the holder hides and this bind
            // makes visible again.
            tilesView.videoDuration.setText(homeVideoList.get(position).getTitle());

        } else {
            // This path runs only for a PaginationViewHolder; it keeps the bar for setLoading and
            // tints its spinner with colorPrimary.
            progressBar = ((PaginationViewHolder) holder).progressBar;
            progressBar.setVisibility(View.VISIBLE);
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }

    }

    /**
     * Builds an anchored popup whose first item either removes the item from a playlist (when
     * isRemove) or starts a download after a chain of checks. The checks run in this order: logged
     * in, not already downloaded, fewer than two queued, fewer than 50 downloaded, nothing queued
     * for the receiver's video. The second item only closes the popup.
     */
    public void showPopUpMenu(final Activity activity, ImageView listMore, final ChildCategory homePageData, final boolean isRemove,
                              final PlaylistDetailAdapter.RemovePlaylistVideo removePlaylistVideo,
                              final String playlistId, final int adapterPosition) {
        final boolean isLogged = AppController.getBooleanPreference("logged_in", false);
        // Queued rows are filtered by the stored user_id, defaulting to 0, while the download list
        // is the full table.
        downloadQueueList = AppDatabase.getAppDatabase(activity).videoDao().loadQueuedCount(AppController.getIntegerPreferences("user_id", 0));
        videoList = AppDatabase.getAppDatabase(activity).videoDao().getAll();

        String[] items;

        if (isVideoDownloaded) {
            items = activity.getResources().getStringArray(R.array.popup_menu_short_downloaded);
        } else {
            items = activity.getResources().getStringArray(R.array.popup_menu_short);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.popup_menu, R.id.details, items);
        // initialize pop up window
        final ListPopupWindow popup = new ListPopupWindow(activity);
        // Sizes the popup to the widest item's measured width so no entry is clipped.
        popup.setContentWidth(Utils.measureContentWidth(adapter, activity));
        float dpValue = -20;
        // Converts -20 dp to pixels with the screen density, for example -40 px at density 2.0,
        // and uses it as the vertical offset from the anchor.
        int offsetInPixels = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpValue,
                activity.getResources().getDisplayMetrics()
        );
        popup.setAnchorView(listMore);
        popup.setAdapter(adapter);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setVerticalOffset(offsetInPixels);

        // A modal popup takes touches outside itself and closes instead of passing them through.
        popup.setModal(true);
        final LoadingProgressDialog progressDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, false);

        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    if (isRemove) {
                        removePlaylistVideo.onRemoveVideoFromPlaylist(String.valueOf(homePageData.getId()),
                                playlistId, adapterPosition);
                    } else {
                        if (isLogged) {
                            if (isVideoDownloaded) {
                                Logger.showShortMessage(activity, activity.getString(R.string.download_toast));
                            } else {
                                // A queue size of 1 still passes, while 2 or more is refused as
                                // full.
                                if (downloadQueueList.size() > 1) {
                                    Logger.showShortMessage(activity, activity.getString(R.string.queue_full));
                                } else {
                                    // At 50 stored downloads or more, the long toast is shown
                                    // instead of starting.
                                    if (videoList.size() >= 50) {
                                        Logger.showLongMessage(activity, activity.getString(R.string.download_video_limit));
                                    } else {
                                        if (videoQueued != null) {
                                            Logger.showShortMessage(activity, activity.getString(R.string.download_video_failed));
                                        } else {
                                            startVideoDownload(homePageData);
                                        }
                                    }
                                }
                            }
                        } else {
                            Utils.redirectLogin(activity);
                        }
                    }
                    // Closes after any outcome of the first item, including the login redirect and
                    // the refusals.
                    popup.dismiss();
                } else if (position == 1) {
                    popup.dismiss();
                }
            }
        });
        popup.show();
    }

    @Override
    public int getItemCount() {
        // A null list, as after the first constructor, counts as empty rather than throwing.
        return homeVideoList != null ? homeVideoList.size() : 0;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Passing false hides the last bound pagination bar; passing true does not show it again until
     * a later bind.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (!loading) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSendToModel(boolean loading, UserResponse filterResponse) {

    }

    @Override
    public void onInternetFailure(String message) {
    }

    @Override
    public void onApiFailure(String message, Response<UserResponse> response) {
    }

    @Override
    public void onSuccessLoadBanner(boolean isSuccess, UserResponse content) {
    }

    @Override
    public void onFollowSuccess(String message, int categoryId) {
    }

    @Override
    public void onUnFollowSuccess(String message, int categoryId) {
    }

    /**
     * Clears the list object it holds, which is the same list the caller passed in, so the
     * caller's list empties too. It redraws only when something was removed.
     */
    public void clear() {
        currentPage = 1;
        loading = false;
        if (homeVideoList != null && !homeVideoList.isEmpty()) {
            homeVideoList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Registers one receiver for three actions, so onReceive must branch on the action.
     * RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, and receiver must already exist
     * before this call.
     */
    private void setDownloadReceiver() {
        IntentFilter filter = new IntentFilter("progress_update");
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        IntentFilter filter1 = new IntentFilter("download_complete");
        activity.registerReceiver(receiver, filter1, Context.RECEIVER_NOT_EXPORTED);
        IntentFilter filter2 = new IntentFilter("download_incomplete");
        activity.registerReceiver(receiver, filter2, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Looks up the tile's child views once per holder. It hides the favourite area and the
     * duration text, which onBindViewHolder turns back on.
     */
    public class TilesViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbVideoImage;
        private RelativeLayout view_all_rl;
        private ImageView play_btn;
        private RelativeLayout parentLayoutRecommendations;
        TextView titleVideoText;
        TextView textVideoDate;
        TextView videoDuration;
        private ImageView moreOptions;
        private TextView isPremiumText;
        private RelativeLayout favourite_layout;
        private CheckBox favourite;

        public TilesViewHolder(View itemView) {
            super(itemView);
            thumbVideoImage = (ImageView) itemView.findViewById(R.id.recommend_thumb);
            view_all_rl = (RelativeLayout) itemView.findViewById(R.id.view_all_rl);
            play_btn = (ImageView) itemView.findViewById(R.id.play_btn);
            parentLayoutRecommendations = (RelativeLayout) itemView.findViewById(R.id.parent_recommendations);
            titleVideoText = (TextView) itemView.findViewById(R.id.video_title);
            textVideoDate = (TextView) itemView.findViewById(R.id.video_date);
            videoDuration = (TextView) itemView.findViewById(R.id.duration);
            isPremiumText = (TextView) itemView.findViewById(R.id.premium_text);
            favourite_layout = (RelativeLayout) itemView.findViewById(R.id.favourite_layout);
            favourite = (CheckBox) itemView.findViewById(R.id.favourite);

            favourite_layout.setVisibility(View.GONE);
            videoDuration.setVisibility(View.GONE);
        }
    }


    /**
     * Stores the total count passed in despite the getter-style name; it returns nothing.
     */
    public void getTotalCount(int totalDataCount) {
        this.totalDataCount = totalDataCount;
    }

    /**
     * Treats favourite as a drawable resource id and sets it as the left compound drawable,
     * clearing the other three sides.
     */
    public void favouriteStatus(int favourite, AppCompatCheckedTextView favouriteDetails) {
        Drawable img = ContextCompat.getDrawable(activity, favourite);
        favouriteDetails.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
    }

    /**
     * Passes the adapter itself so the listener can update its page numbers and loading flag after
     * fetching.
     */
    public interface LoadMoreListener {
        void onLoadMore(String layoutType, int currentPage, int totalPage, int itemCount, AlbumViewAdapter adapter);
    }

    /**
     * Replaces the list reference rather than copying it and redraws every row.
     */
    public void notifyAdapter(List<ChildCategory> homePageDataList, String categoryType) {
        this.homeVideoList = homePageDataList;
        this.categoryType = categoryType;
        notifyDataSetChanged();
    }

    @Override
    public void onDownloadsChanged() {

    }

    @Override
    public void onDownloadStarted() {

    }

    @Override
    public void onDownloadCancelled() {
        downloadClicked = false;
    }

    public void startVideoDownload(ChildCategory homePageData) {

    }

    @Override
    public void onFavouriteSuccess(String message, boolean isAdded, int videoId) {

    }

    @Override
    public void onFavouriteCategorySuccess(String message, boolean isAdded, int categoryId) {

    }

    /**
     * Tied to one video id; every broadcast it gets is checked against that id before progress or
     * completion is applied.
     */
    public class MyBroadRequestReceiver extends BroadcastReceiver {
        int videoId;

        public MyBroadRequestReceiver(int videoId) {
            this.videoId = videoId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            // All three lookups use the stored user_id, defaulting to 0, so they reflect the
            // current user's rows at the moment of each broadcast.
            DownloadVideo downloadingVideo = AppDatabase.getAppDatabase(activity).videoDao().
                    checkVideoDownloading(AppController.getIntegerPreferences("user_id",
                            0));

            videoQueued = AppDatabase.getAppDatabase(activity).videoDao().
                    loadQueuedVideo(videoId, AppController.getIntegerPreferences("user_id",
                            0));

            completedVideo = AppDatabase.getAppDatabase(activity).videoDao().
                    loadDownloadedVideo(videoId, AppController.getIntegerPreferences("user_id",
                            0));

            // Because && binds tighter than ||, this acts when this video is the one downloading,
            // or whenever a completed row for it exists.
            if (downloadingVideo != null && downloadingVideo.getVideoId() == videoId || completedVideo != null) {
                // Actions are compared ignoring case, so the match does not depend on how the
                // sender capitalizes them.
                if (intent.getAction().equalsIgnoreCase("progress_update")) {
                    updateProgressStatus(intent);
                } else if (intent.getAction().equalsIgnoreCase("download_complete")) {
                    String message = intent.getStringExtra("message");
                    updateDownloadCompleteStatus(context, message);
                } else if (intent.getAction().equalsIgnoreCase("download_incomplete")) {
                    String message = intent.getStringExtra("message");
                    Logger.showShortMessage(activity, message);
                    // Shows the sender's message and resets progress, leaving isVideoDownloaded
                    // unchanged.
                    progressStatusUpload = 0;
                }
            }
        }
    }

    /**
     * Runs only while online. The float extra (default 0) is truncated, so 42.7 is stored as 42,
     * and it is written to whichever video is downloading for the user, not necessarily the
     * receiver's own video.
     */
    private void updateProgressStatus(Intent intent) {
        if (Utils.checkNetConnection(activity)) {
            progressStatusUpload = intent.getFloatExtra("progress", 0);
            progressInt = (int) progressStatusUpload;

            DownloadVideo video = AppDatabase.getAppDatabase(activity).videoDao().
                    checkVideoDownloading(AppController.getIntegerPreferences("user_id",
                            0));

            if (video != null)
                AppDatabase.getAppDatabase(activity).videoDao().updateDownloadProgress(video.getVideoId(),
                        AppController.getIntegerPreferences(
                                "user_id", 0), progressInt);
        }
    }

    /**
     * Setting the flag switches later popups to the downloaded item set; message and context are
     * not used here.
     */
    private void updateDownloadCompleteStatus(Context context, String message) {
        isVideoDownloaded = true;
        progressStatusUpload = 0;
    }

    @Override
    public void getFavouriteResponse(Response<Example> exampleResponse) {

    }
}
