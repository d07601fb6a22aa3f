/*
 * Binds the social_medial_news_feed_layout tree: a ConstraintLayout root with four child views,
 * namely a FrameLayout, a RecyclerView, a SearchView and a nested ConstraintLayout. Both inflate
 * overloads end in bind, which finds the four children in a fixed order and builds the binding
 * only when all are present; otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class SocialMedialNewsFeedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout feedFragmentContainer;

  @NonNull
  public final RecyclerView feedType;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView, so the layout must
   * use the appcompat class for the assignment in bind to succeed.
   */
  @NonNull
  public final SearchView searchBar;

  /**
   * A ConstraintLayout distinct from rootView. findChildViewById skips the view it is called on,
   * so this id is found only if it belongs to a view under the root.
   */
  @NonNull
  public final ConstraintLayout topFeedLayout;

  private SocialMedialNewsFeedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout feedFragmentContainer, @NonNull RecyclerView feedType,
      @NonNull SearchView searchBar, @NonNull ConstraintLayout topFeedLayout) {
    this.rootView = rootView;
    this.feedFragmentContainer = feedFragmentContainer;
    this.feedType = feedType;
    this.searchBar = searchBar;
    this.topFeedLayout = topFeedLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialMedialNewsFeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialMedialNewsFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below, so the view handed to bind is
    // the layout root and not parent.
    View root = inflater.inflate(R.layout.social_medial_news_feed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialMedialNewsFeedLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if search_bar is missing, feed_fragment_container and feed_type are found, id
    // is R.id.search_bar at the break, and top_feed_layout is never looked up.
    missingId: {
      id = R.id.feed_fragment_container;
      FrameLayout feedFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedFragmentContainer == null) {
        break missingId;
      }

      id = R.id.feed_type;
      RecyclerView feedType = ViewBindings.findChildViewById(rootView, id);
      if (feedType == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.top_feed_layout;
      ConstraintLayout topFeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFeedLayout == null) {
        break missingId;
      }

      return new SocialMedialNewsFeedLayoutBinding((ConstraintLayout) rootView,
          feedFragmentContainer, feedType, searchBar, topFeedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
