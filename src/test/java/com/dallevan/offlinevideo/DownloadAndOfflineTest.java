package com.dallevan.offlinevideo;

import android.app.Activity;
import android.app.Dialog;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.PlayerFragment;
import com.alsavio.VideoScreens;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadVideo;
import com.dallevan.login.UserSees;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.offlinepage.OfflineActivity;
import com.dallevan.offlinevideo.view.OfflineDownloadingActivity;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15 and J16: a subscriber saves a video from its detail page, then finds, plays and deletes it offline. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class DownloadAndOfflineTest {

    private static DetailPageActivity detail(Activity main, String title) {
        return (DetailPageActivity) VideoScreens.open(main, () -> VideoScreens.clickTile(main, title, R.id.parent_recommendations));
    }

    @Test
    public void saveThenPlayAndDeleteOffline() {
        Activity home = VideoScreens.home();
        int user = AppController.getIntegerPreferences("user_id", 0);
        DetailPageActivity page = detail(home, "Introduction to Devotion");
        Activity plans = VideoScreens.open(page, () -> page.findViewById(R.id.save_layout).performClick());
        assertEquals(SubscriptionActivity.class, plans.getClass());
        VideoScreens.subscribeWithCoupon(plans);
        page.findViewById(R.id.save_layout).performClick();
        assertTrue(VideoScreens.until(() -> AppDatabase.getAppDatabase(page).videoDao().loadQueuedVideo(1, user) != null
                || AppDatabase.getAppDatabase(page).videoDao().loadDownloadedVideo(1, user) != null));
        assertTrue(VideoScreens.until(() -> AppDatabase.getAppDatabase(page).videoDao().loadDownloadedVideo(1, user) != null));
        assertEquals(page.getString(R.string.text_download), ((TextView) page.findViewById(R.id.save_text)).getText().toString());
        // Not twice; and with 50 kept (rows as earlier downloads left them) no further one starts.
        page.findViewById(R.id.save_layout).performClick();
        assertEquals(page.getString(R.string.text_download), UserSees.toast());
        page.onBackPressed();
        for (int id = 1000; id < 1049; id++) {
            DownloadVideo row = new DownloadVideo();
            row.setVideoId(id);
            row.setUserId(user);
            row.setVideoUrl("http://127.0.0.1/media/video-" + id + ".m3u8");
            row.setVideoTitle("Kept " + id);
            AppDatabase.getAppDatabase(page).videoDao().insertAll(row);
        }
        DetailPageActivity full = detail(home, "Evening Chanting");
        full.findViewById(R.id.save_layout).performClick();
        assertEquals(full.getString(R.string.download_video_limit), UserSees.toast());
        assertNull(AppDatabase.getAppDatabase(full).videoDao().loadVideo(3, user));
        for (int id = 1000; id < 1049; id++) {
            AppDatabase.getAppDatabase(full).videoDao().deleteVideoBasedId(id, user);
        }
        full.onBackPressed();

        NavigationView drawer = VideoScreens.first(home.getWindow().getDecorView(), NavigationView.class);
        MenuItem downloads = drawer.getMenu().findItem(R.id.myDownload);
        Activity offline = VideoScreens.open(home, () -> ((MainActivity) home).onNavigationItemSelected(downloads));
        assertEquals(OfflineActivity.class, offline.getClass());
        Activity list = VideoScreens.open(offline, () -> offline.findViewById(R.id.CardVideoDownload).performClick());
        assertEquals(OfflineDownloadingActivity.class, list.getClass());
        RecyclerView rows = list.findViewById(R.id.offline_video_list);
        assertEquals(1, rows.getAdapter().getItemCount());

        DetailPageActivity played = (DetailPageActivity) VideoScreens.open(list,
                () -> VideoScreens.clickTile(list, "Introduction to Devotion", R.id.parent_layout));
        Fragment player = played.getSupportFragmentManager().findFragmentById(R.id.transaction);
        assertTrue(player instanceof PlayerFragment);
        played.onBackPressed();

        VideoScreens.clickTile(list, "Introduction to Devotion", R.id.delete_offline_video);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yes).performClick();
        AppHost.settle();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertNull(AppDatabase.getAppDatabase(list).videoDao().loadVideo(1, user));
    }
}
