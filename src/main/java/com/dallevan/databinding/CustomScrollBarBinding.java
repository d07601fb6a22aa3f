/*
 * Turns the custom_scroll_bar layout into an object that holds its ConstraintLayout root and the
 * one scrollbar ImageView. inflate builds the tree and calls bind. bind looks up the scrollbar
 * child by id and throws if it is absent, so a built instance always has both references set.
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

public final class CustomScrollBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView scrollbar;

  private CustomScrollBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView scrollbar) {
    this.rootView = rootView;
    this.scrollbar = scrollbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomScrollBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomScrollBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done afterwards, so bind
    // receives this layout's root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_scroll_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomScrollBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The scrollbar is the only required child. A null lookup leaves the block with id still set
    // to R.id.scrollbar, so that is the name reported.
    missingId: {
      id = R.id.scrollbar;
      ImageView scrollbar = ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type throws ClassCastException here.
      return new CustomScrollBarBinding((ConstraintLayout) rootView, scrollbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
