/*
 * Shows Tag items in a RecyclerView with single selection. A tap clears the selected flag on every
 * tag, sets it on the tapped tag, and reports the tap to the RecyclerClickListener. Binding reads
 * each tag's flag to choose between two backgrounds. The list is the caller's own reference, so
 * selection state lives in the shared Tag objects.
 */
package com.dallevan.subcategoriesdetail.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.subcategoriesdetail.model.Tag;

import java.util.List;

public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.AlbumViewHolder> {

    List<Tag> tags;
    private static String songPosition;
    private static int playingState;
    private static int positionValue;
    Activity activity;

    public TagListAdapter(Activity activityParam, List<Tag> tagParams, RecyclerClickListener recyclerClickListener) {
        activity = activityParam;
        tags = tagParams;
        this.recyclerClickListener = recyclerClickListener;
        // With stable ids off, RecyclerView cannot match rows across data changes by id.
        this.setHasStableIds(false);
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        private TextView tagTextView;
        private RelativeLayout background_rl;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            tagTextView = (TextView) itemView.findViewById(R.id.title);
            background_rl = (RelativeLayout) itemView.findViewById(R.id.background_rl);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All flags are cleared before one is set, so at most one tag stays selected.
                    for (int i = 0; i < tags.size(); i++) {
                        tags.get(i).setSelectedIndex(false);
                    }
                    tags.get(getAdapterPosition()).setSelectedIndex(true);
                    recyclerClickListener.onItemClicked(getAdapterPosition(), positionValue);
                }
            });
        }
    }


    // Start of the Adapter Methods.

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is given for layout params, but attachToRoot is false because RecyclerView
        // attaches the view itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.item_tag, parent, false);
        return new AlbumViewHolder(v);
    }


    @Override
    public void onBindViewHolder(AlbumViewHolder holder, final int position) {

        holder.tagTextView.setText(tags.get(position).getName());
        // A selected tag gets the rounded-rectangle background, and any other tag gets the
        // gradient.
        if (tags.get(position).getSelectedIndex()) {
            holder.background_rl.setBackground(activity.getResources()
                    .getDrawable(R.drawable.res_tag_rounded_rectangale));

        } else {
            holder.background_rl.setBackground(activity.getResources()
                    .getDrawable(R.drawable.bottom_gradient));
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type. A holder is then reused only
        // for the same position, while onCreateViewHolder ignores the type and inflates the same
        // layout.
        return position;
    }

    //RecyclerClickListener
    RecyclerClickListener recyclerClickListener;

    /**
     * The first argument is the tapped adapter position, and the second is the adapter's
     * positionValue field.
     */
    public interface RecyclerClickListener {
        public void onItemClicked(int position, int songPosition);
    }

}
