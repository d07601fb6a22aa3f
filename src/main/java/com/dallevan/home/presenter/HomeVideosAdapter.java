/*
 * Renders one home-page section of HomePageData items in a RecyclerView, picking the row layout
 * for every item from the section's categoryType: admin playlists, category tiles, recommended
 * videos, shorts, or plain video rows, with a pagination spinner in the last slot while loading.
 * Row clicks start detail, shorts, playlist, radio or category screens through intents. Tile
 * favourite toggles go through a HomePresenter created with this adapter as its IHomeView: the
 * flag is flipped at once and flipped back if a failure callback arrives. Shorts rows add offline
 * download, where the popup menu reads Room download rows, DownloadTracker starts the transfer,
 * onDownloadStarted saves a queued DownloadVideo row and a broadcast receiver records progress and
 * completion. The download fields are shared by all rows, so whichever bind, menu open or
 * broadcast ran last decides what they hold.
 */
package com.dallevan.home.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.Log;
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

import androidx.annotation.NonNull;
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

import java.util.List;

import retrofit2.Response;

/**
 * <p>
 * Home Videos Adapter
 */
public class HomeVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DownloadTracker.Listener, DownloadTracker.OfflineDownload, IHomeView {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; a code
     * matching none of the branches there still gets the plain video row.
     */
    private static final int BINDING_VIEW = 2;
    private static final int LOADER_VIEW = 1;
    private static final int PLAYLIST_VIEW = 3;
    private static final int TILES_VIEW = 4;
    private static final int SHORTS_VIEW = 5;
    private static final int RECOMMENDED_VIEW = 6;
    /**
     * Backing list indexed by adapter position. notifyAdapter replaces it and clear empties it in
     * place. The one-argument constructor leaves it unset, so notifyAdapter has to supply it
     * first.
     */
    private List<HomePageData> homeVideoList;
    private LoadMoreListener loadMoreListener;
    /**
     * Video ids waiting to be applied during bind. When a bound row has the matching id, its
     * favourite flag is set to 1 (add) or 0 (remove) and the field goes back to 0. Zero therefore
     * means nothing is pending, and each id is used up by the first matching row that is bound.
     */
    int addFavouriteDetailsHome = 0;
    int removeFavouriteStatusHome = 0;
    private int parentPosition;
    FavouriteVideo favouriteVideo;
    /**
     * Set by startVideoDownload. onDownloadStarted saves whichever video this last held.
     */
    private HomePageData video;
    /**
     * One flag for the whole adapter, set by the most recent short bind, by opening the popup
     * menu or by a completed download.
     */
    boolean isVideoDownloaded = false;
    /**
     * Receiver last created, either by a shorts bind or by onDownloadStarted. setDownloadReceiver
     * registers whatever object this field holds when it runs.
     */
    MyBroadRequestReceiver receiver;
    /**
     * Receiver currently registered with the activity. It is kept so the old one can be
     * unregistered before a new one is added, and so the same object is never registered twice.
     */
    private MyBroadRequestReceiver registeredReceiver;
    /**
     * Tile whose favourite flag was flipped and is waiting for the presenter's answer. Success
     * clears it and a failure flips it back. Only one is tracked, so a second toggle before the
     * first answer replaces it.
     */
    private HomePageData pendingFavourite;
    private Activity activity;
    /**
     * Scratch copy of the bound tile's favourite flag, used only to set the checkbox.
     */
    private int isFavourite = 0;
    /**
     * Decides the view type of every row. It has to be non-null before the RecyclerView asks for
     * types, because getItemViewType calls methods on it.
     */
    private String categoryType;
    /**
     * Spinner from the most recent pagination row bound, kept so setLoading(false) can hide it.
     */
    private ProgressBar progressBar;
    private int currentPage = 1, lastPage = 1;
    /**
     * While true, the last position of recommended, all_shorts and default sections is drawn as
     * the loader instead of a video.
     */
    private boolean loading;
    /**
     * Latest progress value from a progress_update broadcast. progressInt is its truncated int,
     * which is written to the download row. Both completion and failure broadcasts reset the float
     * to 0.
     */
    private float progressStatusUpload;
    private int progressInt;
    /**
     * Download rows from videoDao, reloaded on each shorts bind and each popup open. videoList
     * comes from getAll with no user filter. downloadQueueList holds the current user's queued
     * rows, and its size is checked against the queue limit in the menu.
     */
    List<DownloadVideo> videoList;
    List<DownloadVideo> downloadQueueList;
    /**
     * completedVideo and videoQueued are the finished and queued rows for the video checked last.
     * downloadVideo is its stored row of any state, and onDownloadStarted checks whether it is
     * null.
     */
    DownloadVideo completedVideo;
    DownloadVideo videoQueued;
    private DownloadVideo downloadVideo;
    /**
     * Guard that allows only one DownloadTracker.startDownload call at a time. onDownloadStarted
     * or onDownloadCancelled clears it.
     */
    private boolean downloadClicked = false;
    /**
     * Built with this adapter as its view, so the presenter's results come back through the
     * IHomeView callbacks near the end of the class.
     */
    private HomePresenter homePresenter;
    private int totalDataCount;
    /**
     * Application-wide tracker fetched from AppController. This adapter sets itself as its status
     * listener once it starts a download.
     */
    DownloadTracker downloadTracker;

    /**
     * Builds an adapter with no list and no categoryType. notifyAdapter must set both before the
     * RecyclerView calls getItemCount or getItemViewType.
     */
    public HomeVideosAdapter(Activity activity) {
        this.activity = activity;
        downloadTracker = ((AppController) activity.getApplication()).getDownloadTracker();
        homePresenter = new HomePresenter(this);
    }

    /**
     * Full constructor. The list is kept by reference, so later changes the caller makes to it
     * show up here after a notify call.
     */
    public HomeVideosAdapter(Activity activity, List<HomePageData> recents, FavouriteVideo favouriteVideo, String categoryType, LoadMoreListener loadMoreListener, int parentPosition) {
        this.activity = activity;
        this.homeVideoList = recents;
        this.favouriteVideo = favouriteVideo;
        this.categoryType = categoryType;
        this.loadMoreListener = loadMoreListener;
        this.parentPosition = parentPosition;
        downloadTracker = ((AppController) activity.getApplication()).getDownloadTracker();
        homePresenter = new HomePresenter(this);
    }


