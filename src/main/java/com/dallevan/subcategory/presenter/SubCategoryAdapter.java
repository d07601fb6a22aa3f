/*
 * Shows a vertical list of sub-category rows, each with a title, a "view all" link and its own
 * nested RecyclerView of videos driven by a SubCategoryVideoAdapter. Row videos come from
 * subCategoryVideoList and row metadata from subCategoryInfos, both read by the same position, so
 * setSubCategoryInfos must supply a matching list before rows bind. Paging runs two ways: a
 * per-row scroll listener asks the LoadMoreListener, whose answer returns through setLoadMoreData,
 * and a holder listener calls loadMoreVideoapi with the adapter-wide page counters. Both ways
 * share the isLoading flag.
 */
package com.dallevan.subcategory.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.HomePageData;
import com.dallevan.model.HomePageResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.subcategoriesdetail.view.SubCategoryDetailActivity;
import com.dallevan.subcategory.model.SubCategoryInfo;
import com.dallevan.subcategory.view.SubCategoryActivity;
import com.dallevan.views.GridSpaceItemDecoration;
import com.dallevan.views.SubCatHorizontalScrollListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Empty until setSubCategoryInfos replaces it; onBindViewHolder and the scroll listeners index
     * it by row position, so it needs at least as many entries as subCategoryVideoList.
     */
    List<SubCategoryInfo> subCategoryInfos = new ArrayList<>();
    /**
     * Every CategoryViewHolder constructor reassigns this, and a row reassigns it to its own adapter
     * just before it calls loadMoreVideoapi. loadMoreVideoapi appends there.
     */
    public SubCategoryVideoAdapter primarySubCategoryVideoAdapter;
    /**
     * Receives each row's request for its next page; the owner answers by calling setLoadMoreData.
     */
    private final SubCategoryVideoAdapter.LoadMoreListener loadMoreListener;
    /**
     * The constructor casts its Activity argument to this type, so passing any other activity
     * throws ClassCastException.
     */
    private SubCategoryActivity activity;
    // First visible item of each row, kept across view recycling
    private SparseIntArray listPosition = new SparseIntArray();
    /**
     * One inner list per row; its size is the row count. Each inner list is handed to the row's
     * video adapter by reference, so appending to it here, or through that adapter, changes what
     * both see.
     */
    private List<List> subCategoryVideoList;
    /**
     * Parsed once in the constructor, where a non-numeric string throws NumberFormatException, and
     * given to every row's video adapter.
     */
    private final int isWebSeries;
    /**
     * Shared by all rows and both paging paths: while it is true, neither the row listeners nor
     * the holder listener start another request.
     */
    boolean isLoading = false;
    /**
     * One pool shared by every nested list, so video item views scrolled out of one row can be
     * reused by another.
     */
    private RecyclerView.RecycledViewPool viewPool;
    private int widthVal;
    /**
     * Page counters for loadMoreVideoapi only; they belong to the adapter, not to a row, and
     * requests stop once current_page equals last_page.
     */
    private int current_page;
    private int last_page;
    private String categoryType;
    /**
     * Picks the shorts grid and item layout and adds shorts markers to the view-all intents.
     */
    private boolean isFromShortPage;
    /**
     * Stores the page counters and category type used by loadMoreVideoapi and reads the display
     * width once for the row titles.
     */
    public SubCategoryAdapter(Activity context, SubCategoryVideoAdapter.LoadMoreListener loadMoreListener, List<List> subCategoryVideoList, String isWebSeries,
                              int current_page, int last_page, String categoryType, boolean isFromShortPage) {
        this.activity = (SubCategoryActivity) context;
        this.loadMoreListener = loadMoreListener;
        this.subCategoryVideoList = subCategoryVideoList;
        this.isWebSeries = Integer.parseInt(isWebSeries);
        viewPool = new RecyclerView.RecycledViewPool();
        widthVal = Utils.getDisplayWidthValue(context);
        this.current_page = current_page;
        this.last_page = last_page;
        this.categoryType = categoryType;

        this.isFromShortPage = isFromShortPage;
    }


    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; attachToRoot is false because RecyclerView attaches the
        // view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_movies_category,
                parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        List list = subCategoryVideoList.get(position);
        final SubCategoryInfo subCategoryInfo = subCategoryInfos.get(position);
        categoryViewHolder.categoryText.setText(subCategoryInfo.getCategoryTitle());
        categoryViewHolder.categoryText.setMaxWidth(widthVal);
        // Set on each bind because holders are recycled between rows; the video adapter uses it to
        // choose between standard and web-series cards.
        categoryViewHolder.subCategoryVideoAdapter.setIsWebSeriesValue(subCategoryInfo.getIsWebSeries());
        // The first row never offers "view all"; every other row does.
        if (position == 0) {
            categoryViewHolder.viewAllText.setVisibility(View.GONE);
        } else {
            categoryViewHolder.viewAllText.setVisibility(View.VISIBLE);
        }

        // Three destinations: a web-series row opens the detail screen and finishes this one; a
        // row with no further levels opens the detail screen and keeps this one; otherwise another
        // SubCategoryActivity opens one level deeper and this one finishes.
        categoryViewHolder.viewAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (subCategoryInfo.getIsWebSeries() == 1) {
                    Intent intent = new Intent(activity, SubCategoryDetailActivity.class);
                    intent.putExtra("type", String.valueOf(subCategoryInfo.getSubCategoryId()));
                    intent.putExtra("title", subCategoryInfo.getCategoryTitle());
                    intent.putExtra("isFromStoryPage", false);
                    intent.putExtra("isWebSeries", "1");
                    activity.startActivity(intent);
                    activity.finish();
                } else if (subCategoryInfo.getCategoryMultiLevels().isEmpty()) {
                    Intent intent = new Intent(activity, SubCategoryDetailActivity.class);
                    intent.putExtra("title", subCategoryInfo.getCategoryTitle());
                    intent.putExtra("isFromStoryPage", false);

                    if (isFromShortPage) {
                        // Shorts rows prefix the id, so id 7 is sent as "shorts_category_7".
                        intent.putExtra("type", "shorts_category_" + subCategoryInfo.getSubCategoryId());
                        intent.putExtra("isFromShortPage", true);
                    } else {
                        intent.putExtra("type", String.valueOf(subCategoryInfo.getSubCategoryId()));
                        intent.putExtra("isFromShortPage", false);
                    }

                    intent.putExtra("isWebSeries", "1");
                    activity.startActivity(intent);

                } else {
                    Intent intent = new Intent(activity, SubCategoryActivity.class);
                    intent.putExtra("type", String.valueOf(subCategoryInfo.getSubCategoryId()));
                    intent.putExtra("title", subCategoryInfo.getCategoryTitle());
                    intent.putExtra("isWebSeries", "1");
                    if (isFromShortPage) {
                        intent.putExtra("isFromShortPage", true);
                    } else {
                        intent.putExtra("isFromShortPage", false);
                    }
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        });
        categoryViewHolder.setData(list);
        // Rows never seen before default to 0 and start at their first item. A stored -1, saved
        // when no item was visible at recycling, fails the check and leaves the row where its
        // layout manager puts it.
        int lastSeenFirstPosition = listPosition.get(position, 0);
        if (lastSeenFirstPosition >= 0) {
            categoryViewHolder.linearLayoutManager.scrollToPositionWithOffset(lastSeenFirstPosition, 0);
        }
        // Holders are rebound many times; removing the previous listener keeps one paging listener
        // per row instead of one per bind.
        if (categoryViewHolder.scrollListener != null) {
            categoryViewHolder.recyclerView.removeOnScrollListener(categoryViewHolder.scrollListener);
        }
        // loadMoreItems uses the bind-time position, while the other three checks read the
        // holder's current adapter position.
        categoryViewHolder.scrollListener = new SubCatHorizontalScrollListener(categoryViewHolder.linearLayoutManager) {

            @Override
            protected void loadMoreItems() {
                final SubCategoryInfo subCategoryInfo = subCategoryInfos.get(position);
                if (subCategoryInfo != null) {
                    // Marking the video adapter as loading first makes its last item render as the
                    // loader on the next notify.
                    categoryViewHolder.subCategoryVideoAdapter.setLoading(true);
                    isLoading = true;
                    // Posted so the notify and the request run after the current scroll callback
                    // has returned, outside RecyclerView's scroll and layout pass.
                    categoryViewHolder.recyclerView.post(new Runnable() {
                        public void run() {
                            categoryViewHolder.subCategoryVideoAdapter.notifyDataSetChanged();
                            // Passes the row's own page state and its video adapter so the answer
                            // can be routed back to this row through setLoadMoreData.
                            loadMoreListener.onLoadMore(subCategoryInfo.getCategoryType(), subCategoryInfo.getCurrentPage(), position, subCategoryInfo.getLastPage(), subCategoryInfo.getSubCategoryType(), subCategoryInfo.getSubCategoryId(), categoryViewHolder.subCategoryVideoAdapter);
                        }
                    });
                }
            }


            @Override
            public boolean isLastPage() {
                SubCategoryInfo categoryInfo = subCategoryInfos.get(holder.getAdapterPosition());
                int totalData = categoryInfo.getTotalData();
                int localData = subCategoryVideoList.get(holder.getAdapterPosition()).size();

                // The row counts as complete once the loaded items reach the server total. Only
                // while fewer items are loaded are more pages requested.
                return localData >= totalData;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isWebSeries() {
                return subCategoryInfos.get(holder.getAdapterPosition()).getIsWebSeries() == 1;
            }
        };
        categoryViewHolder.recyclerView.addOnScrollListener(categoryViewHolder.scrollListener);

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Saves how far the row was scrolled, keyed by its adapter position, so onBindViewHolder
        // can restore it when that row comes back; findFirstVisibleItemPosition gives -1 when no
        // item is visible.
        int position = holder.getAdapterPosition();
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        int newPosition = categoryViewHolder.linearLayoutManager.findFirstVisibleItemPosition();
        listPosition.put(position, newPosition);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // The row count follows subCategoryVideoList, not subCategoryInfos.
        return subCategoryVideoList.size();
    }


    /**
     * Takes a fetched page for one row. The row's next page becomes the response page plus one, so
     * receiving page 2 sets 3. isLoading clears at once, so the next scroll may request again, but
     * the items are appended and the loader hidden only after 2000 ms.
     */
    public void setLoadMoreData(final HomePageResponse user, final int position, final SubCategoryVideoAdapter subCategoryVideoAdapter) {
        SubCategoryInfo subCategoryInfo = subCategoryInfos.get(position);
        if (subCategoryInfo != null) {
            subCategoryInfo.setCurrentPage(user.getCurrentPage() + 1);
        }
        isLoading = false;
        // Handler() binds to the calling thread's Looper, so this method must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                subCategoryVideoAdapter.setLoading(false);
                // This inner list is the same object the video adapter holds, so appending here
                // and notifying that adapter is enough to show the new items.
                subCategoryVideoList.get(position).addAll(user.getData());
                if (!subCategoryVideoList.isEmpty()) {
                    subCategoryVideoAdapter.notifyDataSetChanged();
                }
            }
        }, 2000);
    }

    /**
     * Replaces the reference without notifying; callers set it before rows bind, aligned by index
     * with subCategoryVideoList.
     */
    public void setSubCategoryInfos(List<SubCategoryInfo> subCategoryInfos) {
        this.subCategoryInfos = subCategoryInfos;
    }

    /**
     * An inner class, so each row can read the adapter's activity, flags, page counters and shared
     * pool.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView categoryText;
        RecyclerView recyclerView;
        TextView viewAllText;
        public SubCategoryVideoAdapter subCategoryVideoAdapter;
        LinearLayoutManager linearLayoutManager;
        RecyclerView.OnScrollListener scrollListener;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryText = itemView.findViewById(R.id.new_name);
            recyclerView = itemView.findViewById(R.id.videos_recycler);
            viewAllText = itemView.findViewById(R.id.view_all);
            // Created for every holder; it becomes the layout manager only when there is more than
            // one row, but binding and recycling read it either way.
            linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
            // A single row is shown as a grid instead of a horizontal list
            if (subCategoryVideoList.size() == 1) {
                // For shorts, the span count comes from Utils.setSpanCount and items get grid
                // spacing; otherwise it is a single column with no spacing.
                if (isFromShortPage) {
                    int orientation = Utils.setSpanCount(activity);
                    GridLayoutManager mLayoutManager = new GridLayoutManager(activity, orientation);
                    int spacingInPixels = activity.getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
                    recyclerView.addItemDecoration(new GridSpaceItemDecoration(orientation, spacingInPixels, true, 0));
                    recyclerView.setLayoutManager(mLayoutManager);
                } else {
                    GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 1);
                    recyclerView.addItemDecoration(new GridSpaceItemDecoration(1, 0, true, 0));
                    recyclerView.setLayoutManager(mLayoutManager);
                }

            } else {
                recyclerView.setLayoutManager(linearLayoutManager);
            }
            subCategoryVideoAdapter = new SubCategoryVideoAdapter(activity, isWebSeries, isFromShortPage);
            primarySubCategoryVideoAdapter = subCategoryVideoAdapter;
            recyclerView.setRecycledViewPool((viewPool));

            // A fixed size lets the nested list skip relaying out itself when its contents change.
            recyclerView.setHasFixedSize(true);
            // With nested scrolling off, vertical scrolling is left to the outer list.
            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.setAdapter(subCategoryVideoAdapter);


            // RecyclerView reports dx and dy of 0 when the visible range changes after a layout,
            // so this fires after data changes rather than on a swipe. Each such pass fetches one
            // more page: with current_page 1 and last_page 3 it requests 2, then 3, then stops.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Without horizontal movement, fetch the next page until the last one
                    if (dx == 0) {
                        if (last_page != current_page && !isLoading) {
                            isLoading = true;
                            primarySubCategoryVideoAdapter = subCategoryVideoAdapter;
                            // Incremented before the request so loadMoreVideoapi sends the new
                            // page; each failure path undoes it.
                            current_page = current_page + 1;
                            loadMoreVideoapi(categoryType);
                        }
                    }
                }
            });

        }


        /**
         * Hands over the row's list itself, not a copy, so later appends from either adapter are
         * shared.
         */
        public void setData(List<HomePageData> homePageData) {
            subCategoryVideoAdapter.newList(homePageData);

        }
    }


    /**
     * Fetches current_page for categoryType and appends it to primarySubCategoryVideoAdapter.
     * Every outcome clears isLoading; an offline check, an empty body or a failure also rolls
     * current_page back by one, so with current_page 2 a failed call returns it to 1 and the next
     * zero-dx scroll asks for page 2 again.
     */
    public void loadMoreVideoapi(String categoryType) {
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().
                getMoreVideo("category", String.valueOf(current_page), categoryType,"1");
        if (Utils.checkNetworkAndShowDialog(activity)) {
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() == null) {
                        Utils.onSuccessError(activity, response);
                        isLoading = false;
                        current_page = current_page - 1;
                    } else {
                        if (response != null) {
                            // Any null along the response chain throws here and is logged;
                            // isLoading is already cleared, and current_page keeps its new value.
                            try {

                                isLoading = false;
                                // Results go to primarySubCategoryVideoAdapter, the adapter of the
                                // row that made the request.
                                primarySubCategoryVideoAdapter.updateList(response.body().getUserDetails().getCategoryMoreVideos().getVideoList().getData());

                            } catch (Exception e) {
                                Logger.logError(e);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    isLoading = false;
                    current_page = current_page - 1;
                }
            });
        } else {
            isLoading = false;
            current_page = current_page - 1;
        }

    }
}
