package com.dallevan.audiohome;

import android.app.Activity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioHomeTest {

    /**
     * The audio side of the home tab shows the radio row (without "view all"), the language
     * rows, new releases, by singer and by book; a singer, a language row's tile (a genre) and a book open
     * the browse screen with their songs only.
     */
    @Test
    public void audioHomeRowsAndBrowse() {
        Activity main = AudioScreens.audioHome();
        String screen = AppHost.describe(main);
        assertTrue(screen, screen.contains("New releases") && screen.contains("Prayers in English"));
        assertTrue(screen, screen.contains("All Day Radio") && screen.contains("By singer") && screen.contains("By book"));
        assertTrue(screen, screen.contains("live_videos_recycler_audio=3") && screen.contains("singer_recycler=2"));

        screen = browse(main, AudioScreens.row(list(main, R.id.singer_recycler), R.id.title, "Singer One"));
        assertTrue(screen, screen.contains("Awakening Song") && screen.contains("Dawn Hymn") && screen.contains("Prayer of Peace"));
        assertTrue(screen, !screen.contains("Lamp Song") && !screen.contains("Night Kirtan"));

        assertFalse(AudioScreens.row(list(main, R.id.audio_category_rv), R.id.new_name, "Radio").findViewById(R.id.view_all).isShown());
        View hindi = AudioScreens.row(list(main, R.id.audio_category_rv), R.id.new_name, "Hindi");
        View kirtan = AudioScreens.row(hindi.findViewById(R.id.new_videos_recycler), R.id.duration, "Kirtan");
        screen = browse(main, kirtan.findViewById(R.id.parent_recommendations));
        assertTrue(screen, screen.contains("Lamp Song") && screen.contains("Night Kirtan") && !screen.contains("Awakening Song"));

        screen = browse(main, AudioScreens.row(list(main, R.id.book_recycler), R.id.title, "Book of Prayers"));
        assertTrue(screen, screen.contains("Night Kirtan") && screen.contains("Prayer of Peace") && !screen.contains("Dawn Hymn"));

        // Back with the browse screen's drawer open closes the drawer and stays on the screen.
        AppHost.tap(AudioScreens.row(list(main, R.id.book_recycler), R.id.title, "Book of Prayers"));
        Activity browse = AppHost.follow(shadowOf(main).getNextStartedActivity());
        DrawerLayout drawer = browse.findViewById(R.id.drawer_layout);
        AppHost.tap(browse.findViewById(R.id.img_profile));
        AppHost.frames(browse);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        AppHost.back(browse);
        AppHost.frames(browse);
        assertFalse(browse.isFinishing());
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
    }

    private static RecyclerView list(Activity main, int id) {
        return (RecyclerView) AudioScreens.visible(main.getWindow().getDecorView(), id);
    }

    /** Taps view on the audio home and describes the browse screen it opens. */
    private static String browse(Activity main, View view) {
        AppHost.tap(view);
        Activity browse = AppHost.follow(shadowOf(main).getNextStartedActivity());
        return AppHost.describe(browse);
    }
}
