/*
 * Shows search history as one scrolling list of date headers, each followed by its questions. The
 * constructor flattens the date groups into a single list that mixes String dates with Record
 * rows. The row type is then chosen by the class of each entry, and the view holders are picked to
 * match. A tap on a question row hands that row's record to the listener.
 */
package com.dallevan.llm.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.model.SearchHistoryResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public interface OnItemClickListener {
        void onItemClick(SearchHistoryResponse.Record record);
    }

    /**
     * Display order of all rows: each date String is followed by the records kept from its group.
     */
    private List<Object> items;
    private OnItemClickListener listener;

    public HistoryAdapter(List<SearchHistoryResponse.Response> groups, OnItemClickListener listener) {
        this.listener = listener;
        this.items = new ArrayList<>();

        // One set spans all groups, so a record whose ID already appeared is dropped even in a
        // later group. Its group's date header is still added. Example: groups A [1, 2] and B [2]
        // give A, 1, 2, B.
        Set<String> visitedIds = new HashSet<>();
        for (SearchHistoryResponse.Response group : groups) {
            items.add(group.getDate());
            for (SearchHistoryResponse.Record r : group.getRecords()) {
                // The ID is turned into a String for the set, and add returns false for an ID
                // already seen, which skips the record.
                if (visitedIds.add(r.getID() + ""))
                    items.add(r);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The dates are the only String entries in items, so any other object is treated as a
        // record row.
        return (items.get(position) instanceof String) ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.item_history_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_history, parent, false);
            return new ItemViewHolder(view, listener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's view type is the one getItemViewType returned, so each cast below matches
        // the holder created in onCreateViewHolder.
        if (holder.getItemViewType() == TYPE_HEADER) {
            ((HeaderViewHolder) holder).bind((String) items.get(position));
        } else {
            ((ItemViewHolder) holder).bind((SearchHistoryResponse.Record) items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView dateText;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.date_text);
        }

        void bind(String date) {
            dateText.setText(date);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView questionText;
        /**
         * Set in bind and read by the click listener, so a recycled holder reports the record it
         * currently shows.
         */
        SearchHistoryResponse.Record record;  // Save the record here

        ItemViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            questionText = itemView.findViewById(R.id.question_text);

            // The listener is attached once per holder at creation. The null checks cover a
            // missing listener and a holder that has not been bound yet.
            itemView.setOnClickListener(v -> {
                if (listener != null && record != null) {
                    listener.onItemClick(record);
                }
            });
        }

        void bind(SearchHistoryResponse.Record record) {
            this.record = record;
            questionText.setText(record.getQuestion());
        }
    }
}
