/*
 * Binds a small list-item layout, exposing a text, an image and the root itself as typed final
 * fields. The inflate overloads create the tree and pass it to bind. bind looks up only two
 * children; the third field is the root cast to RelativeLayout. A missing child ends the lookups
 * and is reported by name in a NullPointerException.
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

public final class MoreItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView genreText;

  @NonNull
  public final ImageView imageMenu;

  /**
   * Holds the same object as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  private MoreItemsBinding(@NonNull RelativeLayout rootView, @NonNull TypefaceTextView genreText,
      @NonNull ImageView imageMenu, @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.genreText = genreText;
    this.imageMenu = imageMenu;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching depends on the flag below.
    View root = inflater.inflate(R.layout.more_items, parent, false);
    // A true attachToParent requires a non-null parent, because addView runs on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.genre_text;
      TypefaceTextView genreText = ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = R.id.image_menu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      // Taken from the root by cast, so no lookup or null check is needed; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // The root is passed twice, once as rootView and once as parentLayout.
      return new MoreItemsBinding((RelativeLayout) rootView, genreText, imageMenu, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
