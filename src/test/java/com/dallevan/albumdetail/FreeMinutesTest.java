/*
 * A Robolectric test of the free-listening limit. It creates an account and reports 1795 seconds
 * already played, using the account's token before the app logs in. It then logs in, opens an
 * album, starts playback and settles repeatedly until the player leaves the playing state. Finally
 * it checks three things: the subscribe popup, the played time the server stored, and that a
 * second tap on play shows a fresh popup while the player stays paused. MusicService.setSongLoop
 * is set before playing and set back to 0 at the end.
 */
package com.dallevan.albumdetail;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.TextView;

import com.alsavio.audioplayer.MusicService;
import com.dallevan.R;
import com.dallevan.audiohome.AudioScreens;
import com.dallevan.testing.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FreeMinutesTest {

    /**
     * The free-minutes meter: a free user a few seconds short of the 30 free minutes may start an album;
     * the meter stops the player at the limit, shows the subscribe popup and sends the played time to
     * the server; after that the album's play button only shows the popup.
     */
    @Test
    public void freeUserIsStoppedAtTheLimit() {
        String email = AppSession.newAccount();
        // 1795 seconds is 5 seconds short of the 1800 seconds in 30 minutes, so the limit is
        // reached shortly after playback starts.
        AudioScreens.post("users/api/v2/store_customer_audio_played_time", "audio_played_time=1795", AudioScreens.token(email));
        Activity album = AudioScreens.openNewRelease(AudioScreens.audioHome(AppSession.logIn(email, AppSession.PASSWORD)), "Morning Bhajans");
        MusicService.setSongLoop(2);
        AppHost.tap(album.findViewById(R.id.album_play_image));
        AudioScreens.idle();
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(album);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());

        // This allows up to 30 settle rounds; the return value is ignored because the next
        // assertion checks the state.
        AudioScreens.settleUntil(() -> controller.getPlaybackState().getState() != PlaybackStateCompat.STATE_PLAYING, 30);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.getPlaybackState().getState());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("Subscribe to listen beyond 30 minutes.", ((TextView) popup.findViewById(R.id.message)).getText().toString());
        String stored = AudioScreens.get("users/api/v2/customer/subscription");
        // 18\d\d accepts values from 1800 to 1899. For example, 1795 plus about 5 seconds played
        // gives 1800, inside the range.
        assertTrue(stored, stored.matches(".*\"audio_played_time\":18\\d\\d.*"));

        // Cancelling dismisses the first popup before play is tapped again.
        AppHost.tap(popup.findViewById(R.id.cancel));
        AppHost.tap(album.findViewById(R.id.album_play_image));
        AudioScreens.idle();
        Dialog again = ShadowDialog.getLatestDialog();
        // A dialog other than the first one shows that the second tap built a new popup instead of
        // the old one still being reported.
        assertNotEquals(popup, again);
        assertTrue(again.isShowing());
        assertEquals("Subscribe to listen beyond 30 minutes.", ((TextView) again.findViewById(R.id.message)).getText().toString());
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.getPlaybackState().getState());
        // This restores setSongLoop to 0 after the check.
        MusicService.setSongLoop(0);
    }
}
