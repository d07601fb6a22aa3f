package com.dallevan.webseries;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebSeriesTest {

    /** J13: the web-series banner opens the series with its first season's episodes; an episode opens its player. */
    @Test
    public void seriesBannerListsEpisodesThatOpen() {
        Activity main = AppSession.loggedIn();
        shadowOf(main).clearNextStartedActivities();
        ViewPager banners = HomeScreen.row(main, 0).findViewById(R.id.view_pager);
        banners.setCurrentItem(1);
        banners.getChildAt(1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WebSeriesActivity.class.getName(), open.getComponent().getClassName());

        Activity series = AppHost.follow(open);
        RecyclerView episodes = series.findViewById(R.id.episode_recyclerView);
        assertEquals(2, episodes.getAdapter().getItemCount());
        episodes.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        View first = episodes.findViewHolderForAdapterPosition(0).itemView;
        String screen = AppHost.describe(series);
        assertTrue(screen, screen.contains("Path of Devotion") && screen.contains("Season One Episode One"));
        first.findViewById(R.id.expandable_lay).performClick();
        Intent detail = shadowOf(series).getNextStartedActivity();
        assertEquals(DetailPageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", String.valueOf(detail.getExtras().get(series.getString(R.string.video_id))));
    }
}
