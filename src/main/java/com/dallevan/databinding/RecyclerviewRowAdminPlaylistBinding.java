/*
 * Gives typed access to the seven required child views of the recyclerview_row_admin_playlist
 * layout, whose root is a LinearLayout. A caller either inflates a new tree, which then goes
 * through bind, or passes an existing root view to bind directly. bind resolves each child by id
 * among the root's descendants and builds an instance only if none are missing. The fields are
 * final and public, so the references are fixed once construction succeeds.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class RecyclerviewRowAdminPlaylistBinding implements ViewBinding {
  /**
   * The view passed to bind, stored after a cast to LinearLayout; getRoot returns it under that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final RelativeLayout albumTitleLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout parentRecommendations;

  @NonNull
  public final ImageView playlistRecommendedThumb;

  @NonNull
  public final RelativeLayout rlPlaylistThumb;

  @NonNull
  public final TypefaceTextView videoTitle;

  private RecyclerviewRowAdminPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView albumArt, @NonNull RelativeLayout albumTitleLayout,
      @NonNull CardView cardView, @NonNull RelativeLayout parentRecommendations,
      @NonNull ImageView playlistRecommendedThumb, @NonNull RelativeLayout rlPlaylistThumb,
      @NonNull TypefaceTextView videoTitle) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.albumTitleLayout = albumTitleLayout;
    this.cardView = cardView;
    this.parentRecommendations = parentRecommendations;
    this.playlistRecommendedThumb = playlistRecommendedThumb;
    this.rlPlaylistThumb = rlPlaylistThumb;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewRowAdminPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the no-parent, no-attach case; the row's root layout params from XML have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewRowAdminPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call passes false for attaching, so a given parent only shapes layout params.
    // Attaching is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recyclerview_row_admin_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewRowAdminPlaylistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Seven lookups run in declaration order. The first one that returns null breaks out with id
    // set to that view's id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.album_art;
      ImageView albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.album_title_layout;
      RelativeLayout albumTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.parent_recommendations;
      RelativeLayout parentRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (parentRecommendations == null) {
        break missingId;
      }

      id = R.id.playlist_recommended_thumb;
      ImageView playlistRecommendedThumb = ViewBindings.findChildViewById(rootView, id);
      if (playlistRecommendedThumb == null) {
        break missingId;
      }

      id = R.id.rl_playlist_thumb;
      RelativeLayout rlPlaylistThumb = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaylistThumb == null) {
        break missingId;
      }

      id = R.id.video_title;
      TypefaceTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The cast expects the layout's root to be a
      // LinearLayout; a root of another type raises ClassCastException here rather than the
      // missing-view exception.
      return new RecyclerviewRowAdminPlaylistBinding((LinearLayout) rootView, albumArt,
          albumTitleLayout, cardView, parentRecommendations, playlistRecommendedThumb,
          rlPlaylistThumb, videoTitle);
    }
    // getResourceName turns the int id into its full resource name for the message. An id unknown
    // to these resources makes it throw Resources.NotFoundException before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
