/*
 * Robolectric tests that drive the video and audio playlist screens end to end, from my page's
 * rows to deletion. They check both what the screens show and what the server returns through
 * `MyPageSteps.api()`. Each test records watch or play history on the server before opening the
 * tab, so the recent rows have items to tap. Every screen action is followed by `AppHost.settle()`
 * before its result is read. The helpers find dialogs and cells and read titles back, either from
 * the views or from the server in its own order.
 */
package com.dallevan.playlist;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.login.UserSees;
import com.dallevan.model.PlaylistData;
import com.dallevan.model.PlaylistVideoData;
import com.dallevan.model.UserResponse;
import com.dallevan.mypage.MyPageSteps;
import com.dallevan.UserPlaylistDetatils.ItemMoveCallback;
import com.dallevan.UserPlaylistDetatils.UserPlayListDetatilsActivity;
import com.dallevan.UserPlaylistDetatils.UsersongListAdapter;
import com.dallevan.mypage.view.PlayListAudioActivity;
import com.dallevan.playlist.view.DialogPlayList;
import com.dallevan.subscription.view.FreeSubscriptionSucessActivity;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.playlist.view.PlaylistItemActivity;
import com.dallevan.playlistdetailpage.presenter.PlaylistDetailAdapter;
import com.dallevan.playlistdetailpage.view.ItemGirdMoveCallback;
import com.dallevan.playlistdetailpage.view.PlaylistDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import host.AppHost;

