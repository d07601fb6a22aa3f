/*
 * Shows a vertical list of categories that it loads through a presenter, with a shimmer
 * placeholder while loading and separate panels for a lost connection and a failed request. Views
 * are inflated with a theme picked from the dark-theme setting, then bound in onViewCreated, where
 * the load is started and the adapter attached. The presenter answers through the ICategoriesView
 * callbacks: success fills the list shared with the adapter, and each failure hides the
 * placeholder and shows its own panel. Each panel's retry button hides that panel, shows the
 * shimmer again and repeats the same request.
 */
package com.dallevan.categories_multilevel.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.categories.presenter.CategoriesPresenter;
import com.dallevan.categories.view.ICategoriesView;
import com.dallevan.categories_multilevel.presenter.CategoryMultiLevelAdapter;
import com.dallevan.model.CategoryMultiLevel;
import com.dallevan.model.UserResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CategoriesMultiLevelFragment extends Fragment implements ICategoriesView {

    RecyclerView mainCategoryRecycler;
    /**
     * The same list instance is handed to the adapter, so filling it and calling
     * notifyDataSetChanged is how new rows reach the screen.
     */
    List<CategoryMultiLevel> categoryList;
    private CategoriesPresenter categoriesPresenter;
    CategoryMultiLevelAdapter categoryMultiLevelAdapter;
    ShimmerFrameLayout mShimmer;
    View noInternet;
    View errorMessage;
    Button retryButton;
    Button retryApi;

    /**
     * Left public with no arguments because the framework needs this form to recreate the
     * fragment.
     */
    public CategoriesMultiLevelFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater localInflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Cloning the inflater with a ContextThemeWrapper applies the chosen theme to this layout
        // only, not to the whole activity.
        LayoutInflater themedInflater;
        if (Utils.isDarkThemeEnabled()) {
            themedInflater = localInflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppThemeDark));
        } else {
            themedInflater = localInflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
        }
        // Passing false leaves attaching the view to the fragment machinery, which adds the
        // returned view to the container itself.
        View rootView = themedInflater.inflate(R.layout.activity_category_multilevel, container, false);
        return rootView;
    }

    //   Initialization of view elements.
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        // Must exist before the adapter is built, because the adapter keeps this reference.
        categoryList = new ArrayList<>();
        categoriesPresenter = new CategoriesPresenter(this);
        Log.d("level 3", "onCreate:category multilevel fragment ");

        mShimmer.startShimmer();
        // The request starts before the adapter is set, so onSuccessPresenter relies on the answer
        // arriving after the rest of this method has run.
        categoriesPresenter.getCategoryDetails(getActivity());
        categoryMultiLevelAdapter = new CategoryMultiLevelAdapter(getContext(), categoryList, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mainCategoryRecycler.setLayoutManager(linearLayoutManager);
        mainCategoryRecycler.setAdapter(categoryMultiLevelAdapter);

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
    }

    /**
     * Method to initialize the view elements. It Finds the view from layout.
     */
    private void bindView(View view) {
        mainCategoryRecycler = view.findViewById(R.id.main_category_recycler);
        noInternet = view.findViewById(R.id.no_internet_view);
        errorMessage = view.findViewById(R.id.error_message);
        mShimmer = view.findViewById(R.id.shimmer_multiple_category);
        retryButton = view.findViewById(R.id.retry_button);
        retryApi = view.findViewById(R.id.button_retry);
    }

    @Override
    public void onSuccessPresenter(boolean status, Response<UserResponse> temp) throws IOException {
        Log.d("level 3", "onSuccessPresenter: " + temp);
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        // Items are appended to the list the adapter already holds, so the adapter needs no
        // replacement, only the change notice on the next line.
        categoryList.addAll(temp.body().getUserDetails().getCategoryModel());
        categoryMultiLevelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onInternetFailure(String message) {
        mShimmer.startShimmer();
        // Hiding the placeholder makes room for the no-connection panel, whose retry button leads
        // to retryInternet.
        mShimmer.setVisibility(View.GONE);
        noInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiFailure(String message) {
        mShimmer.startShimmer();
        // Same as the connection case, but it shows the general error panel, whose button leads to
        // retryApi.
        mShimmer.setVisibility(View.GONE);
        errorMessage.setVisibility(View.VISIBLE);
    }

    /**
     * method is used to refresh page when internet is not available.
     */

    public void retryInternet() {
        // Reverses the failure layout before asking again, so the shimmer is visible while the new
        // request runs.
        mShimmer.setVisibility(View.VISIBLE);
        mShimmer.startShimmer();
        noInternet.setVisibility(View.GONE);
        categoriesPresenter.getCategoryDetails(getActivity());
    }

    /**
     * method is used to refresh page when api is not getting response.
     */

    public void retryApi() {
        // Mirrors retryInternet for the error panel: same request, different panel hidden.
        mShimmer.setVisibility(View.VISIBLE);
        mShimmer.startShimmer();
        errorMessage.setVisibility(View.GONE);
        categoriesPresenter.getCategoryDetails(getActivity());
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
