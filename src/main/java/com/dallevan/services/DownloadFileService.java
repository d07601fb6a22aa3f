/*
 * Downloads a file named by intent extras into a per-user folder on external storage through the
 * system DownloadManager, and reports the outcome with toasts. onHandleIntent runs on the worker
 * thread but posts getOutputMedia to the main looper. getOutputMedia builds the path, enqueues the
 * request unless the file already exists, then registers the receiver through publishResults. The
 * receiver turns a completion broadcast into a status query through onReceiverProcessing,
 * downloadStatus and the reason helpers, and turns a notification click into a dialog that can
 * remove the download. The downloadManager and notificationId fields are shared state that
 * cancelFileDownload and onReceiverProcessing read.
 */
package com.dallevan.services;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dallevan.R;

import java.io.File;

public class DownloadFileService extends IntentService {

    /**
     * Assigned only in getOutputMedia; onReceiverProcessing and cancelFileDownload call methods on
     * it, so they need getOutputMedia to have run first.
     */
    private DownloadManager downloadManager;
    private long referenceDownload;
    /**
     * Id of the download named by the latest broadcast, set from either action and read by
     * cancelFileDownload; it is 0 when the completion broadcast carries no id extra.
     */
    private long notificationId;
    public static final String DOWNLOAD_FILES = "DownloadFiles";
    /**
     * Package-private; created in onCreate and registered at most once by publishResults.
     */
    BroadcastReceiver receiver;
    /**
     * Set by publishResults so that a second call does not register again and onDestroy
     * unregisters only a receiver that was actually registered.
     */
    private boolean receiverRegistered;


    /**
     * The name passed to IntentService labels its worker thread.
     */
    public DownloadFileService() {
        super(DOWNLOAD_FILES);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(getString(R.string.completed));
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(receiver, filter);

        // Handles the two DownloadManager actions that publishResults subscribes to; any other
        // action falls through both branches and does nothing.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();

                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {

                    // A missing id extra yields 0, and that id is still queried.
                    notificationId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    /**
                     * query the downloading file by notificationId
                     */
                    onReceiverProcessing(notificationId);

                } else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(action)) {
                    // Only the first of the clicked ids is kept, so cancelling from the dialog
                    // removes that one download.
                    notificationId = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS)[0];

