package com.dallevan.views;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

/**
 * One sensor listener for the app that tells its listener when the device is turned between
 * portrait and landscape, as Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2),
 * whatever the screen's rotation lock.
 */
public class OrientationManager extends OrientationEventListener {
    private static OrientationManager instance;

    private OrientationChangeListener listener;
    private int screenOrientation = Configuration.ORIENTATION_UNDEFINED;

    private OrientationManager(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * The single instance holds the application context, not the caller's.
     */
    public static synchronized OrientationManager getInstance(Context context) {
        if (instance == null) {
            instance = new OrientationManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setOrientationChangedListener(OrientationChangeListener listener) {
        this.listener = listener;
    }

    /**
     * degrees is the device's turn from its natural position. Within 30 degrees of upright or
     * upside down counts as portrait, within 30 degrees of either side as landscape; in between
     * the last orientation holds, so a device held at 45 degrees does not flicker. Only changes
     * are reported.
     */
    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        int newOrientation;
        if (degrees <= 30 || degrees >= 330 || (degrees >= 150 && degrees <= 210)) {
            newOrientation = Configuration.ORIENTATION_PORTRAIT;
        } else if ((degrees >= 60 && degrees <= 120) || (degrees >= 240 && degrees <= 300)) {
            newOrientation = Configuration.ORIENTATION_LANDSCAPE;
        } else {
            return;
        }
        if (newOrientation != screenOrientation) {
            screenOrientation = newOrientation;
            if (listener != null) {
                listener.onOrientationChanged(newOrientation);
            }
        }
    }

    public interface OrientationChangeListener {
        void onOrientationChanged(int newOrientation);
    }
}
