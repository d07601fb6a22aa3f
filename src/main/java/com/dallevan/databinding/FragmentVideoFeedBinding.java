/*
 * Binds the fragment_video_feed layout, whose root is a ConstraintLayout, to one RecyclerView and
 * two ProgressBars. inflate builds the tree and calls bind, which finds response_progress,
 * video_feed_recycler and video_progress in that order. It throws a NullPointerException naming
 * the first one absent, and builds the object only when all three exist.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class FragmentVideoFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * responseProgress and videoProgress are both ProgressBars and are told apart only by their ids.
   */
  @NonNull
  public final ProgressBar responseProgress;

  @NonNull
  public final RecyclerView videoFeedRecycler;

  @NonNull
  public final ProgressBar videoProgress;

  private FragmentVideoFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar responseProgress, @NonNull RecyclerView videoFeedRecycler,
      @NonNull ProgressBar videoProgress) {
    this.rootView = rootView;
    this.responseProgress = responseProgress;
    this.videoFeedRecycler = videoFeedRecycler;
    this.videoProgress = videoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own root; passing true would
    // return parent instead.
    View root = inflater.inflate(R.layout.fragment_video_feed, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoFeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.response_progress;
      ProgressBar responseProgress = ViewBindings.findChildViewById(rootView, id);
      if (responseProgress == null) {
        break missingId;
      }

      id = R.id.video_feed_recycler;
      RecyclerView videoFeedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoFeedRecycler == null) {
        break missingId;
      }

      id = R.id.video_progress;
      ProgressBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the three
      // lookups.
      return new FragmentVideoFeedBinding((ConstraintLayout) rootView, responseProgress,
          videoFeedRecycler, videoProgress);
    }
    // Reached only by a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
