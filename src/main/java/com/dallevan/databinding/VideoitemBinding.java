/*
 * Binds the videoitem layout, whose root is a RelativeLayout with no child views held by id, so
 * the binding carries only that root. inflate inflates the layout and passes the root to bind,
 * which checks it for null and casts it.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevan.R;

public final class VideoitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private VideoitemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the manual addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.videoitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoitemBinding bind(@NonNull View rootView) {
    // Having no children to look up, bind's only check is this null test on the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RelativeLayout or this cast throws ClassCastException.
    return new VideoitemBinding((RelativeLayout) rootView);
  }
}
