/*
 * Binds the message text and two images of the empty_videos layout to fields over its
 * RelativeLayout root. Either inflate overload passes the new root to bind. bind looks up the
 * three views in order and throws NullPointerException with the resource name of the first one it
 * cannot find.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class EmptyVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView emptyMessage;

  @NonNull
  public final ImageView emptytitleBarBack;

  @NonNull
  public final ImageView noVideo;

  private EmptyVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView emptyMessage, @NonNull ImageView emptytitleBarBack,
      @NonNull ImageView noVideo) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.emptytitleBarBack = emptytitleBarBack;
    this.noVideo = noVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachToRoot is false so the layout root is
    // returned, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyVideosBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the view that was not found.
    missingId: {
      id = R.id.empty_message;
      TypefaceTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.emptytitle_bar_back;
      ImageView emptytitleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (emptytitleBarBack == null) {
        break missingId;
      }

      id = R.id.no_video;
      ImageView noVideo = ViewBindings.findChildViewById(rootView, id);
      if (noVideo == null) {
        break missingId;
      }

      // Cast of the root, reached only when all three views were found; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new EmptyVideosBinding((RelativeLayout) rootView, emptyMessage, emptytitleBarBack,
          noVideo);
    }
    // Example: with empty_message found and emptytitle_bar_back absent, id is
    // R.id.emptytitle_bar_back and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
