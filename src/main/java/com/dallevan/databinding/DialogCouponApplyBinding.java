/*
 * Turns the dialog_coupon_apply layout into one object with typed references to its four
 * TypefaceTextViews: the button text, cancel, message and description. inflate builds the tree and
 * passes its root to bind. bind looks up each child under the LinearLayout root and wraps them
 * together. It throws a NullPointerException that names the first missing id, so a built instance
 * never holds a null view.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class DialogCouponApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView btnTv;

  @NonNull
  public final TypefaceTextView cancel;

  @NonNull
  public final TypefaceTextView message;

  @NonNull
  public final TypefaceTextView paypalDescriptionText;

  private DialogCouponApplyBinding(@NonNull LinearLayout rootView, @NonNull TypefaceTextView btnTv,
      @NonNull TypefaceTextView cancel, @NonNull TypefaceTextView message,
      @NonNull TypefaceTextView paypalDescriptionText) {
    this.rootView = rootView;
    this.btnTv = btnTv;
    this.cancel = cancel;
    this.message = message;
    this.paypalDescriptionText = paypalDescriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is done separately, so bind
    // receives the dialog's own root. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_coupon_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run btn_tv, cancel, message, then paypal_description_text. id always holds the id of
    // the current step, so the first missing one is the one reported, and the later ones are
    // skipped.
    missingId: {
      id = R.id.btn_tv;
      TypefaceTextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.cancel;
      TypefaceTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.message;
      TypefaceTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.paypal_description_text;
      TypefaceTextView paypalDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (paypalDescriptionText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException instead of
      // the missing-view error.
      return new DialogCouponApplyBinding((LinearLayout) rootView, btnTv, cancel, message,
          paypalDescriptionText);
    }
    // getResourceName gives the "package:id/entry" form, for example "com.dallevan:id/cancel", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
