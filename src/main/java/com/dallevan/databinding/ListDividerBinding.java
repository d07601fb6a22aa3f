/*
 * Wraps the list_divider layout, which exposes no child views, so the binding carries only the
 * inflated root.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevan.R;

public final class ListDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, parent only supplies layout params unless attachToParent asks for
   * the view to be added.
   */
  @NonNull
  public static ListDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDividerBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; any non-null view is
    // accepted, whatever its type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListDividerBinding(rootView);
  }
}
