package com.dallevan.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Registered by its owner for ConnectivityManager.CONNECTIVITY_ACTION, it tells its listeners when
 * the connection comes or goes.
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    private final ConnectivityManager connectivityManager;
    private final Set<NetworkStateReceiverListener> listeners = new HashSet<>();
    /**
     * Null until the first broadcast, so the first one, which arrives on registration, is always
     * reported. After that only changes are, so registering again in every onResume does not
     * repeat it.
     */
    private Boolean connected;

    public NetworkStateReceiver(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean nowConnected = networkInfo != null && networkInfo.isConnected();
        if (connected != null && connected == nowConnected) {
            return;
        }
        connected = nowConnected;
        // A copy is walked, so a listener may remove itself from its callback.
        for (NetworkStateReceiverListener listener : new ArrayList<>(listeners)) {
            if (nowConnected) {
                listener.onNetworkAvailable();
            } else {
                listener.onNetworkUnavailable();
            }
        }
    }

    public void addListener(NetworkStateReceiverListener listener) {
        listeners.add(listener);
    }

    public void removeListener(NetworkStateReceiverListener listener) {
        listeners.remove(listener);
    }

    public interface NetworkStateReceiverListener {
        void onNetworkAvailable();

        void onNetworkUnavailable();
    }
}
