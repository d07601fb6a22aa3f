// Stand-in for ExoPlayer 2.9's util.Util (with this app's fork additions), written for this app.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Formatter;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Util {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    /**
     * Key and IV of the app's AES/CBC/PKCS5Padding scheme: VideoFeedFragment.getDecryptData
     * decrypts hex text with them, and {@link #getEncryptData} is its counterpart.
     */
    private static final String CBC_KEY_HEX = "2f0b9eccb4044a1a3ece294b92a3f183694ce061edb445db3dddc78367dc2e7a";
    private static final String CBC_IV_HEX = "a32b97d84acba36667c7709de74fa510";

    private static final Object timerLock = new Object();
    private static long timerTimestamp = C.TIME_UNSET;
    private static long timerStartRealtimeMs;
    private static volatile String content;

    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.9";
    }

    public static byte[] getUtf8Bytes(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    public static String fromUtf8Bytes(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Makes a new empty folder in the app's cache folder. */
    public static File createTempDirectory(Context context, String prefix) throws IOException {
        File file = File.createTempFile(prefix, null, context.getCacheDir());
        if (!file.delete() || !file.mkdir()) {
            throw new IOException("Cannot make a folder at " + file);
        }
        return file;
    }

    /** The streaming type a file name's extension names: .mpd DASH, .m3u8 HLS, .ism SmoothStreaming. */
    public static int inferContentType(String fileName) {
        if (fileName == null) {
            return C.TYPE_OTHER;
        }
        String name = fileName.toLowerCase(Locale.US);
        if (name.endsWith(".mpd")) {
            return C.TYPE_DASH;
        } else if (name.endsWith(".m3u8")) {
            return C.TYPE_HLS;
        } else if (name.endsWith(".ism") || name.endsWith(".isml") || name.endsWith(".ism/manifest")
                || name.endsWith(".isml/manifest")) {
            return C.TYPE_SS;
        }
        return C.TYPE_OTHER;
    }

    public static int inferContentType(Uri uri) {
        return inferContentType(uri.getPath());
    }

    /** "1:02:05" or "02:05"; an unset time reads as 0. */
    public static String getStringForTime(StringBuilder builder, Formatter formatter, long timeMs) {
        if (timeMs == C.TIME_UNSET) {
            timeMs = 0;
        }
        long totalSeconds = (Math.abs(timeMs) + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        builder.setLength(0);
        String sign = timeMs < 0 ? "-" : "";
        return hours > 0 ? formatter.format("%s%d:%02d:%02d", sign, hours, minutes, seconds).toString()
                : formatter.format("%s%02d:%02d", sign, minutes, seconds).toString();
    }

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static void closeQuietly(DataSource dataSource) {
        try {
            if (dataSource != null) {
                dataSource.close();
            }
        } catch (IOException e) {
            // Nothing to do.
        }
    }

    /** Starts the playback timer from a server timestamp (the app decrypts it from the pass phrase). */
    public static void startTimer(long timestamp) {
        synchronized (timerLock) {
            timerTimestamp = timestamp;
            timerStartRealtimeMs = SystemClock.elapsedRealtime();
        }
    }

    /** Stops the playback timer, as the players do when they are destroyed. */
    public static void removeTimer() {
        synchronized (timerLock) {
            timerTimestamp = C.TIME_UNSET;
            timerStartRealtimeMs = 0;
        }
    }

    /** The timestamp the running timer started from, or C.TIME_UNSET when no timer runs. */
    public static long getTimerTimestamp() {
        synchronized (timerLock) {
            return timerTimestamp;
        }
    }

    /** Milliseconds since the running timer started, or C.TIME_UNSET when no timer runs. */
    public static long getTimerElapsedMs() {
        synchronized (timerLock) {
            return timerTimestamp == C.TIME_UNSET ? C.TIME_UNSET
                    : SystemClock.elapsedRealtime() - timerStartRealtimeMs;
        }
    }

    /** Records what kind of content is being played ("video" or "audio"). */
    public static void setContent(String contentType) {
        content = contentType;
    }

    public static String getContent() {
        return content;
    }

    /** Lower-case hex of the bytes; null gives "". */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }

    /** Encrypts the text's UTF-8 bytes with the app's AES/CBC/PKCS5Padding key and IV; null on failure. */
    public static byte[] getEncryptData(String data) {
        if (data == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hexToBytes(CBC_KEY_HEX), "AES"),
                    new IvParameterSpec(hexToBytes(CBC_IV_HEX)));
            return cipher.doFinal(getUtf8Bytes(data));
        } catch (GeneralSecurityException e) {
            android.util.Log.e("Util", "Encryption failed", e);
            return null;
        }
    }

    private static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
