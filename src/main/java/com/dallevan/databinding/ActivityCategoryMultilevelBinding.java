/*
 * Holds typed references into an inflated activity_category_multilevel layout: an error panel and
 * an offline panel, each wrapped in its own nested binding, plus a RecyclerView and a shimmer
 * placeholder. Both inflate overloads inflate the layout and hand the root to bind. bind looks the
 * children up in a fixed order and either returns an instance with every field set or throws
 * naming the first id it could not find. The instance only keeps references and never queries the
 * view tree again.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;

public final class ActivityCategoryMultilevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built from the error_message child before main_category_recycler is looked up, so the panel's
   * inner views are reached through this nested binding.
   */
  @NonNull
  public final FragmentErrorMessageBinding errorMessage;

  @NonNull
  public final RecyclerView mainCategoryRecycler;

  /**
   * Nested binding over the no_internet_view child, created only after the recycler has been
   * found.
   */
  @NonNull
  public final FragmentOfflineMessageBinding noInternetView;

  @NonNull
  public final ShimmerFrameLayout shimmerMultipleCategory;

  private ActivityCategoryMultilevelBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentErrorMessageBinding errorMessage,
      @NonNull RecyclerView mainCategoryRecycler,
      @NonNull FragmentOfflineMessageBinding noInternetView,
      @NonNull ShimmerFrameLayout shimmerMultipleCategory) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.mainCategoryRecycler = mainCategoryRecycler;
    this.noInternetView = noInternetView;
    this.shimmerMultipleCategory = shimmerMultipleCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is returned detached and gets no parent
   * layout params.
   */
  @NonNull
  public static ActivityCategoryMultilevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent fails at addView, so attaching requires a parent.
   */
  @NonNull
  public static ActivityCategoryMultilevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category_multilevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryMultilevelBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception names the missing one.
    int id;
    missingId: {
      id = R.id.error_message;
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      // A missing error_message skips all the nested blocks and falls through to the throw, with
      // id still naming error_message.
      if (errorMessage != null) {
        FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);
        id = R.id.main_category_recycler;
        RecyclerView mainCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
        if (mainCategoryRecycler == null) {
          break missingId;
        }

        id = R.id.no_internet_view;
        View noInternetView = ViewBindings.findChildViewById(rootView, id);
        if (noInternetView != null) {
          FragmentOfflineMessageBinding binding_noInternetView = FragmentOfflineMessageBinding.bind(noInternetView);
          id = R.id.shimmer_multiple_category;
          ShimmerFrameLayout shimmerMultipleCategory = ViewBindings.findChildViewById(rootView, id);
          if (shimmerMultipleCategory == null) {
            break missingId;
          }

          // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException.
          return new ActivityCategoryMultilevelBinding((RelativeLayout) rootView, binding_errorMessage,
              mainCategoryRecycler, binding_noInternetView, shimmerMultipleCategory);
        }
      }
    }
    // If shimmer_multiple_category is absent, for example, the name is
    // "com.dallevan:id/shimmer_multiple_category".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
