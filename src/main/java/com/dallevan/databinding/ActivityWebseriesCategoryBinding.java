/*
 * Wraps the activity_webseries_category layout in one object with a typed final field for each
 * required child, so callers reach them without repeated lookups. Either inflate overload reads
 * the layout and hands its root to bind. bind looks up each child by id in a fixed order and wraps
 * the four nested layouts (empty, error, offline, toolbar) in their own binding classes. It then
 * passes everything to the private constructor. A missing child stops the lookup there and raises
 * a NullPointerException naming that id's resource, so no partly filled binding is returned.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;

@SuppressWarnings("all")
public final class ActivityWebseriesCategoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the EmptyVideosBinding built from the view with id empty_layout, not the raw view; the
   * included layout's own views are reached through this object.
   */
  @NonNull
  public final EmptyVideosBinding emptyLayout;

  @NonNull
  public final FragmentErrorMessageBinding errorMessage;

  @NonNull
  public final NestedScrollView nestScrollview;

  @NonNull
  public final FragmentOfflineMessageBinding noInternetView;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RecyclerView webSeriesCategoryRecycler;

  @NonNull
  public final ShimmerFrameLayout webSeriesCategoryShimmer;

  private ActivityWebseriesCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyVideosBinding emptyLayout, @NonNull FragmentErrorMessageBinding errorMessage,
      @NonNull NestedScrollView nestScrollview,
      @NonNull FragmentOfflineMessageBinding noInternetView, @NonNull ProgressBar progressLoader,
      @NonNull ToolbarBinding toolbarLayout, @NonNull RecyclerView webSeriesCategoryRecycler,
      @NonNull ShimmerFrameLayout webSeriesCategoryShimmer) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.errorMessage = errorMessage;
    this.nestScrollview = nestScrollview;
    this.noInternetView = noInternetView;
    this.progressLoader = progressLoader;
    this.toolbarLayout = toolbarLayout;
    this.webSeriesCategoryRecycler = webSeriesCategoryRecycler;
    this.webSeriesCategoryShimmer = webSeriesCategoryShimmer;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root comes back detached and gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityWebseriesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebseriesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, then adds the root by hand when asked. The parent is
    // still passed so it can supply the root's layout params. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_webseries_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in this order: empty_layout, error_message, nest_scrollview, no_internet_view,
   * progress_loader, toolbar_layout, web_series_category_recycler, web_series_category_shimmer.
   * For example, if the first two are found but nest_scrollview is not, id is left as
   * R.id.nest_scrollview and the exception names that resource.
   */
  @NonNull
  public static ActivityWebseriesCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The found view goes to EmptyVideosBinding.bind, and that wrapper, not the view, is what
      // the field stores.
      EmptyVideosBinding binding_emptyLayout = EmptyVideosBinding.bind(emptyLayout);

      id = R.id.error_message;
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

      id = R.id.nest_scrollview;
      NestedScrollView nestScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollview == null) {
        break missingId;
      }

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      FragmentOfflineMessageBinding binding_noInternetView = FragmentOfflineMessageBinding.bind(noInternetView);

      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.web_series_category_recycler;
      RecyclerView webSeriesCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (webSeriesCategoryRecycler == null) {
        break missingId;
      }

      id = R.id.web_series_category_shimmer;
      ShimmerFrameLayout webSeriesCategoryShimmer = ViewBindings.findChildViewById(rootView, id);
      if (webSeriesCategoryShimmer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityWebseriesCategoryBinding((RelativeLayout) rootView, binding_emptyLayout,
          binding_errorMessage, nestScrollview, binding_noInternetView, progressLoader,
          binding_toolbarLayout, webSeriesCategoryRecycler, webSeriesCategoryShimmer);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
