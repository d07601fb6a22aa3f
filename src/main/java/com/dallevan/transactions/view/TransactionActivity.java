/*
 * Shows the user's transactions as a paged list plus the subscription end date, acting as the view
 * that TransactionPresenter calls back into. onCreate requests page 1 and the end date. The scroll
 * listener then asks for each following page once the user reaches the bottom, and
 * onTransactionSuccess appends the rows and advances the page counters. The scroll listener, the
 * success callback and both retry actions share isLoading, currentPage and lastPage, and the
 * retries reset paging to page 1. onResume also refreshes the stored subscription flag through a
 * separate service call.
 */
package com.dallevan.transactions.view;

import android.content.Intent;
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
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.CategoryModel;
import com.dallevan.model.HomeCategory;
import com.dallevan.model.SubscriptionEndDateResponse;
import com.dallevan.model.TransactionResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.transactions.presenter.TransactionAdapter;
import com.dallevan.transactions.presenter.TransactionPresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionActivity extends AppCompatActivity implements ITransactionView, TransactionAdapter.LoadMoreListener {


    RecyclerView transactionRecycler;
    TransactionPresenter transactionPresenter;
    TransactionAdapter transactionAdapter;
    List<HomeCategory> transactedDatasList;
    ImageView noTransaction;
    View noInternet;
    ProgressBar transactionLoader;
    NestedScrollView transactionScrollView;
    ImageView backIv;
    TextView toolbarTitle;
    View emptyView;
    View errorMessage;
    TextView emptyMessage, subscribe_end_tv;
    ShimmerFrameLayout mShimmer;
    Button retryApi, retryButton;
    /**
     * currentPage is the next page to request, set to the server's current page plus one. lastPage
     * stays 0 until the first response arrives, so no scroll load can start before then.
     */
    private int currentPage = 1, lastPage;
    private boolean isFromSubscription = false;
    /**
     * True when another page may be requested; the scroll listener clears it before each request
     * and onTransactionSuccess sets it again, so scroll loads do not overlap.
     */
    private boolean isLoading = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView so the inflated
        // views pick it up.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);
        ButterKnife.bind(this);
        bindView();

        transactionPresenter = new TransactionPresenter(this);
        transactedDatasList = new ArrayList<>();

        toolbarTitle.setText(R.string.my_transactions);

        // Set when the screen is opened from the subscription flow; onBackPressed then goes to
        // MainActivity instead of the previous screen.
        isFromSubscription = getIntent().getBooleanExtra("subscription", false);
        mShimmer.setVisibility(View.VISIBLE);
        mShimmer.startShimmer();
        // The three leading filter arguments are empty; this asks for page 1 with ten items per
        // page.
        transactionPresenter.onGetTransactionsList(this, "", "", "",
                String.valueOf(currentPage), "10");
        transactionPresenter.onGetSubscriptionEndDate(this);

        transactionAdapter = new TransactionAdapter(this, this, transactedDatasList, this);
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        transactionRecycler.setLayoutManager(linearlayoutManager);
        transactionRecycler.setHasFixedSize(false);
        transactionRecycler.setNestedScrollingEnabled(false);
        transactionRecycler.setAdapter(transactionAdapter);

        transactionScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A NestedScrollView hosts a single child, so the last child is the whole scrolled
                // content.
                View view = transactionScrollView.getChildAt(transactionScrollView.getChildCount() - 1);

                // Load the next page once the bottom of the content is reached
                int diff = (view.getBottom() - (transactionScrollView.getHeight() + transactionScrollView
                        .getScrollY()));

                // Example: content bottom 2400, view height 800 and scrollY 1600 give diff 0.
                // After a response with current page 2 and last page 3, currentPage is 3, so page
                // 3 is fetched; after that currentPage is 4 and loading stops.
                if (diff == 0 && currentPage <= lastPage && isLoading) {
                    isLoading = false;
                    transactionLoader.setVisibility(View.VISIBLE);
                    mShimmer.startShimmer();
                    transactionPresenter.onGetTransactionsList(TransactionActivity.this,
                            "", "", "", String.valueOf(currentPage), "10");
                }
            }
        });
        backIv.setOnClickListener(v -> onBackPress());

        retryButton.setOnClickListener(view -> {
            retryInternet();
        });
        retryApi.setOnClickListener(view -> {
            retryApi();
        });
    }

    private void bindView() {
        transactionRecycler = findViewById(R.id.transaction_recycler);
        backIv = findViewById(R.id.title_bar_back);
        toolbarTitle = findViewById(R.id.toolbar_title);
        noInternet = findViewById(R.id.no_internet_view);
        emptyView = findViewById(R.id.empty_layout);
        noTransaction = findViewById(R.id.no_video);
        emptyMessage = findViewById(R.id.empty_message);
        transactionLoader = findViewById(R.id.progress_loader);
        transactionScrollView = findViewById(R.id.nest_scrollview);
        errorMessage = findViewById(R.id.error_message);
        subscribe_end_tv = findViewById(R.id.subscribe_end_tv);
        mShimmer = findViewById(R.id.shimmer);
        retryApi = findViewById(R.id.button_retry);
        retryButton = findViewById(R.id.retry_button);
    }

    @Override
    public void onResume() {
        super.onResume();
        GetsubscriptionDetatils();
    }

    void onBackPress() {
        onBackPressed();
    }

    @Override
    public void onGetSubscriptionEndDateResponse(Response<SubscriptionEndDateResponse> response) {
        String endDate = response.body().getResponse().getEndDate();
        // A null or empty end date hides the label instead of showing a sentence with no date.
        if (endDate != null && !endDate.isEmpty()) {
            subscribe_end_tv.setVisibility(View.VISIBLE);
            subscribe_end_tv.setText(getString(R.string.subscription_validity_ends_on, endDate));
        } else {
            subscribe_end_tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTransactionSuccess(Boolean isLoadMore, Response<TransactionResponse> response) {
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        isLoading = true;
        CategoryModel transactionData = response.body().getTransactionData();
        int totalCount = transactionData.getTotal();
        // Stores the next page to fetch, not the page just received.
        currentPage = transactionData.getCurrentPage() + 1;
        lastPage = transactionData.getLastPage();
        transactionAdapter.getTotalCount(totalCount);
        transactionLoader.setVisibility(View.GONE);
        // Rows are appended only for load-more results; the adapter was given transactedDatasList,
        // so notifying it shows the new rows.
        if (isLoadMore) {
            transactedDatasList.addAll(transactionData.getData());
            transactionAdapter.notifyDataSetChanged();
        }
        // With no rows at all, the empty-state view replaces both the list and the end-date label.
        if (transactedDatasList.isEmpty()) {
            emptyMessage.setText(R.string.no_transactions);
            noTransaction.setImageResource(R.drawable.no_transaction_found);
            emptyView.setVisibility(View.VISIBLE);
            transactionRecycler.setVisibility(View.GONE);
            subscribe_end_tv.setVisibility(View.GONE);
        }
    }


    @Override
    public void onInternetFailure(String msg) {
        noInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiFailure(String msg) {
        errorMessage.setVisibility(View.VISIBLE);
    }

    public void retryApi() {
        errorMessage.setVisibility(View.GONE);
        // Clears stale rows and restarts at page 1 so the retried first page is not appended after
        // old data.
        transactedDatasList.clear();
        transactionAdapter.notifyDataSetChanged();
        currentPage = 1;
        transactionPresenter.onGetTransactionsList(TransactionActivity.this,
                "", "", "", String.valueOf(1), "10");
    }


    @Override
    public void onLoadMore() {

    }

    public void setAppTheme(int darkTheme) {
        setTheme(darkTheme);
    }

    /**
     * Same reset as retryApi, after hiding the offline view instead of the error view.
     */
    public void retryInternet() {
        noInternet.setVisibility(View.GONE);
        transactedDatasList.clear();
        transactionAdapter.notifyDataSetChanged();
        currentPage = 1;
        transactionPresenter.onGetTransactionsList(TransactionActivity.this,
                "", "", "", String.valueOf(1), "10");
    }

    @Override
    public void onBackPressed() {
        if (isFromSubscription) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP removes any activities above an existing MainActivity in the task, so back
            // lands on the main screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        } else {
            super.onBackPressed();
            finish();
        }


    }

    /**
     * Fetches the user's subscription details and stores the is_subscribed value as an integer
     * preference; when Utils.checkNetworkAndShowDialog returns false, no request is sent.
     */
    public void GetsubscriptionDetatils() {
        Call<UserResponse> userResponseCall = AppController.getRestClient().getVplayServices()
                .subscriptionInfo();
        if (Utils.checkNetworkAndShowDialog(this)) {
            userResponseCall.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    // A null body is handed to Utils.onSuccessError; a missing user-details object
                    // throws inside the try and is only logged.
                    if (response.body() != null) {

                        if (response != null) {
                            try {
                                AppController.storeIntegerPreference("is_subscribed"
                                        , response.body().getUserDetails().getIsSubscribed());
                            } catch (Exception e) {
                                Logger.logError(e);
                            }
                        }

                    } else {
                        Utils.onSuccessError(TransactionActivity.this, response);
                    }


                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {

                }
            });
        }
    }
}
