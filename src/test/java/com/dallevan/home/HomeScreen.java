package com.dallevan.home;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallevan.R;

import host.AppHost;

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

    /** Swipes the home screen's banners to the given one (1: the web series) and taps it; returns the screen it opens. */
    public static Activity banner(Activity main, int banner) {
        shadowOf(main).clearNextStartedActivities();
        ViewPager banners = row(main, 0).findViewById(R.id.view_pager);
        do { // the banners turn every 3 s on their own (a user waits for the one wanted)
            banners.setCurrentItem(banner, false);
            shadowOf(Looper.getMainLooper()).idle();
        } while (banners.getCurrentItem() != banner);
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) {
                AppHost.tap(banners.getChildAt(i));
            }
        }
        return AppHost.follow(shadowOf(main).getNextStartedActivity());
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
