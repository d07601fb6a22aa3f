/*
 * Relays cast session availability callbacks to this app as broadcasts with action cast_session
 * and a boolean cast_value extra, reusing one Intent for every broadcast.
 */
package com.brineza;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alsavio.CastPlayer;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

public class CastSessionListener implements CastPlayer.SessionAvailabilityListener {

    Context context;
    /**
     * Reused across callbacks, so each broadcast overwrites the previous cast_value.
     */
    Intent intent;

    public CastSessionListener(Context context) {
        this.context = context;
        intent = new Intent();
    }

    @Override
    public void onCastSessionAvailable() {
        CastSession castSession =
                CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();

        // When the session is null or not yet connected, nothing is broadcast and receivers keep
        // the last value.
        if (castSession != null && castSession.isConnected()) {
            // Код, если сессия подключена и доступна
            intent.setAction("cast_session");
            intent.putExtra("cast_value",true);
            // Setting the package limits delivery to this app's own receivers.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
            Log.d("castDebug", "CastSession is  fully connected.");
        } else {
            Log.d("castDebug", "CastSession is not fully connected.");
        }

    }

    @Override
    public void onCastSessionUnavailable() {
        // The false value is sent without checking session state.
        intent.setAction("cast_session");
        intent.putExtra("cast_value",false);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
