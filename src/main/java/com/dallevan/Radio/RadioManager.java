/*
 * A process-wide singleton that passes radio commands to RadioService. Most calls read
 * RadioService.instance and act only while RadioService.isRunning is true, so commands made before
 * the service has started are dropped. bind starts the service and reposts its status on EventBus.
 * A ServiceConnection fills in the service and serviceBound when a binding connects.
 */
package com.dallevan.Radio;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.dallevan.app.Constants;

import org.greenrobot.eventbus.EventBus;

public class RadioManager {

    @SuppressLint("StaticFieldLeak")
    private static RadioManager instance = null;
    @SuppressLint("StaticFieldLeak")
    private static RadioService service;
    /**
     * The context from the first with() call. Here that is an activity, and it is held for the
     * life of the process.
     */
    private Context context;
    /**
     * Set only by the connection callbacks. unbind uses it so that unbindService runs only after a
     * connection was made.
     */
    private boolean serviceBound;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            RadioService.LocalBinder binder = (RadioService.LocalBinder) service;
            // The static service field is also overwritten from RadioService.instance by
            // playOrPause, play, pause and isPlaying.
            RadioManager.service = binder.getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
        }
    };

    private RadioManager(Context context) {
        this.context = context;
        serviceBound = false;
    }

    public static RadioManager with(Context context) {
        if (instance == null)
            instance = new RadioManager(context);

        return instance;
    }

    public static RadioService getService() {
        return service;
    }

    /**
     * Does nothing unless the service reports it is running.
     */
    public void playOrPause(String streamURL) {
        service = RadioService.instance;
        if (RadioService.isRunning) {
            service.playOrPause(streamURL);
        }
    }

    public void play(String streamURL) {
        service = RadioService.instance;
        // Radio_Count is set to 1 even when the service is not running and nothing plays.
        Constants.Radio_Count=1;
        Log.d("sleep", "play: "+service);
        if (RadioService.isRunning) {
            Log.d("sleep", "play: "+RadioService.isRunning);
            if (!service.isPlaying()) {
                Log.d("sleep", "play: ");
            }
            service.play(streamURL);
        }
    }

    public void pause() {
        service = RadioService.instance;
        // Radio_Count is set to 0 first; the service is paused only if it is running and playing.
        Constants.Radio_Count=0;
        if (RadioService.isRunning) {
            Log.d("sleep", "pause: "+service);
            if (service.isPlaying()){
                Log.d("sleep", "pause: "+service.isPlaying());
                service.pause();
            }
        }
    }

    public boolean isPlaying() {
        service = RadioService.instance;
        if (RadioService.isRunning) {
            // Returns false whenever the service is not running.
            return service.isPlaying();
        }
        return false;
    }

    public void bind() {

        // Uses startService, not bindService, so this call does not start a binding.
        Intent intent = new Intent(context, RadioService.class);
        context.startService(intent);
        if (RadioService.isRunning && service != null) {
            // The status is posted only when the static service field is set, which happens after
            // a playback call or a connection callback.
            EventBus.getDefault().post(service.getStatus());
        }
    }

    public void unbind() {

        if (serviceBound) {
            context.unbindService(serviceConnection);
            serviceBound = false;
        }
    }
}
