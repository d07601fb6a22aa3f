/*
 * Wraps the item_child_lyrics_meaning layout, which has one text view for a lyric's meaning.
 * inflate builds the layout and passes the root to bind, which finds that view by ID and stores it
 * with the root, or throws if it is absent.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

/**
 * Keeps the root and its single meaning text view.
 */
public final class ItemChildLyricsMeaningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lyricsMeaning;

  private ItemChildLyricsMeaningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lyricsMeaning) {
    this.rootView = rootView;
    this.lyricsMeaning = lyricsMeaning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildLyricsMeaningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes have no parent layout params to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildLyricsMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is left to addView, which runs only
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_child_lyrics_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildLyricsMeaningBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Only one ID is checked, so any exception thrown here names lyrics_meaning.
    missingId: {
      id = R.id.lyrics_meaning;
      TextView lyricsMeaning = ViewBindings.findChildViewById(rootView, id);
      if (lyricsMeaning == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemChildLyricsMeaningBinding((ConstraintLayout) rootView, lyricsMeaning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
