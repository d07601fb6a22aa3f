/*
 * Shows a horizontal row of text labels for result types, with one label highlighted as selected.
 * A click on a row stores its position, redraws every row so the highlight moves, tells the
 * optional listener, and swaps the fragment in feed_fragment_container. Positions 0 and 3 load
 * FeedFragment, 1 loads VideoFeedFragment and 2 loads AudioFeedFragment. Any other position
 * changes only the highlight and calls the listener.
 */
package com.dallevan.llm.answer.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.socialmedia.view.fragment.AudioFeedFragment;
import com.dallevan.socialmedia.view.fragment.FeedFragment;
import com.dallevan.socialmedia.view.fragment.VideoFeedFragment;

public class LLMResultTypeAdapter extends RecyclerView.Adapter<LLMResultTypeAdapter.ViewHolder> {


    /**
     * Label texts, one row per entry; getItemCount depends on this array being non-null.
     */
    private final String[] mItems;
    private final Context mContext;
    /**
     * Starts at 0, so the first label is highlighted until a click or setSelectedPosition changes
     * it.
     */
    private int selectedPosition = 0;

    private final OnPositionChangeListener onPositionChangeListener;
    /**
     * Used on every click at positions 0 to 3 without a null check, so it must be non-null
     * whenever those rows can be clicked.
     */
    private final FragmentManager fragmentManager;

    // Interface for callback
    public interface OnPositionChangeListener {
        void onPositionChanged(int position);
    }

    public LLMResultTypeAdapter(Context context, String[] data, FragmentManager fragment,OnPositionChangeListener listener) {
        mContext = context;
        mItems = data;
        fragmentManager = fragment;
        onPositionChangeListener = listener;
    }


    /**
     * Only stores the value and does not call notify, so the highlight moves only at the next
     * rebind that the caller or scrolling triggers.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
        }
    }


    @Override
    public LLMResultTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_horizontal_textview, parent, false);
        return new LLMResultTypeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(mItems[position]);

        // Exactly one row gets rounded_background_2 when selectedPosition is inside the array; an
        // out-of-range value leaves every row on rounded_background.
        if (position == selectedPosition) {

            holder.textView.setBackground(mContext.getDrawable(R.drawable.rounded_background_2));
        } else {

            holder.textView.setBackground(mContext.getDrawable(R.drawable.rounded_background));
        }

        holder.itemView.setOnClickListener(view->{
            // The lambda captures the position from bind time; this stays correct because
            // notifyDataSetChanged below rebinds every row.
            selectedPosition = position;
            // A full rebind is needed because the old highlighted row must get its plain
            // background back, and its position is not kept separately.
            notifyDataSetChanged();
            // The listener is optional; a null one is skipped and the fragment swap still happens.
            if (onPositionChangeListener != null) {
                onPositionChangeListener.onPositionChanged(position);
            }
            switch (position) {
                case 0:
                    FeedFragment searchTypeImageFragment = new FeedFragment();
                    // replace removes whatever fragment the container holds before adding the new
                    // one, so only one feed fragment is shown at a time.
                    fragmentManager.beginTransaction()
                            .replace(R.id.feed_fragment_container, searchTypeImageFragment, "FeedFragment")
                            .commit();
                    break;

                case 1:
                    VideoFeedFragment searchTypeVideoFragment = new VideoFeedFragment();
                    fragmentManager.beginTransaction()
                            .replace(R.id.feed_fragment_container, searchTypeVideoFragment, "VideoFeedFragment")
                            .commit();
                    break;

                case 2:
                    AudioFeedFragment searchTypeAudioFragment = new AudioFeedFragment();
                    fragmentManager.beginTransaction()
                            .replace(R.id.feed_fragment_container, searchTypeAudioFragment, "AudioFeedFragment")
                            .commit();
                    break;

                case 3:
                    // Case 3 builds the same fragment class under the same "FeedFragment" tag as
                    // case 0, so both positions look the same in the container.
                    FeedFragment searchTypeMediaFragment = new FeedFragment();
                    fragmentManager.beginTransaction()
                            .replace(R.id.feed_fragment_container, searchTypeMediaFragment, "FeedFragment")
                            .commit();
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.length;
    }
}
