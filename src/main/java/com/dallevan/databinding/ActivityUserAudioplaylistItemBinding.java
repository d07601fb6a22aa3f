/*
 * Binds activity_user_audioplaylist_item by holding only its root ConstraintLayout. No child views
 * are looked up, so bind fails only on a null root or a root that is not a ConstraintLayout.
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

public final class ActivityUserAudioplaylistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityUserAudioplaylistItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAudioplaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAudioplaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_audioplaylist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAudioplaylistItemBinding bind(@NonNull View rootView) {
    // Nothing else here would dereference rootView, and casting null succeeds in Java, so without
    // this check a null root would yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any root that is not a ConstraintLayout.
    return new ActivityUserAudioplaylistItemBinding((ConstraintLayout) rootView);
  }
}
