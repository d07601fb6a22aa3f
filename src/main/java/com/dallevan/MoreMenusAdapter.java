/*
 * Binds a list of menu titles to rows that each show the title and an icon picked by position from
 * a fixed drawable array. Each tap passes the row's title to the ListSelectionListener given
 * through setSelectionListener. The list is read directly on every bind and count, so the adapter
 * shows whatever it holds once RecyclerView is notified. Two private helpers paint and toggle a
 * row's selected look from a sparse array of positions, paired with a list of selected titles.
 */
package com.dallevan;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MoreMenusAdapter extends RecyclerView.Adapter<MoreMenusAdapter.MoreMenuViewHolder> {
    private List<String> mMenusList;
    private ListSelectionListener listSelectionListener;
    private List<String> mSelectedGenres = new ArrayList<>();
    private SparseIntArray mSelectedGenreArray;
    /**
     * Icons are indexed by adapter position: position 0 gets ic_story, 1 ic_self_tracker and 2
     * ic_menu. The titles list must therefore hold at most three entries, in the same order.
     */
    private int[] menuDrawbles = {R.drawable.ic_story, R.drawable.ic_self_tracker, R.drawable.ic_menu};
    private Context context;

    /**
     * The list reference is stored as given and is not copied, so later changes to it by the
     * caller show up in the rows.
     */
    public MoreMenusAdapter(Context context, List<String> menuList) {
        this.context = context;
        this.mMenusList = menuList;

    }

    @Override
    public MoreMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, while RecyclerView still attaches the row itself.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.more_items, parent, false);

        return new MoreMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MoreMenuViewHolder genreViewHolder, final int position) {
        genreViewHolder.genreText.setText(mMenusList.get(position));
        genreViewHolder.imageView.setImageResource(menuDrawbles[position]);
        // The click handler is replaced on every bind and calls the listener without a null check,
        // so setSelectionListener must run before the first row can be tapped.
        genreViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listSelectionListener.onListItemSelected(mMenusList.get(position));
            }
        });
    }

    /**
     * Paints a row from the selection set. A position absent from mSelectedGenreArray gets the
     * dark_white background with black text, and a present one gets colorPrimary with dark_white
     * text.
     */
    private void initialView(MoreMenuViewHolder genreViewHolder, int position) {
        if (mSelectedGenreArray.indexOfKey(position) < 0) {
            genreViewHolder.parentLayout.setBackgroundColor(context.getResources().getColor(R.color.dark_white));
            genreViewHolder.genreText.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            genreViewHolder.parentLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            genreViewHolder.genreText.setTextColor(context.getResources().getColor(R.color.dark_white));
        }
    }

    /**
     * Toggles one position. An unselected position is put into the sparse array and its title is
     * appended to mSelectedGenres. A selected one is deleted from both. The colours then flip to
     * match what initialView would paint.
     */
    private void selectedItemChanges(MoreMenuViewHolder genreViewHolder, int position) {
        if (mSelectedGenreArray.indexOfKey(position) < 0) {
            // The stored value -1 is only a marker, because every lookup tests indexOfKey and
            // never reads the value.
            mSelectedGenreArray.put(position, -1);
            mSelectedGenres.add(mMenusList.get(position));
            genreViewHolder.genreText.setTextColor(context.getResources().getColor(R.color.dark_white));
            genreViewHolder.parentLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            mSelectedGenreArray.delete(position);
            int pos = mSelectedGenres.indexOf(mMenusList.get(position));
            if (mSelectedGenres.size() > 0) {
                mSelectedGenres.remove(pos);
            } else {
                mSelectedGenres = new ArrayList<>();
            }
            genreViewHolder.genreText.setTextColor(context.getResources().getColor(R.color.black));
            genreViewHolder.parentLayout.setBackgroundColor(context.getResources().getColor(R.color.dark_white));
        }
    }

    @Override
    public int getItemCount() {
        return mMenusList.size();
    }

    public void setSelectionListener(ListSelectionListener genreSelectListener) {
        this.listSelectionListener = genreSelectListener;
    }

    /**
     * Looks up the title, container and icon views once per inflated row, so rebinding a recycled
     * row does not repeat findViewById.
     */
    public class MoreMenuViewHolder extends RecyclerView.ViewHolder {

        private TextView genreText;
        private RelativeLayout parentLayout;
        private ImageView imageView;


        public MoreMenuViewHolder(View itemView) {
            super(itemView);
            genreText = itemView.findViewById(R.id.genre_text);
            parentLayout = itemView.findViewById(R.id.parent_layout);
            imageView = itemView.findViewById(R.id.image_menu);
        }
    }

    /**
     * Receives the title string of the tapped row, taken from the adapter's list at the bound
     * position.
     */
    public interface ListSelectionListener {
        void onListItemSelected(String temp);
    }

}
