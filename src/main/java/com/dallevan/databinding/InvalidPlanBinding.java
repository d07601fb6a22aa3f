/*
 * Binds the invalid_plan layout, a LinearLayout root holding four TypefaceTextView children. Both
 * inflate overloads pass the inflated root to bind. bind looks up btn_tv, cancel, message and
 * paypal_description_text in that order, stops at the first missing one with a
 * NullPointerException that names it, and otherwise builds the binding through the private
 * constructor.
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

public final class InvalidPlanBinding implements ViewBinding {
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

  /**
   * Private; every argument has been null-checked by bind before it arrives here.
   */
  private InvalidPlanBinding(@NonNull LinearLayout rootView, @NonNull TypefaceTextView btnTv,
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
  public static InvalidPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvalidPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, because false is always passed; addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.invalid_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvalidPlanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check leaves id on that lookup; for example, a missing message view leaves
    // id as R.id.message while btn_tv and cancel were already found.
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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new InvalidPlanBinding((LinearLayout) rootView, btnTv, cancel, message,
          paypalDescriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
