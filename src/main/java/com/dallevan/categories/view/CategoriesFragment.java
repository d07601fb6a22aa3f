/*
 * Shows a two-column grid of categories fetched through CategoriesPresenter, with a shimmer
 * placeholder while loading and pull-to-refresh. onViewCreated builds the presenter, wires the two
 * retry buttons and the refresh gesture, then starts the first request. The presenter answers
 * through the ICategoriesView callbacks. Each callback stops the shimmer and the refresh spinner,
 * then either fills the grid from the response or reveals the no-internet or error overlay, and
 * the retry methods hide that overlay and ask the presenter again. categoryList is the list the
 * grid shows; only a pull-to-refresh clears it, so each success appends to it.
 */
package com.dallevan.categories.view;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.categories.presenter.CategoriesPresenter;
import com.dallevan.categories_multilevel.presenter.SubCategoryLevelAdapter;
import com.dallevan.model.CategoryMultiLevel;
import com.dallevan.model.UserResponse;
import com.dallevan.views.GridSpaceItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CategoriesFragment extends Fragment implements ICategoriesView {

    @BindView(R.id.recyclerView)
    RecyclerView categoryRecyclerView;
    @BindView(R.id.no_internet_view)
    View noInternet;
    @BindView(R.id.retry_button)
    Button retryButton;
    @BindView(R.id.empty_layout)
    View emptyView;
    @BindView(R.id.button_retry)
    Button retryApi;
    @BindView(R.id.error_message)
    View errorMessage;

    @BindView(R.id.shimmer)
    ShimmerFrameLayout mShimmer;
    @BindView(R.id.swipeCategory)
    SwipeRefreshLayout swipeCategories;

    /**
     * Holds the categories from the latest response only and is replaced on each success.
     */
    List<CategoryMultiLevel> categoryModelArrayList;
    /**
     * Backing list for the grid adapter; successes append to it, so it grows across loads unless a
     * pull-to-refresh clears it first.
     */
    List<CategoryMultiLevel> categoryList;

    private CategoriesPresenter categoriesPresenter;

    //empty constructor
    public CategoriesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the hosting activity to portrait as soon as this fragment is created;
        // getActivity() must be non-null at this point.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @SuppressLint("WrongConstant")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated through an inflater cloned with a theme wrapper, so theme
        // attributes in activity_categories resolve against the dark or light app style chosen by
        // Utils. Both branches bind ButterKnife to the same layout.
        if (Utils.isDarkThemeEnabled()) {
            View v = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppThemeDark)).
                    inflate(R.layout.activity_categories, container,
                            false);
            ButterKnife.bind(this, v);
            return v;
        } else {
            View v = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme)).
                    inflate(R.layout.activity_categories, container,
                            false);
            ButterKnife.bind(this, v);
            return v;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looks the views up by id in this view tree, so the fields point at the views just
        // inflated.
        bindView(view);

        categoryModelArrayList = new ArrayList<>();
        categoryList = new ArrayList<>();
        // The presenter is given this fragment as its view, so its results come back through
        // onSuccessPresenter, onInternetFailure or onApiFailure.
        this.categoriesPresenter = new CategoriesPresenter(this);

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

        swipeCategories.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the shown list before refetching; onSuccessPresenter appends, so without
                // this a refresh would show every category twice.
                categoryList.clear();
                categoriesPresenter.getCategoryDetails(getActivity());
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        int desiredMargin = getResources()
                .getDimensionPixelSize(R.dimen.grid_layout_margin_category);
        // Spacing decoration built for 2 columns, matching the span count of the layout manager
        // above, using the category grid margin.
        categoryRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, desiredMargin, true, 0));

        categoryRecyclerView.setLayoutManager(gridLayoutManager);
        // The shimmer runs until one of the three callbacks stops and hides it.
        mShimmer.startShimmer();

        categoriesPresenter.getCategoryDetails(getActivity());

    }

    @Override
    public void onBackPressed() {
    }

    private void bindView(View view) {
        categoryRecyclerView = view.findViewById(R.id.recyclerView);
        noInternet = view.findViewById(R.id.no_internet_view);
        emptyView = view.findViewById(R.id.empty_layout);
        errorMessage = view.findViewById(R.id.error_message);
        mShimmer = view.findViewById(R.id.shimmer);
        swipeCategories = view.findViewById(R.id.swipeCategory);
        retryButton = view.findViewById(R.id.retry_button);
        retryApi = view.findViewById(R.id.button_retry);
    }

    @Override
    public void onSuccessPresenter(boolean success, Response<UserResponse> response) throws IOException {
        // Ends the loading feedback first, so it stops whether the list comes back empty or not.
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        swipeCategories.setRefreshing(false);

        // Reads the category list from the user details in the response body; a null body or null
        // details here would throw.
        categoryModelArrayList = response.body().getUserDetails().getCategoryModel();
        categoryList.addAll(categoryModelArrayList);
        // A new adapter with an empty isWebSeries value is set on every success, so the grid
        // rebuilds from the whole categoryList.
        categoryRecyclerView.setAdapter(new SubCategoryLevelAdapter(getContext(), categoryList, "", getActivity()));

        // Swaps between the empty layout and the grid; for example, zero categories returned with
        // nothing left from an earlier load shows only emptyView.
        if (categoryList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            categoryRecyclerView.setVisibility(View.GONE);
        } else {
            categoryRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInternetFailure(String message) {
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        swipeCategories.setRefreshing(false);
        // The no-internet overlay stays visible until retryInternet hides it.
        noInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiFailure(String message) {
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        swipeCategories.setRefreshing(false);
        // The error overlay stays visible until retryApi hides it.
        errorMessage.setVisibility(View.VISIBLE);
    }

    //retry internet failure api
    public void retryInternet() {
        // Restores the loading state before refetching; the result again arrives through one of
        // the callbacks, which end the shimmer.
        mShimmer.setVisibility(View.VISIBLE);
        mShimmer.startShimmer();
        noInternet.setVisibility(View.GONE);
        categoriesPresenter.getCategoryDetails(getActivity());
    }

    //retry api if server error
    public void retryApi() {
        mShimmer.setVisibility(View.VISIBLE);
        mShimmer.startShimmer();
        // Same loading sequence as retryInternet, but it hides the server-error overlay instead of
        // the no-internet one.
        errorMessage.setVisibility(View.GONE);
        categoriesPresenter.getCategoryDetails(getActivity());
    }
}
