// Robolectric host: the Flutter engine's part for NativeAudioPlugin.
package com.calmetix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Looper;

import com.calmetix.audio.NativeAudioPlugin;
import com.calmetix.audio.NativeAudioService;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.LocalBinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The host's part, under Robolectric: attaches NativeAudioPlugin to an in-process messenger and,
 * from its other end, calls the plug-in's methods and listens to its events as the Dart side of a
 * Flutter app would.
 */
class PluginHost {
    final Application app = RuntimeEnvironment.getApplication();
    final List<Object> events = new ArrayList<>();
    /** The bound service; Android would end it once its last client unbinds: call destroy(). */
    final ServiceController<NativeAudioService> service;
    private final MethodChannel channel;

    PluginHost() {
        // Robolectric's bindService only answers with the binder given here; creating the bound
        // service, which Android does for BIND_AUTO_CREATE, is done here.
        service = Robolectric.buildService(NativeAudioService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, NativeAudioService.class), service.get().onBind(null));
        LocalBinaryMessenger messenger = new LocalBinaryMessenger();
        new NativeAudioPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(app, messenger));
        channel = new MethodChannel(messenger.getPeer(), "native_audio_service");
        new EventChannel(messenger.getPeer(), "native_audio_events").listen(null, events::add);
    }

    /** Calls a method over the channel and returns its answer (the stand-in answers at once). */
    Object call(String method, Map<String, Object> arguments) {
        Object[] answer = new Object[1];
        channel.invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = result;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer[0] = "error " + errorCode + ": " + errorMessage;
            }

            @Override
            public void notImplemented() {
                answer[0] = "not implemented";
            }
        });
        return answer[0];
    }

    /**
     * Lets ms milliseconds pass, in 10 ms steps of the looper clock and of real time: the player's
     * threads run in real time and its audio clock reads both.
     */
    void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** A local track: a 440 Hz tone as 8 kHz 16-bit mono WAV, seconds long; returns its file:// URI. */
    String tone(String name, int seconds) throws IOException {
        int rate = 8000;
        int samples = rate * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(2 * rate)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(2 * samples);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        return Uri.fromFile(file).toString();
    }
}