    /**
     * Inflates the layout for the code getItemViewType returned: the pagination spinner, a tile, a
     * short, a recommended card, a playlist card, or the plain video row for BINDING_VIEW and any
     * other code.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == LOADER_VIEW) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pagination_layout, parent, false);
            return new PaginationViewHolder(view);
        } else if (viewType == BINDING_VIEW) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_video, parent, false);
            return new RecentVideosHolder(view);
        } else if (viewType == TILES_VIEW) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tile, parent, false);
            return new TilesViewHolder(view);
        } else if (viewType == SHORTS_VIEW) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shorts, parent, false);
            return new ShortsViewHolder(view);
        } else if (viewType == RECOMMENDED_VIEW) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recomended, parent, false);
            return new RecommendedVideosHolder(view);
        } else if (viewType == PLAYLIST_VIEW) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_playlist, parent, false);
            return new PlaylistTypeHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_video, parent, false);
            return new RecentVideosHolder(view);
        }


    }

    /**
     * Fills a holder according to its class. Every row type reads its item from homeVideoList at
     * the bind position. The video, tile and short branches also apply any pending favourite id
     * before wiring click listeners.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        homeVideoList.get(position).getIsWebSeries();
        if (holder instanceof RecommendedVideosHolder) {
            RecommendedVideosHolder recommendedVideosHolder = (RecommendedVideosHolder) holder;
            // The premium badge is shown only when isPremium is exactly 1. Any other value hides
            // it.
            if (homeVideoList.get(position).getIsPremium() == 1) {
                ((RecommendedVideosHolder) holder).isPremiumText.setVisibility(View.VISIBLE);
                Log.d("premium", "onBindViewHolder: recommended " + homeVideoList.get(position).getIsPremium());
            } else {
                ((RecommendedVideosHolder) holder).isPremiumText.setVisibility(View.GONE);
                Log.d("premium", "onBindViewHolder: recommended " + homeVideoList.get(position).getIsPremium());
            }

            // Uses up a pending add or remove for this row's id. The field returns to 0, so a
            // later bind of the same id does not apply it again.
            if (addFavouriteDetailsHome != 0 && addFavouriteDetailsHome == homeVideoList.get(position).getId()) {
                homeVideoList.get(position).setIsFavourite(1);
                addFavouriteDetailsHome = 0;
            }
            if (removeFavouriteStatusHome != 0 && removeFavouriteStatusHome == homeVideoList.get(position).getId()) {
                homeVideoList.get(position).setIsFavourite(0);
                removeFavouriteStatusHome = 0;
            }
            // Shorts rows use the poster image, and every other row uses the thumbnail.
            if (homeVideoList.get(position).getIsShorts() == 1) {
                Utils.glideLoadImage(activity, homeVideoList.get(position).getPosterImage(), ((RecommendedVideosHolder) holder).thumbVideoImage);
            } else {
                Utils.glideLoadImage(activity, homeVideoList.get(position).getThumbnailImage(), ((RecommendedVideosHolder) holder).thumbVideoImage);
            }
            // onTransition reads the holder's adapter position at click time and opens either the
            // detail page or the shorts player.
            recommendedVideosHolder.parentLayoutRecommendations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTransition((RecommendedVideosHolder) holder);
                }
            });
            // The overflow button is shown only for non-short videos, so shorts in this section
            // have no menu.
            if (homeVideoList.get(holder.getAdapterPosition()).getIsShorts() == 0) {
                recommendedVideosHolder.moreOptions.setVisibility(View.VISIBLE);
            } else {
                recommendedVideosHolder.moreOptions.setVisibility(View.GONE);
            }
            // The listener captures the bind-time position and calls the static
            // Utils.showPopUpMenu, not this class's showPopUpMenu.
            recommendedVideosHolder.moreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.showPopUpMenu(HomeVideosAdapter.this.activity, homeVideoList.get(position), false, null, "", position);
                }
            });
            recommendedVideosHolder.titleVideoText.setVisibility(View.VISIBLE);
            recommendedVideosHolder.titleVideoText.setText(homeVideoList.get(position).getTitle());
            recommendedVideosHolder.videoDuration.setText(homeVideoList.get(position).getVideoDurationValue());
        } else if (holder instanceof RecentVideosHolder) {
            RecentVideosHolder recentVideoHolder = (RecentVideosHolder) holder;
            // Plain video rows are stretched to the display width that Utils reports.
            recentVideoHolder.itemView.getLayoutParams().width = Utils.getDisplayWidth(activity);
            if (homeVideoList.get(position).getIsPremium() == 1) {
                ((RecentVideosHolder) holder).isPremiumText.setVisibility(View.VISIBLE);
            } else {
                ((RecentVideosHolder) holder).isPremiumText.setVisibility(View.GONE);
            }
            // Live videos show the live badge and hide the duration. Other rows hide the badge and
            // show the duration text.
            if (homeVideoList.get(position).getIsLiveVideo() == 1) {
                recentVideoHolder.isLiveText.setVisibility(View.VISIBLE);
                recentVideoHolder.videoDuration.setVisibility(View.GONE);
            } else {
                recentVideoHolder.isLiveText.setVisibility(View.GONE);
                recentVideoHolder.videoDuration.setVisibility(View.VISIBLE);
                recentVideoHolder.videoDuration.setText(homeVideoList.get(position).getVideoDurationValue());
            }

            if (addFavouriteDetailsHome != 0 && addFavouriteDetailsHome == homeVideoList.get(position).getId()) {
                homeVideoList.get(position).setIsFavourite(1);
                addFavouriteDetailsHome = 0;
            }
            if (removeFavouriteStatusHome != 0 && removeFavouriteStatusHome == homeVideoList.get(position).getId()) {
                homeVideoList.get(position).setIsFavourite(0);
                removeFavouriteStatusHome = 0;
            }
            if (homeVideoList.get(position).getIsShorts() == 1) {
                Utils.glideLoadImage(activity, homeVideoList.get(position).getPosterImage(), recentVideoHolder.thumbVideoImage);
            } else {
                Utils.glideLoadImage(activity, homeVideoList.get(position).getThumbnailImage(), recentVideoHolder.thumbVideoImage);
            }

            recentVideoHolder.parentLayoutRecommendations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTransition((RecentVideosHolder) holder);
                }
            });
            if (homeVideoList.get(holder.getAdapterPosition()).getIsShorts() == 0) {
                recentVideoHolder.moreOptions.setVisibility(View.VISIBLE);
            } else {
                recentVideoHolder.moreOptions.setVisibility(View.GONE);
            }
            recentVideoHolder.moreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.showPopUpMenu(HomeVideosAdapter.this.activity, homeVideoList.get(position), false, null, "", position);
                }
            });
            recentVideoHolder.titleVideoText.setVisibility(View.VISIBLE);
            recentVideoHolder.titleVideoText.setText(homeVideoList.get(position).getTitle());
        } else if (holder instanceof TilesViewHolder) {
            TilesViewHolder tilesViewHolder = (TilesViewHolder) holder;
            // Tiles are made square, with both sides set to the same width from
            // Utils.getTileDisplayWidth.
            tilesViewHolder.itemView.getLayoutParams().width = Utils.getTileDisplayWidth(activity);
            tilesViewHolder.itemView.getLayoutParams().height = Utils.getTileDisplayWidth(activity);

            isFavourite = homeVideoList.get(position).getIsFavourite();
            if (isFavourite == 0) {
                tilesViewHolder.favourite.setChecked(false);
            } else {
                tilesViewHolder.favourite.setChecked(true);
            }
            // The id picks which parts of the tile appear. With -1 only the view-all area shows,
            // and with -2 only the add area shows. With 0 the image, view-all and add areas show
            // without the favourite control. Any other id shows all four. Only the 0 and default
            // cases load the tile image.
            if (homeVideoList.get(position).getId() == -1) {
                tilesViewHolder.favourite_layout.setVisibility(View.GONE);
                tilesViewHolder.parentLayoutRecommendations.setVisibility(View.GONE);
                tilesViewHolder.view_all_rl.setVisibility(View.VISIBLE);
                tilesViewHolder.add_rl.setVisibility(View.GONE);
            } else if (homeVideoList.get(position).getId() == -2) {
                tilesViewHolder.favourite_layout.setVisibility(View.GONE);
                tilesViewHolder.parentLayoutRecommendations.setVisibility(View.GONE);
                tilesViewHolder.add_rl.setVisibility(View.VISIBLE);
                tilesViewHolder.view_all_rl.setVisibility(View.GONE);
            } else if (homeVideoList.get(position).getId() == 0) {
                tilesViewHolder.view_all_rl.setVisibility(View.VISIBLE);
                tilesViewHolder.add_rl.setVisibility(View.VISIBLE);
                tilesViewHolder.parentLayoutRecommendations.setVisibility(View.VISIBLE);
                tilesViewHolder.favourite_layout.setVisibility(View.GONE);
                Utils.glideTileLoadImage(activity, homeVideoList.get(position).getTileImage(), tilesViewHolder.thumbVideoImage);
            } else {
                tilesViewHolder.view_all_rl.setVisibility(View.VISIBLE);
                tilesViewHolder.add_rl.setVisibility(View.VISIBLE);
                tilesViewHolder.parentLayoutRecommendations.setVisibility(View.VISIBLE);
                tilesViewHolder.favourite_layout.setVisibility(View.VISIBLE);
                Utils.glideTileLoadImage(activity, homeVideoList.get(position).getTileImage(), tilesViewHolder.thumbVideoImage);
            }

            // Favourite toggle for this tile. The click reads the model at the bind position, not
            // the checkbox, to decide the new state.
            tilesViewHolder.favourite_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppController.getBooleanPreference("logged_in", false)) {
                        // The model and checkbox are flipped before the request is sent. The
                        // failure callbacks below flip the last toggled tile back.
                        // Logged-out users are sent to login and nothing is toggled.
                        pendingFavourite = homeVideoList.get(position);
                        // For example, a flag of 0 becomes 1, the box is checked and the request
                        // is sent with true. A later failure callback turns it back to 0.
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
                        Utils.redirectLogin(activity);
                    }
                }
            });
            // Premium badge, shown for tiles the same way as in the other row types.
            if (homeVideoList.get(position).getIsPremium() == 1) {
                ((TilesViewHolder) holder).isPremiumText.setVisibility(View.VISIBLE);
                Log.d("premium", "onBindViewHolder: tiles " + homeVideoList.get(position).getIsPremium());
            } else {
                ((TilesViewHolder) holder).isPremiumText.setVisibility(View.GONE);
                Log.d("premium", "onBindViewHolder: tiles " + homeVideoList.get(position).getIsPremium());
            }

            // Pending favourite ids are applied after the checkbox was already set from the model,
            // so a match changes the model but not the box until the row is bound again.
            if (addFavouriteDetailsHome != 0 && addFavouriteDetailsHome == homeVideoList.get(position).getId()) {
                homeVideoList.get(position).setIsFavourite(1);
                addFavouriteDetailsHome = 0;
            }
            if (removeFavouriteStatusHome != 0 && removeFavouriteStatusHome == homeVideoList.get(position).getId()) {
                homeVideoList.get(position).setIsFavourite(0);
                removeFavouriteStatusHome = 0;
            }


            // Both shortcut areas cast the host to MainActivity, so this adapter's tiles require
            // that activity as the host.
            tilesViewHolder.view_all_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ((MainActivity) activity).showCategory();

                }
            });

            tilesViewHolder.add_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ((MainActivity) activity).showCategory2();

                }
            });

            // Tile routing, checked in order: the title Radio, then the title Shorts (both
            // ignoring case), then the slug kripalu-playlist, then a level-0 non-leaf category,
            // and otherwise the subcategory listing. For example, a tile titled "SHORTS" opens the
            // all_shorts listing whatever its id or level.
            tilesViewHolder.parentLayoutRecommendations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (homeVideoList.get(position).getTitle().equalsIgnoreCase("Radio")) {
                        Log.d("playlist", "onClick: radioactvity");
                        Intent intent = new Intent(activity, RadioActivity.class);
                        activity.startActivity(intent);
                    } else if (homeVideoList.get(position).getTitle().equalsIgnoreCase("Shorts")) {
                        Log.d("playlist", "onClick: SubCategoryDetailActivity");
                        Intent intent = new Intent(activity, SubCategoryDetailActivity.class);
                        intent.putExtra("isFromShortPage", true);
                        intent.putExtra("type", "all_shorts");
                        intent.putExtra("title", homeVideoList.get(position).getTitle());
                        intent.putExtra("isWebSeries", "");
                        activity.startActivity(intent);
                    } else if (homeVideoList.get(position).getSlug().equalsIgnoreCase("kripalu-playlist")) {
                        Log.d("playlist", "onClick: SeeAllAdminPlaylistActivity");
                        Intent intent = new Intent(activity, SeeAllAdminPlaylistActivity.class);
                        intent.putExtra("title", homeVideoList.get(position).getTitle());
                        activity.startActivity(intent);
                    } else if (homeVideoList.get(position).getLevel() == 0 && homeVideoList.get(position).getIsLeafCategory() == 0) {
                        Log.d("playlist","title: "+homeVideoList.get(position).getTitle());
                        Log.d("playlist","level: "+homeVideoList.get(position).getLevel());
                        Log.d("playlist","leaf category: "+homeVideoList.get(position).getIsLeafCategory());
                        Log.d("playlist", "onClick: Level2Fragment");
                        Intent intent = new Intent(activity, Level2Fragment.class);
                        intent.putExtra("type", homeVideoList.get(position).getId());
                        intent.putExtra("title", homeVideoList.get(position).getTitle());
                        Log.d("flow", "onClick: ");
                        activity.startActivity(intent);
                    } else {
                        Log.d("playlist", "onClick: SubCategoryDetailActivity");
                        Intent intent = new Intent(activity, SubCategoryDetailActivity.class);
                        intent.putExtra("isFromShortPage", false);
                        // The id and the web-series flag are sent as strings, built by joining
                        // each with an empty string.
                        intent.putExtra("type", homeVideoList.get(position).getId() + "");
                        intent.putExtra("title", homeVideoList.get(position).getTitle());
                        Log.d("data", "onClick: " + homeVideoList.get(position).getIsWebSeries());
                        intent.putExtra("isWebSeries", homeVideoList.get(position).getIsWebSeries() + "");
                        activity.startActivity(intent);

                    }
                }
            });
            // The holder hides the duration view when it is created. Tiles make it visible again
            // and use it to show the tile's title.
            tilesViewHolder.videoDuration.setVisibility(View.VISIBLE);

            tilesViewHolder.videoDuration.setText(homeVideoList.get(position).getTitle());


        } else if (holder instanceof ShortsViewHolder) {


            // Each bind of a short overwrites the adapter-wide fields receiver,
            // downloadVideo, videoQueued, completedVideo, downloadQueueList and videoList with
            // this row's state. The popup menu reloads these fields for the video it is opened
            // on, but the receiver stays that of the short bound most recently.
            HomePageData video = homeVideoList.get(position);
            // The receiver is built for this short's id, but setDownloadReceiver registers it only
            // when the branch for a queued video runs below.
            receiver = new MyBroadRequestReceiver(video.getId());
            // Every lookup is scoped to the user id preference, which defaults to 0, except
            // getAll.
            downloadVideo = AppDatabase.getAppDatabase(activity).videoDao().loadVideo(video.getId(), AppController.getIntegerPreferences("user_id", 0));
            videoQueued = AppDatabase.getAppDatabase(activity).videoDao().loadQueuedVideo(video.getId(), AppController.getIntegerPreferences("user_id", 0));
            completedVideo = AppDatabase.getAppDatabase(activity).videoDao().loadDownloadedVideo(video.getId(), AppController.getIntegerPreferences("user_id", 0));
            downloadQueueList = AppDatabase.getAppDatabase(activity).videoDao().loadQueuedCount(AppController.getIntegerPreferences("user_id", 0));
            videoList = AppDatabase.getAppDatabase(activity).videoDao().getAll();

            // Branches in order. A stored row with no completed record leaves isVideoDownloaded as
            // an earlier bind set it. A completed record sets it to true. A queued record with no
            // stored row registers this receiver. Nothing found sets it to false. For example,
            // when a stored row exists and nothing is completed, the first branch wins and the
            // queued check never runs.
            if (downloadVideo != null && completedVideo == null) {

            } else if (completedVideo != null) {
                isVideoDownloaded = true;
            } else if (videoQueued != null) {
                setDownloadReceiver();
            } else {
                isVideoDownloaded = false;
            }

            if (homeVideoList.get(position).getIsPremium() == 1) {
                ((ShortsViewHolder) holder).isPremiumText.setVisibility(View.VISIBLE);
                Log.d("premium", "onBindViewHolder: short " + homeVideoList.get(position).getIsPremium());
            } else {
                ((ShortsViewHolder) holder).isPremiumText.setVisibility(View.GONE);
                Log.d("premium", "onBindViewHolder: short " + homeVideoList.get(position).getIsPremium());
            }

            if (addFavouriteDetailsHome != 0 && addFavouriteDetailsHome == homeVideoList.get(position).getId()) {
                homeVideoList.get(position).setIsFavourite(1);
                addFavouriteDetailsHome = 0;
            }
            if (removeFavouriteStatusHome != 0 && removeFavouriteStatusHome == homeVideoList.get(position).getId()) {
                homeVideoList.get(position).setIsFavourite(0);
                removeFavouriteStatusHome = 0;
            }
            // Shorts use the tile image loader on the thumbnail, unlike the other video rows,
            // which use glideLoadImage.
            Utils.glideTileLoadImage(activity, homeVideoList.get(position).getThumbnailImage(), ((ShortsViewHolder) holder).thumbVideoImage);
            ShortsViewHolder shortsViewHolder = (ShortsViewHolder) holder;
            // Opens the shorts player with request code 101. The clicked item is read through
            // getAdapterPosition at click time, and the global playlist and music playback are
            // cleared first.
            shortsViewHolder.parentLayoutRecommendations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppController.setPlayLists(null);
                    MusicService.stopPlay(activity);
                    Intent intent = new Intent(activity, MainActivityShots.class);
                    intent.putExtra(activity.getResources().getString(R.string.video_id), homeVideoList.get(holder.getAdapterPosition()).getId());
                    intent.putExtra("url", homeVideoList.get(holder.getAdapterPosition()).getHlsPlaylistUrl());
                    intent.putExtra(activity.getResources().getString(R.string.bitmap_images), homeVideoList.get(holder.getAdapterPosition()).getPosterImage());
                    intent.putExtra("video_id", String.valueOf(homeVideoList.get(holder.getAdapterPosition()).getId()));
                    intent.putExtra(activity.getResources().getString(R.string.premium_text), homeVideoList.get(holder.getAdapterPosition()).getIsPremium());
                    intent.putExtra(activity.getResources().getString(R.string.play_all), AppController.getBooleanPreference("autoplay", true));
                    intent.putExtra(activity.getResources().getString(R.string.is_play_list), false);
                    activity.startActivityForResult(intent, 101);
                }
            });
            shortsViewHolder.moreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu reloads the adapter-wide download fields for the video passed in.
                    showPopUpMenu(activity, ((ShortsViewHolder) holder).moreOptions, homeVideoList.get(position), false, null, "", position);
                }
            });
            shortsViewHolder.titleVideoText.setVisibility(View.VISIBLE);
            shortsViewHolder.titleVideoText.setText(homeVideoList.get(position).getTitle());
            shortsViewHolder.videoDuration.setText(homeVideoList.get(position).getVideoDurationValue());
        } else if (holder instanceof PlaylistTypeHolder) {
            // Playlist cards are stretched to the display width and show the count as "<count>
            // <videos string>".
            PlaylistTypeHolder playlistTypeHolder = (PlaylistTypeHolder) holder;
            playlistTypeHolder.itemView.getLayoutParams().width = Utils.getDisplayWidth(activity);
            playlistTypeHolder.titlePlaylist.setText(homeVideoList.get(position).getPlaylistName());
            playlistTypeHolder.videoCount.setText(homeVideoList.get(position).getPlaylistVideoCount() + " " + activity.getString(R.string.videos));
            Utils.glideLoadImage(activity, homeVideoList.get(position).getPlaylistImage(), playlistTypeHolder.playlistImage);

            // Opens the admin playlist screen with the playlist id and the item's isShorts value
            // passed as isFromShortPage.
            playlistTypeHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, AdminPlaylistDetailActivity.class);
                    intent.putExtra("playlistId", homeVideoList.get(position).getId());
                    intent.putExtra("isFromShortPage", homeVideoList.get(position).getIsShorts());
                    activity.startActivity(intent);
                }
            });
        } else {
            // Pagination row. The spinner is kept in a field so setLoading(false) can hide it
            // later. It is tinted with colorPrimary through SRC_IN.
            progressBar = ((PaginationViewHolder) holder).progressBar;
            progressBar.setVisibility(View.VISIBLE);
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }

    }

    /**
     * The view type comes from the section's categoryType, not from the item. Playlist and tile
     * sections never show a loader. In the other sections, when loading is true the last list
     * element is drawn as the spinner. For example, with 10 items and loading on, position 9 gives
     * LOADER_VIEW and positions 0 to 8 give the video type.
     */
    @Override
    public int getItemViewType(int position) {
        if (categoryType.equalsIgnoreCase("playlist")) {
            return PLAYLIST_VIEW;
        } else if (categoryType.equalsIgnoreCase("tile_playlist") || categoryType.equalsIgnoreCase("my_favourite_category")) {
            Log.d("mypage", "getItemViewType: tiles");
            return TILES_VIEW;
        } else if (categoryType.equalsIgnoreCase("recommended")) {
            return (homeVideoList.size() == position + 1 && isLoading() ? LOADER_VIEW : RECOMMENDED_VIEW);
        } else if (categoryType.equalsIgnoreCase("all_shorts")) {
            return (homeVideoList.size() == position + 1 && isLoading() ? LOADER_VIEW : SHORTS_VIEW);
        } else {
            Log.d("mypage", "getItemViewType: recent");
            return (homeVideoList.size() == position + 1 && isLoading() ? LOADER_VIEW : BINDING_VIEW);
        }
    }

