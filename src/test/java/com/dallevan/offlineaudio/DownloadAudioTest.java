/*
 * Robolectric test of offline audio, written as one long flow. A new account is subscribed to the
 * free plan through AudioScreens.post, logs in, and starts an album's song from the mini player.
 * The song is then saved from the full player, after which the DownloadAudio table holds one
 * downloaded row. The offline list is then opened from my page, the network is cut on both the
 * device and the API side, and the row is played. Finally the test checks that the stored media
 * path never appears in ApiServer's refused list.
 */
package com.dallevan.offlineaudio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.TextView;

import com.dallevan.R;
import com.dallevan.audiohome.AudioScreens;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadAudio;
import com.dallevan.testing.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apistandin.ApiServer;

import java.net.URI;
import java.util.List;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadAudioTest {

    /**
     * A subscriber (free plan) downloads the playing song from the full player; it is stored
     * for offline use and listed on the offline audio screen, and with the network off (the host's
     * connectivity off, the API stand-in unreachable) it plays from the download.
     */
    @Test
    public void subscriberDownloadsASongAndPlaysItOffline() {
        String email = AppSession.newAccount();
        // The subscription is made with the account's token before log-in, so the app treats the
        // user as a subscriber from its first screen.
        String subscribed = AudioScreens.post("payments/api/v2/subscriptions/free-plan-subscription", "plan_slug=free", AudioScreens.token(email));
        assertTrue(subscribed, subscribed.contains("\"error\":false"));
        Activity main = AudioScreens.audioHome(AppSession.logIn(email, AppSession.PASSWORD));
        Activity album = AudioScreens.openNewRelease(main, "Morning Bhajans");
        AppHost.tap(album.findViewById(R.id.album_play_image));
        AudioScreens.idle();
        AppHost.tap(AudioScreens.miniPlayer(album, R.id.play_pause));
        AudioScreens.idle();
        // Tapping the mini player's content opens the full player, which is then followed from the
        // album's started activity.
        AppHost.tap(AudioScreens.miniPlayer(album, R.id.content));
        Activity player = AppHost.follow(shadowOf(album).getNextStartedActivity());

        AppHost.tap(player.findViewById(R.id.save));
        AppHost.settle();
        AppHost.settle();
        List<DownloadAudio> stored = AppDatabase.getAppDatabase(player).audioDao().getAll();
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).isDownload());
        // A second save of the same song is refused, with a message shown in a custom toast read
        // from the toast's view.
        AppHost.tap(player.findViewById(R.id.save));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_message);
        assertEquals("Already downloaded", toast.getText().toString());

        // My Page's audio downloads row opens the offline audio list.
        AppHost.tap(main.findViewById(R.id.categories));
        AppHost.tap(AudioScreens.visible(main.getWindow().getDecorView(), R.id.audio_download_ll));
        Activity offline = AppHost.follow(shadowOf(main).getNextStartedActivity());
        String screen = AppHost.describe(offline);
        assertTrue(screen, screen.contains("offline_audio_list=1") && screen.contains("Awakening Song"));

        ConnectivityManager connectivity = (ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cut in three places: the active network is set to null, a sticky
        // connectivity broadcast lets registered receivers see the change, and ApiServer.reachable
        // is set to false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        offline.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ApiServer.reachable = false;
        AppHost.tap(AudioScreens.row(offline.findViewById(R.id.offline_audio_list), R.id.video_title, "Awakening Song"));
        AudioScreens.idle();
        Activity playing = AppHost.follow(shadowOf(offline).getNextStartedActivity());
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(playing);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());
        assertTrue(AppHost.describe(playing), AppHost.describe(playing).contains("Awakening Song"));
        // The stored URL is reduced to its path, the form in which refused is checked.
        String media = URI.create(stored.get(0).getAudioUrl()).getPath();
        assertFalse(ApiServer.refused.toString(), ApiServer.refused.contains(media));
    }
}
