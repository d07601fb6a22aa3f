/*
 * Walks the settings fragment in the main screen's "more" tab through password change,
 * notifications, video quality, language and theme in one test. The steps share state and must
 * keep their order: the password becomes newsecret1, and preferences, server settings and the
 * theme flag all persist. fill sets the three password fields. serverSettings reads the
 * notification setting back from the server through MyPageSteps' api and call.
 */
package com.dallevan.settings;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;


import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.login.UserSees;
import com.dallevan.model.NotificationSetting;
import com.dallevan.mypage.MyPageSteps;
import com.dallevan.settings.view.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

import static com.dallevan.mypage.MyPageSteps.api;
import static com.dallevan.mypage.MyPageSteps.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The "more" tab changes the password (after the field checks and a wrong current
     * password), turns new-video notifications off, picks a video quality (still checked when the
     * screen opens again), switches to Hindi and then turns the dark theme off.
     */
    @Test
    public void passwordNotificationsQualityLanguageTheme() {
        Activity main = MyPageSteps.loggedInMain();
        MyPageSteps.tab(main, R.id.more);
        // Gets the root view that MyPageSteps.fragmentView finds for SettingsActivity inside main;
        // all settings views below are looked up in it.
        View settings = MyPageSteps.fragmentView(main, SettingsActivity.class);

        AppHost.tap(settings.findViewById(R.id.change_password_parent));
        EditText current = settings.findViewById(R.id.edt_current_password);
        EditText fresh = settings.findViewById(R.id.edt_new_password);
        EditText confirm = settings.findViewById(R.id.edt_confirm_password);
        // New and confirm passwords differ, so the confirm field's check fails locally; nothing is
        // sent, so no settle is needed before reading the error.
        fill(current, "secret123", fresh, "newsecret1", confirm, "newsecret2");
        AppHost.tap(settings.findViewById(R.id.live_button));
        assertEquals(main.getString(R.string.match_password), String.valueOf(confirm.getError()));
        // Matching new passwords pass the local checks, so this attempt reaches the server; the
        // settle below waits for its refusal.
        fill(current, "wrongpass", fresh, "newsecret1", confirm, "newsecret1");
        AppHost.tap(settings.findViewById(R.id.live_button));
        AppHost.settle();
        assertEquals("The current password is incorrect.", UserSees.toast());
        fill(current, "secret123", fresh, "newsecret1", confirm, "newsecret1");
        AppHost.tap(settings.findViewById(R.id.live_button));
        AppHost.settle();
        assertEquals("Password changed.", UserSees.toast());
        // On success the current-password field is emptied and the change-password panel
        // collapses.
        assertEquals("", current.getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.change_password_animating_layout).getVisibility());

        // new-video notifications off: the server keeps it, and the topics in the database are left
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference().child("topics").child("0").setValue("all-users");
        CompoundButton newVideos = settings.findViewById(R.id.new_videos_toggle);
        assertTrue(newVideos.isChecked());
        AppHost.tap(settings.findViewById(R.id.notification_parent));
        AppHost.tap(settings.findViewById(R.id.new_videos_layout));
        AppHost.settle();
        // "0" means off, both in the server's notification setting and in the local
        // "notification_video" preference.
        assertEquals("0", serverSettings().getNewVideo());
        assertEquals("0", AppController.getStringPreference("notification_video", ""));

        AppHost.tap(settings.findViewById(R.id.video_quality_parent));
        AppHost.tap(settings.findViewById(R.id.radio720));
        // The label's leading space and brackets are part of the shown text.
        assertEquals(" (HD (720))", ((TextView) settings.findViewById(R.id.selected_quality_text)).getText().toString());
        // Reopening main from its own intent builds a fresh settings view, which shows whether the
        // chosen quality was stored rather than only shown.
        View again = MyPageSteps.fragmentView(MyPageSteps.tab(AppHost.follow(main.getIntent()), R.id.more), SettingsActivity.class);
        assertTrue(((CompoundButton) again.findViewById(R.id.radio720)).isChecked());
        assertEquals(" (HD (720))", ((TextView) again.findViewById(R.id.selected_quality_text)).getText().toString());

        AppHost.tap(settings.findViewById(R.id.language_parent_2));
        AppHost.tap(settings.findViewById(R.id.language_hindi));
        AppHost.settle();
        assertEquals("hi", AppController.getStringPreference("language", ""));
        // The server stores Hindi as preferred language 2.
        assertEquals(2, call(api().getPreferredLanguage()).getResponse().getPreferredLanguage());

        // the dark theme is on until the user turns it off
        assertTrue(((CompoundButton) settings.findViewById(R.id.switch_theme)).isChecked());
        // The tap goes to the surrounding layout, not the switch itself, which flips the stored
        // theme flag.
        AppHost.tap(settings.findViewById(R.id.dark_layout));
        assertFalse(Utils.isDarkThemeEnabled());
    }

    /**
     * Sets each field to its paired value, in argument order.
     */
    private static void fill(EditText a, String av, EditText b, String bv, EditText c, String cv) {
        a.setText(av);
        b.setText(bv);
        c.setText(cv);
    }

    /**
     * Reads the setting from the server answer, not the UI, so the check proves the change was
     * saved remotely.
     */
    private static NotificationSetting serverSettings() {
        return call(api().notifySettings()).getUserDetails().getNotificationSetting();
    }
}
