/*
 * Inflates the category_item layout, a FrameLayout root with an image and a TypefaceTextView, and
 * binds both as fields. inflate passes the new root to bind, which finds category_image and then
 * category_text and names the first absent one in a NullPointerException. Only a root with both
 * children yields a binding.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TypefaceTextView categoryText;

  private CategoryItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView categoryImage,
      @NonNull TypefaceTextView categoryText) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryText = categoryText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the root; parent, if given, only lends LayoutParams,
    // and attaching requires it to be non-null.
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the missing one can be reported below.
    int id;
    // If category_image is absent, the lookup of category_text is skipped and only category_image
    // is reported.
    missingId: {
      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_text;
      TypefaceTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a FrameLayout.
      return new CategoryItemBinding((FrameLayout) rootView, categoryImage, categoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
