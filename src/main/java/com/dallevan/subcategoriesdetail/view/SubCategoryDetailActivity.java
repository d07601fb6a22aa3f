/*
 * Shows a paged list of videos for one category chosen by the intent extras, in one of four modes:
 * story sections, shorts, web series, or ordinary category videos. onCreate picks the grid shape
 * and wires the listeners, then getApiCall sends the request that fits the mode to
 * SubCatDetailPresenter; in shorts mode ShortsPresenter also loads the tag row. Results come back
 * through the view callbacks, which append the page to videoList (moreList for shorts), move
 * currentPage and lastPage forward, and switch between the shimmer, loader, empty view and list.
 * Scrolling to the bottom asks for the next page, while tag, sort and segment changes set
 * currentPage to 0 so the next success drops the old items first. The bottom navigation and home
 * icon leave this screen.
 */
package com.dallevan.subcategoriesdetail.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.audioplayer.ui.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationBarView;
import com.dallevan.R;
import com.dallevan.app.Constants;
import com.dallevan.app.Utils;
import com.dallevan.home.model.HomeCategoryInfo;
import com.dallevan.model.Data;
import com.dallevan.model.HomePageData;
import com.dallevan.model.HomePageResponse;
import com.dallevan.model.SubCategoryData;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;
import com.dallevan.model.WebSeriesCategoryDetail;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.shorts.presenter.ShortsPresenter;
import com.dallevan.shorts.view.IShortsView;
import com.dallevan.subcategoriesdetail.model.Tag;
import com.dallevan.subcategoriesdetail.presenter.ShortMoreDetailAdapter;
import com.dallevan.subcategoriesdetail.presenter.SubCatDetailAdapter;
import com.dallevan.subcategoriesdetail.presenter.SubCatDetailPresenter;
import com.dallevan.subcategoriesdetail.presenter.TagListAdapter;
import com.dallevan.views.GridSpaceItemDecoration;
import com.dallevan.views.TypefaceButton;
import com.zires.switchsegmentedcontrol.ZiresSwitchSegmentedControl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

//Level 3 screen
public class SubCategoryDetailActivity extends BaseActivity implements ISubCatDetailActivity, SubCatDetailAdapter.LoadMoreListener, SubCatDetailAdapter.RemoveVideo, ShortMoreDetailAdapter.LoadMoreListener, ShortMoreDetailAdapter.RemoveVideo, IShortsView, TagListAdapter.RecyclerClickListener {

    RecyclerView videosRecycler, tagRecycler;
    TextView toolbarTitle;
    View emptyView, errorMessage, noInternet;
    ImageView backIv;
    ImageView homeIcon;
    TextView emptyMessage;
    ProgressBar loader;
    /**
     * Page number the next request asks for. After each success it becomes the server's current
     * page plus one, and 0 is used as a reset marker that makes the success callbacks clear the
     * list before adding.
     */
    private int currentPage = 1;
    SubCatDetailPresenter subCatDetailPresenter;
    SubCatDetailAdapter subCatDetailAdapter;
    ShortMoreDetailAdapter shortMoreAdapter;
    /**
     * Items for every mode except shorts, filled page by page by onPresenterSuccess and
     * onStoryMoreSuccess and cleared on reset or retry.
     */
    List<HomePageData> videoList;
    /**
     * Items for the shorts mode only, handed to shortMoreAdapter once the first non-empty page
     * arrives.
     */
    List<Data> moreList;
    Context getContext;
    NestedScrollView nestedScrollView;
    ShimmerFrameLayout mShimmer;
    /**
     * categoryType is the id sent with every request: it starts from the "type" extra and is
     * replaced by the id of a tapped tag. isWebSeries is compared with "1" to pick the web series
     * mode.
     */
    private String categoryType, isWebSeries;
    /**
     * Mode flags read once from the intent. getApiCall checks story first, then shorts, so story
     * wins if both are set.
     */
    private boolean isFromStoryPage, isFromShortPage;
    /**
     * Last page reported by the server, compared with currentPage to decide whether scrolling
     * should load more.
     */
    private int lastPage;
    private boolean isLoading = true;
    /**
     * Starts false, so setTabs ignores the first navigation event it receives and only acts on
     * later ones.
     */
    private boolean isTabClicked = false;
    private List<List> homeCategoryModels = new ArrayList<>();
    private List<HomeCategoryInfo> homeCategoryInfoList = new ArrayList<>();
    String strTitle;
    private int category_id = 0;
    Button retryApi, retryButton;
    BottomNavigationView bottomNavigationView;
    RelativeLayout sortBY;
    ListPopupWindow listPopupWindow;
    ZiresSwitchSegmentedControl zires_switch;
    SwitchCompat list_switch;
    Context context;
    /**
     * Static, so the chosen sort order is shared by every instance of this screen and kept after
     * it closes. It is null until the user picks a sort, and that null value is what the first
     * plain-category request sends.
     */
    private static String sortBy;
    ShortsPresenter storyPresenter;
    /**
     * Tags shown in the horizontal row. Built by onGetStorySectionSuccess in shorts mode, or once
     * by onPresenterSuccess for plain categories, and indexed by onItemClicked.
     */
    ArrayList<Tag> tagList;
    LinearLayoutManager linearLayoutManager;
    List<HomePageResponse> homePageData;
    TagListAdapter tagListAdapter;
    TypefaceButton clearButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the views inflated below
        // use it.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        Log.d("level 3", "onCreate:subcategory detail ");
        setContentView(R.layout.fragment_my_favourites);
        bindView();
        context = this;
        Log.d("shorts", "onCreate: subcategory ");
        Intent intent = getIntent();
        strTitle = intent.getStringExtra("title");
        Log.d("check", "onCreate: " + strTitle);
        toolbarTitle.setText(strTitle);
        videoList = new ArrayList<>();
        moreList = new ArrayList<>();
        categoryType = intent.getStringExtra("type");
        isWebSeries = intent.getStringExtra("isWebSeries");
        bottomNavigationView = findViewById(R.id.navigation_subcategory);
        isFromStoryPage = intent.getBooleanExtra("isFromStoryPage", false);
        isFromShortPage = intent.getBooleanExtra("isFromShortPage", false);

