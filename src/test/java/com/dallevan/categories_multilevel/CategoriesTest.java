/*
 * A Robolectric test that walks the category screens by taps. It goes from a home tile to its
 * level-2 grid, then to a sub-category's videos with sorting and a tag filter. It also opens a
 * web-series tile, checks that a favourite survives a relaunch, and opens the categories tab and
 * its playlists. Each started activity is read from shadowOf(...).getNextStartedActivity, so
 * recorded starts are cleared first, leaving the next entry as the one from the tap under test.
 * The helpers item and texts scroll a RecyclerView to each position and idle the main looper, so
 * the holder is bound before its views are read.
 */
package com.dallevan.categories_multilevel;

import android.app.Activity;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    /**
     * A top-level category tile opens its level-2 page, whose grid holds its sub-categories; a
     * sub-category lists its videos, sorted as picked, with a tag for each of its own sub-categories;
     * a web-series tile opens its videos; the tile's favourite is kept by the server; the row's last
     * tile opens the categories tab, whose "view all" opens a category; the playlists category lists
     * the curated playlists' videos.
     */
    @Test
    public void categoryTilesOpenLevelsAndKeepFavourites() {
        Activity main = AppSession.loggedIn();
        // Clearing here drops activities started during log-in.
        shadowOf(main).clearNextStartedActivities();

        View lectures = HomeScreen.item(main, 4, 0);
        assertEquals("Lectures", HomeScreen.text(lectures, R.id.duration));
        // The tile must start unfavourited, so the checked box after relaunch can only come from
        // this tap.
        assertFalse(((CheckBox) lectures.findViewById(R.id.favourite)).isChecked());
        AppHost.tap(lectures.findViewById(R.id.favourite_layout));
        // Settling lets the favourite request reach the server before the tile is tapped.
        AppHost.settle();
        AppHost.tap(lectures.findViewById(R.id.parent_recommendations));
        Intent level2 = shadowOf(main).getNextStartedActivity();
        assertEquals(Level2Fragment.class.getName(), level2.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is missing, so a missing type fails this
        // check.
        assertEquals(1, level2.getIntExtra("type", 0));
        Activity page = AppHost.follow(level2);
        String screen = AppHost.describe(page);
        assertTrue(screen, screen.contains("Introduction to Devotion"));

        RecyclerView grid = page.findViewById(R.id.upcoming_live_videos_recycler);
        assertEquals(Arrays.asList("Morning talks", "Evening talks"), texts(grid, R.id.duration));
        AppHost.tap(item(grid, 0).findViewById(R.id.parent_recommendations));
        Intent talks = shadowOf(page).getNextStartedActivity();
        assertEquals(SubCategoryDetailActivity.class.getName(), talks.getComponent().getClassName());
        Activity detail = AppHost.follow(talks);
        RecyclerView videos = detail.findViewById(R.id.favourites_recycler);
        RecyclerView tags = detail.findViewById(R.id.tag_recycler);
        assertEquals(Arrays.asList("Introduction to Devotion", "Meaning of Grace"), texts(videos, R.id.video_title));
        assertEquals(Arrays.asList("Morning talks", "Talks on grace"), texts(tags, R.id.title));

        AppHost.tap(detail.findViewById(R.id.sort_by_layout));
        Dialog sort = ShadowDialog.getLatestDialog();
        // alphabet_radiodesc sorts in descending alphabetical order: "Meaning of Grace" (M) now
        // precedes "Introduction to Devotion" (I).
        AppHost.tap(sort.findViewById(R.id.alphabet_radiodesc));
        AppHost.settle();
        assertEquals(Arrays.asList("Meaning of Grace", "Introduction to Devotion"), texts(videos, R.id.video_title));
        // Tag 1 is "Talks on grace"; it filters the videos down to the one carrying that tag.
        AppHost.tap(item(tags, 1));
        AppHost.settle();
        assertEquals(Arrays.asList("Meaning of Grace"), texts(videos, R.id.video_title));
        // The tag row keeps its tags, the tapped one among them.
        assertEquals(Arrays.asList("Morning talks", "Talks on grace"), texts(tags, R.id.title));

        View series = HomeScreen.item(main, 4, 1);
        AppHost.tap(series.findViewById(R.id.parent_recommendations));
        Intent seriesVideos = shadowOf(main).getNextStartedActivity();
        assertEquals(SubCategoryDetailActivity.class.getName(), seriesVideos.getComponent().getClassName());
        // isWebSeries is passed as the string "1", not as an int or boolean extra.
        assertEquals("1", seriesVideos.getStringExtra("isWebSeries"));
        screen = AppHost.describe(AppHost.follow(seriesVideos));
        assertTrue(screen, screen.contains("Path of Devotion"));

        // A new start reads the favourite back from the server.
        Activity again = AppHost.launch();
        // Starts recorded during the relaunch are cleared so the later view-all taps are read
        // alone.
        shadowOf(again).clearNextStartedActivities();
        assertTrue(((CheckBox) HomeScreen.item(again, 4, 0).findViewById(R.id.favourite)).isChecked());

        RecyclerView tiles = HomeScreen.row(again, 4).findViewById(R.id.new_videos_recycler);
        // The last index, getItemCount() - 1, is the row's final tile, whose view_all_rl switches
        // to the categories tab.
        AppHost.tap(item(tiles, tiles.getAdapter().getItemCount() - 1).findViewById(R.id.view_all_rl));
        AppHost.settle();
        RecyclerView categories = again.findViewById(R.id.main_category_recycler);
        assertTrue(categories.isShown());
        // Five categories are expected, with "Lectures" at index 0 and "Playlists" at index 4, the
        // last one.
        assertEquals(5, categories.getAdapter().getItemCount());
        View first = item(categories, 0);
        assertEquals("Lectures", ((TextView) first.findViewById(R.id.main_category_text)).getText().toString());
        AppHost.tap(first.findViewById(R.id.view_all));
        // Only the started class is checked here; this level-2 page is not opened.
        assertEquals(Level2Fragment.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        View playlists = item(categories, 4);
        assertEquals("Playlists", ((TextView) playlists.findViewById(R.id.main_category_text)).getText().toString());
        AppHost.tap(playlists.findViewById(R.id.view_all));
        RecyclerView listed = AppHost.follow(shadowOf(again).getNextStartedActivity()).findViewById(R.id.favourites_recycler);
        // The expected order is the order the playlists category returns its videos.
        assertEquals(Arrays.asList("One Minute of Peace", "Meaning of Grace", "Introduction to Devotion", "Evening Chanting",
                "A Quick Verse"), texts(listed, R.id.video_title));
    }

    private static View item(RecyclerView list, int position) {
        // Scrolling first and then idling the looper lets layout bind the holder.
        // findViewHolderForAdapterPosition returns null for an unbound position, and the next line
        // would then throw.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view id in each item of the list, in order. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Visiting each position through item makes this work on lists longer than what is laid
        // out at once.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) item(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }
}
