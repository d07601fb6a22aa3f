/*
 * Binds the fragment_vimoplayer layout, a ConstraintLayout root holding a TextView and a WebView.
 * inflate creates the tree and bind finds user_name_layout, then webview. It throws a
 * NullPointerException with the resource name of the first absent id; otherwise it returns an
 * object exposing both views and the root.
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

public final class FragmentVimoplayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userNameLayout;

  /**
   * The WebView is exposed as found; this class applies no settings to it.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private: instances come only from bind, after both lookups succeed.
   */
  private FragmentVimoplayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userNameLayout, @NonNull WebView webview) {
    this.rootView = rootView;
    this.userNameLayout = userNameLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVimoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVimoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, if requested, is done by addView next.
    View root = inflater.inflate(R.layout.fragment_vimoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVimoplayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.user_name_layout;
      TextView userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // If user_name_layout exists but webview does not, the break leaves id at R.id.webview, and
      // that name is the one reported.
      return new FragmentVimoplayerBinding((ConstraintLayout) rootView, userNameLayout, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
