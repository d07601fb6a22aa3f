/*
 * Opens the live tab of a logged-in main screen and checks its two lists, live now and upcoming,
 * each holding one item. Tapping the live item starts the detail page with video id 10 and
 * isCurrentLive true. That page's player shows the live marker instead of the elapsed time.
 * Tapping the upcoming item starts it with id 11 and isCurrentLive false. The item helper scrolls
 * a list to its first row and runs the main looper so that row's view holder exists.
 */
package com.dallevan.livevideos;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.detailpage.view.DetailPageActivity;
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
public class LiveVideosTest {

    /** The live tab lists what is live now and what is upcoming; each opens the live detail page. */
    @Test
    public void liveTabListsLiveAndUpcoming() {
        Activity main = AppSession.loggedIn();
        // Clears the intents started while logging in, so the next read is the one from the tap on
        // the live item.
        shadowOf(main).clearNextStartedActivities();
        AppHost.tap(main.findViewById(R.id.navigation).findViewById(R.id.live));
        AppHost.settle();

        RecyclerView now = main.findViewById(R.id.live_videos_recycler_main);
        RecyclerView upcoming = main.findViewById(R.id.upcoming_live_videos_recycler);
        assertEquals(1, now.getAdapter().getItemCount());
        assertEquals(1, upcoming.getAdapter().getItemCount());

        View live = item(now);
        assertEquals("Morning Satsang Live", ((TextView) live.findViewById(R.id.video_title)).getText().toString());
        assertEquals(View.VISIBLE, live.findViewById(R.id.live).getVisibility());
        AppHost.tap(live.findViewById(R.id.parent_recommendations));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailPageActivity.class.getName(), detail.getComponent().getClassName());
        // The video id travels as an int extra keyed by the video_id string resource. 0 is
        // returned when it is missing.
        assertEquals(10, detail.getIntExtra(main.getString(R.string.video_id), 0));
        assertTrue(detail.getBooleanExtra("isCurrentLive", false));
        // The live video's player keeps the live marker in place of the elapsed time.
        View player = AppHost.follow(detail).findViewById(R.id.transaction);
        assertTrue(player.findViewById(com.google.android.exoplayer2.ui.R.id.exo_live).isShown());
        assertFalse(player.findViewById(com.google.android.exoplayer2.ui.R.id.exo_position).isShown());

        View next = item(upcoming);
        assertEquals("Festival Eve Live", ((TextView) next.findViewById(R.id.video_title)).getText().toString());
        AppHost.tap(next.findViewById(R.id.parent_recommendations));
        detail = shadowOf(main).getNextStartedActivity();
        assertEquals(11, detail.getIntExtra(main.getString(R.string.video_id), 0));
        // The default is true here, so an absent extra fails the check instead of passing by
        // default.
        assertFalse(detail.getBooleanExtra("isCurrentLive", true));
    }

    private static View item(RecyclerView list) {
        list.scrollToPosition(0);
        // Idling runs the layout pass. Without it, findViewHolderForAdapterPosition can return
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
