/*
 * Binds the activity_payment_webview layout, whose LinearLayout root holds a WebView and an
 * included toolbar layout. inflate creates the tree and passes its root to bind, which finds both
 * children by id. bind wraps the toolbar view in its own ToolbarBinding before building the
 * instance, so the toolbar's views are reached through toolbarLayout. A missing child ends in a
 * NullPointerException naming its id.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class ActivityPaymentWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView paymentWebview;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityPaymentWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView paymentWebview, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.paymentWebview = paymentWebview;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies the root's LayoutParams, and attaching happens in the next
    // step. Asking to attach with a null parent throws.
    View root = inflater.inflate(R.layout.activity_payment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.payment_webview;
      WebView paymentWebview = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebview == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Found as a plain View because it is the root of an included layout. ToolbarBinding.bind
      // turns it into typed fields, and anything that call throws propagates from this method
      // unchanged.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new ActivityPaymentWebviewBinding((LinearLayout) rootView, paymentWebview,
          binding_toolbarLayout);
    }
    // id holds whichever lookup failed first, checking payment_webview before toolbar_layout.
    // getResourceName expands it to the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
