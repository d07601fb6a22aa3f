/*
 * Wraps the item_recomanded_home layout: a RelativeLayout section with six required children,
 * namely two TypefaceTextViews, a TextView, a RelativeLayout, a plain View and an
 * OrientationAwareRecyclerView. inflate and bind share one path: inflation of
 * R.layout.item_recomanded_home, then lookup of each id in order, with the first absent one
 * reported in the thrown exception. Compared with ItemParentHomeBinding, it adds add_more and
 * types the recycler as OrientationAwareRecyclerView.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.home.view.OrientationAwareRecyclerView;
import com.dallevan.views.TypefaceTextView;

public final class ItemRecomandedHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView addMore;

  @NonNull
  public final TextView newName;

  /**
   * Declared as OrientationAwareRecyclerView, so the view under new_videos_recycler in this layout
   * must be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final OrientationAwareRecyclerView newVideosRecycler;

  @NonNull
  public final RelativeLayout newVideosTop;

  @NonNull
  public final View seprator;

  @NonNull
  public final TypefaceTextView viewAll;

  private ItemRecomandedHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView addMore, @NonNull TextView newName,
      @NonNull OrientationAwareRecyclerView newVideosRecycler,
      @NonNull RelativeLayout newVideosTop, @NonNull View seprator,
      @NonNull TypefaceTextView viewAll) {
    this.rootView = rootView;
    this.addMore = addMore;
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
  public static ItemRecomandedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecomandedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recomanded_home, parent, false);
    // If attachToParent is true, the parent cannot be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecomandedHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      // add_more is checked first, so a layout lacking both add_more and view_all reports
      // add_more.
      id = R.id.add_more;
      TypefaceTextView addMore = ViewBindings.findChildViewById(rootView, id);
      if (addMore == null) {
        break missingId;
      }

      id = R.id.new_name;
      TextView newName = ViewBindings.findChildViewById(rootView, id);
      if (newName == null) {
        break missingId;
      }

      id = R.id.new_videos_recycler;
      OrientationAwareRecyclerView newVideosRecycler = ViewBindings.findChildViewById(rootView, id);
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

      // Only this return leaves the labeled block normally; every break falls through to the
      // exception below.
      return new ItemRecomandedHomeBinding((RelativeLayout) rootView, addMore, newName,
          newVideosRecycler, newVideosTop, seprator, viewAll);
    }
    // id is never stale here, because each lookup sets it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
