/*
 * Binds subcategory_items_radio as a root-only layout: getRoot returns the inflated LinearLayout
 * and no children are looked up, so the class exposes nothing beyond the root.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevan.R;

public final class SubcategoryItemsRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SubcategoryItemsRadioBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcategoryItemsRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcategoryItemsRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException; false
    // leaves attaching to the caller.
    View root = inflater.inflate(R.layout.subcategory_items_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcategoryItemsRadioBinding bind(@NonNull View rootView) {
    // Nothing else in bind touches rootView before the cast, so this explicit check is what
    // rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than LinearLayout fails here with ClassCastException.
    return new SubcategoryItemsRadioBinding((LinearLayout) rootView);
  }
}
