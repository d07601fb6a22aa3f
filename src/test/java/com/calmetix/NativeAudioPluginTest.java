/*
 * Drives the plug-in end to end through its method channel: play, pause, seek, resume, skip to the
 * second track, repeat mode, then dispose. It checks both the answers and the events the plug-in
 * sends. media3 plays on its own thread, so each wait polls a condition with await instead of
 * sleeping for a fixed time. host.events is cleared before the steps whose own events are checked,
 * so earlier events cannot satisfy those checks.
 */
package com.calmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * A Flutter app drives NativeAudioService through the plug-in's channels, and media3 plays
 * local tracks. The player works on its own thread, so the test waits for states, not times.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealTimeAudioTrack.class)
public class NativeAudioPluginTest {
    private final PluginHost host = new PluginHost();

    /**
     * Polls up to 500 times, advancing 10 ms each time, so a condition gets about 5 s of looper
     * and real time; the final assertTrue fails the test if the condition never held.
     */
    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 500 && !condition.getAsBoolean(); step++) {
            host.run(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private boolean sent(String event) {
        // Each event is a map whose "event" key names it; an event that is not a Map would throw
        // ClassCastException here.
        return host.events.stream().anyMatch(e -> event.equals(((Map<?, ?>) e).get("event")));
    }

    private long position() {
        return (Long) host.call("getCurrentPosition", null);
    }

    @Test
    public void playsPausesSeeksAndSkipsThroughTheChannel() throws Exception {
        String first = host.tone("first.wav", 60);
        String second = host.tone("second.wav", 60);
        host.call("initialize", null);
        host.run(10);
        host.call("setPlaylist", Map.of("initialIndex", 0, "playlist", List.of(
                Map.of("audioUrl", first, "title", "First"), Map.of("audioUrl", second, "title", "Second"))));

        host.call("playAudio", Map.of("url", first, "title", "First", "index", 0));
        await(() -> Boolean.TRUE.equals(host.call("isPlaying", null)));
        assertTrue(sent("trackChanged") && sent("playing"));
        // A 60-second tone reports 60 × 1000 = 60000 ms as a Long.
        assertTrue(host.events.contains(Map.of("event", "duration", "data", 60000L)));

        host.events.clear();
        host.call("pause", null);
        assertEquals(false, host.call("isPlaying", null));
        assertTrue(sent("paused"));

        host.call("seekTo", Map.of("position", 30000));
        await(() -> position() == 30000);
        // A further 500 ms while paused shows that the position stays at the seek target instead
        // of advancing.
        host.run(500);
        assertEquals(30000, position());

        host.events.clear();
        host.call("play", null);
        assertTrue(sent("playing"));
        // Waiting for the position to pass 30000 confirms that play resumed from the seek target
        // rather than from the start.
        await(() -> position() > 30000);

        host.call("skipToNext", null);
        assertTrue(host.events.contains(Map.of("event", "trackChanged", "data",
                Map.of("index", 1, "title", "Second", "artist", "Unknown Artist", "album", "Unknown Album"))));
        // position() < 30000 shows that the second track started near its beginning and did not
        // keep the first track's offset.
        await(() -> Boolean.TRUE.equals(host.call("isPlaying", null)) && position() < 30000);

        host.call("setRepeatMode", Map.of("mode", 2));
        assertEquals(2, host.call("getRepeatMode", null));
        assertTrue(host.events.contains(Map.of("event", "repeatModeChanged", "data", 2)));

        assertEquals(null, host.call("dispose", null));
        assertEquals(false, host.call("isPlaying", null));
        // After dispose, the position reads 0 and playback reports false, even though the service
        // itself is still created.
        assertEquals(0L, host.call("getCurrentPosition", null));
        host.service.destroy();
    }
}
