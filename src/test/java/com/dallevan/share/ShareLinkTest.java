package com.dallevan.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.dallevan.app.Utils;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.testing.AppSession;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppHost;

import static com.dallevan.login.UserSees.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareLinkTest {

    /**
     * J33: a video's share link asks Firebase Dynamic Links for a short link (no server here, so no
     * share sheet opens). Each kind of shared link, opened as Play services hands a dynamic link to
     * the app, reaches its share activity (manifest filters), then the home screen, which opens the
     * item's screen.
     */
    @Test
    public void sharedLinksOpenTheirScreens() {
        Activity main = AppSession.loggedIn();
        Uri link = Utils.createShareUri("3", "morning talk", main);
        assertEquals("https://media-app.example/video/morning%20talk?videoId=3", link.toString());
        shadowOf(main).clearNextStartedActivities();
        Utils.buildDeepLink(link, main, "https://img.example/3.png", "Morning talk", "A talk");
        AppHost.settle();
        assertNull(next(main));

        Activity home = AppHost.follow(dynamicLink(link, "com.dallevan.ShareActivity"));
        assertEquals(MainActivity.class, home.getClass());
        assertEquals("video", home.getIntent().getStringExtra("DeepLink"));
        assertEquals(3, home.getIntent().getIntExtra(home.getString(com.dallevan.R.string.video_id), 0));
        Intent detail = next(home);
        assertEquals("com.dallevan.detailpage.view.DetailPageActivity", detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra(home.getString(com.dallevan.R.string.video_id), 0));

        assertEquals("com.dallevan.webseries.view.WebSeriesActivity",
                routed(main, Utils.createWebSeriesShareUri("1", "the-series", main), "com.dallevan.ShareActivity"));
        assertEquals("com.dallevan.shorts.view.MainActivityShots",
                routed(main, Utils.createShortShareUri("9", "a-short", main), "com.dallevan.ShareActivity"));
        assertEquals("com.dallevan.albumdetail.view.AudioDetailActivity",
                routed(main, Utils.createAlbumShareUri("2", "an-album", main), "com.dallevan.ShareActivityNew"));
        assertEquals("com.dallevan.albumdetail.view.AudioDetailActivity",
                routed(main, Utils.createAudioShareUri("2", "a-song", main, "4"), "com.dallevan.AudioShareActivity"));
        assertEquals("com.dallevan.adminplaylist.view.AdminPlaylistDetailActivity",
                routed(main, Utils.createPlaylistShareUri("1", "a-playlist", main), "com.dallevan.PlaylistShareActivity"));
        assertEquals("com.dallevan.subscription.view.SubscriptionActivity",
                routed(main, Uri.parse("https://media-app.example/subscription"), "com.dallevan.SubscriptionShareActivity"));
    }

    /**
     * The screen the home screen opens for a link, without waiting for the home screen's own
     * network answers (routing needs none).
     */
    @SuppressWarnings("unchecked")
    private static String routed(Activity any, Uri link, String shareActivity) {
        shadowOf(any).clearNextStartedActivities();
        Intent view = dynamicLink(link, shareActivity);
        try {
            Robolectric.buildActivity((Class<? extends Activity>) Class.forName(shareActivity), view).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = next(any);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, home).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent screen = next(any);
        while (screen != null && screen.getComponent() == null) {
            screen = next(any);
        }
        return screen == null ? null : screen.getComponent().getClassName();
    }

    /**
     * The link as Android opens it (the activity whose filter matches), with the dynamic-link data
     * that Play services adds.
     */
    private static Intent dynamicLink(Uri link, String shareActivity) {
        Intent byLink = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setPackage("com.dallevan");
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(byLink, 0);
        assertEquals(shareActivity, handler.activityInfo.name);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mediaapp.page.link/x1"))
                .setClassName("com.dallevan", handler.activityInfo.name);
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData("https://mediaapp.page.link/x1", link.toString(), 0,
                System.currentTimeMillis(), null, null), view, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        return view;
    }
}
