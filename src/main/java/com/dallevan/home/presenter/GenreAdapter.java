/*
 * Shows genre and search-mode labels as chips in a RecyclerView, with one chip at a time
 * highlighted. The selected position is kept as a key in a SparseIntArray and the selected label
 * in a list. The caller hands in both objects and they are mutated in place, so the caller sees
 * the same state the ListSelectionListener receives. A tap rewrites both, reports them to the
 * listener and rebinds every row. onBindViewHolder then colours each row from the array, while a
 * separate selectedPosition overrides the colour of rows whose label begins with "Search by".
 */
package com.dallevan.home.presenter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;

import java.util.ArrayList;
import java.util.List;

public class GenreAdapter extends RecyclerView.Adapter<GenreAdapter.GenreViewHolder> {

    private List<String> mGenreList;
    /**
     * Only the keys matter: a present key means that position is selected, and the stored value is
     * always -1.
     */
    private SparseIntArray mSelectedGenreArray;
    /**
     * The constructor replaces this initial empty list with its argument.
     */
    private List<String> mSelectedGenres = new ArrayList<>();
    private Context context;
    private ListSelectionListener listSelectionListener;
    /**
     * -1 means no "Search by" row is marked. Taps and setSelectedPosition change it.
     */
    int selectedPosition = -1;

    public GenreAdapter(Context mContext, List<String> Genres, SparseIntArray mSelectedGenreArray, List<String> mSelectedGenres) {
        this.context = mContext;
        mGenreList = Genres;
        this.mSelectedGenreArray = mSelectedGenreArray;
        this.mSelectedGenres = mSelectedGenres;
    }

    @Override
    public GenreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.genre_items, parent, false);
        return new GenreViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final GenreViewHolder genreViewHolder, final int position) {
        genreViewHolder.genreText.setText(mGenreList.get(position));
        initialView(genreViewHolder, position);
        // For "Search by" rows this overrides the colouring from initialView, so their highlight
        // follows selectedPosition rather than the array.
        if (mGenreList.get(position).startsWith("Search by")) {
            if (selectedPosition == position) {
                genreViewHolder.parentLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                genreViewHolder.genreText.setTextColor(context.getResources().getColor(R.color.dark_white));
            } else {
                genreViewHolder.parentLayout.setBackgroundColor(context.getResources().getColor(R.color.dark_white));
                genreViewHolder.genreText.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
        genreViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters here. The selection state is rewritten and reported first, then
                // notifyDataSetChanged rebinds all rows so the new row turns primary and the
                // previous one reverts. The listener must be set with setSelectionListener before
                // any tap.
                selectedSingleItem(genreViewHolder, position);
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    private void initialView(GenreViewHolder genreViewHolder, int position) {
        // indexOfKey returns a negative value when the position is absent, meaning the row is
        // unselected.
        if (mSelectedGenreArray.indexOfKey(position) < 0) {
            genreViewHolder.parentLayout.setBackgroundColor(context.getResources().getColor(R.color.dark_white));
            genreViewHolder.genreText.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            genreViewHolder.parentLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            genreViewHolder.genreText.setTextColor(context.getResources().getColor(R.color.dark_white));
        }
    }

    /**
     * Replaces any previous selection with this one. Example: with position 0 selected, tapping
     * position 3 leaves the array as {3: -1} and the list holding only mGenreList.get(3), and the
     * listener receives both.
     */
    private void selectedSingleItem(GenreViewHolder genreViewHolder, int position) {
        mSelectedGenreArray.clear();
        mSelectedGenreArray.put(position, -1);
        boolean isSearchByAudio = mSelectedGenres.contains("Search by Audio");
        boolean isSearchByAlbum = mSelectedGenres.contains("Search by Album");
        if (isSearchByAudio) {
            mSelectedGenres.remove("Search by Audio");
        } else if (isSearchByAlbum) {
            mSelectedGenres.remove("Search by Album");
        }
        mSelectedGenres.clear();
        // These unselected colours are temporary: the rebind that follows in the click handler
        // recolours the row from the array.
        genreViewHolder.genreText.setTextColor(context.getResources().getColor(R.color.black));
        genreViewHolder.parentLayout.setBackgroundColor(context.getResources().getColor(R.color.dark_white));
        mSelectedGenres.add(mGenreList.get(position));
        listSelectionListener.onListItemSelected(mSelectedGenres, mSelectedGenreArray);
    }

    private void selectedItemChanges(GenreViewHolder genreViewHolder, int position) {
        if (mSelectedGenreArray.indexOfKey(position) < 0) {
            mSelectedGenreArray.put(position, -1);
            mSelectedGenres.add(mGenreList.get(position));
            genreViewHolder.genreText.setTextColor(context.getResources().getColor(R.color.dark_white));
            genreViewHolder.parentLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            mSelectedGenreArray.delete(position);
            int index = mSelectedGenres.indexOf(mGenreList.get(position));
            if (mSelectedGenres.size() > 0) {
                mSelectedGenres.remove(index);
            } else {
                mSelectedGenres = new ArrayList<>();
            }
            genreViewHolder.genreText.setTextColor(context.getResources().getColor(R.color.black));
            genreViewHolder.parentLayout.setBackgroundColor(context.getResources().getColor(R.color.dark_white));
        }
        listSelectionListener.onListItemSelected(mSelectedGenres, mSelectedGenreArray);
    }

    @Override
    public int getItemCount() {
        return mGenreList.size();
    }

    public class GenreViewHolder extends RecyclerView.ViewHolder {
        private TextView genreText;
        private RelativeLayout parentLayout;

        public GenreViewHolder(View view) {
            super(view);
            genreText = (TextView) view.findViewById(R.id.genre_text);
            parentLayout = (RelativeLayout) view.findViewById(R.id.parent_layout);

        }
    }

    public void setSelectionListener(ListSelectionListener genreSelectListener) {
        this.listSelectionListener = genreSelectListener;
    }

    public interface ListSelectionListener {
        void onListItemSelected(List<String> mSelectedGenres, SparseIntArray mSelectedGenreArray);
    }

    /**
     * Lets the caller mark a "Search by" row without a tap. The rebind applies the highlight, and
     * the listener is not notified.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
