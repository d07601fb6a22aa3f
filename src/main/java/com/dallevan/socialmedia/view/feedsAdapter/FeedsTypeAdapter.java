/*
 * Draws a horizontal row of text tabs and switches the feed shown in R.id.feed_fragment_container
 * when one is tapped. A tap records the selected position, redraws every tab so only that one gets
 * the highlighted background, tells OnPositionChangeListener, and then picks what to show by
 * position: 0 shows FeedFragment, 1 PhotoFeedsFragment, 2 VideoFeedFragment, 3 a bottom sheet, and
 * any other position FeedFragment. The bottom sheet offers two rows that replace the container
 * with AudioFeedFragment or with a VideoFeedFragment carrying a content_Type argument. The labels
 * come from mItems, whose length sets the tab count, while the fragment chosen depends only on the
 * position.
 */
package com.dallevan.socialmedia.view.feedsAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dallevan.R;
import com.dallevan.socialmedia.view.fragment.AudioFeedFragment;
import com.dallevan.socialmedia.view.fragment.FeedFragment;
import com.dallevan.socialmedia.view.fragment.PhotoFeedsFragment;
import com.dallevan.socialmedia.view.fragment.VideoFeedFragment;

public class FeedsTypeAdapter extends RecyclerView.Adapter<FeedsTypeAdapter.ViewHolder> {
    private final FragmentManager fragmentManager;
    private final OnPositionChangeListener onPositionChangeListener;
    private final Context mContext;
    private final String[] mItems;
    /**
     * Compared with each position during binding to decide which tab gets the highlighted
     * background.
     */
    private int selectedPosition = 0; // Default to the first nested fragment


    // Interface to listen to position changes
    public interface OnPositionChangeListener {
        void onPositionChanged(int position);
    }

    public FeedsTypeAdapter(Context mContext, String[] items, FragmentManager fragmentManager, OnPositionChangeListener onPositionChangeListener) {
        this.mContext = mContext;
        this.mItems = items;
        this.fragmentManager = fragmentManager;
        this.onPositionChangeListener = onPositionChangeListener;
    }

    /**
     * Only stores the value; nothing is redrawn here, so bound tabs keep their old backgrounds
     * until the caller triggers a rebind.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_textview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(mItems[position]);
        // The selected tab uses rounded_background_2, and every other tab uses rounded_background.
        if (position == selectedPosition) {
            holder.textView.setBackground(mContext.getDrawable(R.drawable.rounded_background_2));
        } else {
            holder.textView.setBackground(mContext.getDrawable(R.drawable.rounded_background));
        }

        holder.itemView.setOnClickListener(v -> {
            selectedPosition = position;
            // Redraws every tab so the old selection loses its highlight; for example, going from
            // tab 0 to tab 2 changes both backgrounds.
            notifyDataSetChanged();
            if (onPositionChangeListener != null) {
                onPositionChangeListener.onPositionChanged(position);
            }
            // Declared before the switch because both case 0 and the default branch use it.
            FeedFragment feedFragment = null;
            switch (position) {
                case 0:
                    feedFragment = new FeedFragment();
                    // replace removes whatever fragment is in the container, so only one feed is
                    // attached at a time; the tag lets the fragment be found later by name.
                    fragmentManager.beginTransaction().replace(R.id.feed_fragment_container, feedFragment, "FeedFragment").commit();
                    break;
                case 1:
                    PhotoFeedsFragment photoFeedsFragment = new PhotoFeedsFragment();
                    fragmentManager.beginTransaction().replace(R.id.feed_fragment_container, photoFeedsFragment, "PhotoFeedsFragment").commit();
                    break;
                case 2:
                    VideoFeedFragment videoFeedFragment = new VideoFeedFragment();
                    fragmentManager.beginTransaction().replace(R.id.feed_fragment_container, videoFeedFragment, "VideoFeedFragment").commit();
                    break;
                // Tab 3 does not change the container itself; the feed changes only if a
                // bottom-sheet row is picked, though the highlight has already moved to tab 3.
                case 3:
                    showPopUpMenuFeedYoutube();
                    break;
                // Any position past 3, such as a fifth label in mItems, falls back to the main
                // feed.
                default:
                    feedFragment = new FeedFragment();
                    fragmentManager.beginTransaction().replace(R.id.feed_fragment_container,feedFragment,"FeedFragment").commit();
                    break;
            }
        });

    }

    @Override
    public int getItemCount() {
        return mItems.length;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
        }
    }

    //        show Menu Feed Youtube
    public void showPopUpMenuFeedYoutube() {
        // The translucent, title-less theme, together with the cancel flags below, lets the sheet
        // be closed by back or by touching outside, leaving the current feed as it was.
        final BottomSheetDialog mBottomSheetDialog =
                new BottomSheetDialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBottomSheetDialog.setContentView(R.layout.layout_more_bottom_dialog);

        // The layout must contain shareRl and addToPlaylistRl, because listeners are set on these
        // results without a null check.
        RelativeLayout relative_share          = (RelativeLayout)mBottomSheetDialog.findViewById(R.id.shareRl);
        RelativeLayout relative_add_playList   = (RelativeLayout)mBottomSheetDialog.findViewById(R.id.addToPlaylistRl);

        // This row closes the sheet and shows AudioFeedFragment in the feed container.
        relative_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                AudioFeedFragment audioFeedFragment = new AudioFeedFragment();
                fragmentManager.beginTransaction().replace(R.id.feed_fragment_container,audioFeedFragment,"AudioFeedFragment").commit();
            }
        });
        // This row shows a VideoFeedFragment with content_Type 2 under the tag
        // "ShortFeedFragment". The arguments are set before the transaction, so they are in place
        // when the fragment is created.
        relative_add_playList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoFeedFragment shortsFragment = new VideoFeedFragment();
                Bundle args = new Bundle();
                args.putInt("content_Type", 2);
                shortsFragment.setArguments(args);

                fragmentManager.beginTransaction().replace(R.id.feed_fragment_container, shortsFragment, "ShortFeedFragment").commit();
                mBottomSheetDialog.dismiss();
            }
        });


        // Shown only after both rows have listeners, so a tap can never reach a row that has none.
        mBottomSheetDialog.show();
    }
}
