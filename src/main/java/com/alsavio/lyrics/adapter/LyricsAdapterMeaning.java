/*
 * Shows one row per lyric line holding only its meaning. Rows for lines without a meaning stay in
 * the list, but their text view is hidden, so they take no space.
 */
package com.alsavio.lyrics.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.audioplayer.model.LyricsLine;
import com.dallevan.R;
import com.dallevan.app.Constants;

import java.util.List;

public class LyricsAdapterMeaning extends RecyclerView.Adapter<LyricsAdapterMeaning.LyricViewHolder> {

    private List<LyricsLine> lyrics;

    /**
     * Shared across rows; applied only when a meaning is shown.
     */
    private float textSize = Constants.LYRICS_SIZE; // Lyrics text size

    public class LyricViewHolder extends RecyclerView.ViewHolder {
        public TextView textMeaning;

        public LyricViewHolder(View view) {
            super(view);
            textMeaning = view.findViewById(R.id.lyrics_meaning);
        }
    }

    public LyricsAdapterMeaning(List<LyricsLine> lyrics) {
        this.lyrics = lyrics;
    }

    @Override
    public LyricViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_child_lyrics_meaning, parent, false);

        return new LyricViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LyricViewHolder holder, int position) {
        LyricsLine lyricLine = lyrics.get(position);

        // Visibility is set in both branches because a recycled row may still be visible or hidden
        // from its previous item.
        if (lyricLine != null && !TextUtils.isEmpty(lyricLine.getLineMeaning())) {
            holder.textMeaning.setVisibility(View.VISIBLE);
            holder.textMeaning.setText(lyricLine.getLineMeaning());
            holder.textMeaning.setTextSize(textSize);

        } else {
            holder.textMeaning.setVisibility(View.GONE); // Hide the TextView if the meaning is null or empty
        }
    }

    /**
     * Changes the size for all rows and rebinds them; hidden rows take the size when next bound
     * with a meaning.
     */
    public void setTextSize(float size) {
        this.textSize = size;
        notifyDataSetChanged();
    }
    /**
     * The row count includes lines without a meaning.
     */
    @Override
    public int getItemCount() {
        return lyrics.size();
    }
}
