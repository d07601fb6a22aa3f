/*
 * Runs a browse screen that lists albums as a two-column grid or audio tracks as a single list,
 * depending on a segmented switch. Genre, artist, album and search-by dropdowns, a debounced text
 * search, an A–Z index and a sort sheet all feed the same request parameters. Every change of
 * those parameters resets currentPage to 1 and asks MoreVideoPresenter for album or audio data.
 * The presenter's success callbacks record lastPage, clear or extend dataList and swap in or
 * refresh an adapter, while two scroll listeners ask for the next page. At startup only the
 * dropdown options are requested, and their success callback applies any preselected artist or
 * genre from the launching intent and then loads page 1. The screen also hosts a bottom navigation
 * bar and an end-side drawer whose items open other screens, share the app or log out.
 */
package com.dallevan.home.view;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.alsavio.DownloadTracker;
import com.alsavio.PlayerAudioActivity;
import com.alsavio.audioplayer.MusicService;
import com.alsavio.audioplayer.ui.BaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dallevan.DropDownMenu;
import com.dallevan.R;
import com.dallevan.Radio.RadioActivity;
import com.dallevan.aboutus.ContactUsActivity;
import com.dallevan.albumdetail.presenter.SerchBySongListAdapter;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.home.presenter.GenreAdapter;
import com.dallevan.home.presenter.SeeAllAdapter;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadAudio;
import com.dallevan.localdb.DownloadVideo;
import com.dallevan.login.view.LoginActivity;
import com.dallevan.model.AudioPage;
import com.dallevan.model.Audios;
import com.dallevan.model.Song;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;
import com.dallevan.morevideodetails.presenter.MoreVideoPresenter;
import com.dallevan.morevideodetails.view.IMoreVideoView;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.offlinepage.OfflineActivity;
import com.dallevan.profile.view.ProfileEditActivity;
import com.dallevan.views.GridSpaceItemDecoration;
import com.dallevan.views.LoadingProgressDialog;
import com.zires.switchsegmentedcontrol.ZiresSwitchSegmentedControl;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

/**
 * Acts as the presenter's view, the A–Z letter click target, the song list click listener and the
 * drawer item listener. Every result and click therefore comes back to this one instance and works
 * on its shared fields.
 */
public class SeeAllActivity extends BaseActivity implements IMoreVideoView, AtoZAdapter.ItemClickInterface, SerchBySongListAdapter.RecyclerClickListener, NavigationView.OnNavigationItemSelectedListener {
    LinearLayout linearLayoutDropdown, linearLayoutAlbum;
    RelativeLayout showAllLayout;
    RecyclerView categoryGridRecyclerView, categoryLinearRecyclerView;
    TextView emptyMessage;
    TextView genreDropDownText, SerchByDropDownText, artistDropDownText, albumDropDownText;
    private MoreVideoPresenter moreVideoPresenter;
    /**
     * Rows for whichever list is visible. A page-1 response clears it before adding, later pages
     * append to it, and filter or search changes replace it with a new empty list.
     */
    List<Song> dataList;
    Button retryButton, retryApi;
    View mNoInternetView, mEmptyView, mErrorMessage;
    private ImageView edit_profile_iv;
    /**
     * Text filter sent with every album and audio request. An empty string means no text filter.
     * It is set by the text search or by an A–Z letter and reset by the clear helpers.
     */
    String queryValue = "";
    AtoZAdapter atoZAdapter;
    SearchView searchView;
    LoadingProgressDialog loadingProgressDialog;
    NestedScrollView mScrollViewBrowse;
    private String type;
    TextView audioclick;
    ZiresSwitchSegmentedControl zires_switch;
    LoadingProgressDialog progress;
    private String language;
    /**
     * Starts true, so no next-page load is asked for until the first response arrives and a
     * success callback sets it to false.
     */
    private boolean isLoading = true;
    /**
     * One-based page index sent with each request. Every filter, sort, mode, search and retry path
     * sets it back to 1, and only the scroll listeners increment it.
     */
    private int currentPage = 1;
    private boolean isTabClicked = false;
    /**
     * Current selections, passed with every request. Each popup replaces its own list with the
     * menu's result.
     */
    private List<String> genreSelectedList = new ArrayList<>();
    private List<String> artistSelectedList = new ArrayList<>();
    private List<String> albumSelectedList = new ArrayList<>();
    private List<String> SerchbySelectedList = new ArrayList<>();
    /**
     * Option lists shown in the popups. onDropDownSuccess appends the server's lists to them.
     */
    private List<String> genreList = new ArrayList<>();
    private List<String> SerchbyList = new ArrayList<>();
    private List<String> artistList = new ArrayList<>();
    private List<String> albumList = new ArrayList<>();
    /**
     * Selection state handed to each DropDownMenu and replaced by the array the menu returns, so
     * reopening a popup starts from the last choice. clearAll replaces all four with empty arrays.
     */
    private SparseIntArray mSearchBySparseArray = new SparseIntArray();
    private SparseIntArray mGenreSparseArray = new SparseIntArray();
    private SparseIntArray mArtistSparseArray = new SparseIntArray();
    private SparseIntArray mAlbumSparseArray = new SparseIntArray();
    /**
     * Latest accepted search text. The debounced runnable reads it when it fires, not when it was
     * posted.
     */
    private String searchQuery = "";
    /**
     * Both come from intent extras and may be null. onDropDownSuccess turns a non-empty value into
     * a preselected genre or artist.
     */
    private String categoryId = "";
    private String singerName = "", RadioText;
    private SeeAllAdapter categoriesAdapter;
    private SerchBySongListAdapter songListAdapter;
    ProgressBar progress_loader;
    private Activity context;
    /**
     * Last page number reported by the most recent response. The scroll listeners compare it with
     * currentPage.
     */
    private int lastPage;

    RelativeLayout sortByLayout, topPanelLayout, artistDropDownLayout, albumDropDownLayout, genreDropDownLayout, audioSearchbyLayout;
    BottomNavigationView navigation;
    /**
     * Static, so it keeps its value across instances of this screen for the life of the process.
     * Only the switch listener sets it, with true meaning album mode, and the sort radios read it
     * to pick album or audio loads.
     */
    private static boolean audioToggle;
    /**
     * Static sort key, null until a sort radio is chosen. It is passed to the presenter as is, so
     * a null key reaches the first requests.
     */
    private static String sortby;
    DropDownMenu menu;
    ProgressBar mSearchProgress;
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    SwipeRefreshLayout mSwipeCategories;
    private DrawerLayout drawer;
    private ImageView profile_iv, searchImage, profileImage;
    private NavigationView navigationView;
    private View navHeader;
    private TextView name_tv;
    private RelativeLayout planLayout;
    private TextView planNameTv, planText;
    /**
     * Read from preferences. A value of 1 shows the stored plan name in the drawer header.
     */
    int isSubscribed;

    Toolbar mToolbar;