    /**
     * The count includes the element that getItemViewType may turn into the loader.
     */
    @Override
    public int getItemCount() {
        return homeVideoList.size();
    }

    /**
     * Callback for requesting another page. It receives the category type, the page numbers, an
     * item position and the adapter itself.
     */
    public interface LoadMoreListener {
        /**
         * on get more data for play list item
         */
        void onLoadMore(String categoryType, int currentPage, int lastPage, int itemPos, HomeVideosAdapter homeVideosAdapter);
    }

    /**
     * Holder for recommended cards. textVideoDate is looked up but never filled during bind.
     */
    public class RecommendedVideosHolder extends RecyclerView.ViewHolder {
        private ImageView thumbVideoImage;
        private RelativeLayout parentLayoutRecommendations;
        TextView titleVideoText, textVideoDate, videoDuration;
        private ImageView moreOptions;
        private TextView isPremiumText;

        public RecommendedVideosHolder(@NonNull View itemView) {
            super(itemView);
            thumbVideoImage = itemView.findViewById(R.id.recommend_thumb);
            parentLayoutRecommendations = itemView.findViewById(R.id.parent_recommendations);
            titleVideoText = itemView.findViewById(R.id.video_title);
            textVideoDate = itemView.findViewById(R.id.video_date);
            videoDuration = itemView.findViewById(R.id.duration);
            moreOptions = itemView.findViewById(R.id.list_more);
            isPremiumText = itemView.findViewById(R.id.premium_text);
        }
    }

