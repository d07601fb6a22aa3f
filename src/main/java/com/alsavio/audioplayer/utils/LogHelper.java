package com.alsavio.audioplayer.utils;

import android.util.Log;

/**
 * Log helper for the audio player. Tags are built from the class name and cut to 23 characters,
 * the longest tag older platform versions accept. The messages of one call are joined without a
 * separator, so d(TAG, "state ", 3) logs "state 3".
 */
public class LogHelper {

    private static final String LOG_PREFIX = "audio_";
    private static final int LOG_PREFIX_LENGTH = LOG_PREFIX.length();
    private static final int MAX_LOG_TAG_LENGTH = 23;

    public static String makeLogTag(String str) {
        if (str.length() > MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH) {
            return LOG_PREFIX + str.substring(0, MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH - 1);
        }
        return LOG_PREFIX + str;
    }

    public static String makeLogTag(Class cls) {
        return makeLogTag(cls.getSimpleName());
    }

    public static void v(String tag, Object... messages) {
        log(tag, Log.VERBOSE, null, messages);
    }

    public static void d(String tag, Object... messages) {
        log(tag, Log.DEBUG, null, messages);
    }

    public static void i(String tag, Object... messages) {
        log(tag, Log.INFO, null, messages);
    }

    public static void w(String tag, Object... messages) {
        log(tag, Log.WARN, null, messages);
    }

    public static void w(String tag, Throwable t, Object... messages) {
        log(tag, Log.WARN, t, messages);
    }

    public static void e(String tag, Object... messages) {
        log(tag, Log.ERROR, null, messages);
    }

    public static void e(String tag, Throwable t, Object... messages) {
        log(tag, Log.ERROR, t, messages);
    }

    /**
     * A single Throwable passed as the only message, as in d(TAG, e), is logged with its stack
     * trace.
     */
    public static void log(String tag, int level, Throwable t, Object... messages) {
        if (t == null && messages != null && messages.length == 1 && messages[0] instanceof Throwable) {
            t = (Throwable) messages[0];
            messages = new Object[0];
        }
        String message;
        if (messages == null || messages.length == 0) {
            message = "";
        } else if (messages.length == 1) {
            message = String.valueOf(messages[0]);
        } else {
            StringBuilder sb = new StringBuilder();
            for (Object m : messages) {
                sb.append(m);
            }
            message = sb.toString();
        }
        if (t != null) {
            message = message + "\n" + Log.getStackTraceString(t);
        }
        Log.println(level, tag, message);
    }
}
