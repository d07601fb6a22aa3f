/*
 * Drives the video detail page from the home screen's recommendation tiles as a free-tier user. It
 * covers playback of a non-live video, like, favourite and comments both inline and on the bottom
 * sheet, the starring panel, share and playlist intents, and switching to a related video in full
 * screen. It then checks that the state is kept on reopening, comment deletion, the
 * download-notification dialog, and the buy and subscribe gates. A second test lets the player run
 * and checks that leaving the page syncs seconds and minutes to the server.
 */
package com.dallevan.detailpage;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.ArtistGridFragment;
import com.alsavio.PlayerFragment;
import com.alsavio.VideoScreens;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.detailpage.view.VideoCommentBottomSheet;
import com.dallevan.server.VplayServices;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.Locale;

import host.AppHost;
import retrofit2.Call;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail page from a home tile, as a logged-in user on the free tier. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    /**
     * Clicks the tile with this title in the main activity and casts the screen it starts. The
     * cast fails if the tile opens any other activity.
     */
    private static DetailPageActivity openFromHome(Activity main, String title) {
        return (DetailPageActivity) VideoScreens.open(main, () -> VideoScreens.clickTile(main, title, R.id.parent_recommendations));
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is not in the activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void watchLikeCommentAskFavouriteSeeItKeptAndTheGates() {
        Activity main = VideoScreens.home();
        DetailPageActivity detail = openFromHome(main, "Introduction to Devotion");
        assertEquals("Introduction to Devotion", text(detail, R.id.title_video));
        assertTrue(((RecyclerView) detail.findViewById(R.id.recent_videos)).getAdapter().getItemCount() > 0);
        Fragment player = detail.getSupportFragmentManager().findFragmentById(R.id.transaction);
        assertTrue(player instanceof PlayerFragment);
        // getDuration is in milliseconds, so 65_000 means one minute five seconds of media are
        // loaded into the page's player.
        assertEquals(65_000, ((PlayerView) player.getView().findViewById(R.id.player_view)).getPlayer().getDuration());
        // Not live: the controls show the elapsed time and no live marker.
        TextView elapsed = player.getView().findViewById(com.google.android.exoplayer2.ui.R.id.exo_position);
        // The pattern accepts 00:00 to 00:09, so this holds only within the first ten seconds of
        // playback. The shown text doubles as the failure message.
        assertTrue(elapsed.getText().toString(), elapsed.isShown() && elapsed.getText().toString().matches("00:0\\d"));
        assertFalse(player.getView().findViewById(com.google.android.exoplayer2.ui.R.id.exo_live).isShown());

        AppHost.tap(detail.findViewById(R.id.ll_like));
        AppHost.tap(detail.findViewById(R.id.favourite));
        ((EditText) detail.findViewById(R.id.send_comment)).setText("What is devotion?");
        AppHost.tap(detail.findViewById(R.id.comment_send_btn));
        // Settling lets the like, favourite and comment requests answer before the counts are
        // read. The emptied field shows the comment was taken.
        AppHost.settle();
        assertEquals("1", text(detail, R.id.like_count));
        assertTrue(((CheckBox) detail.findViewById(R.id.favourite)).isChecked());
        assertEquals("", text(detail, R.id.send_comment));

        // Two comments on the sheet: each shows at the top of its list once sent; closing it updates the page's count.
        AppHost.tap(detail.findViewById(R.id.comment_sel_layout));
        AppHost.settle();
        // The sheet is found by its tag video_comments. A null here means the tap did not show the
        // sheet.
        VideoCommentBottomSheet sheet = (VideoCommentBottomSheet) detail.getSupportFragmentManager().findFragmentByTag("video_comments");
        RecyclerView comments = sheet.getView().findViewById(R.id.feed_comments_recycler);
        sendOnSheet(sheet, "A lovely talk");
        sendOnSheet(sheet, "Thank you");
        // Two items means each send added one row. Position 0 holds the later one, so new comments
        // go on top.
        assertEquals(2, comments.getAdapter().getItemCount());
        assertEquals("Thank you", ((TextView) comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.user_comment)).getText().toString());
        AppHost.tap(sheet.getView().findViewById(R.id.close_bottom_sheet));
        AppHost.settle();
        // The page's count is read only after the sheet is closed and the main looper has run.
        assertEquals("2", text(detail, R.id.comments_counts));

        AppHost.tap(detail.findViewById(R.id.title_starring));
        AppHost.settle();
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.chat_frame) instanceof ArtistGridFragment);
        detail.onBackPressed();

        // Drains every intent already recorded for this activity, so the next two reads see only
        // the share and playlist taps.
        while (shadowOf(detail).getNextStartedActivity() != null) {
            // started before
        }
        AppHost.tap(detail.findViewById(R.id.share_layout));
        // Share goes through the system chooser rather than to a named activity, so only the
        // action is checked.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).getNextStartedActivity().getAction());
        AppHost.tap(detail.findViewById(R.id.playlist_layout));
        // On this free account the playlist button leads to the subscription screen, matched by
        // class name.
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // A related video replaces the player; the new one goes full screen.
        VideoScreens.clickTile(detail, "Evening Chanting", R.id.parent_recommendations);
        AppHost.settle();
        assertEquals("Evening Chanting", text(detail, R.id.title_video));
        Fragment next = detail.getSupportFragmentManager().findFragmentById(R.id.transaction);
        // The full-screen button belongs to the new player fragment's controls, so it is looked up
        // from that fragment's view.
        AppHost.tap(next.getView().findViewById(com.google.android.exoplayer2.ui.R.id.exo_fullscreen));
        // Full screen hides the scroll view holding the page's details. The next back press only
        // leaves full screen and shows it again.
        assertEquals(View.GONE, detail.findViewById(R.id.nest_scrollview).getVisibility());
        detail.onBackPressed();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.nest_scrollview).getVisibility());

        // This back press leaves the detail page. Settling lets it finish before the same title is
        // opened again from main.
        detail.onBackPressed();
        AppHost.settle();
        DetailPageActivity again = openFromHome(main, "Introduction to Devotion");
        // A new activity instance shows the same single like, checked favourite and two comments,
        // so these outlived the first page.
        assertEquals("1", text(again, R.id.like_count));
        assertTrue(((CheckBox) again.findViewById(R.id.favourite)).isChecked());
        assertEquals("2", text(again, R.id.comments_counts));
        // Deleting both comments empties the sheet.
        AppHost.tap(again.findViewById(R.id.comment_sel_layout));
        AppHost.settle();
        comments = again.getSupportFragmentManager().findFragmentByTag("video_comments").getView().findViewById(R.id.feed_comments_recycler);
        // Each delete removes the top row, so position 0 is tapped twice. Settling after each lets
        // the list update before the next lookup.
        for (int i = 0; i < 2; i++) {
            AppHost.tap(comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_button));
            AppHost.settle();
        }
        assertEquals(0, comments.getAdapter().getItemCount());
        // A tapped download notification offers to cancel that download.
        DownloadManager downloads = (DownloadManager) again.getSystemService(Context.DOWNLOAD_SERVICE);
        // Only the returned id of the queued download matters. The broadcast carries it to the
        // app's receiver, restricted to this package.
        long pdf = downloads.enqueue(new DownloadManager.Request(Uri.parse("http://localhost/notes.pdf")));
        again.sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED).setPackage(again.getPackageName())
                .putExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS, new long[]{pdf}));
        AppHost.settle();
        // Choosing the dialog's negative button removes the queued request, so the download
        // manager's request count falls to zero.
        AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(0, shadowOf(downloads).getRequestCount());
        again.onBackPressed();

        // Gates for this free account: a priced video offers to buy, a premium one to subscribe; neither plays.
        DetailPageActivity priced = openFromHome(main, "Festival of Lights");
        assertEquals("Buy Now", text(priced, R.id.buy_button));
        // No fragment in the player container means the gated video does not play.
        assertNull(priced.getSupportFragmentManager().findFragmentById(R.id.transaction));
        priced.onBackPressed();
        DetailPageActivity premium = openFromHome(main, "Meaning of Grace");
        assertEquals(premium.getString(R.string.subscribe_now), text(premium, R.id.buy_button));
        assertNull(premium.getSupportFragmentManager().findFragmentById(R.id.transaction));
        AppHost.tap(premium.findViewById(R.id.buy_button));
        // The subscribe button starts the subscription screen, matched by the started intent's
        // component class.
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(premium).getNextStartedActivity().getComponent().getClassName());
        // A rotation with the comment sheet open recreates the page; the sheet closes.
        AppHost.tap(premium.findViewById(R.id.comment_sel_layout));
        AppHost.settle();
        // recreate runs the same teardown and rebuild as a rotation. The test only requires it not
        // to throw while the sheet is shown.
        premium.recreate();
        AppHost.settle();
    }

    /** Leaving the player queues the watch-time sync; the server keeps the resume point and today's minutes. */
    @Test
    public void leavingThePlayerSyncsTheWatchTime() {
        Activity main = VideoScreens.home();
        DetailPageActivity detail = openFromHome(main, "Introduction to Devotion");
        Fragment fragment = detail.getSupportFragmentManager().findFragmentById(R.id.transaction);
        Player player = ((PlayerView) fragment.getView().findViewById(R.id.player_view)).getPlayer();
        // Advances the main looper's clock by 30 s so the player keeps playing. The position read
        // next must be at least 30 000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        long watched = player.getCurrentPosition();
        assertTrue(watched >= 30_000);

        // Leaving the page queues the sync. The position read beforehand is the value the server
        // is expected to keep.
        detail.onBackPressed();
        VplayServices api = AppController.getRestClient().getVplayServices();
        // The id of the video just played is read from the video_id preference, then used to fetch
        // the detail the server holds.
        String videoId = AppController.getStringPreference("video_id", "");
        // Integer division drops the fraction, so 31 500 ms gives "31". That string is compared
        // with the server's stored seconds.
        String seconds = String.valueOf(watched / 1000);
        // The sync is queued rather than immediate, so the check polls until the server's seconds
        // match instead of reading once.
        assertTrue(VideoScreens.until(() -> seconds.equals(
                get(api.getDetailById(videoId, "0")).body().getUserDetails().getVideo().getSeconds())));
        AppHost.settle();
        // Minutes use one decimal in Locale.ROOT, so the separator is a dot on any host. For
        // example 45 000 ms is 0.75 minutes, formatted as "0.8".
        assertEquals(String.format(Locale.ROOT, "%.1f", watched / 60_000.0),
                get(api.getChartApi()).body().getUserDetails().getAnalyticsData().getGraphItemsList().get(0).getDuration());
    }

    /** Types on the sheet's field and taps its send icon (the field's end drawable, which takes the touch itself). */
    private static void sendOnSheet(VideoCommentBottomSheet sheet, String text) {
        EditText field = sheet.getView().findViewById(R.id.send_comment);
        field.setText(text);
        // The x position is one pixel inside the right edge, where the end drawable sits, and y is
        // the field's vertical middle.
        AppHost.touch(field, field.getWidth() - 1, field.getHeight() / 2f, 0);
        AppHost.settle();
    }

    private static <T> Response<T> get(Call<T> call) {
        try {
            // execute runs the call synchronously on the test thread and returns the whole
            // response, body included.
            return call.execute();
        } catch (IOException e) {
            // A network failure fails the test as an AssertionError, with the IOException as its
            // cause.
            throw new AssertionError(e);
        }
    }
}
