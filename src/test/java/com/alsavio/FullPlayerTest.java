package com.alsavio;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.audioplayer.MusicService;
import com.alsavio.lyrics.FullScreenLyrics;
import com.dallevan.R;
import com.dallevan.audiohome.AudioScreens;
import com.dallevan.subscription.view.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
     * The full player opened from the playback controls shows the song's lyrics, and its
     * repeat, speed, seek and shuffle controls act on the media session; the download gate keeps a free user from
     * downloading. (The stand-in's songs last a second.)
     */
    @Test
    public void fullPlayerLyricsRepeatSpeedSeek() {
        Activity album = AudioScreens.openNewRelease(AudioScreens.audioHome(), "Morning Bhajans");
        AppHost.tap(album.findViewById(R.id.album_play_image));
        AudioScreens.idle();
        AppHost.tap(AudioScreens.miniPlayer(album, R.id.play_pause));
        AudioScreens.idle();
        AppHost.tap(AudioScreens.miniPlayer(album, R.id.content));
        Activity player = AppHost.follow(shadowOf(album).getNextStartedActivity());
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(player);
        assertEquals("Awakening Song", title(controller));
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.getPlaybackState().getState());
        String screen = AppHost.describe(player);
        assertTrue(screen, screen.contains("Rise with the sun") && screen.contains("Sing the name"));

        // The lyrics open full screen.
        AppHost.tap(player.findViewById(R.id.max_lyrics_IV));
        Activity lyrics = AppHost.follow(shadowOf(player).getNextStartedActivity());
        assertEquals(FullScreenLyrics.class, lyrics.getClass());
        screen = AppHost.describe(lyrics);
        assertTrue(screen, screen.contains("Rise with the sun") && screen.contains("Book of Songs"));
        // A tap on the lyrics shows their controls, and the lyrics keep room on screen: the first line shows whole.
        RecyclerView lines = lyrics.findViewById(R.id.parent_lyrics_recycler);
        AppHost.touch(lines, 10, 10, 50);
        AppHost.frames(lyrics);
        assertEquals(View.VISIBLE, lyrics.findViewById(R.id.seekbar_layout).getVisibility());
        assertTrue(lines.getChildCount() > 0);
        Rect shown = new Rect();
        View first = AppHost.find(lines, v -> v instanceof TextView && "Rise with the sun".contentEquals(((TextView) v).getText()));
        assertTrue(first.getGlobalVisibleRect(shown) && shown.height() == first.getHeight());

        // Repeat once: the song that ends plays one more time, then the queue moves on.
        AppHost.tap(player.findViewById(R.id.repeat));
        assertEquals(1, MusicService.getSongLoop());
        AppHost.tap(player.findViewById(R.id.play_pause));
        AudioScreens.idle();
        finishSong();
        assertEquals("Awakening Song", title(controller));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());
        finishSong();
        assertEquals("Dawn Hymn", title(controller));
        AppHost.tap(player.findViewById(R.id.play_pause));
        AppHost.settle();
        screen = AppHost.describe(player);
        assertTrue(screen, screen.contains("No Lyrics Available") && !screen.contains("Rise with the sun"));

        // Speed from the speed menu, reported in the session's state.
        AppHost.tap(player.findViewById(R.id.rl_speed));
        AudioScreens.tapText("1.5x");
        assertEquals(1.5f, controller.getPlaybackState().getPlaybackSpeed(), 0f);

        // Touching the seek bar moves the paused player there.
        SeekBar bar = player.findViewById(R.id.seekBar1);
        AudioScreens.touch(bar, 0.6f);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.getPlaybackState().getState());
        assertTrue(bar.getProgress() > 0);
        assertEquals(bar.getProgress(), controller.getPlaybackState().getPosition());

        // Shuffle keeps the current song first and the session's queue follows; off restores the album order.
        AppHost.tap(player.findViewById(R.id.shuffle));
        AudioScreens.idle();
        assertEquals(List.of("Dawn Hymn", "Awakening Song"), queue(controller));
        AppHost.tap(player.findViewById(R.id.shuffle));
        AudioScreens.idle();
        assertEquals(List.of("Awakening Song", "Dawn Hymn"), queue(controller));

        // Downloads are for subscribers: this free user is sent to the plans.
        AppHost.tap(player.findViewById(R.id.save));
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());

        // The album art opens the album of the song on screen, its songs listed.
        AppHost.tap(player.findViewById(R.id.album_image));
        screen = AppHost.describe(AudioScreens.openedAlbum(player));
        assertTrue(screen, screen.contains("Morning Bhajans") && screen.contains("Awakening Song")
                && screen.contains("Dawn Hymn") && !screen.contains("Something went wrong"));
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
