/*
 * Shows the user's purchased videos as a paged vertical list, requested ten at a time through a
 * PurchaseVideoPresenter built with this activity as its view. onResume resets to page 1 and
 * starts a fresh load. Each successful response appends its items to mPurchaseVideoList, which the
 * adapter shares, and records the next page and the last page. Scrolling the NestedScrollView to
 * its exact bottom then asks for the next page, and mIsStillLoading keeps a second request from
 * starting while one is pending. The failure callbacks reveal overlay views, and the retry methods
 * hide them and restart from page 1.
 */
package com.dallevan.purchasevideo.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.CategoryModel;
import com.dallevan.model.HomeCategory;
import com.dallevan.model.TransactionResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.purchasevideo.presenter.PurchaseVideoAdapter;
import com.dallevan.purchasevideo.presenter.PurchaseVideoPresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PurchaseVideoActivity extends AppCompatActivity implements IPurchaseVideoView {

    ImageView backIv;

    PurchaseVideoAdapter mPurchaseVideoAdapter;
    TextView mPurchaseVideoTitle;
    RecyclerView mPurchaseRecycler;
    /**
     * Backing list shared with mPurchaseVideoAdapter; changes here appear on screen after
     * notifyDataSetChanged.
     */
    List<HomeCategory> mPurchaseVideoList;
    ProgressBar mPurchaseVideoLoader;
    ShimmerFrameLayout mPurchaseShimmer;
    /**
     * Set true when a page arrives and false when a scroll request starts; it starts out false, so
     * scroll paging is blocked until the first page arrives.
     */
    private boolean mIsStillLoading;
    /**
     * mCurrentPage is the next page to request, set to the server's current page plus one after
     * each response; mLastPage is the server's last page, and scroll paging stops once
     * mCurrentPage exceeds it.
     */
    private int mCurrentPage, mLastPage;
    View noPurchaseVideosView;
    Button retryApi,retryButton;
    ImageView noPurchaseVideoImage;
    TextView noPurchaseVideoMessage;
    PurchaseVideoPresenter purchaseVideoPresenter;
    View mNoInternetView;
    View mErrorMessageView;
    NestedScrollView mPurchaseVideoScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // picks up the dark or light style.
        if (Utils.isDarkThemeEnabled())
            setAppTheme(R.style.AppThemeDark);
        else
            setAppTheme(R.style.AppTheme);


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);
        ButterKnife.bind(this);
        bindView();
        mPurchaseVideoList = new ArrayList<>();
        purchaseVideoPresenter = new PurchaseVideoPresenter(this);

        mPurchaseVideoTitle.setText(R.string.my_purchase_video);
        // The adapter holds this same list instance, so later addAll and clear calls on
        // mPurchaseVideoList change what it displays.
        mPurchaseVideoAdapter = new PurchaseVideoAdapter(this, this, mPurchaseVideoList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mPurchaseRecycler.setLayoutManager(layoutManager);
        mPurchaseRecycler.setHasFixedSize(false);
        // Nested scrolling is turned off so the list scrolls with the enclosing NestedScrollView,
        // whose listener below drives paging.
        mPurchaseRecycler.setNestedScrollingEnabled(false);
        mPurchaseRecycler.setAdapter(mPurchaseVideoAdapter);

        // Load the next page once the scroll view reaches its bottom
        mPurchaseVideoScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Remaining distance is the last child's bottom minus (viewport height + scrollY);
                // for example, a bottom of 2000 with height 800 and scrollY 1200 gives 0, so the
                // bottom has been reached.
                if (mPurchaseVideoScrollView.getChildAt(mPurchaseVideoScrollView.getChildCount() - 1).getBottom() - (mPurchaseVideoScrollView.getHeight() + mPurchaseVideoScrollView.getScrollY()) == 0 && mCurrentPage <= mLastPage && mIsStillLoading) {
                    // Cleared before the request so further scroll events at the bottom do not
                    // fire duplicate calls; the success callback sets it true again.
                    mIsStillLoading = false;
                    mPurchaseVideoLoader.setVisibility(View.VISIBLE);
                    mPurchaseShimmer.startShimmer();
                    purchaseVideoPresenter.getPurchasedVideoList(PurchaseVideoActivity.this, "", "", "", String.valueOf(mCurrentPage), "10");
                }
            }
        });


        backIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });


    }

    /**
     * Looks up the view fields by id in activity_transactions; it must run after setContentView,
     * or findViewById finds nothing.
     */
    private void bindView() {

        mPurchaseVideoTitle = findViewById(R.id.toolbar_title);
        mPurchaseRecycler = findViewById(R.id.transaction_recycler);
        mPurchaseShimmer = findViewById(R.id.shimmer);
        mPurchaseVideoLoader = findViewById(R.id.progress_loader);
        noPurchaseVideosView = findViewById(R.id.empty_layout);
        noPurchaseVideoImage = findViewById(R.id.no_video);
        noPurchaseVideoMessage = findViewById(R.id.empty_message);
        mNoInternetView = findViewById(R.id.no_internet_view);
        mErrorMessageView = findViewById(R.id.error_message);
        mPurchaseVideoScrollView = findViewById(R.id.nest_scrollview);
        backIv = findViewById(R.id.title_bar_back);
        retryApi = findViewById(R.id.button_retry);
        retryButton = findViewById(R.id.retry_button);
    }

    public void setAppTheme(int themeResId) {
        setTheme(themeResId);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume discards the loaded items and reloads from page 1, so returning to the
        // screen starts again from the first page.
        mPurchaseVideoList.clear();
        mCurrentPage = 1;
        getPurchaseVideoByCurrentPage();
    }

    void onBackPress() {
        onBackPressed();
    }

    @Override
    public void onInternetFailure(String message) {
        mNoInternetView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onApiFailure(String message) {
        mErrorMessageView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onPurchaseVideoListPresenterSuccess(boolean isPagination, Response<TransactionResponse> response) {
        mPurchaseShimmer.stopShimmer();
        mPurchaseShimmer.setVisibility(View.GONE);
        // Re-enables scroll paging now that the pending request has answered.
        mIsStillLoading = true;

        CategoryModel transactionData = response.body().getTransactionData();
        if (mCurrentPage == 0)
            mPurchaseVideoList.clear();
        Logger.logInfo("onPurchaseVideoListPresenterSuccess ... " + "totalDataCount :: " + transactionData.getTotal().intValue());
        // With currentPage 2 and lastPage 3, mCurrentPage becomes 3 and one more scroll load is
        // allowed; after page 3 it becomes 4, which exceeds 3, and paging stops.
        mCurrentPage = transactionData.getCurrentPage() + 1;
        mLastPage = transactionData.getLastPage();
        mPurchaseVideoLoader.setVisibility(View.GONE);
        mPurchaseRecycler.setVisibility(View.VISIBLE);
        // Items are appended only when isPagination is true; when it is false, the list keeps its
        // current contents.
        if (isPagination) {
            mPurchaseVideoList.addAll(response.body().getTransactionData().getData());
            mPurchaseVideoAdapter.notifyDataSetChanged();
        }
        // An empty list after the response swaps the recycler for the empty-state layout, with its
        // message and image set here.
        if (mPurchaseVideoList.isEmpty()) {
            noPurchaseVideoMessage.setText(R.string.no_purchase_videos_found);
            noPurchaseVideoImage.setImageResource(R.drawable.no_transaction_found);
            noPurchaseVideosView.setVisibility(View.VISIBLE);
            mPurchaseRecycler.setVisibility(View.GONE);
        }

    }

    @Override
    public void purchaseVideoSuccess(Response<UserResponse> response) {

    }

    /**
     * Hides the API error overlay and reloads from page 1 with an empty list.
     */
    public void retryApi() {
        mErrorMessageView.setVisibility(View.GONE);
        mCurrentPage = 1;
        mPurchaseVideoList.clear();
        getPurchaseVideoByCurrentPage();
    }

    /**
     * Hides the no-internet overlay and reloads from page 1 with an empty list.
     */
    public void retryInternet() {
        mNoInternetView.setVisibility(View.GONE);
        mCurrentPage = 1;
        mPurchaseVideoList.clear();
        getPurchaseVideoByCurrentPage();

    }

    /**
     * Shows the shimmer placeholder and hides the list while mCurrentPage is requested with a page
     * size of 10.
     */
    private void getPurchaseVideoByCurrentPage() {
        mPurchaseShimmer.setVisibility(View.VISIBLE);
        mPurchaseShimmer.startShimmer();
        mPurchaseRecycler.setVisibility(View.GONE);
        purchaseVideoPresenter.getPurchasedVideoList(PurchaseVideoActivity.this, "", "", "", String.valueOf(mCurrentPage), "10");

    }
}
