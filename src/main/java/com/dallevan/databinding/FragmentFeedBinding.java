/*
 * Wraps the feed layout, a ConstraintLayout root with a RecyclerView and two ProgressBars found by
 * id. Both inflate methods end in bind, which checks the three children in order and throws a
 * NullPointerException naming the first one that is missing.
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

public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView feedContent;

  @NonNull
  public final ProgressBar feedProgress;

  /**
   * The same response_progress id is also looked up by FragmentAudioFeedBinding, but each binding
   * searches only under its own root, so the two lookups do not collide.
   */
  @NonNull
  public final ProgressBar responseProgress;

  private FragmentFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView feedContent, @NonNull ProgressBar feedProgress,
      @NonNull ProgressBar responseProgress) {
    this.rootView = rootView;
    this.feedContent = feedContent;
    this.feedProgress = feedProgress;
    this.responseProgress = responseProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout params; the optional
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out with id still set. For example, if feed_progress is absent,
    // feed_content is found, id is R.id.feed_progress at the break, and response_progress is never
    // checked.
    missingId: {
      id = R.id.feed_content;
      RecyclerView feedContent = ViewBindings.findChildViewById(rootView, id);
      if (feedContent == null) {
        break missingId;
      }

      id = R.id.feed_progress;
      ProgressBar feedProgress = ViewBindings.findChildViewById(rootView, id);
      if (feedProgress == null) {
        break missingId;
      }

      id = R.id.response_progress;
      ProgressBar responseProgress = ViewBindings.findChildViewById(rootView, id);
      if (responseProgress == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws a ClassCastException
      // after all three children were found.
      return new FragmentFeedBinding((ConstraintLayout) rootView, feedContent, feedProgress,
          responseProgress);
    }
    // Resolves the numeric id that broke the block into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
