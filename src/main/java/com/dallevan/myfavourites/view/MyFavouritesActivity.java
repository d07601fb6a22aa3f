/*
 * Lists the user's favourite videos in a grid, loading them page by page through
 * MyFavouritesPresenter as the nested scroll view reaches its bottom, and lets items be removed,
 * the first video be played and the bottom navigation switch sections. recents is shared with
 * MyFavouritesAdapter and changed in place: onResume, retryInternet and retryApi empty it and ask
 * for page 1, and each onPresenterSuccess appends one page and moves currentPage to the next one.
 * isLoading lets only one scroll-triggered request run at a time: it goes false when a request
 * starts and back to true when a reply arrives. After a failure it stays false, so scrolling
 * requests nothing more until a retry succeeds.
 */
package com.dallevan.myfavourites.view;

import android.content.Context;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alsavio.audioplayer.MusicService;
import com.alsavio.audioplayer.ui.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.model.Data;
import com.dallevan.model.MyFavouriteAlbumResponseParent;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.myfavourites.presenter.MyFavouritesAdapter;
import com.dallevan.myfavourites.presenter.MyFavouritesPresenter;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.views.GridSpaceItemDecoration;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

public class MyFavouritesActivity extends BaseActivity implements IFavouritesView, MyFavouritesAdapter.RemoveFavourite, MyFavouritesAdapter.LoadMoreListener {
    RecyclerView favouriteRecycler;
    ConstraintLayout root_layout;
    TextView toolbarTitle;
    View noInternet;
    ImageView play_thumb;
    ImageView backIv;
    View emptyView;
    TextView emptyMessage;
    NestedScrollView scrollViewFavourite;
    ProgressBar loaderFavourite;
    View errorMessage;
    ShimmerFrameLayout mShimmer;
    TextView countVideos;
    Button retryButton;
    Button retryApi;

    private MyFavouritesAdapter favouritesAdapter;
    private BottomNavigationView navigation;
    /**
     * Next page to request; set to the received page plus one after each reply, and reset to 1 on
     * resume and retry.
     */
    private int currentPage = 1;
    /**
     * Gate for the scroll trigger; false while a scroll-started request is in flight.
     */
    private boolean isLoading = true;
    private MyFavouritesPresenter myFavouritesPresenter;
    /**
     * The same instance is passed to the adapter, so it is only cleared, appended to or shrunk in
     * place.
     */
    private ArrayList<Data> recents;
    /**
     * The first setTabs call only sets this flag, so the first navigation event does no
     * navigation; every later one does.
     */
    private boolean isTabClicked = false;
    private String strTitle;
    /**
     * Last page reported by the server; together with currentPage it stops further requests once
     * every page has been loaded.
     */
    private int lastPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views are
        // styled with it.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_favourites);
        ButterKnife.bind(this);
        bindView();
        root_layout.setVisibility(View.VISIBLE);
        recents = new ArrayList<>();
        Intent intent = getIntent();
        strTitle = intent.getStringExtra("title");
        toolbarTitle.setText(strTitle);
        // The activity is passed to the adapter as both the removal and the load-more listener, so
        // those adapter events land in removeFavouriteFromList and onLoadMore.
        favouritesAdapter = new MyFavouritesAdapter(getApplicationContext(), this, recents, this, this);
        navigation = findViewById(R.id.navigation_subcategory);

