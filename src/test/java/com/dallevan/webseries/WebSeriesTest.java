/*
 * Robolectric test of the web-series screen opened from home banner 1. It reads the whole screen
 * as text through AppHost.describe and switches season through the season view's popup. It then
 * taps the first episode, using the episode helper to take that row fresh from the episode list
 * before each tap, and checks the DetailPageActivity intent that gets queued.
 */
package com.dallevan.webseries;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.home.HomeScreen;
import com.dallevan.testing.AppSession;
import com.dallevan.webseries.view.WebSeriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebSeriesTest {

    /**
     * The web-series banner opens the series with its cast and first season's episodes; the
     * season picker switches to the second season's episodes, and an episode opens its player.
     */
    @Test
    public void seriesBannerSwitchesSeasonAndOpensEpisode() {
        // HomeScreen.banner follows banner 1 from the logged-in screen and returns the screen it
        // opens.
        Activity series = HomeScreen.banner(AppSession.loggedIn(), 1);
        assertEquals(WebSeriesActivity.class, series.getClass());
        String screen = AppHost.describe(series);
        assertTrue(screen, screen.contains("Path of Devotion") && screen.contains("Season 1")
                && screen.contains("Season One Episode One"));
        // The series' cast is shown under its title.
        assertTrue(screen, series.findViewById(R.id.desc_starring).isShown() && screen.contains("Speaker One"));

        AppHost.tap(series.findViewById(R.id.season));
        // Popup entry 1 is the second season. settle lets its episodes load before the screen is
        // described again.
        AppHost.tapPopupEntry(1);
        AppHost.settle();
        screen = AppHost.describe(series);
        assertTrue(screen, screen.contains("Season 2") && screen.contains("Season Two Episode One"));
        // The first season's episode must be gone, so the list is replaced and not added to.
        assertFalse(screen, screen.contains("Season One Episode One"));

        // The row is tapped, then its expandable layout; the detail intent is read only after the
        // second tap.
        AppHost.tap(episode(series).findViewById(R.id.rootlay));
        AppHost.tap(episode(series).findViewById(R.id.expandable_lay));
        Intent detail = shadowOf(series).getNextStartedActivity();
        assertEquals(DetailPageActivity.class.getName(), detail.getComponent().getClassName());
        // The extra's key is the video_id string resource. String.valueOf allows the value to be
        // stored as either a number or a string.
        assertEquals("7", String.valueOf(detail.getExtras().get(series.getString(R.string.video_id))));
    }

    private static View episode(Activity series) {
        RecyclerView episodes = series.findViewById(R.id.episode_recyclerView);
        // Scrolling to 0 and idling makes position 0 lay out a view holder; without a holder,
        // findViewHolderForAdapterPosition gives null.
        episodes.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        return episodes.findViewHolderForAdapterPosition(0).itemView;
    }
}
