/*
 * Turns a DownloadManager status and reason code into a toast for the user. checkStatus dispatches
 * on the status: pending, running and successful each show a fixed short message, paused goes to
 * pausedReason, and failed goes to failedReason. failedReason handles five error codes itself and
 * hands any other code to extendedFailureSwitch. All text comes from string resources looked up
 * through the DetailPageHelper held at construction, which also serves as the Context for each
 * toast.
 */
package com.dallevan.detailpage.view;

import static android.app.DownloadManager.ERROR_CANNOT_RESUME;
import static android.app.DownloadManager.ERROR_DEVICE_NOT_FOUND;
import static android.app.DownloadManager.ERROR_FILE_ALREADY_EXISTS;
import static android.app.DownloadManager.ERROR_FILE_ERROR;
import static android.app.DownloadManager.ERROR_HTTP_DATA_ERROR;
import static android.app.DownloadManager.ERROR_INSUFFICIENT_SPACE;
import static android.app.DownloadManager.ERROR_TOO_MANY_REDIRECTS;
import static android.app.DownloadManager.ERROR_UNHANDLED_HTTP_CODE;
import static android.app.DownloadManager.ERROR_UNKNOWN;
import static android.app.DownloadManager.PAUSED_QUEUED_FOR_WIFI;
import static android.app.DownloadManager.PAUSED_UNKNOWN;
import static android.app.DownloadManager.PAUSED_WAITING_FOR_NETWORK;
import static android.app.DownloadManager.PAUSED_WAITING_TO_RETRY;
import static android.app.DownloadManager.STATUS_FAILED;
import static android.app.DownloadManager.STATUS_PAUSED;
import static android.app.DownloadManager.STATUS_PENDING;
import static android.app.DownloadManager.STATUS_RUNNING;
import static android.app.DownloadManager.STATUS_SUCCESSFUL;

import android.widget.Toast;

import com.dallevan.R;
import com.dallevan.app.Logger;

public class CheckStatusForDownload {
    /**
     * Used both for getString and as the toast Context, so it must be a usable Context whenever
     * checkStatus is called.
     */
    DetailPageHelper context;

    CheckStatusForDownload(DetailPageHelper context) {
        this.context = context;
    }

    /**
     * A status matching none of the five branches shows nothing. Example: STATUS_PAUSED with
     * PAUSED_WAITING_FOR_NETWORK shows paused_message followed by waiting_for_network.
     */
    void checkStatus(int status, int reason) {
        if (status == STATUS_FAILED)
            failedReason(reason);
        else if (status == STATUS_PAUSED)
            pausedReason(reason);
        else if (status == STATUS_PENDING)
            Logger.showShortMessage(context, context.getString(R.string.notification_pending_message));
        else if (status == STATUS_RUNNING)
            Logger.showShortMessage(context, context.getString(R.string.notification_running_message));
        else if (status == STATUS_SUCCESSFUL)
            Logger.showShortMessage(context, context.getString(R.string.download_success_message));
    }

    /*
     * Displays the reason for paused downloads
     */
    private void pausedReason(int reason) {
        String pauseReason;

        switch (reason) {
            case PAUSED_QUEUED_FOR_WIFI:
                pauseReason = context.getString(R.string.paused_queue);
                break;

            case PAUSED_UNKNOWN:
                pauseReason = context.getString(R.string.paused_unknown);
                break;

            case PAUSED_WAITING_FOR_NETWORK:
                pauseReason = context.getString(R.string.waiting_for_network);
                break;

            case PAUSED_WAITING_TO_RETRY:
                pauseReason = context.getString(R.string.paused_retry);
                break;

            // An unrecognised pause reason leaves the suffix empty, so only paused_message is
            // shown.
            default:
                pauseReason = "";
        }
        Toast.makeText(context, context.getString(R.string.paused_message) + pauseReason, Toast.LENGTH_LONG).show();
    }

    /*
     * Displays the reason of file downloads failure
     */
    private void failedReason(int reason) {
        String failedReason;
        // Example: reason ERROR_INSUFFICIENT_SPACE matches none of these cases, so it falls to the
        // default and is shown by extendedFailureSwitch as failed_message followed by
        // insufficient_space.
        switch (reason) {
            case ERROR_CANNOT_RESUME:
                failedReason = context.getString(R.string.cannot_resume);
                break;

            case ERROR_DEVICE_NOT_FOUND:
                failedReason = context.getString(R.string.not_found);
                break;

            case ERROR_FILE_ALREADY_EXISTS:
                failedReason = context.getString(R.string.already_exist);
                break;

            case ERROR_FILE_ERROR:
                failedReason = context.getString(R.string.error_file);
                break;

            case ERROR_HTTP_DATA_ERROR:
                failedReason = context.getString(R.string.http_data_error);
                break;

            default:
                // Unmatched reasons get their own toast from extendedFailureSwitch, and no
                // generic file_error toast follows it.
                extendedFailureSwitch(reason);
                return;
        }

        // Reached only for the five codes matched above; the reason text is appended directly to
        // the failed_message prefix, with no separator added here.
        Toast.makeText(context, context.getString(R.string.failed_message) + failedReason, Toast.LENGTH_LONG).show();
    }

    /*
     * Displays the reason of file downloads failure
     */
    private void extendedFailureSwitch(int reason) {
        String failedReason;
        switch (reason) {
            case ERROR_INSUFFICIENT_SPACE:
                failedReason = context.getString(R.string.insufficient_space);
                break;

            case ERROR_TOO_MANY_REDIRECTS:
                failedReason = context.getString(R.string.too_many_erro);
                break;

            case ERROR_UNHANDLED_HTTP_CODE:
                failedReason = context.getString(R.string.unknown_handle_error);
                break;

            case ERROR_UNKNOWN:
                failedReason = context.getString(R.string.error_unknown);
                break;

            // Any reason code matched by neither switch ends here and is shown with the
            // invalid_url text after failed_message.
            default:
                failedReason = context.getString(R.string.invalid_url);
        }
        Toast.makeText(context, context.getString(R.string.failed_message) + failedReason, Toast.LENGTH_LONG).show();
    }
}
