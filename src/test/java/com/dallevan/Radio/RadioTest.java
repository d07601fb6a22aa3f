package com.dallevan.Radio;

import android.app.Activity;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.VideoScreens;
import com.dallevan.R;
import com.dallevan.app.Constants;
import com.dallevan.audiohome.AudioScreens;
import com.dallevan.subscription.view.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    /**
     * J26: the radio screen, reached from the audio home's radio row, plays and pauses the stream (the
     * radio setting points it at the stand-in) and lists the radio playlists, which free users may not play;
     * once subscribed (coupon WELCOME30), a playlist's songs play through MusicService.
     */
    @Test
    public void radioPlaysAndPausesTheStream() {
        Activity main = AudioScreens.audioHome();
        RecyclerView radioRow = (RecyclerView) AudioScreens.layOut(AudioScreens.visible(main.getWindow().getDecorView(), R.id.new_videos_recycler));
        radioRow.getChildAt(0).findViewById(R.id.parent_recommendations).performClick();
        Activity seeAll = AppHost.follow(shadowOf(main).getNextStartedActivity());
        seeAll.findViewById(R.id.audio_click).performClick();
        Activity radio = AppHost.follow(shadowOf(seeAll).getNextStartedActivity());
        assertEquals(RadioActivity.class, radio.getClass());
        AudioScreens.startServices();
        assertTrue(Constants.RADIO_URL.startsWith(System.getProperty("api.base.url")));

        radio.findViewById(R.id.play_btn).performClick();
        AudioScreens.idle();
        assertTrue(RadioService.instance.isPlaying());
        assertEquals(PlaybackStatus.PLAYING, RadioService.instance.getStatus());
        radio.findViewById(R.id.play_btn).performClick();
        AudioScreens.idle();
        assertFalse(RadioService.instance.isPlaying());
        assertEquals(PlaybackStatus.PAUSED, RadioService.instance.getStatus());

        String screen = AppHost.describe(radio);
        assertTrue(screen, screen.contains("recycler_adminplaylist=2") && screen.contains("Kirtan Radio"));
        RecyclerView playlists = (RecyclerView) AudioScreens.layOut(radio.findViewById(R.id.recycler_adminplaylist));
        playlists.getChildAt(0).findViewById(R.id.playlist_recommended_thumb).performClick();
        Activity plans = AppHost.follow(shadowOf(radio).getNextStartedActivity());
        assertEquals(SubscriptionActivity.class, plans.getClass());

        // a subscriber's click plays the playlist's songs through MusicService
        VideoScreens.subscribeWithCoupon(plans);
        playlists.getChildAt(0).findViewById(R.id.playlist_recommended_thumb).performClick();
        AppHost.settle();
        AudioScreens.idle();
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(radio);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());
        assertEquals("Awakening Song", controller.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        assertEquals(1, Constants.IS_RADIO_PLAYING_PLAYLIST_ID);
        assertTrue(AppHost.describe(radio), AppHost.describe(radio).contains("Awakening Song"));
    }
}
