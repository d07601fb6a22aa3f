/*
 * Shows a category screen of web series as a vertical list of rows, each row holding one list of
 * videos with its own paging data. Loading takes two requests through the presenter: the section
 * "1" reply supplies the main category lists and triggers the section "2" request, whose genre
 * lists are appended to the same two index-aligned lists the row adapter reads. Row paging runs
 * through onLoadMore, which records which row asked and fetches its next page, and
 * onLoadMoreCategorySuccess, which hands that page back to the row. A shimmer covers the first
 * load, and the failure callbacks reveal overlays whose retry buttons restart from section "1".
 */
package com.dallevan.webseries.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.model.GenreWebSeries;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.model.WebSeriesCategoryDetail;
import com.dallevan.subcategory.model.SubCategoryInfo;
import com.dallevan.webseries.presenter.WebSeriesDetailPresenter;
import com.dallevan.webseries.presenter.WebSeriesSubCategoryAdapter;
import com.dallevan.webseries.presenter.WebSeriesSubCategoryVideoAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class WebSeriesCategoryActivity extends AppCompatActivity implements IWebseriesDetailView, WebSeriesSubCategoryVideoAdapter.LoadMoreListener {

    RecyclerView categoryrv;
    TextView toolbarTitleCat;
    View emptyView;
    ImageView emptyBarBack;
    ImageView backInternet;
    View noInternet;
    View errorMessage;
    TextView emptyMessage;
    ShimmerFrameLayout mShimmer;
    ImageView backIV;
    Button retryButton;
    Button retryApi;

    private User user;
    /**
     * Main category entries from the section "1" reply; replaced on each section "1" success.
     */
    private List<WebSeriesCategoryDetail> mainData;
    /**
     * Running video counts from main and genre lists; only their sum is read, to decide whether to
     * show the empty view.
     */
    private int mainDataSize = 0, subCategoryVideoSize = 0, genreVideoSize = 0;
    /**
     * Index-aligned with subCategoryInfos: each non-empty list added here gets its info at the
     * same index, main rows first and genre rows after. Both lists are cleared together on a
     * section "1" success.
     */
    private List<List> subCategoryVideoList = new ArrayList<>();
    private List<SubCategoryInfo> subCategoryInfos = new ArrayList<>();
    /**
     * adapterPosition and adapter remember the row that last asked for more items, and
     * onLoadMoreCategorySuccess delivers to them, so a second request before the first reply
     * changes the target.
     */
    private int adapterPosition;
    WebSeriesSubCategoryAdapter subCategoryAdapter;
    /**
     * Both come from the launching intent's "type" and "title" extras; categoryType is sent with
     * every request.
     */
    private String categoryType, strTitle;
    WebSeriesDetailPresenter webSeriesDetailPresenter;
    private WebSeriesSubCategoryVideoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView so that the inflated
        // layout uses it.
        if (Utils.isDarkThemeEnabled())
            setAppTheme(R.style.AppThemeDark);
        else
            setAppTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_category);
        ButterKnife.bind(this);
        // bindView fills the view fields, so it must run before any of them is used below.
        bindView();
        Intent intent=getIntent();
        categoryrv.setHasFixedSize(true);
        categoryType=intent.getStringExtra("type");
        strTitle=intent.getStringExtra("title");
        toolbarTitleCat.setText(strTitle);
        categoryrv.setLayoutManager(new LinearLayoutManager(this));
        mShimmer.startShimmer();
        webSeriesDetailPresenter = new WebSeriesDetailPresenter(this);
        // First request is section "1", page 1; its success handler sends the section "2" request.
        webSeriesDetailPresenter.onGetWebSeriesCategorySection(this,categoryType, 1, "1");
        
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPress();
            }
        });
        emptyBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEmptyBackPress();
            }
        });
        backInternet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNoInternetBackPress();
            }
        });
        retryApi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryApi();
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryInternet();
            }
        });
    }

    private void bindView() {
        categoryrv = findViewById(R.id.videos_recycler);
        toolbarTitleCat = findViewById(R.id.toolbar_title);
        emptyView = findViewById(R.id.empty_layout);
        emptyBarBack = findViewById(R.id.emptytitle_bar_back);
        backInternet = findViewById(R.id.back_internet);
        noInternet = findViewById(R.id.no_internet_view);
        errorMessage = findViewById(R.id.error_message);
        emptyMessage = findViewById(R.id.empty_message);
        mShimmer = findViewById(R.id.shimmer);
        backIV = findViewById(R.id.title_bar_back);
        retryButton = findViewById(R.id.retry_button);
        retryApi = findViewById(R.id.button_retry);
    }

    public void setAppTheme(int resId) {
        setTheme(resId);
    }


    /**
     * The three back handlers differ only in which view triggers them; each performs the normal
     * back action.
     */
    void onBackPress() {
        onBackPressed();
    }

    void onEmptyBackPress() {
        onBackPressed();
    }

    void onNoInternetBackPress() {
        onBackPressed();
    }

    @Override
    public void onInternetFailure(String message) {
        // Shows the no-internet overlay and its back arrow; the message text is not displayed.
        backInternet.setVisibility(View.VISIBLE);
        noInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiFailure(String message, int status_code) {
        // Only reveals the error view; the message and status code are not used.
        errorMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWebSeriesCategorySuccess(Response<UserResponse> mRepo, String section) {
        // A reply for either section ends the shimmer loading state.
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        user = mRepo.body().getUserDetails();
        if (section == "1") {
            // Clearing first keeps a repeated section "1" load, such as after a retry, from
            // stacking duplicate rows.
            subCategoryVideoList.clear();
            subCategoryInfos.clear();
            mainData = user.getWebSeriesCategoryResponse();
            // The genre request goes out before the adapter below is built, and the other branch
            // dereferences subCategoryAdapter, so this branch must finish before a section "2"
            // reply is handled.
            webSeriesDetailPresenter.onGetWebSeriesCategorySection(this, categoryType, 1, "2");
            addMainCategoryVideos();
            subCategoryAdapter = new WebSeriesSubCategoryAdapter(this, this, subCategoryVideoList, 1
            );
            subCategoryAdapter.setSubCategoryInfos(subCategoryInfos);
            categoryrv.setAdapter(subCategoryAdapter);
        } else {
            // Genre rows are appended after the main rows in the same lists; the adapter then gets
            // the updated infos and is refreshed.
            addGenreCategoryVideos();
            subCategoryAdapter.setSubCategoryInfos(subCategoryInfos);
            // The empty view appears only when every counted list was null or empty: main lists
            // totalling 0 and genres totalling 0 give 0 and show it, while a single genre video
            // hides it together with its back arrow.
            if (mainDataSize + subCategoryVideoSize + genreVideoSize == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                emptyBarBack.setVisibility(View.GONE);
            }
            subCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMoreCategorySuccess(Response<UserResponse> response, String section) {
        WebSeriesCategoryDetail webSeriesCategoryDetail;
        // A section "1" page reply carries one category, taken at index 0; genre pages arrive in
        // the more-web-series series list.
        if (section == "1") {
             webSeriesCategoryDetail = response.body().getUserDetails().getWebSeriesCategoryResponse().get(0);
        } else {
             webSeriesCategoryDetail = response.body().getUserDetails().getMoreWebSeries().getSeriesList();
        }
        // Hands the page to the row saved by the latest onLoadMore call.
        subCategoryAdapter.setLoadMoreData(webSeriesCategoryDetail, adapterPosition, adapter);
    }

    @Override
    public void onSeasonListSuccess(Response<UserResponse> response) {

    }

    @Override
    public void onWebSeriesDetailSuccess(Response<UserResponse> response) {

    }

    /**
     * Builds one row per main category that has at least one video; null and empty lists add 0 to
     * mainDataSize and are skipped, so row indices need not match mainData indices.
     */
    private void addMainCategoryVideos() {
        for (int i = 0; i < mainData.size(); i++) {
            mainDataSize = mainDataSize + (mainData.get(i).getData() == null ? 0 : mainData.get(i).getData().size());
            if (mainData.get(i).getData() == null || mainData.get(i).getData().isEmpty()) {
                continue;
            }
            subCategoryVideoList.add(mainData.get(i).getData());
            // The info records the page after the current one as the next to fetch; for example
            // currentPage 1 with lastPage 3 stores 2.
            subCategoryInfos.add(new SubCategoryInfo(mainData.get(i).getTotal(),
                    mainData.get(i).getCurrentPage() + 1,
                    mainData.get(i).getLastPage(), getString(R.string.main_text),"", categoryType,
                    mainData.get(i).getCategoryName(),null,1));
        }
        Log.i("size", "" + subCategoryVideoList.size() + " " + subCategoryInfos.size());
    }

    /**
     * Follows the same pattern for genres, skipping null or empty series lists and storing the
     * genre id as text so a load-more can ask for that genre.
     */
    private void addGenreCategoryVideos() {

        for (int i = 0; i < user.getGenreWebSeries().size(); i++) {
            genreVideoSize = genreVideoSize + (user.getGenreWebSeries().get(i).getSeriesList().getData() == null ? 0 : user.getGenreWebSeries().get(i).getSeriesList().getData().size());
            if (user.getGenreWebSeries().get(i).getSeriesList().getData() == null || user.getGenreWebSeries().get(i).getSeriesList().getData().isEmpty()) {
                continue;
            }
            SubCategoryInfo info = new SubCategoryInfo(
                    user.getGenreWebSeries().get(i).getSeriesList().getTotal(),
                    user.getGenreWebSeries().get(i).getSeriesList().getCurrentPage() + 1,
                    user.getGenreWebSeries().get(i).getSeriesList().getLastPage(),
                    getString(R.string.genre_text),
                    String.valueOf(user.getGenreWebSeries().get(i).getId()),categoryType,
                    user.getGenreWebSeries().get(i).getName(),null,1);
            subCategoryInfos.add(info);
            subCategoryVideoList.add(user.getGenreWebSeries().get(i).getSeriesList().getData());
        }
    }

    /**
     * Both retries hide their overlay and restart the two-step load from section "1"; the row
     * lists are cleared once that reply arrives.
     */
    public void retryInternet() {
        noInternet.setVisibility(View.GONE);
        webSeriesDetailPresenter.onGetWebSeriesCategorySection(this,categoryType, 1, "1");
    }

    public void retryApi() {
        errorMessage.setVisibility(View.GONE);
        webSeriesDetailPresenter.onGetWebSeriesCategorySection(this,categoryType, 1, "1");
    }

    @Override
    public void onLoadMore(String type, int page, int position, int lastPage,
                           String subCatType, String id, WebSeriesSubCategoryVideoAdapter adapter) {
        this.adapterPosition = position;
        this.adapter = adapter;
        // Fetches only while the requested page is in range: with lastPage 3, page 3 is requested
        // and page 4 is ignored.
        if (page <= lastPage) {
            // Rows whose type matches gener_text load through section "2" with their id; all
            // others go through section "1" with an empty id.
            if (type.equals(getString(R.string.gener_text))) {
                webSeriesDetailPresenter.onLoadMoreWebSeriesCategorySection(this,
                        categoryType, page, "2", id);
            } else {
                webSeriesDetailPresenter.onLoadMoreWebSeriesCategorySection(this,
                        categoryType, page, "1", "");
            }
        }
    }
}
