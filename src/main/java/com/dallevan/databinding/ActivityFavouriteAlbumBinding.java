/*
 * Binds the favourite albums layout, whose root is a RelativeLayout, to its album RecyclerView and
 * to four included layouts for the empty state, error message, offline message and toolbar. The
 * inflate overloads inflate the layout and hand the root to bind. bind finds each included root,
 * wraps it in that layout's own binding, and builds the instance only after all five lookups
 * succeed.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class ActivityFavouriteAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field except favAlbumRecycler is a nested binding, so its views are reached
   * through a second level of fields.
   */
  @NonNull
  public final EmptyVideosBinding emptyLayout;

  @NonNull
  public final FragmentErrorMessageBinding errorMessage;

  @NonNull
  public final RecyclerView favAlbumRecycler;

  @NonNull
  public final FragmentOfflineMessageBinding noInternetView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityFavouriteAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyVideosBinding emptyLayout, @NonNull FragmentErrorMessageBinding errorMessage,
      @NonNull RecyclerView favAlbumRecycler, @NonNull FragmentOfflineMessageBinding noInternetView,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.errorMessage = errorMessage;
    this.favAlbumRecycler = favAlbumRecycler;
    this.noInternetView = noInternetView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavouriteAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavouriteAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; it is added below only if attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_favourite_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavouriteAlbumBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still holding that lookup's ID. The
    // order is empty_layout, error_message, fav_album_recycler, no_internet_view, then
    // toolbar_layout.
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // EmptyVideosBinding.bind checks the views inside the included layout and can itself throw
      // if one of them is missing.
      EmptyVideosBinding binding_emptyLayout = EmptyVideosBinding.bind(emptyLayout);

      id = R.id.error_message;
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

      id = R.id.fav_album_recycler;
      RecyclerView favAlbumRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favAlbumRecycler == null) {
        break missingId;
      }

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

      // The cast fails with ClassCastException if bind was given a root that is not a
      // RelativeLayout.
      return new ActivityFavouriteAlbumBinding((RelativeLayout) rootView, binding_emptyLayout,
          binding_errorMessage, favAlbumRecycler, binding_noInternetView, binding_toolbarLayout);
    }
    // Reports only the first missing ID; for example, if toolbar_layout is the only one absent,
    // the message names toolbar_layout after the other four have been bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
