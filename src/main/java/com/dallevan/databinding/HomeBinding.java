/*
 * Gives typed access to the children of the home layout. Two included sub-layouts, the error
 * message and the offline message, are exposed as their own binding objects rather than as plain
 * views. Both inflate overloads lead to bind, which looks up eleven children by ID in a fixed
 * order, wraps the two included roots in their bindings, casts the root to RelativeLayout and
 * calls the private constructor. Any null lookup stops construction with a NullPointerException
 * naming that resource, so a partly filled HomeBinding is never returned.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;
import com.dallevan.home.view.OrientationAwareRecyclerView;
import com.dallevan.views.TypefaceTextView;

public final class HomeBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the included error view; that view's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final FragmentErrorMessageBinding errorMessage;

  @NonNull
  public final RecyclerView mainRecycler;

  @NonNull
  public final TextView newName;

  @NonNull
  public final OrientationAwareRecyclerView newVideosRecycler;

  @NonNull
  public final RelativeLayout newVideosTop;

  /**
   * Also a nested binding, built from the view found under no_internet_view.
   */
  @NonNull
  public final FragmentOfflineMessageBinding noInternetView;

  /**
   * Held only as a plain View, so widget-specific methods would need a cast.
   */
  @NonNull
  public final View seprator;

  @NonNull
  public final ShimmerFrameLayout shimmerHome;

  /**
   * A second ShimmerFrameLayout, bound to its own ID shimmered_home and separate from shimmerHome.
   */
  @NonNull
  public final ShimmerFrameLayout shimmeredHome;

  @NonNull
  public final SwipeRefreshLayout swipeHome;

  @NonNull
  public final TypefaceTextView viewAll;

  /**
   * Private; bind is the only caller and runs only after every child has been found and the two
   * nested bindings built.
   */
  private HomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentErrorMessageBinding errorMessage, @NonNull RecyclerView mainRecycler,
      @NonNull TextView newName, @NonNull OrientationAwareRecyclerView newVideosRecycler,
      @NonNull RelativeLayout newVideosTop, @NonNull FragmentOfflineMessageBinding noInternetView,
      @NonNull View seprator, @NonNull ShimmerFrameLayout shimmerHome,
      @NonNull ShimmerFrameLayout shimmeredHome, @NonNull SwipeRefreshLayout swipeHome,
      @NonNull TypefaceTextView viewAll) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.mainRecycler = mainRecycler;
    this.newName = newName;
    this.newVideosRecycler = newVideosRecycler;
    this.newVideosTop = newVideosTop;
    this.noInternetView = noInternetView;
    this.seprator = seprator;
    this.shimmerHome = shimmerHome;
    this.shimmeredHome = shimmeredHome;
    this.swipeHome = swipeHome;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here because false is always passed; addView below
    // attaches the root, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break exits this labeled block with id still set to the failing lookup, so the code
    // after the block can name it.
    missingId: {
      id = R.id.error_message;
      // Looked up as a plain View because it is only passed to the nested binding's bind, not
      // stored directly.
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      // The nested bind runs right after this null check and before the later lookups, so it has
      // already run even if a later child turns out to be missing and the whole call then throws.
      FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

      id = R.id.main_recycler;
      RecyclerView mainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainRecycler == null) {
        break missingId;
      }

      id = R.id.new_name;
      TextView newName = ViewBindings.findChildViewById(rootView, id);
      if (newName == null) {
        break missingId;
      }

      id = R.id.new_videos_recycler;
      // findChildViewById is generic, so this assignment casts to the custom recycler type; a view
      // of another class under this ID fails with ClassCastException.
      OrientationAwareRecyclerView newVideosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newVideosRecycler == null) {
        break missingId;
      }

      id = R.id.new_videos_top;
      RelativeLayout newVideosTop = ViewBindings.findChildViewById(rootView, id);
      if (newVideosTop == null) {
        break missingId;
      }

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // Wrapped the same way as the error message, directly after its own null check.
      FragmentOfflineMessageBinding binding_noInternetView = FragmentOfflineMessageBinding.bind(noInternetView);

      id = R.id.seprator;
      View seprator = ViewBindings.findChildViewById(rootView, id);
      if (seprator == null) {
        break missingId;
      }

      id = R.id.shimmer_home;
      ShimmerFrameLayout shimmerHome = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHome == null) {
        break missingId;
      }

      id = R.id.shimmered_home;
      ShimmerFrameLayout shimmeredHome = ViewBindings.findChildViewById(rootView, id);
      if (shimmeredHome == null) {
        break missingId;
      }

      id = R.id.swipe_home;
      SwipeRefreshLayout swipeHome = ViewBindings.findChildViewById(rootView, id);
      if (swipeHome == null) {
        break missingId;
      }

      id = R.id.view_all;
      TypefaceTextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new HomeBinding((RelativeLayout) rootView, binding_errorMessage, mainRecycler, newName,
          newVideosRecycler, newVideosTop, binding_noInternetView, seprator, shimmerHome,
          shimmeredHome, swipeHome, viewAll);
    }
    // Converts the last attempted numeric ID to its resource name, so a missing view_all gives a
    // message ending in id/view_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
