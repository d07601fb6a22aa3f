/*
 * Binds the activity_photo layout, whose ConstraintLayout root holds an included toolbar exposed
 * as a nested SecondToolbarLayoutBinding, a ProgressBar and a RecyclerView. inflate builds the
 * tree from R.layout.activity_photo, and bind looks up the children by id in the order
 * feed_tool_bar, pagination_bar, photo_collection_recycler. bind hands the complete set to the
 * private constructor or throws a NullPointerException naming the first missing id, so only a
 * fully bound instance is returned.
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

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecondToolbarLayoutBinding feedToolBar;

  @NonNull
  public final ProgressBar paginationBar;

  @NonNull
  public final RecyclerView photoCollectionRecycler;

  private ActivityPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondToolbarLayoutBinding feedToolBar, @NonNull ProgressBar paginationBar,
      @NonNull RecyclerView photoCollectionRecycler) {
    this.rootView = rootView;
    this.feedToolBar = feedToolBar;
    this.paginationBar = paginationBar;
    this.photoCollectionRecycler = photoCollectionRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides LayoutParams for the root; attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.feed_tool_bar;
      View feedToolBar = ViewBindings.findChildViewById(rootView, id);
      if (feedToolBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the toolbar view is found, so any failure inside it is
      // raised before pagination_bar or the recycler is checked.
      SecondToolbarLayoutBinding binding_feedToolBar = SecondToolbarLayoutBinding.bind(feedToolBar);

      id = R.id.pagination_bar;
      ProgressBar paginationBar = ViewBindings.findChildViewById(rootView, id);
      if (paginationBar == null) {
        break missingId;
      }

      id = R.id.photo_collection_recycler;
      RecyclerView photoCollectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoCollectionRecycler == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all three children were found.
      return new ActivityPhotoBinding((ConstraintLayout) rootView, binding_feedToolBar,
          paginationBar, photoCollectionRecycler);
    }
    // Example: if feed_tool_bar is present but pagination_bar is not, id holds R.id.pagination_bar
    // and the recycler is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
