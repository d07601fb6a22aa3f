/*
 * Wraps the sub_category_level_item layout, a CardView holding an overlay image and a
 * TypefaceTextView label. inflate produces the tree and delegates to bind. bind resolves both
 * children by ID before casting the root, so a layout missing either child fails with that child's
 * resource name rather than with a later null.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class SubCategoryLevelItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final TypefaceTextView subCategoryText;

  private SubCategoryLevelItemBinding(@NonNull CardView rootView,
      @NonNull ImageView overlayImage, @NonNull TypefaceTextView subCategoryText) {
    this.rootView = rootView;
    this.overlayImage = overlayImage;
    this.subCategoryText = subCategoryText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubCategoryLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubCategoryLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done by addView, so the same bind
    // path runs for attached and detached roots, and a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.sub_category_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCategoryLevelItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order, so if both children are missing, the error names overlay_image.
      id = R.id.overlay_image;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.sub_category_text;
      TypefaceTextView subCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryText == null) {
        break missingId;
      }

      // The CardView cast comes after both lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new SubCategoryLevelItemBinding((CardView) rootView, overlayImage, subCategoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
