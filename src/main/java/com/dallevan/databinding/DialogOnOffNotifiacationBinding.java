/*
 * Binds the dialog_on_off_notifiacation layout, a LinearLayout root with four text views for a
 * button label, a cancel action, a message and a description. inflate delegates to bind, which
 * resolves the four ids one after another and only then constructs the instance, so a partly bound
 * object never exists.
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

public final class DialogOnOffNotifiacationBinding implements ViewBinding {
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

  private DialogOnOffNotifiacationBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView btnTv, @NonNull TypefaceTextView cancel,
      @NonNull TypefaceTextView message, @NonNull TypefaceTextView paypalDescriptionText) {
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
  public static DialogOnOffNotifiacationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnOffNotifiacationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and addView attaches the root
    // afterwards, so the returned binding's root is the inflated layout, not the parent. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_on_off_notifiacation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnOffNotifiacationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and when several views are absent only the first one reached is
    // reported. With cancel and message both missing, the message names cancel.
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

      return new DialogOnOffNotifiacationBinding((LinearLayout) rootView, btnTv, cancel, message,
          paypalDescriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
