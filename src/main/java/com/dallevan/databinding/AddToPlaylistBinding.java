/*
 * Binds the add_to_playlist layout, whose root is a RelativeLayout, to a button, a close image, a
 * LinearLayout, an inner RelativeLayout and the RecyclerView for the playlist list. Callers either
 * inflate it or bind an already inflated view. bind resolves all five children by id before
 * building the object, and the first one not found aborts with a NullPointerException naming its
 * id.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceButton;

@SuppressWarnings("all")
public final class AddToPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceButton btnNewPlaylist;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout llTextview;

  /**
   * Looked up by id main_layout among the root's children, so it is an inner layout, not the
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerListPlaylist;

  private AddToPlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceButton btnNewPlaylist, @NonNull ImageView close,
      @NonNull LinearLayout llTextview, @NonNull RelativeLayout mainLayout,
      @NonNull RecyclerView recyclerListPlaylist) {
    this.rootView = rootView;
    this.btnNewPlaylist = btnNewPlaylist;
    this.close = close;
    this.llTextview = llTextview;
    this.mainLayout = mainLayout;
    this.recyclerListPlaylist = recyclerListPlaylist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params unless attachToParent is true, in which case the root
   * is added to it and parent must not be null.
   */
  @NonNull
  public static AddToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_to_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToPlaylistBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding the missing view's id.
    int id;
    // Order is btn_new_playlist, close, ll_textview, main_layout, recycler_list_playlist. For
    // example, a layout lacking only the recycler passes four checks, leaves id as
    // R.id.recycler_list_playlist and fails with that name.
    missingId: {
      id = R.id.btn_new_playlist;
      TypefaceButton btnNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPlaylist == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ll_textview;
      LinearLayout llTextview = ViewBindings.findChildViewById(rootView, id);
      if (llTextview == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.recycler_list_playlist;
      RecyclerView recyclerListPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerListPlaylist == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the root cast needs a RelativeLayout.
      return new AddToPlaylistBinding((RelativeLayout) rootView, btnNewPlaylist, close, llTextview,
          mainLayout, recyclerListPlaylist);
    }
    // id holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
