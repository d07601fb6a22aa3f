/*
 * Holds typed references to the views of the checkout layout, so callers can use them without
 * their own lookups. The inflate methods build the view tree from R.layout.activity_checkout and
 * pass its root to bind. bind finds each required child by ID, turns the three included layouts
 * into their own binding objects, and hands everything to the private constructor. Instances never
 * change after construction, and getRoot returns the same RelativeLayout that bind received.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class ActivityCheckoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached through getRoot. bind casts the view it receives to
   * RelativeLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stores the binding object of an included layout rather than a plain view, so its children are
   * reached through that binding's fields. noInternetView and toolbarLayout work the same way.
   */
  @NonNull
  public final FragmentErrorMessageBinding errorMessage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FragmentOfflineMessageBinding noInternetView;

  @NonNull
  public final LinearLayout paymentType;

  @NonNull
  public final TypefaceTextView paymentTypeVal;

  @NonNull
  public final TypefaceTextView subMessageText;

  @NonNull
  public final TypefaceTextView subscribeText;

  @NonNull
  public final LinearLayout subscriptionType;

  @NonNull
  public final TypefaceTextView subscriptionTypeVal;

  @NonNull
  public final RelativeLayout successSubscription;

  @NonNull
  public final TypefaceTextView textSuccess;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TypefaceTextView transactionTimeText;

  @NonNull
  public final TypefaceTextView transactionTimeVal;

  @NonNull
  public final LinearLayout trasactionId;

  @NonNull
  public final TypefaceTextView trasactionIdVal;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentErrorMessageBinding errorMessage, @NonNull ImageView image,
      @NonNull FragmentOfflineMessageBinding noInternetView, @NonNull LinearLayout paymentType,
      @NonNull TypefaceTextView paymentTypeVal, @NonNull TypefaceTextView subMessageText,
      @NonNull TypefaceTextView subscribeText, @NonNull LinearLayout subscriptionType,
      @NonNull TypefaceTextView subscriptionTypeVal,
      @NonNull RelativeLayout successSubscription, @NonNull TypefaceTextView textSuccess,
      @NonNull ToolbarBinding toolbarLayout, @NonNull TypefaceTextView transactionTimeText,
      @NonNull TypefaceTextView transactionTimeVal, @NonNull LinearLayout trasactionId,
      @NonNull TypefaceTextView trasactionIdVal) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.image = image;
    this.noInternetView = noInternetView;
    this.paymentType = paymentType;
    this.paymentTypeVal = paymentTypeVal;
    this.subMessageText = subMessageText;
    this.subscribeText = subscribeText;
    this.subscriptionType = subscriptionType;
    this.subscriptionTypeVal = subscriptionTypeVal;
    this.successSubscription = successSubscription;
    this.textSuccess = textSuccess;
    this.toolbarLayout = toolbarLayout;
    this.transactionTimeText = transactionTimeText;
    this.transactionTimeVal = transactionTimeVal;
    this.trasactionId = trasactionId;
    this.trasactionIdVal = trasactionIdVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no
    // LayoutParams from a parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply LayoutParams for the root while leaving attachment to the
    // next step. inflate then returns the layout root itself rather than parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for every missing view. Each lookup first stores its ID in
    // id, so after a break id names the view that was not found. Only the return inside the block
    // skips the throw below.
    missingId: {
      id = R.id.error_message;
      // findChildViewById searches the views below rootView and returns null rather than throwing
      // when none has this ID.
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      // The found view is passed to FragmentErrorMessageBinding.bind, and the constructor stores
      // the resulting binding, not the view.
      FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      FragmentOfflineMessageBinding binding_noInternetView = FragmentOfflineMessageBinding.bind(noInternetView);

      id = R.id.payment_type;
      LinearLayout paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.payment_type_val;
      TypefaceTextView paymentTypeVal = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeVal == null) {
        break missingId;
      }

      id = R.id.sub_message_text;
      TypefaceTextView subMessageText = ViewBindings.findChildViewById(rootView, id);
      if (subMessageText == null) {
        break missingId;
      }

      id = R.id.subscribe_text;
      TypefaceTextView subscribeText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeText == null) {
        break missingId;
      }

      id = R.id.subscription_type;
      LinearLayout subscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionType == null) {
        break missingId;
      }

      id = R.id.subscription_type_val;
      TypefaceTextView subscriptionTypeVal = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTypeVal == null) {
        break missingId;
      }

      id = R.id.success_subscription;
      RelativeLayout successSubscription = ViewBindings.findChildViewById(rootView, id);
      if (successSubscription == null) {
        break missingId;
      }

      id = R.id.text_success;
      TypefaceTextView textSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textSuccess == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.transaction_time_text;
      TypefaceTextView transactionTimeText = ViewBindings.findChildViewById(rootView, id);
      if (transactionTimeText == null) {
        break missingId;
      }

      id = R.id.transaction_time_val;
      TypefaceTextView transactionTimeVal = ViewBindings.findChildViewById(rootView, id);
      if (transactionTimeVal == null) {
        break missingId;
      }

      id = R.id.trasaction_id;
      LinearLayout trasactionId = ViewBindings.findChildViewById(rootView, id);
      if (trasactionId == null) {
        break missingId;
      }

      id = R.id.trasaction_id_val;
      TypefaceTextView trasactionIdVal = ViewBindings.findChildViewById(rootView, id);
      if (trasactionIdVal == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ActivityCheckoutBinding((RelativeLayout) rootView, binding_errorMessage, image,
          binding_noInternetView, paymentType, paymentTypeVal, subMessageText, subscribeText,
          subscriptionType, subscriptionTypeVal, successSubscription, textSuccess,
          binding_toolbarLayout, transactionTimeText, transactionTimeVal, trasactionId,
          trasactionIdVal);
    }
    // The local String can share the label's name because Java keeps labels in a separate
    // namespace. getResourceName turns the last stored id into its full name of the form
    // package:type/entry. For example, a missing image view is reported with the entry name image
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups run in a fixed order, when several views are absent only the first one
    // checked is named in the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
