/*
 * Maps the activity_see_all_album layout onto three typed fields: the back-button image, the
 * toolbar and the album recycler. inflate builds the tree from the layout resource and passes its
 * root to bind. bind checks each child by ID in that order and builds the binding through the
 * private constructor. If any child is absent, it throws a NullPointerException naming the first
 * missing ID instead of returning a partial binding.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class ActivitySeeAllAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumBackButton;

  @NonNull
  public final Toolbar albumToolbar;

  @NonNull
  public final RecyclerView seeAllAlbumRecycler;

  private ActivitySeeAllAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumBackButton, @NonNull Toolbar albumToolbar,
      @NonNull RecyclerView seeAllAlbumRecycler) {
    this.rootView = rootView;
    this.albumBackButton = albumBackButton;
    this.albumToolbar = albumToolbar;
    this.seeAllAlbumRecycler = seeAllAlbumRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeAllAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeAllAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is false. Attaching happens
    // solely through the addView below when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_see_all_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeAllAlbumBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.album_back_button;
      ImageView albumBackButton = ViewBindings.findChildViewById(rootView, id);
      if (albumBackButton == null) {
        break missingId;
      }

      id = R.id.album_toolbar;
      Toolbar albumToolbar = ViewBindings.findChildViewById(rootView, id);
      if (albumToolbar == null) {
        break missingId;
      }

      id = R.id.see_all_album_recycler;
      RecyclerView seeAllAlbumRecycler = ViewBindings.findChildViewById(rootView, id);
      if (seeAllAlbumRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, so changing the root type in
      // the layout would throw ClassCastException here.
      return new ActivitySeeAllAlbumBinding((ConstraintLayout) rootView, albumBackButton,
          albumToolbar, seeAllAlbumRecycler);
    }
    // id holds the ID that failed. For example, if album_toolbar is absent, the back-button check
    // has already passed and the message names R.id.album_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
