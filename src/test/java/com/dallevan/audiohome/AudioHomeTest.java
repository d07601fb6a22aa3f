package com.dallevan.audiohome;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AudioHomeTest {

    /** J21: the audio side of the home tab shows the radio row, new releases, by singer and by book. */
    @Test
    public void audioHomeShowsItsRows() {
        Activity main = AudioScreens.audioHome();
        String screen = AppHost.describe(main);
        assertTrue(screen, screen.contains("New releases") && screen.contains("Prayers in English"));
        assertTrue(screen, screen.contains("All Day Radio") && screen.contains("By singer") && screen.contains("By book"));
        assertTrue(screen, screen.contains("live_videos_recycler_audio=3") && screen.contains("singer_recycler=2"));
    }
}
