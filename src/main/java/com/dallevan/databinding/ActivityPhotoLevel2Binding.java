/*
 * Binds activity_photo_level2, a ConstraintLayout root with a TextView, an ImageView, a
 * FrameLayout and an AppCompat Toolbar, each held in a public final field. Either inflate overload
 * builds the tree and passes its root to bind. bind resolves the four ids in order and hands the
 * views to the private constructor, so a returned instance has every field set. If any view is
 * absent, bind throws a NullPointerException naming the first missing id instead of returning.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class ActivityPhotoLevel2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name matches the id album_feed_tittle that bind looks up.
   */
  @NonNull
  public final TextView albumFeedTittle;

  @NonNull
  public final ImageView photoBackButton;

  @NonNull
  public final FrameLayout photoFeedContainer;

  @NonNull
  public final Toolbar photoToolbar;

  private ActivityPhotoLevel2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView albumFeedTittle, @NonNull ImageView photoBackButton,
      @NonNull FrameLayout photoFeedContainer, @NonNull Toolbar photoToolbar) {
    this.rootView = rootView;
    this.albumFeedTittle = albumFeedTittle;
    this.photoBackButton = photoBackButton;
    this.photoFeedContainer = photoFeedContainer;
    this.photoToolbar = photoToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only for the root's LayoutParams here. Attaching is left to
    // addView so that bind always receives the root view.
    View root = inflater.inflate(R.layout.activity_photo_level2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoLevel2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The order is album_feed_tittle, photo_back_button, photo_feed_container, photo_toolbar. A
    // missing view earlier in this order hides any later ones that are also missing.
    missingId: {
      id = R.id.album_feed_tittle;
      TextView albumFeedTittle = ViewBindings.findChildViewById(rootView, id);
      if (albumFeedTittle == null) {
        break missingId;
      }

      id = R.id.photo_back_button;
      ImageView photoBackButton = ViewBindings.findChildViewById(rootView, id);
      if (photoBackButton == null) {
        break missingId;
      }

      id = R.id.photo_feed_container;
      FrameLayout photoFeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoFeedContainer == null) {
        break missingId;
      }

      id = R.id.photo_toolbar;
      Toolbar photoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (photoToolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityPhotoLevel2Binding((ConstraintLayout) rootView, albumFeedTittle,
          photoBackButton, photoFeedContainer, photoToolbar);
    }
    // Converts the failed id to its full resource name, so the exception message identifies the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
