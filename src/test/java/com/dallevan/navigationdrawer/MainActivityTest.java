/*
 * Robolectric tests of MainActivity covering bottom-tab switching, the header buttons, the bell
 * badge, the side drawer and the plan label. They also check that the drawer name updates after a
 * profile edit and that launch extras are routed to their screens. Each test logs in first; the
 * first two then clear earlier started activities, so getNextStartedActivity returns only what
 * their own taps start. shown() settles the looper and reports the first added, visible fragment,
 * and the tab assertions compare that with the expected class. routed() follows a launch intent
 * into MainActivity and skips started intents that have no component.
 */
package com.dallevan.navigationdrawer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.aboutus.ContactUsActivity;
import com.dallevan.audiohome.view.AudioHomeFragment;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.home.view.HomeFragment;
import com.dallevan.livevideos.view.LiveVideosFragment;
import com.dallevan.login.UserSees;
import com.dallevan.mypage.view.MyPageFragment;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.profile.view.ProfileEditActivity;
import com.dallevan.search.view.SearchActivity;
import com.dallevan.settings.view.SettingsActivity;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.testing.AppSession;
import com.dallevan.webseries.view.WebSeriesActivity;
import com.dallevan.socialmedia.view.SocialMediaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Collections;
import java.util.UUID;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The bottom tabs show their fragments; back on home the switch is on its video side; the bell
     * shows the server's unread count; the avatar opens the drawer; the plan label leads to plans
     * until the user subscribes.
     */
    @Test
    public void tabsDrawerAndPlanLabel() throws IOException {
        Activity main = AppSession.loggedIn();
        // Without this, the search check below would read an intent queued during log-in.
        shadowOf(main).clearNextStartedActivities();
        View tabs = main.findViewById(R.id.navigation);
        assertEquals(HomeFragment.class, shown(main));
        AppHost.tap(tabs.findViewById(R.id.categories));
        assertEquals(MyPageFragment.class, shown(main));
        AppHost.tap(tabs.findViewById(R.id.live));
        assertEquals(LiveVideosFragment.class, shown(main));
        AppHost.tap(tabs.findViewById(R.id.audio));
        assertEquals(SocialMediaFragment.class, shown(main));
        AppHost.tap(tabs.findViewById(R.id.more));
        assertEquals(SettingsActivity.class, shown(main));
        AppHost.tap(tabs.findViewById(R.id.home));
        assertEquals(HomeFragment.class, shown(main));

        // Search opens the video search, and one tap on the switch turns to the audio home.
        AppHost.tap(main.findViewById(R.id.img_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Home was just shown again, so a single tap moves the switch from its video side to the
        // audio home.
        AppHost.tap(main.findViewById(R.id.zires_switch));
        assertEquals(AudioHomeFragment.class, shown(main));

        // The stand-in holds three notifications, none read yet by a new account.
        TextView badge = main.findViewById(R.id.notifyCount);
        assertTrue(badge.isShown());
        assertEquals("3", badge.getText().toString());

        UserSees.drawer(main);
        // The drawer opens from the END edge, the side the assertion checks.
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.END));
        AppHost.tap(main.findViewById(R.id.nav_view).findViewById(R.id.contact_us));
        assertEquals(ContactUsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        TextView plan = main.findViewById(R.id.plan_name);
        AppHost.tap(plan);
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Once subscribed (the free plan, as the plans screen does it), a new start hides the label.
        assertTrue(AppController.getRestClient().getVplayServices()
                .freeSubscribePlan(Collections.singletonMap("plan_slug", "free")).execute().isSuccessful());
        Activity again = AppHost.launch();
        assertEquals(View.GONE, again.findViewById(R.id.plan_name).getVisibility());
    }

    /** From the drawer: the name saved on the profile screen shows in the drawer at once. */
    @Test
    public void drawerShowsTheSavedName() {
        // The random part keeps each run's email unique, so registering does not clash with
        // accounts made by other tests.
        String email = "d" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        // This registers with country code 1 and a city, and, unlike MyPageSteps.indianAccount,
        // does not post the OTP. The phone number is 5550000000 plus a random offset below 999999.
        String answer = UserSees.api("POST", "users/api/v2/auth/otp/register", "name=Test%20User&email=" + email + "&password=" + AppSession.PASSWORD
                + "&phone=" + (5550000000L + (long) (Math.random() * 999999)) + "&country_code=1&country_id=231&state=10&city=Austin&preferred_language=1", null);
        assertTrue(answer, answer.startsWith("200 "));
        Activity main = AppSession.logIn(email, AppSession.PASSWORD);
        shadowOf(main).clearNextStartedActivities();
        UserSees.drawer(main);
        TextView name = main.findViewById(R.id.nav_view).findViewById(R.id.name_tv);
        // Before any edit, the drawer shows the name given at registration.
        assertEquals("Test User", name.getText().toString());
        AppHost.tap(main.findViewById(R.id.nav_view).findViewById(R.id.edit_profile_iv));
        Intent toProfile = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileEditActivity.class.getName(), toProfile.getComponent().getClassName());
        // follow creates the profile screen from the captured intent.
        Activity profile = AppHost.follow(toProfile);
        ((EditText) profile.findViewById(R.id.edit_username)).setText("Asha Verma");
        AppHost.tap(profile.findViewById(R.id.button_update_profile));
        AppHost.settle();
        assertTrue(profile.isFinishing());
        // The same TextView is read again without reopening the drawer, so the drawer must update
        // as soon as the profile save finishes.
        assertEquals("Asha Verma", name.getText().toString());
    }

    /** Extras of a tapped notification or an opened deep link, handed to the launcher, end on the screen they name. */
    @Test
    public void launchExtrasRouteToTheirScreens() {
        AppSession.loggedIn();
        Context app = RuntimeEnvironment.getApplication();
        // The notification carries the id as the string "3", while the detail intent must carry
        // the int 3 under the video_id resource key.
        Intent video = launcher().putExtra("notification_type", "video").putExtra("video_id", "3");
        Intent detail = routed(video);
        assertEquals(DetailPageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra(app.getString(R.string.video_id), 0));

        // The deep link carries the int 1 under the resource key, and WebSeriesActivity must
        // receive it as the string extra "type".
        Intent series = routed(launcher().putExtra("DeepLink", "webseries").putExtra(app.getString(R.string.video_id), 1));
        assertEquals(WebSeriesActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("1", series.getStringExtra("type"));
    }

    /**
     * Uses the package's launch intent, so extras added to it reach MainActivity the way they
     * would from outside the app.
     */
    private static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Starts the app with the intent and returns the screen MainActivity opened for its extras. */
    private static Intent routed(Intent launch) {
        // After landing on MainActivity, started intents without a component are skipped; the
        // first one with a component is returned, or null if there is none.
        Activity main = AppHost.follow(launch);
        assertEquals(MainActivity.class, main.getClass());
        Intent next;
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }


    /**
     * Settling first applies the fragment transactions a tap queued. The method returns the first
     * fragment, in the manager's list order, that is added and not hidden, or null when none is.
     */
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
