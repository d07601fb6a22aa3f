/*
 * Binds the dialog_general_notification layout, a LinearLayout root with three text views: a
 * button label, a message and a description text. inflate creates the view tree and hands it to
 * bind, and bind alone builds instances after checking the three ids in a fixed order.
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

public final class DialogGeneralNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView btnTv;

  @NonNull
  public final TypefaceTextView message;

  @NonNull
  public final TypefaceTextView paypalDescriptionText;

  private DialogGeneralNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView btnTv, @NonNull TypefaceTextView message,
      @NonNull TypefaceTextView paypalDescriptionText) {
    this.rootView = rootView;
    this.btnTv = btnTv;
    this.message = message;
    this.paypalDescriptionText = paypalDescriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneralNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters from the layout
    // file are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneralNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_general_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneralNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_tv;
      TypefaceTextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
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

      // The cast assumes the layout's root is a LinearLayout. Binding a root of another type fails
      // here with a ClassCastException, after all three children were found.
      return new DialogGeneralNotificationBinding((LinearLayout) rootView, btnTv, message,
          paypalDescriptionText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // names the missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
