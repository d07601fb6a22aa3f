/*
 * Inflates or wraps the item_larger_image layout, exposing its ConstraintLayout root, a TextView
 * and an ImageView. Construction always runs through bind, which checks each child in turn and
 * throws, naming the first absent ID.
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

public final class ItemLargerImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.cover_page_tittle; the snake_case layout ID maps to this camelCase field name.
   */
  @NonNull
  public final TextView coverPageTittle;

  @NonNull
  public final ImageView itemImage;

  private ItemLargerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coverPageTittle, @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.coverPageTittle = coverPageTittle;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLargerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLargerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_larger_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLargerImageBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // The title view is checked first, so a layout missing both children reports
      // cover_page_tittle.
      id = R.id.cover_page_tittle;
      TextView coverPageTittle = ViewBindings.findChildViewById(rootView, id);
      if (coverPageTittle == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The cast requires the inflated or passed-in root to be a ConstraintLayout.
      return new ItemLargerImageBinding((ConstraintLayout) rootView, coverPageTittle, itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with the title present and the image absent, the message is "Missing required view
    // with ID: " followed by a resource name ending in id/item_image.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
