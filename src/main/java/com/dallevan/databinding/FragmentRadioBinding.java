/*
 * Wraps the radio layout, whose root is a RelativeLayout with no child views bound by id, so
 * binding is only a null check and a cast of the root. The inflate overloads build the layout and
 * pass its root to bind, and getRoot returns it.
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

public final class FragmentRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentRadioBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. Attaching happens
    // in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioBinding bind(@NonNull View rootView) {
    // An explicit guard despite the annotation, so a null root fails with a named exception before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentRadioBinding((RelativeLayout) rootView);
  }
}
