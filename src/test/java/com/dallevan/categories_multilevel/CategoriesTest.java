package com.dallevan.categories_multilevel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.Level2.view.Level2Fragment;
import com.dallevan.R;
import com.dallevan.home.HomeScreen;
import com.dallevan.subcategoriesdetail.view.SubCategoryDetailActivity;
import com.dallevan.testing.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    /**
     * J12: a top-level category tile opens its level-2 page, a web-series tile its videos; the tile's
     * favourite is kept by the server; the row's last tile opens the categories tab, whose "view all" opens a category.
     */
    @Test
    public void categoryTilesOpenLevelsAndKeepFavourites() {
        Activity main = AppSession.loggedIn();
        shadowOf(main).clearNextStartedActivities();

        View lectures = HomeScreen.item(main, 4, 0);
        assertEquals("Lectures", HomeScreen.text(lectures, R.id.duration));
        assertFalse(((CheckBox) lectures.findViewById(R.id.favourite)).isChecked());
        lectures.findViewById(R.id.favourite_layout).performClick();
        AppHost.settle();
        lectures.findViewById(R.id.parent_recommendations).performClick();
        Intent level2 = shadowOf(main).getNextStartedActivity();
        assertEquals(Level2Fragment.class.getName(), level2.getComponent().getClassName());
        assertEquals(1, level2.getIntExtra("type", 0));
        String page = AppHost.describe(AppHost.follow(level2));
        assertTrue(page, page.contains("Morning talks") && page.contains("Introduction to Devotion"));

        View series = HomeScreen.item(main, 4, 1);
        series.findViewById(R.id.parent_recommendations).performClick();
        Intent videos = shadowOf(main).getNextStartedActivity();
        assertEquals(SubCategoryDetailActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals("1", videos.getStringExtra("isWebSeries"));
        page = AppHost.describe(AppHost.follow(videos));
        assertTrue(page, page.contains("Path of Devotion"));

        // A new start reads the favourite back from the server.
        Activity again = AppHost.launch();
        shadowOf(again).clearNextStartedActivities();
        assertTrue(((CheckBox) HomeScreen.item(again, 4, 0).findViewById(R.id.favourite)).isChecked());

        RecyclerView tiles = HomeScreen.row(again, 4).findViewById(R.id.new_videos_recycler);
        int last = tiles.getAdapter().getItemCount() - 1;
        tiles.scrollToPosition(last);
        shadowOf(Looper.getMainLooper()).idle();
        tiles.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.view_all_rl).performClick();
        AppHost.settle();
        RecyclerView categories = again.findViewById(R.id.main_category_recycler);
        assertTrue(categories.isShown());
        assertEquals(4, categories.getAdapter().getItemCount());
        categories.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        View first = categories.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lectures", ((TextView) first.findViewById(R.id.main_category_text)).getText().toString());
        first.findViewById(R.id.view_all).performClick();
        assertEquals(Level2Fragment.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
