/*
 * Plays an album through the media session, sets a one-minute sleep timer from My Page, then
 * advances the clock past it and checks that playback pauses and the timer-up dialog shows.
 * MusicService.setSongLoop is static state shared by every test in the process, so the test sets
 * it before playing and puts it back to 0 at the end.
 */
package com.dallevan.services;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.TimePicker;

import com.alsavio.audioplayer.MusicService;
import com.dallevan.R;
import com.dallevan.audiohome.AudioScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {

    /** A one-minute sleep timer set on My Page pauses the album that plays and shows the timer-up dialog. */
    @Test
    public void sleepTimerPausesThePlayer() {
        Activity main = AudioScreens.audioHome();
        Activity album = AudioScreens.openNewRelease(main, "Morning Bhajans");
        // Loop mode 2 repeats the song, so a short song is still playing when the timer fires.
        MusicService.setSongLoop(2);
        AppHost.tap(album.findViewById(R.id.album_play_image));
        AudioScreens.idle();
        // The controller is bound to the album activity's media session, so it reports the
        // service's playback state.
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(album);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());

        AppHost.tap(main.findViewById(R.id.categories));
        AppHost.tap(AudioScreens.visible(main.getWindow().getDecorView(), R.id.auto_sleep_timer_toggle));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((TimePicker) picker.findViewById(R.id.timePicker)).setHour(0);
        ((TimePicker) picker.findViewById(R.id.timePicker)).setMinute(1);
        // Hour 0 and minute 1 give a 60-second timer.
        AppHost.tap(picker.findViewById(R.id.okButton));
        AudioScreens.startServices();
        AudioScreens.idle();
        // Playback is still on after the timer starts, so any later pause comes from the timer and
        // not from setting it.
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());

        // 61 seconds is one second past the timer, so its delayed callback is due and runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        AudioScreens.idle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.getPlaybackState().getState());
        Dialog timerUp = ShadowDialog.getLatestDialog();
        // The timer-up dialog is told apart from the earlier picker by its button_mypage view.
        assertTrue(timerUp.isShowing() && timerUp.findViewById(R.id.button_mypage) != null);
        // Resets the shared loop mode so later tests start without repeat.
        MusicService.setSongLoop(0);
    }
}
