/*
 * Shows a category screen as a vertical list of video rows, loading its sections one at a time
 * through the presenter into an outer SubCategoryAdapter. onCreate reads the category type, title
 * and web-series flag from the launching intent and requests section "1". Each reply lands in
 * onApiResult, which rebuilds the rows for section "1" or appends rows for later sections, then
 * advances sectionValue. The scroll listener asks for the next section while sectionValue does not
 * exceed totalSections. Paging inside one row goes through onLoadMore, which records that row so
 * onApiLoadMoreSuccess can hand it the new page.
 */
package com.dallevan.subcategory.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.audioplayer.ui.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.model.HomePageData;
import com.dallevan.model.HomePageResponse;
import com.dallevan.model.SubCategoryData;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.subcategory.model.SubCategoryInfo;
import com.dallevan.subcategory.presenter.ISubCategoryPresenter;
import com.dallevan.subcategory.presenter.SubCategoryAdapter;
import com.dallevan.subcategory.presenter.SubCategoryVideoAdapter;
import com.dallevan.subcategory.presenter.SubcategoryPresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SubCategoryActivity extends BaseActivity implements ISubCategoryView,
        SubCategoryVideoAdapter.LoadMoreListener {
    private Context context;

    /**
     * Rebuilt for each web-series subcategory in addSubCategoryVideos, and that list object is
     * added as a row.
     */
    List<HomePageData> homePageDataList;
    RecyclerView categoryrv;
    private String strTitle;

    TextView toolbarTitleCat;

    View emptyView;
    View noInternet;
    View errorMessage;
    TextView emptyMessage;

    ImageView homeIcon;
    LinearLayoutManager linearLayoutManager;
    private List<SubCategoryData> mainData;
    private ISubCategoryPresenter iSubCategoryPresenter;
    /**
     * Running video counts for main, subcategory and genre data; their sum decides whether the
     * empty layout shows.
     */
    private int mainDataSize = 0;
    private int subCategoryVideoSize = 0;
    private int genreVideoSize = 0;

    /**
     * One entry per outer row, each a list of items. Every add method appends to this list and to
     * subCategoryInfos in pairs, so index i in both describes the same row.
     */
    private List<List> subCategoryVideoList = new ArrayList<>();
    private List<SubCategoryInfo> subCategoryInfos = new ArrayList<>();
    /**
     * Section count from the latest reply; it is 0 until the first reply arrives.
     */
    private int totalSections;
    SubCategoryAdapter subCategoryAdapter;
    /**
     * Next section to request. It starts at 1 and becomes the loaded section plus one after each
     * reply.
     */
    private int sectionValue = 1;


    private String categoryType;
    private User user;

    ProgressBar loaderFavourite;
    /**
     * True when no section request is pending. The scroll listener clears it before requesting,
     * and onApiResult sets it again.
     */
    private boolean isLoading = true;
    ShimmerFrameLayout mShimmer;
    /**
     * Set by onLoadMore and read by onApiLoadMoreSuccess, so a load-more reply goes to the row
     * that asked most recently.
     */
    private int adapterPosition;
    private SubCategoryVideoAdapter adapter;
    private String isWebSeries;
    /**
     * Taken from the last main-data entry in addMainCategoryVideos and passed to the
     * SubCategoryAdapter constructor.
     */
    private int last_page;
    private int current_page = 1;

    private boolean isFromShortPage;

    ImageView backIV;
    private String WebSeries;

    Button retryButton;
    Button retryApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView, so the inflated views use
        // it.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_category);
        Log.d("level 3", "onCreate: ");
        // Must run after setContentView, because the views it looks up are used in the rest of
        // onCreate.
        bindView();
        categoryrv.setHasFixedSize(true);
        context = this;

        homeIcon.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        categoryType = intent.getStringExtra("type");
        strTitle = intent.getStringExtra("title");
        isWebSeries = intent.getStringExtra("isWebSeries");
        isFromShortPage=intent.getBooleanExtra("isFromShortPage",false);
        toolbarTitleCat.setText(strTitle);
        linearLayoutManager = new LinearLayoutManager(this);
        categoryrv.setLayoutManager(linearLayoutManager);
        iSubCategoryPresenter = new SubcategoryPresenter(this);
        mShimmer.startShimmer();
        // sectionValue is still 1 here, so the first reply takes the rebuild branch of onApiResult
        // and creates the adapter.
        iSubCategoryPresenter.getSubCategoryList(context, categoryType,isWebSeries, String.valueOf(sectionValue));
        categoryrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The outer list scrolls vertically, so dx is 0 for its scrolls and also for the
                // 0,0 callback RecyclerView sends after a layout; any of these can trigger the
                // next request.
                if (dx == 0) {
                    // Until the first reply, totalSections is 0 while sectionValue is 1, so no
                    // extra request goes out. Afterwards requests stop once sectionValue passes
                    // the section count.
                    if (sectionValue <= totalSections) {
                        if (isLoading) {
                            // Cleared before the request, so further scroll events send no
                            // duplicate request until onApiResult resets it.
                            isLoading = false;
                            loaderFavourite.setVisibility(View.VISIBLE);
                            iSubCategoryPresenter.getSubCategoryList(context, categoryType, isWebSeries, String.valueOf(sectionValue));
                        }
                    }
                }
            }
        });

        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHomeIconClick();
            }
        });

        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryInternet();
            }
        });

        retryApi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryApi();
            }
        });


    }

    private void bindView() {
        categoryrv=findViewById(R.id.videos_recycler);
        toolbarTitleCat=findViewById(R.id.toolbar_title);
        emptyView=findViewById(R.id.empty_layout);
        noInternet = findViewById(R.id.no_internet_view);
        errorMessage = findViewById(R.id.error_message);
        emptyMessage=findViewById(R.id.empty_message);
        homeIcon=findViewById(R.id.home);
        mShimmer = findViewById(R.id.shimmer);
        loaderFavourite = findViewById(R.id.progress_loader);
        backIV =findViewById(R.id.title_bar_back);
        retryButton=findViewById(R.id.retry_button);
        retryApi=findViewById(R.id.button_retry);

    }

    void onBackPress() {
        onBackPressed();
    }

    /**
     * CLEAR_TOP brings an existing MainActivity forward and drops activities above it. The extra
     * tells MainActivity where the user came from, and finish closes this screen.
     */
    void onHomeIconClick() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isFromSubCategory",true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Null until the first onApiResult, then the user details from the latest reply.
     */
    public User getUser_2() {
        return user;
    }
    public List<SubCategoryData> getMainData() {
        return mainData;
    }
    /**
     * Section "1" starts over: it clears both row lists, adds main and subcategory rows, and sets
     * a new adapter. Later sections append subcategory and genre rows to the existing adapter and
     * redraw it.
     */
    @Override
    public void onApiResult(boolean ok, Response<UserResponse> response, String section) {
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);

        // A reply re-enables the scroll listener's next section request.
        isLoading = true;
        loaderFavourite.setVisibility(View.GONE);
        user = response.body().getUserDetails();
        totalSections = user.getTotalSection();
        WebSeries=user.getIsWebSeries();
        if (section.equalsIgnoreCase("1")) {
            subCategoryVideoList.clear();
            subCategoryInfos.clear();
            mainData = user.getCategoryMainDataList();
            addMainCategoryVideos();
            addSubCategoryVideos();
            subCategoryAdapter = new SubCategoryAdapter(this,
                    this,
                    subCategoryVideoList,user.getIsWebSeries(),
                    current_page,last_page,categoryType,isFromShortPage);
            subCategoryAdapter.setSubCategoryInfos(subCategoryInfos);




            categoryrv.setAdapter(subCategoryAdapter);
            // For example, a reply for "1" sets sectionValue to 2, so the next qualifying scroll
            // asks for section 2.
            sectionValue = Integer.parseInt(section) + 1;

            // The empty layout shows only when all three running counts add up to zero.
            if(mainDataSize+subCategoryVideoSize+genreVideoSize==0)
            {
                emptyView.setVisibility(View.VISIBLE);
            }
            else
            {
                emptyView.setVisibility(View.GONE);
            }

        } else {
            addSubCategoryVideos();
            addGenreCategoryVideos();
            // Passes the info list again, now holding the appended entries, before
            // notifyDataSetChanged redraws every row.
            subCategoryAdapter.setSubCategoryInfos(subCategoryInfos);
            if(mainDataSize+subCategoryVideoSize+genreVideoSize==0)
            {
                emptyView.setVisibility(View.VISIBLE);

            }
            else
            {
                emptyView.setVisibility(View.GONE);

            }
            subCategoryAdapter.notifyDataSetChanged();
            sectionValue = Integer.parseInt(section) + 1;
        }

    }

    /**
     * Each main-data entry adds its video count; if it has videos, it becomes a row. Its info
     * stores the next page as the current page plus one, a null multi-level list and web-series
     * flag 0. For example, current page 1 with last page 3 gives next page 2.
     */
    private void addMainCategoryVideos() {
        for (int i = 0; i < mainData.size(); i++) {
            // Null data counts as zero videos.
            mainDataSize += mainData.get(i).getVideoList().getData() == null ? 0 : mainData.get(i).getVideoList().getData().size();

            if (mainData.get(i).getVideoList().getData() != null && !mainData.get(i).getVideoList().getData().isEmpty()) {
                subCategoryVideoList.add(mainData.get(i).getVideoList().getData());
                subCategoryInfos.add(new SubCategoryInfo(mainData.get(i).getVideoList().getTotal(),
                        mainData.get(i).getVideoList().getCurrentPage() + 1
                        , mainData.get(i).getVideoList().getLastPage(),
                        getString(R.string.main_text),
                        String.valueOf(mainData.get(i).getCategoryId()),
                        mainData.get(i).getCategoryType()
                        , mainData.get(i).getTitle(), null,0));

            }
            // These are overwritten on each pass, so after the loop they hold the last entry's
            // pages, whether or not that entry produced a row.
            last_page=mainData.get(i).getVideoList().getLastPage();
            current_page=mainData.get(i).getVideoList().getCurrentPage();
        }
    }


    /**
     * Entries with videos and web-series flag 0 become video rows. Entries with flag 1 become rows
     * built from their multi-level list, with fixed paging values: total 0, page 1, last page 1.
     * Any other entry adds only its count.
     */
    private void addSubCategoryVideos() {
        for (int i = 0; i < user.getSubCategoryVideos().size(); i++) {
            subCategoryVideoSize += user.getSubCategoryVideos().get(i).getVideoList().getData() == null ? 0 : user.getSubCategoryVideos().get(i).getVideoList().getData().size();

            if (user.getSubCategoryVideos().get(i).getVideoList().getData() != null &&
                    !user.getSubCategoryVideos().get(i).getVideoList().getData().isEmpty() && user.getSubCategoryVideos().get(i).getIsWebSeries() == 0) {
                subCategoryInfos.add(new SubCategoryInfo(
                        user.getSubCategoryVideos().get(i).getVideoList().getTotal(),
                        user.getSubCategoryVideos().get(i).getVideoList().getCurrentPage() + 1
                        , user.getSubCategoryVideos().get(i).getVideoList().getLastPage(),
                        getString(R.string.category_text),
                        String.valueOf(user.getSubCategoryVideos().get(i).getCategoryId()),
                        getString(R.string.category_text)
                        , user.getSubCategoryVideos().get(i).getTitle(), user.getSubCategoryVideos().get(i).getCategoryMultiLevelList(), user.getSubCategoryVideos().get(i).getIsWebSeries()));
                subCategoryVideoList.add(user.getSubCategoryVideos().get(i).getVideoList().getData());
            }
            else if(user.getSubCategoryVideos().get(i).getIsWebSeries()==1){
                subCategoryInfos.add(new SubCategoryInfo(
                        0,
                        1
                        , 1,
                        getString(R.string.category_text),
                        String.valueOf(user.getSubCategoryVideos().get(i).getCategoryId()),
                        getString(R.string.category_text)
                        , user.getSubCategoryVideos().get(i).getTitle(), user.getSubCategoryVideos().get(i).getCategoryMultiLevelList(), user.getSubCategoryVideos().get(i).getIsWebSeries()));
                // A fresh list per web-series entry, so each row keeps its own items.
                homePageDataList = new ArrayList<>();
                for (int j = 0; j < user.getSubCategoryVideos().get(i).getCategoryMultiLevelList().size(); j++) {
                    // Each multi-level item contributes its web-series data when present and
                    // otherwise itself, so the row holds HomePageData items in both cases.
                    if (user.getSubCategoryVideos().get(i).getCategoryMultiLevelList().get(j).getWebSeriesData() != null) {
                        homePageDataList.add(user.getSubCategoryVideos().get(i).getCategoryMultiLevelList().get(j).getWebSeriesData());
                    } else {
                        homePageDataList.add(user.getSubCategoryVideos().get(i).getCategoryMultiLevelList().get(j));
                    }
                }
                subCategoryVideoList.add(homePageDataList);
            }

        }
    }

    /**
     * Genre rows use the genre label as their type, this screen's categoryType as the category
     * type, and the genre name as the title; entries with no videos add only their count.
     */
    private void addGenreCategoryVideos() {
        for (int i = 0; i < user.getGenreVideos().size(); i++) {
            genreVideoSize += user.getGenreVideos().get(i).getVideoList().getData() == null ? 0 : user.getGenreVideos().get(i).getVideoList().getData().size();
            if (user.getGenreVideos().get(i).getVideoList().getData() != null &&
                    !user.getGenreVideos().get(i).getVideoList().getData().isEmpty()) {
                subCategoryInfos.add(new SubCategoryInfo(
                        user.getGenreVideos().get(i).getVideoList().getTotal(),
                        user.getGenreVideos().get(i).getVideoList().getCurrentPage() + 1
                        , user.getGenreVideos().get(i).getVideoList().getLastPage(),
                        getString(R.string.genre_text),
                        String.valueOf(user.getGenreVideos().get(i).getCategoryId()),
                        categoryType
                        , user.getGenreVideos().get(i).getGenreName(), null, user.getGenreVideos().get(i).getIsWebSeries()));
                subCategoryVideoList.add(user.getGenreVideos().get(i).getVideoList().getData());
            }
        }
    }

    /**
     * Hands the new page to the outer adapter together with the row position and inner adapter
     * saved by the latest onLoadMore, so onLoadMore must have run first.
     */
    @Override
    public void onApiLoadMoreSuccess(boolean ok, Response<UserResponse> response) throws IOException {
        HomePageResponse homePageResponse = response.body().getUserDetails().getCategoryMoreVideos().getVideoList();
        subCategoryAdapter.setLoadMoreData(homePageResponse, adapterPosition, adapter);

    }

    @Override
    public void onApiFailure(String message) {
        // Only the error layout is shown; its retry button hides it and reloads from section 1.
        errorMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInternetFailure(String message) {
        noInternet.setVisibility(View.VISIBLE);
    }

    /**
     * Reloading section "1" makes onApiResult clear and rebuild all rows.
     */
    public void retryInternet(){
        noInternet.setVisibility(View.GONE);
        iSubCategoryPresenter.getSubCategoryList(context, categoryType,isWebSeries, "1");

    }

    public void retryApi(){
        errorMessage.setVisibility(View.GONE);
        iSubCategoryPresenter.getSubCategoryList(context, categoryType,isWebSeries, "1");
    }


    /**
     * Saves the row and inner adapter for the reply, then requests only while currentPage <=
     * lastPage. For example, page 3 of 3 is requested but page 4 is not. When type matches
     * gener_text, the type, subCatType and subCatId are sent as type, category and genre.
     * Otherwise subCatType and subCatId are sent as type and category with an empty genre.
     */
    @Override
    public void onLoadMore(String type,
                           int currentPage,
                           int position,
                           int lastPage,
                           String subCatType,
                           String subCatId,
                           SubCategoryVideoAdapter subCategoryVideoAdapter) {
        adapterPosition = position;
        adapter = subCategoryVideoAdapter;
        if (currentPage <= lastPage) {
            if (type.equals(getString(R.string.gener_text))) {
                iSubCategoryPresenter.getVideosLoadMore(context, type, subCatType, subCatId, currentPage,isWebSeries);
            } else {
                iSubCategoryPresenter.getVideosLoadMore(context, subCatType, subCatId, "", currentPage,isWebSeries);
            }
        }

    }
    /**
     * Wraps setTheme; onCreate calls it before super.onCreate so the theme takes effect.
     */
    public void setAppTheme(int theme) {
        setTheme(theme);
    }
}
