/*
 * Wraps the fragment_short layout: inflate builds the tree and hands its root to bind, which finds
 * the progress bar and the ViewPager2 by id and stores them. Either every field is set or a
 * NullPointerException names the first missing id.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dallevan.R;

public final class FragmentShortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 videos;

  private FragmentShortBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentMain, @NonNull ProgressBar progressBar,
      @NonNull ViewPager2 videos) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.progressBar = progressBar;
    this.videos = videos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind receives the layout root; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is done here: contentMain is rootView itself cast to RelativeLayout, so it can
      // never be missing, and it refers to the same object that getRoot returns. A root of any
      // other type throws ClassCastException.
      RelativeLayout contentMain = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        // Exits with id still equal to R.id.progressBar, which is the id the exception below
        // reports.
        break missingId;
      }

      id = R.id.videos;
      ViewPager2 videos = ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      return new FragmentShortBinding((RelativeLayout) rootView, contentMain, progressBar, videos);
    }
    // Only the first missing id is named, because the lookup for videos never runs after
    // progressBar fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
