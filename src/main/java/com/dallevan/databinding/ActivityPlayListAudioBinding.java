/*
 * Binds activity_play_list_audio, whose ConstraintLayout root is exposed both by getRoot and by
 * the main field. Four of its children are included layouts held as nested bindings: an empty
 * view, an error message, an offline message and a toolbar. The other two children are
 * CustomImageView instances. bind walks the ids in a fixed order and passes each included view to
 * its binding's bind as soon as it is found; the private constructor receives only the complete
 * set, and any missing id ends in a NullPointerException naming it.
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
import com.dallevan.views.CustomImageView;

public final class ActivityPlayListAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView audioPlaylistLl;

  @NonNull
  public final EmptyVideosBinding emptyLayout;

  @NonNull
  public final FragmentErrorMessageBinding errorMessage;

  @NonNull
  public final CustomImageView favouriteAlbum;

  /**
   * Same object as rootView, because bind assigns it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FragmentOfflineMessageBinding noInternetView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so only bind creates instances, and it does so only after every required view was
   * found.
   */
  private ActivityPlayListAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView audioPlaylistLl, @NonNull EmptyVideosBinding emptyLayout,
      @NonNull FragmentErrorMessageBinding errorMessage,
      @NonNull CustomImageView favouriteAlbum, @NonNull ConstraintLayout main,
      @NonNull FragmentOfflineMessageBinding noInternetView, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.audioPlaylistLl = audioPlaylistLl;
    this.emptyLayout = emptyLayout;
    this.errorMessage = errorMessage;
    this.favouriteAlbum = favouriteAlbum;
    this.main = main;
    this.noInternetView = noInternetView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayListAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayListAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies only the root's LayoutParams. Attaching follows through addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_play_list_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayListAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.audio_playlist_ll;
      CustomImageView audioPlaylistLl = ViewBindings.findChildViewById(rootView, id);
      if (audioPlaylistLl == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // Included layouts are looked up as plain View and converted right after their null check.
      // Each nested bind runs before the next id is checked, so a failure inside it surfaces
      // first.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      EmptyVideosBinding binding_emptyLayout = EmptyVideosBinding.bind(emptyLayout);

      id = R.id.error_message;
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

      id = R.id.favourite_album;
      CustomImageView favouriteAlbum = ViewBindings.findChildViewById(rootView, id);
      if (favouriteAlbum == null) {
        break missingId;
      }

      // The cast happens mid-sequence, so a root that is not a ConstraintLayout throws
      // ClassCastException after favourite_album is found but before no_internet_view is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      FragmentOfflineMessageBinding binding_noInternetView = FragmentOfflineMessageBinding.bind(noInternetView);

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // rootView and main are passed as the same object, so getRoot and main always agree.
      return new ActivityPlayListAudioBinding((ConstraintLayout) rootView, audioPlaylistLl,
          binding_emptyLayout, binding_errorMessage, favouriteAlbum, main, binding_noInternetView,
          binding_toolbarLayout);
    }
    // Example: with every view present except no_internet_view, id holds R.id.no_internet_view and
    // the message names it; toolbar_layout is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