    /**
     * Must be called before the content view is inflated for the theme to apply to it.
     */
    public void setAppTheme(int themeResId) {
        setTheme(themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView so that every inflated view
        // picks up the dark or light style.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seeall);

        // bindView assigns every view field used below by id, so it must run before any listener
        // is attached.
        ButterKnife.bind(this);
        bindView();
        Intent intent = getIntent();
        // Either extra may be absent, which gives null. Both are only checked later, once the
        // dropdown options have arrived.
        categoryId = intent.getStringExtra("category");
        singerName = intent.getStringExtra("BySinger");

        searchImage = findViewById(R.id.img_search);
        searchImage.setVisibility(View.GONE);

        drawer = findViewById(R.id.drawer_layout);
        profileImage = findViewById(R.id.img_profile);
        navigationView = findViewById(R.id.nav_view);
        navHeader = navigationView.getHeaderView(0);

        planNameTv = navHeader.findViewById(R.id.plan_name);
        planLayout = navHeader.findViewById(R.id.plan_layout);
        planText = navHeader.findViewById(R.id.plan);
        edit_profile_iv = navHeader.findViewById(R.id.edit_profile_iv);
        name_tv = navHeader.findViewById(R.id.name_tv);
        profile_iv = navHeader.findViewById(R.id.profile_iv);

        name_tv.setText(AppController.getStringPreference("name", ""));
        isSubscribed = AppController.getIntegerPreferences("is_subscribed", 0);
        String planname = AppController.getStringPreference(getString(R.string.subscribed_plan), "");
        // The plan row is visible in both cases. Without a subscription it shows a generic
        // subscription label and hides the plan text.
        if (isSubscribed == 1) {
            planLayout.setVisibility(View.VISIBLE);
            planNameTv.setText(planname);
        } else {
            planLayout.setVisibility(View.VISIBLE);
            planNameTv.setText(getString(R.string.subscription_details));
            planText.setVisibility(View.GONE);
        }
        context = this;
        dataList = new ArrayList<Song>();
        // Non-cancelable progress dialog used only while the logout task runs.
        progress = new LoadingProgressDialog(this, R.style.DialogThemeProgress, false);
        linearLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager = new GridLayoutManager(this, 2);
        categoryGridRecyclerView.setLayoutManager(gridLayoutManager);
        categoryLinearRecyclerView.setLayoutManager(linearLayoutManager);
        // Spacing decoration for the 2-span grid so album cards are evenly spaced.
        categoryGridRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, 14, true, 0));
        SerchbySelectedList = new ArrayList<>();
        // Seeds the search-by marker, so the list scroll listener takes its audio branch while the
        // switch is checked.
        SerchbySelectedList.add("Search by Audio");

