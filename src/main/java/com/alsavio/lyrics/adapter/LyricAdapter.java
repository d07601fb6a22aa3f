/*
 * Shows one row per lyric line, with the line text and, when present, its meaning below it. Both
 * use a shared text size, which setTextSize changes for every row by rebinding all items.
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

public class LyricAdapter extends RecyclerView.Adapter<LyricAdapter.LyricViewHolder> {

    private List<LyricsLine> lyrics;

    /**
     * Starts at the app-wide default and applies to both the line and the meaning text on each
     * bind.
     */
    private float textSize = Constants.LYRICS_SIZE; // Lyrics text size

    public class LyricViewHolder extends RecyclerView.ViewHolder {
        public TextView textLine,textMeaning;

        public LyricViewHolder(View view) {
            super(view);
            textLine = view.findViewById(R.id.lyrics_text);
            textMeaning = view.findViewById(R.id.lyrics_meaning);
        }
    }

    public LyricAdapter(List<LyricsLine> lyrics) {
        this.lyrics = lyrics;
    }

    @Override
    public LyricViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_child_lyrics, parent, false);

        return new LyricViewHolder(itemView);
    }

    /**
     * Text size is set on every bind because recycled views keep whatever size they had for their
     * previous row.
     */
    @Override
    public void onBindViewHolder(LyricViewHolder holder, int position) {
        LyricsLine lyricLine = lyrics.get(position);
        holder.textLine.setText(lyricLine.getLineText());
        holder.textLine.setTextSize(textSize);

        // Visibility is set in both branches so a recycled row that showed a meaning doesn't keep
        // it for a line without one.
        if (lyricLine != null && !TextUtils.isEmpty(lyricLine.getLineMeaning())) {
            holder.textMeaning.setVisibility(View.VISIBLE);
            holder.textMeaning.setText(lyricLine.getLineMeaning());
            holder.textMeaning.setTextSize(textSize);

        } else {
            holder.textMeaning.setVisibility(View.GONE); // Hide the TextView if the meaning is null or empty
        }
    }

    @Override
    public int getItemCount() {
        return lyrics.size();
    }

    /**
     * Rebinds all rows through notifyDataSetChanged so visible lines pick up the new size.
     */
    public void setTextSize(float size) {
        this.textSize = size;
        notifyDataSetChanged();
    }
}
