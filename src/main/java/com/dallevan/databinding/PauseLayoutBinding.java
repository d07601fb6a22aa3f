/*
 * Binds the pause_layout, which exposes only its ConstraintLayout root and no child views. The
 * inflate overloads create the tree and pass the root to bind, which wraps it after a null check.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevan.R;

public final class PauseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PauseLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PauseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PauseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pause_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, binding cannot fail for a missing view, only for a null or
   * wrongly typed root.
   */
  @NonNull
  public static PauseLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, naming the argument in the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new PauseLayoutBinding((ConstraintLayout) rootView);
  }
}
