/*
 * Binds the album item layout by resolving three child views under a ConstraintLayout root into
 * final fields, so callers can set the cover image and its two text views directly. inflate
 * delegates to bind, and bind builds the object only once every view is found; otherwise it throws
 * with the missing view's resource name.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class SeeAllAlbumItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumCoverImage;

  @NonNull
  public final TextView noCoverAlbum;

  @NonNull
  public final TextView tittleCoverAlbum;

  /**
   * Only bind calls this, and only after checking each argument for null.
   */
  private SeeAllAlbumItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumCoverImage, @NonNull TextView noCoverAlbum,
      @NonNull TextView tittleCoverAlbum) {
    this.rootView = rootView;
    this.albumCoverImage = albumCoverImage;
    this.noCoverAlbum = noCoverAlbum;
    this.tittleCoverAlbum = tittleCoverAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeAllAlbumItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeAllAlbumItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by hand afterwards, so the view
    // passed to bind is the item root and not the parent.
    View root = inflater.inflate(R.layout.see_all_album_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeAllAlbumItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and the first null stops the rest; a missing no_cover_album, for
    // example, leaves tittle_cover_album unchecked.
    missingId: {
      id = R.id.album_cover_image;
      ImageView albumCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (albumCoverImage == null) {
        break missingId;
      }

      id = R.id.no_cover_album;
      TextView noCoverAlbum = ViewBindings.findChildViewById(rootView, id);
      if (noCoverAlbum == null) {
        break missingId;
      }

      id = R.id.tittle_cover_album;
      TextView tittleCoverAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tittleCoverAlbum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SeeAllAlbumItemLayoutBinding((ConstraintLayout) rootView, albumCoverImage,
          noCoverAlbum, tittleCoverAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
