/*
 * Shows a list of episodes in which at most one row is expanded at a time, tracked by
 * currentPosition. Tapping a row's root toggles its expansion and redraws the whole list. Tapping
 * the expanded area, or the image, which forwards its tap there, reports the episode to the
 * listener along with the playlist flag and name given at construction. This report only happens
 * when the network check passes. The more-options button opens a popup menu for the row's episode.
 */
package com.dallevan.webseries.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.model.HomePageData;

import java.util.List;

/**
 * Adapter class for Episode list items.
 */

public class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.EpisodesHolder> {

    private Activity mActivity;
    private List<HomePageData> mEpisodeVideos;
    private final IEpisodeSelectedListener mIEpisodeSelectedListener;
    private final boolean mIsPlaylist;
    private final String mPlaylistName;
    /**
     * -1 means no row is expanded; any other value is the adapter position of the one expanded
     * row.
     */
    private int currentPosition = -1;

    /**
     * The list is kept by reference, so later changes to it appear only after a notify call.
     */
    public EpisodesAdapter(Activity activity, List<HomePageData> episodeVideos, IEpisodeSelectedListener iEpisodeSelectedListener, boolean isPlayList, String playListName) {
        mActivity = activity;
        mEpisodeVideos = episodeVideos;
        mIEpisodeSelectedListener  = iEpisodeSelectedListener;
        mIsPlaylist = isPlayList;
        mPlaylistName=playListName;
    }

    @Override
    public EpisodesHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.episode_list_item, viewGroup, false);
        return new EpisodesHolder(view);
    }

    @Override
    public void onBindViewHolder(final EpisodesHolder episodesHolder, final int position) {

        // The slide_down animation plays each time the expanded row is bound, including rebinds
        // from notifyDataSetChanged or from scrolling back.
        if (currentPosition == position) {
            Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_down);
            episodesHolder.videoDesc.setVisibility(View.GONE);
            episodesHolder.expandableLay.setVisibility(View.VISIBLE);
            episodesHolder.expandableLay.startAnimation(animation);
        }else {
            episodesHolder.videoDesc.setVisibility(View.VISIBLE);
            episodesHolder.expandableLay.setVisibility(View.GONE);
        }

        episodesHolder.moreOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the position captured at bind time, while the other listeners read
                // getAdapterPosition when tapped.
                Utils.showPopUpMenu(mActivity,mEpisodeVideos.get(position),false,null,"",position);
            }
        });

        episodesHolder.videoTitle.setText(mEpisodeVideos.get(position).getTitle());
        episodesHolder.videoDesc.setText(mEpisodeVideos.get(position).getDescription());
        episodesHolder.expandVideoTitle.setText(mEpisodeVideos.get(position).getTitle());
        episodesHolder.expandVideoDesc.setText(mEpisodeVideos.get(position).getDescription());

        Utils.glideLoadImage(mActivity, mEpisodeVideos.get(position).getPosterImage(), episodesHolder.episodeThumbImage);
        episodesHolder.rootLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Example: with row 2 expanded, tapping row 2 sets -1 and collapses it. Tapping
                // row 3 instead sets 3, and the full rebind collapses row 2 and expands row 3.
                if (currentPosition == episodesHolder.getAdapterPosition())
                    currentPosition = -1;
                else
                    currentPosition = episodesHolder.getAdapterPosition();
                // A full rebind is needed because both the previously expanded row and the new one
                // change their views.
                notifyDataSetChanged();

            }
        });
        episodesHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Routes image taps through the expanded area's listener, so both share the same
                // network check and selection call.
                episodesHolder.expandableLay.performClick();
            }
        });

        episodesHolder.expandableLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getAdapterPosition picks the item currently shown in this holder, not the one it
                // was first bound to.
                if (Utils.checkNetworkAndShowDialog(mActivity))
                    mIEpisodeSelectedListener.onEpisodeSelected(mEpisodeVideos.get(episodesHolder.getAdapterPosition()), mIsPlaylist,mPlaylistName);

            }
        });
    }



    /**
     * View holder for the {@link EpisodesAdapter}
     */
    public class EpisodesHolder extends RecyclerView.ViewHolder {

        private TextView videoTitle;
        private TextView videoDesc;
        private ImageView episodeThumbImage;

        private TextView expandVideoTitle,expandVideoDesc;

        private ConstraintLayout rootLay;
        private ConstraintLayout expandableLay;

        private ImageView image;


        private ImageButton moreOption;

        public EpisodesHolder(View itemView) {
            super(itemView);

            rootLay=itemView.findViewById(R.id.rootlay);
            expandableLay = itemView.findViewById(R.id.expandable_lay);
            videoDesc = itemView.findViewById(R.id.video_desc);
            videoTitle = itemView.findViewById(R.id.video_title);
            expandVideoDesc = itemView.findViewById(R.id.title_description);
            expandVideoTitle = itemView.findViewById(R.id.txt_title);
            episodeThumbImage = itemView.findViewById(R.id.series_imageview);
            moreOption = itemView.findViewById(R.id.more_option);
            image = itemView.findViewById(R.id.image);
        }

    }

    @Override
    public int getItemCount() {
        // The size is read from the shared list on every call, so an empty list shows no rows.
        return mEpisodeVideos.size();
    }

    /**
     * Receives the tapped episode together with the playlist flag and name this adapter was built
     * with.
     */
    public interface IEpisodeSelectedListener {
        void onEpisodeSelected(HomePageData episode,boolean isPlaylist,String playlistName);
    }
}
