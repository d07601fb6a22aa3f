/*
 * Binds the photo_level_1_recycler_item layout, a ConstraintLayout holding one image, and exposes
 * that image as a typed field. The inflate overloads create the view and delegate to bind. bind
 * finds the image by id, casts the root and builds the binding. If the image is absent, bind
 * throws a NullPointerException naming its id.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class PhotoLevel1RecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageLevel1;

  private PhotoLevel1RecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageLevel1) {
    this.rootView = rootView;
    this.imageLevel1 = imageLevel1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoLevel1RecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoLevel1RecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params, so the root comes back detached; it is
    // added below only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.photo_level_1_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoLevel1RecyclerItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // A failed lookup leaves id set to image_level_1 and breaks to the error after the block.
    missingId: {
      id = R.id.image_level_1;
      ImageView imageLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (imageLevel1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PhotoLevel1RecyclerItemBinding((ConstraintLayout) rootView, imageLevel1);
    }
    // The message carries the resource name, ending in id/image_level_1, so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
