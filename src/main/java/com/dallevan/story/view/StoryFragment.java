/*
 * Shows the story page and drives its loading sequence through StoryPresenter. Each load starts
 * with a banner request. When it succeeds, the first shimmer is swapped for a second, the list
 * adapter is rebuilt over fresh or kept lists, and the sections are requested. Section success
 * appends up to three sections to those lists and refreshes the adapter. The adapter reads the
 * same list objects the fragment appends to. A failure hides the shimmer and shows a no-internet
 * or error view, and its retry button starts again from the banner request.
 */
package com.dallevan.story.view;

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
import com.dallevan.story.presenter.StoryPresenter;
import com.dallevan.story.presenter.StoryRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class StoryFragment extends Fragment implements IStoryView {

    SwipeRefreshLayout swipeHome;
    ShimmerFrameLayout mShimmer;
    ShimmerFrameLayout mShimmered;
    RecyclerView mainHomeRecycler;
    View noInternetAvailable;
    View apiErrorMessage;
    Button retryButton;
    Button retryApi;
    private User getUser;
    private RecyclerView.LayoutManager mainVideoLayout;
    StoryPresenter storyPresenter;
    /**
     * homePageData, homeCategoryInfoList and homeCategoryModels run in parallel: index i in each
     * describes the same section, which is adapter row i + 1.
     */
    List<HomePageResponse> homePageData = new ArrayList<>();
    private List<List> homeCategoryModels = new ArrayList<>();
    private List<HomeCategoryInfo> homeCategoryInfoList = new ArrayList<>();
    StoryRecyclerAdapter storyRecyclerAdapter;
    private String status;

    public StoryFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_story, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        mainVideoLayout = new LinearLayoutManager(getActivity().getBaseContext(), RecyclerView.VERTICAL, false);
        mainHomeRecycler.setLayoutManager(mainVideoLayout);
        // The refresh listener reads storyPresenter only when a pull happens, and by then
        // onViewCreated has assigned it below.
        swipeHome.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                storyPresenter.onGetStoryBanners(getActivity());
            }
        });
        storyPresenter=new StoryPresenter(this);
        // Only the banner request is made here; the sections are requested from loadResponse once
        // the banners succeed.
        storyPresenter.onGetStoryBanners(getActivity());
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

    private void bindView(View view) {
        swipeHome = (SwipeRefreshLayout) view.findViewById(R.id.swipe_home);
        mShimmer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer);
        mShimmered = (ShimmerFrameLayout) view.findViewById(R.id.shimmered);
        mainHomeRecycler = (RecyclerView) view.findViewById(R.id.main_recycler);
        noInternetAvailable = view.findViewById(R.id.no_internet_view);
        apiErrorMessage = view.findViewById(R.id.error_message);
        retryButton = (Button) view.findViewById(R.id.retry_button);
        retryApi = (Button) view.findViewById(R.id.button_retry);
    }

    @Override
    public void onGetStoryBannerSuccess(Response<UserResponse> response) {
        // The first shimmer gives way to the second, which keeps running until the sections
        // arrive.
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        mShimmered.setVisibility(View.VISIBLE);
        mShimmered.startShimmer();
        swipeHome.setRefreshing(false);
        // body() is non-null here, because StoryModel calls the success path only for responses
        // that have a body.
        getUser = response.body().getUserDetails();
        loadResponse(getUser, "Success");
    }

    public void loadResponse(User homeResponse, String status) {
        this.getUser = homeResponse;
        this.status = status;
        // Only a non-null user with status Success (in any case) resets the lists. Otherwise the
        // existing lists are handed to the new adapter below and shown again.
        if (getUser != null && "Success".equalsIgnoreCase(status)) {
            homeCategoryModels.clear();
            homeCategoryInfoList.clear();
            if (storyRecyclerAdapter != null) {
                // The old adapter's child list is the same object as homeCategoryModels, so this
                // notification shows it as empty until the replacement adapter is set.
                storyRecyclerAdapter.clearData();
                storyRecyclerAdapter.notifyDataSetChanged();
            }
            // homePageData gets a new list instead of being cleared, so the old adapter keeps its
            // own reference and the new adapter receives this one.
            homePageData=new ArrayList<>();
        }
        // A new, empty banner list is passed, so the banner row hides its pager and indicator and
        // starts no timer.
        List<HomePageData> bannerDataList = new ArrayList<>();
        storyRecyclerAdapter = new StoryRecyclerAdapter(getActivity(), homePageData,bannerDataList,homeCategoryModels,homeCategoryInfoList);
        mainHomeRecycler.setAdapter(storyRecyclerAdapter);
        storyRecyclerAdapter.notifyDataSetChanged();
        // Sections are requested only after the adapter exists, because onGetStorySectionSuccess
        // notifies it.
        storyPresenter.onGetStorySections(getContext());
    }

    @Override
    public void onGetStorySectionSuccess(Response<UserResponse> response) {
        mShimmered.stopShimmer();
        mShimmered.setVisibility(View.GONE);
        User homeResponse = response.body().getUserDetails();
        // Sections are appended in a fixed order (new, popular, then all), each only when its data
        // is non-empty. For example, if popular is empty, new becomes row 1 and all becomes row 2.
        if (!homeResponse.getNewStorySectionData().getData().isEmpty()) {
            homePageData.add(homeResponse.getNewStorySectionData());
            // The info records the server's current page plus one, along with the total, last
            // page, name, type and id.
            HomeCategoryInfo info = new HomeCategoryInfo(homeResponse.getNewStorySectionData().getTotal(), homeResponse.getNewStorySectionData().getCurrentPage() + 1, homeResponse.getNewStorySectionData().getLastPage(),
                    homeResponse.getNewStorySectionData().getCategoryName(), homeResponse.getNewStorySectionData().getCategoryType(), homeResponse.getNewStorySectionData().getCategoryId());
            homeCategoryInfoList.add(info);
            homeCategoryModels.add(homeResponse.getNewStorySectionData().getData());
        }
        if (!homeResponse.getPopularStorySectionData().getData().isEmpty()) {
            homePageData.add(homeResponse.getPopularStorySectionData());
            HomeCategoryInfo info = new HomeCategoryInfo(homeResponse.getPopularStorySectionData().getTotal(), homeResponse.getPopularStorySectionData().getCurrentPage() + 1, homeResponse.getPopularStorySectionData().getLastPage(),
                    homeResponse.getPopularStorySectionData().getCategoryName(), homeResponse.getPopularStorySectionData().getCategoryType(), homeResponse.getPopularStorySectionData().getCategoryId());
            homeCategoryInfoList.add(info);
            homeCategoryModels.add(homeResponse.getPopularStorySectionData().getData());
        }
        if (!homeResponse.getAllStorySectionData().getData().isEmpty()) {
            homePageData.add(homeResponse.getAllStorySectionData());
            HomeCategoryInfo info = new HomeCategoryInfo(homeResponse.getAllStorySectionData().getTotal(), homeResponse.getAllStorySectionData().getCurrentPage() + 1, homeResponse.getAllStorySectionData().getLastPage(),
                    homeResponse.getAllStorySectionData().getCategoryName(), homeResponse.getAllStorySectionData().getCategoryType(), homeResponse.getAllStorySectionData().getCategoryId());
            homeCategoryInfoList.add(info);
            homeCategoryModels.add(homeResponse.getAllStorySectionData().getData());
        }
        // The adapter reads the same lists that were just appended to, so this notification is
        // enough to show the new sections.
        storyRecyclerAdapter.notifyDataSetChanged();
        // Cancels any banner timer and resets its flag, so a later bind of the banner row can
        // schedule a new one.
        storyRecyclerAdapter.clearTimer();
    }

    @Override
    public void onInternetFailure() {
        // Only the first shimmer is stopped here. The no-internet view stays visible until
        // retryInternet hides it.
        swipeHome.setRefreshing(false);
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        noInternetAvailable.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiFailure() {
        swipeHome.setRefreshing(false);
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        // The error view stays visible until retryApi hides it.
        apiErrorMessage.setVisibility(View.VISIBLE);
    }


    public void retryInternet()
    {
        mShimmer.setVisibility(View.VISIBLE);
        mShimmer.startShimmer();
        noInternetAvailable.setVisibility(View.GONE);
        // The retry repeats the whole sequence from the banner request, and the sections follow
        // from loadResponse.
        storyPresenter.onGetStoryBanners(getActivity());
    }

    public void retryApi()
    {
        mShimmer.setVisibility(View.VISIBLE);
        mShimmer.startShimmer();
        apiErrorMessage.setVisibility(View.GONE);
        // As with the internet retry, the load starts again from the banners rather than only
        // retrying the call that failed.
        storyPresenter.onGetStoryBanners(getActivity());
    }
}
