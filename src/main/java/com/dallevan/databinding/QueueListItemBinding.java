/*
 * Binds the queue_list_item layout: a CardView root with three required children, two ImageViews
 * and a TypefaceTextView title. inflate builds the tree and passes its root to bind. bind finds
 * those children in order and returns a binding only when all three exist; otherwise it throws
 * naming the first absent id.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class QueueListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView removeVideo;

  @NonNull
  public final ImageView videoThumb;

  /**
   * Must be the app's TypefaceTextView class under R.id.video_title; a plain TextView there throws
   * ClassCastException in bind.
   */
  @NonNull
  public final TypefaceTextView videoTitle;

  private QueueListItemBinding(@NonNull CardView rootView, @NonNull ImageView removeVideo,
      @NonNull ImageView videoThumb, @NonNull TypefaceTextView videoTitle) {
    this.rootView = rootView;
    this.removeVideo = removeVideo;
    this.videoThumb = videoThumb;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes stay unresolved until it is added to a
   * container, for example as a list item.
   */
  @NonNull
  public static QueueListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueueListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new CardView root rather than parent, so bind checks the
    // inflated tree even when attaching.
    View root = inflater.inflate(R.layout.queue_list_item, parent, false);
    // Attaching requires a non-null parent; a null one throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueueListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // id tracks the current lookup, so an early exit reports the right view: with remove_video
    // present and video_thumb absent, the message names video_thumb and video_title is never
    // searched.
    missingId: {
      id = R.id.remove_video;
      ImageView removeVideo = ViewBindings.findChildViewById(rootView, id);
      if (removeVideo == null) {
        break missingId;
      }

      id = R.id.video_thumb;
      ImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      id = R.id.video_title;
      TypefaceTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if
      // rootView is not a CardView.
      return new QueueListItemBinding((CardView) rootView, removeVideo, videoThumb, videoTitle);
    }
    // getResourceName expands the last tried id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
