/*
 * Binds the playlist_popup layout, a LinearLayout holding a title edit field plus cancel and save
 * text views, to three typed fields. Use inflate to build and bind in one call, or bind on an
 * existing root; either way, a binding exists only when all three children are present.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceEditText;

public final class PlaylistPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * The live edit view, not a snapshot of its text, so reading its text later returns whatever has
   * been typed by then.
   */
  @NonNull
  public final TypefaceEditText playlistTitle;

  @NonNull
  public final TextView saveTv;

  private PlaylistPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TypefaceEditText playlistTitle, @NonNull TextView saveTv) {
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
  public static PlaylistPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.playlist_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order cancel_tv, playlist_title, save_tv decides which missing id is reported; with only
    // save_tv absent, the message names id/save_tv.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.playlist_title;
      TypefaceEditText playlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (playlistTitle == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      return new PlaylistPopupBinding((LinearLayout) rootView, cancelTv, playlistTitle, saveTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
