/*
 * Inflates the by_book_item layout under a RelativeLayout root and keeps typed fields for its
 * album_art image, content LinearLayout, song_layout RelativeLayout and title text. bind is the
 * single place where views are looked up, and both inflate overloads end in it. Binding stops at
 * the first absent child id, whose resource name goes into a NullPointerException.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class ByBookItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final LinearLayout content;

  /**
   * Looked up below the root like the other children, so this is a nested RelativeLayout and not
   * rootView itself.
   */
  @NonNull
  public final RelativeLayout songLayout;

  @NonNull
  public final TypefaceTextView title;

  private ByBookItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView albumArt,
      @NonNull LinearLayout content, @NonNull RelativeLayout songLayout,
      @NonNull TypefaceTextView title) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.content = content;
    this.songLayout = songLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ByBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ByBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps inflate's return value the new root, which bind needs; attaching is done
    // afterwards with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.by_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ByBookItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the missing one can be reported below.
    int id;
    // The lookup order album_art, content, song_layout, title fixes which id is named when several
    // are missing.
    missingId: {
      id = R.id.album_art;
      ImageView albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.song_layout;
      RelativeLayout songLayout = ViewBindings.findChildViewById(rootView, id);
      if (songLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TypefaceTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the root is another type, even
      // after all four lookups succeeded.
      return new ByBookItemBinding((RelativeLayout) rootView, albumArt, content, songLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
