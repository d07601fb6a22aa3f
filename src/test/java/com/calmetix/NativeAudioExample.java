/*
 * Runs the plug-in's channel methods in one fixed order on a fresh PluginHost and prints each
 * answer with the events that followed it, asserting nothing. Two 60-second local WAV tracks are
 * made first. Each call then lets 200 ms of looper and real time pass, so the player's own threads
 * can report back. Events are cleared between calls, so each printed line shows only what that
 * call caused.
 */
package com.calmetix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/**
 * The example: calls the audio plug-in over its channel as a Flutter app would and prints each
 * answer, then the events of the next 200 ms. Run: mvn -q test -Dtest=NativeAudioExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealTimeAudioTrack.class)
public class NativeAudioExample {
    private final PluginHost host = new PluginHost();

    private void call(String method, Map<String, Object> arguments) throws InterruptedException {
        Object answer = host.call(method, arguments);
        // Without this wait, events that the player posts from its own threads would not yet be in
        // host.events when the line is printed.
        host.run(200);
        System.out.println(method + (arguments == null ? "" : " " + arguments) + " -> " + answer
                + (host.events.isEmpty() ? "" : "\n    events: " + host.events));
        // Clearing here keeps one call's events out of the next call's printed line.
        host.events.clear();
    }

    @Test
    public void run() throws Exception {
        String first = host.tone("first.wav", 60);
        String second = host.tone("second.wav", 60);
        System.out.println("tracks: " + first + ", " + second);

        call("initialize", null);
        call("setPlaylist", Map.of("initialIndex", 0, "playlist", List.of(
                Map.of("audioUrl", first, "title", "First"), Map.of("audioUrl", second, "title", "Second"))));
        call("playAudio", Map.of("url", first, "title", "First", "index", 0));
        call("isPlaying", null);
        call("pause", null);
        call("seekTo", Map.of("position", 30000));
        call("getCurrentPosition", null);
        call("play", null);
        call("getCurrentPosition", null);
        call("skipToNext", null);
        call("setRepeatMode", Map.of("mode", 2));
        call("getCurrentPosition", null);
        call("dispose", null);
        call("isPlaying", null);
        // dispose over the channel leaves the bound service created; destroy ends it, as Android
        // would once its last client unbinds.
        host.service.destroy();
    }
}
