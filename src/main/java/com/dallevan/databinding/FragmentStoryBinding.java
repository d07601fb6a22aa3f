/*
 * Binds the fragment_story layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which looks up six required children by id and wraps the error_message and
 * no_internet_view sub-layouts in their own binding classes. Callers reach the views through the
 * public fields and the root through getRoot. A layout lacking any required id fails in bind with
 * a NullPointerException naming that id, so no instance ever holds a null view.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;

public final class FragmentStoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentErrorMessageBinding errorMessage;

  @NonNull
  public final RecyclerView mainRecycler;

  @NonNull
  public final FragmentOfflineMessageBinding noInternetView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ShimmerFrameLayout shimmered;

  @NonNull
  public final SwipeRefreshLayout swipeHome;

  /**
   * Private, so bind is the only way to build one, and it passes only views it has already checked
   * for null.
   */
  private FragmentStoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentErrorMessageBinding errorMessage, @NonNull RecyclerView mainRecycler,
      @NonNull FragmentOfflineMessageBinding noInternetView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull ShimmerFrameLayout shimmered,
      @NonNull SwipeRefreshLayout swipeHome) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.mainRecycler = mainRecycler;
    this.noInternetView = noInternetView;
    this.shimmer = shimmer;
    this.shimmered = shimmered;
    this.swipeHome = swipeHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asks to attach: parent is used only to build the root's
    // layout params, and inflating with true would return parent instead of the new root.
    View root = inflater.inflate(R.layout.fragment_story, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if error_message is found but
      // main_recycler is not, id still holds R.id.main_recycler when the block is left, and the
      // message names it.
      id = R.id.error_message;
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

      id = R.id.main_recycler;
      RecyclerView mainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainRecycler == null) {
        break missingId;
      }

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      FragmentOfflineMessageBinding binding_noInternetView = FragmentOfflineMessageBinding.bind(noInternetView);

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.shimmered;
      ShimmerFrameLayout shimmered = ViewBindings.findChildViewById(rootView, id);
      if (shimmered == null) {
        break missingId;
      }

      id = R.id.swipe_home;
      SwipeRefreshLayout swipeHome = ViewBindings.findChildViewById(rootView, id);
      if (swipeHome == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after all six lookups, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new FragmentStoryBinding((RelativeLayout) rootView, binding_errorMessage, mainRecycler,
          binding_noInternetView, shimmer, shimmered, swipeHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
