/*
 * Tests the shorts pager, MainActivityShots, which is reached by searching "minute" and tapping
 * the first result. In the test data, page 0 is the free short "One Minute of Peace" and page 1 is
 * a premium short. The public helpers openShort and firstPage are shared with other test classes.
 * firstPage returns the bound view at adapter position 0 of ViewPager2's inner RecyclerView.
 * Scrolling there also moves the pager back to the first short, which several tests use as the
 * swipe back. The tests check the chosen stream quality, favourites kept by the server, a rebuild
 * from saved state, and download state.
 */
package com.dallevan.shorts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.alsavio.VideoScreens;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.login.UserSees;
import com.dallevan.mypage.MyPageSteps;
import com.dallevan.search.view.SearchActivity;
import com.dallevan.settings.view.SettingsActivity;
import com.dallevan.shorts.presenter.ShortsAdapter;
import com.dallevan.shorts.view.MainActivityShots;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.testing.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShortsTest {

    /**
     * A short found by search opens the shorts pager on it; its favourite is kept by the server; its share
     * names it after a swipe up to the next short and back; it plays the quality chosen in Settings.
     */
    @Test
    public void shortOpensPagerAndKeepsFavourite() {
        Activity main = AppSession.loggedIn();
        Activity shorts = openShort(main);
        View page = firstPage(shorts);
        assertFalse(shorts.findViewById(R.id.progressBar).isShown());
        assertEquals("One Minute of Peace", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // The quality setting left at "Auto" picks the variant for the network (its top one here)
        Object playing = ReflectionHelpers.getField(page.findViewById(R.id.video_view), "mUri");
        assertTrue(String.valueOf(playing), String.valueOf(playing).endsWith("-720p.m3u8"));
        assertFalse(((CheckBox) page.findViewById(R.id.favourite)).isChecked());
        // The settle waits for the favourite request's answer before the swipe, so the server has
        // stored it.
        AppHost.tap(page.findViewById(R.id.favourite));
        AppHost.settle();

        // A swipe up brings the next short, a premium one: this free user is asked to subscribe.
        AppHost.swipe(page, page.getWidth() / 2f, page.getHeight() * 0.75f, 0, -page.getHeight() / 2f);
        assertEquals(1, ((ViewPager2) shorts.findViewById(R.id.videos)).getCurrentItem());
        // Showing the premium page to a free user starts SubscriptionActivity.
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(shorts).getNextStartedActivity().getComponent().getClassName());
        // firstPage scrolls the pager back to page 0, so the share belongs to the first short
        // again.
        AppHost.tap(firstPage(shorts).findViewById(R.id.share_layout));
        Intent shared = shadowOf(shorts).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Play One Minute of Peace "));

        View settings = MyPageSteps.fragmentView(MyPageSteps.tab(main, R.id.more), SettingsActivity.class);
        AppHost.tap(settings.findViewById(R.id.video_quality_parent));
        AppHost.tap(settings.findViewById(R.id.radio360));
        // Reopening the shorts screen from its intent gives a new screen that reads the 360 choice
        // and the favourite from the server.
        page = firstPage(AppHost.follow(shorts.getIntent()));
        assertTrue(((CheckBox) page.findViewById(R.id.favourite)).isChecked());
        playing = ReflectionHelpers.getField(page.findViewById(R.id.video_view), "mUri");
        assertTrue(String.valueOf(playing), String.valueOf(playing).endsWith("-360p.m3u8"));
    }

    /** A favourite tapped after swiping to the next short and back is kept for the short shown. */
    @Test
    public void favouriteAfterSwipingBackIsTheShownShort() {
        Activity shorts = openShort(AppSession.loggedIn());
        View pager = shorts.findViewById(R.id.videos);
        // Swipe up moves to page 1.
        AppHost.swipe(pager, pager.getWidth() / 2f, pager.getHeight() * 0.75f, 0, -pager.getHeight() / 2f);
        assertEquals(1, ((ViewPager2) pager).getCurrentItem());
        // Starting at a quarter of the height and moving down half the height goes back to page 0,
        // this time by gesture rather than through firstPage.
        AppHost.swipe(pager, pager.getWidth() / 2f, pager.getHeight() * 0.25f, 0, pager.getHeight() / 2f);
        assertEquals(0, ((ViewPager2) pager).getCurrentItem());
        View page = firstPage(shorts);
        assertEquals("One Minute of Peace", ((TextView) page.findViewById(R.id.title)).getText().toString());
        AppHost.tap(page.findViewById(R.id.favourite));
        AppHost.settle();
        // A fresh screen loads the favourite state from the server, so a checked box means the tap
        // was kept for this short.
        page = firstPage(AppHost.follow(shorts.getIntent()));
        assertTrue(((CheckBox) page.findViewById(R.id.favourite)).isChecked());
    }

    /** The phone turned on the shorts pager: the screen made anew from its saved state holds one pager, not two. */
    @Test
    public void turnedPhoneKeepsOnePager() {
        Activity shorts = openShort(AppSession.loggedIn());
        Bundle saved = new Bundle();
        // Saves the instance state the way a rotation does.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(shorts, saved);
        // setup(saved) creates a new activity from that bundle, as the system does after the phone
        // turns.
        Activity turned = Robolectric.buildActivity(MainActivityShots.class, shorts.getIntent()).setup(saved).get();
        AppHost.settle();
        // One child under R.id.content means restoring did not add a second pager over the first.
        assertEquals(1, ((ViewGroup) turned.findViewById(R.id.content)).getChildCount());
        assertEquals("One Minute of Peace", ((TextView) firstPage(turned).findViewById(R.id.title)).getText().toString());
    }

    /**
     * A subscriber saves a short; leaving that screen lets go of its download receiver; shown again after the
     * next short and back, its save says it is already downloaded.
     */
    @Test
    public void savedShortSaysDownloadedAfterSwipingBack() {
        Activity shorts = openShort(AppSession.loggedIn());
        View pager = shorts.findViewById(R.id.videos);
        AppHost.swipe(pager, pager.getWidth() / 2f, pager.getHeight() * 0.75f, 0, -pager.getHeight() / 2f);
        // The swipe to the premium short starts the subscription screen; subscribing there makes
        // the user a subscriber.
        VideoScreens.subscribeWithCoupon(AppHost.follow(shadowOf(shorts).getNextStartedActivity()));
        // Reopening loads the pages with the user's new subscriber status, so the save action is
        // allowed.
        Activity saved = AppHost.follow(shorts.getIntent());
        AppHost.tap(firstPage(saved).findViewById(R.id.save));
        // until retries until the local database holds video 8 for the stored user_id; assertTrue
        // fails if that never happens.
        assertTrue(VideoScreens.until(() -> AppDatabase.getAppDatabase(saved).videoDao()
                .loadDownloadedVideo(8, AppController.getIntegerPreferences("user_id", 0)) != null));
        AppHost.back(saved);
        // Counts the application's registered receivers of the adapter's download type; 0 means
        // leaving the screen unregistered it.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver instanceof ShortsAdapter.MyBroadRequestReceiver).count());
        shorts = AppHost.follow(shorts.getIntent());
        pager = shorts.findViewById(R.id.videos);
        AppHost.swipe(pager, pager.getWidth() / 2f, pager.getHeight() * 0.75f, 0, -pager.getHeight() / 2f);
        AppHost.swipe(pager, pager.getWidth() / 2f, pager.getHeight() * 0.25f, 0, pager.getHeight() / 2f);
        assertEquals(0, ((ViewPager2) pager).getCurrentItem());
        AppHost.tap(firstPage(shorts).findViewById(R.id.save));
        // The toast says the short is already downloaded instead of starting a new download.
        assertEquals(shorts.getString(R.string.download_toast), UserSees.toast());
    }

    /** From the home screen, searches for "minute" and taps the short it finds; returns the shorts pager. */
    public static Activity openShort(Activity main) {
        // Clears older intents so the next started activity is the search screen.
        shadowOf(main).clearNextStartedActivities();
        AppHost.tap(main.findViewById(R.id.img_search));
        Activity search = AppHost.follow(shadowOf(main).getNextStartedActivity());
        assertEquals(SearchActivity.class, search.getClass());
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("minute", false);
        // Waits past the search pause, then settles so the result list holds the server's answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AppHost.settle();
        RecyclerView results = search.findViewById(R.id.search_recycler);
        results.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 must be the short; the check below fails if "minute" lists another item first.
        AppHost.tap(results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent_recommendations));
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(MainActivityShots.class.getName(), open.getComponent().getClassName());
        return AppHost.follow(open);
    }

    public static View firstPage(Activity shorts) {
        // Child 0 of ViewPager2 is its inner RecyclerView.
        RecyclerView pages = (RecyclerView) ((ViewPager2) shorts.findViewById(R.id.videos)).getChildAt(0);
        pages.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 is bound after the scroll and idle; without them findViewHolderForAdapterPosition
        // returns null.
        return pages.findViewHolderForAdapterPosition(0).itemView;
    }
}
