/*
 * Holds typed, non-null references to the views of the activity_subscriptionsnew layout, plus a
 * nested ToolbarBinding for the toolbar view. inflate creates the layout and passes its root to
 * bind. bind looks up twenty-three child ids in a fixed order and wraps the toolbar view in its
 * own binding before it calls the constructor. A single missing view aborts the whole bind with a
 * NullPointerException naming that id, so no partly filled object is returned. The root must be a
 * RelativeLayout, and it is exposed both through getRoot and as parentLayout.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dallevan.R;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceEditText;
import com.dallevan.views.TypefaceTextView;

public final class ActivitySubscriptionsnewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView amount;

  @NonNull
  public final TypefaceEditText cardHolderName;

  @NonNull
  public final TypefaceEditText cardNumberEt;

  @NonNull
  public final TypefaceButton confirmPayment;

  @NonNull
  public final TypefaceEditText cvvEt;

  @NonNull
  public final TypefaceEditText expireEt;

  @NonNull
  public final AppCompatCheckBox filterText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearLayout paymentType;

  @NonNull
  public final TypefaceTextView paymentTypeVal;

  @NonNull
  public final LinearLayout subscribeDetail;

  @NonNull
  public final TypefaceTextView subscribeText;

  @NonNull
  public final LinearLayout subscriptionType;

  @NonNull
  public final TypefaceTextView subscriptionTypeVal;

  @NonNull
  public final RelativeLayout successSubscription;

  @NonNull
  public final TextInputLayout textInput;

  @NonNull
  public final TypefaceTextView textSuccess;

  /**
   * Holds a binding, not a view: it stores what ToolbarBinding.bind returns for the view with id
   * toolbar_layout.
   */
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

  @NonNull
  public final TypefaceTextView type;

  /**
   * Private, so instances come only from bind, which passes only views it has checked for null.
   */
  private ActivitySubscriptionsnewBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView amount, @NonNull TypefaceEditText cardHolderName,
      @NonNull TypefaceEditText cardNumberEt, @NonNull TypefaceButton confirmPayment,
      @NonNull TypefaceEditText cvvEt, @NonNull TypefaceEditText expireEt,
      @NonNull AppCompatCheckBox filterText, @NonNull ImageView image,
      @NonNull RelativeLayout parentLayout, @NonNull LinearLayout paymentType,
      @NonNull TypefaceTextView paymentTypeVal, @NonNull LinearLayout subscribeDetail,
      @NonNull TypefaceTextView subscribeText, @NonNull LinearLayout subscriptionType,
      @NonNull TypefaceTextView subscriptionTypeVal,
      @NonNull RelativeLayout successSubscription, @NonNull TextInputLayout textInput,
      @NonNull TypefaceTextView textSuccess, @NonNull ToolbarBinding toolbarLayout,
      @NonNull TypefaceTextView transactionTimeText, @NonNull TypefaceTextView transactionTimeVal,
      @NonNull LinearLayout trasactionId, @NonNull TypefaceTextView trasactionIdVal,
      @NonNull TypefaceTextView type) {
    this.rootView = rootView;
    this.amount = amount;
    this.cardHolderName = cardHolderName;
    this.cardNumberEt = cardNumberEt;
    this.confirmPayment = confirmPayment;
    this.cvvEt = cvvEt;
    this.expireEt = expireEt;
    this.filterText = filterText;
    this.image = image;
    this.parentLayout = parentLayout;
    this.paymentType = paymentType;
    this.paymentTypeVal = paymentTypeVal;
    this.subscribeDetail = subscribeDetail;
    this.subscribeText = subscribeText;
    this.subscriptionType = subscriptionType;
    this.subscriptionTypeVal = subscriptionTypeVal;
    this.successSubscription = successSubscription;
    this.textInput = textInput;
    this.textSuccess = textSuccess;
    this.toolbarLayout = toolbarLayout;
    this.transactionTimeText = transactionTimeText;
    this.transactionTimeVal = transactionTimeVal;
    this.trasactionId = trasactionId;
    this.trasactionIdVal = trasactionIdVal;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionsnewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionsnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a given parent here only supplies layout params to
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_subscriptionsnew, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionsnewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that failed and the error
    // message can name it.
    int id;
    // Any miss breaks out of this block to the throw below. Checks run top to bottom, so if both
    // cvv_et and type are missing, only cvv_et is reported, because it is checked first.
    missingId: {
      id = R.id.amount;
      TypefaceTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.card_holder_name;
      TypefaceEditText cardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderName == null) {
        break missingId;
      }

      id = R.id.card_number_et;
      TypefaceEditText cardNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEt == null) {
        break missingId;
      }

      id = R.id.confirm_payment;
      TypefaceButton confirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (confirmPayment == null) {
        break missingId;
      }

      id = R.id.cvv_et;
      TypefaceEditText cvvEt = ViewBindings.findChildViewById(rootView, id);
      if (cvvEt == null) {
        break missingId;
      }

      id = R.id.expire_et;
      TypefaceEditText expireEt = ViewBindings.findChildViewById(rootView, id);
      if (expireEt == null) {
        break missingId;
      }

      id = R.id.filter_text;
      AppCompatCheckBox filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because ViewBindings.findChildViewById searches
      // only the root's children and would never return the root itself. A root that is not a
      // RelativeLayout throws ClassCastException here, before the later lookups run.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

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

      id = R.id.subscribe_detail;
      LinearLayout subscribeDetail = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetail == null) {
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

      id = R.id.textInput;
      TextInputLayout textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.text_success;
      TypefaceTextView textSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textSuccess == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Looked up as a plain View, since only its presence is checked here. Typing happens when it
      // is passed to ToolbarBinding.bind.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs before the transaction lookups, so anything ToolbarBinding.bind throws leaves this
      // method before those later ids are checked.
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

      id = R.id.type;
      TypefaceTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. The constructor receives
      // binding_toolbarLayout, not the raw toolbar view, for its ToolbarBinding parameter.
      return new ActivitySubscriptionsnewBinding((RelativeLayout) rootView, amount, cardHolderName,
          cardNumberEt, confirmPayment, cvvEt, expireEt, filterText, image, parentLayout,
          paymentType, paymentTypeVal, subscribeDetail, subscribeText, subscriptionType,
          subscriptionTypeVal, successSubscription, textInput, textSuccess, binding_toolbarLayout,
          transactionTimeText, transactionTimeVal, trasactionId, trasactionIdVal, type);
    }
    // The full resource name lands in the message, e.g. "Missing required view with ID:
    // com.dallevan:id/cvv_et".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
