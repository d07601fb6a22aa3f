/*
 * Robolectric test of video downloads and the offline library, run as one flow through the
 * VideoScreens helpers. Saving from a detail page first leads to the plans screen; after a coupon
 * subscription the same tap downloads the video, and polling the Room video table waits for it.
 * Rows inserted directly push the user to the download limit so the test can check that no further
 * download starts, and are then removed. With connectivity and ApiServer both off, a fresh launch
 * opens OfflineActivity, where the video plays and is deleted. Leaving these screens must release
 * the NetworkStateReceiver registrations counted by networkReceivers().
 */
package com.dallevan.offlinevideo;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.PlayerFragment;
import com.alsavio.VideoScreens;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.NetworkStateReceiver;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadVideo;
import com.dallevan.login.UserSees;
import com.dallevan.offlinepage.OfflineActivity;
import com.dallevan.offlinevideo.view.OfflineDownloadingActivity;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import apistandin.ApiServer;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A subscriber saves a video from its detail page; then, with no network (the host's
 * connectivity off and the API stand-in unreachable), the app opens its offline library, where the video
 * plays from the download and is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadAndOfflineTest {

    /**
     * Opens the detail page by clicking the tile with this title inside the recommendations
     * container.
     */
    private static DetailPageActivity detail(Activity main, String title) {
        return (DetailPageActivity) VideoScreens.open(main, () -> VideoScreens.clickTile(main, title, R.id.parent_recommendations));
    }

    /**
     * Counts receivers registered on the application that are NetworkStateReceiver instances; the
     * count is compared before and after the offline screens.
     */
    private static long networkReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver instanceof NetworkStateReceiver).count();
    }

    @Test
    public void saveThenPlayAndDeleteOffline() {
        Activity home = VideoScreens.home();
        // user_id from preferences keys every video-table lookup below, with 0 if none is stored.
        int user = AppController.getIntegerPreferences("user_id", 0);
        DetailPageActivity page = detail(home, "Introduction to Devotion");
        // Before subscribing, the save button leads to the plans screen instead of downloading.
        Activity plans = VideoScreens.open(page, () -> AppHost.tap(page.findViewById(R.id.save_layout)));
        assertEquals(SubscriptionActivity.class, plans.getClass());
        VideoScreens.subscribeWithCoupon(plans);
        AppHost.tap(page.findViewById(R.id.save_layout));
        // The first poll accepts either a queued or a downloaded row, since the download can
        // finish before the queued row is seen; the second poll waits for the download itself.
        assertTrue(VideoScreens.until(() -> AppDatabase.getAppDatabase(page).videoDao().loadQueuedVideo(1, user) != null
                || AppDatabase.getAppDatabase(page).videoDao().loadDownloadedVideo(1, user) != null));
        assertTrue(VideoScreens.until(() -> AppDatabase.getAppDatabase(page).videoDao().loadDownloadedVideo(1, user) != null));
        assertEquals(page.getString(R.string.text_download), ((TextView) page.findViewById(R.id.save_text)).getText().toString());
        // Not twice; and with 50 kept (rows as earlier downloads left them) no further one starts.
        AppHost.tap(page.findViewById(R.id.save_layout));
        assertEquals(page.getString(R.string.text_download), UserSees.toast());
        page.onBackPressed();
        // Ids 1000 to 1048 make 49 rows, so together with the saved video the user holds 50.
        for (int id = 1000; id < 1049; id++) {
            DownloadVideo row = new DownloadVideo();
            row.setVideoId(id);
            row.setUserId(user);
            row.setVideoUrl("http://127.0.0.1/media/video-" + id + ".m3u8");
            row.setVideoTitle("Kept " + id);
            AppDatabase.getAppDatabase(page).videoDao().insertAll(row);
        }
        DetailPageActivity full = detail(home, "Evening Chanting");
        AppHost.tap(full.findViewById(R.id.save_layout));
        assertEquals(full.getString(R.string.download_video_limit), UserSees.toast());
        // Video 3 has no row, which shows the limit stopped it before anything was recorded.
        assertNull(AppDatabase.getAppDatabase(full).videoDao().loadVideo(3, user));
        // Removing the extra rows leaves only the real download, so the offline library later
        // counts 1.
        for (int id = 1000; id < 1049; id++) {
            AppDatabase.getAppDatabase(full).videoDao().deleteVideoBasedId(id, user);
        }
        full.onBackPressed();

        // No network: the app, started again, opens the offline library.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ApiServer.reachable = false;
        Activity main = AppHost.launch();
        // Counted after launch but before the offline screen opens, so the final comparison covers
        // only what the offline screens register.
        long receivers = networkReceivers();
        Activity offline = AppHost.follow(shadowOf(main).getNextStartedActivity());
        assertEquals(OfflineActivity.class, offline.getClass());
        assertEquals("(1)", ((TextView) offline.findViewById(R.id.video_tv2)).getText().toString());
        Activity list = VideoScreens.open(offline, () -> AppHost.tap(offline.findViewById(R.id.CardVideoDownload)));
        assertEquals(OfflineDownloadingActivity.class, list.getClass());
        RecyclerView rows = list.findViewById(R.id.offline_video_list);
        assertEquals(1, rows.getAdapter().getItemCount());

        DetailPageActivity played = (DetailPageActivity) VideoScreens.open(list,
                () -> VideoScreens.clickTile(list, "Introduction to Devotion", R.id.parent_layout));
        Fragment player = played.getSupportFragmentManager().findFragmentById(R.id.transaction);
        assertTrue(player instanceof PlayerFragment);
        Player playing = ((PlayerView) player.getView().findViewById(R.id.player_view)).getPlayer();
        // Five seconds of idle looper time let playback move on; the media is 65 s long and the
        // position must reach 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(65_000, playing.getDuration());
        assertTrue(playing.getCurrentPosition() >= 5_000);
        // From the download: nothing was asked of the stand-in's media.
        assertTrue(ApiServer.refused.toString(), ApiServer.refused.stream().noneMatch(path -> path.startsWith("/media/")));
        played.onBackPressed();

        // Deleting asks for confirmation in a dialog, and "yes" removes both the list row and the
        // database record.
        VideoScreens.clickTile(list, "Introduction to Devotion", R.id.delete_offline_video);
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        AppHost.settle();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertNull(AppDatabase.getAppDatabase(list).videoDao().loadVideo(1, user));

        // Leaving the offline library lets go of its connectivity receiver.
        AppHost.back(list, offline);
        AppHost.back(offline);
        // Equal counts mean the offline screens unregistered every NetworkStateReceiver they
        // added.
        assertEquals(receivers, networkReceivers());
    }
}
