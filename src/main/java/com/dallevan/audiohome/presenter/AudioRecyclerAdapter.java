/*
 * Builds a vertical list of category rows for the audio home screen, each row a header, a "view
 * all" link and a two-column grid of items. Row i takes its items from dataChild and its title,
 * type and subcategory id from homeCategoryInfoList, so the two lists are read by the same index
 * and must stay aligned. Every row uses one layout and one holder class, and each holder owns a
 * grid adapter that is refilled on every bind. A tap on "view all" passes the row's category title
 * to the supplied click listener.
 */
package com.dallevan.audiohome.presenter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.home.model.HomeCategoryInfo;
import com.dallevan.home.presenter.HomeVideosAdapter;
import com.dallevan.model.ChildCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class AudioRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static int TYPE_CATEGORY = 1;
    /**
     * Each entry is one row's item list; onBindViewHolder treats its elements as ChildCategory
     * items, so only such objects should be put in it.
     */
    private List<List> dataChild = new ArrayList<>();
    private int currentpage = 0;
    private int totalpage = 6;
    private HomeVideosAdapter childRecyclerAdapter;
    private boolean isLoading = false;
    private SparseIntArray listPosition = new SparseIntArray();
    private boolean timerStarted;
    private Timer timer;
    private Activity context;
    private List<HomeCategoryInfo> homeCategoryInfoList;
    private RecyclerView.RecycledViewPool viewPool;
    private int widthVal;
    /**
     * Used for the "view all" links here and handed to every holder's grid adapter.
     */
    AlbumViewAdapter.ClickListener clickListener;

    public AudioRecyclerAdapter(Activity context, List<List> datachild, List<HomeCategoryInfo> homeCategoryInfoList,AlbumViewAdapter.ClickListener clickListener) {
        if (context != null) {
            this.context = context;
        }
        // Keeps the caller's list object itself, so clearData and any outside change act on the
        // same list.
        this.dataChild = datachild;
        this.homeCategoryInfoList = homeCategoryInfoList;
        widthVal = Utils.getDisplayWidthValue(context);
        this.clickListener = clickListener;
    }

    /**
     * Only swaps the two list references; nothing is rebound until the caller issues a notify call
     * on this adapter.
     */
    public void updateData(List<ChildCategory> bannerData, List<List> datachild, List<HomeCategoryInfo> homeCategoryInfoList) {
        this.dataChild = datachild;
        this.homeCategoryInfoList = homeCategoryInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_parent_home, parent, false);
        // viewType is ignored, since getItemViewType returns the same type for every row.
        return new TilesVideosHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TilesVideosHolder) {
            final TilesVideosHolder videosHolder = (TilesVideosHolder) holder;
            // A category with no items shows a row as a new holder does (no header text, an empty
            // grid, "view all" hidden), so a recycled holder keeps nothing of its previous row.
            List<ChildCategory> childCategories = dataChild.get(videosHolder.getAdapterPosition());
            if (childCategories.isEmpty()) {
                videosHolder.header.setText("");
                videosHolder.setData(childCategories, homeCategoryInfoList.get(position).getCategoryType());
                videosHolder.viewAll.setVisibility(View.GONE);
                return;
            }
            // Only non-empty rows reach this point and get a header title.
            videosHolder.header.setText(homeCategoryInfoList.get(position).getCategoryTitle());
            videosHolder.setData(childCategories, homeCategoryInfoList.get(position).getCategoryType());
            // Rows whose subcategory id is "radio_category", in any letter case, get no "view all"
            // link; all other rows show it.
            if (homeCategoryInfoList.get(videosHolder.getAdapterPosition()).getSubCategoryId().equalsIgnoreCase("radio_category")) {
                videosHolder.viewAll.setVisibility(View.GONE);
            } else {
                videosHolder.viewAll.setVisibility(View.VISIBLE);
            }

            // The colour is set in both branches so that a recycled holder that last showed a
            // playlist row in yellow goes back to the layout's own colour.
            if (homeCategoryInfoList.get(videosHolder.getAdapterPosition()).getCategoryType().equalsIgnoreCase("playlist")) {
                videosHolder.header.setTextColor(ContextCompat.getColor(context, R.color.yellow_color));
            } else {
                videosHolder.header.setTextColor(videosHolder.defaultHeaderColors);
            }
            // A new listener is set on each bind; it reads getAdapterPosition at tap time, so it
            // reports the title of whatever row the holder shows at that moment.
            videosHolder.viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClickListener(homeCategoryInfoList.get(videosHolder.getAdapterPosition()).getCategoryTitle());

                }
            });
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
    }


    /**
     * The row count comes from dataChild alone, so homeCategoryInfoList needs at least as many
     * entries or binding the last rows fails.
     */
    public int getItemCount() {
        return dataChild.size();
    }

    /**
     * Empties the list object shared with the caller; the screen is not redrawn until the adapter
     * is notified.
     */
    public void clearData() {
        dataChild.clear();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_CATEGORY;
    }

    /**
     * Holds one category row; its grid, layout manager and grid adapter are created once per
     * holder and reused across binds.
     */
    public class TilesVideosHolder extends RecyclerView.ViewHolder {
        private TextView header;
        private RecyclerView childRecyclerView;
        private TextView viewAll;
        private ColorStateList defaultHeaderColors;

        AlbumViewAdapter albumViewAdapter;
        GridLayoutManager gridLayoutManager;
        LinearLayoutManager linearLayoutManager;

        public TilesVideosHolder(View itemView) {
            super(itemView);
            header = (itemView).findViewById(R.id.new_name);
            // Captured before any bind changes the colour, this is the colour non-playlist rows
            // are reset to.
            defaultHeaderColors = header.getTextColors();
            childRecyclerView = (itemView).findViewById(R.id.new_videos_recycler);
            viewAll = (itemView).findViewById(R.id.view_all);
            // Two spans, so the row's items are laid out two per line.
            gridLayoutManager = new GridLayoutManager(context, 2);
            albumViewAdapter = new AlbumViewAdapter(context,clickListener);
            albumViewAdapter.clear();
            childRecyclerView.setLayoutManager(gridLayoutManager);
            childRecyclerView.setRecycledViewPool(viewPool);
            childRecyclerView.setHasFixedSize(true);
            // Turns off the grid's own nested scrolling so scroll gestures go to the outer list.
            childRecyclerView.setNestedScrollingEnabled(false);
            childRecyclerView.setAdapter(albumViewAdapter);
        }

        public void setData(List<ChildCategory> homePageDataList, String categoryType) {
            // The grid's content is replaced through AlbumViewAdapter.notifyAdapter on every bind,
            // with the row's category type passed along.
            albumViewAdapter.notifyAdapter(homePageDataList, categoryType);
        }

    }
}
