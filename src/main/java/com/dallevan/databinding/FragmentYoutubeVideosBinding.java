/*
 * Binds the fragment_youtube_videos layout, whose ConstraintLayout root also serves as the
 * frameRoot field. bind casts the root first, then finds pause_Layout and wraps it with
 * PauseLayoutBinding.bind, then finds youtube_player_view. A missing id ends the lookups with a
 * NullPointerException naming it. inflate builds the tree and delegates to bind.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class FragmentYoutubeVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object that getRoot returns, since bind passes one reference for both.
   */
  @NonNull
  public final ConstraintLayout frameRoot;

  @NonNull
  public final PauseLayoutBinding pauseLayout;

  /**
   * Only found and stored here; no player setup happens in this class.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private FragmentYoutubeVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameRoot, @NonNull PauseLayoutBinding pauseLayout,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.frameRoot = frameRoot;
    this.pauseLayout = pauseLayout;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYoutubeVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYoutubeVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_youtube_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYoutubeVideosBinding bind(@NonNull View rootView) {
    // The root view doubles as frameRoot.
    ConstraintLayout frameRoot = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast above runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when both ids are present.
      id = R.id.pause_Layout;
      View pauseLayout = ViewBindings.findChildViewById(rootView, id);
      if (pauseLayout == null) {
        break missingId;
      }
      // Wrapped right away, so a failure inside PauseLayoutBinding.bind surfaces before
      // youtube_player_view is checked.
      PauseLayoutBinding binding_pauseLayout = PauseLayoutBinding.bind(pauseLayout);

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // frameRoot goes in twice, once as rootView and once as the public field.
      return new FragmentYoutubeVideosBinding(frameRoot, frameRoot, binding_pauseLayout,
          youtubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
