package com.dallevan;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A Spinner that shows its prompt (android:prompt) in place of an item until one is chosen, from
 * the list or by setSelection with a position of 0 or more. Each new adapter shows the prompt
 * again. Only the shown text differs: as in any Spinner, the first item is selected and reported to
 * the listener until then.
 */
public class NoDefaultSpinner extends AppCompatSpinner {
    private boolean chosen;
    private PromptAdapter promptAdapter;

    public NoDefaultSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        chosen = false;
        promptAdapter = adapter == null ? null : new PromptAdapter(adapter);
        super.setAdapter(promptAdapter);
    }

    @Override
    public void setSelection(int position) {
        choose(position);
        super.setSelection(position);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        choose(position);
        super.setSelection(position, animate);
    }

    /**
     * The first choice marks the data changed, so the view showing the prompt is built again
     * rather than reused, even when the chosen item is the one already selected.
     */
    private void choose(int position) {
        if (position >= 0 && !chosen) {
            chosen = true;
            if (promptAdapter != null) {
                promptAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Passes everything to the app's adapter, except that the closed spinner's view shows the
     * prompt until an item is chosen.
     */
    private class PromptAdapter extends BaseAdapter {
        private final SpinnerAdapter adapter;

        PromptAdapter(SpinnerAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = adapter.getView(position, convertView, parent);
            if (!chosen && view instanceof TextView) {
                ((TextView) view).setText(getPrompt());
            }
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return adapter.getDropDownView(position, convertView, parent);
        }
    }
}
