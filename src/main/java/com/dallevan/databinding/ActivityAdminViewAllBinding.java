/*
 * Holds typed references to the views of R.layout.activity_admin_view_all, whose root must be a
 * RelativeLayout. The inflate methods inflate that layout and hand it to bind. bind finds eight
 * children by id in order, wraps the included empty-videos and toolbar layouts in their own
 * bindings, and builds the instance only when every lookup succeeds. A missing id ends bind with a
 * NullPointerException naming that id.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;

/**
 * A view binding for the ActivityAdminViewAll layout file. Provides direct access to views
 * in the layout without needing findViewById().
 */
public final class ActivityAdminViewAllBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CardView under id controls_container; like every public field here, it is non-null once bind
   * returns.
   */
  @NonNull
  public final CardView controlsContainer;

  /**
   * View displayed when no videos are available
   */
  @NonNull
  public final EmptyVideosBinding emptyLayout;

  /**
   * Parent layout
   */
  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Progress bar shown while loading data
   */
  @NonNull
  public final ProgressBar progressLoader;

  /**
   * A second ProgressBar under id progress_loader_radio, separate from progressLoader.
   */
  @NonNull
  public final ProgressBar progressLoaderRadio;

  /**
   * Show the loading effect when fetching data
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Toolbar layout
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * The RecyclerView displaying the list of videos
   */
  @NonNull
  public final RecyclerView videosRecycler;

  /**
   * Private, so only bind creates instances, and only after all eight lookups succeed.
   */
  private ActivityAdminViewAllBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView controlsContainer, @NonNull EmptyVideosBinding emptyLayout,
      @NonNull RelativeLayout parentLayout, @NonNull ProgressBar progressLoader,
      @NonNull ProgressBar progressLoaderRadio, @NonNull ShimmerFrameLayout shimmer,
      @NonNull ToolbarBinding toolbarLayout, @NonNull RecyclerView videosRecycler) {
    this.rootView = rootView;
    this.controlsContainer = controlsContainer;
    this.emptyLayout = emptyLayout;
    this.parentLayout = parentLayout;
    this.progressLoader = progressLoader;
    this.progressLoaderRadio = progressLoaderRadio;
    this.shimmer = shimmer;
    this.toolbarLayout = toolbarLayout;
    this.videosRecycler = videosRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: inflates without container layout params and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView runs only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_admin_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminViewAllBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id holding the id it was searching for,
    // reaching the throw below.
    missingId: {
      id = R.id.controls_container;
      CardView controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      EmptyVideosBinding binding_emptyLayout = EmptyVideosBinding.bind(emptyLayout);

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.progress_loader_radio;
      ProgressBar progressLoaderRadio = ViewBindings.findChildViewById(rootView, id);
      if (progressLoaderRadio == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The included toolbar layout is located as a plain View, then wrapped through
      // ToolbarBinding.bind.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.videos_recycler;
      RecyclerView videosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videosRecycler == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityAdminViewAllBinding((RelativeLayout) rootView, controlsContainer,
          binding_emptyLayout, parentLayout, progressLoader, progressLoaderRadio, shimmer,
          binding_toolbarLayout, videosRecycler);
    }
    // Resolves the failed id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
