/*
 * Inflates or wraps the item_listing_playlist layout and keeps its RelativeLayout root and a
 * single AppCompatCheckBox. The inflate overloads delegate to bind, which builds the holder once
 * the check box is found and throws otherwise.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class ItemListingPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is held as an AppCompatCheckBox, so callers get both its text and its checked state
   * through this one field.
   */
  @NonNull
  public final AppCompatCheckBox playlistText;

  private ItemListingPlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox playlistText) {
    this.rootView = rootView;
    this.playlistText = playlistText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListingPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListingPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this item's root. Attaching is then
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_listing_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListingPlaylistBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.playlist_text;
      AppCompatCheckBox playlistText = ViewBindings.findChildViewById(rootView, id);
      if (playlistText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ItemListingPlaylistBinding((RelativeLayout) rootView, playlistText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
