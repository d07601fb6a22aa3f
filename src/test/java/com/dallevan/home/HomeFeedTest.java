package com.dallevan.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.home.view.HomeFragment;
import com.dallevan.login.view.LoginActivity;
import com.dallevan.subcategoriesdetail.view.SubCategoryDetailActivity;
import com.dallevan.testing.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /** A video in the "New" row opens its detail page; "View all" of the shorts row lists all shorts. */
    @Test
    public void homeRowsOpenTheirVideos() {
        Activity main = AppSession.loggedIn();
        shadowOf(main).clearNextStartedActivities();

        View newest = HomeScreen.item(main, 1, 0);
        assertEquals("Season Two Episode One", HomeScreen.text(newest, R.id.video_title));
        AppHost.tap(newest.findViewById(R.id.parent_recommendations));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailPageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra("video_id"));
        assertEquals(1, detail.getIntExtra(main.getString(R.string.premium_text), 0));

        // The Browse row ends with the view-all tile, which says so on its art.
        RecyclerView browse = HomeScreen.row(main, 4).findViewById(R.id.new_videos_recycler);
        View viewAll = HomeScreen.item(main, 4, browse.getAdapter().getItemCount() - 1);
        assertNotNull(AppHost.find(viewAll.findViewById(R.id.view_all_rl), v -> v.isShown() && v instanceof TextView
                && main.getString(R.string.view_all).equals(((TextView) v).getText().toString())));

        View shortsRow = HomeScreen.row(main, 3);
        assertEquals("Shorts", HomeScreen.text(shortsRow, R.id.new_name));
        AppHost.tap(shortsRow.findViewById(R.id.view_all));
        Intent all = shadowOf(main).getNextStartedActivity();
        assertEquals(SubCategoryDetailActivity.class.getName(), all.getComponent().getClassName());
        assertTrue(all.getBooleanExtra("isFromShortPage", false));
        Activity shorts = AppHost.follow(all);
        String screen = AppHost.describe(shorts);
        assertTrue(screen, screen.contains("One Minute of Peace") && screen.contains("A Quick Verse"));
    }

    /** A fresh start whose stored home answer holds no user (an error status) shows the error; its retry shows the rows. */
    @Test
    public void storedAnswerWithoutUserShowsErrorThenRetries() {
        AppSession.loggedIn();
        AppController.storeStringPreferences("homePageResponseBanner", "{\"error\":true,\"statusCode\":500,\"message\":\"Server error\"}");
        HomeFragment.homepageUser = null; // a new process holds no user yet
        Activity main = AppHost.launch();
        AppHost.tap(main.findViewById(R.id.button_retry));
        AppHost.settle();
        assertEquals("Season Two Episode One", HomeScreen.text(HomeScreen.item(main, 1, 0), R.id.video_title));
    }

    /** A stored session whose token the server no longer accepts: its 401 answers log the user out. */
    @Test
    public void revokedSessionEndsOnLogin() {
        AppSession.loggedIn();
        AppController.storeStringPreferences("login_user_access_token", "revoked");
        Activity reached = AppHost.launch();
        assertEquals(LoginActivity.class, reached.getClass());
        assertFalse(AppController.getBooleanPreference("logged_in", false));
    }
}
