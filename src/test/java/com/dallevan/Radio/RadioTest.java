package com.dallevan.Radio;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavio.VideoScreens;
import com.dallevan.R;
import com.dallevan.app.Constants;
import com.dallevan.audiohome.AudioScreens;
import com.dallevan.subscription.view.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistandin.ApiServer;

import host.AppHost;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    /**
     * The live radio, reached from the audio home's radio row, plays and pauses the stream (the radio
     * setting points it at the stand-in) and shows the title now playing; the radio playlists, from the same
     * row, are not for free users; once subscribed (coupon WELCOME30), a playlist's songs play through MusicService.
     */
    @Test
    public void radioPlaysAndPausesTheStream() {
        Activity main = AudioScreens.audioHome();
        Activity radio = radio(main, "All Day Radio");
        assertEquals(RadioActivity.class, radio.getClass());
        AudioScreens.startServices();
        assertTrue(Constants.RADIO_URL.startsWith(System.getProperty("api.base.url")));

        AppHost.tap(radio.findViewById(R.id.play_btn));
        AudioScreens.idle();
        assertTrue(RadioService.instance.isPlaying());
        assertEquals(PlaybackStatus.PLAYING, RadioService.instance.getStatus());
        AppHost.tap(radio.findViewById(R.id.play_btn));
        AudioScreens.idle();
        assertFalse(RadioService.instance.isPlaying());
        assertEquals(PlaybackStatus.PAUSED, RadioService.instance.getStatus());
        // The title now playing, from the stream's ICY metadata.
        AppHost.settle();
        String playing = ((TextView) radio.findViewById(R.id.title)).getText().toString();
        assertTrue(playing, List.of("Awakening Song", "Lamp Song", "Prayer of Peace").contains(playing));

        radio = radio(main, "Radio playlists");
        String screen = AppHost.describe(radio);
        assertTrue(screen, screen.contains("recycler_adminplaylist=2") && screen.contains("Kirtan Radio"));
        View allDayPlaylist = AudioScreens.row(radio.findViewById(R.id.recycler_adminplaylist), R.id.video_title, "All Day Radio");
        AppHost.tap(allDayPlaylist.findViewById(R.id.playlist_recommended_thumb));
        Activity plans = AppHost.follow(shadowOf(radio).getNextStartedActivity());
        assertEquals(SubscriptionActivity.class, plans.getClass());

        // a subscriber's click plays the playlist's songs through MusicService
        VideoScreens.subscribeWithCoupon(plans);
        AppHost.tap(allDayPlaylist.findViewById(R.id.playlist_recommended_thumb));
        AppHost.settle();
        AudioScreens.idle();
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(radio);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());
        assertEquals("Awakening Song", controller.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        assertEquals(1, Constants.IS_RADIO_PLAYING_PLAYLIST_ID);
        assertTrue(AppHost.describe(radio), AppHost.describe(radio).contains("Awakening Song"));

        // With the playlist playing, the live radio is started from its panel; opened again, the panel shows pause.
        radio = radio(main, "All Day Radio");
        AppHost.tap(radio.findViewById(R.id.play_btn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AudioScreens.idle();
        assertTrue(RadioService.instance.isPlaying());
        radio = radio(main, "All Day Radio");
        assertEquals(com.google.android.exoplayer2.ui.R.drawable.pause,
                shadowOf(((ImageView) radio.findViewById(R.id.play_btn)).getDrawable()).getCreatedFromResId());

        // Offline, the radio's title read fails and the screen keeps its title (none yet), not the word "null".
        ApiServer.reachable = false;
        radio = radio(main, "All Day Radio");
        AudioScreens.settleUntil(() -> ApiServer.refused.stream().anyMatch(path -> path.endsWith("radio.wav")), 5);
        AppHost.settle();
        assertEquals("", ((TextView) radio.findViewById(R.id.title)).getText().toString());
    }

    /** Taps the radio row's tile titled title on the audio home; returns the radio screen it opens. */
    private static Activity radio(Activity main, String title) {
        View radioRow = AudioScreens.row(AudioScreens.visible(main.getWindow().getDecorView(), R.id.audio_category_rv), R.id.new_name, "Radio");
        AppHost.tap(AudioScreens.row(radioRow.findViewById(R.id.new_videos_recycler), R.id.duration, title).findViewById(R.id.parent_recommendations));
        return AppHost.follow(shadowOf(main).getNextStartedActivity());
    }
}
