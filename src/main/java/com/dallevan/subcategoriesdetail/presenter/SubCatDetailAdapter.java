/*
 * Shows a paged list of HomePageData items in one of two layouts and opens either the web-series
 * screen or the detail page when a row is tapped. Because getItemViewType ignores the position,
 * setViewType switches every row at once between the grid item and the list item with description.
 * Both bind paths set the title, premium badge and thumbnail and wire the overflow icon to
 * Utils.showPopUpMenu. Both also ask LoadMoreListener for the next page once the last loaded row
 * is bound while fewer than totalDataCount items are loaded. getTotalCount and afterRemoveAdapter
 * keep that total in step with the list.
 */
package com.dallevan.subcategoriesdetail.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.audioplayer.MusicService;
import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.model.HomePageData;
import com.dallevan.webseries.view.WebSeriesActivity;

import java.util.List;

public class SubCatDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    public static final int GRID_VIEW =1;
    public static final int LIST_VIEW =2;
    List<HomePageData> videos;
    LoadMoreListener loadMoreListener;
    /**
     * The layout used for all rows. It starts as GRID_VIEW, and any value other than LIST_VIEW is
     * treated as grid.
     */
    int viewType = GRID_VIEW;
    private RemoveVideo removeVideo;
    private int totalDataCount;
    private String isWebSeries;
    private Activity activity;
    private String title;

    public SubCatDetailAdapter( Activity activity,Context context, List<HomePageData> videos,
                                LoadMoreListener loadMoreListener, RemoveVideo removeVideo,
                                String isWebSeries,String title) {
        this.activity= activity;
        mContext = context;
        this.videos = videos;
        this.loadMoreListener = loadMoreListener;
        this.removeVideo = removeVideo;
        this.isWebSeries = isWebSeries;
        this.title = title;
    }


    /**
     * notifyDataSetChanged makes RecyclerView query getItemViewType again, so holders of the old
     * layout are replaced with ones of the new layout.
     */
    public void setViewType(int viewType){
        this.viewType = viewType;

        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // LIST_VIEW inflates item_history_list with the parent's context; every other type gets
        // viewall_item_list with the adapter's context.
        if (viewType ==LIST_VIEW){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_list, parent, false);
            ListViewHolder holder = new ListViewHolder(view);
            return holder;
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.viewall_item_list, parent, false);
            HistoryViewHolder holder = new HistoryViewHolder(view);
            return holder;
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {

        if (holder1 instanceof  HistoryViewHolder){

            // isWebSeries must be non-null, because equalsIgnoreCase is called on it. For "1" in
            // any letter case the duration is hidden, and this branch never makes it visible
            // again.
            if (isWebSeries.equalsIgnoreCase("1")){
                ((HistoryViewHolder) holder1).videoDuration.setVisibility(View.GONE);

            }
            HomePageData video = videos.get(position);
            if (videos.get(position).getIsPremium()==1) {
                ((HistoryViewHolder) holder1).isPremiumText.setVisibility(View.VISIBLE);

            }else {
                ((HistoryViewHolder) holder1).isPremiumText.setVisibility(View.GONE);
            }

            HistoryViewHolder holder = (HistoryViewHolder)holder1;
            // The duration text is set even when the view has been hidden.
            holder.videoDuration.setText(video.getVideoDurationValue());
            holder.videoTitle.setText(video.getTitle());
            Utils.glideLoadImage(mContext, video.getThumbnailImage(), holder.videoImage);




            // Request the next page once the last loaded item is bound
            if (position >= videos.size() - 1 && videos.size() < totalDataCount) {
                // With 40 items loaded and 100 in total, binding position 39 triggers this call;
                // once the size reaches the total, it stops.
                loadMoreListener.onLoadMore();
            }

            // The listener captures the position at bind time rather than calling
            // getAdapterPosition. The popup receives that item and position together with false,
            // null and an empty string.
            holder.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Utils.showPopUpMenu(activity, videos.get(position), false,
                            null,"", position);
                }
            });


        }else  if (holder1 instanceof  ListViewHolder){
            // The list layout shows the description instead of the duration, and this branch never
            // touches the duration view.
            HomePageData video = videos.get(position);
            if (videos.get(position).getIsPremium()==1) {
                ((ListViewHolder) holder1).isPremiumText.setVisibility(View.VISIBLE);

            }else {
                ((ListViewHolder) holder1).isPremiumText.setVisibility(View.GONE);
            }

            ListViewHolder holder = (ListViewHolder)holder1;
            holder.videoTitle.setText(video.getTitle());
            holder.video_description.setText(video.getDescription());
            Utils.glideLoadImage(mContext, video.getThumbnailImage(), holder.videoImage);

            // Same load-more check as the grid branch.
            if (position >= videos.size() - 1 && videos.size() < totalDataCount) {
                loadMoreListener.onLoadMore();
            }

            holder.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Utils.showPopUpMenu(activity, videos.get(position), false,
                            null,"", position);
                }
            });

        }

    }

    /**
     * Takes the list after one item was removed and lowers the total by one, so the gap between
     * loaded and total stays the same: 20 of 45 becomes 19 of 44, and load-more still triggers at
     * the same point. No notify is sent here, so the redraw depends on a later notify call.
     */
    public void afterRemoveAdapter(List<HomePageData> recents) {
        this.videos = recents;
        totalDataCount--;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so a single setViewType call decides the layout of
        // all rows.
        if (viewType == LIST_VIEW ){
            return LIST_VIEW;
        }


        else {
            return GRID_VIEW;
        }
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public interface RemoveVideo {
        void removeVideoFromList(Context mContext, int position, String vidoId);
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {


        private TextView videoTitle;

        private ImageView videoImage;

        private TextView isPremiumText;

        private TextView videoDuration;

        private ImageView viewMore;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            videoTitle = itemView.findViewById(R.id.video_title);

            videoImage = itemView.findViewById(R.id.recommend_thumb);

            videoDuration = itemView.findViewById(R.id.duration);

            isPremiumText =itemView.findViewById(R.id.premium_text);

            viewMore = itemView.findViewById(R.id.view_more);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time through getAdapterPosition, and the tap
                    // is ignored when the network check fails.
                    if (Utils.checkNetworkAndShowDialog(mContext))

                        onAnimationClick(getAdapterPosition(),videoImage);

                }
            });
        }
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {


        private TextView videoTitle;

        private ImageView videoImage;

        private TextView isPremiumText;

        private TextView videoDuration;

        private ImageView viewMore;

        private TextView video_description;

        public ListViewHolder(View itemView) {
            super(itemView);

            videoTitle = itemView.findViewById(R.id.video_title);

            video_description = itemView.findViewById(R.id.video_description);

            videoImage = itemView.findViewById(R.id.recommend_thumb);

            videoDuration = itemView.findViewById(R.id.duration);

            isPremiumText =itemView.findViewById(R.id.premium_text);

            viewMore = itemView.findViewById(R.id.view_more);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same click path as the grid holder.
                    if (Utils.checkNetworkAndShowDialog(mContext))

                        onAnimationClick(getAdapterPosition(),videoImage);

                }
            });
        }
    }

    /**
     * For a web-series adapter, opens WebSeriesActivity with a plain startActivity and passes the
     * id as a string under "type", the title, and isWebSeries true. Otherwise it opens
     * DetailPageActivity with the raw id and the poster image under resource-string keys, stops
     * MusicService, and starts for a result with request code 101. Music is stopped only on the
     * detail-page path.
     */
    public void onAnimationClick(int position, ImageView videoThumb){
        if (isWebSeries.equalsIgnoreCase("1")){
            Intent intent = new Intent(activity, WebSeriesActivity.class);
            intent.putExtra("type",String.valueOf(videos.get(position).getId()));
            intent.putExtra("title",videos.get(position).getTitle());
            intent.putExtra("isWebSeries",true);
            activity.startActivity(intent);
        }else {

            Intent intent = new Intent(activity, DetailPageActivity.class);

            intent.putExtra(activity.getResources().getString(R.string.video_id),
                    videos.get(position).getId());

            intent.putExtra(activity.getResources().getString(R.string.bitmap_images),
                    videos.get(position).getPosterImage());

            MusicService.stopPlay(activity);


            activity.startActivityForResult(intent, 101);

        }
    }

    /**
     * Stores the total that the load-more checks in both bind branches compare videos.size()
     * against; until it is set, the total is 0.
     */
    public void getTotalCount(int totalDataCount) {
        this.totalDataCount = totalDataCount;
    }





}
