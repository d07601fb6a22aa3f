/*
 * Binds the item_admin_playlist layout, exposing one ImageView and two TypefaceTextViews under a
 * RelativeLayout root. Both inflate overloads hand the root to bind. bind requires artist_image,
 * artist_name and bullet in that order and throws a NullPointerException naming the first one
 * absent.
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

public final class ItemAdminPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView artistImage;

  @NonNull
  public final TypefaceTextView artistName;

  @NonNull
  public final TypefaceTextView bullet;

  /**
   * Private; called only by bind once all three lookups have succeeded.
   */
  private ItemAdminPlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView artistImage, @NonNull TypefaceTextView artistName,
      @NonNull TypefaceTextView bullet) {
    this.rootView = rootView;
    this.artistImage = artistImage;
    this.artistName = artistName;
    this.bullet = bullet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdminPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdminPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent only shape layout params; attaching happens below, and a null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_admin_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdminPlaylistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break keeps id on the failed lookup; for example, a missing bullet leaves id as
    // R.id.bullet after both artist views were found.
    missingId: {
      id = R.id.artist_image;
      ImageView artistImage = ViewBindings.findChildViewById(rootView, id);
      if (artistImage == null) {
        break missingId;
      }

      id = R.id.artist_name;
      TypefaceTextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.bullet;
      TypefaceTextView bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemAdminPlaylistBinding((RelativeLayout) rootView, artistImage, artistName,
          bullet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
