/*
 * Sends log output through android.util.Log under one fixed tag, and shows toasts built from a
 * custom layout inflated from an Activity context. Short and long messages each keep their own
 * static Toast, so a new short message cancels only the previous short one and a new long message
 * only the previous long one. Any failure while building or showing a toast is caught and passed
 * to logError instead of reaching the caller.
 */
package com.dallevan.app;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dallevan.R;

/**
 * Convenience class that wraps Android {@link Log} calls with a single tag for the
 * application and shows custom toast messages.
 */
public class Logger {
    /**
     * Static, so the last toast shown stays reachable across calls and the next call can cancel
     * it; each is null until its first message.
     */
    private static Toast toast, toastLong;

    /**
     * Every log call in this class writes under this tag.
     */
    private static String tag = "Vplay:::";

    private Logger() {}

    /**
     * Logs an error {@link Exception}.
     *
     * @param exception exception to log
     */
    public static void logError(Exception exception) {
        // Skips a null exception and one whose message is null or empty, so an exception without a
        // message logs nothing. Only the message is written, never the stack trace;
        // logErrorThrowable logs the trace.
        if (exception != null && !TextUtils.isEmpty(exception.getMessage())) {
            Log.e(tag, exception.getMessage());
        }
    }

    public static void logErrorThrowable(String string, Throwable throwable) {
        // Passing the Throwable makes Log append its stack trace after the message.
        Log.e(tag, string,throwable);
    }

    /**
     * Logs general info.
     *
     * @param info info to log
     */
    public static void logInfo(String info) {
       Log.i(tag, info);
    }

    public static void showShortMessage(Context context, String message) {

        try {
            // The cast needs an Activity: any other Context throws ClassCastException, which the
            // catch below logs, and no toast appears.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, null);
            TextView tv = layout.findViewById(R.id.custom_toast_message);
            tv.setText(message);

            // Cancelling first means rapid calls replace the short toast instead of queuing
            // several one after another.
            if (toast != null) {
                toast.cancel();
            }
            toast = new Toast(context);
            // Anchored to the bottom edge and raised 160 pixels.
            toast.setGravity(Gravity.BOTTOM, 0, 160);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();

        } catch (Exception e) {
            logError(e);
        }
    }


    public static void showLongMessage(Context context, String message) {

        try {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, null);
            TextView tv = layout.findViewById(R.id.custom_toast_message);
            tv.setText(message);

            // Cancels only an earlier long toast and leaves a short toast on screen alone.
            if (toastLong != null) {
                toastLong.cancel();
            }
            toastLong = new Toast(context);
            toastLong.setGravity(Gravity.BOTTOM, 0, 160);
            toastLong.setDuration(Toast.LENGTH_LONG);
            toastLong.setView(layout);
            toastLong.show();

        } catch (Exception e) {
            logError(e);
        }
    }

}
