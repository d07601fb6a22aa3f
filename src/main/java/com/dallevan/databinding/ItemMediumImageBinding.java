/*
 * Inflates or wraps the item_medium_image layout, holding its RelativeLayout root and one
 * ImageView. Callers either inflate, which ends in bind, or call bind on a view they already have.
 * Both paths check that the image view exists before building the holder.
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

public final class ItemMediumImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView normalImageView;

  private ItemMediumImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView normalImageView) {
    this.rootView = rootView;
    this.normalImageView = normalImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediumImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediumImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medium_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediumImageBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the only required child; if it is absent, the message names normalImageView's
      // resource.
      id = R.id.normalImageView;
      ImageView normalImageView = ViewBindings.findChildViewById(rootView, id);
      if (normalImageView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for any root that is not a RelativeLayout.
      return new ItemMediumImageBinding((RelativeLayout) rootView, normalImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
