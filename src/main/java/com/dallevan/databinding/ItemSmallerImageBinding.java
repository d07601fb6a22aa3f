/*
 * Ties the item_smaller_image layout to a typed handle: inflate builds the view tree and hands it
 * to bind, which finds the single required ImageView and wraps it together with the RelativeLayout
 * root. getRoot returns that root so callers can place it in a container.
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

public final class ItemSmallerImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView smallarImage;

  private ItemSmallerImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView smallarImage) {
    this.rootView = rootView;
    this.smallarImage = smallarImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and its XML layout parameters have no container
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only lends layout parameters, so
    // attachToParent true needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.item_smaller_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallerImageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.smallarImage;
      // The lookup's id stays in id, so if the result is null the failure path below can name the
      // view it was looking for.
      ImageView smallarImage = ViewBindings.findChildViewById(rootView, id);
      if (smallarImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemSmallerImageBinding((RelativeLayout) rootView, smallarImage);
    }
    // getResourceName gives the package:type/entry form, so the message names exactly which id was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
