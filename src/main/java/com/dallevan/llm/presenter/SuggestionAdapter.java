/*
 * Supplies question suggestions to an auto-complete drop-down. The list is shared with
 * ArrayAdapter, so the two always see the same items. The filter ignores the typed text and
 * returns the whole list, and choosing a row puts its question text into the field.
 */
package com.dallevan.llm.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dallevan.R;
import com.dallevan.model.Data;

import java.util.List;

/**
 * Drop-down of question suggestions for the question field. The server already matched them to
 * the typed text, so the filter keeps every suggestion.
 */
public class SuggestionAdapter extends ArrayAdapter<Data> {

    private final List<Data> suggestions;

    public SuggestionAdapter(Context context, List<Data> suggestions) {
        super(context, R.layout.item_suggestion, suggestions);
        this.suggestions = suggestions;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Reuses the old row directly, so item_suggestion's root must be a TextView or this cast
        // fails.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_suggestion, parent, false);
        }
        textView.setText(getItem(position).getQuestion());
        return textView;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = suggestions;
                results.count = suggestions.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only tells the list to redraw; results.values already points to the adapter's
                // own list.
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // This is the text placed in the field when a suggestion is picked.
                return ((Data) resultValue).getQuestion();
            }
        };
    }
}
