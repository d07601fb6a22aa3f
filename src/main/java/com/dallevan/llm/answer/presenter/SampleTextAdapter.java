/*
 * Shows related questions, one text row each, and hands a tapped row's question to the listener.
 * The list is kept by reference, and a null list counts as zero rows.
 */
package com.dallevan.llm.answer.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.model.RelatedQuestionResponse;

import java.util.List;

/**
 * Sample (related) questions, one per row. A tap hands the question to the listener.
 */
public class SampleTextAdapter extends RecyclerView.Adapter<SampleTextAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(RelatedQuestionResponse.Response item);
    }

    private final List<RelatedQuestionResponse.Response> items;
    private final OnItemClickListener listener;

    public SampleTextAdapter(List<RelatedQuestionResponse.Response> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sample_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with it.
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        /**
         * Set by bind and read by the click listener; null until the first bind.
         */
        RelatedQuestionResponse.Response item;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            // The listener reads the item at click time, so a recycled row reports its current
            // question.
            itemView.setOnClickListener(v -> {
                // Taps do nothing while the listener is null or before the row is first bound.
                if (listener != null && item != null) {
                    listener.onItemClick(item);
                }
            });
        }

        void bind(RelatedQuestionResponse.Response item) {
            this.item = item;
            // The row shows only the user's question text from the response.
            textView.setText(item.getUserQuestion());
        }
    }
}
