/*
 * Drives the video search flow in Robolectric. It opens the search screen from the logged-in home
 * screen's toolbar icon, types queries into its SearchView and checks the result list. It also
 * checks which screen and video id each tapped result starts. The helper type advances the main
 * looper past the search pause and then lets pending answers arrive. The helper item makes sure a
 * row is laid out before it is read, so it must run after type has filled the list.
 */
package com.dallevan.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.search.view.SearchActivity;
import com.dallevan.shorts.view.MainActivityShots;
import com.dallevan.testing.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoSearchTest {

    /** The toolbar's search opens SearchActivity; typed text lists matching videos; a result opens its player. */
    @Test
    public void typedTextListsVideosThatOpen() {
        Activity main = AppSession.loggedIn();
        // Clears intents started before the tap, so the next getNextStartedActivity returns the
        // one the search icon starts rather than one left from logging in.
        shadowOf(main).clearNextStartedActivities();
        AppHost.tap(main.findViewById(R.id.img_search));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
        Activity search = AppHost.follow(open);
        RecyclerView results = search.findViewById(R.id.search_recycler);

        // Text with a character other than letters, digits and spaces is not searched.
        type(search, "grace!");
        assertEquals(0, results.getAdapter().getItemCount());

        type(search, "grace");
        // The count is read only after type has settled, so it is the answer to this query and not
        // a stale list.
        assertEquals(1, results.getAdapter().getItemCount());
        View hit = item(results, 0);
        assertEquals("Meaning of Grace", ((TextView) hit.findViewById(R.id.video_title)).getText().toString());
        AppHost.tap(hit.findViewById(R.id.parent_recommendations));
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailPageActivity.class.getName(), detail.getComponent().getClassName());
        // The id travels under the key held in R.string.video_id; the default 0 makes a missing
        // extra fail the check.
        assertEquals(2, detail.getIntExtra(search.getString(R.string.video_id), 0));

        // A short opens the shorts player instead.
        type(search, "minute");
        AppHost.tap(item(results, 0).findViewById(R.id.parent_recommendations));
        Intent shorts = shadowOf(search).getNextStartedActivity();
        assertEquals(MainActivityShots.class.getName(), shorts.getComponent().getClassName());
        assertEquals(8, shorts.getIntExtra(search.getString(R.string.video_id), 0));
    }

    /** Types into the search field and lets the app's 500 ms pause pass and its request answer. */
    private static void type(Activity search, String text) {
        ((SearchView) search.findViewById(R.id.search_view)).setQuery(text, false);
        // 600 ms is 100 ms past the 500 ms pause, so the delayed search task is due and runs
        // during idleFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AppHost.settle();
    }

    /**
     * Scrolling and idling let the RecyclerView bind the row; findViewHolderForAdapterPosition
     * returns null for an unbound row, and .itemView would then throw.
     */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
