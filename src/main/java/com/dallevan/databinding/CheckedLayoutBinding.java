/*
 * Binds the checked_layout layout, whose root is itself an AppCompatCheckBox with no children to
 * look up. bind checks for null, then casts the root and exposes it twice: through getRoot and as
 * text1.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.dallevan.R;

public final class CheckedLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  /**
   * The same object as rootView, not a child, so changes made through either reference affect the
   * one checkbox.
   */
  @NonNull
  public final AppCompatCheckBox text1;

  private CheckedLayoutBinding(@NonNull AppCompatCheckBox rootView,
      @NonNull AppCompatCheckBox text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checked_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckedLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, since casting null
    // succeeds in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatCheckBox throws ClassCastException here.
    AppCompatCheckBox text1 = (AppCompatCheckBox) rootView;
    return new CheckedLayoutBinding((AppCompatCheckBox) rootView, text1);
  }
}
