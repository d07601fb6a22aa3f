/*
 * Follows curated playlists from the home screen to the player. First, a Browse tile opens the
 * list of curated playlists, and the second entry must open its detail screen. Next, a banner
 * opens a playlist with the terms preference reset. The terms dialog must refuse to submit until
 * its checkbox is ticked, and must then store acceptance. Finally, the player opens with a known
 * duration, and picking the premium entry shows the subscribe panel instead of the video for a
 * free account.
 */
package com.dallevan.adminplaylist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.PlayerPlaylistActivity;
import com.alsavio.VideoScreens;
import com.dallevan.R;
import com.dallevan.adminplaylist.view.AdminPlaylistDetailActivity;
import com.dallevan.adminplaylist.view.SeeAllAdminPlaylistActivity;
import com.dallevan.app.AppController;
import com.dallevan.home.HomeScreen;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A curated playlist from the home banner, its terms gate, then its player. */
@RunWith(RobolectricTestRunner.class)
public class CuratedPlaylistTest {

    @Test
    public void acceptTermsThenPlayThePlaylist() {
        Activity main = VideoScreens.home();
        // Drops intents queued while reaching the home screen, so the next getNextStartedActivity
        // returns the tile's own start.
        shadowOf(main).clearNextStartedActivities();

        // The "Playlists" tile of the Browse row lists the curated playlists; the second opens.
        View playlists = HomeScreen.item(main, 4, 4);
        assertEquals("Playlists", HomeScreen.text(playlists, R.id.duration));
        AppHost.tap(playlists.findViewById(R.id.parent_recommendations));
        Intent listIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SeeAllAdminPlaylistActivity.class.getName(), listIntent.getComponent().getClassName());
        Activity listScreen = AppHost.follow(listIntent);
        RecyclerView lists = listScreen.findViewById(R.id.favourites_recycler);
        assertEquals(2, lists.getAdapter().getItemCount());
        // The second row may not be laid out yet; scrolling and idling the main looper creates its
        // view holder, without which findViewHolderForAdapterPosition(1) could return null.
        lists.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        Activity second = VideoScreens.open(listScreen, () -> AppHost.tap(lists.findViewHolderForAdapterPosition(1).itemView));
        assertEquals(AdminPlaylistDetailActivity.class, second.getClass());
        assertEquals("Shorts Mix", ((TextView) second.findViewById(R.id.txt_title)).getText().toString());

        // As for an account without a mobile number: MainActivity marks the terms accepted for the others.
        AppController.storeIntegerPreference("terms", 0);
        // With "terms" reset to 0, the play tap below shows the terms dialog instead of starting
        // the player.
        Activity detail = HomeScreen.banner(main, 2);
        assertEquals(AdminPlaylistDetailActivity.class, detail.getClass());

        AppHost.tap(detail.findViewById(R.id.playlist_play_image));
        Dialog terms = ShadowDialog.getLatestDialog();
        AppHost.tap(terms.findViewById(R.id.button_submit));
        // Settling lets any dismissal run first, so the isShowing check below would catch a close
        // caused by the unticked submit.
        AppHost.settle();
        assertTrue(terms.isShowing());
        AppHost.tap(terms.findViewById(R.id.terms_checkbox));
        assertTrue(((CheckBox) terms.findViewById(R.id.terms_checkbox)).isChecked());
        AppHost.tap(terms.findViewById(R.id.button_submit));
        AppHost.settle();
        // Acceptance is stored as 1 under "terms", after which the same play tap below opens the
        // player rather than the dialog.
        assertEquals(1, AppController.getIntegerPreferences("terms", 0));

        Activity player = VideoScreens.open(detail, () -> AppHost.tap(detail.findViewById(R.id.playlist_play_image)));
        assertEquals(PlayerPlaylistActivity.class, player.getClass());
        // The player's reported duration for its current item must be 65 000 ms.
        assertEquals(65_000, ((PlayerView) player.findViewById(R.id.player_view)).getPlayer().getDuration());

        // The premium video of the list stays behind the subscribe panel for a free account.
        // The player's playlist button shows the list.
        VideoScreens.pickFromPlaylist(player, 1);
        // The subscribe panel is visible and the player view is gone, so the premium video is not
        // shown.
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_subscribe).getVisibility());
        assertEquals("Please subscribe to continue watching", ((TextView) player.findViewById(R.id.tv_subscribe)).getText().toString());
        assertEquals(View.GONE, player.findViewById(R.id.player_view).getVisibility());
    }
}
