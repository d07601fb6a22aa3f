/*
 * Decides whether the installed app is older than a version published through Firebase Remote
 * Config. Only when the remote "update required" flag is true, both version strings lose their
 * dots and are compared as numbers. The listener receives the store URL, title and message when
 * the configured number is larger. Builder collects the context and listener and can build and
 * check in one call.
 */
package com.dallevan;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dallevan.app.Logger;

public class ForceUpdateChecker {

    public static final String KEY_UPDATE_REQUIRED = "force_update_required";
    public static final String KEY_CURRENT_VERSION = "force_update_current_version";
    public static final String KEY_UPDATE_URL = "force_update_store_url";
    public static final String KEY_UPDATE_TITLE = "force_update_title";
    public static final String KEY_UPDATE_MESSAGE = "force_update_message";
    private Context context;
    private OnUpdateNeededListener onUpdateNeededListener;
    public ForceUpdateChecker(Context context, OnUpdateNeededListener onUpdateNeededListener) {
        this.context = context;
        this.onUpdateNeededListener = onUpdateNeededListener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * Reads values already active in Remote Config; this method does not fetch or activate them.
     */
    public void check() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        if (remoteConfig.getBoolean(KEY_UPDATE_REQUIRED)) {
            String currentVersion = remoteConfig.getString(KEY_CURRENT_VERSION);
            String title = remoteConfig.getString(KEY_UPDATE_TITLE);
            String message = remoteConfig.getString(KEY_UPDATE_MESSAGE);
            String appVersion = getAppVersion(context);
            // Removing the dots turns "1.10" into 110 and "1.9.5" into 195, so here no update is
            // reported. An empty or non-digit string, for example the "" returned when
            // getAppVersion fails, makes Long.parseLong throw NumberFormatException.
            String cvn = currentVersion.replace(".", "");
            String avn = appVersion.replace(".", "");
            long configuredVersion = Long.parseLong(cvn);
            long currentVersionName = Long.parseLong(avn);
            String updateUrl = remoteConfig.getString(KEY_UPDATE_URL);
            if (configuredVersion > currentVersionName) {
                onUpdateNeededListener.onUpdateNeeded(updateUrl, title, message);
            }
        }
    }

    /**
     * Removes letters and hyphens, turning "2.1.0-beta" into "2.1.0". Any exception is logged, and
     * "" is returned.
     */
    private String getAppVersion(Context context) {
        String result = "";

        try {
            result = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .versionName;
            result = result.replaceAll("[a-zA-Z]|-", "");
        } catch (Exception e) {
            Logger.logError(e);
        }
        return result;
    }


    public static class Builder {
        private Context context;
        private OnUpdateNeededListener onUpdateNeededListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * If this is never called, the checker is built with a null listener.
         */
        public Builder onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
            this.onUpdateNeededListener = onUpdateNeededListener;
            return this;
        }

        public ForceUpdateChecker build() {
            return new ForceUpdateChecker(context, onUpdateNeededListener);
        }

        /**
         * Builds the checker, runs check immediately and returns it.
         */
        public ForceUpdateChecker check() {
            ForceUpdateChecker forceUpdateChecker = build();
            forceUpdateChecker.check();
            return forceUpdateChecker;
        }

    }


    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl, String title, String message);
    }

}
