/*
 * Takes a media URL and an optional extension, asks ExoPlayer's Util to infer the content type
 * from them, and stops itself within the same start command.
 */
package com.dallevan.services;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.android.exoplayer2.util.Util;
import com.dallevan.R;

public class DownloadVideo extends Service {

  public static final int STATUS_FINISHED = 1;

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    String downloadUrl = intent.getStringExtra(getString(R.string.download_url));
    String downloadExtention = intent.getStringExtra(getString(R.string.download_extention));
    Uri uri = Uri.parse(downloadUrl);
    downloadMediaSource(uri, downloadExtention);
    // stopSelf(startId) stops the service only if no newer start request has arrived;
    // START_REDELIVER_INTENT asks the system to redeliver this intent if the process is killed
    // before that.
    stopSelf(startId);

    return START_REDELIVER_INTENT;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    stopSelf();
  }

  // Infers the content type from the extension, or from the last path segment when none is given.
  private void downloadMediaSource(Uri uri, String extension) {
    // Example: extension mp4 becomes ".mp4"; a null or empty extension uses the URL's last path
    // segment, such as clip.m3u8.
    String type = !TextUtils.isEmpty(extension) ? "." + extension : uri.getLastPathSegment();
    Util.inferContentType(type);
  }
}
