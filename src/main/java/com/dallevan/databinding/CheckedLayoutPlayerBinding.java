/*
 * Binds the checked_layout_player layout, whose root is a CheckedTextView and the only view the
 * binding keeps. bind rejects null, then casts; both inflate overloads end there.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevan.R;

public final class CheckedLayoutPlayerBinding implements ViewBinding {
  /**
   * There are no child fields, so getRoot is the only way to reach the view.
   */
  @NonNull
  private final CheckedTextView rootView;

  private CheckedLayoutPlayerBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckedLayoutPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckedLayoutPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checked_layout_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckedLayoutPlayerBinding bind(@NonNull View rootView) {
    // Needed because casting null to CheckedTextView succeeds and would store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a CheckedTextView.
    return new CheckedLayoutPlayerBinding((CheckedTextView) rootView);
  }
}
