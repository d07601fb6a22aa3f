/*
 * Shows the user's watch history as a grid that loads from the server page by page, with actions
 * to remove one entry, clear all entries, and retry after a network or server error. Requests go
 * through HistoryPresenter, and answers come back through the IHistoryActivity callbacks.
 * historyList is shared with HistoryAdapter, so appending to it and notifying the adapter updates
 * the grid. Paging state lives in currentPage, lastPage and isLoading: scrolling to the very
 * bottom requests currentPage, and each page response moves currentPage one past the server's
 * page.
 */
package com.dallevan.history.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alsavio.audioplayer.ui.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.history.presenter.HistoryAdapter;
import com.dallevan.history.presenter.HistoryPresenter;
import com.dallevan.model.HomePageData;
import com.dallevan.model.HomePageResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;
import com.dallevan.views.GridSpaceItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class HistoryActivity extends BaseActivity implements IHistoryActivity, HistoryAdapter.LoadMoreListener, HistoryAdapter.RemoveVideo {

    RecyclerView historyRecycler;
    Button clearAllButton;
    TextView toolbarTitle;
    private String type;
    View emptyView;
    /**
     * Next page to request; each page response sets it to the server's current page plus one.
     */
    private int currentPage = 1;
    /**
     * Gate for scroll loading. It must be true for a scroll to start a request, is cleared when
     * that request starts, and is set again when a page arrives, so a scroll cannot start a second
     * load while one is pending.
     */
    private boolean isLoading = true;
    HistoryPresenter historyPresenter;
    List<HomePageData> historyList;
    ImageView backIv;
    Context context;
    HistoryAdapter historyAdapter;
    View noInternet;
    TextView emptyMessage;
    ProgressBar loader;
    NestedScrollView nestedScrollView;
    ShimmerFrameLayout mShimmer;
    View errorMessage;
    Button retryButton;
    Button retryApi;
    /**
     * Last page number reported by the server. It is 0 until the first response, so the check
     * currentPage 1 <= 0 fails and no scroll load can start before page 1 arrives.
     */
    private int lastPage;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The theme is chosen before super.onCreate and setContentView so that the inflated views
        // use it.
        if (Utils.isDarkThemeEnabled())
        {
            setAppTheme(R.style.AppThemeDark);
        }
        else
        {
            setAppTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        context = this;
        bindView();
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        toolbarTitle.setText(title);
        // Created before the adapter, which keeps this same list; later code clears and fills it
        // in place rather than replacing it.
        historyList = new ArrayList<>();
        type=context.getString(R.string.recent);
        historyPresenter = new HistoryPresenter(this);


        clearAllButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                clearAllClick();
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



        toolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPress();
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPress();
            }
        });

        int spanCount = Utils.setSpanCount(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        int spaceValue = getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
        historyRecycler.addItemDecoration(new GridSpaceItemDecoration(spanCount, spaceValue, true, 0));
        historyRecycler.setLayoutManager(gridLayoutManager);
        // The shimmer placeholder runs until the first page response or an API failure stops it.
        mShimmer.startShimmer();
        historyAdapter = new HistoryAdapter(this,context, historyList,this,this);
        historyRecycler.setAdapter(historyAdapter);
        currentPage = 1;
        // Page 1 is requested directly here; later pages come only from the scroll listener.
        historyPresenter.onGetVideos(this,type,1);

        //Pagination Listener on Nested Scrollview
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View view = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
                // diff is the distance from the visible bottom to the bottom of the last child.
                // For a child bottom of 2400, a height of 800 and a scrollY of 1600 it is 0, which
                // counts as reaching the end.
                int diff = (view.getBottom() - (nestedScrollView.getHeight() + nestedScrollView.getScrollY()));
                // A load starts only at the exact bottom, while pages remain and no scroll load is
                // pending.
                if (diff == 0 && currentPage <= lastPage && isLoading) {
                    isLoading = false;
                    loader.setVisibility(View.VISIBLE);
                    historyPresenter.onGetVideos(HistoryActivity.this, type, currentPage);
                }
            }
        });


    }

    private void bindView()
    {
        historyRecycler = (RecyclerView) findViewById(R.id.history_recycler);
        clearAllButton = (Button) findViewById(R.id.clear_button);
        toolbarTitle=(TextView)findViewById(R.id.toolbar_title);
        emptyView = findViewById(R.id.empty_layout);
        backIv = (ImageView) findViewById(R.id.title_bar_back);
        noInternet = findViewById(R.id.no_internet_view);
        emptyMessage=(TextView)findViewById(R.id.empty_message);
        loader=(ProgressBar)findViewById(R.id.progress_loader);
        nestedScrollView=(NestedScrollView)findViewById(R.id.nest_scrollview);
        mShimmer=(ShimmerFrameLayout) findViewById(R.id.shimmer);
        errorMessage = findViewById(R.id.error_message);
        retryButton = (Button)findViewById(R.id.retry_button);
        retryApi = (Button)findViewById(R.id.button_retry);

    }

    /**
     * Handles a page of history. The body is read without a null check because the model forwards
     * only non-null bodies. Paging values come from the response: with a server current page of 2
     * and a last page of 3, currentPage becomes 3, so the next scroll asks for page 3. After that
     * page it becomes 4, which exceeds lastPage and stops scroll loading. The total is passed to
     * the adapter, the items are appended, and an empty list switches the screen to the
     * empty-state view.
     */
    @Override
    public void onPresenterSuccess(Boolean isResult, Response<VideoViewAllResponse> response) throws IOException
    {
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        isLoading=true;
        HomePageResponse homePageResponse = response.body().getUserDetails();
        if (currentPage == 0)
        {
            historyList.clear();
        }
        int total = homePageResponse.getTotal();
        currentPage = homePageResponse.getCurrentPage();
        ++currentPage;
        lastPage = homePageResponse.getLastPage();
        historyAdapter.getTotalCount(total);
        loader.setVisibility(View.GONE);
        if (isResult)
        {
            clearAllButton.setVisibility(View.VISIBLE);
            historyList.addAll(homePageResponse.getData());
            historyAdapter.notifyDataSetChanged();
        }
        if (historyList.isEmpty())
        {
            emptyView.setVisibility(View.VISIBLE);
            emptyMessage.setText(R.string.no_videos_history);
            historyRecycler.setVisibility(View.GONE);
            clearAllButton.setVisibility(View.GONE);
        }

    }

    /**
     * Handles a finished removal. Clearing all empties the list, hands it to the adapter and shows
     * the empty state. A single removal does not delete the item locally. It resets to page 1,
     * clears the list and asks for page 1 again; that response refills the grid and recalculates
     * paging. If the list was already empty, the empty state is shown instead.
     */
    @Override
    public void onRemoveHistorySuccess(Boolean isResult, int position, Response<UserResponse> response,String videoId,Boolean clearAll) throws IOException
    {
        if(clearAll)
        {
            historyList.clear();
            historyAdapter.afterRemoveAdapter(historyList);
            historyAdapter.notifyDataSetChanged();
            if (historyList.isEmpty())
            {
                emptyView.setVisibility(View.VISIBLE);
                emptyMessage.setText(R.string.no_videos_history);
                historyRecycler.setVisibility(View.GONE);
                clearAllButton.setVisibility(View.GONE);
            }
        }
        else
        {
            if (isResult)
            {
                if (historyList.isEmpty())
                {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyMessage.setText(R.string.no_videos_history);
                    historyRecycler.setVisibility(View.GONE);
                    clearAllButton.setVisibility(View.GONE);
                }
                currentPage = 1;
                if (!historyList.isEmpty())
                {
                    historyList.clear();
                    historyPresenter.onGetVideos(HistoryActivity.this, type, currentPage);
                }
            }
        }
    }

    /**
     * Only shows the no-internet view; its retry button calls retryInternet.
     */
    @Override
    public void onInternetFailure(String msg)
    {
        noInternet.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the loading shimmer with the error view, whose retry button calls retryApi.
     */
    @Override
    public void onApiFailure(String msg)
    {
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        errorMessage.setVisibility(View.VISIBLE);

    }
    void clearAllClick()
    {
        // With clearAll true, the model does not send the id argument.
        historyPresenter.onRemoveFromHistoryList(context,0,"",true);
    }
    @Override
    public void removeVideoFromList(Context activity, int position,String videoID)
    {
        // Single removal from the adapter's close icon; passing false keeps the given id in the
        // request.
        historyPresenter.onRemoveFromHistoryList(activity,position,videoID,false);
    }
    void onBackPress()
    {
        onBackPressed();
    }
    @Override
    public void onLoadMore()
    {
    }
    /**
     * Restarts loading from page 1 with the shimmer shown, and clears the list first so the new
     * page is not appended to old items.
     */
    public  void  retryInternet()
    {
        noInternet.setVisibility(View.GONE);
        historyList.clear();
        mShimmer.startShimmer();
        mShimmer.setVisibility(View.VISIBLE);
        currentPage = 1;
        historyPresenter.onGetVideos(this, type, 1);
    }



    /**
     * Does the same restart as retryInternet, but hides the server error view instead.
     */
    public  void  retryApi()
    {
        mShimmer.startShimmer();
        mShimmer.setVisibility(View.VISIBLE);
        errorMessage.setVisibility(View.GONE);
        historyList.clear();
        currentPage = 1;
        historyPresenter.onGetVideos(this, type, 1);
    }



    public void setAppTheme(int theme) {
        this.setTheme(theme);
    }
}
