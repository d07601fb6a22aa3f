package com.dallevan.navigationdrawer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.aboutus.ContactUsActivity;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.home.view.HomeFragment;
import com.dallevan.livevideos.view.LiveVideosFragment;
import com.dallevan.mypage.view.MyPageFragment;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.settings.view.SettingsActivity;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.testing.AppSession;
import com.dallevan.webseries.view.WebSeriesActivity;
import com.dallevan.socialmedia.view.SocialMediaFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The bottom tabs show their fragments; the avatar opens the drawer; the plan label leads to plans until the user subscribes. */
    @Test
    public void tabsDrawerAndPlanLabel() throws IOException {
        Activity main = AppSession.loggedIn();
        shadowOf(main).clearNextStartedActivities();
        View tabs = main.findViewById(R.id.navigation);
        assertEquals(HomeFragment.class, shown(main));
        tabs.findViewById(R.id.categories).performClick();
        assertEquals(MyPageFragment.class, shown(main));
        tabs.findViewById(R.id.live).performClick();
        assertEquals(LiveVideosFragment.class, shown(main));
        tabs.findViewById(R.id.audio).performClick();
        assertEquals(SocialMediaFragment.class, shown(main));
        tabs.findViewById(R.id.more).performClick();
        assertEquals(SettingsActivity.class, shown(main));
        tabs.findViewById(R.id.home).performClick();
        assertEquals(HomeFragment.class, shown(main));

        main.findViewById(R.id.img_profile).performClick();
        animate(main);
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.END));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.contact_us, 0);
        assertEquals(ContactUsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        TextView plan = main.findViewById(R.id.plan_name);
        assertEquals(View.VISIBLE, plan.getVisibility());
        plan.performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Once subscribed (the free plan, as the plans screen does it), a new start hides the label.
        assertTrue(AppController.getRestClient().getVplayServices()
                .freeSubscribePlan(Collections.singletonMap("plan_slug", "free")).execute().isSuccessful());
        Activity again = AppHost.launch();
        assertEquals(View.GONE, again.findViewById(R.id.plan_name).getVisibility());
    }

    /** Extras of a tapped notification or an opened deep link, handed to the launcher, end on the screen they name. */
    @Test
    public void launchExtrasRouteToTheirScreens() {
        AppSession.loggedIn();
        Context app = RuntimeEnvironment.getApplication();
        AppController.storeIntegerPreference(app.getString(R.string.notification_count), 2);
        Intent video = launcher().putExtra("notification_type", "video").putExtra("video_id", "3");
        Intent detail = routed(video);
        assertEquals(DetailPageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra(app.getString(R.string.video_id), 0));
        // The opened notification is taken off the badge count.
        assertEquals(1, AppController.getIntegerPreferences(app.getString(R.string.notification_count), 0));

        Intent series = routed(launcher().putExtra("DeepLink", "webseries").putExtra("type", "1"));
        assertEquals(WebSeriesActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("1", series.getStringExtra("type"));
    }

    private static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Starts the app with the intent and returns the screen MainActivity opened for its extras. */
    private static Intent routed(Intent launch) {
        Activity main = AppHost.follow(launch);
        assertEquals(MainActivity.class, main.getClass());
        Intent next;
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Runs the drawer's slide: it moves on each drawn frame. */
    private static void animate(Activity main) {
        View decor = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(canvas);
        }
    }

    private static Class<?> shown(Activity main) {
        AppHost.settle();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f.getClass();
            }
        }
        return null;
    }
}
