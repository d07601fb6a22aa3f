/*
 * Robolectric tests of the screen AppHost.launch reaches. Without a session it is the login
 * screen; after AppSession logs an account in, it is the main screen with its home rows. The
 * second test walks each row below the banner pager, scrolling it into place so its view exists,
 * and collects the row titles in order.
 */
package host;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallevan.R;
import com.dallevan.login.view.LoginActivity;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.testing.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void freshLaunchReachesLogin() {
        Activity login = AppHost.launch();
        assertEquals(LoginActivity.class, login.getClass());
        String screen = AppHost.describe(login);
        // The check matches the whole texts list from describe, so any reordered or renamed label
        // on the login screen fails it.
        assertTrue(screen, screen.contains("texts: [Forgot password?, Sign in, Sign in with Google, Sign in with Facebook, Don't have an account? Sign up]"));
    }

    @Test
    public void storedSessionReachesMainWithHomeRows() {
        // The log-in leaves a stored session, so the launch that follows lands on MainActivity
        // instead of login.
        AppSession.loggedIn();
        Activity main = AppHost.launch();
        assertEquals(MainActivity.class, main.getClass());
        String screen = AppHost.describe(main);
        // The description is printed on every run, so the home screen's contents appear in the
        // test log.
        System.out.println(screen);
        // Six rows: the banner pager plus the five titled lists checked at the end.
        assertTrue(screen, screen.contains("main_recycler=6"));
        // Row 0 is the banner pager (the stand-in's 4 banners); each further row is a titled list.
        RecyclerView rows = main.findViewById(R.id.main_recycler);
        ViewPager banners = rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.view_pager);
        assertEquals(4, banners.getAdapter().getCount());
        List<String> titles = new ArrayList<>();
        // Starts at 1 to skip the banner pager in row 0.
        for (int i = 1; i < rows.getAdapter().getItemCount(); i++) {
            // Each row is scrolled to and the looper idled before its holder is read, because a
            // row off screen has no holder.
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            titles.add(((TextView) row.findViewById(R.id.new_name)).getText().toString());
            RecyclerView items = row.findViewById(R.id.new_videos_recycler);
            // Every titled row must hold at least one item. The titles gathered so far are the
            // failure message, which names the empty row.
            assertTrue(titles.toString(), items.getAdapter().getItemCount() > 0);
        }
        assertEquals(Arrays.asList("New", "Most popular", "Shorts", "Browse", "Recommended"), titles);
    }
}
