// Robolectric host (the device here): Robolectric uses this class in place of AppController by its
// "Test" prefix. It does what Android does before Application.onCreate and Robolectric doesn't.
package com.dallevan.app;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.service.media.MediaBrowserService;

import androidx.startup.InitializationProvider;

import com.alsavio.audioplayer.MusicService;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import apistandin.ApiServer;
import host.AppHost;

public class TestAppController extends AppController {

    @Override
    public void onCreate() {
        // Retrofit (and OkHttp) tell Android by this property; on it, Retrofit answers on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        // Points the base-URL setting at the API stand-in, started once per JVM.
        synchronized (System.class) {
            if (System.getProperty("api.base.url") == null) {
                System.setProperty("api.base.url", ApiServer.start());
            }
            // The radio stream setting (Constants.RADIO_URL) points at the stand-in's generated media.
            if (System.getProperty("radio.stream.url") == null) {
                System.setProperty("radio.stream.url", System.getProperty("api.base.url") + "media/radio.wav");
            }
        }
        // Android's Spinner reports its selection on layout, and never a position below 0 (setSelection(-1)
        // selects nothing); Robolectric's reports each setSelection at once, even -1, unless told to select as Android does.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // MediaPlayer learns a source's duration from its header: the stand-in's WAV files (by URL or downloaded).
        ShadowMediaPlayer.setMediaInfoProvider(TestAppController::wavInfo);
        // Android names the app's process after its package when the manifest names none (WorkManager runs work only there).
        getApplicationInfo().processName = getPackageName();
        // The content providers that the libraries' manifests declare start before the application.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.dallevan.firebaseinitprovider");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dallevan.androidx-startup");
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.dallevan.FacebookInitProvider");
        // An installed Android package always carries its signing certificate (the OTP screen hashes it).
        Shadows.shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[]{new Signature("308201a53082010ea0030201020204")};
        super.onCreate();
        // Android keeps the connectivity state as a sticky broadcast, so a receiver registered for it hears it at once.
        sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Android binds MediaBrowser clients to the app's media browser service; Robolectric needs its binder.
        ComponentName music = new ComponentName(this, MusicService.class);
        Intent bind = new Intent(MediaBrowserService.SERVICE_INTERFACE).setComponent(music);
        MusicService service = Robolectric.buildService(MusicService.class, bind).create().get();
        AppHost.running(service);
        IBinder binder = service.onBind(bind);
        Shadows.shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(bind, music, binder);
    }

    /** A WAV source lasts its data size over its byte rate; other sources are refused (null). */
    private static ShadowMediaPlayer.MediaInfo wavInfo(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            String path = (String) field.get(source);
            try (InputStream in = path.startsWith("http") ? new URL(path).openStream() : new FileInputStream(path)) {
                ByteBuffer header = ByteBuffer.wrap(in.readNBytes(44)).order(ByteOrder.LITTLE_ENDIAN);
                if (header.limit() < 44 || header.getInt(0) != 0x46464952) {
                    return null;
                }
                return new ShadowMediaPlayer.MediaInfo((int) (header.getInt(40) * 1000L / header.getInt(28)), 0);
            }
        } catch (IOException | ReflectiveOperationException e) {
            return null;
        }
    }
}
