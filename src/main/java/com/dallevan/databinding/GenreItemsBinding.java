/*
 * Binds the genre_items layout, whose RelativeLayout root is exposed both through getRoot and as
 * parentLayout, together with the genre_text view. bind needs just one lookup, so it throws the
 * missing-view NullPointerException directly instead of breaking out of a labeled block.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class GenreItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView genreText;

  /**
   * Same object as rootView; it has no lookup of its own.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  private GenreItemsBinding(@NonNull RelativeLayout rootView, @NonNull TypefaceTextView genreText,
      @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.genreText = genreText;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenreItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.genre_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenreItemsBinding bind(@NonNull View rootView) {
    // genre_text is the only required child; when it is absent, the root is never cast.
    int id = R.id.genre_text;
    TypefaceTextView genreText = ViewBindings.findChildViewById(rootView, id);
    if (genreText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of another type throws ClassCastException here, but only once genre_text has been
    // found.
    RelativeLayout parentLayout = (RelativeLayout) rootView;

    return new GenreItemsBinding((RelativeLayout) rootView, genreText, parentLayout);
  }
}
