/*
 * Binds a row layout made of a title text, a nested RecyclerView and a second text, exposing each
 * one as a typed final field. The inflate overloads create the tree and pass it to bind. bind
 * requires all three children to be present and throws a NullPointerException naming the first id
 * it fails to find.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class MainCategoriesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView mainCategoryText;

  @NonNull
  public final RecyclerView subCategoryRecycler;

  @NonNull
  public final TypefaceTextView viewAll;

  /**
   * Private, so every instance comes from bind and holds three non-null children.
   */
  private MainCategoriesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView mainCategoryText, @NonNull RecyclerView subCategoryRecycler,
      @NonNull TypefaceTextView viewAll) {
    this.rootView = rootView;
    this.mainCategoryText = mainCategoryText;
    this.subCategoryRecycler = subCategoryRecycler;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCategoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCategoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens in the next step, and
    // only when requested.
    View root = inflater.inflate(R.layout.main_categories_item, parent, false);
    // attachToParent set to true with a null parent fails at addView, so the two arguments have to
    // agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCategoriesItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The ids are checked in the order main_category_text, sub_category_recycler, view_all; if the
    // first two are both absent, main_category_text is the one reported.
    missingId: {
      id = R.id.main_category_text;
      TypefaceTextView mainCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (mainCategoryText == null) {
        break missingId;
      }

      id = R.id.sub_category_recycler;
      RecyclerView subCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryRecycler == null) {
        break missingId;
      }

      id = R.id.view_all;
      TypefaceTextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new MainCategoriesItemBinding((RelativeLayout) rootView, mainCategoryText,
          subCategoryRecycler, viewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
