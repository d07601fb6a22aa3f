/*
 * Robolectric tests that play an album through its screen and then check the results in four
 * places: the media session (read through a MediaControllerCompat bound to the album activity),
 * the mini player's title, the notifications recorded by the shadow NotificationManager, and the
 * server's my_page answer. Each tap is followed by AudioScreens.idle, so queued main-thread work
 * and any running ExoPlayer loader thread finish before the test asserts. Notification actions and
 * the seek also need AudioScreens.startServices, because Robolectric only records started services
 * and does not run them. The helpers fire, miniPlayerTitle and title hide these details from the
 * two tests.
 */
package com.dallevan.albumdetail;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.TextView;

import com.alsavio.audioplayer.MusicService;
import com.dallevan.R;
import com.dallevan.audiohome.AudioScreens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumPlayTest {

    /**
     * An album's play button queues its songs; the controls play, skip and pause through the media
     * session, the notification shows the song, and the server records the songs played.
     */
    @Test
    public void playAlbumSkipAndPause() {
        Activity album = AudioScreens.openNewRelease(AudioScreens.audioHome(), "Morning Bhajans");
        // The screen description is passed as the assertion message, so a failure prints what the
        // album screen showed.
        assertTrue(AppHost.describe(album), AppHost.describe(album).contains("2 songs"));

        AppHost.tap(album.findViewById(R.id.album_play_image));
        AudioScreens.idle();
        // One controller serves the whole test; each later command changes the state and metadata
        // it reports.
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(album);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());
        assertEquals("Awakening Song", title(controller));
        assertEquals("Awakening Song", miniPlayerTitle(album));

        // Next moves from the first queued song to the second, and prev then returns to the first,
        // so both directions are checked against the same two titles.
        AppHost.tap(AudioScreens.miniPlayer(album, R.id.next));
        AudioScreens.idle();
        assertEquals("Dawn Hymn", title(controller));
        assertEquals("Dawn Hymn", miniPlayerTitle(album));
        AppHost.tap(AudioScreens.miniPlayer(album, R.id.prev));
        AudioScreens.idle();
        assertEquals("Awakening Song", title(controller));

        // While a song is playing, play_pause acts as pause.
        AppHost.tap(AudioScreens.miniPlayer(album, R.id.play_pause));
        AudioScreens.idle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.getPlaybackState().getState());

        NotificationManager notifications = (NotificationManager) album.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) takes the first recorded notification; after the pause it still names the current
        // song.
        assertEquals("Awakening Song", shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        // Settling first lets the played-song reports reach the server before my_page is read.
        AppHost.settle();
        String myPage = AudioScreens.get("medias/api/v2/my_page");
        // (?s) lets . match line breaks, so the answer may span lines; the regex requires
        // "Awakening Song" somewhere after "Recently played", while "Dawn Hymn" may appear
        // anywhere.
        assertTrue(myPage, myPage.matches("(?s).*Recently played.*Awakening Song.*") && myPage.contains("Dawn Hymn"));
    }

    /**
     * The notification's pause and play actions (media-button intents to MusicService) and a seek command
     * (MusicService.seekTo) reach the running service and change the session's state.
     */
    @Test
    public void notificationActionsAndSeek() {
        Activity album = AudioScreens.openNewRelease(AudioScreens.audioHome(), "Morning Bhajans");
        AppHost.tap(album.findViewById(R.id.album_play_image));
        AudioScreens.idle();
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(album);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());

        fire(album, "Pause");
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.getPlaybackState().getState());
        // As in fire, startServices and idle follow, so the command is run by the service before
        // the state is read.
        MusicService.seekTo(album, 500);
        AudioScreens.startServices();
        AudioScreens.idle();
        // The position is 500 while the state stays paused, so seeking did not resume playback.
        assertEquals(500, controller.getPlaybackState().getPosition());
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.getPlaybackState().getState());
        fire(album, "Play");
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());
        assertEquals("Awakening Song", title(controller));
    }

    /** Sends the action titled title of the app's latest notification, as a tap on it does. */
    private static void fire(Activity activity, String title) {
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        // The last recorded notification is taken as the latest one; its actions are matched by
        // title.
        for (Notification.Action action : all.get(all.size() - 1).actions) {
            // contentEquals is used because action.title is a CharSequence and not necessarily a
            // String.
            if (title.contentEquals(action.title)) {
                try {
                    action.actionIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    // Wrapping the checked exception lets the helper need no throws clause, and a
                    // cancelled intent still fails the test.
                    throw new IllegalStateException(e);
                }
                // send only records the service start; startServices runs it, and idle lets the
                // session's new state arrive.
                AudioScreens.startServices();
                AudioScreens.idle();
                return;
            }
        }
        // Reached only when no action of the latest notification carries this title.
        throw new AssertionError("no notification action " + title);
    }

    /** The song title the mini player (the playback controls at the foot of the album screen) shows. */
    private static String miniPlayerTitle(Activity album) {
        return ((TextView) AudioScreens.miniPlayer(album, R.id.title)).getText().toString();
    }

    private static String title(MediaControllerCompat controller) {
        return controller.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }
}
