/*
 * Binds the item_parent_lyrics layout, whose ConstraintLayout root holds four TextViews and three
 * RecyclerViews, to typed final fields. bind walks seven ids in a fixed sequence and stops at the
 * first that has no matching view, throwing with that id's resource name. Only when all seven
 * resolve does the private constructor run. Callers reach the hierarchy through inflate, which
 * inflates R.layout.item_parent_lyrics and then binds, or call bind directly on a view they
 * already have.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class ItemParentLyricsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView artistLyrics;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookName2;

  /**
   * The binding sets no adapter or layout manager on these three recyclers; it only stores the
   * references.
   */
  @NonNull
  public final RecyclerView childLyricsRecycler;

  @NonNull
  public final RecyclerView childLyricsRecyclerMeaning;

  @NonNull
  public final RecyclerView childLyricsRecyclerText;

  @NonNull
  public final TextView tittleLyrics;

  private ItemParentLyricsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView artistLyrics, @NonNull TextView bookName, @NonNull TextView bookName2,
      @NonNull RecyclerView childLyricsRecycler, @NonNull RecyclerView childLyricsRecyclerMeaning,
      @NonNull RecyclerView childLyricsRecyclerText, @NonNull TextView tittleLyrics) {
    this.rootView = rootView;
    this.artistLyrics = artistLyrics;
    this.bookName = bookName;
    this.bookName2 = bookName2;
    this.childLyricsRecycler = childLyricsRecycler;
    this.childLyricsRecyclerMeaning = childLyricsRecyclerMeaning;
    this.childLyricsRecyclerText = childLyricsRecyclerText;
    this.tittleLyrics = tittleLyrics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params. attachToRoot stays
    // false, and attachment is done by the addView below when asked.
    View root = inflater.inflate(R.layout.item_parent_lyrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentLyricsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      // Order matters only for reporting. With artist_lyrics present and book_name absent, the
      // block exits after the second lookup and the later five ids are never searched.
      id = R.id.artist_lyrics;
      TextView artistLyrics = ViewBindings.findChildViewById(rootView, id);
      if (artistLyrics == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_name2;
      TextView bookName2 = ViewBindings.findChildViewById(rootView, id);
      if (bookName2 == null) {
        break missingId;
      }

      id = R.id.child_lyrics_recycler;
      RecyclerView childLyricsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (childLyricsRecycler == null) {
        break missingId;
      }

      id = R.id.child_lyrics_recycler_meaning;
      RecyclerView childLyricsRecyclerMeaning = ViewBindings.findChildViewById(rootView, id);
      if (childLyricsRecyclerMeaning == null) {
        break missingId;
      }

      id = R.id.child_lyrics_recycler_text;
      RecyclerView childLyricsRecyclerText = ViewBindings.findChildViewById(rootView, id);
      if (childLyricsRecyclerText == null) {
        break missingId;
      }

      id = R.id.tittle_lyrics;
      TextView tittleLyrics = ViewBindings.findChildViewById(rootView, id);
      if (tittleLyrics == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. rootView itself is cast, so a root
      // that is not a ConstraintLayout throws ClassCastException even when every child exists.
      return new ItemParentLyricsBinding((ConstraintLayout) rootView, artistLyrics, bookName,
          bookName2, childLyricsRecycler, childLyricsRecyclerMeaning, childLyricsRecyclerText,
          tittleLyrics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
