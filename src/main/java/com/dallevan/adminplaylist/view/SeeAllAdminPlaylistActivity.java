/*
 * Shows a paged grid of admin playlist items. onCreate applies the theme, binds views, builds the
 * adapter over the shared recents list and asks the presenter for page 1. onPresenterSuccess
 * appends each returned page to recents, moves currentPage past the page just received and
 * switches between the grid and the empty view. onLoadMore is the LoadMoreListener handed to the
 * adapter, and it requests currentPage while that does not exceed lastPage. Both retry buttons
 * reset to page 1 and clear the list before fetching again.
 */
package com.dallevan.adminplaylist.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.dallevan.R;
import com.dallevan.adminplaylist.presenter.AdminPlaylistPresenter;
import com.dallevan.adminplaylist.presenter.SeeAllAdminPlaylistAdapter;
import com.dallevan.app.Constants;
import com.dallevan.app.Utils;
import com.dallevan.model.HomePageData;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.views.GridSpaceItemDecoration;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

public class SeeAllAdminPlaylistActivity extends AppCompatActivity implements IAdminPlaylistView, SeeAllAdminPlaylistAdapter.LoadMoreListener {

    /**
     * Next page to request. It starts at 1, and after each response it becomes the server's
     * current page plus one.
     */
    private int currentPage = 1;
    /**
     * Last page number reported by the server. It stays 0 until the first response, so an early
     * onLoadMore does nothing (1 <= 0 is false).
     */
    private int lastPage;
    private boolean isLoading = true;
    private String strTitle;

    ImageView backIv;
    TextView toolbarTitle;
    TextView emptyMessage;
    RecyclerView favouriteRecycler;
    BottomNavigationView bottomNavigationView;
    View noInternet;
    View emptyView;
    ProgressBar loaderFavourite;
    Button retryButton;
    View errorMessage;
    Button retryApi;

    /**
     * This same list instance is given to the adapter, so items added or cleared here are what the
     * grid draws once it is notified.
     */
    private ArrayList<HomePageData> recents;
    private AdminPlaylistPresenter adminPlaylistPresenter;
    private SeeAllAdminPlaylistAdapter seeAllAdminPlaylistAdapter;
    ShimmerFrameLayout mShimmer;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // pick up its attributes.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {

            setAppTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_favourites);
        // Views must be bound before the click listeners below are attached to them.
        bindView();
        recents = new ArrayList<>();
        Intent i = getIntent();

        retryApi.setOnClickListener(v -> retryApi());
        retryButton.setOnClickListener(view -> retryInternet());
        backIv.setOnClickListener(v -> onBackPress());
        strTitle = i.getStringExtra("title");
        toolbarTitle.setText(strTitle);

        // The adapter gets recents by reference and this activity as its load-more listener.
        seeAllAdminPlaylistAdapter = new SeeAllAdminPlaylistAdapter(getApplicationContext(), this, recents, this);
        adminPlaylistPresenter = new AdminPlaylistPresenter(this);
        adminPlaylistPresenter.onGetAdminPlayList(this, currentPage);

        int spanCount = Utils.setSpanCount(this);
        GridLayoutManager manager = new GridLayoutManager(this, spanCount);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
        favouriteRecycler.addItemDecoration(new GridSpaceItemDecoration(spanCount, spacing, true, 0));
        favouriteRecycler.setLayoutManager(manager);
        favouriteRecycler.setNestedScrollingEnabled(false);
        favouriteRecycler.setAdapter(seeAllAdminPlaylistAdapter);

        // The shimmer acts as a placeholder until onPresenterSuccess stops and hides it.
        mShimmer.startShimmer();

        // Selection and reselection both go to setTabs, so tapping the tab that is already current
        // still navigates.
        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                setTabs(item.getItemId());
                Log.d("tabid", "onNavigationItemSelected: "+item.getItemId());
                return true;
            }
        });

        bottomNavigationView.setOnItemReselectedListener(new NavigationBarView.OnItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
                setTabs(item.getItemId());
            }
        });
    }


    private void bindView() {
        favouriteRecycler = findViewById(R.id.favourites_recycler);
        bottomNavigationView = findViewById(R.id.navigation_subcategory);
        toolbarTitle = findViewById(R.id.toolbar_title);
        noInternet = findViewById(R.id.no_internet_view);
        backIv = findViewById(R.id.title_bar_back);
        emptyView = findViewById(R.id.empty_layout);
        emptyMessage = findViewById(R.id.empty_message);
        loaderFavourite = findViewById(R.id.progress_loader);
        errorMessage = findViewById(R.id.error_message);
        mShimmer = findViewById(R.id.shimmer);
        retryButton = findViewById(R.id.retry_button);
        retryApi = findViewById(R.id.button_retry);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPresenterSuccess(Boolean isResult, Response<UserResponse> response) {
        // Expects a non-null body holding user details with an admin playlist. The paging fields
        // are read before isResult is checked, so they update even when isResult is false.
        User userDetails = response.body().getUserDetails();
        int totalCount = userDetails.getAdminPlaylist().getTotal();
        // If the server returns page 3, the next request asks for page 4.
        currentPage = userDetails.getAdminPlaylist().getCurrentPage() + 1;
        lastPage = userDetails.getAdminPlaylist().getLastPage();
        isLoading = true;
        // The loader and shimmer are hidden on every success, whatever isResult is.
        loaderFavourite.setVisibility(View.GONE);
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);

        if (isResult) {
            // New items are appended rather than replacing the list, so pages build up. The retry
            // methods clear the list first so that a reloaded page 1 is not added again.
            recents.addAll(userDetails.getAdminPlaylist().getData());
            // The list is empty here only when it was empty before and the returned page has no
            // items.
            if (recents.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                favouriteRecycler.setVisibility(View.GONE);
                emptyMessage.setText(R.string.no_favourite_text);
            } else {
                emptyView.setVisibility(View.GONE);
                favouriteRecycler.setVisibility(View.VISIBLE);
                // Hands the server's total item count to the adapter before it redraws.
                seeAllAdminPlaylistAdapter.getTotalCount(totalCount);
                seeAllAdminPlaylistAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDetailPresenterSuccess(Boolean isResult, Response<UserResponse> response) throws IOException {

    }

    @Override
    public void onPostTermsBooleanSuccess(Response<UserResponse> response) {

    }



    /**
     * Both failure callbacks do nothing, so the error and no-internet views are never shown from
     * here.
     */
    @Override
    public void onApiFailure(String message, int code) {

    }

    @Override
    public void onInternetFailure(String message) {

    }


    /**
     * Locks the screen to portrait, then routes by menu id. An id that matches none of the
     * branches changes nothing else.
     */
    public void setTabs(int id) {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Log.d("tabid", "setTabs: "+id);
        if (id == R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one
            // included, before MainActivity starts fresh.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Log.d("check", "setTabs: getting called");
            startActivity(intent);
        } else if (id == R.id.audio) {
            // Each remaining tab sets its static flag in Constants and then finishes this screen.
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



    /**
     * Hides the no-internet view and restarts from page 1. The list is cleared so the refetched
     * page replaces the old items, and the adapter next redraws when the new data arrives.
     */
    public void retryInternet() {
        noInternet.setVisibility(View.GONE);
        currentPage = 1;
        if (!recents.isEmpty()) {
            recents.clear();
        }
        adminPlaylistPresenter.onGetAdminPlayList(this, currentPage);

    }


    @Override
    public void onLoadMore() {
        // With lastPage 5, loading page 5 sets currentPage to 6, so further scrolling stops
        // requesting pages.
        if (currentPage <= lastPage) {
            adminPlaylistPresenter.onGetAdminPlayList(this, currentPage);
        }
    }

    @Override
    public void onWatchVideoSuccess(Boolean isResult, Response<UserResponse> body) throws IOException {

    }

    /**
     * Wraps onBackPressed so the back icon's click listener can call it.
     */
    void onBackPress() {
        onBackPressed();
    }

    /**
     * Does the same as retryInternet, except that it hides the API error view instead.
     */
    public void retryApi() {
        errorMessage.setVisibility(View.GONE);
        currentPage = 1;
        if (!recents.isEmpty()) {
            recents.clear();
        }
        adminPlaylistPresenter.onGetAdminPlayList(this, currentPage);
    }

    /**
     * Only takes effect when called before the views are inflated, as onCreate does.
     */
    public void setAppTheme(int style) {
        setTheme(style);
    }
}
