/*
 * Binds a list screen made of a RecyclerView, a text view and an included empty-state layout. The
 * included layout is stored as its own EmptyVideosBinding, not as a view. The inflate overloads
 * create the tree and delegate to bind. bind finds the included root and runs the nested bind on
 * it, then looks up the other two children. The first missing id is named in a
 * NullPointerException.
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
import com.dallevan.views.TypefaceTextView;

public final class NotificationFragmentnewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Callers reach the included layout's children through this nested binding, not through fields
   * of this class.
   */
  @NonNull
  public final EmptyVideosBinding emptyLayout;

  @NonNull
  public final TypefaceTextView emptyTxt;

  @NonNull
  public final RecyclerView notificationRecycler;

  private NotificationFragmentnewBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyVideosBinding emptyLayout, @NonNull TypefaceTextView emptyTxt,
      @NonNull RecyclerView notificationRecycler) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyTxt = emptyTxt;
    this.notificationRecycler = notificationRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFragmentnewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFragmentnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached separately, and only when
    // the flag asks for it.
    View root = inflater.inflate(R.layout.notification_fragmentnew, parent, false);
    // Passing true without a parent fails at addView, so attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFragmentnewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.empty_layout;
      // Found as a plain View because it is the root of an included layout, and null-checked
      // before the nested bind sees it.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Runs before empty_txt is looked up, so an error inside the nested bind surfaces before any
      // missing-view error for the later ids in this block.
      EmptyVideosBinding binding_emptyLayout = EmptyVideosBinding.bind(emptyLayout);

      id = R.id.empty_txt;
      TypefaceTextView emptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyTxt == null) {
        break missingId;
      }

      id = R.id.notification_recycler;
      RecyclerView notificationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new NotificationFragmentnewBinding((RelativeLayout) rootView, binding_emptyLayout,
          emptyTxt, notificationRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
