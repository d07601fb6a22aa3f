/*
 * Shows one row per lyric line with only the line text, sized by a shared text size that
 * setTextSize updates across all rows.
 */
package com.alsavio.lyrics.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.audioplayer.model.LyricsLine;
import com.dallevan.R;
import com.dallevan.app.Constants;

import java.util.List;

public class LyricAdapterText extends RecyclerView.Adapter<LyricAdapterText.LyricViewHolder> {

    private List<LyricsLine> lyrics;

    /**
     * Default size from app constants until setTextSize is called.
     */
    private float textSize = Constants.LYRICS_SIZE; // Lyrics text size

    public class LyricViewHolder extends RecyclerView.ViewHolder {
        public TextView textLine;

        public LyricViewHolder(View view) {
            super(view);
            textLine = view.findViewById(R.id.lyrics_text);
        }
    }

    public LyricAdapterText(List<LyricsLine> lyrics) {
        this.lyrics = lyrics;
    }

    @Override
    public LyricViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_child_lyrics_text, parent, false);

        return new LyricViewHolder(itemView);
    }

    /**
     * Sets the size on every bind so recycled rows match the current textSize.
     */
    @Override
    public void onBindViewHolder(LyricViewHolder holder, int position) {
        LyricsLine lyricLine = lyrics.get(position);
        holder.textLine.setText(lyricLine.getLineText());
        holder.textLine.setTextSize(textSize);
    }

    /**
     * notifyDataSetChanged rebinds every row, which is how the new size reaches views already on
     * screen.
     */
    public void setTextSize(float size) {
        this.textSize = size;
        notifyDataSetChanged();
    }
    /**
     * The list given to the constructor must be non-null; its size is the row count.
     */
    @Override
    public int getItemCount() {
        return lyrics.size();
    }
}
