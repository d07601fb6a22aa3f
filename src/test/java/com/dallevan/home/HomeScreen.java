package com.dallevan.home;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;

import static org.robolectric.Shadows.shadowOf;

/** Test side of MainActivity's home tab: its rows (0 is the banner pager) and the items in them. */
public final class HomeScreen {

    private HomeScreen() {
    }

    /** The row view at the adapter position, scrolled into view and laid out. */
    public static View row(Activity main, int row) {
        RecyclerView rows = main.findViewById(R.id.main_recycler);
        rows.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(row).itemView;
    }

    /** An item of a titled row (row >= 1), its row and the item scrolled into view. */
    public static View item(Activity main, int row, int item) {
        RecyclerView items = row(main, row).findViewById(R.id.new_videos_recycler);
        items.scrollToPosition(item);
        shadowOf(Looper.getMainLooper()).idle();
        return items.findViewHolderForAdapterPosition(item).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
