/*
 * Shows short-video sections as a vertical list. It has shimmer placeholders, pull-to-refresh, and
 * separate retry views for network and API errors. onViewCreated creates a ShortsPresenter with
 * this fragment as its view and requests every section at once; results come back through the
 * IShortsView callbacks. Rows ask for further pages through onLoadMore, which records the row
 * position and its nested adapter. onGetStorySectionMoreSuccess later hands the loaded page back
 * with those recorded values, so only the most recent request's target is kept.
 */
package com.dallevan.shorts.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;
import com.dallevan.home.model.HomeCategoryInfo;
import com.dallevan.model.HomePageData;
import com.dallevan.model.HomePageResponse;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;
import com.dallevan.shorts.presenter.ShortsPresenter;
import com.dallevan.shorts.presenter.ShortsRecyclerAdapter;
import com.dallevan.shorts.presenter.ShortsVideosAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ShortFragment extends Fragment implements IShortsView, ShortsRecyclerAdapter.LoadMoreListener {

    /**
     * Row index of the section whose nested list last asked for another page; read back when that
     * page arrives.
     */
    private int adapterPosition;
    List<HomePageResponse> homePageData;
    RecyclerView mainHomeRecycler;
    /**
     * Nested video adapter of the row that last asked for more, passed back to the outer adapter
     * with the next page.
     */
    ShortsVideosAdapter adapter;

    SwipeRefreshLayout swipeHome;
    ShimmerFrameLayout mShimmer;
    ShimmerFrameLayout mShimmered;

    View noInternetAvailable;

    View apiErrorMessage;
    Button retryButton;
    Button retryApi;

    private RecyclerView.LayoutManager mainVideoLayout;
    ShortsRecyclerAdapter storyRecyclerAdapter;

    /**
     * Each section's item list, kept index-aligned with homePageData and homeCategoryInfoList so
     * row i reads entry i of all three.
     */
    private List<List> homeCategoryModels = new ArrayList<>();
    private List<HomeCategoryInfo> homeCategoryInfoList = new ArrayList<>();
    ShortsPresenter storyPresenter;

    public ShortFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_story, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);

        //Main Video Layout
        mainVideoLayout = new LinearLayoutManager(getActivity().getBaseContext(),
                LinearLayoutManager.VERTICAL, false);
        mainHomeRecycler.setLayoutManager(mainVideoLayout);


        // The listener reads storyPresenter only when a refresh happens, so assigning the
        // presenter a few lines later is enough for it to be set by then.
        swipeHome.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                storyPresenter.onGetStorySections(getActivity());
            }
        });
        storyPresenter = new ShortsPresenter(this);
        // First load of all sections; the shimmer is expected to be running until a success or
        // failure callback hides it.
        storyPresenter.onGetStorySections(getActivity());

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

    @Override
    public void onDestroyView() {
        // Unregisters the download receivers held by the current adapter before the view hierarchy
        // goes away, since the adapter outlives nothing after this point.
        if (storyRecyclerAdapter != null) {
            storyRecyclerAdapter.releaseDownloadReceivers();
        }
        super.onDestroyView();
    }

    private void bindView(View view) {
        swipeHome = view.findViewById(R.id.swipe_home);
        mShimmer = view.findViewById(R.id.shimmer);
        mShimmered = view.findViewById(R.id.shimmered);
        mainHomeRecycler = view.findViewById(R.id.main_recycler);
        noInternetAvailable = view.findViewById(R.id.no_internet_view);
        apiErrorMessage = view.findViewById(R.id.error_message);
        retryApi = view.findViewById(R.id.button_retry);
        retryButton = view.findViewById(R.id.retry_button);
    }


    @Override
    public void onGetStorySectionSuccess(Response<UserResponse> body) {
        // The sequence ends with both shimmer layouts stopped and hidden and the refresh spinner
        // off, whichever path started the load.
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        mShimmered.setVisibility(View.VISIBLE);
        mShimmered.startShimmer();
        swipeHome.setRefreshing(false);
        mShimmered.stopShimmer();
        mShimmered.setVisibility(View.GONE);
        // Passed to the adapter empty; nothing in this method adds to it.
        ArrayList<HomePageData> sliderImageUrls = new ArrayList<HomePageData>();
        // homePageData gets a fresh list while the other two are cleared in place; the new adapter
        // receives all three either way.
        homePageData = new ArrayList<>();
        homeCategoryModels.clear();
        homeCategoryInfoList.clear();
        // The adapter keeps these list references, and they are filled below, so the
        // notifyDataSetChanged call at the end is what makes the rows appear. The old adapter's
        // download receivers are unregistered first.
        if (storyRecyclerAdapter != null) {
            storyRecyclerAdapter.releaseDownloadReceivers();
        }
        storyRecyclerAdapter = new ShortsRecyclerAdapter(
                getActivity(), homePageData, sliderImageUrls, homeCategoryModels, homeCategoryInfoList, this);
        mainHomeRecycler.setAdapter(storyRecyclerAdapter);
        User user = body.body().getUserDetails();
        // Sections are added in a fixed order: the new section first, then every entry of the
        // all-sections list, then the popular section. The new and popular sections are skipped
        // when they have no items. Example: new has 5 items, all-sections has 2 entries and
        // popular is empty, which gives 3 rows, with row 0 the new section and rows 1 and 2 the
        // two all-sections entries.
        if (!user.getNewShortSectionData().getData().isEmpty()) {
            homePageData.add(user.getNewShortSectionData());
            // Stores the page to request next as the server's current page plus one, so page 1
            // leads to a request for page 2, together with the last page as the upper bound.
            HomeCategoryInfo homeCategoryInfo = new HomeCategoryInfo(user.getNewShortSectionData().getTotal(),
                    user.getNewShortSectionData().getCurrentPage() + 1,
                    user.getNewShortSectionData().getLastPage(), user.getNewShortSectionData().getCategoryName(),
                    user.getNewShortSectionData().getCategoryType(), user.getNewShortSectionData().getCategoryId());
            homeCategoryInfoList.add(homeCategoryInfo);
            homeCategoryModels.add(user.getNewShortSectionData().getData());
        }

        if (user.getAllShortSectionData().size() > 0) {
            for (int i = 0; i < user.getAllShortSectionData().size(); i++) {
                homePageData.add(user.getAllShortSectionData().get(i));
                HomeCategoryInfo homeCategoryInfo = new HomeCategoryInfo(user.getAllShortSectionData().get(i).getTotal(),
                        user.getAllShortSectionData().get(i).getCurrentPage() + 1, user.getAllShortSectionData().get(i).getLastPage(),
                        user.getAllShortSectionData().get(i).getCategoryName(),
                        user.getAllShortSectionData().get(i).getCategoryType(),
                        user.getAllShortSectionData().get(i).getCategoryId());
                homeCategoryInfoList.add(homeCategoryInfo);
                homeCategoryModels.add(user.getAllShortSectionData().get(i).getData());
            }
        }

        if (!user.getPopularShortSectionData().getData().isEmpty()) {
            homePageData.add(user.getPopularShortSectionData());
            HomeCategoryInfo homeCategoryInfo = new HomeCategoryInfo(user.getPopularShortSectionData().getTotal(),
                    user.getPopularShortSectionData().getCurrentPage() + 1,
                    user.getPopularShortSectionData().getLastPage(), user.getPopularShortSectionData().getCategoryName(),
                    user.getPopularShortSectionData().getCategoryType(),
                    user.getPopularShortSectionData().getCategoryId());
            homeCategoryInfoList.add(homeCategoryInfo);
            homeCategoryModels.add(user.getPopularShortSectionData().getData());
        }
        // Needed because the lists were filled after the adapter was created and attached.
        storyRecyclerAdapter.notifyDataSetChanged();
        storyRecyclerAdapter.clearTimer();
    }

    /**
     * Banner results are ignored by this view.
     */
    @Override
    public void onGetStoryBannerSuccess(Response<UserResponse> body) {
    }

    @Override
    public void onGetStorySectionMoreSuccess(Response<VideoViewAllResponse> body) {
        HomePageResponse homePageResponse = body.body().getUserDetails();
        // Position and nested adapter are those stored by the most recent onLoadMore call, not
        // necessarily the call that started this request.
        storyRecyclerAdapter.setLoadMoreData(homePageResponse, adapterPosition, adapter);

    }

    @Override
    public void onInternetFailure() {
        // Stops the placeholder and spinner and shows the no-network view; rows already shown are
        // left in place.
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        swipeHome.setRefreshing(false);
        noInternetAvailable.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiFailure() {
        // Same cleanup as the network failure, but shows the API error view instead.
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        swipeHome.setRefreshing(false);
        apiErrorMessage.setVisibility(View.VISIBLE);
    }

    public void retryInternet() {
        // Brings back the placeholder and hides the no-network view before requesting all sections
        // again.
        mShimmer.setVisibility(View.VISIBLE);
        mShimmer.startShimmer();
        noInternetAvailable.setVisibility(View.GONE);
        storyPresenter.onGetStorySections(getActivity());
    }

    public void retryApi() {
        // Same as retryInternet but hides the API error view.
        mShimmer.setVisibility(View.VISIBLE);
        mShimmer.startShimmer();
        apiErrorMessage.setVisibility(View.GONE);
        storyPresenter.onGetStorySections(getActivity());
    }

    @Override
    public void onLoadMore(String url, int pageNo, int postion, int lastIndex, ShortsVideosAdapter storyVideosAdapter) {
        // Position and adapter are recorded even when no request is sent.
        adapterPosition = postion;
        adapter = storyVideosAdapter;
        // Requests only while the page is within range: pageNo 3 with lastIndex 3 fetches, pageNo
        // 4 does nothing.
        if (pageNo <= lastIndex) {
            storyPresenter.onGetStorySectionsMore(getActivity(), url, pageNo);
        }
    }
}
