/*
 * Inflates the audio_subscription_dialog layout, a LinearLayout root holding four TypefaceTextView
 * children, and exposes those children as fields. inflate hands the new root to bind, which looks
 * up btn_tv, cancel, message and paypal_description_text in that order and stops at the first one
 * missing, reporting its resource name in a NullPointerException. The binding is built only when
 * all four are present.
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

public final class AudioSubscriptionDialogBinding implements ViewBinding {
  /**
   * Typed LinearLayout; bind casts the root view to this, so a layout with another root type fails
   * there with a ClassCastException.
   */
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

  private AudioSubscriptionDialogBinding(@NonNull LinearLayout rootView,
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
  public static AudioSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static AudioSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root detached, so bind receives the root and not parent; the parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.audio_subscription_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSubscriptionDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the missing one can be reported below.
    int id;
    // Any null lookup breaks out here with id left on the missing view; for example, if cancel is
    // absent the message names cancel even when message is also absent.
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

      return new AudioSubscriptionDialogBinding((LinearLayout) rootView, btnTv, cancel, message,
          paypalDescriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