import static com.dallevan.mypage.MyPageSteps.api;
import static com.dallevan.mypage.MyPageSteps.call;
import static com.dallevan.mypage.MyPageSteps.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {

    /**
     * Video: from my page's recent row a playlist is created with one video and a second
     * video is added to it; the playlist screens list, reorder, sort, remove, rename and delete.
     */
    @Test
    public void videoPlaylistFromCreationToDeletion() {
        Activity main = MyPageSteps.loggedInMain();
        // Watching two videos through the api, not the screens, fills the recent row that the rest
        // of this test taps by position 0 and 1.
        call(api().watchVideo("introduction-to-devotion", 30));
        call(api().watchVideo("meaning-of-grace", 40));
        MyPageSteps.tab(main, R.id.categories);
        RecyclerView recent = main.findViewById(R.id.live_videos_recycler_my_page);

        // no playlist yet: the add dialog asks for a name; an empty one is refused on the spot
        Dialog create = addToPlaylist(item(recent, 0));
        EditText name = create.findViewById(R.id.playlist_title);
        AppHost.tap(create.findViewById(R.id.save_tv));
        // Save with an empty title sets the field's error instead of closing; comparing with the
        // string resource keeps the check independent of the wording.
        assertEquals(main.getString(R.string.enter_playlist_title), String.valueOf(name.getError()));
        name.setText("Morning");
        AppHost.tap(create.findViewById(R.id.save_tv));
        AppHost.settle();
        // the dialog comes back with the new playlist ticked; the user closes it
        Dialog created = shown(DialogPlayList.class);
        CompoundButton tick = item(created.findViewById(R.id.recycler_list_playlist), 0).findViewById(R.id.playlist_text);
        assertEquals("Morning", tick.getText().toString());
        assertTrue(tick.isChecked());
        AppHost.tap(created.findViewById(R.id.close));

        // the second video goes into the existing playlist through its tick box
        addToPlaylist(item(recent, 1));
        Dialog choose = shown(DialogPlayList.class);
        RecyclerView choices = choose.findViewById(R.id.recycler_list_playlist);
        CompoundButton morning = item(choices, 0).findViewById(R.id.playlist_text);
        assertEquals("Morning", morning.getText().toString());
        // A playlist that already exists starts unticked for a video not yet in it.
        assertFalse(morning.isChecked());
        AppHost.touch(morning, morning.getWidth() / 2f, morning.getHeight() / 2f, 0); // a finger's press, which the list's tick listener asks for
        AppHost.settle();
        // The server's own list is read with an empty sort argument, so this order is the server's
        // default order after both additions.
        assertEquals(List.of("Meaning of Grace", "Introduction to Devotion"), serverVideos(onlyPlaylist().getId(), ""));

        Activity playlists = MyPageSteps.open(main, R.id.video_playlist_ll);
        assertEquals(PlaylistItemActivity.class, playlists.getClass());
        RecyclerView grid = playlists.findViewById(R.id.playlist_recycler);
        // The grid holds exactly the one playlist, and its count cell shows the two videos as
        // plain text.
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("2", text(item(grid, 0), R.id.video_count));

        Activity detail = MyPageSteps.open(playlists, item(grid, 0).findViewById(R.id.parent_playlist));
        assertEquals(PlaylistDetailActivity.class, detail.getClass());
        RecyclerView videos = detail.findViewById(R.id.episode_recyclerView);
        // The count sits in the activity's layout rather than in a cell, so it is read from the
        // decor view and joined with the resource word.
        assertEquals("2 " + detail.getString(R.string.videos_text), text(detail.getWindow().getDecorView(), R.id.video_count));
        assertEquals("Meaning of Grace", text(item(videos, 0), R.id.video_title));

        // drag the first cell onto the second
        ItemGirdMoveCallback drag = new ItemGirdMoveCallback((PlaylistDetailAdapter) videos.getAdapter());
        RecyclerView.ViewHolder picked = videos.findViewHolderForAdapterPosition(0);
        drag.onSelectedChanged(picked, ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMove(videos, picked, videos.findViewHolderForAdapterPosition(1));
        item(videos, 0);
        drag.clearView(videos, picked);
        AppHost.settle();
        // The id is read again through `onlyPlaylist`, which also asserts that the drag left
        // exactly one playlist.
        String id = onlyPlaylist().getId();
        assertEquals(List.of("Introduction to Devotion", "Meaning of Grace"), serverVideos(id, ""));
        assertEquals("Introduction to Devotion", text(item(videos, 0), R.id.video_title));

        // sort: Z to A
        AppHost.tap(detail.findViewById(R.id.sort_by_layout));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.alphabet_radiodesc));
        AppHost.settle();
        // With Z to A, "Meaning of Grace" leads because M sorts after I.
        assertEquals("Meaning of Grace", text(item(videos, 0), R.id.video_title));

        // remove the first shown from the playlist through its menu
        AppHost.tap(item(videos, 0).findViewById(R.id.view_more));
        // In the detail's item menu the entry with this id removes the video from the playlist,
        // and both the adapter and the server drop to one.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.addToPlaylistRl));
        AppHost.settle();
        assertEquals(1, videos.getAdapter().getItemCount());
        assertEquals(List.of("Introduction to Devotion"), serverVideos(id, ""));

        // rename, then delete, from the playlists grid menu; another playlist's name is refused as on creating
        String other = call(api().savePlayList(Map.of("name", "Night"))).getUserDetails().getMyPlaylist().getData().get(0).getId();
        AppHost.tap(item(grid, 0).findViewById(R.id.list_more));
        // In the grid's popup, entry 1 renames and entry 0 (used below) deletes.
        AppHost.tapPopupEntry(1);
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText title = rename.findViewById(R.id.playlist_title);
        title.setText("Night");
        AppHost.tap(rename.findViewById(R.id.save_tv));
        AppHost.settle();
        assertEquals("A playlist with this name exists.", UserSees.toast());
        // The other playlist is deleted before the valid rename, because `onlyPlaylist` requires
        // exactly one playlist to remain.
        call(api().deletePlaylist(other));
        title.setText("Evening");
        AppHost.tap(rename.findViewById(R.id.save_tv));
        AppHost.settle();
        assertEquals("Evening", onlyPlaylist().getName());

        AppHost.tap(item(grid, 0).findViewById(R.id.list_more));
        AppHost.tapPopupEntry(0);
        AppHost.settle();
        // After deletion the grid is empty, the empty layout is shown and page "1" on the server
        // has no playlists.
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, playlists.findViewById(R.id.empty_layout).getVisibility());
        assertTrue(call(api().getSavedPlaylist("1", "")).getUserDetails().getMyPlaylist().getData().isEmpty());
    }

    /**
     * Audio: from my page's "continue listening" row an audio playlist is made with two
     * songs; my page's audio playlists open it, and its songs are reordered and removed before the
     * playlist is deleted.
     */
    @Test
    public void audioPlaylistFromCreationToDeletion() {
        Activity main = MyPageSteps.loggedInMain();
        // Two play-history entries fill the continue-listening row, which must then hold exactly
        // two items.
        call(api().audioPlayHistory("1"));
        call(api().audioPlayHistory("3"));
        MyPageSteps.tab(main, R.id.categories);
        RecyclerView recent = main.findViewById(R.id.live_audio_recycler_my_page);
        assertEquals(2, recent.getAdapter().getItemCount());

        // adding songs to playlists is for subscribers: the first try opens the plans, where
        // the user subscribes with a coupon
        AppHost.tap(item(recent, 0).findViewById(R.id.list_more));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.addToPlaylistRl));
        // The plans screen is reached by following the intent the main activity started, not by a
        // visible transition.
        Activity plans = AppHost.follow(shadowOf(main).getNextStartedActivity());
        assertEquals(SubscriptionActivity.class, plans.getClass());
        ((EditText) plans.findViewById(R.id.coupon_et)).setText("WELCOME30");
        AppHost.tap(plans.findViewById(R.id.apply_tv));
        AppHost.settle();
        // A successful coupon starts the success screen; only that start is checked, and the
        // screen is not followed.
        assertEquals(FreeSubscriptionSucessActivity.class.getName(), shadowOf(plans).getNextStartedActivity().getComponent().getClassName());

        // After subscribing, the same menu path now reaches the playlist dialog.
        Dialog create = addToPlaylist(item(recent, 0));
        ((EditText) create.findViewById(R.id.playlist_title)).setText("Chants");
        AppHost.tap(create.findViewById(R.id.save_tv));
        AppHost.settle();
        // unlike a video playlist, a new audio playlist starts empty: the song is ticked into it
        tick(shown(DialogPlayList.class), false);
        AppHost.tap(shown(DialogPlayList.class).findViewById(R.id.close));
        addToPlaylist(item(recent, 1));
        // The second song finds "Chants" unticked and is ticked into it the same way.
        tick(shown(DialogPlayList.class), false);

        Activity playlists = MyPageSteps.open(main, R.id.audio_playlist_ll);
        assertEquals(PlayListAudioActivity.class, playlists.getClass());
        RecyclerView grid = playlists.findViewById(R.id.playlist_recycler);
        assertEquals("Chants", text(item(grid, 0), R.id.video_title));
        // The audio grid shows the name in its `video_title` view and a count of "2".
        assertEquals("2", text(item(grid, 0), R.id.video_count));

        Activity detail = MyPageSteps.open(playlists, item(grid, 0).findViewById(R.id.parent_playlist));
        assertEquals(UserPlayListDetatilsActivity.class, detail.getClass());
        assertEquals("2 " + detail.getString(R.string.tracks), text(detail.getWindow().getDecorView(), R.id.song_count_text));
        RecyclerView songs = detail.findViewById(R.id.song_list);
        // The detail list is read through `shownSongs`, which walks every adapter position.
        assertEquals(List.of("Lamp Song", "Awakening Song"), shownSongs(songs));

        // Same drag sequence as for videos, through the audio adapter; both the screen and the
        // server must show the swapped order.
        ItemMoveCallback drag = new ItemMoveCallback((UsersongListAdapter) songs.getAdapter());
        RecyclerView.ViewHolder picked = songs.findViewHolderForAdapterPosition(0);
        drag.onSelectedChanged(picked, ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMove(songs, picked, songs.findViewHolderForAdapterPosition(1));
        item(songs, 0);
        drag.clearView(songs, picked);
        AppHost.settle();
        assertEquals(List.of("Awakening Song", "Lamp Song"), shownSongs(songs));
        assertEquals(List.of("Awakening Song", "Lamp Song"), serverSongs(audioPlaylistId()));

        // The song's settings menu uses the same entry id to remove it; the list, the track count
        // and the server all drop to one.
        AppHost.tap(item(songs, 0).findViewById(R.id.settings));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.addToPlaylistRl));
        AppHost.settle();
        assertEquals(List.of("Lamp Song"), shownSongs(songs));
        assertEquals("1 " + detail.getString(R.string.tracks), text(detail.getWindow().getDecorView(), R.id.song_count_text));
        assertEquals(List.of("Lamp Song"), serverSongs(audioPlaylistId()));

        // `grid` still belongs to the audio playlists activity opened earlier; popup entry 0
        // deletes the playlist.
        AppHost.tap(item(grid, 0).findViewById(R.id.list_more));
        AppHost.tapPopupEntry(0);
        AppHost.settle();
        assertEquals(0, grid.getAdapter().getItemCount());
        assertTrue(call(api().getSavedAudioPlaylist("audio", "", 1)).getUserDetails().getMyPlaylist().getData().isEmpty());
    }

    /** Opens the item's menu, picks "add to playlist" and returns the dialog that comes up. */
    private static Dialog addToPlaylist(View recentItem) {
        // The menu's entry is tapped, then settle lets the next dialog appear before the latest
        // one is read.
        AppHost.tap(recentItem.findViewById(R.id.list_more));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.addToPlaylistRl));
        AppHost.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    /**
     * Walks every dialog shown so far and returns the first of the type that is still showing; it
     * fails the test instead of returning null, so dismissed dialogs never match.
     */
    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " showing");
    }

    private static String text(View root, int id) {
        // The cast requires the id to name a `TextView` under the given root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static PlaylistData onlyPlaylist() {
        // Reads page "1" with an empty sort and asserts exactly one playlist, so callers can rely
        // on `get(0)`.
        List<PlaylistData> all = call(api().getSavedPlaylist("1", "")).getUserDetails().getMyPlaylist().getData();
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static List<String> serverVideos(String playlistId, String sortBy) {
        // Titles are collected in the order the server returns them, so the sort argument passes
        // straight through.
        UserResponse body = call(api().getVideosPlaylist("1", playlistId, sortBy));
        List<String> titles = new ArrayList<>();
        for (PlaylistVideoData row : body.getUserDetails().getPlaylistVideos().getData()) {
            titles.add(row.getVideo().getTitle());
        }
        return titles;
    }

    /** Ticks the dialog's first playlist, which must show the given state before. */
    private static void tick(Dialog dialog, boolean before) {
        CompoundButton box = item(dialog.findViewById(R.id.recycler_list_playlist), 0).findViewById(R.id.playlist_text);
        // The state is asserted before the touch, so a wrong starting state fails here instead of
        // in a later server check.
        assertEquals(before, box.isChecked());
        AppHost.touch(box, box.getWidth() / 2f, box.getHeight() / 2f, 0); // a finger's press, which the list's tick listener asks for
        AppHost.settle();
    }

    private static List<String> shownSongs(RecyclerView songs) {
        List<String> titles = new ArrayList<>();
        // Bounded by the adapter's count rather than the visible children, with each cell fetched
        // through `item`.
        for (int i = 0; i < songs.getAdapter().getItemCount(); i++) {
            titles.add(text(item(songs, i), R.id.title));
        }
        return titles;
    }

    private static String audioPlaylistId() {
        // Takes the first audio playlist of page 1, which the callers expect to be the only one.
        return call(api().getSavedAudioPlaylist("audio", "", 1)).getUserDetails().getMyPlaylist().getData().get(0).getId();
    }

    private static List<String> serverSongs(String playlistId) {
        List<String> titles = new ArrayList<>();
        // Names of the playlist's songs in the server's order for page "1" with an empty sort.
        for (com.dallevan.model.DataAudio row : call(api().getAudioPlaylist("audio", playlistId, "1", "")).getUserDetails().getPlaylistAudios().getData()) {
            titles.add(row.getAudio().getName());
        }
        return titles;
    }
}
