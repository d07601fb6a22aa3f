package com.alsavio;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.dallevan.R;
import com.dallevan.home.HomeScreen;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The playlist player's cast button lists the host's cast device; choosing it moves the playing
 * item to the device's queue at the local position, stopping the cast brings playback back at the
 * device's position, and back while casting leaves the player. An item picked while casting goes to the
 * device; a premium item with a free account never does.
 */
@RunWith(RobolectricTestRunner.class)
public class CastTest {

    /** The home banner's curated-playlist page, then the playlist's play button. */
    private static Activity playlistPlayer(Activity main) {
        Activity playlist = HomeScreen.banner(main, 2);
        return VideoScreens.open(playlist, () -> AppHost.tap(playlist.findViewById(R.id.playlist_play_image)));
    }

    @Test
    public void castThePlayingItemAndComeBack() {
        Activity player = playlistPlayer(VideoScreens.home());
        PlayerView playerView = player.findViewById(R.id.player_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        long position = playerView.getPlayer().getCurrentPosition();

        AppHost.tap(player.findViewById(R.id.media_route_button));
        VideoScreens.click(ShadowDialog.getLatestDialog(), "Living Room TV");
        AppHost.settle();
        assertEquals("Playing on Living Room TV", ((TextView) player.findViewById(R.id.tv_routeName)).getText().toString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.castLayout).getVisibility());
        assertEquals(View.GONE, playerView.getVisibility());
        CastSession session = CastContext.getSharedInstance(player).getSessionManager().getCurrentCastSession();
        RemoteMediaClient remote = session.getRemoteMediaClient();
        MediaQueue queue = remote.getMediaQueue();
        assertEquals(1, queue.getItemCount());
        assertEquals(player.getIntent().getStringExtra("uri"), queue.getItemAtIndex(0).getMedia().getContentId());
        // Where local playback was when the device was chosen (the taps take the host clock on a little).
        assertTrue(remote.getApproximateStreamPosition() - position < 1_000);

        AppHost.tap(player.findViewById(R.id.media_route_button));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1)); // "Stop casting"
        AppHost.settle();
        assertNull(CastContext.getSharedInstance(player).getSessionManager().getCurrentCastSession());
        assertEquals(View.GONE, player.findViewById(R.id.castLayout).getVisibility());
        assertEquals(View.VISIBLE, playerView.getVisibility());
        Player local = playerView.getPlayer();
        assertTrue(local.getPlayWhenReady());
        long resumed = local.getCurrentPosition();
        // Back where the device stopped (the device's position no longer runs on).
        assertTrue(Math.abs(resumed - remote.getApproximateStreamPosition()) < 1_000 && resumed > position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(local.getCurrentPosition() >= resumed + 5_000);

        // Another item from the player's list (the third: the second is premium), then the device again.
        RecyclerView list = VideoScreens.pickFromPlaylist(player, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        long third = playerView.getPlayer().getCurrentPosition();
        AppHost.tap(player.findViewById(R.id.media_route_button));
        VideoScreens.click(ShadowDialog.getLatestDialog(), "Living Room TV");
        AppHost.settle();
        remote = CastContext.getSharedInstance(player).getSessionManager().getCurrentCastSession().getRemoteMediaClient();
        MediaInfo media = remote.getMediaQueue().getItemAtIndex(0).getMedia();
        assertTrue(media.getContentId().endsWith("/video-evening-chanting.m3u8"));
        assertEquals("Evening Chanting", media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertTrue(Math.abs(remote.getApproximateStreamPosition() - third) < 1_000 && third >= 10_000);

        // While casting, the premium item (a free account) stays off the device; the first item goes to it.
        AppHost.tap(list.findViewHolderForAdapterPosition(1).itemView);
        AppHost.settle();
        assertEquals("Please subscribe to continue watching", ((TextView) player.findViewById(R.id.tv_subscribe)).getText().toString());
        assertEquals(media, remote.getMediaQueue().getItemAtIndex(0).getMedia());
        AppHost.tap(list.findViewHolderForAdapterPosition(0).itemView);
        AppHost.settle();
        assertTrue(remote.getMediaQueue().getItemAtIndex(0).getMedia().getContentId().endsWith("/video-introduction-to-devotion.m3u8"));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bullet).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppHost.tap(player.findViewById(R.id.media_route_button));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        AppHost.settle();
        assertEquals("Introduction to Devotion", ((TextView) player.findViewById(R.id.title)).getText().toString());
        resumed = playerView.getPlayer().getCurrentPosition();
        assertTrue(Math.abs(resumed - remote.getApproximateStreamPosition()) < 1_000 && resumed >= 5_000);

        // The device chosen on the premium item gets nothing; the subscribe panel stays.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.tap(list.findViewHolderForAdapterPosition(1).itemView);
        AppHost.tap(player.findViewById(R.id.media_route_button));
        VideoScreens.click(ShadowDialog.getLatestDialog(), "Living Room TV");
        AppHost.settle();
        assertEquals(0, CastContext.getSharedInstance(player).getSessionManager().getCurrentCastSession().getRemoteMediaClient().getMediaQueue().getItemCount());
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_subscribe).getVisibility());

        // Back while casting leaves the player.
        AppHost.back(player);
        assertTrue(player.isDestroyed());
    }
}
