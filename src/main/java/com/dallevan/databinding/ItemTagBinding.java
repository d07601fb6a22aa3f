/*
 * Binds the item_tag layout: inflate builds the tree from the layout and passes its root to bind,
 * which looks up three required views in a fixed order and wraps them with the CardView root. The
 * first view that cannot be found stops the lookups and becomes the subject of a
 * NullPointerException, so a binding is only built with every field set.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout backgroundRl;

  @NonNull
  public final RelativeLayout songLayout;

  @NonNull
  public final TypefaceTextView title;

  private ItemTagBinding(@NonNull CardView rootView, @NonNull RelativeLayout backgroundRl,
      @NonNull RelativeLayout songLayout, @NonNull TypefaceTextView title) {
    this.rootView = rootView;
    this.backgroundRl = backgroundRl;
    this.songLayout = songLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; parent only lends layout parameters, and
    // attachToParent true needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.background_rl;
      RelativeLayout backgroundRl = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRl == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it holds the id that failed; for
      // example, if background_rl exists but song_layout does not, the message names song_layout
      // and title is never searched for.
      id = R.id.song_layout;
      RelativeLayout songLayout = ViewBindings.findChildViewById(rootView, id);
      if (songLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TypefaceTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a CardView root and runs only after all three lookups succeed.
      return new ItemTagBinding((CardView) rootView, backgroundRl, songLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