    /**
     * Holder for short cards, which have a single overflow button and a premium badge.
     */
    public class ShortsViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbVideoImage;
        private RelativeLayout parentLayoutRecommendations;
        TextView titleVideoText, textVideoDate, videoDuration;
        private TextView isPremiumText;
        private ImageView moreOptions;


        public ShortsViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbVideoImage = itemView.findViewById(R.id.recommend_thumb);
            parentLayoutRecommendations = itemView.findViewById(R.id.parent_recommendations);
            titleVideoText = itemView.findViewById(R.id.video_title);
            textVideoDate = itemView.findViewById(R.id.video_date);
            videoDuration = itemView.findViewById(R.id.duration);
            isPremiumText = itemView.findViewById(R.id.premium_text);
            moreOptions = itemView.findViewById(R.id.list_more);
            // The duration view is hidden once here. Bind sets its text but never shows it, so it
            // stays hidden for shorts.
            videoDuration.setVisibility(View.GONE);
        }
    }

    public class RecentVideosHolder extends RecyclerView.ViewHolder {
        private ImageView thumbVideoImage;
        private RelativeLayout parentLayoutRecommendations;
        TextView titleVideoText, textVideoDate, videoDuration;
        private ImageView moreOptions;
        private TextView isPremiumText;
        private TextView isLiveText;

        public RecentVideosHolder(@NonNull View itemView) {
            super(itemView);
            thumbVideoImage = itemView.findViewById(R.id.recommend_thumb);
            parentLayoutRecommendations = itemView.findViewById(R.id.parent_recommendations);
            titleVideoText = itemView.findViewById(R.id.video_title);
            textVideoDate = itemView.findViewById(R.id.video_date);
            videoDuration = itemView.findViewById(R.id.duration);
            moreOptions = itemView.findViewById(R.id.list_more);
            isPremiumText = itemView.findViewById(R.id.premium_text);
            isLiveText = itemView.findViewById(R.id.live_text);
        }
    }

    /**
     * Holder for category tiles. moreOptions and titleVideoText are declared but never looked up,
     * so they stay null.
     */
    public class TilesViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbVideoImage;
        private RelativeLayout view_all_rl;
        private RelativeLayout add_rl;
        private RelativeLayout parentLayoutRecommendations;
        TextView titleVideoText, textVideoDate, videoDuration;
        private ImageView moreOptions;
        private TextView isPremiumText;
        private CheckBox favourite;
        private RelativeLayout favourite_layout;

        public TilesViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbVideoImage = itemView.findViewById(R.id.recommend_thumb);
            view_all_rl = itemView.findViewById(R.id.view_all_rl);
            add_rl = itemView.findViewById(R.id.add_rl);
            parentLayoutRecommendations = itemView.findViewById(R.id.parent_recommendations);
            titleVideoText = itemView.findViewById(R.id.video_title);
            textVideoDate = itemView.findViewById(R.id.video_date);
            videoDuration = itemView.findViewById(R.id.duration);
            isPremiumText = itemView.findViewById(R.id.premium_text);
            favourite_layout = itemView.findViewById(R.id.favourite_layout);
            favourite = itemView.findViewById(R.id.favourite);
            // Hidden here only until bind, which shows it again with the tile title.
            videoDuration.setVisibility(View.GONE);
        }
    }

    /**
     * Holder for playlist cards. The video_title view is reused for the playlist name.
     */
    public class PlaylistTypeHolder extends RecyclerView.ViewHolder {
        TextView titlePlaylist, videoCount;
        ImageView playlistImage;

        public PlaylistTypeHolder(@NonNull View itemView) {
            super(itemView);
            titlePlaylist = itemView.findViewById(R.id.video_title);
            videoCount = itemView.findViewById(R.id.video_count);
            playlistImage = itemView.findViewById(R.id.recommend_thumb);
        }
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    /**
     * Read by getItemViewType to decide whether the last position becomes the loader.
     */
    public boolean isLoading() {
        return loading;
    }

    /**
     * Turning loading off hides the last bound spinner. Turning it on shows nothing by itself: the
     * loader appears only when rows are bound again and getItemViewType returns LOADER_VIEW.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (!loading && progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Resets paging and loading, then notifies only when there was something to remove, so a null
     * or empty list causes no redraw.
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
     * <p>
     * Show popup menu on list card click
     *
     * @param activity        current activity
     * @param listMore        view the popup is anchored to
     * @param video           clicked data
     * @param isRemove        is remove from list
     * @param removeListener  remove list listener
     * @param playlistId      playlist the video is removed from
     * @param adapterPosition position of the clicked item
     */
    public void showPopUpMenu(final Activity activity, ImageView listMore, final HomePageData video, final boolean isRemove, final PlaylistDetailAdapter.RemovePlaylistVideo
            removeListener, final String playlistId, final int adapterPosition) {
        // The login state is read once when the menu is built, and clicks use that captured value.
        final boolean isLogged = AppController.getBooleanPreference("logged_in", false);
        int userId = AppController.getIntegerPreferences("user_id", 0);
        // Reloads the adapter-wide download fields for this video and user, overwriting whatever
        // the last shorts bind left. It then derives isVideoDownloaded from whether a completed
        // row exists.
        downloadVideo = AppDatabase.getAppDatabase(activity).videoDao().loadVideo(video.getId(), userId);
        videoQueued = AppDatabase.getAppDatabase(activity).videoDao().loadQueuedVideo(video.getId(), userId);
        completedVideo = AppDatabase.getAppDatabase(activity).videoDao().loadDownloadedVideo(video.getId(), userId);
        downloadQueueList = AppDatabase.getAppDatabase(activity).videoDao().loadQueuedCount(userId);
        videoList = AppDatabase.getAppDatabase(activity).videoDao().getAll();
        isVideoDownloaded = completedVideo != null;

        final String[] popMenu;
        // The downloaded variant of the menu is chosen from the flag reloaded above for this
        // video.
        if (isVideoDownloaded) {
            popMenu = activity.getResources().getStringArray(R.array.popup_menu_short_downloaded);
        } else {
            popMenu = activity.getResources().getStringArray(R.array.popup_menu_short);
        }

        ArrayAdapter<String> menuAdapter = new ArrayAdapter<>(activity, R.layout.popup_menu, R.id.details, popMenu);
        final ListPopupWindow popup = new ListPopupWindow(activity);

        // The popup is sized to the widest menu entry as measured by Utils.
        int iWidth = Utils.measureContentWidth(menuAdapter, activity);
        popup.setContentWidth(iWidth);//controls popup width

        // Converts -20 dp to pixels for the vertical offset. For example, at a density of 2.0 this
        // gives -40 px, so the popup is raised 40 px from its default place under the anchor.
        float originalDips = -20;
        int pxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, originalDips, activity.getResources().getDisplayMetrics());
        popup.setAdapter(menuAdapter);

        popup.setHeight(ListPopupWindow.WRAP_CONTENT);
        popup.setVerticalOffset(pxHeight);
        popup.setAnchorView(listMore);
        popup.setModal(true);
        new LoadingProgressDialog(activity, R.style.DialogThemeProgress, false);
        // Entry 0 either removes the video from the playlist or downloads it, depending on
        // isRemove. Entry 1 only closes the menu.
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    if (isRemove) {
                        // removeListener is used only on this path, so it may be null when
                        // isRemove is false.
                        removeListener.onRemoveVideoFromPlaylist(String.valueOf(video.getId()), playlistId, adapterPosition);
                    } else {
                        if (isLogged) {

                            // Checks in order: already downloaded, two or more queued downloads (a
                            // single queued one passes), 50 or more stored rows, this video
                            // already queued. Only when all of them pass does the download start.
                            if (isVideoDownloaded) {
                                Logger.showShortMessage(activity, activity.getString(R.string.download_toast));
                            } else if (downloadQueueList.size() > 1) {
                                Logger.showShortMessage(activity, activity.getString(R.string.queue_full));
                            } else if (videoList.size() >= 50) {
                                Logger.showLongMessage(activity, activity.getString(R.string.download_video_limit));
                            } else if (videoQueued != null) {
                                Logger.showShortMessage(activity, activity.getString(R.string.download_video_failed));
                            } else {
                                startVideoDownload(video);
                            }
                        } else {
                            Utils.redirectLogin(activity);
                        }
                    }
                    popup.dismiss();
                } else if (position == 1) {
                    popup.dismiss();
                }
            }
        });
        // The popup is modal and anchored to the overflow view passed in.
        popup.show();
    }

    /**
     * The same receiver object is registered once for each of the three actions, without exporting
     * it. The object used is whichever one the receiver field holds at call time. A receiver
     * registered earlier is unregistered first, and one already registered is not added again.
     */
    private void setDownloadReceiver() {
        // Comparing by identity means only the same receiver object counts as already registered,
        // even if another receiver holds the same video id.
        if (registeredReceiver == receiver) {
            return;
        }
        if (registeredReceiver != null) {
            activity.unregisterReceiver(registeredReceiver);
        }
        registeredReceiver = receiver;
        IntentFilter intentProgressFilter = new IntentFilter("progress_update");
        activity.registerReceiver(receiver, intentProgressFilter, Context.RECEIVER_NOT_EXPORTED);
        IntentFilter intentCompleteFilter = new IntentFilter("download_complete");
        activity.registerReceiver(receiver, intentCompleteFilter, Context.RECEIVER_NOT_EXPORTED);
        IntentFilter intentIncompleteFilter = new IntentFilter("download_incomplete");
        activity.registerReceiver(receiver, intentIncompleteFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Receiver tied to one video id. It reacts to download broadcasts only when the user's current
     * download is that video or that video has a completed row.
     */
    public class MyBroadRequestReceiver extends BroadcastReceiver {

        int videoId;

        public MyBroadRequestReceiver(int videoId) {
            this.videoId = videoId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the row the DAO reports as downloading for the user, plus this video's queued
            // and completed rows. The latter two overwrite the adapter-wide fields.
            DownloadVideo video = AppDatabase.getAppDatabase(activity).videoDao().checkVideoDownloading(AppController.getIntegerPreferences("user_id", 0));
            videoQueued = AppDatabase.getAppDatabase(activity).videoDao().loadQueuedVideo(videoId, AppController.getIntegerPreferences("user_id", 0));
            completedVideo = AppDatabase.getAppDatabase(activity).videoDao().loadDownloadedVideo(videoId, AppController.getIntegerPreferences("user_id", 0));
            // Since && binds tighter than ||, this reads as (a download is running and it is this
            // video) or (this video has a completed row). For example, a completed row alone is
            // enough to handle a progress broadcast.
            if (video != null && video.getVideoId() == videoId || completedVideo != null) {
                // getAction is dereferenced without a null check. The three actions match the
                // filters registered in setDownloadReceiver.
                if (intent.getAction().equalsIgnoreCase("progress_update")) {
                    updateProgressStatus(intent);
                } else if (intent.getAction().equalsIgnoreCase("download_complete")) {
                    String message = intent.getStringExtra("message");
                    updateDownloadCompleteStatus(context, message);
                } else if (intent.getAction().equalsIgnoreCase("download_incomplete")) {
                    String message = intent.getStringExtra("message");
                    Logger.showShortMessage(activity, message);
                    // Incomplete downloads show the broadcast message and reset the progress
                    // value.
                    progressStatusUpload = 0;
                }
            } else {
                if (videoQueued != null) {

                } else {
                }
            }

        }
    }


    /**
     * Opens the detail page for regular videos and the shorts player for shorts. Both branches
     * clear the global playlist, stop MusicService and send the same extras with request code 101.
     * The item is read through getAdapterPosition at click time.
     */
    private void onTransition(final HomeVideosAdapter.RecentVideosHolder holder) {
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
            intent.putExtra(activity.getResources().getString(R.string.is_play_list), false);
            Log.d("test", "onTransition: normal video");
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
            intent.putExtra(activity.getResources().getString(R.string.is_play_list), false);
            activity.startActivityForResult(intent, 101);
        }
    }

    /**
     * Same routing as the RecentVideosHolder variant, for recommended cards.
     */
    private void onTransition(final HomeVideosAdapter.RecommendedVideosHolder holder) {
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
            intent.putExtra(activity.getResources().getString(R.string.is_play_list), false);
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
            intent.putExtra(activity.getResources().getString(R.string.is_play_list), false);
            activity.startActivityForResult(intent, 101);
        }
    }

    /**
     * Puts the given drawable resource on the start side of the view and clears the other three
     * sides.
     */
    public void favouriteStatus(final int iCon, AppCompatCheckedTextView view) {
        view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, iCon), null, null, null);
    }


    /**
     * Replaces the list reference and category type, then redraws everything. newList must be
     * non-null because its size is logged first.
     */
    public void notifyAdapter(List<HomePageData> newList, String type) {
        Log.d("mypage", "notifyAdapter: " + type + newList.size());
        this.homeVideoList = newList;
        this.categoryType = type;
        notifyDataSetChanged();
    }

    public void getTotalCount(int totalDataCount) {
        this.totalDataCount = totalDataCount;
    }

    /**
     * Remembers the video for onDownloadStarted, then starts a download only when none is waiting
     * for the tracker. A call during that wait still overwrites this.video without starting
     * anything.
     */
    public void startVideoDownload(HomePageData video) {
        this.video = video;
        if (!downloadClicked) {
            downloadClicked = true;
            downloadTracker.startDownload(activity, video.getTitle(), Uri.parse(video.getHlsPlaylistUrl()), "");
            downloadTracker.setStatusListener(this);
        }
    }

    /**
     * This saves the record using this.video, which startVideoDownload set. The record is marked
     * queued, not interrupted, a short (1), and
     * not premium. The user id falls back to 0 when the preference is missing.
     */
    @Override
    public void onDownloadStarted() {
        // Clears the guard so the next menu request can start another download.
        downloadClicked = false;
        DownloadVideo newVideo = new DownloadVideo();
        newVideo.setVideoId(this.video.getId());
        newVideo.setUserId(AppController.getIntegerPreferences("user_id", 0));
        newVideo.setVideoUrl(this.video.getHlsPlaylistUrl());
        newVideo.setPosterImage(this.video.getPosterImage());
        newVideo.setThumbImage(this.video.getThumbnailImage());
        newVideo.setVideoDesc(this.video.getDescription());
        newVideo.setVideoStarring("");
        newVideo.setVideoTitle(this.video.getTitle());
        newVideo.setPremium(0);
        newVideo.setVideoQueued(true);
        newVideo.setInterrupted(false);
        newVideo.setShortVideo(1);
        // The insert runs before the receiver is registered, so the queued row exists before any
        // broadcast reaches it.
        AppDatabase.getAppDatabase(activity).videoDao().insertAll(newVideo);
        // The receiver is registered here only when the last short checked had no stored download
        // row. A queued row found during bind already registered it through onBindViewHolder. It
        // listens for the started video.
        if (this.downloadVideo == null) {
            receiver = new MyBroadRequestReceiver(this.video.getId());
            setDownloadReceiver();
        }
    }

    /**
     * A cancelled start saves nothing and only releases the guard.
     */
    @Override
    public void onDownloadCancelled() {
        downloadClicked = false;
    }

    /**
     * Records progress only while Utils reports a network connection. For example, a progress
     * extra of 42.7 becomes 42 and is written to the row the DAO reports as downloading for the
     * user. A missing extra gives 0.
     */
    private void updateProgressStatus(Intent intent) {
        if (Utils.checkNetConnection(activity)) {
            progressStatusUpload = intent.getFloatExtra("progress", 0);
            progressInt = (int) progressStatusUpload;
            DownloadVideo videoDownloading = AppDatabase.getAppDatabase(activity).videoDao().checkVideoDownloading(AppController.getIntegerPreferences("user_id", 0));
            if (videoDownloading != null) {
                AppDatabase.getAppDatabase(activity).videoDao().updateDownloadProgress(videoDownloading.getVideoId(), AppController.getIntegerPreferences("user_id", 0), progressInt);
            }
        }
    }

    /**
     * Sets the adapter-wide downloaded flag and resets progress. The context and message arguments
     * are not used here.
     */
    private void updateDownloadCompleteStatus(Context context, String message) {
        isVideoDownloaded = true;
        progressStatusUpload = 0;
    }


    /**
     * The failure callbacks flip the last toggled tile favourite back. The other IHomeView
     * callbacks receive the presenter's results and ignore them.
     */
    @Override
    public void onInternetFailure(String message) {
        revertPendingFavourite();
    }

    @Override
    public void onSendToModel(boolean isSuccess, UserResponse responseData) {

    }

    @Override
    public void onSuccessLoadBanner(boolean isSuccess, UserResponse responseData) {

    }

    @Override
    public void onApiFailure(String message, Response<UserResponse> response) {
        revertPendingFavourite();
    }

    /**
     * Flips the pending tile back and redraws so its checkbox is bound again from the model. For
     * example, an optimistic 0 to 1 becomes 0 again. With nothing pending, for instance after a
     * failure from another request, it does nothing.
     */
    private void revertPendingFavourite() {
        if (pendingFavourite != null) {
            pendingFavourite.setIsFavourite(pendingFavourite.getIsFavourite() == 0 ? 1 : 0);
            pendingFavourite = null;
            notifyDataSetChanged();
        }
    }

    @Override
    public void getFavouriteResponse(Response<Example> response) {

    }

    /**
     * Success keeps the optimistic state, so a later failure callback will not flip this tile.
     */
    @Override
    public void onFavouriteCategorySuccess(String apiType, boolean categoryStatus, int categoryId) {
        pendingFavourite = null;
    }

    @Override
    public void onFavouriteSuccess(String from, boolean b, int position) {

    }

    @Override
    public void onFollowSuccess(String message, int position) {

    }

    @Override
    public void onUnFollowSuccess(String message, int position) {

    }

    @Override
    public void onDownloadsChanged() {

    }
}
