/*
 * Holds the progress bar of a list row whose layout contains an itemProgressbar view, for use as a
 * pagination loading row.
 */
package com.dallevan.home.presenter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;

public class PaginationViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;

    public PaginationViewHolder(View itemView) {
        super(itemView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.itemProgressbar);
    }
}
