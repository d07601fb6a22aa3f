/*
 * Binds the shimmer song row layout, whose RelativeLayout root holds eight referenced views, into
 * final fields. inflate ends in bind, which finds seven children by id and builds the binding only
 * when all of them exist. The songLayout field is the root itself rather than a looked-up child,
 * so songLayout and getRoot return the same view.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class ShimmerSongsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * albumArt and settings are typed as plain View, so any view class may carry those ids without
   * breaking the binding.
   */
  @NonNull
  public final View albumArt;

  @NonNull
  public final TypefaceTextView artist;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TypefaceTextView countText;

  @NonNull
  public final TypefaceTextView extraInfo;

  @NonNull
  public final View settings;

  @NonNull
  public final RelativeLayout songLayout;

  @NonNull
  public final TypefaceTextView title;

  /**
   * Private and called only from bind, after each looked-up view has passed its null check.
   */
  private ShimmerSongsBinding(@NonNull RelativeLayout rootView, @NonNull View albumArt,
      @NonNull TypefaceTextView artist, @NonNull LinearLayout content,
      @NonNull TypefaceTextView countText, @NonNull TypefaceTextView extraInfo,
      @NonNull View settings, @NonNull RelativeLayout songLayout,
      @NonNull TypefaceTextView title) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.artist = artist;
    this.content = content;
    this.countText = countText;
    this.extraInfo = extraInfo;
    this.settings = settings;
    this.songLayout = songLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row root; the parent only supplies layout
    // params, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.shimmer_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerSongsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null. If content is absent, for example,
    // count_text, extra_info, settings and title are never searched.
    missingId: {
      id = R.id.album_art;
      View albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.artist;
      TypefaceTextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count_text;
      TypefaceTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.extra_info;
      TypefaceTextView extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.settings;
      View settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // No lookup happens here because songLayout is the root, so id is left unchanged. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout songLayout = (RelativeLayout) rootView;

      id = R.id.title;
      TypefaceTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as songLayout.
      return new ShimmerSongsBinding((RelativeLayout) rootView, albumArt, artist, content,
          countText, extraInfo, settings, songLayout, title);
    }
    // Runs only after a break, and reports the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
