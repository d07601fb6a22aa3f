/*
 * Checks the watch-history screen reached from my page. Two videos are marked watched through the
 * API, and the list shows both with the later one first. A row's close button removes that entry
 * on screen and on the server. The clear button empties both, shows the empty message and hides
 * itself. serverHistory reads the server's history listing back as titles to compare with the
 * screen.
 */
package com.dallevan.history;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.history.view.HistoryActivity;
import com.dallevan.model.HomePageData;
import com.dallevan.model.VideoViewAllResponse;
import com.dallevan.mypage.MyPageSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import host.AppHost;

import static com.dallevan.mypage.MyPageSteps.api;
import static com.dallevan.mypage.MyPageSteps.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /** My page → watch history lists what was watched, newest first; one is removed, then all. */
    @Test
    public void watchHistoryListsRemovesAndClears() {
        Activity main = MyPageSteps.loggedInMain();
        // meaning-of-grace is watched second, so it is expected at position 0 of the list.
        call(api().watchVideo("introduction-to-devotion", 30));
        call(api().watchVideo("meaning-of-grace", 40));
        MyPageSteps.tab(main, R.id.categories);

        Activity history = MyPageSteps.open(main, R.id.watch_hisory);
        assertEquals(HistoryActivity.class, history.getClass());
        RecyclerView list = history.findViewById(R.id.history_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = MyPageSteps.item(list, 0);
        assertEquals("Meaning of Grace", ((TextView) first.findViewById(R.id.video_title)).getText().toString());

        // Removing the first row must leave only the earlier video, on screen and in the server
        // listing alike.
        AppHost.tap(first.findViewById(R.id.close));
        AppHost.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Introduction to Devotion", ((TextView) MyPageSteps.item(list, 0).findViewById(R.id.video_title)).getText().toString());
        assertEquals(List.of("Introduction to Devotion"), serverHistory());

        AppHost.tap(history.findViewById(R.id.clear_button));
        AppHost.settle();
        assertEquals(View.VISIBLE, history.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(history.getString(R.string.no_videos_history), ((TextView) history.findViewById(R.id.empty_message)).getText().toString());
        // With nothing left to clear, the clear button is hidden.
        assertEquals(View.GONE, history.findViewById(R.id.clear_button).getVisibility());
        assertTrue(serverHistory().isEmpty());
    }

    private static List<String> serverHistory() {
        // Only page 1 of the history category is read, which is enough for the at most two entries
        // used here. Titles keep the server's order.
        VideoViewAllResponse body = call(api().getAllVideos("history", "1"));
        List<String> titles = new ArrayList<>();
        for (HomePageData data : body.getUserDetails().getData()) {
            titles.add(data.getTitle());
        }
        return titles;
    }
}