        // Column count comes from Utils and is shared by the layout manager and the spacing
        // decoration so both agree.
        int spanCount = Utils.setSpanCount(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
        boolean includeEdge = true;
        int edgeSpace = 0;
        favouriteRecycler.addItemDecoration(new GridSpaceItemDecoration(spanCount, spacing, includeEdge, edgeSpace));
        favouriteRecycler.setLayoutManager(gridLayoutManager);
        favouriteRecycler.setAdapter(favouritesAdapter);

        // No list request is made here; the first load comes from onResume, which always runs
        // after onCreate.
        myFavouritesPresenter = new MyFavouritesPresenter(this);
        mShimmer.startShimmer();

        scrollViewFavourite.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange( NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The difference is zero only when scrolled exactly to the end, e.g. last child
                // bottom 2400, view height 800, scrollY 1600 gives 2400 - 2400 = 0.
                if (scrollViewFavourite.getChildAt(scrollViewFavourite.getChildCount() - 1).getBottom() - (scrollViewFavourite.getHeight() + scrollViewFavourite.getScrollY()) == 0) {
                    // e.g. with lastPage 3, after page 3 arrives currentPage is 4 and no further
                    // page is requested.
                    if (currentPage <= lastPage) {
                        if (isLoading){
                            // Cleared before the request so repeated scroll events at the bottom
                            // do not send the same page again while it loads.
                            isLoading = false;
                            loaderFavourite.setVisibility(View.VISIBLE);
                            myFavouritesPresenter.onGetFavouriteList(MyFavouritesActivity.this, currentPage);
                        }
                    }
                }
            }
        });
        navigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                setTabs(item.getItemId());

                // Returning false tells the navigation bar not to show the tapped item as
                // selected.
                return false;
            }
        });
        navigation.setOnItemReselectedListener(new NavigationBarView.OnItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {

                setTabs(item.getItemId());

            }
        });
        play_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs at least one favourite, since the detail page is opened for the first item
                // in the list.
                if (recents.isEmpty())
                    return;
                // Any stored playlist is cleared and playback is stopped before the detail page is
                // opened for the first favourite.
                AppController.setPlayLists(null);
                MusicService.stopPlay(MyFavouritesActivity.this);
                Intent intent = new Intent(MyFavouritesActivity.this, DetailPageActivity.class);
                intent.putExtra(getResources().getString(R.string.video_id), recents.get(0).getId());
                intent.putExtra(getResources().getString(R.string.bitmap_images), recents
                        .get(0).getPosterImage());
                // These extras mark the detail page as opened from favourites rather than from a
                // live module or another playlist.
                intent.putExtra("playlist_id", "fav");
                intent.putExtra(getString(R.string.is_live_module), false);
                intent.putExtra("from_favourite", true);
                startActivityForResult(intent, 101);
            }
        });

        backIv.setOnClickListener(new View.OnClickListener() {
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
            public void onClick(View view) {
                retryApi();
            }
        });
    }

    //inflating view
    private void bindView() {
        favouriteRecycler = findViewById(R.id.favourites_recycler);
        root_layout = findViewById(R.id.root_Lay);
        toolbarTitle = findViewById(R.id.toolbar_title);
        noInternet = findViewById(R.id.no_internet_view);
        play_thumb = findViewById(R.id.playlist_thumb_img);
        backIv = findViewById(R.id.title_bar_back);
        emptyView = findViewById(R.id.empty_layout);
        emptyMessage = findViewById(R.id.empty_message);
        scrollViewFavourite = findViewById(R.id.nest_scrollview);
        loaderFavourite = findViewById(R.id.progress_loader);
        errorMessage = findViewById(R.id.error_message);
        mShimmer = findViewById(R.id.shimmer);
        countVideos = findViewById(R.id.video_count);
        retryButton = findViewById(R.id.retry_button);
        retryApi = findViewById(R.id.button_retry);
    }

    @Override
    public void onResume() {
        // Runs on first start and after returning from another screen; paging is reset and the
        // list emptied so the page 1 reply rebuilds it from scratch.
        super.onResume();
        currentPage = 1;
        if (!recents.isEmpty())
            recents.clear(); // clear list
        // The shimmer placeholder is shown while loading and hidden again in onPresenterSuccess.
        mShimmer.setVisibility(View.VISIBLE);
        mShimmer.startShimmer();

        myFavouritesPresenter.onGetFavouriteList(this, currentPage);
    }

    @Override
    public void onPresenterSuccess(Boolean isResult, Response<UserResponse> response) {
        // response.body() is dereferenced directly, so a reply without a body throws a
        // NullPointerException.
        User user = response.body().getUserDetails();
        int totalValue = user.getTotalValue();
        // e.g. a reply for page 2 sets currentPage to 3 for the next scroll request.
        currentPage = user.getCurrentPage() + 1;
        lastPage = user.getLastPage();
        // Reopens the scroll trigger; the loader and shimmer are hidden whether or not the result
        // is usable.
        isLoading = true;
        loaderFavourite.setVisibility(View.GONE);
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        if (isResult) {
            // Appending works because every path that asks for page 1 empties recents first.
            recents.addAll(user.getData());
            if (recents.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                favouriteRecycler.setVisibility(View.GONE);
                emptyMessage.setText(R.string.no_favourite_text);
            } else {
                emptyView.setVisibility(View.GONE);
                favouriteRecycler.setVisibility(View.VISIBLE);
                // The adapter receives the server's total count, while the header below counts
                // only the items loaded so far.
                favouritesAdapter.getTotalCount(totalValue);
                favouritesAdapter.notifyDataSetChanged();
                int count = recents.size();
                // Shows loaded items, not the server total, e.g. two loaded pages of 10 out of 25
                // favourites show "Videos 20".
                countVideos.setText("Videos " + count);
            }
        }
    }

    @Override
    public void onAlbumPresenterSuccess(Boolean isResult, Response<MyFavouriteAlbumResponseParent> response) throws IOException {
    }

    @Override
    public void onRemoveFavouriteSuccess(Boolean isResult, int position, Response<UserResponse> response, int videoID) throws IOException {
        if (isResult) {
            // The position is the one the adapter passed to removeFavouriteFromList and the
            // presenter returned unchanged; the item is removed from the list before the adapter
            // is notified so the two stay in step.
            recents.remove(position);
            favouritesAdapter.notifyItemRemoved(position);
            // Rebinds the items after the removed one so their shown positions match their new
            // indexes.
            favouritesAdapter.notifyItemRangeChanged(position, recents.size());
            favouritesAdapter.afterRemoveAdapter(recents);
            // The empty view is only shown once the last favourite is removed; otherwise the grid
            // stays as it is.
            if (recents.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                favouriteRecycler.setVisibility(View.GONE);
                emptyMessage.setText(R.string.no_favourite_text);
            }
        }
    }

    @Override
    public void onInternetFailure(String message) {
        noInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiFailure(String message) {
        // API failures show the error overlay here; retryApi hides it again.
        errorMessage.setVisibility(View.VISIBLE);
    }

    public void retryInternet() {
        noInternet.setVisibility(View.GONE);
        currentPage = 1;
        if (!recents.isEmpty())
            recents.clear();
        // Notified right after clearing so the grid empties at once instead of waiting for the
        // reply.
        favouritesAdapter.notifyDataSetChanged();
        myFavouritesPresenter.onGetFavouriteList(this, currentPage);
    }

    @Override
    public void removeFavouriteFromList(Context activity, int position, int videoID) {
        // The removal result comes back in onRemoveFavouriteSuccess with the same position and id.
        myFavouritesPresenter.onRemoveFromFavouriteList(activity, position, videoID);
    }

    @Override
    public void onLoadMore() {
        // Uses the same page bound as the scroll trigger but does not touch isLoading or the
        // loader.
        if (currentPage <= lastPage)
            myFavouritesPresenter.onGetFavouriteList(this, currentPage);
    }

    void onBackPress() {
        onBackPressed();
    }

    public void setTabs(int tab) {
        // Orientation is forced to portrait on every call, including the first one that is
        // otherwise ignored.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (!isTabClicked)
            isTabClicked = true;
        else {
            if (tab == R.id.home) {
                // Home starts MainActivity in a new task and clears the existing one; every other
                // tab sets a static flag in Constants and finishes this activity instead.
                Intent mainActivityIntent = new Intent(this, MainActivity.class);
                mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Log.d("check", "setTabs: getting called");
                startActivity(mainActivityIntent);
            } else if (tab == R.id.audio) {
                Constants.IS_AUDIO_TAB_CLICKED = true;
                finish();
            } else if (tab == R.id.live) {
                Constants.IS_LIVE_TAB_CLICKED = true;
                finish();
            } else if (tab == R.id.categories) {
                Constants.IS_CATEGORY_TAB_CLICKED = true;
                finish();
            } else if (tab == R.id.playlist) {
                Constants.IS_PLAYLIST_TAB_CLICKED = true;
                finish();
            } else if (tab == R.id.more) {
                Constants.IS_MENU_TAB_CLICKED = true;
                finish();
            }
        }
    }

    public void retryApi() {
        errorMessage.setVisibility(View.GONE);
        currentPage = 1;
        if (!recents.isEmpty())
            recents.clear();
        favouritesAdapter.notifyDataSetChanged();
        myFavouritesPresenter.onGetFavouriteList(this, currentPage);
    }

    public void setAppTheme(int themeResId) {
        // The theme takes effect only for views inflated after this call, which is why onCreate
        // calls it before setContentView.
        setTheme(themeResId);
    }
}
