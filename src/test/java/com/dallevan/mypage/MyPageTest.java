/*
 * Robolectric tests of the my-page tab, each run on a logged-in account created through
 * MyPageSteps. The first test writes watch and play history with the app's own REST client and
 * then opens the tab. It reads the tab's lists, counters and hidden rows, then drives the
 * sleep-timer switch and the language picker. The second test overwrites the stored access token
 * and then loads the tab again. Both tests depend on AppHost.settle, called directly or through
 * MyPageSteps.tab, to finish pending work before they assert anything, and on values kept in
 * AppController preferences from one call to the next.
 */
package com.dallevan.mypage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.login.view.LoginActivity;
import com.dallevan.mypage.view.MyPageFragment;
import com.dallevan.services.SleepTimerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import host.AppHost;

import static com.dallevan.mypage.MyPageSteps.api;
import static com.dallevan.mypage.MyPageSteps.call;
import static com.dallevan.mypage.MyPageSteps.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    /**
     * My page shows what was watched and played, the download counts and no staff entries;
     * the sleep timer starts from its switch, and Hindi is chosen for the app and the account.
     */
    @Test
    public void dashboardSleepTimerAndLanguage() {
        Activity main = MyPageSteps.loggedInMain();
        // The history is written before the tab is first opened, so the tab's first load already
        // has one video and one audio entry to list.
        call(api().watchVideo("evening-chanting", 30));
        call(api().audioPlayHistory("2"));
        MyPageSteps.tab(main, R.id.categories);

        // titles scrolls to each position before reading it, so the assertion covers every adapter
        // item and not only the rows already laid out.
        assertEquals(List.of("Evening Chanting"), titles(main.findViewById(R.id.live_videos_recycler_my_page), R.id.video_title));
        assertEquals(List.of("Dawn Hymn"), titles(main.findViewById(R.id.live_audio_recycler_my_page), R.id.video_title));
        assertEquals(main.getString(R.string.continue_listening), text(main, R.id.title_tv2));
        assertEquals("(0)", text(main, R.id.video_tv_mypage));
        assertEquals("(0)", text(main, R.id.audio_tv_my_page));
        String shown = AppHost.describe(main);
        assertTrue(shown, shown.contains(main.getString(R.string.video_downloads)) && shown.contains(main.getString(R.string.audio_playlists)) && shown.contains("My gift"));
        assertEquals(View.GONE, main.findViewById(R.id.sankeertan_RL).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ivr_call_data_RL).getVisibility());

        // Turning the switch on opens a picker dialog. Confirming it without changing anything
        // gives one minute, which the label shows as "1 min" and the service receives as 60 × 1000
        // = 60000 ms.
        AppHost.tap(main.findViewById(R.id.auto_sleep_timer_toggle));
        Dialog picker = ShadowDialog.getLatestDialog();
        AppHost.tap(picker.findViewById(R.id.okButton));
        assertTrue(AppController.getBooleanPreference("sleep_timer_status", false));
        assertEquals("1 min", text(main, R.id.time_selected));
        // Other services can be started before the timer, so started intents are skipped until one
        // names SleepTimerService.
        Intent timer = shadowOf(main).getNextStartedService();
        while (timer.getComponent() == null || !timer.getComponent().getClassName().equals(SleepTimerService.class.getName())) {
            timer = shadowOf(main).getNextStartedService();
        }
        assertEquals(60000L, timer.getLongExtra("timer_duration", 0));

        AppHost.tap(main.findViewById(R.id.language_parent_3));
        AppHost.tap(main.findViewById(R.id.languageHindi3));
        AppHost.settle();
        assertEquals("hi", AppController.getStringPreference("language", ""));
        // The choice also reaches the server: the account's preferred language reads back as 2.
        assertEquals(2, call(api().getPreferredLanguage()).getResponse().getPreferredLanguage());
        // Picking a language leaves the main screen finishing.
        assertTrue(main.isFinishing());
    }

    /** An expired session when my page is shown again shows the error view and goes to log-in. */
    @Test
    public void expiredSessionOnRefreshGoesToLogin() {
        Activity main = MyPageSteps.loggedInMain();
        MyPageSteps.tab(main, R.id.categories);
        // The replaced token is used for the next request my page makes.
        AppController.storeStringPreferences("login_user_access_token", "expired");
        // Draining the queue means the activity read at the end is the one the reload started, not
        // one left over from log-in.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened before (permission requests)
        }
        // Leaving the tab and coming back makes my page load again, this time with the replaced
        // token.
        MyPageSteps.tab(main, R.id.home);
        MyPageSteps.tab(main, R.id.categories);
        assertEquals(View.VISIBLE, MyPageSteps.fragmentView(main, MyPageFragment.class).findViewById(R.id.error_message).getVisibility());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, AppController.getBooleanPreference("logged_in", false));
    }

    /**
     * Returns each item's title in adapter order, so an empty adapter gives an empty list.
     */
    private static List<String> titles(RecyclerView list, int titleId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) item(list, i).findViewById(titleId)).getText().toString());
        }
        return out;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
