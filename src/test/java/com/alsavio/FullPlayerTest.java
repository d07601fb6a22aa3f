package com.alsavio;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.PopupMenu;
import android.widget.SeekBar;

import com.alsavio.audioplayer.MusicService;
import com.dallevan.R;
import com.dallevan.audiohome.AudioScreens;
import com.dallevan.subscription.view.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FullPlayerTest {

    /**
     * J22 and J23: the full player opened from the playback controls shows the song's lyrics, and its
     * repeat, speed, seek and shuffle controls act on the media session; J25's gate keeps a free user from
     * downloading. (The stand-in's songs last a second.)
     */
    @Test
    public void fullPlayerLyricsRepeatSpeedSeek() {
        Activity album = AudioScreens.openNewRelease(AudioScreens.audioHome(), "Morning Bhajans");
        album.findViewById(R.id.album_play_image).performClick();
        AudioScreens.idle();
        album.findViewById(R.id.play_pause).performClick();
        AudioScreens.idle();
        album.findViewById(R.id.content).performClick();
        Activity player = AppHost.follow(shadowOf(album).getNextStartedActivity());
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(player);
        assertEquals("Awakening Song", title(controller));
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.getPlaybackState().getState());
        AudioScreens.layOut(player.findViewById(R.id.parent_lyrics_recycler));
        String screen = AppHost.describe(player);
        assertTrue(screen, screen.contains("Rise with the sun") && screen.contains("Sing the name"));

        // Repeat once: the song that ends plays one more time, then the queue moves on.
        player.findViewById(R.id.repeat).performClick();
        assertEquals(1, MusicService.getSongLoop());
        player.findViewById(R.id.play_pause).performClick();
        AudioScreens.idle();
        finishSong();
        assertEquals("Awakening Song", title(controller));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());
        finishSong();
        assertEquals("Dawn Hymn", title(controller));
        player.findViewById(R.id.play_pause).performClick();
        AppHost.settle();
        AudioScreens.layOut(player.findViewById(R.id.parent_lyrics_recycler));
        screen = AppHost.describe(player);
        assertTrue(screen, screen.contains("No Lyrics Available") && !screen.contains("Rise with the sun"));

        // Speed from the speed menu, reported in the session's state.
        player.findViewById(R.id.rl_speed).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_dropdown3));
        AudioScreens.idle();
        assertEquals(1.5f, controller.getPlaybackState().getPlaybackSpeed(), 0f);

        // Seeking with the seek bar moves the paused player.
        SeekBar bar = player.findViewById(R.id.seekBar1);
        bar.setProgress(600);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        AudioScreens.idle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.getPlaybackState().getState());
        assertEquals(600, controller.getPlaybackState().getPosition());

        // Shuffle keeps the current song first and the session's queue follows; off restores the album order.
        player.findViewById(R.id.shuffle).performClick();
        AudioScreens.idle();
        assertEquals(List.of("Dawn Hymn", "Awakening Song"), queue(controller));
        player.findViewById(R.id.shuffle).performClick();
        AudioScreens.idle();
        assertEquals(List.of("Awakening Song", "Dawn Hymn"), queue(controller));

        // Downloads are for subscribers: this free user is sent to the plans.
        player.findViewById(R.id.save).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    /** Lets the playing song (a second long) run to its end. */
    private static void finishSong() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        AudioScreens.idle();
    }

    private static List<String> queue(MediaControllerCompat controller) {
        return controller.getQueue().stream().map(item -> item.getDescription().getTitle().toString()).collect(Collectors.toList());
    }

    private static String title(MediaControllerCompat controller) {
        return controller.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }
}
