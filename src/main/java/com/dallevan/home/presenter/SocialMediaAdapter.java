/*
 * Displays a list of HomePageData rows in a RecyclerView, with a layout chosen per row from the
 * category type string: playlists, square category tiles, shorts, recommended videos, full-width
 * video rows, and a loader row at the end while loading is set. Binding fills each holder and
 * attaches click listeners that build intents for detail, shorts, radio, category or playlist
 * screens. Shorts rows read their download state from the local AppDatabase into adapter-wide
 * fields. The popup menu reloads those fields before it decides whether to start a download
 * through DownloadTracker. The tracker's callbacks then insert a queued record and register a
 * broadcast receiver that tracks that video's progress and completion.
 */
package com.dallevan.home.presenter;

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
import com.alsavio.audioplayer.MusicService;
import com.dallevan.Level2.view.Level2Fragment;
import com.dallevan.R;
import com.dallevan.Radio.RadioActivity;
import com.dallevan.adminplaylist.view.AdminPlaylistDetailActivity;
import com.dallevan.adminplaylist.view.SeeAllAdminPlaylistActivity;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.home.view.IHomeView;
import com.dallevan.interfaces.FavouriteVideo;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadVideo;
import com.dallevan.model.Example;
import com.dallevan.model.HomePageData;
import com.dallevan.model.UserResponse;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.playlistdetailpage.presenter.PlaylistDetailAdapter;
import com.dallevan.shorts.view.MainActivityShots;
import com.dallevan.subcategoriesdetail.view.SubCategoryDetailActivity;
import com.dallevan.views.LoadingProgressDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Response;

/**
 * Implements the DownloadTracker listener interfaces so the tracker can report start and cancel
 * back here, and IHomeView so it can be handed to a HomePresenter as its view.
 */
