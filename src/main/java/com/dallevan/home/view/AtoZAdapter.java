/*
 * Shows a list of strings as clickable letter rows in a RecyclerView and records which positions
 * are highlighted in a SparseBooleanArray. onBindViewHolder reads that array to pick each row's
 * background and text color. A click flips the entry for its position, restyles that row directly
 * and then reports the position and string to the listener. setClicked marks a position from
 * outside and rebinds every row.
 */
package com.dallevan.home.view;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;

import java.util.List;

public class AtoZAdapter extends RecyclerView.Adapter<AtoZAdapter.AtoZViewHolder> {
    private Context context;
    /**
     * Static, so all adapter instances share one array, and each new adapter replaces it; a
     * position with no entry reads as false.
     */
    private static SparseBooleanArray sSelectedItem;
    private List<String> atozList;
    private AtoZAdapter.ItemClickInterface itemClickInterface;
    /**
     * Holds the last position given to setClicked, so onClick can store it as false when another
     * row is chosen.
     */
    private int sPosition;

    public AtoZAdapter(Context context, List<String> atozList) {
        this.context = context;
        this.atozList = atozList;
        sSelectedItem = new SparseBooleanArray();
    }

    @NonNull
    @Override
    public AtoZViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.alphabet_item, parent, false);
        return new AtoZViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AtoZAdapter.AtoZViewHolder holder, int position) {

        holder.alphabetsText.setText(atozList.get(position));
        // change text color and background color of selected item according to selection
        if (sSelectedItem.get(position)) {

            holder.alphabetsText.setBackground(ContextCompat.getDrawable(context, R.drawable.alphabet_background));
            holder.alphabetsText.setTextColor(ContextCompat.getColor(context, R.color.dark_white));

        } else {
            //Here if item with specific position is not selected, perform required action
            holder.alphabetsText.setBackground(null);
            holder.alphabetsText.setTextColor(ContextCompat.getColor(context, R.color.atoz_unselectedt_text_color));

        }
    }

    @Override
    public int getItemCount() {
        return atozList.size();
    }

    /**
     * Inner, not static, so the holder can reach atozList and the adapter's listener.
     */
    public class AtoZViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView alphabetsText;

        public AtoZViewHolder(@NonNull View itemView) {
            super(itemView);
            alphabetsText = itemView.findViewById(R.id.alphabet_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The current adapter position is the key. For example, clicking row 3 while it reads
            // true deletes key 3, so later binds style that row as unselected.
            if (sSelectedItem.get(getAdapterPosition(), false)) {
                sSelectedItem.delete(getAdapterPosition());
                alphabetsText.setSelected(false);
                alphabetsText.setBackground(null);
                alphabetsText.setTextColor(view.getResources().getColor(R.color.atoz_unselectedt_text_color));

            } else {
                //Set selected state based on position.
                sSelectedItem.put(sPosition, false);
                // The position from setClicked has already been stored as false. For example,
                // after setClicked(0) and then a click on row 4, key 0 reads false and key 4 reads
                // true.
                alphabetsText.setBackground(view.getResources().getDrawable(R.drawable.alphabet_background));
                sSelectedItem.put(getAdapterPosition(), true);
                alphabetsText.setSelected(true);
            }
            // Runs after both branches, with no null check, so setOnItemClickListener must be
            // called before the first click.
            itemClickInterface.onItemClicked(getAdapterPosition(), atozList.get(getAdapterPosition()));
        }
    }

    /**
     * Entries set true by earlier calls or clicks stay true. notifyDataSetChanged makes every
     * visible row re-read the array.
     */
    public void setClicked(int position) {
        sPosition = position;
        sSelectedItem.put(position, true);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AtoZAdapter.ItemClickInterface itemClickListener) {
        this.itemClickInterface = itemClickListener;
    }

    public interface ItemClickInterface {
        void onItemClicked(int position, String alphabet);
    }
}
