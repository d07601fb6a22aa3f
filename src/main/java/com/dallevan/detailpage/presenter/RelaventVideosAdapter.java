/*
 * Shows a RecyclerView list of related videos, each row with a thumbnail, title, duration,
 * formatted creation date and a favourite toggle. Tapping the toggle only reports the video ID and
 * the wanted state to the FavouriteVideo callback. The row's stored status changes later, when the
 * owner records the ID through addToFavouriteStatusForRelavent or
 * removeFromFavouriteStatusForRelavent and that row is bound again. Tapping the row opens
 * DetailPageActivity for that video with a shared-element thumbnail transition, provided the
 * network check passes.
 */
package com.dallevan.detailpage.presenter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.interfaces.FavouriteVideo;
import com.dallevan.model.Relevant;

import java.util.List;

public class RelaventVideosAdapter extends RecyclerView.Adapter<RelaventVideosAdapter.RelaventVideosHolder> {
    private Activity activity;
    private List<Relevant> relevants;
    private FavouriteVideo favouriteVideo;
    /**
     * Pending video IDs whose favourite state should switch on or off at their next bind, with 0
     * meaning nothing is pending, so a video whose ID is 0 can never be marked this way. Each
     * field holds one ID, so a second call before the bind replaces the first.
     */
    private int addFavouriteDetails=0,removeFavouriteStatus=0;

    public RelaventVideosAdapter(FragmentActivity activity, List<Relevant> relavents, FavouriteVideo favouriteVideo){
        this.activity = activity;
        this.relevants = relavents;
        this.favouriteVideo = favouriteVideo;
    }

    @Override
    public RelaventVideosHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_relavent_videos, parent, false);
        return new RelaventVideosAdapter.RelaventVideosHolder(view);
    }

    @Override
    public void onBindViewHolder(final RelaventVideosHolder holder, final int position) {
        Utils.glideLoadImageTopCorners(activity, relevants.get(position).getRelevantThumbnailImage(), holder.thumbVideoImage);
        // Apply a pending favourite/unfavourite change once the matching row is bound
        if (addFavouriteDetails != 0 && addFavouriteDetails == relevants.get(position).getId()) {
            // For example, after addToFavouriteStatusForRelavent(42), binding the row whose ID is
            // 42 sets its status to 1 and clears the field, so later binds of other rows leave
            // them alone. Until that row is rebound, the list keeps its old status.
            relevants.get(position).setRelevantFavouriteStatus(1);
            addFavouriteDetails = 0;
        }
        if (removeFavouriteStatus != 0 && removeFavouriteStatus == relevants.get(position).getId()) {
            relevants.get(position).setRelevantFavouriteStatus(0);
            removeFavouriteStatus = 0;
        }
        // Status 0 shows the outlined add icon; any other value shows the selected icon.
        if (relevants.get(position).getRelevantFavouriteStatus() == 0)
            favouriteStatus(R.drawable.ic_add_favorite_stroke,holder.favouriteStatus);
        else
            favouriteStatus(R.drawable.ic_favourite_selected,holder.favouriteStatus);

        holder.favouriteStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current status decides the request: 0 asks to favourite (true) and anything
                // else asks to unfavourite (false). Nothing here changes the list, so the icon
                // stays as it was until the pending-ID path above runs.
                if (relevants.get(position).getRelevantFavouriteStatus() == 0)
                    favouriteVideo.favouriteOrUnfavouriteVideos(relevants.get(position).getId(), true);
                else
                    favouriteVideo.favouriteOrUnfavouriteVideos(relevants.get(position).getId(), false);
            }
        });

        holder.titleVideoText.setText(relevants.get(position).getTitle());
        holder.videoDuration.setText(relevants.get(position).getRelevantVideoDuration());
        holder.textVideoDate.setText(Utils.changeDateFormat(relevants.get(position).getRelevantCreatedAt()));
        holder.parentLayoutRecommendations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTransition(holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return relevants.size();
    }

    public class RelaventVideosHolder extends RecyclerView.ViewHolder {
        private ImageView thumbVideoImage;
        private RelativeLayout parentLayoutRecommendations;
        private TextView titleVideoText, videoDuration, textVideoDate;
        private AppCompatCheckedTextView favouriteStatus;

        public RelaventVideosHolder(View itemView) {
            super(itemView);
            thumbVideoImage = itemView.findViewById(R.id.relavent_thumb);
            parentLayoutRecommendations = itemView.findViewById(R.id.parent_relavent_vid);
            titleVideoText = itemView.findViewById(R.id.video_title);
            textVideoDate = itemView.findViewById(R.id.video_date);
            videoDuration = itemView.findViewById(R.id.duration);
            favouriteStatus = itemView.findViewById(R.id.favourite);
        }
    }


    private void onTransition(RelaventVideosHolder holder) {
        // Nothing starts unless Utils.checkNetworkAndShowDialog returns true. The row is looked up
        // by getAdapterPosition at tap time.
        if (Utils.checkNetworkAndShowDialog(activity)) {
            Intent intent = new Intent(activity, DetailPageActivity.class);
            intent.putExtra(activity.getResources().getString(R.string.video_id), relevants.get(holder.getAdapterPosition()).getId());
            intent.putExtra(activity.getResources().getString(R.string.bitmap_images), relevants.get(holder.getAdapterPosition()).getRelevantThumbnailImage());
            // The ID is put in twice: as an int under the video_id resource-string key, and as a
            // String under the literal key video_id.
            intent.putExtra("video_id", String.valueOf(relevants.get(holder.getAdapterPosition()).getId()));
            String transitionName = activity.getResources().getString(R.string.translate_animation_thumb_image);
            // The thumbnail view is paired with the shared transition name so that it animates
            // into the new screen. The result comes back to this activity with request code 101.
            Pair<View, String> pair = Pair.create((View) holder.thumbVideoImage, transitionName);
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, pair);
            activity.startActivityForResult(intent, 101, options.toBundle());
        }
    }

    public void favouriteStatus(int favouriteResource, AppCompatCheckedTextView favouriteStatus) {
        // The icon goes in the left drawable slot, with the top, right and bottom slots cleared.
        favouriteStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, favouriteResource), null, null, null);
    }

    public void addToFavouriteStatusForRelavent(int videoID) {
        this.addFavouriteDetails = videoID;
    }

    public void removeFromFavouriteStatusForRelavent(int videoID) {
        this.removeFavouriteStatus = videoID;
    }

}
