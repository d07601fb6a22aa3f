/*
 * Wraps the dialog_create_playlist layout, a LinearLayout root holding a cancel text view, a title
 * edit field and a save text view. Both inflate methods end in bind, which finds each child by id
 * and passes them to the private constructor, so every public field is set once and is never null.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceEditText;
import com.dallevan.views.TypefaceTextView;

public final class DialogCreatePlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView cancelTv;

  @NonNull
  public final TypefaceEditText playlistTitle;

  @NonNull
  public final TypefaceTextView saveTv;

  private DialogCreatePlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView cancelTv, @NonNull TypefaceEditText playlistTitle,
      @NonNull TypefaceTextView saveTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.playlistTitle = playlistTitle;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout parameters can be resolved against
    // it. Attaching happens in the next step, and when attachToParent is true the parent must not
    // be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_create_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreatePlaylistBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the id
    // that failed. If cancel_tv is found but playlist_title is not, the message names
    // playlist_title and save_tv is never searched.
    missingId: {
      id = R.id.cancel_tv;
      TypefaceTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.playlist_title;
      TypefaceEditText playlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (playlistTitle == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TypefaceTextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      return new DialogCreatePlaylistBinding((LinearLayout) rootView, cancelTv, playlistTitle,
          saveTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