        Utils.profileUpdate(this, AppController.getStringPreference("profile_picture", ""), profile_iv);
        // The toolbar profile image opens the drawer from the end side, and onBackPressed closes
        // it from the same side.
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.END);
            }
        });

        // The edit icon in the drawer header only closes the drawer when it is open.
        edit_profile_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(Gravity.END)) {
                    drawer.closeDrawer(Gravity.END);
                }
            }
        });
        showAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllButtonClick();
            }
        });
        retryApi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryApi();
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryInternet();
            }
        });
        // Builds a new bottom sheet on each tap. It reuses a shared layout, hides the share,
        // playlist and download rows and shows the four sort rows.
        sortByLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Log.d("check", "onClick: " + sortby);
                final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
                mBottomSheetDialog.setCancelable(true);
                mBottomSheetDialog.setCanceledOnTouchOutside(true);
                mBottomSheetDialog.setContentView(R.layout.layout_bottom_dialog);

                RelativeLayout shareRl = mBottomSheetDialog.findViewById(R.id.shareRl);
                shareRl.setVisibility(View.GONE);
                RelativeLayout addToPlaylistRl = mBottomSheetDialog.findViewById(R.id.addToPlaylistRl);
                addToPlaylistRl.setVisibility(View.GONE);
                RelativeLayout download = mBottomSheetDialog.findViewById(R.id.download);
                download.setVisibility(View.GONE);

                RelativeLayout publish_date_layout = mBottomSheetDialog.findViewById(R.id.publish_date_layout);
                publish_date_layout.setVisibility(View.VISIBLE);
                RelativeLayout publish_date_layout2 = mBottomSheetDialog.findViewById(R.id.publish_date_layout2);
                publish_date_layout2.setVisibility(View.VISIBLE);
                RelativeLayout alphabetically_layout_asc = mBottomSheetDialog.findViewById(R.id.alphabetically_layout_asc);
                alphabetically_layout_asc.setVisibility(View.VISIBLE);
                RelativeLayout alphabetically_layout_desc = mBottomSheetDialog.findViewById(R.id.alphabetically_layout_desc);
                alphabetically_layout_desc.setVisibility(View.VISIBLE);


                final RadioButton alphaRadio_asc = mBottomSheetDialog.findViewById(R.id.alphabet_radioasc);
                final RadioButton publishRadio = mBottomSheetDialog.findViewById(R.id.publish_radio);
                final RadioButton publishRadio2 = mBottomSheetDialog.findViewById(R.id.publish_radio2);
                final RadioButton alphaRadio_dsc = mBottomSheetDialog.findViewById(R.id.alphabet_radiodesc);

                // Checks the radio that matches the current sort key. Null or any other value
                // falls through to the newest-first publish radio.
                if (sortby == "alphabet_asc") {
                    alphaRadio_asc.setChecked(true);
                } else if (sortby == "alphabet_desc") {
                    alphaRadio_dsc.setChecked(true);
                } else if (sortby == "published_asc") {
                    publishRadio2.setChecked(true);
                } else {
                    publishRadio.setChecked(true);
                }

                // Each of the four radios follows the same steps: store its key in sortby, go back
                // to page 1, rebuild the search-by marker, show progress, load page 1 and dismiss
                // the sheet. Filters and the text query are kept.
                alphaRadio_asc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sortby = "alphabet_asc";
                        currentPage = 1;
                        SerchbySelectedList = new ArrayList<>();
                        alphaRadio_asc.setChecked(true);
                        publishRadio.setChecked(false);
                        alphaRadio_dsc.setChecked(false);
                        publishRadio2.setChecked(false);


                        // The branch uses the static audioToggle rather than the switch state.
                        // audioToggle stays false until the switch is first toggled, so until then
                        // a sort choice loads audio pages.
                        if (audioToggle) {
                            SerchbySelectedList.add(getString(R.string.select_serchby));
                            loadingProgressDialog = new LoadingProgressDialog(context);
                            loadingProgressDialog.showProgress();
                            moreVideoPresenter.onGetAlbum(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                            mBottomSheetDialog.dismiss();
                            Log.d("check", "onToggleSwitchChangeListener: album" + audioToggle + sortby);
                        } else {
                            SerchbySelectedList.add("Search by Audio");
                            loadingProgressDialog = new LoadingProgressDialog(context);
                            loadingProgressDialog.showProgress();
                            moreVideoPresenter.onGetAudio(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                            mBottomSheetDialog.dismiss();

                            Log.d("check", "onToggleSwitchChangeListener: audio" + audioToggle + sortby);
                        }
                    }
                });
                alphaRadio_dsc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sortby = "alphabet_desc";
                        currentPage = 1;
                        SerchbySelectedList = new ArrayList<>();
                        alphaRadio_asc.setChecked(false);
                        alphaRadio_dsc.setChecked(true);
                        publishRadio.setChecked(false);
                        publishRadio2.setChecked(false);

                        if (audioToggle) {
                            SerchbySelectedList.add(getString(R.string.select_serchby));
                            loadingProgressDialog = new LoadingProgressDialog(context);
                            loadingProgressDialog.showProgress();
                            moreVideoPresenter.onGetAlbum(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                            mBottomSheetDialog.dismiss();
                            Log.d("check", "onToggleSwitchChangeListener: album" + audioToggle + sortby);
                        } else {
                            SerchbySelectedList.add("Search by Audio");
                            loadingProgressDialog = new LoadingProgressDialog(context);
                            loadingProgressDialog.showProgress();
                            moreVideoPresenter.onGetAudio(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                            mBottomSheetDialog.dismiss();

                            Log.d("check", "onToggleSwitchChangeListener: audio" + audioToggle + sortby);
                        }
                    }
                });
                publishRadio2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sortby = "published_asc";
                        currentPage = 1;
                        SerchbySelectedList = new ArrayList<>();
                        alphaRadio_asc.setChecked(false);
                        publishRadio.setChecked(false);
                        publishRadio2.setChecked(true);
                        alphaRadio_dsc.setChecked(false);

                        if (audioToggle) {
                            SerchbySelectedList.add(getString(R.string.select_serchby));
                            loadingProgressDialog = new LoadingProgressDialog(context);
                            loadingProgressDialog.showProgress();
                            moreVideoPresenter.onGetAlbum(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                            mBottomSheetDialog.dismiss();
                            Log.d("check", "onToggleSwitchChangeListener: album" + audioToggle + sortby);
                        } else {
                            SerchbySelectedList.add("Search by Audio");
                            loadingProgressDialog = new LoadingProgressDialog(context);
                            loadingProgressDialog.showProgress();
                            moreVideoPresenter.onGetAudio(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                            mBottomSheetDialog.dismiss();

                            Log.d("check", "onToggleSwitchChangeListener: audio" + audioToggle + sortby);
                        }
                    }
                });
                publishRadio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sortby = "published_desc";
                        currentPage = 1;
                        SerchbySelectedList = new ArrayList<>();
                        alphaRadio_asc.setChecked(false);
                        publishRadio.setChecked(true);
                        alphaRadio_dsc.setChecked(false);
                        publishRadio2.setChecked(false);

                        if (audioToggle) {
                            SerchbySelectedList.add(getString(R.string.select_serchby));
                            loadingProgressDialog = new LoadingProgressDialog(context);
                            loadingProgressDialog.showProgress();
                            // The literal passed here equals the sortby just assigned, so this
                            // radio's request matches the other three.
                            moreVideoPresenter.onGetAlbum(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, "published_desc");
                            mBottomSheetDialog.dismiss();
                            Log.d("check", "onToggleSwitchChangeListener: album" + audioToggle + sortby);
                        } else {
                            SerchbySelectedList.add("Search by Audio");
                            loadingProgressDialog = new LoadingProgressDialog(context);
                            loadingProgressDialog.showProgress();
                            moreVideoPresenter.onGetAudio(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, "published_desc");
                            mBottomSheetDialog.dismiss();

                            Log.d("check", "onToggleSwitchChangeListener: audio" + audioToggle + sortby);
                        }
                    }
                });
                mBottomSheetDialog.show();
            }
        });

        // Reselecting the current tab also runs setTabs, so tapping the active tab still
        // navigates.
        navigation.setOnItemReselectedListener(new NavigationBarView.OnItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {

                setTabs(item.getItemId());
            }
        });
        navigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                setTabs(item.getItemId());
                return true;
            }
        });


        // Ties the drawer to the toolbar. The overridden open and close callbacks only defer to
        // the base behaviour.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, mToolbar, R.string.openDrawer, R.string.closeDrawer) {

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawer.setDrawerListener(toggle);
        // Aligns the toolbar indicator with the drawer's present open or closed state.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // Unchecked means album grid mode and checked means audio list mode. Both reset to page 1
        // and replace the search-by marker, and they keep the filters, query and sort key for the
        // new request.
        zires_switch.setOnToggleSwitchChangeListener(new ZiresSwitchSegmentedControl.OnSwitchChangeListener() {
            @Override
            public void onToggleSwitchChangeListener(boolean isChecked) {
                if (!isChecked) {
                    currentPage = 1;
                    audioToggle = true;
                    SerchbySelectedList = new ArrayList<>();
                    SerchbySelectedList.add(getString(R.string.select_serchby));
                    loadingProgressDialog = new LoadingProgressDialog(context);
                    loadingProgressDialog.showProgress();
                    moreVideoPresenter.onGetAlbum(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                    Log.d("check", "onToggleSwitchChangeListener: album" + audioToggle + sortby);
                } else {
                    currentPage = 1;
                    audioToggle = false;
                    SerchbySelectedList = new ArrayList<>();
                    SerchbySelectedList.add("Search by Audio");
                    loadingProgressDialog = new LoadingProgressDialog(context);
                    loadingProgressDialog.showProgress();
                    moreVideoPresenter.onGetAudio(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                    Log.d("check", "onToggleSwitchChangeListener: audio" + audioToggle + sortby);
                }
            }
        });


        // Creates the field before the presenter and the dropdown request exist. The success and
        // failure callbacks dismiss whatever dialog the field holds, so it must never be null when
        // they run. Later reloads replace it with a new dialog and show it.
        loadingProgressDialog = new LoadingProgressDialog(this, R.style.DialogThemeProgress, true);
        moreVideoPresenter = new MoreVideoPresenter(this);

        // Pull-to-refresh drops every filter, the search-by choice and the text query. It then
        // reloads page 1 for the mode the switch currently shows.
        mSwipeCategories.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                clearAll();
                if (!zires_switch.getIsChecked()) {
                    loadingProgressDialog = new LoadingProgressDialog(context);
                    loadingProgressDialog.showProgress();
                    moreVideoPresenter.onGetAlbum(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                    Log.d("check", "onToggleSwitchChangeListener: album" + audioToggle + sortby);
                } else {
                    loadingProgressDialog = new LoadingProgressDialog(context);
                    loadingProgressDialog.showProgress();
                    moreVideoPresenter.onGetAudio(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                    Log.d("check", "onToggleSwitchChangeListener: audio" + audioToggle + sortby);
                }
            }
        });

        // Each call bumps the page and sets isLoading, so the next load can only start after a
        // success callback clears the flag. The bottom loader stays visible until then.
        categoryLinearRecyclerView.addOnScrollListener(new SeeAllScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage++;
                progress_loader.setVisibility(View.VISIBLE);

                // The "Search by Audio" marker in SerchbySelectedList selects audio pages only
                // while the switch is checked, so album mode keeps loading album pages. The same
                // branching is repeated in the grid listener below, and both must stay in step.
                if (SerchbySelectedList.contains("Search by Audio") && zires_switch.getIsChecked()) {
                    moreVideoPresenter.onGetAudio(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                } else if (!zires_switch.getIsChecked()) {
                    moreVideoPresenter.onGetAlbum(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                } else {
                    moreVideoPresenter.onGetAudio(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                }
            }

            @Override
            public boolean isLastPage() {
                // Compares the page just asked for with the last page the server reported. For
                // example, with lastPage 3, loading pages 2 and 3 brings currentPage to 3 and this
                // returns true.
                return (lastPage == currentPage);
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        // Same paging as the list listener but driven by the grid's layout manager. Its branching
        // on the marker and the switch must stay the same as above.
        categoryGridRecyclerView.addOnScrollListener(new SeeAllScrollListener(gridLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage++;
                progress_loader.setVisibility(View.VISIBLE);

                if (SerchbySelectedList.contains("Search by Audio") && zires_switch.getIsChecked()) {
                    moreVideoPresenter.onGetAudio(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                } else if (!zires_switch.getIsChecked()) {
                    moreVideoPresenter.onGetAlbum(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                } else {
                    moreVideoPresenter.onGetAudio(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);

                }
            }

            @Override
            public boolean isLastPage() {
                return (lastPage == currentPage);
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        // Opens the radio screen. The label on this view comes from the radio title in the
        // dropdown response.
        audioclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, RadioActivity.class);
                startActivity(i);

            }
        });
        // The only request sent at startup. onDropDownSuccess issues the first page load, so
        // preselected filters from the intent are already in place for it.
        moreVideoPresenter.onGetDropDownList(context);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Created once per listener, so every text change shares the same handler and pending
            // runnable, and each new change can cancel the previous search.
            final StringBuilder sb = new StringBuilder();
            private Handler mHandler = new Handler();
            private Runnable mRunnable = new Runnable() {
                @Override
                public void run() {
                    onSearchResult(searchQuery);
                }
            };

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling. Searching is
                // driven only by the debounced text-change path.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchChangeListener(newText, sb, false, mHandler, mRunnable);
                return false;
            }
        });
        // Walks the whole SearchView tree so its inner text and hint views get the app's colours.
        changeSearchViewTextColor(searchView);
        EditText searchEditText = searchView.findViewById(com.hbb20.R.id.search_src_text);
        ImageView icon = searchView.findViewById(com.hbb20.R.id.search_mag_icon);
        ImageView close = searchView.findViewById(com.hbb20.R.id.search_close_btn);

        setActionBar(mToolbar);

        // Reset the private cursor drawable so the default text cursor is used
        try {
            // Any failure, for example the field not being found through reflection, is logged and
            // the styling below still runs.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchEditText, 0);
        } catch (Exception e) {
            Logger.logError(e);
        }

        searchEditText.setTextColor(ContextCompat.getColor(this, R.color.dark_white));
        // In the dark theme the close and search icons are tinted grey with MULTIPLY.
        if (Utils.isDarkThemeEnabled()) {
            close.setColorFilter(ContextCompat.getColor(context, R.color.dark_grey), PorterDuff.Mode.MULTIPLY);
            icon.setColorFilter(ContextCompat.getColor(context, R.color.dark_grey), PorterDuff.Mode.MULTIPLY);
        }
        searchView.setQuery("", false);
        searchView.setQueryHint(getString(R.string.album_search_hint));

        searchView.setInputType(InputType.TYPE_CLASS_TEXT);
        artistDropDownLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                artistDropdownClick();

            }
        });
        albumDropDownLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                albumDropdownClick();

            }
        });
        genreDropDownLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genreDropdownClick();

            }
        });
        SerchByDropDownText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioSerchbyClick();

            }
        });


        // Clearing the search box resets the search-by choice and the text query but keeps the
        // genre, artist and album filters. It then reloads page 1 for the current mode with a
        // progress dialog.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllForSerchBy(false);
                searchView.setQuery("", false);
                if (!zires_switch.getIsChecked()) {
                    loadingProgressDialog = new LoadingProgressDialog(context);
                    loadingProgressDialog.showProgress();
                    moreVideoPresenter.onGetAlbum(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                } else {
                    loadingProgressDialog = new LoadingProgressDialog(context);
                    loadingProgressDialog.showProgress();
                    moreVideoPresenter.onGetAudio(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                }
            }
        });
    }

    /**
     * Finds every view this screen drives. Each id must exist in the layout set in onCreate, or
     * the listeners attached afterwards would fail.
     */
    private void bindView() {
        categoryGridRecyclerView = findViewById(R.id.recyclerView_grid);
        categoryLinearRecyclerView = findViewById(R.id.recyclerView_linear);
        genreDropDownText = findViewById(R.id.genre_dropdown);
        SerchByDropDownText = findViewById(R.id.searchby_dropdown);
        artistDropDownText = findViewById(R.id.artist_dropdown);
        albumDropDownText = findViewById(R.id.album_dropdown);
        audioclick = findViewById(R.id.audio_click);
        searchView = findViewById(R.id.search_view);
        mSearchProgress = findViewById(R.id.search_all_progress_bar);
        genreDropDownLayout = findViewById(R.id.genre_dropdown_layout);
        artistDropDownLayout = findViewById(R.id.artist_dropdown_layout);
        sortByLayout = findViewById(R.id.sort_by_layout);
        albumDropDownLayout = findViewById(R.id.album_layout);
        audioSearchbyLayout = findViewById(R.id.searchby_dropdown_layout);
        showAllLayout = findViewById(R.id.layout_show_all);
        topPanelLayout = findViewById(R.id.topPanel);
        linearLayoutAlbum = findViewById(R.id.linear_layout_album);
        linearLayoutDropdown = findViewById(R.id.linear_layout_dropdown);
        navigation = findViewById(R.id.navigation_seeAll);
        mScrollViewBrowse = findViewById(R.id.nest_scrollview);
        mSwipeCategories = findViewById(R.id.swipeCategory);
        zires_switch = findViewById(R.id.zires_switch);
        retryButton = findViewById(R.id.retry_button);
        retryApi = findViewById(R.id.button_retry);
        mToolbar = findViewById(R.id.toolbar);
        mNoInternetView = findViewById(R.id.no_internet_view);
        mEmptyView = findViewById(R.id.empty_layout);
        emptyMessage = findViewById(R.id.empty_message);
        mErrorMessage = findViewById(R.id.error_message);
        progress_loader = findViewById(R.id.progress_loader);
    }

    /**
     * Thin click wrappers. Each opens its popup anchored to its own layout.
     */
    void artistDropdownClick() {
        showArtistPopup();
    }

    void genreDropdownClick() {
        showGenrePoPup();
    }

    void albumDropdownClick() {
        showAlbumPopUp();
    }

    void audioSerchbyClick() {
        showSerchByPoPup();
    }

    // Searches only when the text has no special characters, debounced by 500 ms
    private void searchChangeListener(String newText, StringBuilder sb, boolean found, Handler mHandler, Runnable mRunnable) {
        for (int i = 0; i < newText.length(); i++) {

            String string = Character.toString(newText.charAt(i));
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\s]");
            Matcher matcher = pattern.matcher(string);
            if (!matcher.find()) {
                sb.append(string);

            } else {
                found = true;
            }
        }
        // When a special character is found the pending runnable is neither removed nor replaced,
        // so a search posted for earlier text still runs.
        if (!found) {
            searchQuery = newText;
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 500);
        }
    }


    private void onSearchResult(String searchQuery) {

        // Blank or whitespace-only text is ignored, so emptying the box never reloads from here.
        if (!searchQuery.trim().isEmpty()) {

            // The clear runs before queryValue is set because clearAllForSerchBy resets queryValue
            // to an empty string.
            clearAllForSerchBy(true);
            queryValue = searchQuery;
            dataList = new ArrayList<>();
            currentPage = 1;
            // No progress dialog is shown for text searches, but the success callbacks still
            // dismiss the dialog the field currently holds.
            if (!zires_switch.getIsChecked()) {
                moreVideoPresenter.onGetAlbum(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);

            } else {

                moreVideoPresenter.onGetAudio(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
            }
        }
    }

    /**
     * Home restarts MainActivity in a new, cleared task. Every other tab sets its static flag in
     * Constants and finishes this screen.
     */
    public void setTabs(int id) {
        if (id == R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Log.d("check", "setTabs: getting called");

            startActivity(intent);
        } else if (id == R.id.audio) {
            Constants.IS_AUDIO_TAB_CLICKED = true;
            finish();
        } else if (id == R.id.live) {
            Constants.IS_LIVE_TAB_CLICKED = true;
            finish();
        } else if (id == R.id.categories) {
            Constants.IS_CATEGORY_TAB_CLICKED = true;
            finish();
        } else if (id == R.id.playlist) {
            Constants.IS_PLAYLIST_TAB_CLICKED = true;
            finish();
        } else if (id == R.id.more) {
            Constants.IS_MENU_TAB_CLICKED = true;
            finish();
        }
    }

    private void showSerchByPoPup() {


        // Search-by popup, 200 dp wide. It is given genreSelectedList as its extra list, where the
        // other popups get SerchbyList.
        DropDownMenu menu = new DropDownMenu(this, SerchbyList, mSearchBySparseArray, SerchbySelectedList, genreSelectedList);
        menu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        menu.setWidth(getPxFromDp(200));
        menu.setOutsideTouchable(true);
        menu.setFocusable(true);
        menu.showAsDropDown(audioSearchbyLayout);
        menu.setSelectedListener(new GenreAdapter.ListSelectionListener() {
            @Override
            public void onListItemSelected(List<String> selectedGenre, SparseIntArray mGenreSparseArray) {
                menu.dismiss();
                SerchbySelectedList = new ArrayList<>();

                // Only the last item of the returned selection is kept, so search-by acts as
                // single-choice. An empty selection leaves the list empty.
                if (!selectedGenre.isEmpty()) {
                    SerchbySelectedList.addAll(Collections.singleton(selectedGenre.get(selectedGenre.size() - 1)));
                }

                if (SerchbySelectedList.size() > 0) {
                    if (SerchbySelectedList.size() == 1) {
                        SerchByDropDownText.setText(SerchbySelectedList.get(0));
                    } else {
                        SerchByDropDownText.setText(SerchbySelectedList.get(0) + " + " + String.valueOf(SerchbySelectedList.size() - 1) + " more");
                    }
                } else {
                    // With an empty selection the label goes back to the default "Search by Audio"
                    // text.
                    SerchByDropDownText.setText("Search by Audio");
                }
                mSearchBySparseArray = new SparseIntArray();
                // Keeps the menu's returned state so the popup reopens with the same choice
                // checked.
                mSearchBySparseArray = mGenreSparseArray;
                dataList = new ArrayList<>();
                currentPage = 1;

                loadingProgressDialog = new LoadingProgressDialog(context);
                loadingProgressDialog.showProgress();
                if (!zires_switch.getIsChecked()) {
                    moreVideoPresenter.onGetAlbum(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                } else {
                    moreVideoPresenter.onGetAudio(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                }
            }
        });

    }

    private void showGenrePoPup() {

        // Genre popup, 70% of the screen width.
        DropDownMenu menu = new DropDownMenu(this, genreList, mGenreSparseArray, genreSelectedList, SerchbyList);
        menu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Uses the system display metrics in pixels. For example, a 1080 px wide screen gives 1080
        // * 70 / 100 = 756 px.
        menu.setWidth(Resources.getSystem().getDisplayMetrics().widthPixels * 70 / 100);
        menu.setOutsideTouchable(true);
        menu.setFocusable(true);
        menu.showAsDropDown(genreDropDownLayout);
        menu.setSelectedListener(new GenreAdapter.ListSelectionListener() {
            @Override
            public void onListItemSelected(List<String> selectedGenre, SparseIntArray genreSparseArray) {
                menu.dismiss();
                genreSelectedList = new ArrayList<>();
                genreSelectedList.addAll(selectedGenre);
                // One choice shows its name, and more than one shows the first plus a count. For
                // example, ["Pop", "Rock", "Jazz"] shows "Pop + 2 more". An empty choice restores
                // the default hint.
                if (genreSelectedList.size() > 0) {
                    if (genreSelectedList.size() == 1) {
                        genreDropDownText.setText(genreSelectedList.get(0));
                    } else {
                        genreDropDownText.setText(genreSelectedList.get(0) + " + " + String.valueOf(genreSelectedList.size() - 1) + " more");
                    }
                } else {
                    genreDropDownText.setText(R.string.select_genre);
                }
                mGenreSparseArray = new SparseIntArray();
                mGenreSparseArray = genreSparseArray;
                // Every filter change replaces dataList and restarts at page 1, so the page-1
                // response builds a fresh adapter.
                dataList = new ArrayList<>();
                currentPage = 1;

                loadingProgressDialog = new LoadingProgressDialog(context);
                loadingProgressDialog.showProgress();
                if (!zires_switch.getIsChecked()) {
                    moreVideoPresenter.onGetAlbum(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);

                } else {
                    moreVideoPresenter.onGetAudio(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                }

            }
        });
    }

    private void showAlbumPopUp() {
        DropDownMenu menu = new DropDownMenu(this, albumList, mAlbumSparseArray, albumSelectedList, SerchbyList);
        menu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The later 200 dp width replaces this WRAP_CONTENT value, so the album popup is always
        // 200 dp wide.
        menu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        menu.setOutsideTouchable(true);
        menu.setWidth(getPxFromDp(200));
        menu.setFocusable(true);
        menu.showAsDropDown(albumDropDownLayout);
        menu.setSelectedListener(new GenreAdapter.ListSelectionListener() {
            @Override
            public void onListItemSelected(List<String> selectedGenre, SparseIntArray mArtistSparseArray) {
                menu.dismiss();
                albumSelectedList = new ArrayList<>();
                albumSelectedList.addAll(selectedGenre);

                if (albumSelectedList.size() > 0) {
                    if (albumSelectedList.size() == 1) {
                        albumDropDownText.setText(albumSelectedList.get(0));
                    } else {
                        albumDropDownText.setText(albumSelectedList.get(0) + " + " + String.valueOf(albumSelectedList.size() - 1) + " more");
                    }
                } else {
                    albumDropDownText.setText(R.string.select_album);
                }
                mAlbumSparseArray = new SparseIntArray();
                // The parameter name shadows the artist field. This assignment only updates the
                // album selection state.
                mAlbumSparseArray = mArtistSparseArray;
                dataList = new ArrayList<>();
                currentPage = 1;

                loadingProgressDialog = new LoadingProgressDialog(context);
                loadingProgressDialog.showProgress();

                if (!zires_switch.getIsChecked()) {
                    moreVideoPresenter.onGetAlbum(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                } else {
                    moreVideoPresenter.onGetAudio(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                }

            }
        });
    }

    private void showArtistPopup() {
        // Artist popup, 70% of the screen width like the genre one. It includes any singer
        // preselected from the intent extras.
        DropDownMenu menu = new DropDownMenu(this, artistList, mArtistSparseArray, artistSelectedList, SerchbyList);
        menu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        menu.setWidth(Resources.getSystem().getDisplayMetrics().widthPixels * 70 / 100);
        menu.setOutsideTouchable(true);
        menu.setFocusable(true);
        menu.showAsDropDown(artistDropDownLayout);
        menu.setSelectedListener(new GenreAdapter.ListSelectionListener() {
            @Override
            public void onListItemSelected(List<String> selectedGenre, SparseIntArray artistSparseArray) {
                menu.dismiss();
                artistSelectedList = new ArrayList<>();
                artistSelectedList.addAll(selectedGenre);
                if (artistSelectedList.size() > 0) {
                    if (artistSelectedList.size() == 1) {
                        artistDropDownText.setText(artistSelectedList.get(0));
                    } else {
                        artistDropDownText.setText(artistSelectedList.get(0) + " + " + String.valueOf(artistSelectedList.size() - 1) + " more");
                    }
                } else {
                    artistDropDownText.setText(R.string.select_artist);
                }
                mArtistSparseArray = new SparseIntArray();
                mArtistSparseArray = artistSparseArray;
                dataList = new ArrayList<>();
                currentPage = 1;

                loadingProgressDialog = new LoadingProgressDialog(context);
                loadingProgressDialog.showProgress();

                if (!zires_switch.getIsChecked()) {
                    moreVideoPresenter.onGetAlbum(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                } else {
                    moreVideoPresenter.onGetAudio(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
                }
            }
        });
    }

    /**
     * Converts dp to whole pixels by truncation. For example, 200 dp at density 2.75 gives 550 px.
     */
    private int getPxFromDp(int dp) {
        final float scale = getResources().getDisplayMetrics().density;
        int pixels = (int) (dp * scale);
        return pixels;
    }

    @Override
    public void onAudioPresenterSuccess(Boolean isResult, Response<UserResponse> response) throws IOException {
        // Reads the audio page from the response body. lastPage and isLoading are updated before
        // any view work, so the next scroll can page correctly.
        Audios audio = response.body().getUserDetails().getAudios();
        lastPage = audio.getLastPage();
        isLoading = false;
        loadingProgressDialog.dismiss();
        progress_loader.setVisibility(View.GONE);
        mSearchProgress.setVisibility(View.GONE);
        mSwipeCategories.setRefreshing(false);
        // A page-1 response clears the list first. This holds even when a reset path left the old
        // list in place.
        if (currentPage == 1) {
            dataList.clear();
        }
        dataList.addAll(audio.getData());
        // An empty list shows the empty message and hides the audio list.
        if (dataList.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            emptyMessage.setText("Oops No Audio/Albums Found");
            categoryLinearRecyclerView.setVisibility(View.GONE);
        } else {

            categoryLinearRecyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            // Audio results are shown in the linear list and the album grid is hidden.
            categoryGridRecyclerView.setVisibility(View.GONE);
            categoryLinearRecyclerView.setVisibility(View.VISIBLE);
            categoryLinearRecyclerView.setVerticalScrollBarEnabled(true);
            // Page 1 builds a new adapter over dataList. Later pages append to dataList and only
            // notify the existing adapter.
            if (currentPage == 1) {
                songListAdapter = new SerchBySongListAdapter(this, dataList, this);
                categoryLinearRecyclerView.setAdapter(songListAdapter);
            } else {
                songListAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Opens the audio player without recreating an instance already on top. The position goes in
     * the "fav" extra, along with the album id, and radio mode is off.
     */
    public void startPlayerScreen(int position, int albumId) {
        Intent intent = new Intent(getApplicationContext(), PlayerAudioActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isRadio", false);
        intent.putExtra("fav", position);
        intent.putExtra("albumid", albumId);
        startActivity(intent);
    }

    @Override
    public void onItemClicked(int position, final List<Song> songList) {

    }

    @Override
    public void onFollowSuccessPresenter(String message) throws IOException {

    }

    @Override
    public void onUnfollowSuccessPresenter(String message) throws IOException {

    }

    @Override
    public void onPresenterSuccess(Boolean isResult, Response<VideoViewAllResponse> response) throws IOException {

    }

    /**
     * Hides the no-internet view and reloads page 1 for the current mode. Filters and query are
     * kept and no progress dialog is shown.
     */
    public void retryInternet() {
        currentPage = 1;
        mNoInternetView.setVisibility(View.GONE);

        if (!zires_switch.getIsChecked()) {
            moreVideoPresenter.onGetAlbum(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
        } else {
            moreVideoPresenter.onGetAudio(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
        }
    }

    /**
     * Same reload as retryInternet, started from the error view's button.
     */
    public void retryApi() {
        currentPage = 1;
        mErrorMessage.setVisibility(View.GONE);
        if (!zires_switch.getIsChecked()) {
            moreVideoPresenter.onGetAlbum(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
        } else {
            moreVideoPresenter.onGetAudio(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
        }
    }

    @Override
    public void onAlbumPresenterSuccess(Boolean isResult, Response<UserResponse> response) throws IOException {
        // Reads the album page from the response body. lastPage and isLoading are updated first,
        // as in the audio callback.
        AudioPage albumData = response.body().getUserDetails().getBrowseDatas().getAlbumDatas();
        lastPage = albumData.getLastPage();
        isLoading = false;
        progress_loader.setVisibility(View.GONE);
        loadingProgressDialog.dismiss();
        mSearchProgress.setVisibility(View.GONE);
        mSwipeCategories.setRefreshing(false);
        if (currentPage == 1) {
            dataList.clear();
        }
        dataList.addAll(albumData.getSongList());
        if (dataList.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            emptyMessage.setText("Oops No Audio / Albums Found");
            // An empty result shows the empty message and hides the album grid.
            categoryGridRecyclerView.setVisibility(View.GONE);
        } else {
            categoryGridRecyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            categoryGridRecyclerView.setVisibility(View.VISIBLE);
            // Album results use the grid, so the audio list is hidden.
            categoryLinearRecyclerView.setVisibility(View.GONE);
            if (currentPage == 1) {
                // Page 1 builds a new grid adapter with the screen's type value. Later pages only
                // notify it.
                categoriesAdapter = new SeeAllAdapter(this, dataList, type);
                categoryGridRecyclerView.setAdapter(categoriesAdapter);
            } else {
                categoriesAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onDropDownSuccess(Response<UserResponse> response) {
        // Appends rather than replaces, so each call adds the server's options to whatever the
        // lists already hold.
        genreList.addAll(response.body().getUserDetails().getGenreList());
        artistList.addAll(response.body().getUserDetails().getArtistList());
        albumList.addAll(response.body().getUserDetails().getAlbumList());
        SerchbyList.addAll(response.body().getUserDetails().getTypeList());


        // The radio entry's label is set from the response.
        RadioText = response.body().getUserDetails().getRadioTitle();
        audioclick.setText(RadioText);

        // An artist name from the intent is added to the artist selection and shown on the artist
        // label before the first load.
        if ((singerName != null && !singerName.isEmpty())) {
            List<String> singerNameList = new ArrayList<>();
            singerNameList.add(singerName);
            artistSelectedList.addAll(singerNameList);
            if (artistSelectedList.size() > 0) {
                if (artistSelectedList.size() == 1) {
                    artistDropDownText.setText(artistSelectedList.get(0));
                } else {
                    artistDropDownText.setText(artistSelectedList.get(0) + " + " + String.valueOf(artistSelectedList.size() - 1) + " more");
                }
            } else {
                artistDropDownText.setText(R.string.select_artist);
            }
            dataList = new ArrayList<>();
            currentPage = 1;
            loadingProgressDialog = new LoadingProgressDialog(this);
            loadingProgressDialog.showProgress();
        }
        // A category id from the intent is added to the genre selection and shown as the genre
        // label.
        if ((categoryId != null && !categoryId.isEmpty())) {
            List<String> categoryIdList = new ArrayList<>();
            categoryIdList.add(categoryId);
            genreSelectedList.addAll(categoryIdList);
            if (genreSelectedList.size() > 0) {
                if (genreSelectedList.size() == 1) {
                    genreDropDownText.setText(genreSelectedList.get(0));
                } else {
                    genreDropDownText.setText(genreSelectedList.get(0) + " + " + String.valueOf(genreSelectedList.size() - 1) + " more");
                }
            } else {
                genreDropDownText.setText(R.string.select_genre);
            }
            dataList = new ArrayList<>();
            currentPage = 1;
            // When the singer branch already showed a dialog, no second one is created.
            if (!loadingProgressDialog.isShowing()) {
                loadingProgressDialog = new LoadingProgressDialog(this);
                loadingProgressDialog.showProgress();
            }
        }
        // Loads page 1 with every preselection applied. This is the screen's first data request.
        if (!zires_switch.getIsChecked()) {
            moreVideoPresenter.onGetAlbum(context, 1, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
        } else {
            moreVideoPresenter.onGetAudio(context, 1, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
        }
    }

    /**
     * Only the refresh spinner and any showing dialog are stopped. The page number, list and
     * filters stay as they were.
     */
    @Override
    public void onApiFailure() {
        mSwipeCategories.setRefreshing(false);
        if (loadingProgressDialog != null) {
            if (loadingProgressDialog.isShowing()) {
                loadingProgressDialog.dismiss();
            }
        }

    }

    @Override
    public void onNetworkFailure() {
        mSwipeCategories.setRefreshing(false);
        showNoInternet();
    }

    @Override
    public void onItemClicked(int position, String sym) {

        currentPage = 1;
        dataList.clear();
        queryValue = sym;
        mSearchProgress.setVisibility(View.VISIBLE);
        mSearchProgress.setIndeterminate(true);
        mSearchProgress.setProgress(0);
        setProgressColor(R.color.colorPrimary);
        moreVideoPresenter.onGetAlbum(this, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
        // Marks the tapped letter in the A–Z adapter.
        atoZAdapter.setClicked(position);
        // Sets FLAG_NOT_TOUCHABLE on the window, so touches are not delivered to this screen while
        // the flag stays set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

    }

    private void setProgressColor(int color) {
        // SRC_IN replaces the spinner's colour with the given colour resource.
        mSearchProgress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, color), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Depth-first walk. A TextView is recoloured and ends its branch, a ViewGroup recurses into
     * each child, and null or any other view is skipped.
     */
    private void changeSearchViewTextColor(View view) {
        if (view != null) {
            if (view instanceof TextView) {
                ((TextView) view).setHintTextColor(getResources().getColor(R.color.tab_unselected));
                ((TextView) view).setTextColor(getResources().getColor(R.color.dark_white));
                return;
            } else if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    changeSearchViewTextColor(viewGroup.getChildAt(i));
                }
            }
        }
    }

    /**
     * Resets the page, query, every selection, every popup state and every label to defaults, and
     * clears the search box. The search-by list is left empty with no marker, so audio-mode scroll
     * loads reach the switch-only branch.
     */
    private void clearAll() {
        currentPage = 1;
        queryValue = "";
        SerchbySelectedList.clear();
        genreSelectedList.clear();
        artistSelectedList.clear();
        albumSelectedList.clear();
        mSearchBySparseArray = new SparseIntArray();
        SerchByDropDownText.setText("Search by Audio");
        mGenreSparseArray = new SparseIntArray();
        genreDropDownText.setText(R.string.select_genre);
        mArtistSparseArray = new SparseIntArray();
        artistDropDownText.setText(R.string.select_artist);
        mAlbumSparseArray = new SparseIntArray();
        albumDropDownText.setText(R.string.select_album);
        dataList = new ArrayList<>();
        // Passing false sets the text without submitting. Any text-change search this triggers is
        // blank and is ignored by onSearchResult.
        searchView.setQuery("", false);
    }

    /**
     * Resets only the search-by choice and the text query. Genre, artist and album filters stay.
     */
    private void clearAllForSerchBy(boolean isSearch) {
        currentPage = 1;
        queryValue = "";
        SerchbySelectedList.clear();
        mSearchBySparseArray = new SparseIntArray();
        if (isSearch) {
            // A text search stores "Search By Album" as the marker. It differs from "Search by
            // Audio", so the scroll listeners fall back to the switch state alone.
            SerchbySelectedList.addAll(Collections.singleton("Search By Album"));
            SerchByDropDownText.setText(R.string.select_serchby);
        } else {
            SerchByDropDownText.setText("Search by Audio");
        }

        dataList = new ArrayList<>();
    }


    /**
     * Clears every filter and the query, then reloads page 1 for the current mode with a progress
     * dialog.
     */
    void showAllButtonClick() {
        clearAll();
        loadingProgressDialog = new LoadingProgressDialog(context);

        loadingProgressDialog.showProgress();
        if (!zires_switch.getIsChecked()) {
            moreVideoPresenter.onGetAlbum(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
        } else {
            moreVideoPresenter.onGetAudio(context, currentPage, queryValue, genreSelectedList, artistSelectedList, albumSelectedList, sortby);
        }
    }

    private void showNoInternet() {
        // Assumes the field was set in onCreate. Any showing dialog is dismissed before the views
        // change.
        if (loadingProgressDialog.isShowing()) {
            loadingProgressDialog.dismiss();
        }
        // A network failure only shows the offline view when the device really has no connection.
        // Otherwise the normal panels are restored.
        if (!Utils.checkNetConnection(context)) {
            mNoInternetView.setVisibility(View.VISIBLE);
            topPanelLayout.setVisibility(View.GONE);
            linearLayoutAlbum.setVisibility(View.GONE);
            linearLayoutDropdown.setVisibility(View.GONE);
            mScrollViewBrowse.setVisibility(View.GONE);

        } else {
            mNoInternetView.setVisibility(View.GONE);
            topPanelLayout.setVisibility(View.VISIBLE);
            linearLayoutAlbum.setVisibility(View.VISIBLE);
            linearLayoutDropdown.setVisibility(View.VISIBLE);
            mScrollViewBrowse.setVisibility(View.VISIBLE);
        }
    }

    private void setActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The toolbar's back arrow finishes this screen rather than going up to a parent.
        toolbar.setNavigationOnClickListener(v -> finish());
        if (actionBar != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_audio_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Handles drawer items. Web items open in an external viewer through ACTION_VIEW.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.contact_us) {

            Intent contactUs = new Intent(this, ContactUsActivity.class);
            contactUs.putExtra("title", getString(R.string.contact_us));
            startActivity(contactUs);
        } else if (id == R.id.myDownload) {
            Intent myDownload = new Intent(this, OfflineActivity.class);
            startActivity(myDownload);
        } else if (id == R.id.profile_edit_2) {
            startActivity(new Intent(this, ProfileEditActivity.class));
        } else if (id == R.id.my_gift) {
            Uri webpage = Uri.parse("https://gift.sample-app.example/");
            startActivity(new Intent(Intent.ACTION_VIEW, webpage));

        } else if (id == R.id.about_us) {
            Uri webpage = Uri.parse("https://sample-app.example/content/about-us");
            startActivity(new Intent(Intent.ACTION_VIEW, webpage));
        } else if (id == R.id.privacy_policy) {
            Uri webpage = Uri.parse("https://sample-app.example/content/privacy-policy");
            startActivity(new Intent(Intent.ACTION_VIEW, webpage));

        } else if (id == R.id.share_app) {
            // Shares a plain-text message through the system chooser. Any exception while starting
            // it is caught and ignored.
            try {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "Sample App");
                String sAux = "\nCheck out the App at:\n\n";
                sAux = sAux + "https://play.google.com/store/apps/details?id=com.dallevan\n\n";
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(i, "choose one"));
            } catch (Exception e) {
            }
        } else if (id == R.id.logout) {
            logoutFunction();
        }


        // Returning false leaves the tapped drawer item unmarked as selected.
        return false;
    }

    /**
     * Asks for confirmation first. Cancel only closes the dialog, and the sign-out button runs the
     * whole logout.
     */
    public void logoutFunction() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(this.getResources().getString(R.string.logout_text_title));
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder
                .setMessage(this.getResources().getString(R.string.logout_message))
                .setPositiveButton(this.getResources().getString(R.string.logout_sign_out), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        // The user id from preferences is read before clearAllPreferences runs,
                        // because the deletions below need it.
                        DownloadTracker downloadTracker = ((AppController) getApplication()).getDownloadTracker();
                        int userId = AppController.getIntegerPreferences("user_id", 0);
                        // Every downloaded video, then every downloaded audio, is removed from the
                        // download tracker and then from the local database for this user.
                        List<DownloadVideo> list = AppDatabase.getAppDatabase(SeeAllActivity.this).videoDao().getAll();
                        if (!list.isEmpty()) {
                            for (int i = 0; i < list.size(); i++) {
                                downloadTracker.deleteDownload(list.get(i).getVideoTitle(), Uri.parse(list.get(i).getVideoUrl()), "");
                                AppDatabase.getAppDatabase(SeeAllActivity.this).videoDao().deleteVideoBasedId(list.get(i).getVideoId(), userId);
                            }
                        }
                        List<DownloadAudio> audioList = AppDatabase.getAppDatabase(SeeAllActivity.this).audioDao().getAll();
                        if (!audioList.isEmpty()) {
                            for (int i = 0; i < audioList.size(); i++) {
                                downloadTracker.deleteDownload(audioList.get(i).getAudioTitle(), Uri.parse(audioList.get(i).getAudioUrl()), "");
                                AppDatabase.getAppDatabase(SeeAllActivity.this).audioDao().deleteAudioBasedId(audioList.get(i).getAudioId(), userId);
                            }
                        }
                        // Playback stops and the sign-in session and preferences are cleared
                        // before the background step, so nothing afterwards runs with the old
                        // account.
                        MusicService.stopPlay(SeeAllActivity.this);
                        FirebaseAuth.getInstance().signOut();
                        AppController.clearPreferences();
                        // The confirmation dialog stays open until the background step finishes
                        // and onPostExecute dismisses it.
                        startAsyncTask(dialog);
                    }
                });
        alertDialogBuilder
                .setNegativeButton(this.getResources().getString(R.string.logout_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Runs the blocking logout step on AsyncTask's worker thread. The progress dialog is shown
     * before it and dismissed after it, together with the confirmation dialog, and a success
     * message follows.
     */
    private void startAsyncTask(final DialogInterface dialog) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                backgroundTask();
                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progress.showProgress();
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                dialog.dismiss();
                progress.dismiss();
                Logger.showShortMessage(SeeAllActivity.this, getString(R.string.logout_success));
            }
        }.execute();
    }

    /**
     * Both the success and the IOException path start the login screen and finish this one, so
     * logout always leaves this screen.
     */
    private void backgroundTask() {
        try {
            // This call blocks, which is why it runs from doInBackground. If it throws
            // IOException, the error is logged and the notifications stay, but the login screen
            // still opens and this screen finishes.
            FirebaseInstanceId.getInstance().deleteInstanceId();
            NotificationManager nMgr = (NotificationManager) getSystemService
                    (Context.NOTIFICATION_SERVICE);
            // Removes every notification this app has posted.
            nMgr.cancelAll();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } catch (IOException e) {
            Logger.logError(e);
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // An open end drawer is closed; otherwise the back press is handled as usual.
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }
}
