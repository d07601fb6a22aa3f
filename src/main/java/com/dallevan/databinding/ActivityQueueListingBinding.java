/*
 * Maps the activity_queue_listing layout onto typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by ID and wraps
 * the empty-layout and toolbar children in their own binding classes. Only bind calls the private
 * constructor, so each field is set once and cannot be null afterwards.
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

import com.dallevan.R;

public final class ActivityQueueListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyVideosBinding emptyLayout;

  @NonNull
  public final RecyclerView queueList;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityQueueListingBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyVideosBinding emptyLayout, @NonNull RecyclerView queueList,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.queueList = queueList;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueueListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueueListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params from
    // it without adding the view. Any add happens next, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_queue_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueueListingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      EmptyVideosBinding binding_emptyLayout = EmptyVideosBinding.bind(emptyLayout);

      id = R.id.queue_list;
      RecyclerView queueList = ViewBindings.findChildViewById(rootView, id);
      if (queueList == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityQueueListingBinding((RelativeLayout) rootView, binding_emptyLayout,
          queueList, binding_toolbarLayout);
    }
    // At this point id still holds the ID that failed. For example, if the recycler is absent, id
    // is R.id.queue_list, so the message names the first missing view in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
