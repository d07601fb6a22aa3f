/*
 * Builds a vertical list whose first row is an auto-swiping banner pager and whose remaining rows
 * each hold a horizontal list of videos for one category. Row p (p ≥ 1) reads index p−1 of the
 * parallel lists dataChild, homeCategoryInfoList and categoryAndVideoList, so those lists must
 * stay aligned. Scrolling a row near its end raises the loading flags and asks the
 * LoadMoreListener for the next page. setLoadMoreData takes a fetched page with the same row index
 * and adapter, appends it and clears the flags. The banner timer runs until clearTimer is called,
 * and releaseDownloadReceivers reaches every row adapter created here.
 */
package com.dallevan.shorts.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallevan.R;
import com.dallevan.home.model.HomeCategoryInfo;
import com.dallevan.home.presenter.BannerAdapter;
import com.dallevan.model.HomePageData;
import com.dallevan.model.HomePageResponse;
import com.dallevan.subcategoriesdetail.presenter.ShortMoreDetailAdapter;
import com.dallevan.subcategoriesdetail.view.SubCategoryDetailActivity;
import com.dallevan.views.FadePageTransformer;
import com.dallevan.views.SubCatHorizontalScrollListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public class ShortsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private static final int TYPE_BANNER = 0;
    private static final int TYPE_CATEGORY = 1;
    List<HomePageResponse> categoryAndVideoList;
    private final List<HomePageData> bannerData;
    private final List<HomeCategoryInfo> homeCategoryInfoList;
    private final LoadMoreListener loadMoreListener;
    private List<List> dataChild;
    private Activity context;
    /**
     * Next banner index the auto-swipe shows; wraps to 0 once it reaches totalpage.
     */
    private int currentpage = 0;
    /**
     * Banner page count; starts at 3 and is replaced by the banner list size when the banner row
     * binds.
     */
    private int totalpage = 3;
    /**
     * Guards setAutoSwipe so rebinding the banner row doesn't start a second timer; clearTimer
     * resets it.
     */
    private boolean timerStarted;
    private Timer timer;
    /**
     * One flag shared by every category row: while any row is loading, every row's scroll listener
     * reports loading.
     */
    private boolean isLoading = false;
    /**
     * One entry per row holder ever created, kept so their download receivers can be released
     * together.
     */
    private final List<ShortsVideosAdapter> rowAdapters = new ArrayList<>();


    public ShortsRecyclerAdapter(Activity activity, List<HomePageResponse> categoryAndVideoList, List<HomePageData> bannerData,
                                 List<List> listList, List<HomeCategoryInfo> homeCategoryInfoList, LoadMoreListener loadMoreListener) {
        this.context = activity;
        this.categoryAndVideoList = categoryAndVideoList;
        this.bannerData = bannerData;
        this.dataChild = listList;
        this.homeCategoryInfoList = homeCategoryInfoList;
        this.loadMoreListener = loadMoreListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_BANNER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_banner, parent, false);
            return new StoryBannerViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_parent_home, parent, false);
            return new StoryVideosHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof StoryBannerViewHolder) {
            // With no banners, all three views are hidden, so the banner row shows nothing.
            if (bannerData.isEmpty()) {
                final StoryBannerViewHolder storyBannerViewHolder = (StoryBannerViewHolder) holder;
                storyBannerViewHolder.emptyBannerText.setVisibility(View.GONE);
                storyBannerViewHolder.viewPager.setVisibility(View.GONE);
                storyBannerViewHolder.indicator.setVisibility(View.GONE);
            } else {
                final StoryBannerViewHolder storyBannerViewHolder = (StoryBannerViewHolder) holder;
                storyBannerViewHolder.emptyBannerText.setVisibility(View.GONE);
                storyBannerViewHolder.viewPager.setVisibility(View.VISIBLE);
                storyBannerViewHolder.indicator.setVisibility(View.VISIBLE);

                BannerAdapter bannerAdapter = new BannerAdapter(context, bannerData, storyBannerViewHolder.viewPager, "");
                storyBannerViewHolder.viewPager.setAdapter(bannerAdapter);
                storyBannerViewHolder.viewPager.setPageTransformer(false, new FadePageTransformer());

                totalpage = bannerData.size();
                // Keeps every banner page alive offscreen, e.g. 5 banners give a limit of 5, so
                // auto-swiping never recreates pages.
                storyBannerViewHolder.viewPager.setOffscreenPageLimit(totalpage);
                storyBannerViewHolder.indicator.setViewPager(storyBannerViewHolder.viewPager);

                // Only the first bind starts a timer, and that timer keeps driving the holder
                // passed on that bind.
                setAutoSwipe(storyBannerViewHolder);
            }
        } else {
            final StoryVideosHolder videosHolder = (StoryVideosHolder) holder;

            // Category rows are offset by the banner: with 3 categories getItemCount is 4, and
            // adapter position 2 reads dataChild index 1.
            final List homePageResponseList = dataChild.get(videosHolder.getAdapterPosition() - 1);
            // Holders are recycled, so an empty row must drop the click and scroll listeners a
            // previous category left on it.
            if (homePageResponseList.isEmpty()) {
                videosHolder.header.setText("");
                videosHolder.setData(homePageResponseList, homeCategoryInfoList.get(position - 1).getCategoryType());
                videosHolder.viewAll.setOnClickListener(null);
                videosHolder.viewAll.setVisibility(View.GONE);
                videosHolder.childRecyclerView.clearOnScrollListeners();
            } else {
                videosHolder.header.setText(categoryAndVideoList.get(position - 1).getCategoryName());
                videosHolder.setData(homePageResponseList, homeCategoryInfoList.get(position - 1).getCategoryType());

                videosHolder.viewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, SubCategoryDetailActivity.class);
                        // The detail screen receives the category type and name from the same
                        // index as the header, plus the short-page flag.
                        intent.putExtra("isFromShortPage", true);
                        intent.putExtra("type", categoryAndVideoList.get(position - 1).getCategoryType());
                        intent.putExtra("title", categoryAndVideoList.get(position - 1).getCategoryName());
                        intent.putExtra("isWebSeries", "");
                        context.startActivity(intent);
                    }
                });

                // Cleared first so a rebound holder doesn't stack one more listener per bind.
                videosHolder.childRecyclerView.clearOnScrollListeners();
                videosHolder.childRecyclerView.addOnScrollListener(new SubCatHorizontalScrollListener(videosHolder.linearLayoutManager) {
                    @Override
                    protected void loadMoreItems() {


                        // Looked up from the holder's position when the scroll fires, not from the
                        // position captured at bind time.
                        final HomeCategoryInfo homeCategoryInfo = homeCategoryInfoList.get(videosHolder.getPosition() - 1);
                        if (homeCategoryInfo != null) {

                            // Both flags are raised before the request so further scroll events
                            // don't issue duplicate loads.
                            videosHolder.shortsVideosAdapter.setLoading(true);
                            isLoading = true;
                            // Posted so the adapter notification runs after the current scroll
                            // callback returns; the listener then gets the category type, its next
                            // page, the zero-based row index, the last page and this row's
                            // adapter.
                            videosHolder.childRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    videosHolder.shortsVideosAdapter.notifyDataSetChanged();
                                    loadMoreListener.onLoadMore(homeCategoryInfo.getCategoryType(),
                                            homeCategoryInfo.getCurrentPage(), videosHolder.getAdapterPosition() - 1, homeCategoryInfo.getLastPage(), videosHolder.shortsVideosAdapter);

                                }
                            });
                        }

                    }

                    @Override
                    public boolean isLastPage() {
                        // Loading stops once the loaded count reaches the server total.
                        int totalItemCount = homeCategoryInfoList.get(position - 1).getTotalData();
                        // E.g. a total of 25 with 20 loaded gives false; with 25 loaded it gives
                        // true.
                        return totalItemCount <= dataChild.get(position - 1).size();
                    }

                    @Override
                    public boolean isLoading() {
                        return isLoading;
                    }
                    @Override
                    public boolean isWebSeries() {
                        return false;
                    }
                });

                videosHolder.viewAll.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setAutoSwipe(final StoryBannerViewHolder bannerViewHolder) {
        if (!timerStarted) {
            timerStarted = true;
            // Created on the binding thread so update runs there; the TimerTask runs on the
            // Timer's own thread and only posts update to this handler.
            final Handler handler = new Handler();
            final Runnable update = new Runnable() {

                public void run() {
                    // Wraps before showing, so with totalpage 3 the pager shows 0, 1, 2, 0, … and
                    // switches without animation.
                    if (currentpage >= totalpage) {
                        currentpage = 0;
                    }
                    bannerViewHolder.viewPager.setCurrentItem(currentpage, false);
                    currentpage++;
                }
            };
            timer = new Timer(); // This will create a new Thread
            // First swipe after 500 ms, then every 3000 ms.
            timer.schedule(new TimerTask() { // task to be scheduled
                @Override
                public void run() {
                    handler.post(update);
                }
            }, 500, 3000);
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the banner at position 0, counted even when dataChild is empty.
        return dataChild.size() + 1;
    }

    public void clearData() {
        // Clears the caller's outer list in place, since it is held by reference; afterward only
        // the banner row is counted.
        dataChild.clear();
    }

    /**
     * Set data when loading more the data.
     */
    public void setLoadMoreData(HomePageResponse homePageResponse, int position, ShortsVideosAdapter shortsVideosAdapter) {

        final HomeCategoryInfo homeCategoryInfo = homeCategoryInfoList.get(position);
        if (homeCategoryInfo != null) {
            // Stores the next page to request: a response for page 2 sets 3.
            homeCategoryInfo.setCurrentPage(homePageResponse.getCurrentPage() + 1);
        }
        isLoading = false;

        shortsVideosAdapter.setLoading(false);
        // Appends into the row's list by index; position here is the zero-based category index,
        // not the adapter position.
        dataChild.get(position).addAll(homePageResponse.getData());

        if (!dataChild.isEmpty())
            shortsVideosAdapter.notifyDataSetChanged();
    }

    public void clearTimer(){
        if (timer != null){
            // cancel stops future runs and purge drops cancelled tasks; currentpage is kept, so a
            // restarted timer resumes from the last banner shown.
            timer.cancel();
            timer.purge();
            timerStarted=false;
        }
    }

    /**
     * Unregisters the download receivers of every row's adapter; the screen calls this when it
     * is destroyed or replaces this adapter.
     */
    public void releaseDownloadReceivers() {
        // Includes holders that have since been recycled, because rowAdapters only grows.
        for (ShortsVideosAdapter rowAdapter : rowAdapters) {
            rowAdapter.releaseDownloadReceivers();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the banner; every other position is a category row.
        return position == 0 ? TYPE_BANNER : TYPE_CATEGORY;
    }

    public class StoryBannerViewHolder extends RecyclerView.ViewHolder {

        ViewPager viewPager;
        CircleIndicator indicator;
        TextView emptyBannerText;

        public StoryBannerViewHolder(View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.view_pager);
            indicator = itemView.findViewById(R.id.indicator);
            emptyBannerText = itemView.findViewById(R.id.banner_empty_text);
        }
    }

    public class StoryVideosHolder extends RecyclerView.ViewHolder {

        ShortsVideosAdapter shortsVideosAdapter;
        LinearLayoutManager linearLayoutManager;
        ShortMoreDetailAdapter shortMoreDetailAdapter;

        private TextView header;
        private RecyclerView childRecyclerView;
        private TextView viewAll;

        public StoryVideosHolder(@NonNull View itemView) {
            super(itemView);

            header = itemView.findViewById(R.id.new_name);
            childRecyclerView = itemView.findViewById(R.id.new_videos_recycler);
            viewAll = itemView.findViewById(R.id.view_all);

            // Each holder owns its own horizontal layout manager and row adapter, and the adapter
            // is registered in rowAdapters as soon as it is created.
            linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            shortsVideosAdapter = new ShortsVideosAdapter(context);
            rowAdapters.add(shortsVideosAdapter);
            shortsVideosAdapter.clear();
            childRecyclerView.setLayoutManager(linearLayoutManager);
            childRecyclerView.setHasFixedSize(true);
            // Stops the row from dispatching nested scrolls to the outer list.
            childRecyclerView.setNestedScrollingEnabled(false);
            childRecyclerView.setAdapter(shortsVideosAdapter);
        }

        public void setData(List<HomePageData> homePageDataList, String CategoryType) {
            shortsVideosAdapter.notifyAdapter(homePageDataList, CategoryType);

        }
    }

    public interface LoadMoreListener {
        /**
         * categoryPosition is the zero-based index into the category lists, the same index
         * setLoadMoreData expects as position.
         */
        void onLoadMore(String CategoryType, int currentPage, int categoryPosition, int lastPage, ShortsVideosAdapter shortsVideosAdapter);

    }
}
