/*
 * Shows HomePageData videos in a RecyclerView, each row with a thumbnail, title, menu button and
 * favourite toggle; tapping a row opens DetailPageActivity for a result. The toggle only asks the
 * FavouriteVideo callback to change state. The change reaches the list through addToFavourite or
 * removeFromFavourite, which each store one pending id that the next bind of the matching row
 * writes into the shared list. Paging is driven from binding: when the last row binds while fewer
 * items are held than the total count, LoadMoreListener is asked for more.
 */
package com.dallevan.morevideodetails.view;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.interfaces.FavouriteVideo;
import com.dallevan.model.HomePageData;

import java.util.List;

public class MoreVideoDetailAdapter extends RecyclerView.Adapter<MoreVideoDetailAdapter.MoreVideoHolder> {

    private Activity activity;
    private List<HomePageData> videoList;
    private FavouriteVideo favouriteVideo;
    /**
     * Video id waiting to be marked favourite on its next bind; 0 means nothing is pending, so an
     * item whose id is 0 can never be marked this way.
     */
    private int addFavouriteDetails = 0;
    /**
     * Same as above for unfavourite; reset to 0 once applied.
     */
    private int removeFavouriteStatus = 0;
    LoadMoreListener loadMoreListener;
    /**
     * Total item count reported from outside; it stays 0 until getTotalCount is called, which
     * keeps load-more from firing.
     */
    private int totalDataCount;

    public MoreVideoDetailAdapter(Activity activity, List<HomePageData> videoList, FavouriteVideo favouriteVideo, LoadMoreListener loadMoreListener) {
        this.activity = activity;
        this.videoList = videoList;
        this.favouriteVideo = favouriteVideo;
        this.loadMoreListener = loadMoreListener;
    }

    //on create view holder
    @Override
    public MoreVideoDetailAdapter.MoreVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewall_item_list, parent, false);
        return new MoreVideoDetailAdapter.MoreVideoHolder(view);
    }

    //on binding view holder
    @Override
    public void onBindViewHolder(final MoreVideoHolder videoHolder, final int position) {

        Utils.glideLoadImageTopCorners(activity, videoList.get(position).getThumbnailImage(), videoHolder.videoImage);

        // Applies a pending favourite only when the bound row's id matches, then clears it; the
        // list item itself is changed, so the flag survives later rebinds.
        if(addFavouriteDetails!=0){
            if(addFavouriteDetails == videoList.get(position).getId()){
                videoList.get(position).setIsFavourite(1);
                addFavouriteDetails = 0;
            }
        }
        if(removeFavouriteStatus!=0){
            if(removeFavouriteStatus == videoList.get(position).getId()){
                videoList.get(position).setIsFavourite(0);
                removeFavouriteStatus = 0;
            }
        }
        videoHolder.videoText.setText(videoList.get(position).getTitle());
        videoHolder.viewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showPopUpMenu(activity, videoList.get(position), false, null,"", position);

            }
        });
        // The icon follows the item's flag, so this must come after the pending updates above.
        if(videoList.get(position).getIsFavourite() == 0){
            favouriteStatus(R.drawable.favourite, videoHolder.favouriteStatus);
        }else{
            favouriteStatus(R.drawable.favourite_fill, videoHolder.favouriteStatus);

        }
        videoHolder.favouriteStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends true to add or false to remove, based on the current flag; neither the
                // icon nor the flag changes here.
                if(videoList.get(position).getIsFavourite() == 0) {
                    favouriteVideo.favouriteOrUnfavouriteVideos(videoList.get(position).getId(), true);
                }else{
                    favouriteVideo.favouriteOrUnfavouriteVideos(videoList.get(position).getId(), false);

                }
            }
        });
        videoHolder.favouriteStatus.setVisibility(View.VISIBLE);
        videoHolder.relativeParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickIntent(videoHolder);

            }
        });
        // With 20 items held and a total of 45, binding position 19 gives 19 >= 19 and 20 < 45, so
        // onLoadMore fires; once 45 are held it stops.
        if (position >= videoList.size() - 1 && videoList.size() < totalDataCount) {
            loadMoreListener.onLoadMore();
        }
    }

    //get number of items
    @Override
    public int getItemCount() {
        return videoList.size();
    }

    //get total count
    public void getTotalCount(int count) {
        this.totalDataCount = count;
    }

    //Intent for movies detail page
    private void onItemClickIntent(MoreVideoHolder holder) {
        Intent intent = new Intent(activity, DetailPageActivity.class);
        // getAdapterPosition reads the row's position at tap time rather than the position
        // captured at bind.
        intent.putExtra(activity.getResources().getString(R.string.video_id), videoList.get(holder.getAdapterPosition()).getId());
        intent.putExtra("url", videoList.get(holder.getAdapterPosition()).getHlsPlaylistUrl());
        intent.putExtra(activity.getResources().getString(R.string.bitmap_images), videoList.get(holder.getAdapterPosition()).getPosterImage());
        // The outcome returns to the activity's onActivityResult under request code 902.
        activity.startActivityForResult(intent, 902);
    }


    public class MoreVideoHolder extends RecyclerView.ViewHolder {
        private ImageView videoImage;
        private RelativeLayout relativeParent;
        private TextView videoText;
        private ImageView viewMore;
        private AppCompatCheckedTextView favouriteStatus;

        public MoreVideoHolder(View itemView) {
            super(itemView);
            videoImage = itemView.findViewById(R.id.recommend_thumb);
            relativeParent = itemView.findViewById(R.id.parent_recommendations);
            videoText = itemView.findViewById(R.id.video_title);
            viewMore = itemView.findViewById(R.id.view_more);
            favouriteStatus = itemView.findViewById(R.id.favourite);

        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * remember a video id to be marked as favourite on its next bind
     *
     * @param isFavouriteVideoId for setting favourite value
     */
    public void addToFavourite(int isFavouriteVideoId) {
        // A later call replaces an id that has not yet been applied.
        addFavouriteDetails = isFavouriteVideoId;

    }

    public void removeFromFavourite(int isFavouriteVideoId) {
        removeFavouriteStatus = isFavouriteVideoId;
    }
    /**
     * Puts the drawable in the left slot of the view at its own size and clears the other three
     * slots.
     */
    public  void favouriteStatus(int drawable,AppCompatCheckedTextView view){
        view.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(activity, drawable),
                null,
                null,
                null);

    }

}