        // The home icon is shown in every mode except story mode.
        if (!isFromStoryPage) {
            homeIcon.setVisibility(View.VISIBLE);
        } else {
            homeIcon.setVisibility(View.GONE);
        }
        subCatDetailPresenter = new SubCatDetailPresenter(this);
        // Each mode gets its own grid: story and web series use the span count from
        // Utils.setSpanCount, shorts use two columns, and plain categories use one column. Each
        // branch adds one spacing decoration with the same count as its layout manager.
        if (isFromStoryPage) {
            int spaceCount = Utils.setSpanCount(this);
            int margin = this.getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
            GridLayoutManager layoutManager = new GridLayoutManager(this, spaceCount);
            videosRecycler.addItemDecoration(new GridSpaceItemDecoration(spaceCount, margin, true,0));
            videosRecycler.setLayoutManager(layoutManager);
        } else {
            if (isFromShortPage) {
                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                int margin = this.getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
                videosRecycler.addItemDecoration(new GridSpaceItemDecoration(2, margin, true,0));
                videosRecycler.setLayoutManager(layoutManager);
            } else {
                if (isWebSeries.equalsIgnoreCase("1")) {
                    int spaceCount = Utils.setSpanCount(this);
                    int margin = this.getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
                    GridLayoutManager layoutManager = new GridLayoutManager(this, spaceCount);
                    videosRecycler.addItemDecoration(new GridSpaceItemDecoration(spaceCount, margin, true,0));
                    videosRecycler.setLayoutManager(layoutManager);
                } else {
                    // Only the plain category mode shows the sort control and the list/grid
                    // switch, so the sort dialog and its direct onGetVideos calls are reachable
                    // only there.
                    sortBY.setVisibility(View.VISIBLE);
                    list_switch.setVisibility(View.VISIBLE);
                    GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
                    int margin = this.getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
                    videosRecycler.addItemDecoration(new GridSpaceItemDecoration(1, margin, true,0));
                    videosRecycler.setLayoutManager(layoutManager);
                }
            }
        }


        mShimmer.startShimmer();
        // The adapter is bound to this videoList instance, and later pages are added to the same
        // list before notifyDataSetChanged. Reassigning videoList would detach it from the
        // adapter.
        subCatDetailAdapter = new SubCatDetailAdapter(this, context,
                videoList, this, this, isWebSeries,strTitle);
        videosRecycler.setAdapter(subCatDetailAdapter);
        // The first load asks for page 1. onPresenterSuccess treats both 0 and 1 as a fresh load.
        currentPage = 1;
        // Shorts mode loads the tag row separately through ShortsPresenter, in parallel with the
        // first page from getApiCall.
        if (isFromShortPage) {
            storyPresenter = new ShortsPresenter(this);
            storyPresenter.onGetStorySections(this);
        }
        getApiCall();

