/*
 * Binds the activity_categories layout to typed fields: a RecyclerView, a ShimmerFrameLayout, a
 * SwipeRefreshLayout, and three included layouts held as EmptyVideosBinding,
 * FragmentErrorMessageBinding and FragmentOfflineMessageBinding. inflate builds the layout and
 * delegates to bind. bind resolves the six ids in order, wraps each included view once its null
 * check passes, and throws naming the first id it cannot find. All fields are final and set only
 * by the private constructor.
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

public final class ActivityCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding object for the included empty_layout, not the raw view. errorMessage and
   * noInternetView follow the same pattern.
   */
  @NonNull
  public final EmptyVideosBinding emptyLayout;

  @NonNull
  public final FragmentErrorMessageBinding errorMessage;

  @NonNull
  public final FragmentOfflineMessageBinding noInternetView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Looked up by its own id beneath the root; the root itself is the RelativeLayout, not this
   * view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeCategory;

  private ActivityCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyVideosBinding emptyLayout, @NonNull FragmentErrorMessageBinding errorMessage,
      @NonNull FragmentOfflineMessageBinding noInternetView, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull SwipeRefreshLayout swipeCategory) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.errorMessage = errorMessage;
    this.noInternetView = noInternetView;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
    this.swipeCategory = swipeCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent by hand, so the binding is always built over the
    // layout's own root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Order decides the report: if empty_layout and shimmer are both absent, the message names
    // empty_layout, and none of the nested bindings are built.
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Wrapped only after the null check, so EmptyVideosBinding.bind is never handed null.
      EmptyVideosBinding binding_emptyLayout = EmptyVideosBinding.bind(emptyLayout);

      id = R.id.error_message;
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      FragmentOfflineMessageBinding binding_noInternetView = FragmentOfflineMessageBinding.bind(noInternetView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.swipeCategory;
      SwipeRefreshLayout swipeCategory = ViewBindings.findChildViewById(rootView, id);
      if (swipeCategory == null) {
        break missingId;
      }

      // The RecyclerView, ShimmerFrameLayout and SwipeRefreshLayout are passed in as found, while
      // the included layouts are passed in as their bindings. The root cast requires a
      // RelativeLayout.
      return new ActivityCategoriesBinding((RelativeLayout) rootView, binding_emptyLayout,
          binding_errorMessage, binding_noInternetView, recyclerView, shimmer, swipeCategory);
    }
    // id still holds the last assigned value, the one whose lookup returned null, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
