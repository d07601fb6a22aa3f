/*
 * Drives a home screen list whose first row is an auto-rotating banner pager and whose later rows
 * each show one category of videos in a nested list. Row p above zero reads index p-1 of two
 * parallel lists: dataChild for the videos, and homeCategoryInfoList for title, type, paging and
 * totals. getItemViewType picks a holder layout from the category type. Scrolling rows request
 * more pages through the LoadMoreListener, and the caller passes the result back through
 * setLoadMoreData, which appends it and clears the loading flag. The banner timer started on bind
 * keeps running until clearTimer is called.
 */
package com.dallevan.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallevan.R;
import com.dallevan.adminplaylist.view.SeeAllAdminPlaylistActivity;
import com.dallevan.app.Utils;
import com.dallevan.home.model.HomeCategoryInfo;
import com.dallevan.home.view.OrientationAwareRecyclerView;
import com.dallevan.interfaces.FavouriteVideo;
import com.dallevan.model.HomePageData;
import com.dallevan.model.HomePageResponse;
import com.dallevan.subcategoriesdetail.view.SubCategoryDetailActivity;
import com.dallevan.subcategory.view.SubCategoryActivity;
import com.dallevan.views.FadePageTransformer;
import com.dallevan.views.SubCatHorizontalScrollListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

/**
 * Outer adapter for the home screen. Adapter position 0 is always the banner, so every category
 * lookup subtracts one from the position, and dataChild and homeCategoryInfoList must stay in the
 * same order with at least as many category entries as child lists.
 */
