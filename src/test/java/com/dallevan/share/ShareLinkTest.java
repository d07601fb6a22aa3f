package com.dallevan.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.alsavio.PlayerAudioActivity;
import com.alsavio.audioplayer.MusicService;
import com.dallevan.R;
import com.dallevan.albumdetail.view.AudioDetailActivity;
import com.dallevan.app.Utils;
import com.dallevan.audiohome.AudioScreens;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.home.HomeScreen;
import com.dallevan.model.AudioData;
import com.dallevan.mypage.MyPageSteps;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.shorts.ShortsTest;
import com.dallevan.shorts.view.MainActivityShots;
import com.dallevan.testing.AppSession;
import com.dallevan.webseries.view.WebSeriesActivity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;

import static com.dallevan.login.UserSees.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareLinkTest {

    /**
     * Sharing a video, a web series, a short, an album or a song asks the short-link service (the host's stand-in for Play
     * services' Dynamic Links) for a short link and opens the share sheet with it; the link, opened,
     * reaches the app's share activity, which resolves it back, and the home screen opens the same
     * screen.
     */
    @Test
    public void sharedShortLinksOpenTheirScreens() {
        Activity main = AppSession.loggedIn();
        Activity video = HomeScreen.banner(main, 0);
        Activity opened = openShared(video, video.findViewById(R.id.share_layout));
        assertEquals(DetailPageActivity.class, opened.getClass());
        assertEquals("Introduction to Devotion", HomeScreen.text(opened.getWindow().getDecorView(), R.id.title_video));

        Activity series = HomeScreen.banner(main, 1);
        opened = openShared(series, series.findViewById(R.id.share_layout));
        assertEquals(WebSeriesActivity.class, opened.getClass());
        assertTrue(AppHost.describe(opened), AppHost.describe(opened).contains("Path of Devotion"));

        Activity shorts = ShortsTest.openShort(main);
        opened = openShared(shorts, ShortsTest.firstPage(shorts).findViewById(R.id.share_layout));
        assertEquals(MainActivityShots.class, opened.getClass());
        assertEquals("One Minute of Peace", HomeScreen.text(ShortsTest.firstPage(opened), R.id.title));

        Activity album = AudioScreens.openNewRelease(AudioScreens.audioHome(main), "Morning Bhajans");
        opened = openShared(album, album.findViewById(R.id.share_layout));
        assertEquals(AudioDetailActivity.class, opened.getClass());
        assertTrue(AppHost.describe(opened), AppHost.describe(opened).contains("Morning Bhajans"));

        // A song shared from its row's menu sends its own link: it opens the album playing that song
        // (repeated, as the full player's repeat-song sets, so that the one-second song stays on).
        MusicService.setSongLoop(2);
        for (String song : new String[] {"Awakening Song", "Dawn Hymn"}) {
            AppHost.tap(AudioScreens.row(album.findViewById(R.id.song_list), R.id.title, song).findViewById(R.id.settings));
            opened = openShared(album, ShadowDialog.getLatestDialog().findViewById(R.id.shareRl));
            assertEquals(AudioDetailActivity.class, opened.getClass());
            assertTrue(AppHost.describe(opened), AppHost.describe(opened).contains("Morning Bhajans"));
            assertEquals(song, HomeScreen.text(opened.findViewById(R.id.fragment_playback_controls), R.id.title));
        }
        // An audio item shared by Utils.share_audio sends the song's link too.
        AudioData dawn = new Gson().fromJson("{\"id\":2,\"audio_title\":\"Dawn Hymn\",\"album_slug\":\"morning-bhajans\","
                + "\"album\":{\"id\":1,\"album_description\":\"Songs for the morning.\",\"album_thumbnail\":\"\"}}", AudioData.class);
        album.findViewById(R.id.share_layout).setOnClickListener(v -> Utils.share_audio(dawn, album));
        opened = openShared(album, album.findViewById(R.id.share_layout));
        assertEquals(AudioDetailActivity.class, opened.getClass());
        assertEquals("Dawn Hymn", HomeScreen.text(opened.findViewById(R.id.fragment_playback_controls), R.id.title));
        MusicService.setSongLoop(0);
    }

    /**
     * Links that Play services hands in with their dynamic-link data (a link opened from elsewhere)
     * reach their share activity by the manifest's filters, then the home screen, which opens the
     * item's screen.
     */
    @Test
    public void handedInLinksOpenTheirScreens() {
        Activity main = AppSession.loggedIn();
        Uri link = Utils.createShareUri("3", "morning talk", main);
        assertEquals("https://media-app.example/video/morning%20talk?videoId=3", link.toString());

        Activity home = AppHost.follow(dynamicLink(link, "com.dallevan.ShareActivity"));
        assertEquals(MainActivity.class, home.getClass());
        assertEquals("video", home.getIntent().getStringExtra("DeepLink"));
        assertEquals(3, home.getIntent().getIntExtra(home.getString(com.dallevan.R.string.video_id), 0));
        Intent detail = next(home);
        assertEquals("com.dallevan.detailpage.view.DetailPageActivity", detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra(home.getString(com.dallevan.R.string.video_id), 0));

        assertEquals("com.dallevan.albumdetail.view.AudioDetailActivity",
                routed(main, Utils.createAudioShareUri("2", "a-song", main, "4"), "com.dallevan.AudioShareActivity"));
        // A song's link opens its album, which plays that song and opens one player; back from it shows the album.
        Activity album = AppHost.follow(next(AppHost.follow(dynamicLink(Utils.createAudioShareUri("2", "night-kirtan", main, "4"), "com.dallevan.AudioShareActivity"))));
        List<Intent> players = players(album);
        assertEquals(1, players.size());
        AppHost.back(AppHost.follow(players.get(0)), album);
        assertTrue(AppHost.describe(album), AppHost.describe(album).matches("(?s).*Evening Kirtan.*Lamp Song.*Night Kirtan.*song_list=2.*"));
        assertEquals(0, players(album).size());
        MyPageSteps.tab(main, R.id.categories);
        assertTrue(AppHost.describe(main), AppHost.describe(main).matches("(?s).*Continue listening.*Night Kirtan.*"));
        assertEquals("com.dallevan.adminplaylist.view.AdminPlaylistDetailActivity",
                routed(main, Utils.createPlaylistShareUri("1", "a-playlist", main), "com.dallevan.PlaylistShareActivity"));
        // A playlist link without its id opens the home screen alone.
        assertEquals(null, routed(main, Uri.parse("https://media-app.example/playlist/a-playlist"), "com.dallevan.PlaylistShareActivity"));
        assertEquals("com.dallevan.subscription.view.SubscriptionActivity",
                routed(main, Uri.parse("https://media-app.example/subscription"), "com.dallevan.SubscriptionShareActivity"));
    }

    /** The player screens started since the last look. */
    private static List<Intent> players(Activity any) {
        List<Intent> players = new ArrayList<>();
        for (Intent started = next(any); started != null; started = next(any)) {
            if (started.getComponent() != null && PlayerAudioActivity.class.getName().equals(started.getComponent().getClassName())) {
                players.add(started);
            }
        }
        return players;
    }

    /**
     * Taps the share button (a screen's, or a menu's Share), reads the short link from the share sheet and opens it as a
     * user's tap on it does (Android starts the activity that takes it); returns the screen that the
     * home screen opens for it.
     */
    private static Activity openShared(Activity screen, View share) {
        shadowOf(screen).clearNextStartedActivities();
        AppHost.tap(share);
        Intent chooser = next(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        Uri link = Uri.parse(text.substring(text.lastIndexOf(' ') + 1));
        assertEquals(text, "localhost", link.getHost());
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        Activity home = AppHost.follow(view.setClassName(handler.activityInfo.packageName, handler.activityInfo.name));
        assertEquals(MainActivity.class, home.getClass());
        Intent screenIntent = next(home);
        while (screenIntent.getComponent() == null) {
            screenIntent = next(home);
        }
        return AppHost.follow(screenIntent);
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
