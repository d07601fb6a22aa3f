/*
 * Wraps the subscription_dialog layout, giving typed access to seven TypefaceTextView labels under
 * a LinearLayout root. Both inflate overloads create the tree and pass it to bind, which resolves
 * the labels one by one inside a labeled block. The first absent ID breaks out to code that turns
 * it into a resource name and throws. The instance is built only after every lookup succeeds, so
 * none of its fields is null.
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

public final class SubscriptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView automaticHint;

  @NonNull
  public final TypefaceTextView freeHint;

  @NonNull
  public final TypefaceTextView freeSubscriptionHint;

  @NonNull
  public final TypefaceTextView oneTimeHint;

  @NonNull
  public final TypefaceTextView oneTimeMethod;

  @NonNull
  public final TypefaceTextView paypalDescriptionText;

  @NonNull
  public final TypefaceTextView prefferedMethod;

  private SubscriptionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView automaticHint, @NonNull TypefaceTextView freeHint,
      @NonNull TypefaceTextView freeSubscriptionHint, @NonNull TypefaceTextView oneTimeHint,
      @NonNull TypefaceTextView oneTimeMethod, @NonNull TypefaceTextView paypalDescriptionText,
      @NonNull TypefaceTextView prefferedMethod) {
    this.rootView = rootView;
    this.automaticHint = automaticHint;
    this.freeHint = freeHint;
    this.freeSubscriptionHint = freeSubscriptionHint;
    this.oneTimeHint = oneTimeHint;
    this.oneTimeMethod = oneTimeMethod;
    this.paypalDescriptionText = paypalDescriptionText;
    this.prefferedMethod = prefferedMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root comes back detached, with no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so inflation never attaches. Attaching, if requested, happens next
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      // Order matters only for the error: if free_hint and one_time_hint are both missing, the
      // break happens at free_hint, and that is the name reported.
      id = R.id.automatic_hint;
      TypefaceTextView automaticHint = ViewBindings.findChildViewById(rootView, id);
      if (automaticHint == null) {
        break missingId;
      }

      id = R.id.free_hint;
      TypefaceTextView freeHint = ViewBindings.findChildViewById(rootView, id);
      if (freeHint == null) {
        break missingId;
      }

      id = R.id.free_subscription_hint;
      TypefaceTextView freeSubscriptionHint = ViewBindings.findChildViewById(rootView, id);
      if (freeSubscriptionHint == null) {
        break missingId;
      }

      id = R.id.one_time_hint;
      TypefaceTextView oneTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeHint == null) {
        break missingId;
      }

      id = R.id.one_time_method;
      TypefaceTextView oneTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeMethod == null) {
        break missingId;
      }

      id = R.id.paypal_description_text;
      TypefaceTextView paypalDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (paypalDescriptionText == null) {
        break missingId;
      }

      id = R.id.preffered_method;
      TypefaceTextView prefferedMethod = ViewBindings.findChildViewById(rootView, id);
      if (prefferedMethod == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after all seven children are found; a different root type
      // throws ClassCastException here.
      return new SubscriptionDialogBinding((LinearLayout) rootView, automaticHint, freeHint,
          freeSubscriptionHint, oneTimeHint, oneTimeMethod, paypalDescriptionText,
          prefferedMethod);
    }
    // getResourceName gives the package:type/entry form, so a missing preffered_method is reported
    // with that entry name. An ID absent from the resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
