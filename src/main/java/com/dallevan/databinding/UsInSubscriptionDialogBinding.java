/*
 * Binds the us_in_subscription_dialog layout: a LinearLayout root with five TypefaceTextViews for
 * a button label, cancel, change profile, a message and a PayPal description. inflate inflates the
 * layout and passes the root to bind, which resolves each child by id in a fixed order. If any is
 * absent bind throws a NullPointerException naming the first missing id, so a returned instance
 * always holds all five views.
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

public final class UsInSubscriptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView btnTv;

  @NonNull
  public final TypefaceTextView cancel;

  @NonNull
  public final TypefaceTextView changeProfile;

  @NonNull
  public final TypefaceTextView message;

  @NonNull
  public final TypefaceTextView paypalDescriptionText;

  private UsInSubscriptionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView btnTv, @NonNull TypefaceTextView cancel,
      @NonNull TypefaceTextView changeProfile, @NonNull TypefaceTextView message,
      @NonNull TypefaceTextView paypalDescriptionText) {
    this.rootView = rootView;
    this.btnTv = btnTv;
    this.cancel = cancel;
    this.changeProfile = changeProfile;
    this.message = message;
    this.paypalDescriptionText = paypalDescriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsInSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params, and passing false keeps addView
    // from running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsInSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.us_in_subscription_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsInSubscriptionDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    // The check order sets which id is reported: with cancel and message both absent, the break
    // happens at cancel and only cancel is named.
    missingId: {
      id = R.id.btn_tv;
      // Each local's declared type fixes what findChildViewById returns; a view with this id of
      // another class throws ClassCastException here.
      TypefaceTextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.cancel;
      TypefaceTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.change_profile;
      TypefaceTextView changeProfile = ViewBindings.findChildViewById(rootView, id);
      if (changeProfile == null) {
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

      // All five lookups have succeeded by now; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new UsInSubscriptionDialogBinding((LinearLayout) rootView, btnTv, cancel, changeProfile,
          message, paypalDescriptionText);
    }
    // The int id is turned into its package:type/entry name so the message shows which layout id
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
