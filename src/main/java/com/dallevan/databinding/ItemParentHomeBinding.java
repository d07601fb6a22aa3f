/*
 * Holds the views of the item_parent_home layout: a RelativeLayout root plus title text, a
 * RecyclerView, a top RelativeLayout, a plain View and a view_all text. inflate creates the
 * hierarchy from R.layout.item_parent_home and hands its root to bind, and bind can also wrap a
 * root inflated elsewhere. The references are resolved once, so later access is plain field reads.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class ItemParentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView newName;

  @NonNull
  public final RecyclerView newVideosRecycler;

  @NonNull
  public final RelativeLayout newVideosTop;

  @NonNull
  public final View seprator;

  @NonNull
  public final TypefaceTextView viewAll;

  private ItemParentHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView newName,
      @NonNull RecyclerView newVideosRecycler, @NonNull RelativeLayout newVideosTop,
      @NonNull View seprator, @NonNull TypefaceTextView viewAll) {
    this.rootView = rootView;
    this.newName = newName;
    this.newVideosRecycler = newVideosRecycler;
    this.newVideosTop = newVideosTop;
    this.seprator = seprator;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes from XML are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_parent_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in field order. If new_name and new_videos_recycler are found but
      // new_videos_top is not, id still holds R.id.new_videos_top when the break fires, and that
      // is the name reported.
      id = R.id.new_name;
      TextView newName = ViewBindings.findChildViewById(rootView, id);
      if (newName == null) {
        break missingId;
      }

      id = R.id.new_videos_recycler;
      RecyclerView newVideosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newVideosRecycler == null) {
        break missingId;
      }

      id = R.id.new_videos_top;
      RelativeLayout newVideosTop = ViewBindings.findChildViewById(rootView, id);
      if (newVideosTop == null) {
        break missingId;
      }

      id = R.id.seprator;
      View seprator = ViewBindings.findChildViewById(rootView, id);
      if (seprator == null) {
        break missingId;
      }

      id = R.id.view_all;
      TypefaceTextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      return new ItemParentHomeBinding((RelativeLayout) rootView, newName, newVideosRecycler,
          newVideosTop, seprator, viewAll);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like Missing
    // required view with ID: package:id/seprator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
