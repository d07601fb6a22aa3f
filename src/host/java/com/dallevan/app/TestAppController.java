// Robolectric host (the device here): Robolectric uses this class in place of AppController by its
// "Test" prefix. It does what Android does before Application.onCreate and Robolectric doesn't.
package com.dallevan.app;

import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.service.media.MediaBrowserService;

import androidx.startup.InitializationProvider;

import com.alsavio.audioplayer.MusicService;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import apistandin.ApiServer;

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
        }
        // The content providers that the libraries' manifests declare start before the application.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.dallevan.firebaseinitprovider");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dallevan.androidx-startup");
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.dallevan.FacebookInitProvider");
        super.onCreate();
        // Android keeps the connectivity state as a sticky broadcast, so a receiver registered for it hears it at once.
        sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Android binds MediaBrowser clients to the app's media browser service; Robolectric needs its binder.
        ComponentName music = new ComponentName(this, MusicService.class);
        Intent bind = new Intent(MediaBrowserService.SERVICE_INTERFACE).setComponent(music);
        IBinder binder = Robolectric.buildService(MusicService.class, bind).create().get().onBind(bind);
        Shadows.shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(bind, music, binder);
    }
}