public class MainRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType. TYPE_CATEGORY has no branch of its own in
     * onCreateViewHolder, so it falls through to the final else and gets the two-column grid
     * holder.
     */
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_CATEGORY = 1;
    private static final int TYPE_TILE = 2;
    private static final int TYPE_RECOMMENDED = 3;
    private Activity context;
    private FavouriteVideo favouriteVideo;
    private int widthVal;
    private HomeVideosAdapter.LoadMoreListener loadMoreListener;
    List<HomePageData> data;
    private List<HomePageData> bannerData;
    /**
     * One list of videos per category row, indexed by adapter position minus one. Its size alone
     * sets getItemCount.
     */
    private List<List> dataChild = new ArrayList<>();
    private Timer timer;
    /**
     * Index of the next banner page the auto-swipe runnable shows. It wraps to 0 once it reaches
     * totalpage.
     */
    private int currentpage = 0;
    /**
     * Number of banner pages. It starts at 6 and is overwritten with the banner list size each
     * time a non-empty banner is bound.
     */
    private int totalpage = 6;
    /**
     * One loading flag shared by all horizontal rows. While any row waits for a page, isLoading()
     * reports true for every row's scroll listener, until setLoadMoreData resets it.
     */
    private boolean isLoading = false;
    /**
     * Guards setAutoSwipe so that rebinding the banner does not schedule a second timer while one
     * is running.
     */
    private boolean timerStarted;
    List<HomeVideosAdapter> adapterInstance = new ArrayList<>();
    private RecyclerView.RecycledViewPool viewPool;
    private HomeVideosAdapter childRecyclerAdapter;
    private int recyclerVisiblePosition;
    /**
     * Saved horizontal scroll offsets, keyed by outer adapter position, with the first visible
     * child index as the value. onViewRecycled writes it and binding reads it back.
     */
    private SparseIntArray listPosition = new SparseIntArray();
    private List<HomeCategoryInfo> homeCategoryInfoList;

    /**
     * Keeps the given lists by reference, so later changes the caller makes to them, and
     * clearData's clear(), act on the same list objects.
     */
    public MainRecyclerAdapter(Activity context, FavouriteVideo favouriteVideo,
                               HomeVideosAdapter.LoadMoreListener loadMoreListener, List<HomePageData> bannerData, List<List> dataChild, List<HomeCategoryInfo> homeCategoryInfoList) {
        this.context = context;
        this.favouriteVideo = favouriteVideo;
        this.loadMoreListener = loadMoreListener;
        this.bannerData = bannerData;
        this.dataChild = dataChild;
        this.homeCategoryInfoList = homeCategoryInfoList;
        widthVal = Utils.getDisplayWidthValue(context);
    }

    /**
     * Only swaps the list references. The adapter is not notified here, so the caller must trigger
     * a notify for the rows to redraw with the new data.
     */
    public void updateData(List<HomePageData> bannerData, List<List> dataChild, List<HomeCategoryInfo> homeCategoryInfoList) {
        this.bannerData = bannerData;
        this.dataChild = dataChild;
        this.homeCategoryInfoList = homeCategoryInfoList;
    }

    /**
     * Chooses the row layout from the view type. Banner rows get the pager layout, recommended
     * rows get their own layout with the separator shown, and tile and category rows share
     * item_parent_home but differ in holder and layout manager.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_BANNER) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_banner,
                            parent, false);
            return new BannerViewHolder(view);

        } else if (viewType == TYPE_TILE) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_parent_home,
                            parent, false);
            return new RecentVideosHolder(view);

        } else if (viewType == TYPE_RECOMMENDED) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recomanded_home,
                            parent, false);
            // The separator is made visible here at creation rather than at bind, so every
            // recommended row shows it regardless of its data.
            view.findViewById(R.id.seprator).setVisibility(View.VISIBLE);
            return new RecommendedVideosHolder(view);

        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_parent_home,
                            parent, false);
            return new TilesVideosHolder(view);

        }
    }

    /**
     * Binds by holder class rather than by view type. Each category branch checks for empty data,
     * sets the header and child data, applies type-specific visibility and colour, and attaches
     * click and scroll listeners that call back into this adapter's state.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MainRecyclerAdapter.BannerViewHolder) {
            // An empty banner list hides the pager, the indicator and the empty-text view alike,
            // and no timer is started.
            if (!bannerData.isEmpty()) {
                ((BannerViewHolder) holder).emptyBannerText.setVisibility(View.GONE);
                ((BannerViewHolder) holder).viewPager.setVisibility(View.VISIBLE);
                ((BannerViewHolder) holder).indicator.setVisibility(View.VISIBLE);
                // A new BannerAdapter is built on every bind, so the pager always reflects the
                // current bannerData list.
                BannerAdapter adapter = new BannerAdapter(context, bannerData, ((BannerViewHolder) holder).viewPager, "");
                ((BannerViewHolder) holder).viewPager.setAdapter(adapter);
                ((BannerViewHolder) holder).viewPager.setPageTransformer(false, new FadePageTransformer());
                // The offscreen page limit is set to the page count so that all banner pages stay
                // alive while the timer cycles through them.
                totalpage = bannerData.size();
                ((BannerViewHolder) holder).viewPager.setOffscreenPageLimit(totalpage);
                ((BannerViewHolder) holder).indicator.setViewPager(((BannerViewHolder) holder).viewPager);
                // Called last so that the pager already has its adapter before the timer first
                // fires 500 ms later.
                setAutoSwipe((BannerViewHolder) holder);
            } else {
                ((BannerViewHolder) holder).emptyBannerText.setVisibility(View.GONE);
                ((BannerViewHolder) holder).viewPager.setVisibility(View.GONE);
                ((BannerViewHolder) holder).indicator.setVisibility(View.GONE);
            }
        } else if (holder instanceof TilesVideosHolder) {
            final TilesVideosHolder videosHolder = (TilesVideosHolder) holder;
            // getAdapterPosition minus one maps the row to its child list. Position 1, for
            // example, reads dataChild index 0.
            final List childModelArrayList = dataChild.get(videosHolder.getAdapterPosition() - 1);
            // An empty category returns before any header, data or listener is set on the holder.
            if (childModelArrayList.isEmpty()) {
                return;
            }
            ((TilesVideosHolder) holder).header.setText(homeCategoryInfoList.get(position - 1).getCategoryTitle());
            ((TilesVideosHolder) holder).setData(childModelArrayList, homeCategoryInfoList.get(position - 1).getCategoryType());
            // Falls back to 0 when no offset was saved for this position, so a first bind starts
            // at the left or top.
            int scrollPosition = listPosition.get(position, 0);
            if (scrollPosition >= 0) {
                ((TilesVideosHolder) holder).gridLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
            }
            // The view-all link is shown only for the "all_shorts" category type, compared without
            // regard to case.
            if (homeCategoryInfoList.get(videosHolder.getAdapterPosition() - 1).getCategoryType().equalsIgnoreCase("all_shorts")) {
                ((TilesVideosHolder) holder).viewAll.setVisibility(View.VISIBLE);
            } else {
                ((TilesVideosHolder) holder).viewAll.setVisibility(View.GONE);
            }
            if (homeCategoryInfoList.get(videosHolder.getAdapterPosition() - 1).getCategoryType().equalsIgnoreCase("playlist")) {
                ((TilesVideosHolder) holder).header.setTextColor(ContextCompat.getColor(context, R.color.yellow_color));
            }
            ((TilesVideosHolder) holder).viewAll.setOnClickListener(new View.OnClickListener() {
                // The category type is re-read from the holder's current adapter position when the
                // click happens, while the extras use the position captured at bind. Playlist
                // types open the admin playlist list, "all_shorts" opens the detail screen in
                // short mode, and any other type opens the sub-category screen keyed by its
                // sub-category id.
                @Override
                public void onClick(View v) {
                    if (homeCategoryInfoList.get(videosHolder.getAdapterPosition() - 1).getCategoryType().equalsIgnoreCase("playlist")) {
                        Intent intent = new Intent(context, SeeAllAdminPlaylistActivity.class);
                        intent.putExtra("title", homeCategoryInfoList.get(position - 1).getCategoryTitle());
                        context.startActivity(intent);
                    } else if (homeCategoryInfoList.get(videosHolder.getAdapterPosition() - 1).getCategoryType().equalsIgnoreCase("all_shorts")) {
                        Intent intent = new Intent(context, SubCategoryDetailActivity.class);
                        intent.putExtra("isFromShortPage", true);
                        intent.putExtra("type", homeCategoryInfoList.get(position - 1).getCategoryType());
                        intent.putExtra("title", homeCategoryInfoList.get(position - 1).getCategoryTitle());
                        intent.putExtra("isWebSeries", "");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, SubCategoryActivity.class);
                        intent.putExtra("type", homeCategoryInfoList.get(position - 1).getSubCategoryId());
                        intent.putExtra("title", homeCategoryInfoList.get(position - 1).getCategoryTitle());
                        intent.putExtra("isWebSeries", "");
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof RecommendedVideosHolder) {
            // Recommended rows use a vertical child list and an add-more button instead of
            // scroll-triggered paging.
            final RecommendedVideosHolder videosHolder = (RecommendedVideosHolder) holder;
            final List childModelArrayList = dataChild.get(videosHolder.getAdapterPosition() - 1);
            if (childModelArrayList.isEmpty()) {
                return;
            }
            ((RecommendedVideosHolder) holder).header.setText(homeCategoryInfoList.get(position - 1).getCategoryTitle());
            ((RecommendedVideosHolder) holder).setData(childModelArrayList, homeCategoryInfoList.get(position - 1).getCategoryType());
            if (homeCategoryInfoList.get(videosHolder.getAdapterPosition() - 1).getCategoryType().equalsIgnoreCase("all_shorts")) {
                ((RecommendedVideosHolder) holder).viewAll.setVisibility(View.VISIBLE);
            } else {
                ((RecommendedVideosHolder) holder).viewAll.setVisibility(View.GONE);
            }
            ((RecommendedVideosHolder) holder).add_more.setVisibility(View.VISIBLE);
            ((RecommendedVideosHolder) holder).add_more.setOnClickListener(new View.OnClickListener() {
                // Requests the next page directly on each tap. No loading flag is set here, so
                // repeated taps each issue a request.
                @Override
                public void onClick(View v) {
                    HomeCategoryInfo homeCategoryInfo = homeCategoryInfoList.get(videosHolder.getAdapterPosition() - 1);
                    // The arguments are the category type, its current page, the row's category
                    // index, its last page and this row's child adapter. setLoadMoreData later
                    // appends into that same adapter.
                    loadMoreListener.onLoadMore(homeCategoryInfo.getCategoryType(), homeCategoryInfo.getCurrentPage(), videosHolder.getAdapterPosition() - 1, homeCategoryInfo.getLastPage(), videosHolder.homeVideosAdapter);
                }
            });
            // Playlist categories get a yellow header. This branch sets no other colour for the
            // other types.
            if (homeCategoryInfoList.get(videosHolder.getAdapterPosition() - 1).getCategoryType().equalsIgnoreCase("playlist")) {
                ((RecommendedVideosHolder) holder).header.setTextColor(ContextCompat.getColor(context, R.color.yellow_color));
            }
            ((RecommendedVideosHolder) holder).childRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Only the idle state does anything: once scrolling stops, the last visible
                    // child index is recorded through getNewPosition.
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            getNewPosition(recyclerView);
                            break;

                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            break;

                        case RecyclerView.SCROLL_STATE_SETTLING:
                            break;
                    }
                }

                // Reads the layout manager and the paging counts on each scroll event. The cast
                // assumes the child list uses a LinearLayoutManager, which the recommended holder
                // sets.
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        HomeCategoryInfo homeCategoryInfo = homeCategoryInfoList.get(videosHolder.getAdapterPosition() - 1);
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    }
                }
            });
            ((RecommendedVideosHolder) holder).viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (homeCategoryInfoList.get(videosHolder.getAdapterPosition() - 1).getCategoryType().equalsIgnoreCase("playlist")) {
                        Intent intent = new Intent(context, SeeAllAdminPlaylistActivity.class);
                        intent.putExtra("title", homeCategoryInfoList.get(position - 1).getCategoryTitle());
                        context.startActivity(intent);
                    } else if (homeCategoryInfoList.get(videosHolder.getAdapterPosition() - 1).getCategoryType().equalsIgnoreCase("all_shorts")) {
                        Intent intent = new Intent(context, SubCategoryDetailActivity.class);
                        intent.putExtra("isFromShortPage", true);
                        intent.putExtra("type", homeCategoryInfoList.get(position - 1).getCategoryType());
                        intent.putExtra("title", homeCategoryInfoList.get(position - 1).getCategoryTitle());
                        intent.putExtra("isWebSeries", "");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, SubCategoryActivity.class);
                        intent.putExtra("type", homeCategoryInfoList.get(position - 1).getSubCategoryId());
                        intent.putExtra("title", homeCategoryInfoList.get(position - 1).getCategoryTitle());
                        intent.putExtra("isWebSeries", "");
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            // The final branch handles RecentVideosHolder, the horizontal row created for
            // TYPE_TILE, and it is the only one with scroll-driven paging and a header colour
            // reset.
            final RecentVideosHolder videosHolder = (RecentVideosHolder) holder;
            final List childModelArrayList = dataChild.get(videosHolder.getAdapterPosition() - 1);
            if (childModelArrayList.isEmpty()) {
                return;
            }
            ((RecentVideosHolder) holder).header.setText(homeCategoryInfoList.get(position - 1).getCategoryTitle());
            ((RecentVideosHolder) holder).setData(childModelArrayList, homeCategoryInfoList.get(position - 1).getCategoryType());
            // Restores the offset saved by onViewRecycled. A stored -1, as returned by
            // findFirstVisibleItemPosition when no child is visible, fails the check below and
            // leaves the scroll untouched.
            int scrollPosition = listPosition.get(position, 0);
            if (scrollPosition >= 0) {
                ((RecentVideosHolder) holder).linearLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
            }
            if (homeCategoryInfoList.get(videosHolder.getAdapterPosition() - 1).getCategoryType().equalsIgnoreCase("all_shorts")) {
                ((RecentVideosHolder) holder).viewAll.setVisibility(View.VISIBLE);
            } else {
                ((RecentVideosHolder) holder).viewAll.setVisibility(View.GONE);
            }
            // The explicit reset to the layout's original colour matters because holders are
            // reused. Without it, a row that once showed a playlist would keep its yellow header
            // for other categories.
            if (homeCategoryInfoList.get(videosHolder.getAdapterPosition() - 1).getCategoryType().equalsIgnoreCase("playlist")) {
                ((RecentVideosHolder) holder).header.setTextColor(ContextCompat.getColor(context, R.color.yellow_color));
            } else {
                ((RecentVideosHolder) holder).header.setTextColor(((RecentVideosHolder) holder).defaultHeaderColor);
            }
            ((RecentVideosHolder) holder).childRecyclerView.clearOnScrollListeners();
            ((RecentVideosHolder) holder).childRecyclerView.addOnScrollListener(new SubCatHorizontalScrollListener(((RecentVideosHolder) holder).linearLayoutManager) {
                // Marks the row and the adapter as loading, then defers the notify and the request
                // to a posted runnable. Posting keeps the notify out of the scroll callback, since
                // RecyclerView rejects adapter changes while it is scrolling or computing layout.
                @Override
                protected void loadMoreItems() {
                    final HomeCategoryInfo homeCategoryInfo = homeCategoryInfoList.get(videosHolder.getAdapterPosition() - 1);
                    // A null category entry skips the request, and the loading flags then stay
                    // unchanged.
                    if (homeCategoryInfo != null) {
                        videosHolder.homeVideosAdapter.setLoading(true);
                        isLoading = true;
                        ((RecentVideosHolder) holder).childRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                videosHolder.homeVideosAdapter.notifyDataSetChanged();
                                // The row index passed here is the one setLoadMoreData must
                                // receive back, together with this holder's child adapter.
                                loadMoreListener.onLoadMore(homeCategoryInfo.getCategoryType(), homeCategoryInfo.getCurrentPage(), videosHolder.getAdapterPosition() - 1, homeCategoryInfo.getLastPage(), videosHolder.homeVideosAdapter);
                            }
                        });
                    }
                }

                // The row counts as fully loaded when the server total equals the number of items
                // held locally. A total of 20 with 20 items loaded returns true, and 18 loaded
                // returns false.
                @Override
                public boolean isLastPage() {
                    return homeCategoryInfoList.get(position - 1).getTotalData() == dataChild.get(position - 1).size();
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }

                // Horizontal home rows always report that they are not web series.
                @Override
                public boolean isWebSeries() {
                    return false;
                }
            });

            ((RecentVideosHolder) holder).viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (homeCategoryInfoList.get(videosHolder.getAdapterPosition() - 1).getCategoryType().equalsIgnoreCase("playlist")) {
                        Intent intent = new Intent(context, SeeAllAdminPlaylistActivity.class);
                        intent.putExtra("title", homeCategoryInfoList.get(position - 1).getCategoryTitle());
                        context.startActivity(intent);
                    } else if (homeCategoryInfoList.get(videosHolder.getAdapterPosition() - 1).getCategoryType().equalsIgnoreCase("all_shorts")) {
                        Intent intent = new Intent(context, SubCategoryDetailActivity.class);
                        intent.putExtra("isFromShortPage", true);
                        intent.putExtra("type", homeCategoryInfoList.get(position - 1).getCategoryType());
                        intent.putExtra("title", homeCategoryInfoList.get(position - 1).getCategoryTitle());
                        intent.putExtra("isWebSeries", "");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, SubCategoryActivity.class);
                        intent.putExtra("type", homeCategoryInfoList.get(position - 1).getSubCategoryId());
                        intent.putExtra("title", homeCategoryInfoList.get(position - 1).getCategoryTitle());
                        intent.putExtra("isWebSeries", "");
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Records the last visible child index of a child list after it stops scrolling. The value is
     * stored in recyclerVisiblePosition, the same field for every row.
     */
    private void getNewPosition(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            recyclerVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        }
    }

    /**
     * Saves the scroll offset only for horizontal rows, and calls the superclass only for them.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof MainRecyclerAdapter.RecentVideosHolder) {
            int position = holder.getAdapterPosition();
            // The first visible child index becomes the offset that onBindViewHolder restores when
            // this position is bound again.
            int scrollPosition = ((RecentVideosHolder) holder).linearLayoutManager.findFirstVisibleItemPosition();
            // remember the horizontal scroll position of this row for when it is bound again
            listPosition.put(position, scrollPosition);
            super.onViewRecycled(holder);
        }
    }

    /**
     * Position 0 is the banner. Other positions use the category type at position minus one,
     * compared without regard to case: "tile_playlist" gives the grid, "recommended" gives the
     * vertical list, and any other type gives the horizontal row. For example, position 2 with
     * category 1 of type "Recommended" gives TYPE_RECOMMENDED.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_BANNER;
        } else if (homeCategoryInfoList.get(position - 1).getCategoryType().equalsIgnoreCase("tile_playlist")) {
            return TYPE_CATEGORY;
        } else if (homeCategoryInfoList.get(position - 1).getCategoryType().equalsIgnoreCase("recommended")) {
            return TYPE_RECOMMENDED;
        } else {
            return TYPE_TILE;
        }
    }

    @Override
    public int getItemCount() {
        // Three category lists give four rows: the banner plus three categories.
        return (dataChild.size() + 1); //+1 banner

    }

    /**
     * Starts one repeating timer that advances the banner every 3000 ms after a 500 ms delay. The
     * runnable keeps the holder passed when the timer starts.
     */
    private void setAutoSwipe(final BannerViewHolder bannerViewHolder) {
        if (!timerStarted) {
            // The Handler is created on the binding thread, so page changes posted from the
            // timer's background thread run on the UI thread that owns the ViewPager.
            final Handler handler = new Handler();
            final Runnable update = new Runnable() {
                public void run() {
                    // With totalpage 3, the pages shown run 0, 1, 2, 0, 1 and so on. The check
                    // also resets currentpage when a smaller banner list has lowered totalpage.
                    if (currentpage >= totalpage) {
                        currentpage = 0;
                    }
                    // smoothScroll is false, so the page jumps without animation and the
                    // FadePageTransformer handles the change.
                    bannerViewHolder.viewPager.setCurrentItem(currentpage, false);
                    currentpage++;
                }
            };

            timer = new Timer();
            // The flag is set when scheduling. clearTimer() resets it so a later banner bind can
            // start a new timer.
            timerStarted = true;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(update);
                }
            }, 500, 3000);
        }
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        ViewPager viewPager;
        CircleIndicator indicator;
        TextView emptyBannerText;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.view_pager);
            indicator = itemView.findViewById(R.id.indicator);
            emptyBannerText = itemView.findViewById(R.id.banner_empty_text);
        }
    }

    /**
     * Horizontal row holder used for TYPE_TILE. It owns its child adapter and layout manager for
     * its whole life, so a reused holder keeps its adapter and only receives new data.
     */
    public class RecentVideosHolder extends RecyclerView.ViewHolder {
        private TextView header;
        ColorStateList defaultHeaderColor;
        private RecyclerView childRecyclerView;
        private TextView viewAll;
        LinearLayoutManager linearLayoutManager;
        HomeVideosAdapter homeVideosAdapter;

        public RecentVideosHolder(@NonNull View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.new_name);
            // Keeps the layout's original header colours so that binding can restore them after a
            // yellow playlist header.
            defaultHeaderColor = header.getTextColors();
            childRecyclerView = itemView.findViewById(R.id.new_videos_recycler);
            viewAll = itemView.findViewById(R.id.view_all);
            // A non-reversed horizontal list. Its findFirstVisibleItemPosition supplies the
            // offsets saved in listPosition.
            linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            homeVideosAdapter = new HomeVideosAdapter(context);
            homeVideosAdapter.clear();
            childRecyclerView.setLayoutManager(linearLayoutManager);
            childRecyclerView.setRecycledViewPool(viewPool);
            childRecyclerView.setHasFixedSize(true);
            childRecyclerView.setNestedScrollingEnabled(false);
            childRecyclerView.setAdapter(homeVideosAdapter);
        }

        /**
         * Passes the list and the category type on to the child adapter, which redraws this row.
         */
        public void setData(List<HomePageData> childModelArrayList, String categoryType) {
            homeVideosAdapter.notifyAdapter(childModelArrayList, categoryType);
        }
    }

    /**
     * Holder for TYPE_CATEGORY rows, which use the same layout as horizontal rows but with a grid
     * layout manager.
     */
    public class TilesVideosHolder extends RecyclerView.ViewHolder {
        private TextView header;
        private RecyclerView childRecyclerView;
        private TextView viewAll;
        GridLayoutManager gridLayoutManager;
        HomeVideosAdapter homeVideosAdapter;
        LinearLayoutManager linearLayoutManager;

        public TilesVideosHolder(@NonNull View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.new_name);
            childRecyclerView = itemView.findViewById(R.id.new_videos_recycler);
            viewAll = itemView.findViewById(R.id.view_all);
            // A grid with two spans, laid out vertically since no orientation is given.
            gridLayoutManager = new GridLayoutManager(context, 2);
            homeVideosAdapter = new HomeVideosAdapter(context);
            homeVideosAdapter.clear();
            childRecyclerView.setLayoutManager(gridLayoutManager);
            childRecyclerView.setRecycledViewPool(viewPool);
            childRecyclerView.setHasFixedSize(true);
            childRecyclerView.setNestedScrollingEnabled(false);
            childRecyclerView.setAdapter(homeVideosAdapter);
        }

        public void setData(List<HomePageData> childModelArrayList, String categoryType) {
            homeVideosAdapter.notifyAdapter(childModelArrayList, categoryType);
        }
    }

    /**
     * Holder for recommended rows: a vertical child list plus an add-more button used for paging.
     */
    public class RecommendedVideosHolder extends RecyclerView.ViewHolder {
        private TextView header;
        private OrientationAwareRecyclerView childRecyclerView;
        private TextView viewAll;
        private TextView add_more;
        LinearLayoutManager linearLayoutManager;
        HomeVideosAdapter homeVideosAdapter;

        public RecommendedVideosHolder(@NonNull View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.new_name);
            childRecyclerView = itemView.findViewById(R.id.new_videos_recycler);
            viewAll = itemView.findViewById(R.id.view_all);
            add_more = itemView.findViewById(R.id.add_more);
            // Vertical orientation matches the LinearLayoutManager cast in the row's onScrolled
            // listener.
            linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            homeVideosAdapter = new HomeVideosAdapter(context);
            childRecyclerView.setLayoutManager(linearLayoutManager);
            childRecyclerView.setHasFixedSize(true);
            childRecyclerView.setNestedScrollingEnabled(false);
            childRecyclerView.setAdapter(homeVideosAdapter);
        }

        public void setData(List<HomePageData> childModelArrayList, String categoryType) {
            homeVideosAdapter.notifyAdapter(childModelArrayList, categoryType);
        }
    }

    /**
     * Empties the same list object the caller supplied, without notifying, so getItemCount drops
     * to 1 (the banner) at the next layout.
     */
    public void clearData() {
        dataChild.clear();
    }

    /**
     * Cancels and purges the banner timer and clears timerStarted, so that the next banner bind
     * schedules a fresh timer.
     */
    public void clearTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timerStarted = false;
        }
    }

    /**
     * Completes a request from loadMoreItems or add-more. The position argument is the category
     * index (adapter position minus one), and the adapter is the row's child adapter passed to
     * onLoadMore.
     */
    public void setLoadMoreData(HomePageResponse homePageResponse, int position, HomeVideosAdapter homeVideosAdapter) {
        HomeCategoryInfo homeCategoryInfo = homeCategoryInfoList.get(position);
        if (homeCategoryInfo != null) {
            int currentPage = homePageResponse.getCurrentPage();
            // Stores the page after the returned one, so a response for page 2 makes the next
            // request ask for page 3.
            homeCategoryInfo.setCurrentPage(currentPage + 1);
        }
        // New items are appended to the row's existing list, which keeps isLastPage's count
        // comparison growing toward the total.
        dataChild.get(position).addAll(homePageResponse.getData());
        if (!dataChild.isEmpty()) {
            homeVideosAdapter.notifyDataSetChanged();
        }
        // Clearing both flags lets the scroll listener request the next page on its next check.
        isLoading = false;
        homeVideosAdapter.setLoading(false);
    }
}