public class SocialMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DownloadTracker.Listener, DownloadTracker.OfflineDownload, IHomeView {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; BINDING_VIEW
     * has no branch of its own there and falls through to the full-width video row.
     */
    private static final int LOADER_VIEW = 1;
    private static final int BINDING_VIEW = 2;
    private static final int PLAYLIST_VIEW = 3;
    private static final int TILES_VIEW = 4;
    private static final int SHORTS_VIEW = 5;
    private static final int RECOMMENDED_VIEW = 6;
    FavouriteVideo favouriteVideo;
    /**
     * Video of the most recent shorts bind or download request; onDownloadStarted reads it to
     * build the database record, so it must still point at the video being downloaded when that
     * callback arrives.
     */
    private HomePageData video;
    /**
     * Last progress value from a progress_update broadcast; it is reset to 0 when a download
     * completes or reports incomplete.
     */
    private float progressStatusUpload;
    private int progressInt;
    /**
     * While true, the last position is drawn as the loader row instead of a normal item; see
     * getItemViewType.
     */
    private boolean loading;
    /**
     * Paging counters set by the caller; clear() puts currentPage back to 1 but leaves lastPage as
     * it was.
     */
    private int currentPage = 1;
    private int lastPage = 1;
    private Activity activity;
    private List<HomePageData> homeVideoList;
    private LoadMoreListener loadMoreListener;
    private String categoryType;
    private int parentPosition;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }
    /**
     * Video ids waiting to have their favourite flag set (add) or cleared (remove) on the next
     * bind; 0 means nothing is pending. The first bound row whose id matches consumes the value
     * and resets it to 0, so each pending id is applied to at most one row.
     */
    int addFavouriteDetailsHome=0,removeFavouriteStatusHome=0;

    // download video data
    DownloadTracker downloadTracker;
    /**
     * Any database record for the last video whose state was loaded; a null here makes
     * onDownloadStarted register the download receiver.
     */
    private DownloadVideo downloadVideo;
    /**
     * Guard that stops repeated taps from starting a second download before the tracker answers;
     * onDownloadStarted and onDownloadCancelled clear it.
     */
    private boolean downloadClicked = false;
    /**
     * Selects which popup menu array is shown and makes the download item show a message instead
     * of downloading.
     */
    boolean isVideoDownloaded = false;
    /**
     * Queued and completed records for the last loaded video; the broadcast receiver also
     * refreshes them for its own video id.
     */
    DownloadVideo videoQueued, completedVideo;
    private int totalDataCount;

    /**
     * Scratch value reused by every tile bind to set the favourite checkbox.
     */
    private int isFavourite = 0;

    // without pagination pass type

    public SocialMediaAdapter(Activity activity, List<HomePageData> homePageDataList, String categoryType, int position_tab) {
        // The list is kept by reference, so clear() and favourite updates change the caller's list
        // as well.
        this.homeVideoList = homePageDataList;
        this.categoryType = categoryType;
        this.activity = activity;
        // Tab index; only the recommended-row transition reads it, and a value of 2 opens the
        // detail page with isEmbeded set to true.
        this.position_tab = position_tab;
        // The tile favourite click sends its request through this presenter, which is created only
        // in this constructor.
        this.homePresenter = new HomePresenter(this);
        // Download tracker shared from the application object, which must be an AppController for
        // this cast to succeed.
        downloadTracker = ((AppController) activity.getApplication()).getDownloadTracker();
    }

    private int position_tab;
    private HomePresenter homePresenter;

    // with pagination and recent videos
    public SocialMediaAdapter(Activity activity, List<HomePageData> recents, FavouriteVideo favouriteVideo, String categoryType, LoadMoreListener loadMoreListener, int parentPosition) {
        // This constructor leaves position_tab at 0, so recommended rows opened from this adapter
        // always pass isEmbeded as false.
        this.activity = activity;
        this.homeVideoList = recents;
        this.favouriteVideo = favouriteVideo;
        this.categoryType = categoryType;
        this.loadMoreListener = loadMoreListener;
        this.parentPosition = parentPosition;
        downloadTracker = ((AppController) activity.getApplication()).getDownloadTracker();
    }

    /**
     * Inflates the layout that matches the view type; BINDING_VIEW and any unmatched code get
     * item_home_video with a RecentVideosHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == LOADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pagination_layout, parent, false);
            viewHolder = new PaginationViewHolder(view);
        } else if (viewType == TILES_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tile, parent, false);
            viewHolder = new TilesViewHolder(view);
        } else if (viewType == SHORTS_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shorts, parent, false);
            viewHolder = new ShortsViewHolder(view);
        } else if (viewType == RECOMMENDED_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recomended, parent, false);
            viewHolder = new RecommendedVideosHolder(view);
        } else if (viewType == PLAYLIST_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_playlist, parent, false);
            viewHolder = new PlaylistTypeHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_video, parent, false);
            viewHolder = new RecentVideosHolder(view);
        }

        return viewHolder;
    }

    /**
     * Progress bar of the loader row, captured when that row is bound so setLoading(false) can
     * hide it.
     */
    private ProgressBar progressBar;

    public boolean isLoading() {
        return loading;
    }

    /**
     * Only the flag and the bar's visibility change here; the loader row turns back into a normal
     * item only when RecyclerView rebinds that position and calls getItemViewType again.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (!loading && progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the bind branch by holder class; the final else assumes a PaginationViewHolder, which
     * only LOADER_VIEW creates.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RecommendedVideosHolder) {
            // Premium badge shown only when getIsPremium() is exactly 1.
            if (homeVideoList.get(position).getIsPremium() == 1) {
                ((RecommendedVideosHolder) holder).isPremiumText.setVisibility(View.VISIBLE);
            } else {
                ((RecommendedVideosHolder) holder).isPremiumText.setVisibility(View.GONE);
            }
            // Applies any pending favourite id to the row's model; this holder has no favourite
            // control, so only the data changes.
            if(addFavouriteDetailsHome!=0&&addFavouriteDetailsHome==homeVideoList.get(position).getId()) {
                homeVideoList.get(position).setIsFavourite(1);
                addFavouriteDetailsHome = 0;
            }
            if(removeFavouriteStatusHome!=0&&removeFavouriteStatusHome==homeVideoList.get(position).getId()){
                homeVideoList.get(position).setIsFavourite(0);
                removeFavouriteStatusHome = 0;
        }
            // Shorts use the poster image and other videos use the thumbnail.
            if (homeVideoList.get(position).getIsShorts() == 1) {
                Utils.glideLoadImage(activity, homeVideoList.get(position).getPosterImage(), ((RecommendedVideosHolder) holder).thumbVideoImage);
            } else {
                Utils.glideLoadImage(activity, homeVideoList.get(position).getThumbnailImage(), ((RecommendedVideosHolder) holder).thumbVideoImage);
            }
            ((RecommendedVideosHolder) holder).parentLayoutRecommendations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onTransition reads the holder's adapter position at click time, so the
                    // intent follows the row even after items shift.
                    onTransition((RecommendedVideosHolder) holder);
                }
            });
            // The more-options button is hidden for shorts.
            if(homeVideoList.get(holder.getAdapterPosition()).getIsShorts() == 0){
                ((RecommendedVideosHolder) holder).moreOptions.setVisibility(View.VISIBLE);
            } else {
                ((RecommendedVideosHolder) holder).moreOptions.setVisibility(View.GONE);
            }
            ((RecommendedVideosHolder) holder).moreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This listener keeps the bind-time position and calls Utils.showPopUpMenu,
                    // not this class's own showPopUpMenu.
                    Utils.showPopUpMenu(activity, homeVideoList.get(position), false,null, "", position);
                }
            });

            ((RecommendedVideosHolder) holder).titleVideoText.setVisibility(View.VISIBLE);
            ((RecommendedVideosHolder) holder).titleVideoText.setText(homeVideoList.get(position).getTitle());
            ((RecommendedVideosHolder) holder).videoDuration.setText(homeVideoList.get(position).getVideoDurationValue());

        } else if (holder instanceof RecentVideosHolder) {
                ((RecentVideosHolder) holder).itemView.getLayoutParams().width = Utils.getDisplayWidth(activity);

            // Full-width rows are sized to the display width before the rest of the bind.
            if (homeVideoList.get(position).getIsPremium() == 1) {
                ((RecentVideosHolder) holder).isPremiumText.setVisibility(View.VISIBLE);
            } else {
                ((RecentVideosHolder) holder).isPremiumText.setVisibility(View.GONE);
            }
            // Live videos show the live label in place of the duration; other videos show and fill
            // the duration.
            if (homeVideoList.get(position).getIsLiveVideo() == 1) {
                ((RecentVideosHolder) holder).isLiveText.setVisibility(View.VISIBLE);
                ((RecentVideosHolder) holder).videoDuration.setVisibility(View.GONE);
            } else {
                ((RecentVideosHolder) holder).isLiveText.setVisibility(View.GONE);
                ((RecentVideosHolder) holder).videoDuration.setVisibility(View.VISIBLE);
                ((RecentVideosHolder) holder).videoDuration.setText(homeVideoList.get(position).getVideoDurationValue());

            }
            // Same pending-favourite handling as the recommended rows: a matching id sets or
            // clears the model flag once and resets the pending value.
            if(addFavouriteDetailsHome!=0&&addFavouriteDetailsHome==homeVideoList.get(position).getId()) {
                homeVideoList.get(position).setIsFavourite(1);
                addFavouriteDetailsHome = 0;
            }
            if(removeFavouriteStatusHome!=0&&removeFavouriteStatusHome==homeVideoList.get(position).getId()){
                homeVideoList.get(position).setIsFavourite(0);
                removeFavouriteStatusHome = 0;
            }
            // Shorts use the poster image and other videos use the thumbnail.
            if (homeVideoList.get(position).getIsShorts() == 1) {
                Utils.glideLoadImage(activity, homeVideoList.get(position).getPosterImage(), ((RecentVideosHolder) holder).thumbVideoImage);
            } else {
                Utils.glideLoadImage(activity, homeVideoList.get(position).getThumbnailImage(), ((RecentVideosHolder) holder).thumbVideoImage);
            }
            ((RecentVideosHolder) holder).parentLayoutRecommendations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail page or the shorts player, depending on the row's shorts
                    // flag at click time.
                    onTransition((RecentVideosHolder) holder);
                }
            });
            // The more-options button is hidden for shorts.
            if(homeVideoList.get(holder.getAdapterPosition()).getIsShorts() == 0){
                ((RecentVideosHolder) holder).moreOptions.setVisibility(View.VISIBLE);
            } else {
                ((RecentVideosHolder) holder).moreOptions.setVisibility(View.GONE);
            }
            ((RecentVideosHolder) holder).moreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This listener keeps the bind-time position and calls Utils.showPopUpMenu.
                    Utils.showPopUpMenu(activity, homeVideoList.get(position), false,null, "", position);
                }
            });

            ((RecentVideosHolder) holder).titleVideoText.setVisibility(View.VISIBLE);
            ((RecentVideosHolder) holder).titleVideoText.setText(homeVideoList.get(position).getTitle());

        } else if (holder instanceof TilesViewHolder) {

            ((TilesViewHolder) holder).itemView.getLayoutParams().width = Utils.getTileDisplayWidth(activity);
            ((TilesViewHolder) holder).itemView.getLayoutParams().height = Utils.getTileDisplayWidth(activity);

            // Tiles are square, with the tile display width used for both sides, and the checkbox
            // starts from the model's favourite flag.
            isFavourite = homeVideoList.get(position).getIsFavourite();
            if (isFavourite == 0) {
                ((TilesViewHolder) holder).favourite.setChecked(false);
            } else {
                ((TilesViewHolder) holder).favourite.setChecked(true);
            }

            // The id picks the tile variant: -1 is a view-all tile, -2 is an add tile, 0 is an
            // image tile with no favourite control, and any other id is a full tile. For example,
            // id 0 shows the image and hides favourite_layout.
            if (homeVideoList.get(position).getId() == -1) {
                ((TilesViewHolder) holder).favourite_layout.setVisibility(View.GONE);
                ((TilesViewHolder) holder).parentLayoutRecommendations.setVisibility(View.GONE);
                ((TilesViewHolder) holder).view_all_rl.setVisibility(View.VISIBLE);
                ((TilesViewHolder) holder).add_rl.setVisibility(View.GONE);
            } else if (homeVideoList.get(position).getId() == -2) {
                ((TilesViewHolder) holder).favourite_layout.setVisibility(View.GONE);
                ((TilesViewHolder) holder).parentLayoutRecommendations.setVisibility(View.GONE);
                ((TilesViewHolder) holder).add_rl.setVisibility(View.VISIBLE);
                ((TilesViewHolder) holder).view_all_rl.setVisibility(View.GONE);
            }
            else if (homeVideoList.get(position).getId() == 0) {
                ((TilesViewHolder) holder).view_all_rl.setVisibility(View.GONE);
                ((TilesViewHolder) holder).add_rl.setVisibility(View.GONE);
                ((TilesViewHolder) holder).parentLayoutRecommendations.setVisibility(View.VISIBLE);
                ((TilesViewHolder) holder).favourite_layout.setVisibility(View.GONE);
                // Id 0 tiles load their tile image through the tile loader with no favourite
                // control shown.
                Utils.glideTileLoadImage(activity, homeVideoList.get(position).getTileImage(), ((TilesViewHolder) holder).thumbVideoImage);
            } else {
                ((TilesViewHolder) holder).view_all_rl.setVisibility(View.GONE);
                ((TilesViewHolder) holder).add_rl.setVisibility(View.GONE);
                ((TilesViewHolder) holder).parentLayoutRecommendations.setVisibility(View.VISIBLE);
                ((TilesViewHolder) holder).favourite_layout.setVisibility(View.VISIBLE);
                // Full tiles show both the tile image and the favourite control.
                Utils.glideTileLoadImage(activity, homeVideoList.get(position).getTileImage(), ((TilesViewHolder) holder).thumbVideoImage);
            }

            ((TilesViewHolder) holder).favourite_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only logged-in users can toggle. The model and the checkbox flip before the
                    // request is sent, and the presenter is told true to add and false to remove.
                    // For example, a tile at 0 becomes 1 and sends true.
                    if (AppController.getBooleanPreference("logged_in", false)) {
                        if (homeVideoList.get(position).getIsFavourite() == 0) {
                            homeVideoList.get(position).setIsFavourite(1);
                            ((TilesViewHolder) holder).favourite.setChecked(true);
                            homePresenter.favouriteCategoryApiRequest(activity, homeVideoList.get(position).getId(), true);
                        } else {
                            homeVideoList.get(position).setIsFavourite(0);
                            ((TilesViewHolder) holder).favourite.setChecked(false);
                            homePresenter.favouriteCategoryApiRequest(activity, homeVideoList.get(position).getId(), false);
                        }
                    } else {
                        // Users who are not logged in are sent to login, and the favourite state
                        // stays unchanged.
                        Utils.redirectLogin(activity);
                    }
                }
            });
            // Premium badge shown only when getIsPremium() is exactly 1.
            if (homeVideoList.get(position).getIsPremium() == 1) {
                ((TilesViewHolder) holder).isPremiumText.setVisibility(View.VISIBLE);
            } else {
                ((TilesViewHolder) holder).isPremiumText.setVisibility(View.GONE);
            }
            // Pending ids are applied to the model here, after the checkbox was already set from
            // the model above.
            if(addFavouriteDetailsHome!=0&&addFavouriteDetailsHome==homeVideoList.get(position).getId()) {
                homeVideoList.get(position).setIsFavourite(1);
                addFavouriteDetailsHome = 0;
            }
            if(removeFavouriteStatusHome!=0&&removeFavouriteStatusHome==homeVideoList.get(position).getId()){
                homeVideoList.get(position).setIsFavourite(0);
                removeFavouriteStatusHome = 0;
            }

            ((TilesViewHolder) holder).view_all_rl.setOnClickListener(new View.OnClickListener() {
                // View-all and add tiles both open the category screen; the activity must be a
                // MainActivity or this cast throws.
                @Override
                public void onClick(View v) {
                    ((MainActivity) activity).showCategory();
                }
            });

            ((TilesViewHolder) holder).add_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) activity).showCategory();
                }
            });

            ((TilesViewHolder) holder).parentLayoutRecommendations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Routing checks the title first, ignoring case, then level and leaf flags. So
                    // a tile titled Radio opens RadioActivity whatever its level.
                    if(homeVideoList.get(position).getTitle().equalsIgnoreCase("Radio")){
                        Intent intent = new Intent(activity, RadioActivity.class);
                        activity.startActivity(intent);
                    } else
                       if(homeVideoList.get(position).getTitle().equalsIgnoreCase("Shorts")){
                        // The Shorts tile opens the sub-category screen in shorts mode with the
                        // fixed type all_shorts.
                        Intent intent = new Intent(activity, SubCategoryDetailActivity.class);
                        intent.putExtra("isFromShortPage", true);
                        intent.putExtra("type", "all_shorts");
                        intent.putExtra("title", homeVideoList.get(position).getTitle());
                        intent.putExtra("isWebSeries", "");
                        activity.startActivity(intent);
                    }else if(homeVideoList.get(position).getTitle().equalsIgnoreCase("Kripalu Playlist")){
                        // The third fixed title opens the admin playlist list and passes only the
                        // title.
                        Intent intent = new Intent(activity, SeeAllAdminPlaylistActivity.class);
                        intent.putExtra("title", homeVideoList.get(position).getTitle());
                        activity.startActivity(intent);
                    }else if(homeVideoList.get(position).getLevel() == 0 && homeVideoList.get(position).getIsLeafCategory() == 0){
                        Intent intent = new Intent(activity, Level2Fragment.class);
                        intent.putExtra("type", homeVideoList.get(position).getId());
                        intent.putExtra("title", homeVideoList.get(position).getTitle());
                        activity.startActivity(intent);
                    } else {
                        // Every other tile, including leaf categories, opens the sub-category
                        // screen with the id as a String, for example "42".
                        Intent intent = new Intent(activity, SubCategoryDetailActivity.class);
                        intent.putExtra("isFromShortPage", false);
                        intent.putExtra("type", ""+ homeVideoList.get(position).getId());
                        intent.putExtra("title", homeVideoList.get(position).getTitle());
                        intent.putExtra("isWebSeries", "");
                        activity.startActivity(intent);
                    }
                }
            });

            ((TilesViewHolder) holder).videoDuration.setVisibility(View.VISIBLE);
            ((TilesViewHolder) holder).videoDuration.setText(homeVideoList.get(position).getTitle());

        } else if (holder instanceof ShortsViewHolder) {
            // These fields are shared by the whole adapter, and each shorts bind overwrites them
            // with the download state of the row just bound. The popup menu reloads them for the
            // video it is opened on before the download flow reads them.
            video = homeVideoList.get(position);
            // Each shorts bind replaces the shared receiver with one for this row's video;
            // setDownloadReceiver registers whatever this field holds at that moment.
            receiver = new MyBroadRequestReceiver(video.getId());
            // These database reads run synchronously inside the bind, once per shorts row, for the
            // logged-in user id (0 when none is stored).
            downloadVideo = AppDatabase.getAppDatabase(activity).videoDao().loadVideo(
                    video.getId(), AppController.getIntegerPreferences("user_id", 0));

            videoQueued = AppDatabase.getAppDatabase(activity).videoDao()
                    .loadQueuedVideo(video.getId(), AppController.getIntegerPreferences("user_id", 0));

            completedVideo = AppDatabase.getAppDatabase(activity).videoDao()
                    .loadDownloadedVideo(video.getId(), AppController.getIntegerPreferences("user_id", 0));

            // The queue list is filtered by user id; getAll() is called without one.
            downloadQueueList = AppDatabase.getAppDatabase(activity).videoDao()
                    .loadQueuedCount(AppController.getIntegerPreferences("user_id", 0));
            videoList = AppDatabase.getAppDatabase(activity).videoDao().getAll();

            // The state is only updated when no record exists or the video is completed: completed
            // sets the flag, queued registers the receiver, and anything else clears the flag. A
            // record that is neither completed nor null leaves the flag from an earlier bind.
            if (downloadVideo == null || completedVideo != null) {
                if (completedVideo != null) {
                    isVideoDownloaded = true;

                } else if (videoQueued != null) {
                    // Registers the receiver for this queued video; the id set keeps a second bind
                    // of the same video from registering again.
                    setDownloadReceiver();
                } else {
                    isVideoDownloaded = false;

                }
            }

            // Premium badge shown only when getIsPremium() is exactly 1.
            if (homeVideoList.get(position).getIsPremium() == 1) {
                ((ShortsViewHolder) holder).isPremiumText.setVisibility(View.VISIBLE);
            } else {
                ((ShortsViewHolder) holder).isPremiumText.setVisibility(View.GONE);
            }
            // Pending favourite ids are applied to the model for shorts too.
            if(addFavouriteDetailsHome!=0&&addFavouriteDetailsHome==homeVideoList.get(position).getId()) {
                homeVideoList.get(position).setIsFavourite(1);
                addFavouriteDetailsHome = 0;
            }
            if(removeFavouriteStatusHome!=0&&removeFavouriteStatusHome==homeVideoList.get(position).getId()){
                homeVideoList.get(position).setIsFavourite(0);
                removeFavouriteStatusHome = 0;
            }
            // Shorts rows load the thumbnail through the tile loader.
            Utils.glideTileLoadImage(activity, homeVideoList.get(position).getThumbnailImage(), ((ShortsViewHolder) holder).thumbVideoImage);

            ((ShortsViewHolder) holder).parentLayoutRecommendations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears any playlist and stops music playback before opening the shorts
                    // player for result with request code 101. The id is sent twice: as an int
                    // under the resource key and as a String under video_id.
                    AppController.setPlayLists(null);
                    MusicService.stopPlay(activity);
                    Intent intent = new Intent(activity, MainActivityShots.class);
                    intent.putExtra(activity.getResources().getString(R.string.video_id), homeVideoList.get(holder.getAdapterPosition()).getId());
                    intent.putExtra("url", homeVideoList.get(holder.getAdapterPosition()).getHlsPlaylistUrl());
                    intent.putExtra(activity.getResources().getString(R.string.bitmap_images), homeVideoList.get(holder.getAdapterPosition()).getPosterImage());
                    intent.putExtra("video_id", String.valueOf(homeVideoList.get(holder.getAdapterPosition()).getId()));
                    intent.putExtra(activity.getResources().getString(R.string.premium_text), homeVideoList.get(holder.getAdapterPosition()).getIsPremium());
                    intent.putExtra(activity.getResources().getString(R.string.play_all), AppController.getBooleanPreference("autoplay", true));
                    intent.putExtra(activity.getString(R.string.is_play_list), false);
                    activity.startActivityForResult(intent, 101);
                }
            });
            ((ShortsViewHolder) holder).moreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses this class's own popup, anchored to the button, so the download state
                    // is reloaded for this video when the menu opens.
                    showPopUpMenu(activity, ((ShortsViewHolder) holder).moreOptions, homeVideoList.get(position), false, null, "", position);
                }
            });
            ((ShortsViewHolder) holder).titleVideoText.setVisibility(View.VISIBLE);
            ((ShortsViewHolder) holder).titleVideoText.setText(homeVideoList.get(position).getTitle());
            ((ShortsViewHolder) holder).videoDuration.setText(homeVideoList.get(position).getVideoDurationValue());

        }  else if (holder instanceof PlaylistTypeHolder) {
            ((PlaylistTypeHolder) holder).itemView.getLayoutParams().width = Utils.getDisplayWidth(activity);
            ((PlaylistTypeHolder) holder).titlePlaylist.setText(homeVideoList.get(position).getPlaylistName());
            ((PlaylistTypeHolder) holder).videoCount.setText(homeVideoList.get(position).getPlaylistVideoCount() + " "+activity.getString(R.string.videos));
            // Playlist rows fill the display width and show the name, the video count followed by
            // the localized word for videos, and the image.
            Utils.glideLoadImage(activity, homeVideoList.get(position).getPlaylistImage(), ((PlaylistTypeHolder) holder).playlistImage);

            ((PlaylistTypeHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The playlist screen gets the id and the raw shorts flag (an int) as
                    // isFromShortPage.
                    Intent intent = new Intent(activity, AdminPlaylistDetailActivity.class);
                    intent.putExtra("playlistId", homeVideoList.get(position).getId());
                    intent.putExtra("isFromShortPage", homeVideoList.get(position).getIsShorts());
                    activity.startActivity(intent);
                }
            });
        } else {
            // Loader row: the bar is kept for setLoading and tinted with the primary color, using
            // SRC_IN so only the bar's own pixels take the color.
            progressBar = ((PaginationViewHolder) holder).progressBar;
            progressBar.setVisibility(View.VISIBLE);
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Builds an anchored two-item popup for a short. Item 0 either removes the video from a
     * playlist through the callback or runs the download checks, and item 1 just closes the menu.
     * removePlaylistVideo must be non-null whenever isRemove is true.
     */
    public void showPopUpMenu(final Activity activity, final ImageView listMore, final HomePageData homePageData, final boolean isRemove, final PlaylistDetailAdapter.RemovePlaylistVideo removePlaylistVideo, final String playlistId, final int adapterPosition) {

        // Login state is read once when the menu opens, not when an item is tapped.
        final boolean isLogged = AppController.getBooleanPreference("logged_in", false);
        // Reloads the shared download fields for this menu's video, since later binds may have
        // overwritten them with another row's state.
        loadDownloadState(homePageData.getId());
        // A fresh receiver for this video replaces the shared field, so a download started from
        // this menu registers a receiver for the right id.
        receiver = new MyBroadRequestReceiver(homePageData.getId());

        // The menu array depends on isVideoDownloaded for this menu's video. Item 0 is
        // download, or remove when isRemove is set; item 1 only closes the popup.
        String[] menuItems = isVideoDownloaded ? activity.getResources().getStringArray(R.array.popup_menu_short_downloaded) : activity.getResources().getStringArray(R.array.popup_menu_short);
        // Items are laid out with popup_menu, with each string placed in its details text view.
        ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.popup_menu, R.id.details, menuItems);
        final ListPopupWindow popup = new ListPopupWindow(activity);
        // The popup width is measured from the widest item instead of taken from the anchor.
        popup.setContentWidth(Utils.measureContentWidth(adapter, activity));
        // Converts -20dp to pixels for the current density; at density 2.0 this gives -40, so the
        // popup is lifted toward the anchor.
        float offset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -20, activity.getResources().getDisplayMetrics());
        popup.setAdapter(adapter);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setVerticalOffset((int) offset);
        popup.setAnchorView(listMore);
        // Modal, so touches outside close the popup rather than reaching the list below.
        popup.setModal(true);
        final LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, false);

        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {

                    if (isRemove) {
                        // Removal passes the video id as a String together with the playlist id
                        // and the row position the caller supplied.
                        removePlaylistVideo.onRemoveVideoFromPlaylist(String.valueOf(homePageData.getId()), playlistId, adapterPosition);
                    } else {
                        if (isLogged) {

                            // The checks run in this order, so an already downloaded video never
                            // reaches the queue or limit checks. More than one queued item blocks
                            // new downloads, which allows at most two in the queue at once. The
                            // limit message shows once the count reaches 50.
                            if (isVideoDownloaded) {
                                Logger.showShortMessage(activity, activity.getString(R.string.download_toast));
                            } else if (downloadQueueList.size() > 1) {
                                Logger.showShortMessage(activity, activity.getString(R.string.queue_full));
                            } else if (videoList.size() >= 50) {
                                Logger.showLongMessage(activity, activity.getString(R.string.download_video_limit));
                            } else if (videoQueued != null) {
                                Logger.showShortMessage(activity, activity.getString(R.string.download_video_failed));
                            } else {
                                // Starts the download; the downloadClicked guard inside ignores
                                // the call while an earlier start is still awaiting the tracker.
                                startVideoDownload(homePageData);
                            }
                        } else {
                            // Users who are not logged in are sent to login instead of
                            // downloading.
                            Utils.redirectLogin(activity);
                        }
                    }
                    // The menu closes after item 0 whichever branch ran.
                    popup.dismiss();
                } else if (position == 1) {

                    popup.dismiss();
                }
            }
        });
        popup.show();
    }

    @Override
    public void onSuccessLoadBanner(boolean status, UserResponse response) {

    }

    /**
     * Opens a full-width row: non-shorts go to DetailPageActivity and shorts go to
     * MainActivityShots. Both stop music, clear the playlist and start for result with code 101,
     * and both read the item from the adapter position at click time.
     */
    private void onTransition(final RecentVideosHolder holder) {
        if (homeVideoList.get(holder.getAdapterPosition()).getIsShorts() == 0) {
            AppController.setPlayLists(null);
            MusicService.stopPlay(activity);
            Intent intent = new Intent(activity, DetailPageActivity.class);
            intent.putExtra(activity.getResources().getString(R.string.video_id), homeVideoList.get(holder.getAdapterPosition()).getId());
            intent.putExtra("url", homeVideoList.get(holder.getAdapterPosition()).getHlsPlaylistUrl());
            intent.putExtra(activity.getResources().getString(R.string.bitmap_images), homeVideoList.get(holder.getAdapterPosition()).getPosterImage());
            intent.putExtra("video_id", String.valueOf(homeVideoList.get(holder.getAdapterPosition()).getId()));
            intent.putExtra(activity.getResources().getString(R.string.premium_text), homeVideoList.get(holder.getAdapterPosition()).getIsPremium());
            intent.putExtra(activity.getResources().getString(R.string.play_all), AppController.getBooleanPreference("autoplay", true));
            intent.putExtra(activity.getString(R.string.is_play_list), false);
            activity.startActivityForResult(intent, 101);
        } else {
            AppController.setPlayLists(null);
            MusicService.stopPlay(activity);

            Intent intent = new Intent(activity, MainActivityShots.class);
            intent.putExtra(activity.getResources().getString(R.string.video_id), homeVideoList.get(holder.getAdapterPosition()).getId());
            intent.putExtra("url", homeVideoList.get(holder.getAdapterPosition()).getHlsPlaylistUrl());
            intent.putExtra(activity.getResources().getString(R.string.bitmap_images), homeVideoList.get(holder.getAdapterPosition()).getPosterImage());
            intent.putExtra("video_id", String.valueOf(homeVideoList.get(holder.getAdapterPosition()).getId()));
            intent.putExtra(activity.getResources().getString(R.string.premium_text), homeVideoList.get(holder.getAdapterPosition()).getIsPremium());
            intent.putExtra(activity.getResources().getString(R.string.play_all), AppController.getBooleanPreference("autoplay", true));
            intent.putExtra(activity.getString(R.string.is_play_list), false);
            activity.startActivityForResult(intent, 101);
        }
    }

    /**
     * Same routing as the full-width row, with one difference: the detail page also gets
     * isEmbeded, which is true only when position_tab is 2.
     */
    private void onTransition(final RecommendedVideosHolder holder) {
        if (homeVideoList.get(holder.getAdapterPosition()).getIsShorts() == 0) {
            AppController.setPlayLists(null);
            MusicService.stopPlay(activity);
            Intent intent = new Intent(activity, DetailPageActivity.class);
            intent.putExtra(activity.getResources().getString(R.string.video_id), homeVideoList.get(holder.getAdapterPosition()).getId());
            intent.putExtra("url", homeVideoList.get(holder.getAdapterPosition()).getHlsPlaylistUrl());
            intent.putExtra(activity.getResources().getString(R.string.bitmap_images), homeVideoList.get(holder.getAdapterPosition()).getPosterImage());
            intent.putExtra("video_id", String.valueOf(homeVideoList.get(holder.getAdapterPosition()).getId()));
            intent.putExtra(activity.getResources().getString(R.string.premium_text), homeVideoList.get(holder.getAdapterPosition()).getIsPremium());
            if (position_tab == 2) {
                intent.putExtra("isEmbeded", true);
            } else {
                intent.putExtra("isEmbeded", false);
            }
            intent.putExtra(activity.getResources().getString(R.string.play_all), AppController.getBooleanPreference("autoplay", true));
            intent.putExtra(activity.getString(R.string.is_play_list), false);
            activity.startActivityForResult(intent, 101);
        } else {
            AppController.setPlayLists(null);
            MusicService.stopPlay(activity);
            Intent intent = new Intent(activity, MainActivityShots.class);
            intent.putExtra(activity.getResources().getString(R.string.video_id), homeVideoList.get(holder.getAdapterPosition()).getId());
            intent.putExtra("url", homeVideoList.get(holder.getAdapterPosition()).getHlsPlaylistUrl());
            intent.putExtra(activity.getResources().getString(R.string.bitmap_images), homeVideoList.get(holder.getAdapterPosition()).getPosterImage());
            intent.putExtra("video_id", String.valueOf(homeVideoList.get(holder.getAdapterPosition()).getId()));
            intent.putExtra(activity.getResources().getString(R.string.premium_text), homeVideoList.get(holder.getAdapterPosition()).getIsPremium());
            intent.putExtra(activity.getResources().getString(R.string.play_all), AppController.getBooleanPreference("autoplay", true));
            intent.putExtra(activity.getString(R.string.is_play_list), false);
            activity.startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onApiFailure(String message, Response<UserResponse> response) {

    }

    @Override
    public void onSendToModel(boolean status, UserResponse response) {

    }

    @Override
    public void onFavouriteSuccess(String message, boolean isFavourite, int id) {

    }

    @Override
    public void onFollowSuccess(String message, int id) {

    }

    @Override
    public void onUnFollowSuccess(String message, int id) {

    }

    @Override
    public void onFavouriteCategorySuccess(String message, boolean isFavourite, int id) {

    }

    @Override
    public void onInternetFailure(String message) {

    }

    @Override
    public void getFavouriteResponse(Response<Example> response) {

    }

    /**
     * Callback for paging requests; it carries the category type, both page counters, the parent
     * position and this adapter, so the receiver can append to this instance.
     */
    public interface LoadMoreListener {
        void onLoadMore(String categoryType, int currentPage, int lastPage, int parentPosition, SocialMediaAdapter socialMediaAdapter);
    }

    /**
     * The category type, compared without case, fixes the layout for every row. Playlist and tile
     * types never show a loader. The other types turn only the last position into a loader while
     * loading; for example, with 10 recommended items and loading set, position 9 is LOADER_VIEW
     * and 0–8 are RECOMMENDED_VIEW.
     */
    @Override
    public int getItemViewType(int position) {
        if (categoryType.equalsIgnoreCase("playlist")) {
            return PLAYLIST_VIEW;
        } else if (categoryType.equalsIgnoreCase("tile_playlist")||categoryType.equalsIgnoreCase("my_favourite_category")) {
            return TILES_VIEW;
        } else if (categoryType.equalsIgnoreCase("recommended")) {
            return (homeVideoList.size() == (position + 1) && isLoading()) ? LOADER_VIEW : RECOMMENDED_VIEW;
        } else if (categoryType.equalsIgnoreCase("all_shorts")) {
            return (homeVideoList.size() == (position + 1) && isLoading()) ? LOADER_VIEW : SHORTS_VIEW;
        } else {
            return (homeVideoList.size() == (position + 1) && isLoading()) ? LOADER_VIEW : BINDING_VIEW;
        }
    }

    /**
     * The count is the list size, so the loader replaces the last entry rather than being drawn
     * after it.
     */
    @Override
    public int getItemCount() {
        return homeVideoList.size();
    }


    /**
     * Resets paging to page 1 and stops loading. It clears the shared list and notifies only when
     * the list has items, so an empty or null list causes no redraw.
     */
    public void clear() {
        currentPage = 1;
        this.loading = false;
        if (homeVideoList != null && !homeVideoList.isEmpty()) {
            homeVideoList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Views of the full-width video row, looked up once when the holder is created.
     */
    public class RecentVideosHolder extends RecyclerView.ViewHolder {
        TextView titleVideoText, textVideoDate, videoDuration;
        private RelativeLayout parentLayoutRecommendations;
        private ImageView thumbVideoImage, moreOptions;
        private TextView isPremiumText, isLiveText;

        public RecentVideosHolder(View itemView) {
            super(itemView);

            thumbVideoImage = (ImageView) itemView.findViewById(R.id.recommend_thumb);
            parentLayoutRecommendations = (RelativeLayout) itemView.findViewById(R.id.parent_recommendations);
            titleVideoText = (TextView) itemView.findViewById(R.id.video_title);
            textVideoDate = (TextView) itemView.findViewById(R.id.video_date);
            videoDuration = (TextView) itemView.findViewById(R.id.duration);
            moreOptions = (ImageView) itemView.findViewById(R.id.list_more);
            isPremiumText = itemView.findViewById(R.id.premium_text);
            isLiveText = itemView.findViewById(R.id.live_text);
        }
    }

    /**
     * Views of a square tile, including the view-all and add overlays, the favourite checkbox and
     * its layout.
     */
    public class TilesViewHolder extends RecyclerView.ViewHolder {
        TextView titleVideoText, textVideoDate, videoDuration;
        private RelativeLayout parentLayoutRecommendations, favourite_layout, view_all_rl, add_rl;
        private CheckBox favourite;
        private ImageView thumbVideoImage;
        private TextView isPremiumText;
        private ImageView moreOptions;

        public TilesViewHolder(View itemView) {
            super(itemView);
            thumbVideoImage = (ImageView) itemView.findViewById(R.id.recommend_thumb);
            view_all_rl = (RelativeLayout) itemView.findViewById(R.id.view_all_rl);
            add_rl = (RelativeLayout) itemView.findViewById(R.id.add_rl);
            parentLayoutRecommendations = (RelativeLayout) itemView.findViewById(R.id.parent_recommendations);
            titleVideoText = (TextView) itemView.findViewById(R.id.video_title);
            textVideoDate = (TextView) itemView.findViewById(R.id.video_date);
            videoDuration = (TextView) itemView.findViewById(R.id.duration);
            isPremiumText = itemView.findViewById(R.id.premium_text);
            favourite_layout = itemView.findViewById(R.id.favourite_layout);
            favourite = itemView.findViewById(R.id.favourite);
            // Hidden here, but the tile bind makes it visible again and uses it to show the title.
            videoDuration.setVisibility(View.GONE);
        }
    }

    /**
     * Views of a recommended video row.
     */
    public class RecommendedVideosHolder extends RecyclerView.ViewHolder {
        TextView titleVideoText, textVideoDate, videoDuration;
        private RelativeLayout parentLayoutRecommendations;
        private ImageView thumbVideoImage;
        private ImageView moreOptions;
        private TextView isPremiumText;


        public RecommendedVideosHolder(View itemView) {
            super(itemView);

            thumbVideoImage = (ImageView) itemView.findViewById(R.id.recommend_thumb);
            parentLayoutRecommendations = (RelativeLayout) itemView.findViewById(R.id.parent_recommendations);
            titleVideoText = (TextView) itemView.findViewById(R.id.video_title);
            textVideoDate = (TextView) itemView.findViewById(R.id.video_date);
            videoDuration = (TextView) itemView.findViewById(R.id.duration);
            moreOptions = (ImageView) itemView.findViewById(R.id.list_more);
            isPremiumText = itemView.findViewById(R.id.premium_text);
        }
    }
    /**
     * Views of a playlist row; the image uses the same recommend_thumb id as the video layouts.
     */
    public class PlaylistTypeHolder extends RecyclerView.ViewHolder {
        TextView titlePlaylist, videoCount;
        ImageView playlistImage;


        public PlaylistTypeHolder(View itemView) {
            super(itemView);

            titlePlaylist = (TextView) itemView.findViewById(R.id.video_title);
            videoCount = (TextView) itemView.findViewById(R.id.video_count);
            playlistImage = (ImageView) itemView.findViewById(R.id.recommend_thumb);
        }
    }
    /**
     * Views of a shorts row, including the more-options button that opens this class's popup.
     */
    public class ShortsViewHolder extends RecyclerView.ViewHolder {
        TextView titleVideoText, textVideoDate, videoDuration;
        private RelativeLayout parentLayoutRecommendations;
        private ImageView thumbVideoImage;
        private TextView isPremiumText;
        private ImageView moreOptions;

        public ShortsViewHolder(View itemView) {
            super(itemView);
            thumbVideoImage = (ImageView) itemView.findViewById(R.id.recommend_thumb);
            parentLayoutRecommendations = (RelativeLayout) itemView.findViewById(R.id.parent_recommendations);
            titleVideoText = (TextView) itemView.findViewById(R.id.video_title);
            textVideoDate = (TextView) itemView.findViewById(R.id.video_date);
            videoDuration = (TextView) itemView.findViewById(R.id.duration);
            isPremiumText = itemView.findViewById(R.id.premium_text);
            moreOptions = (ImageView) itemView.findViewById(R.id.list_more);
            videoDuration.setVisibility(View.GONE); // currently not using
        }
    }

    /**
     * Places the drawable with the given resource id at the start (left) of the text view and
     * removes the other three drawables.
     */
    public void favouriteStatus(int resId, AppCompatCheckedTextView appCompatCheckedTextView) {
        appCompatCheckedTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, resId), null, null, null);
    }

    // ============ FOR DOWNLOAD FILES ================
    List<DownloadVideo> downloadQueueList, videoList;
    /**
     * Receiver for the latest shorts bind or popup; registration takes this field's value at the
     * time it runs.
     */
    MyBroadRequestReceiver receiver;

    /**
     * Tracks download broadcasts for one video id, and re-reads the database on each broadcast to
     * decide whether it applies.
     */
    public class MyBroadRequestReceiver extends BroadcastReceiver {
        int videoId;

        public MyBroadRequestReceiver(int videoId) {
            this.videoId = videoId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast is handled only when the record currently downloading is this receiver's
            // video, or this video is already completed. Broadcasts for other downloads are
            // ignored.
            DownloadVideo checkIfDownloading = AppDatabase.getAppDatabase(activity).videoDao()
                    .checkVideoDownloading(AppController.getIntegerPreferences("user_id", 0));
            // Refreshing these shared fields here can replace state loaded for a different row,
            // since all receivers write to the same fields.
            videoQueued = AppDatabase.getAppDatabase(activity).videoDao().loadQueuedVideo(videoId, AppController.getIntegerPreferences("user_id", 0));
            completedVideo = AppDatabase.getAppDatabase(activity).videoDao().loadDownloadedVideo(videoId, AppController.getIntegerPreferences("user_id", 0));
            if ((checkIfDownloading != null && checkIfDownloading.getVideoId() == videoId) || completedVideo != null) {
                // Actions are matched by name without case: progress is written to the database,
                // completion marks the video as downloaded, and incomplete shows the message and
                // resets progress.
                if (intent.getAction().equalsIgnoreCase("progress_update")) {
                    updateProgressStatus(intent);
                } else if (intent.getAction().equalsIgnoreCase("download_complete")) {
                    String message = intent.getStringExtra("message");
                    updateDownloadCompleteStatus(context, message);
                } else if (intent.getAction().equalsIgnoreCase("download_incomplete")) {
                    String message = intent.getStringExtra("message");
                    Logger.showShortMessage(activity, message);
                    progressStatusUpload = 0;
                }
            }
        }
    }


    /**
     * One receiver object is registered under three separate filters, one per action.
     * RECEIVER_NOT_EXPORTED means broadcasts from other apps do not reach it. The instance
     * registered is whichever one was created last, unless one for its video is already registered.
     */
    private void setDownloadReceiver() {
        // Set.add returns false when the id is already present, so each video id registers at most
        // once for the life of this adapter.
        if (!registeredVideoIds.add(receiver.videoId)) {
            return;
        }
        IntentFilter downloadFilter = new IntentFilter("progress_update");
        activity.registerReceiver(receiver, downloadFilter, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter downloadCompleteFilter = new IntentFilter("download_complete");
        activity.registerReceiver(receiver, downloadCompleteFilter, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter downloadIncompleteFilter = new IntentFilter("download_incomplete");
        activity.registerReceiver(receiver, downloadIncompleteFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Video ids whose receiver has been registered, used by setDownloadReceiver to skip repeat
     * registrations.
     */
    private final Set<Integer> registeredVideoIds = new HashSet<>();

    /**
     * Refreshes all five shared download fields for one video and the current user. Unlike the
     * shorts bind, it always sets isVideoDownloaded, and only from whether a completed record
     * exists.
     */
    private void loadDownloadState(int videoId) {
        int userId = AppController.getIntegerPreferences("user_id", 0);
        downloadVideo = AppDatabase.getAppDatabase(activity).videoDao().loadVideo(videoId, userId);
        videoQueued = AppDatabase.getAppDatabase(activity).videoDao().loadQueuedVideo(videoId, userId);
        completedVideo = AppDatabase.getAppDatabase(activity).videoDao().loadDownloadedVideo(videoId, userId);
        downloadQueueList = AppDatabase.getAppDatabase(activity).videoDao().loadQueuedCount(userId);
        videoList = AppDatabase.getAppDatabase(activity).videoDao().getAll();
        isVideoDownloaded = completedVideo != null;
    }

    /**
     * Stores the total item count the caller reports.
     */
    public void getTotalCount(int total) {
        totalDataCount = total;
    }

    /**
     * Remembers the video for onDownloadStarted, then asks the tracker to download its HLS URL
     * with an empty fourth argument and registers this adapter for status callbacks. While
     * downloadClicked is set, later calls do nothing.
     */
    public void startVideoDownload(HomePageData video) {
        this.video = video;
        if (!downloadClicked) {
            downloadClicked = true;
            downloadTracker.startDownload(activity, video.getTitle(), Uri.parse(video.getHlsPlaylistUrl()), "");
            downloadTracker.setStatusListener(this);
        }
    }

    @Override
    public void onDownloadsChanged() {

    }

    /**
     * Called by the tracker once the download begins: it clears the tap guard and inserts a
     * queued, uninterrupted short-video record for the current user, built from the stored video.
     */
    @Override
    public void onDownloadStarted() {
        downloadClicked = false;
        DownloadVideo downloadVideo = new DownloadVideo();
        downloadVideo.setVideoId(video.getId());

        downloadVideo.setUserId(AppController.getIntegerPreferences("user_id", 0));
        downloadVideo.setVideoUrl(video.getHlsPlaylistUrl());
        downloadVideo.setPosterImage(video.getPosterImage());
        downloadVideo.setThumbImage(video.getThumbnailImage());
        downloadVideo.setVideoDesc(video.getDescription());
        downloadVideo.setVideoStarring("");
        downloadVideo.setVideoTitle(video.getTitle());
        // Premium is always stored as 0 and starring as empty, whatever the source video holds.
        downloadVideo.setPremium(0);
        downloadVideo.setVideoQueued(true);
        downloadVideo.setInterrupted(false);
        downloadVideo.setShortVideo(1);

        AppDatabase.getAppDatabase(activity).videoDao().insertAll(downloadVideo);
        // this.downloadVideo is the shared field, not the local record built above. When no record
        // was found at the last load, the current receiver is registered so progress for this
        // video is seen.
        if (this.downloadVideo == null) {
            setDownloadReceiver();
        }
    }

    /**
     * Clears the tap guard so the next menu tap can start a download again.
     */
    @Override
    public void onDownloadCancelled() {

        downloadClicked = false;
    }

    /**
     * Only runs when a network connection exists. The float progress, defaulting to 0, is cut to
     * an int, so 42.7 becomes 42, and written to whichever record is currently downloading for the
     * user.
     */
    private void updateProgressStatus(Intent intent) {
        if (Utils.checkNetConnection(activity)) {

            progressStatusUpload = intent.getFloatExtra("progress", 0);
            progressInt = (int) progressStatusUpload;
            DownloadVideo checkIfDownloading = AppDatabase.getAppDatabase(activity).videoDao()
                    .checkVideoDownloading(AppController.getIntegerPreferences("user_id", 0));
            if (checkIfDownloading != null) {
                AppDatabase.getAppDatabase(activity).videoDao()
                        .updateDownloadProgress(checkIfDownloading.getVideoId()
                                , AppController.getIntegerPreferences("user_id", 0), progressInt);
            }
        }
    }

    /**
     * Marks the video as downloaded and resets progress. The next popup reloads this flag from the
     * database through loadDownloadState.
     */
    private void updateDownloadCompleteStatus(Context context, String message) {
        isVideoDownloaded = true;
        progressStatusUpload = 0;

    }
}
