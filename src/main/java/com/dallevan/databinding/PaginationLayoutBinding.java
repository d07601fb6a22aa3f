/*
 * Binds the pagination_layout, a LinearLayout wrapping one progress bar, and exposes that bar as a
 * typed field. Both inflate overloads end in bind, which finds the bar by id and builds the
 * binding. If the bar is missing, bind throws a NullPointerException that names its id.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

/**
 * The binding holds just the root and the progress bar, both fixed when the binding is created.
 */
public final class PaginationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar itemProgressbar;

  private PaginationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar itemProgressbar) {
    this.rootView = rootView;
    this.itemProgressbar = itemProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaginationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaginationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to make layout params; attaching happens at addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.pagination_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaginationLayoutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // With one lookup, the block either returns a binding or falls through to report
    // itemProgressbar as missing.
    missingId: {
      id = R.id.itemProgressbar;
      ProgressBar itemProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PaginationLayoutBinding((LinearLayout) rootView, itemProgressbar);
    }
    // The message uses the resource name, ending in id/itemProgressbar, rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
