package com.dallevan.albumdetail;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.TextView;

import com.dallevan.R;
import com.dallevan.audiohome.AudioScreens;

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
     * J22: an album's play button queues its songs; the controls play, skip and pause through the media
     * session, the notification shows the song, and the server records the songs played.
     */
    @Test
    public void playAlbumSkipAndPause() {
        Activity album = AudioScreens.openNewRelease(AudioScreens.audioHome(), "Morning Bhajans");
        assertTrue(AppHost.describe(album), AppHost.describe(album).contains("2 songs"));

        album.findViewById(R.id.album_play_image).performClick();
        AudioScreens.idle();
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(album);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());
        assertEquals("Awakening Song", title(controller));
        assertEquals("Awakening Song", ((TextView) album.findViewById(R.id.title)).getText().toString());

        album.findViewById(R.id.next).performClick();
        AudioScreens.idle();
        assertEquals("Dawn Hymn", title(controller));
        assertEquals("Dawn Hymn", ((TextView) album.findViewById(R.id.title)).getText().toString());
        album.findViewById(R.id.prev).performClick();
        AudioScreens.idle();
        assertEquals("Awakening Song", title(controller));

        album.findViewById(R.id.play_pause).performClick();
        AudioScreens.idle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.getPlaybackState().getState());

        NotificationManager notifications = (NotificationManager) album.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Awakening Song", shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        AppHost.settle();
        String myPage = AudioScreens.get("medias/api/v2/my_page");
        assertTrue(myPage, myPage.matches("(?s).*Recently played.*Awakening Song.*") && myPage.contains("Dawn Hymn"));
    }

    private static String title(MediaControllerCompat controller) {
        return controller.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }
}
