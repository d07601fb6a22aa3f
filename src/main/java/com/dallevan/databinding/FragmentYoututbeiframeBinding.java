/*
 * Binds the fragment_yoututbeiframe layout, a ConstraintLayout root holding a TextView and a
 * WebView. It follows the same inflate-then-bind path as the other bindings: bind finds
 * user_name_layout and then webview_yoututbe, and throws a NullPointerException naming the first
 * absent id.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class FragmentYoututbeiframeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the id user_name_layout with FragmentVimoplayerBinding. Each binding searches only
   * under its own root, so the two do not clash.
   */
  @NonNull
  public final TextView userNameLayout;

  @NonNull
  public final WebView webviewYoututbe;

  /**
   * Private: only bind creates instances, and only after both views are found.
   */
  private FragmentYoututbeiframeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userNameLayout, @NonNull WebView webviewYoututbe) {
    this.rootView = rootView;
    this.userNameLayout = userNameLayout;
    this.webviewYoututbe = webviewYoututbe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYoututbeiframeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYoututbeiframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the new root rather than parent depends on passing false here.
    View root = inflater.inflate(R.layout.fragment_yoututbeiframe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYoututbeiframeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.user_name_layout;
      TextView userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.webview_yoututbe;
      WebView webviewYoututbe = ViewBindings.findChildViewById(rootView, id);
      if (webviewYoututbe == null) {
        break missingId;
      }

      // The root is cast only after both ids are found.
      return new FragmentYoututbeiframeBinding((ConstraintLayout) rootView, userNameLayout,
          webviewYoututbe);
    }
    // getResourceName turns the failing id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
