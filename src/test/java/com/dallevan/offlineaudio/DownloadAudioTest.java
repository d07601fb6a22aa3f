package com.dallevan.offlineaudio;

import android.app.Activity;

import com.dallevan.R;
import com.dallevan.audiohome.AudioScreens;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadAudio;
import com.dallevan.testing.AppSession;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadAudioTest {

    /**
     * J25 and J16: a subscriber (free plan) downloads the playing song from the full player; it is stored
     * for offline use and listed on the offline audio screen.
     */
    @Test
    public void subscriberDownloadsASong() {
        String email = AppSession.newAccount();
        String subscribed = AudioScreens.post("payments/api/v2/subscriptions/free-plan-subscription", "plan_slug=free", AudioScreens.token(email));
        assertTrue(subscribed, subscribed.contains("\"error\":false"));
        Activity main = AppSession.logIn(email, AppSession.PASSWORD);
        main.findViewById(R.id.zires_switch).performClick();
        AppHost.settle();
        Activity album = AudioScreens.openNewRelease(main, "Morning Bhajans");
        album.findViewById(R.id.album_play_image).performClick();
        AudioScreens.idle();
        album.findViewById(R.id.play_pause).performClick();
        AudioScreens.idle();
        album.findViewById(R.id.content).performClick();
        Activity player = AppHost.follow(shadowOf(album).getNextStartedActivity());

        player.findViewById(R.id.save).performClick();
        AppHost.settle();
        AppHost.settle();
        List<DownloadAudio> stored = AppDatabase.getAppDatabase(player).audioDao().getAll();
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).isDownload());

        // My Page's audio downloads row opens the offline audio list.
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.categories);
        AudioScreens.idle();
        AudioScreens.visible(main.getWindow().getDecorView(), R.id.audio_download_ll).performClick();
        Activity offline = AppHost.follow(shadowOf(main).getNextStartedActivity());
        String screen = AppHost.describe(offline);
        assertTrue(screen, screen.contains("offline_audio_list=1") && screen.contains("Awakening Song"));
    }
}
