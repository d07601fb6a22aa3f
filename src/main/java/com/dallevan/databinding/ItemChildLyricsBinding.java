/*
 * Wraps the item_child_lyrics layout, which holds two text views for lyric text and its meaning.
 * inflate builds the layout and hands the root to bind; bind finds both views by ID and stores
 * them with the root, throwing if either is absent.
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
 * Keeps the root and its two text views for one lyrics row.
 */
public final class ItemChildLyricsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lyricsMeaning;

  @NonNull
  public final TextView lyricsText;

  private ItemChildLyricsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lyricsMeaning, @NonNull TextView lyricsText) {
    this.rootView = rootView;
    this.lyricsMeaning = lyricsMeaning;
    this.lyricsText = lyricsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching, if asked, is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_child_lyrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildLyricsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // lyrics_meaning is checked first, so if both views are absent the message names
    // lyrics_meaning.
    missingId: {
      id = R.id.lyrics_meaning;
      TextView lyricsMeaning = ViewBindings.findChildViewById(rootView, id);
      if (lyricsMeaning == null) {
        break missingId;
      }

      id = R.id.lyrics_text;
      TextView lyricsText = ViewBindings.findChildViewById(rootView, id);
      if (lyricsText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemChildLyricsBinding((ConstraintLayout) rootView, lyricsMeaning, lyricsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
