/*
 * Wraps the views of the activity_social_search layout in one object with typed, non-null fields,
 * so callers read fields instead of repeating id lookups. Callers either use an inflate overload,
 * which inflates the layout and hands the new root to bind, or call bind on a root they already
 * hold. bind resolves the eight required children one by one and builds the object only when all
 * are found. Otherwise it throws, naming the first missing id. The root must be a
 * ConstraintLayout, because both the constructor and getRoot use that type.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class ActivitySocialSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceTextView emptyMessage;

  @NonNull
  public final ConstraintLayout emptySearchView;

  @NonNull
  public final ImageView noVideo;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView socialSearchRecycler;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final RelativeLayout topPanel;

  private ActivitySocialSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceTextView emptyMessage, @NonNull ConstraintLayout emptySearchView,
      @NonNull ImageView noVideo, @NonNull ProgressBar searchProgress,
      @NonNull SearchView searchView, @NonNull RecyclerView socialSearchRecycler,
      @NonNull ImageView titleBarBack, @NonNull RelativeLayout topPanel) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.emptySearchView = emptySearchView;
    this.noVideo = noVideo;
    this.searchProgress = searchProgress;
    this.searchView = searchView;
    this.socialSearchRecycler = socialSearchRecycler;
    this.titleBarBack = titleBarBack;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a parent, when given, only supplies layout params.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_social_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialSearchBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Every lookup breaks out of this labeled block on a miss and skips the constructor. Lookups
    // run in field order, so if both no_video and search_view are absent, only no_video is
    // reported.
    missingId: {
      id = R.id.empty_message;
      TypefaceTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_search_view;
      ConstraintLayout emptySearchView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchView == null) {
        break missingId;
      }

      id = R.id.no_video;
      ImageView noVideo = ViewBindings.findChildViewById(rootView, id);
      if (noVideo == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.social_search_recycler;
      RecyclerView socialSearchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (socialSearchRecycler == null) {
        break missingId;
      }

      id = R.id.title_bar_back;
      ImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.topPanel;
      RelativeLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivitySocialSearchBinding((ConstraintLayout) rootView, emptyMessage,
          emptySearchView, noVideo, searchProgress, searchView, socialSearchRecycler, titleBarBack,
          topPanel);
    }
    // getResourceName gives the full name, e.g. "com.dallevan:id/search_view", so the message
    // reads "Missing required view with ID: com.dallevan:id/search_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