        // Switches only how the adapter draws its rows; no new request is made.
        list_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    subCatDetailAdapter.setViewType(SubCatDetailAdapter.LIST_VIEW);
                } else {
                    subCatDetailAdapter.setViewType(SubCatDetailAdapter.GRID_VIEW);
                }
            }
        });

        // The right segment sorts alphabetically ascending and the left one goes back to the
        // default empty sort. Both reset currentPage to 0 so the next success clears the old
        // items.
        zires_switch.setOnToggleSwitchChangeListener(new ZiresSwitchSegmentedControl.OnSwitchChangeListener() {
            @Override
            public void onToggleSwitchChangeListener(boolean isLeftSegmentChecked) {
                if (!isLeftSegmentChecked) {
                    sortBy = "alphabet_asc";
                    currentPage = 0;
                    getApiCall();
                } else {
                    sortBy = "";
                    currentPage = 0;
                    getApiCall();
                }
            }
        });

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The last child is the scrolling content. diff is how far its bottom lies below
                // the visible bottom edge, for example a bottom at 2400 with a height of 1800 and
                // scrollY 600 gives 0, meaning the end is reached.
                View view = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
                int diff = view.getBottom() - (nestedScrollView.getHeight() + nestedScrollView
                        .getScrollY());
                if (diff == 0) {
                    // currentPage already points at the next page. After the server reports page 4
                    // of 5, currentPage is 5 and one more load runs; after page 5 it is 6 and
                    // loading stops.
                    if (currentPage <= lastPage) {
                        if (isLoading) {
                            // isLoading is the in-flight gate. It is set false here so repeated
                            // scroll events at the bottom start one request, and the success
                            // and failure callbacks set it back to true.
                            isLoading = false;
                            loader.setVisibility(View.VISIBLE);
                            getApiCall();
                        }
                    }
                }
            }
        });
        // Selection and reselection both go through setTabs, so tapping the current tab also
        // navigates.
        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                setTabs(item.getItemId());
                return true;
            }
        });
        bottomNavigationView.setOnItemReselectedListener(new NavigationBarView.OnItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
                setTabs(item.getItemId());
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryInternet();
            }
        });
        retryApi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryApi();
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPress();
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearAllClick();
            }
        });
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHomeIconClick();
            }
        });

        // Opens the sort sheet. It reuses a shared bottom dialog layout, hides its share, playlist
        // and download rows and shows four sort options.
        sortBY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
                bottomSheetDialog.setCancelable(true);
                bottomSheetDialog.setCanceledOnTouchOutside(true);

                bottomSheetDialog.setContentView(R.layout.layout_bottom_dialog);
                RelativeLayout shareLayout = bottomSheetDialog.findViewById(R.id.shareRl);
                RelativeLayout playlistAddLayout = bottomSheetDialog.findViewById(R.id.addToPlaylistRl);
                RelativeLayout downloadRl = bottomSheetDialog.findViewById(R.id.download);
                RelativeLayout publish_date_layout = bottomSheetDialog.findViewById(R.id.publish_date_layout);
                RelativeLayout publish_date_layout2 = bottomSheetDialog.findViewById(R.id.publish_date_layout2);
                RelativeLayout alphabet_asc = bottomSheetDialog.findViewById(R.id.alphabetically_layout_asc);
                RelativeLayout alphabet_desc = bottomSheetDialog.findViewById(R.id.alphabetically_layout_desc);
                shareLayout.setVisibility(View.GONE);
                playlistAddLayout.setVisibility(View.GONE);
                downloadRl.setVisibility(View.GONE);
                publish_date_layout.setVisibility(View.VISIBLE);
                publish_date_layout2.setVisibility(View.VISIBLE);
                alphabet_asc.setVisibility(View.VISIBLE);
                alphabet_desc.setVisibility(View.VISIBLE);

                RadioButton alphaRadio_asc = bottomSheetDialog.findViewById(R.id.alphabet_radioasc);
                RadioButton publishRadio = bottomSheetDialog.findViewById(R.id.publish_radio);
                RadioButton publishRadio2 = bottomSheetDialog.findViewById(R.id.publish_radio2);
                RadioButton alphaRadio_dsc = bottomSheetDialog.findViewById(R.id.alphabet_radiodesc);

                // Checks the radio that matches the current sortBy. Any other value, including
                // null or empty, falls through to publishRadio.
                if (sortBy == "alphabet_asc") {
                    alphaRadio_asc.setChecked(true);
                } else if (sortBy == "alphabet_desc") {
                    alphaRadio_dsc.setChecked(true);
                } else {
                    if (sortBy == "published_asc") {
                        publishRadio2.setChecked(true);
                    } else {
                        publishRadio.setChecked(true);
                    }
                }

                // Each radio handler sets sortBy, resets currentPage to 0, leaves only its own
                // radio checked, requests the first page through onGetVideos directly instead of
                // getApiCall, and closes the sheet.
                alphaRadio_asc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sortBy = "alphabet_asc";
                        currentPage = 0;
                        alphaRadio_asc.setChecked(true);
                        publishRadio.setChecked(false);
                        publishRadio2.setChecked(false);
                        alphaRadio_dsc.setChecked(false);
                        subCatDetailPresenter.onGetVideos((Activity) context, categoryType,
                                currentPage, sortBy);
                        bottomSheetDialog.dismiss();
                    }
                });

                alphaRadio_dsc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sortBy = "alphabet_desc";
                        currentPage = 0;
                        alphaRadio_asc.setChecked(false);
                        alphaRadio_dsc.setChecked(true);
                        publishRadio.setChecked(false);
                        publishRadio2.setChecked(false);
                        subCatDetailPresenter.onGetVideos((Activity) context, categoryType,
                                currentPage, sortBy);
                        bottomSheetDialog.dismiss();
                    }
                });
                publishRadio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The empty string is the same sort value the left segment of the switch
                        // sends.
                        sortBy = "";
                        currentPage = 0;
                        alphaRadio_asc.setChecked(false);
                        publishRadio.setChecked(true);
                        alphaRadio_dsc.setChecked(false);
                        publishRadio2.setChecked(false);
                        subCatDetailPresenter.onGetVideos((Activity) context, categoryType,
                                currentPage, sortBy);
                        bottomSheetDialog.dismiss();
                    }
                });
                publishRadio2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sortBy = "published_asc";
                        currentPage = 0;
                        alphaRadio_asc.setChecked(false);
                        publishRadio2.setChecked(true);
                        alphaRadio_dsc.setChecked(false);
                        publishRadio.setChecked(false);
                        subCatDetailPresenter.onGetVideos((Activity) context, categoryType,
                                currentPage, sortBy);
                        bottomSheetDialog.dismiss();
                    }
                });
                bottomSheetDialog.show();
            }
        });
    }

    /**
     * Must run after setContentView, since each lookup searches the inflated layout.
     * bottomNavigationView is looked up separately in onCreate.
     */
    private void bindView() {
        videosRecycler = findViewById(R.id.favourites_recycler);
        toolbarTitle = findViewById(R.id.toolbar_title);
        tagRecycler = findViewById(R.id.tag_recycler);
        emptyView = findViewById(R.id.empty_layout);
        backIv = findViewById(R.id.title_bar_back);
        homeIcon = findViewById(R.id.home);
        sortBY = findViewById(R.id.sort_by_layout);
        emptyMessage = findViewById(R.id.empty_message);
        loader = findViewById(R.id.progress_loader);
        nestedScrollView = findViewById(R.id.nest_scrollview);
        mShimmer = findViewById(R.id.shimmer);
        retryButton = findViewById(R.id.retry_button);
        retryApi = findViewById(R.id.button_retry);
        zires_switch = findViewById(R.id.zires_switch);
        list_switch = findViewById(R.id.list_switch);
        clearButton = findViewById(R.id.clear_button);
    }

    /**
     * Handles a page for the plain and web series modes. The page is appended to videoList and the
     * paging fields are advanced. The tag row may also be built, and the list or the empty view is
     * shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onPresenterSuccess(Boolean isResult, Response<UserResponse> response) throws IOException {
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        isLoading = true;
        // A page-0 request comes from a sort, segment or tag change, so the old items go before
        // anything is added.
        if (currentPage == 0)
            videoList.clear();
        // isResult false means the body carries a plain category page under
        // getCategoryMainDataList; true means it carries a web series page under
        // getWebSeriesCategoryResponse.
        if (!isResult) {
            // currentPage still holds the requested page at this point. 0 (reset by sort or tag
            // change) or 1 (first load or retry) marks a fresh load, so the old items are dropped;
            // the tag row is built on the first of them only.
            if (currentPage == 0 || currentPage == 1) {
                videoList.clear();
                // The tag row is built only while tagList is still null and the response has
                // subcategories, so later pages and tag switches keep the row as it is.
                if (tagList == null && response.body().getUserDetails().getSubCategories()!=null) {
                    tagList = new ArrayList<>();
                    // The first tag stands for the whole category. It takes the id and title of
                    // the first main data entry and starts selected, and each subcategory follows
                    // it unselected.
                    Tag allTag = new Tag();
                    allTag.setId(response.body().getUserDetails().getCategoryMainDataList().get(0).getCategoryId() + "");
                    allTag.setName(response.body().getUserDetails().getCategoryMainDataList().get(0).getTitle());
                    allTag.setSelectedIndex(true);
                    tagList.add(allTag);
                    for (int i = 0; i < response.body().getUserDetails().getSubCategories().getData().size(); i++) {
                        Tag tag = new Tag();
                        tag.setId(response.body().getUserDetails().getSubCategories().getData().get(i).getId() + "");
                        tag.setName(response.body().getUserDetails().getSubCategories().getData().get(i).getTitle());
                        tag.setSelectedIndex(false);
                        tagList.add(tag);
                    }
                    if (tagList != null && tagList.size() > 0) {
                        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        tagListAdapter = new TagListAdapter(this, tagList, this);
                        tagRecycler.setLayoutManager(linearLayoutManager);
                        tagRecycler.setHasFixedSize(true);
                        tagRecycler.setNestedScrollingEnabled(false);
                        tagRecycler.setAdapter(tagListAdapter);
                    }
                }
            }

            // Example: a response with current page 2 and last page 4 sets currentPage to 3 and
            // lastPage to 4, and its items are appended after those already held.
            HomePageResponse pageResponse = response.body().getUserDetails().getCategoryMainDataList().get(0).getVideoList();
            int total = pageResponse.getTotal();
            currentPage = pageResponse.getCurrentPage() + 1;
            lastPage = pageResponse.getLastPage();
            // Passes the server's total item count to the adapter.
            subCatDetailAdapter.getTotalCount(total);
            videoList.addAll(pageResponse.getData());
        } else {
            WebSeriesCategoryDetail pageResponse = response.body().getUserDetails().getWebSeriesCategoryResponse().get(0);
            int total = pageResponse.getTotal();
            currentPage = pageResponse.getCurrentPage() + 1;
            lastPage = pageResponse.getLastPage();
            subCatDetailAdapter.getTotalCount(total);
            videoList.addAll(pageResponse.getData());
        }
        loader.setVisibility(View.GONE);
        // Shows the empty message only when nothing has been loaded at all; otherwise the adapter
        // is refreshed to show the appended items.
        if (videoList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyMessage.setText(R.string.no_videos_found);
            videosRecycler.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            videosRecycler.setVisibility(View.VISIBLE);
            subCatDetailAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onRemoveHistorySuccess(Boolean isResult, int position, Response<UserResponse> response, String videoId, Boolean clearAll) throws IOException {
        // Clear-all empties the list, hands the emptied list to the adapter and shows the empty
        // message.
        if (clearAll) {
            videoList.clear();
            subCatDetailAdapter.afterRemoveAdapter(videoList);
            subCatDetailAdapter.notifyDataSetChanged();
            if (videoList.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                emptyMessage.setText(R.string.no_videos_found);
                videosRecycler.setVisibility(View.GONE);
            }
        } else {
            if (isResult) {
                // Emptiness is checked before the list is cleared below. A non-empty list is
                // therefore cleared and reloaded from page 1 with the default sort, and the empty
                // view is left to the reload's result.
                if (videoList.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyMessage.setText(R.string.no_videos_found);
                    videosRecycler.setVisibility(View.GONE);
                }
                currentPage = 1;
                if (!videoList.isEmpty()) {
                    videoList.clear();
                    subCatDetailPresenter.onGetVideos(this, categoryType, currentPage, "");
                }
            }
        }
    }

    @Override
    public void onApiFailure(String failureMessage) {
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        isLoading = true;
        loader.setVisibility(View.GONE);
    }

    @Override
    public void onApiFailure() {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onStoryMoreSuccess(Response<UserResponse> response) {
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        isLoading = true;
        HomePageResponse pageResponse = response.body().getUserDetails().getStoryMoreResponse();
        int total = pageResponse.getTotal();
        if (currentPage == 0)
            videoList.clear();
        currentPage = pageResponse.getCurrentPage() + 1;
        lastPage = pageResponse.getLastPage();
        subCatDetailAdapter.getTotalCount(total);
        videoList.addAll(pageResponse.getData());
        loader.setVisibility(View.GONE);
        if (videoList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyMessage.setText(R.string.no_videos_found);
            videosRecycler.setVisibility(View.GONE);
        } else {
            subCatDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onShortMoreSuccess(Response<UserResponse> response) {
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        isLoading = true;
        // The total is read before the adapter may exist and applied at the end, once
        // shortMoreAdapter has been created.
        int totalValue = response.body().getUserDetails().getTotalValue();
        // The shorts flow keeps its items in moreList, separate from videoList. Page 0 marks a
        // reset, so the old items go before the new page is added.
        if (currentPage == 0)
            moreList.clear();
        currentPage = response.body().getUserDetails().getCurrentPage() + 1;
        lastPage = response.body().getUserDetails().getLastPage();
        moreList.addAll(response.body().getUserDetails().getData());
        loader.setVisibility(View.GONE);
        if (moreList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyMessage.setText(R.string.no_videos_found);
            videosRecycler.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            videosRecycler.setVisibility(View.VISIBLE);
            // The first non-empty page replaces subCatDetailAdapter on the recycler with
            // shortMoreAdapter. Later pages reach the same adapter through updateList.
            if (shortMoreAdapter == null) {
                shortMoreAdapter = new ShortMoreDetailAdapter(this, context,
                        moreList, this, this, isWebSeries);
                videosRecycler.setAdapter(shortMoreAdapter);
            } else {
                shortMoreAdapter.updateList(moreList);
            }
        }
        // The adapter is only created once there is something to show
        if (shortMoreAdapter != null) {
            shortMoreAdapter.getTotalCount(totalValue);
        }
    }

    @Override
    public void onInternetFailure(String internetFailureMessage) {
        isLoading = true;
        loader.setVisibility(View.GONE);
    }

    @Override
    public void onInternetFailure() {

    }

    /**
     * Asks the presenter to clear the whole list. Position 0 and the empty id are not used for a
     * single item here, and the result arrives in onRemoveHistorySuccess with clearAll true.
     */
    void clearAllClick() {
        subCatDetailPresenter.onRemoveFromHistoryList(context, 0, "", true);
    }

    @Override
    public void removeVideoFromList(Context getContext, int position, String videoId) {
        subCatDetailPresenter.onRemoveFromHistoryList(getContext, position, videoId, false);
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Restarts from page 1 after a connection failure: it hides the no-internet view if there is
     * one, drops the items, shows the shimmer and sends the request for the current mode again.
     */
    public void retryInternet() {
        if (noInternet != null) {
            noInternet.setVisibility(View.GONE);
        }
        videoList.clear();
        mShimmer.startShimmer();
        mShimmer.setVisibility(View.VISIBLE);
        currentPage = 1;
        getApiCall();
    }

    /**
     * Same restart as retryInternet, but it hides the error view instead of the no-internet view.
     */
    public void retryApi() {
        mShimmer.startShimmer();
        mShimmer.setVisibility(View.VISIBLE);
        if (errorMessage != null) {
            errorMessage.setVisibility(View.GONE);
        }
        videoList.clear();
        currentPage = 1;
        getApiCall();
    }

    public void setAppTheme(int appTheme) {
        // Must be called before views are inflated to take effect, as onCreate does.
        setTheme(appTheme);
    }

    void onBackPress() {
        onBackPressed();
    }


    @Override
    public void onGetStoryBannerSuccess(Response<UserResponse> response) {

    }

    @Override
    public void onGetStorySectionSuccess(Response<UserResponse> response) {
        homePageData = new ArrayList<>();
        User userDetails = response.body().getUserDetails();
        tagList = new ArrayList<>();
        if (!userDetails.getNewShortSectionData().getData().isEmpty()) {
            Tag firstTag = new Tag();
            firstTag.setId(userDetails.getNewShortSectionData().getCategoryType());
            firstTag.setName("All");
            tagList.add(firstTag);
        }
        if (userDetails.getAllShortSectionData().size() > 0) {
            for (int i = 0; i < userDetails.getAllShortSectionData().size(); i++) {
                Tag tag = new Tag();
                tag.setId(userDetails.getAllShortSectionData().get(i).getCategoryType());
                tag.setName(userDetails.getAllShortSectionData().get(i).getCategoryName());
                tagList.add(tag);
            }
        }
        if (!userDetails.getPopularShortSectionData().getData().isEmpty()) {
            Tag popularTag = new Tag();
            popularTag.setId(userDetails.getPopularShortSectionData().getCategoryType());
            popularTag.setName(userDetails.getPopularShortSectionData().getCategoryName());
            tagList.add(popularTag);
        }
        // Needs at least one tag; the first one starts selected.
        tagList.get(0).setSelectedIndex(true);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        tagListAdapter = new TagListAdapter(this, tagList, this);
        tagRecycler.setLayoutManager(linearLayoutManager);
        tagRecycler.setHasFixedSize(true);
        tagRecycler.setNestedScrollingEnabled(false);
        tagRecycler.setAdapter(tagListAdapter);

    }

    @Override
    public void onGetStorySectionMoreSuccess(Response<VideoViewAllResponse> response) {

    }

    //setTabs
    public void setTabs(int itemId) {
        // Locks the screen to portrait on every call, including the first call that is ignored.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (!isTabClicked) {
            isTabClicked = true;
            return;
        }
        // Home starts MainActivity in a fresh task, clearing this one. Each other tab sets its
        // matching static flag in Constants and finishes this screen.
        if (itemId == R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Log.d("check", "setTabs: getting called");
            startActivity(intent);
        } else if (itemId == R.id.audio) {
            Constants.IS_AUDIO_TAB_CLICKED = true;
            finish();
        } else if (itemId == R.id.live) {
            Constants.IS_LIVE_TAB_CLICKED = true;
            finish();
        } else if (itemId == R.id.categories) {
            Constants.IS_CATEGORY_TAB_CLICKED = true;
            finish();
        } else if (itemId == R.id.playlist) {
            Constants.IS_PLAYLIST_TAB_CLICKED = true;
            finish();
        } else if (itemId == R.id.more) {
            Constants.IS_MENU_TAB_CLICKED = true;
            finish();
        }
    }

    void onHomeIconClick() {
        // Returns to MainActivity with an extra marking where it came from. CLEAR_TOP removes the
        // activities above it if it is already in the back stack, and this screen finishes as
        // well.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isFromSubCategory", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    //getApi call
    private void getApiCall() {
        // Sends the request for the current mode and currentPage. The checks run in order: story,
        // shorts, the web series flag, a title of exactly "Series", and otherwise plain videos
        // with the current sortBy.
        if (isFromStoryPage) {
            subCatDetailPresenter.onGetStoryMoreList(this,
                    categoryType, currentPage);
        } else if (isFromShortPage) {
            subCatDetailPresenter.onGetShortMoreList(this,
                    categoryType, currentPage);
        } else if (isWebSeries.equalsIgnoreCase("1")) {
            subCatDetailPresenter.onGetWebSeriesCategorySection(this,
                    categoryType, currentPage, "1");
        } else {
            // A plain category titled "Series" is loaded as web series with the same "1" argument.
            if (strTitle.equals("Series")){
                subCatDetailPresenter.onGetWebSeriesCategorySection(this,
                        categoryType, currentPage, "1");
            } else {
                subCatDetailPresenter.onGetVideos(this, categoryType,
                        currentPage, sortBy);
            }
        }
    }


    @Override
    public void onItemClicked(int position, int lastPosition) {
        // The adapter is refreshed before the data is reloaded. The new categoryType and page 0
        // make the next success clear the old items and show the tapped tag's videos.
        tagListAdapter.notifyDataSetChanged();
        categoryType = tagList.get(position).getId();
        currentPage = 0;
        getApiCall();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("shorts", "onPause: subcategory");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("shorts", "onResume: subcategory");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("shorts", "onStop:subcategory ");
    }
}