                    cancelDialog();
                }

            }
        };

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Each extra key is itself a string resource, so senders must put their values under the
        // same resource strings.
        final String url = intent.getStringExtra(getString(R.string.url));
        final String key = intent.getStringExtra(getString(R.string.key));
        final String downloadPath = intent.getStringExtra(getString(R.string.path));
        final String titleName = intent.getStringExtra(getString(R.string.title_name));
        final String userId = intent.getStringExtra(getString(R.string.user_id));


        // The worker thread returns right after posting; getOutputMedia, its toasts and the
        // receiver registration then run on the main thread.
        Handler h = new Handler(getMainLooper());
        h.post(new Runnable() {
            @Override
            public void run() {
                getOutputMedia(url, key, downloadPath, titleName, userId);
            }
        });
    }

    public void cancelDialog() {

        // The positive button only closes the dialog; the negative button removes the download
        // through cancelFileDownload and then closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dialog_pause);
        builder.setPositiveButton(R.string.dialog_close, (dialog, i) -> {
            dialog.dismiss();

        });
        builder.setNegativeButton(R.string.dialog_cancel_download, (dialog, i) -> {
            cancelFileDownload();
            dialog.dismiss();

        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void cancelFileDownload() {
        // downloadManager is set in getOutputMedia. notificationId is the download whose
        // notification was clicked, so this removes that download.
        downloadManager.remove(notificationId);
        Toast.makeText(this, R.string.error_message_cancelled, Toast.LENGTH_SHORT).show();

    }

    /**
     * Looks up the row for receiverId; an empty cursor shows nothing, otherwise the row's status
     * and reason go to downloadStatus.
     */
    private void onReceiverProcessing(long receiverId) {

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(receiverId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
            downloadStatus(status, reason);

        }
    }

    /**
     * Maps each DownloadManager status to a toast; a status outside these five shows nothing, and
     * failed or paused statuses defer to helpers that add the reason.
     */
    void downloadStatus(int status, int reason) {

        if (status == DownloadManager.STATUS_FAILED) {
            downloadFailedReason(reason);

        } else if (status == DownloadManager.STATUS_PAUSED) {
            downloadPausedReason(reason);

        } else if (status == DownloadManager.STATUS_PENDING) {
            Toast.makeText(this, R.string.notification_pending_message, Toast.LENGTH_LONG).show();

        } else if (status == DownloadManager.STATUS_RUNNING) {
            Toast.makeText(this, R.string.notification_running_message, Toast.LENGTH_LONG).show();

        } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
            Toast.makeText(this, R.string.download_success_message, Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Starts from the generic file_error text and replaces it for five reason codes. Example:
     * ERROR_HTTP_DATA_ERROR shows failed_message followed by http_data_error.
     */
    private void downloadFailedReason(int reason) {
        String failure = getString(R.string.file_error);
        switch (reason) {
            case DownloadManager.ERROR_CANNOT_RESUME:
                failure = getString(R.string.cannot_resume);
                break;
            case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                failure = getString(R.string.not_found);
                break;
            case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                failure = getString(R.string.already_exist);
                break;
            case DownloadManager.ERROR_FILE_ERROR:
                failure = getString(R.string.error_file);
                break;
            case DownloadManager.ERROR_HTTP_DATA_ERROR:
                failure = getString(R.string.http_data_error);
                break;
            default:
                // failureSwitch shows its own toast for these codes; failure is left unchanged
                // here, so the toast below still follows with file_error.
                failureSwitch(reason);
                break;

        }
        Toast.makeText(this, getString(R.string.failed_message) + failure, Toast.LENGTH_LONG).show();

    }

    /**
     * A reason outside the four cases leaves pause empty, so only the paused_message text is
     * shown.
     */
    private void downloadPausedReason(int reason) {
        String pause = "";
        switch (reason) {
            case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                pause = getString(R.string.paused_queue);
                break;
            case DownloadManager.PAUSED_UNKNOWN:
                pause = getString(R.string.paused_unknown);
                break;
            case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                pause = getString(R.string.waiting_for_network);
                break;
            case DownloadManager.PAUSED_WAITING_TO_RETRY:
                pause = getString(R.string.paused_retry);
                break;
        }
        Toast.makeText(this, getString(R.string.paused_message) + pause, Toast.LENGTH_LONG).show();

    }

    /**
     * Second lookup for codes the first switch does not list; any code outside these four falls
     * back to invalid_url.
     */
    private void failureSwitch(int reason) {
        String failure = getString(R.string.invalid_url);
        switch (reason) {
            case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                failure = getString(R.string.insufficient_space);
                break;
            case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                failure = getString(R.string.too_many_erro);
                break;
            case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                failure = getString(R.string.unknown_handle_error);
                break;
            case DownloadManager.ERROR_UNKNOWN:
                failure = getString(R.string.error_unknown);
                break;
        }
        Toast.makeText(this, getString(R.string.failed_message) + failure, Toast.LENGTH_LONG).show();

    }


    /* Method to handle basic download media given from url
  and store it in external storage*/
    public void getOutputMedia(String url, String key, String downloadPath, String title, String user_id) {


        Uri uri;

        File mediaStorage = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.name));
        // Create the  sub storage directory if it does not exist
        if (!mediaStorage.exists()) {
            mediaStorage.mkdirs();
        }
        // The target folder is external storage, then the name resource, user_id and downloadPath;
        // mkdirs also creates any missing parents.
        File mediaPath = new File(Environment.getExternalStorageDirectory()
                + File.separator + getResources().getString(R.string.name)
                + File.separator + user_id
                + File.separator + downloadPath);
        // Create the  sub storage directory if it does not exist
        if (!mediaPath.exists()) {
            mediaPath.mkdirs();
        }
        // Create a media file name
        String fileName;
        // key must be non-null: "word" gives .doc, "pdf" gives .pdf and any other value .mp3.
        // Example: title Intro, key pdf, user_id 42, downloadPath books gives
        // <external>/<name>/42/books/Intro.pdf.
        if (key.equals("word"))
            fileName = title + ".doc";
        else if (key.equals("pdf"))
            fileName = title + ".pdf";
        else
            fileName = title + ".mp3";
        String file = Environment.getExternalStorageDirectory()
                + File.separator + getResources().getString(R.string.name)
                + File.separator + user_id
                + File.separator + downloadPath
                + File.separator + fileName;

        File destination = new File(file);
        // Fetched on every call, even when nothing is enqueued, so later cancel and status queries
        // have a manager to use.
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // If a file already exists at the destination, nothing is downloaded and a toast names the
        // file instead.
        if (!destination.exists()) {
            uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Wifi or mobile data is allowed but not roaming; the destination is the same relative
            // folder and file name used for the existence check, under the public external storage
            // root.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                    DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false)
                    .setTitle(title)
                    .setDescription(getString(R.string.description))
                    .setDestinationInExternalPublicDir(File.separator + getResources().getString(R.string.name) +
                            File.separator + user_id + File.separator + downloadPath, fileName);

            // Only the latest id is kept here. cancelFileDownload removes the clicked download by
            // its own id.
            referenceDownload = downloadManager.enqueue(request);
        } else {
            Toast.makeText(this, getString(R.string.file_or_folder_with_the_name) + fileName + getString(R.string.already_exixts), Toast.LENGTH_SHORT).show();
        }

        // Runs whether or not a download was enqueued. Only the first call registers the receiver.
        publishResults();
    }

    /**
     * Registers the receiver for both actions handled in onCreate's BroadcastReceiver, once;
     * onDestroy unregisters it.
     */
    private void publishResults() {
        if (receiverRegistered) {
            return;
        }
        IntentFilter filter = new IntentFilter();

        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        registerReceiver(receiver, filter);
        receiverRegistered = true;
    }

    /**
     * Unregistering a receiver that was never registered throws, hence the flag check.
     */
    @Override
    public void onDestroy() {
        if (receiverRegistered) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

}
