/*
 * Binds the offline_videos_downloading layout, whose FrameLayout root holds thumbnail images,
 * progress views, a queued label and delete and retry controls. Either inflate overload builds the
 * tree and passes the root to bind. bind resolves twelve children by id in a fixed order and
 * reuses the root as a thirteenth view. It then hands all of them to the private constructor. Any
 * missing child makes bind throw a NullPointerException naming that id, so no binding exists with
 * a missing view.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class OfflineVideosDownloadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final ImageView deleteOfflineVideo;

  @NonNull
  public final ImageView offlineVideoThumbImage;

  /**
   * This is the root itself, the same object getRoot returns; bind fills it from the root instead
   * of searching.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final RelativeLayout parentThumb;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TypefaceTextView progressText;

  @NonNull
  public final TypefaceTextView queued;

  @NonNull
  public final ImageView retryButton;

  /**
   * Despite its name, this holds a RelativeLayout container, not a text view, because the lookup
   * for video_date is typed that way.
   */
  @NonNull
  public final RelativeLayout videoDate;

  @NonNull
  public final TypefaceTextView videoDesc;

  /**
   * This is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View videoOverlay;

  @NonNull
  public final TypefaceTextView videoTitle;

  private OfflineVideosDownloadingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView albumArt, @NonNull ImageView deleteOfflineVideo,
      @NonNull ImageView offlineVideoThumbImage, @NonNull FrameLayout parentLayout,
      @NonNull RelativeLayout parentThumb, @NonNull ProgressBar progress,
      @NonNull TypefaceTextView progressText, @NonNull TypefaceTextView queued,
      @NonNull ImageView retryButton, @NonNull RelativeLayout videoDate,
      @NonNull TypefaceTextView videoDesc, @NonNull View videoOverlay,
      @NonNull TypefaceTextView videoTitle) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.deleteOfflineVideo = deleteOfflineVideo;
    this.offlineVideoThumbImage = offlineVideoThumbImage;
    this.parentLayout = parentLayout;
    this.parentThumb = parentThumb;
    this.progress = progress;
    this.progressText = progressText;
    this.queued = queued;
    this.retryButton = retryButton;
    this.videoDate = videoDate;
    this.videoDesc = videoDesc;
    this.videoOverlay = videoOverlay;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineVideosDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineVideosDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by addView below, and a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.offline_videos_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineVideosDownloadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id tracks the lookup in progress; with both queued and retry_button missing, the block
    // breaks at queued because it comes first, and that is the id reported.
    missingId: {
      id = R.id.album_art;
      ImageView albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.delete_offline_video;
      ImageView deleteOfflineVideo = ViewBindings.findChildViewById(rootView, id);
      if (deleteOfflineVideo == null) {
        break missingId;
      }

      id = R.id.offline_video_thumb_image;
      ImageView offlineVideoThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (offlineVideoThumbImage == null) {
        break missingId;
      }

      // The root stands in for parentLayout because findChildViewById searches only below the
      // root; the cast throws ClassCastException for a root that is not a FrameLayout.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.parent_thumb;
      RelativeLayout parentThumb = ViewBindings.findChildViewById(rootView, id);
      if (parentThumb == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TypefaceTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.queued;
      TypefaceTextView queued = ViewBindings.findChildViewById(rootView, id);
      if (queued == null) {
        break missingId;
      }

      id = R.id.retry_button;
      ImageView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.video_date;
      RelativeLayout videoDate = ViewBindings.findChildViewById(rootView, id);
      if (videoDate == null) {
        break missingId;
      }

      id = R.id.video_desc;
      TypefaceTextView videoDesc = ViewBindings.findChildViewById(rootView, id);
      if (videoDesc == null) {
        break missingId;
      }

      // The overlay is fetched as a plain View, so the layout may use any view type for it.
      id = R.id.video_overlay;
      View videoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoOverlay == null) {
        break missingId;
      }

      id = R.id.video_title;
      TypefaceTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only after every lookup above found its view; the root is cast again to match the
      // constructor's FrameLayout parameter.
      return new OfflineVideosDownloadingBinding((FrameLayout) rootView, albumArt,
          deleteOfflineVideo, offlineVideoThumbImage, parentLayout, parentThumb, progress,
          progressText, queued, retryButton, videoDate, videoDesc, videoOverlay, videoTitle);
    }
    // The resource entry name makes the error readable, e.g. a missing progress_text view gives a
    // message ending in id/progress_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
