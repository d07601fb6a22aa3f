/*
 * Builds the story page's vertical list. Row 0 is a banner carousel, and every later row is a
 * titled horizontal strip of videos with a view-all link. Row r (r ≥ 1) reads index r − 1 of three
 * lists shared with the caller (section responses, item lists and category info), so those lists
 * must keep the same length and order. While banners exist, binding the banner row starts a Timer
 * that moves the ViewPager every three seconds on the binding thread. clearTimer stops that Timer
 * and lets the next bind start a new one.
 */
package com.dallevan.story.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallevan.R;
import com.dallevan.home.model.HomeCategoryInfo;
import com.dallevan.home.presenter.BannerAdapter;
import com.dallevan.home.presenter.HomeVideosAdapter;
import com.dallevan.model.HomePageData;
import com.dallevan.model.HomePageResponse;
import com.dallevan.subcategoriesdetail.view.SubCategoryDetailActivity;
import com.dallevan.views.FadePageTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public class StoryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<HomePageResponse> categoryAndVideoList;
    /**
     * Holds one item list per section. Its size sets the row count, and because the reference is
     * shared, clearData also empties the caller's list.
     */
    private List<List> dataChild;
    private final List<HomeCategoryInfo> homeCategoryInfoList;
    private final List<HomePageData> bannerData;
    /**
     * Prevents a second Timer from being scheduled while one runs; only clearTimer resets it.
     */
    private boolean timerStarted;
    private Timer timer;
    /**
     * currentpage is the next banner page the swipe will show. totalpage is overwritten with the
     * banner count just before the swipe starts.
     */
    private int currentpage = 0, totalpage = 3;
    private static final int TYPE_CATEGORY = 1;
    private static final int TYPE_BANNER = 0;
    private Activity context;

    public StoryRecyclerAdapter(Activity context, List<HomePageResponse> homePageData,
                                List<HomePageData> bannerData, List<List> childdata, List<HomeCategoryInfo> homeCategoryInfoList) {
        this.context = context;
        categoryAndVideoList = new ArrayList<>();
        this.categoryAndVideoList = homePageData;
        this.bannerData = bannerData;
        this.dataChild = childdata;
        this.homeCategoryInfoList = homeCategoryInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Position 0 is the only position mapped to TYPE_BANNER; every other view type inflates
        // the section layout.
        if (viewType==TYPE_BANNER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner,parent,false);

            return new StoryBannerViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parent_home,parent,false);

            return new StoryVideosHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if(holder instanceof StoryBannerViewHolder){
            // With no banners, all three banner views are hidden, leaving the row empty, and no
            // timer is started. The empty-text view stays hidden in both branches.
            if (bannerData.isEmpty()){
                ((StoryBannerViewHolder) holder).emptyBannerText.setVisibility(View.GONE);
                ((StoryBannerViewHolder) holder).viewPager.setVisibility(View.GONE);
                ((StoryBannerViewHolder) holder).indicator.setVisibility(View.GONE);
            }else {
                ((StoryBannerViewHolder) holder).emptyBannerText.setVisibility(View.GONE);
                ((StoryBannerViewHolder) holder).viewPager.setVisibility(View.VISIBLE);
                ((StoryBannerViewHolder) holder).indicator.setVisibility(View.VISIBLE);

                final BannerAdapter BannerAdapter= new BannerAdapter(context,bannerData, ((StoryBannerViewHolder) holder).viewPager,"");
                ((StoryBannerViewHolder) holder).viewPager.setAdapter(BannerAdapter);
                ((StoryBannerViewHolder) holder).viewPager.setPageTransformer(false,new FadePageTransformer());
                // The offscreen limit equals the banner count, so every page stays created. For
                // example, 4 banners keep all 4 pages alive and the swipe cycles 0, 1, 2, 3.
                totalpage = bannerData.size();
                ((StoryBannerViewHolder) holder).viewPager.setOffscreenPageLimit(totalpage);
                ((StoryBannerViewHolder) holder).indicator.setViewPager(((StoryBannerViewHolder) holder).viewPager);
                // Starts the swipe only while no timer has been scheduled since the last clearTimer.
                setAutoSwipe((StoryBannerViewHolder) holder);
            }
        }else {
            StoryVideosHolder childViewHolder = (StoryVideosHolder) holder;
            // Row r uses dataChild index r − 1. For example, with three sections getItemCount is
            // 4, and row 2 reads dataChild.get(1) and homeCategoryInfoList.get(1).
            List itemsList = dataChild.get(holder.getAdapterPosition()-1);
            // A section with no items clears what a recycled holder showed before.
            if (itemsList.isEmpty()) {
                childViewHolder.header.setText("");
                childViewHolder.setData(itemsList, homeCategoryInfoList.get(position-1).getCategoryType());
                // Removing the listener as well as hiding the link stops a recycled holder from
                // opening the category it showed before.
                childViewHolder.viewAll.setOnClickListener(null);
                childViewHolder.viewAll.setVisibility(View.GONE);
                return;
            }
            childViewHolder.header.setText(categoryAndVideoList.get(position-1).getCategoryName());
            childViewHolder.setData(itemsList, homeCategoryInfoList.get(position-1).getCategoryType());
            // The listener captures this bind's position, so its extras come from
            // categoryAndVideoList at that position minus one.
            childViewHolder.viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SubCategoryDetailActivity.class);
                    // SubCategoryDetailActivity receives the story-page flag, the section's
                    // category type and name, and the isWebSeries extra.
                    intent.putExtra("isFromStoryPage",true);
                    intent.putExtra("type", categoryAndVideoList.get(position-1).getCategoryType());
                    intent.putExtra("title", categoryAndVideoList.get(position-1).getCategoryName());
                    intent.putExtra("isWebSeries", "");
                    context.startActivity(intent);
                }
            });
            childViewHolder.viewAll.setVisibility(View.VISIBLE);
        }
    }

    private void setAutoSwipe(final StoryBannerViewHolder bannerViewHolder) {
        // Without this flag, every rebind of the banner row would add another Timer driving the
        // same pager.
        if (!timerStarted) {
            timerStarted = true;
            // Handler() attaches to the looper of the thread that calls setAutoSwipe, which is the
            // binding thread. The Runnable therefore changes the ViewPager there, not on the
            // Timer's own thread.
            final Handler handler = new Handler();
            final Runnable update = new Runnable() {
                public void run() {
                    // The index wraps before a page is shown. With totalpage 3 the pages shown are
                    // 0, 1, 2, 0, … because currentpage is reset once it reaches 3.
                    if (currentpage >= totalpage) {
                        currentpage = 0;
                    }
                    // The page change is made without smooth scrolling.
                    bannerViewHolder.viewPager.setCurrentItem(currentpage, false);
                    currentpage++;
                }
            };
            // A cancelled java.util.Timer cannot be scheduled again, so each start creates a new
            // one.
            timer = new Timer();
            // This will create a new Thread
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(update);
                }
            }, 500, 3000);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the banner, which is counted even when dataChild is empty.
        return dataChild.size()+1;
    }

    public void clearData()
    {
        // Clears the list object passed into the constructor, so the caller's list is emptied too.
        dataChild.clear();
    }

    public void clearTimer() {
        //clear timer
        if (timer != null) {
            // cancel stops future runs and purge removes cancelled tasks from the queue. Resetting
            // timerStarted lets the next banner bind schedule a new timer.
            timer.cancel();
            timer.purge();
            timerStarted = false;
        }
    }


    /**
     * Each holder creates its horizontal LinearLayoutManager and HomeVideosAdapter once, so
     * binding only swaps data through setData.
     */
    public class StoryVideosHolder extends RecyclerView.ViewHolder {
        private TextView header;
        private RecyclerView childRecyclerView;
        private TextView viewAll;
        LinearLayoutManager linearLayoutManager;
        HomeVideosAdapter homeVideosAdapter;

        public StoryVideosHolder(View itemView) {
            super(itemView);
            header = (TextView) itemView.findViewById(R.id.new_name);
            childRecyclerView = (RecyclerView) itemView.findViewById(R.id.new_videos_recycler);
            viewAll = (TextView) itemView.findViewById(R.id.view_all);
            linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            homeVideosAdapter=new HomeVideosAdapter(context);
            homeVideosAdapter.clear();
            childRecyclerView.setLayoutManager(linearLayoutManager);
            childRecyclerView.setHasFixedSize(true);
            // Nested scrolling is turned off for the inner strip, so it does not join in the outer
            // vertical list's nested scrolling.
            childRecyclerView.setNestedScrollingEnabled(false);
            childRecyclerView.setAdapter(homeVideosAdapter);
        }
        public void setData(List<HomePageData> homePageDataList,String categoryType) {
            homeVideosAdapter.notifyAdapter(homePageDataList,categoryType);
        }
    }

    /**
     * Holds the pager, its dot indicator and the empty-banner text, which onBindViewHolder keeps
     * hidden in both banner cases.
     */
    public class StoryBannerViewHolder extends RecyclerView.ViewHolder {
        ViewPager viewPager;
        CircleIndicator indicator;
        TextView emptyBannerText;
        public StoryBannerViewHolder(View itemView) {
            super(itemView);
            this.viewPager = (ViewPager)itemView.findViewById(R.id.view_pager);
            this.indicator = (CircleIndicator) itemView.findViewById(R.id.indicator);
            this.emptyBannerText= (TextView) itemView.findViewById(R.id.banner_empty_text);

        }

    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is the banner; every other position is a section row.
        switch (position) {
            case 0:
                return TYPE_BANNER;
            default:
                return TYPE_CATEGORY;
        }
    }
}
