/*
 * Shows one card per lyrics item with its title, optional madhuri name, number and three nested
 * lists over the same lines: text with meaning, text only, and meaning only. Each bind builds
 * fresh child adapters and records them, replacing the adapter a recycled view held, so
 * setChildAdaptersTextSize can resize the lists. When flag is 1, tapping a card opens
 * FullScreenLyrics.
 */
package com.alsavio.lyrics.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.audioplayer.model.LyricsItem;
import com.alsavio.lyrics.FullScreenLyrics;
import com.dallevan.R;

import java.util.ArrayList;
import java.util.List;

public class LyricsParentAdapter extends RecyclerView.Adapter<LyricsParentAdapter.ParentViewHolder> {

    private List<LyricsItem> lyricsList;
    /**
     * Child adapters of the three kinds, kept so a size change can reach them. Each bind removes
     * the adapter its holder's list had before adding the new one, so entries don't pile up as
     * holders are recycled.
     */
    private List<LyricAdapter> childAdaptersList;
    private List<LyricAdapterText> childAdapterText;
    private List<LyricsAdapterMeaning> childAdapterMeaning;
    private Context context;
    /**
     * 1 makes each card open FullScreenLyrics on tap; any other value means this adapter never
     * sets a click listener.
     */
    private int flag;

    public class ParentViewHolder extends RecyclerView.ViewHolder {
        public TextView textBookTitle, textAudioNumber, textAudioNumber2,textMadhuriName;
        public RecyclerView childRecyclerView,childRecyclerViewText,childRecyclerViewMeaning;

        public ParentViewHolder(View view) {
            super(view);
            textBookTitle = view.findViewById(R.id.tittle_lyrics);
            textAudioNumber = view.findViewById(R.id.book_name);
            textAudioNumber2 = view.findViewById(R.id.book_name2);
            textMadhuriName= view.findViewById(R.id.artist_lyrics);
            childRecyclerView = view.findViewById(R.id.child_lyrics_recycler);
            childRecyclerViewText = view.findViewById(R.id.child_lyrics_recycler_text);
            childRecyclerViewMeaning = view.findViewById(R.id.child_lyrics_recycler_meaning);
        }

        /**
         * Hides only the combined text-and-meaning list; the other two lists are left as they are.
         */
        public void setDisplayStyleParagraph(){
            childRecyclerView.setVisibility(View.GONE);
        }


    }

    /**
     * The context is used only to launch FullScreenLyrics when flag is 1.
     */
    public LyricsParentAdapter(Context context,List<LyricsItem> lyricsList, int flag) {
        this.lyricsList = lyricsList;
        this.childAdaptersList = new ArrayList<>(); // Initialize the child adapter list
        this.childAdapterText = new ArrayList<>(); // Initialize the child adapter list
        this.childAdapterMeaning = new ArrayList<>(); // Initialize the child adapter list
        this.context = context;
        this.flag = flag;
    }

    @Override
    public ParentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_parent_lyrics, parent, false);

        return new ParentViewHolder(itemView);
    }

    /**
     * Each bind creates three new child adapters and layout managers for the item's lines, and all
     * three share the list object returned by getLyrics.
     */
    @Override
    public void onBindViewHolder(ParentViewHolder holder, int position) {
        LyricsItem lyricsItem = lyricsList.get(position);

        Log.d("lyrics", "onBindViewHolder: ");

        holder.textBookTitle.setText(lyricsItem.getBookTitle());

        // With a madhuri name, the number goes in book_name; without one, it goes in book_name2.
        // The other of the two is cleared on each bind.
        if (lyricsItem != null && !TextUtils.isEmpty(lyricsItem.getMadhuriName())) {
            holder.textMadhuriName.setVisibility(View.VISIBLE);
            holder.textMadhuriName.setText(lyricsItem.getMadhuriName());
            holder.textAudioNumber.setText("("+ lyricsItem.getKeertanNumber()+")");
            holder.textAudioNumber2.setText("");

        } else {
             holder.textMadhuriName.setVisibility(View.GONE);
            holder.textAudioNumber2.setText("("+lyricsItem.getKeertanNumber()+")");
            holder.textAudioNumber.setText("");
        }





        LyricAdapter childAdapter = new LyricAdapter(lyricsItem.getLyrics());
        holder.childRecyclerView.setLayoutManager(new LinearLayoutManager(holder.childRecyclerView.getContext()));
        // remove takes the adapter the recycled view still holds; on a new holder getAdapter is
        // null and nothing is removed. Example: a holder showing item 2 rebinds to item 7, so item
        // 2's adapter leaves the list and item 7's is added.
        childAdaptersList.remove(holder.childRecyclerView.getAdapter());
        childAdaptersList.add(childAdapter);
        holder.childRecyclerView.setAdapter(childAdapter);

        LyricAdapterText childAdapter2 = new LyricAdapterText(lyricsItem.getLyrics());
        holder.childRecyclerViewText.setLayoutManager(new LinearLayoutManager(holder.childRecyclerViewText.getContext()));
        // Same swap as above for the text-only list.
        childAdapterText.remove(holder.childRecyclerViewText.getAdapter());
        childAdapterText.add(childAdapter2);
        holder.childRecyclerViewText.setAdapter(childAdapter2);

        LyricsAdapterMeaning childAdapter3 = new LyricsAdapterMeaning(lyricsItem.getLyrics());
        holder.childRecyclerViewMeaning.setLayoutManager(new LinearLayoutManager(holder.childRecyclerViewMeaning.getContext()));
        // Same swap again for the meaning-only list.
        childAdapterMeaning.remove(holder.childRecyclerViewMeaning.getAdapter());
        childAdapterMeaning.add(childAdapter3);
        holder.childRecyclerViewMeaning.setAdapter(childAdapter3);

        // flag is fixed for the adapter's life, so either every card gets this listener or none
        // does.
        if (flag == 1) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The intent carries no extras, so FullScreenLyrics gets no item data from it.
                    Intent intent = new Intent(context, FullScreenLyrics.class);
                    context.startActivity(intent);
                }
            });
        }

    }

    /**
     * Walks the recorded child adapters of all three kinds and sets the size on each, and each of
     * them then rebinds its own rows.
     */
    public void setChildAdaptersTextSize(float size) {
        // Loop through all child adapters and update the text size
        for (LyricAdapter childAdapter : childAdaptersList) {
            childAdapter.setTextSize(size);
        }

        for (LyricAdapterText childAdapter : childAdapterText) {
            childAdapter.setTextSize(size);
        }

        for (LyricsAdapterMeaning childAdapter : childAdapterMeaning) {
            childAdapter.setTextSize(size);
        }
    }
    @Override
    public int getItemCount() {
        return lyricsList.size();
    }

    /**
     * Replaces the list and rebinds every card, which builds new child adapters for each bound
     * holder.
     */
    public void setLyricsList(List<LyricsItem> lyricsItemList) {
        this.lyricsList = lyricsItemList;
        notifyDataSetChanged();
    }
}
