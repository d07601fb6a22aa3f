package com.dallevan.audiohome;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioHomeTest {

    /**
     * J21 and J24: the audio side of the home tab shows the radio row, new releases, by singer and by
     * book; a singer opens the browse screen with that singer's songs only.
     */
    @Test
    public void audioHomeRowsAndBrowseBySinger() {
        Activity main = AudioScreens.audioHome();
        String screen = AppHost.describe(main);
        assertTrue(screen, screen.contains("New releases") && screen.contains("Prayers in English"));
        assertTrue(screen, screen.contains("All Day Radio") && screen.contains("By singer") && screen.contains("By book"));
        assertTrue(screen, screen.contains("live_videos_recycler_audio=3") && screen.contains("singer_recycler=2"));

        RecyclerView singers = (RecyclerView) AudioScreens.layOut(AudioScreens.visible(main.getWindow().getDecorView(), R.id.singer_recycler));
        for (int i = 0; i < singers.getChildCount(); i++) {
            if ("Singer One".equals(((TextView) singers.getChildAt(i).findViewById(R.id.title)).getText().toString())) {
                singers.getChildAt(i).performClick();
            }
        }
        Activity browse = AppHost.follow(shadowOf(main).getNextStartedActivity());
        AudioScreens.layOut(browse.findViewById(R.id.recyclerView_linear));
        screen = AppHost.describe(browse);
        assertTrue(screen, screen.contains("Awakening Song") && screen.contains("Dawn Hymn") && screen.contains("Prayer of Peace"));
        assertTrue(screen, !screen.contains("Lamp Song") && !screen.contains("Night Kirtan"));
    }
}
