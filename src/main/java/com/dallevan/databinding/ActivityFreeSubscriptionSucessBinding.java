/*
 * Binds the subscription success layout, whose root is a ConstraintLayout, to its image, headline
 * and message texts, and three label and value rows for payment type, subscription type and
 * transaction ID. It also binds a pair of transaction time texts and a RelativeLayout container.
 * The inflate overloads inflate the layout and pass the root to bind. bind checks thirteen
 * children in a fixed order and only then calls the private constructor. A missing child stops the
 * process with an exception naming that child's ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

/**
 * Holds only final view references, so once bind returns every field stays fixed to the views of
 * that inflated tree.
 */
public final class ActivityFreeSubscriptionSucessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Each LinearLayout row such as this one is paired with a separate value text, here
   * paymentTypeVal, that is bound as its own field.
   */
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

  /**
   * Unlike the other rows, transaction time is bound as two TypefaceTextView fields with no
   * LinearLayout row field, so a container around them, if there is one, is not reachable through
   * this binding.
   */
  @NonNull
  public final TypefaceTextView transactionTimeText;

  @NonNull
  public final TypefaceTextView transactionTimeVal;

  /**
   * Field and ID names are used exactly as they appear in the layout, so code referring to this
   * row must use trasactionId and trasaction_id.
   */
  @NonNull
  public final LinearLayout trasactionId;

  @NonNull
  public final TypefaceTextView trasactionIdVal;

  /**
   * Private, so callers cannot build an instance with null or unrelated views; bind is the only
   * route.
   */
  private ActivityFreeSubscriptionSucessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull LinearLayout paymentType,
      @NonNull TypefaceTextView paymentTypeVal, @NonNull TypefaceTextView subMessageText,
      @NonNull TypefaceTextView subscribeText, @NonNull LinearLayout subscriptionType,
      @NonNull TypefaceTextView subscriptionTypeVal,
      @NonNull RelativeLayout successSubscription, @NonNull TypefaceTextView textSuccess,
      @NonNull TypefaceTextView transactionTimeText,
      @NonNull TypefaceTextView transactionTimeVal, @NonNull LinearLayout trasactionId,
      @NonNull TypefaceTextView trasactionIdVal) {
    this.rootView = rootView;
    this.image = image;
    this.paymentType = paymentType;
    this.paymentTypeVal = paymentTypeVal;
    this.subMessageText = subMessageText;
    this.subscribeText = subscribeText;
    this.subscriptionType = subscriptionType;
    this.subscriptionTypeVal = subscriptionTypeVal;
    this.successSubscription = successSubscription;
    this.textSuccess = textSuccess;
    this.transactionTimeText = transactionTimeText;
    this.transactionTimeVal = transactionTimeVal;
    this.trasactionId = trasactionId;
    this.trasactionIdVal = trasactionIdVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeSubscriptionSucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeSubscriptionSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; a true attachToParent then adds it with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_free_subscription_sucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other screens' bindings, no field here is filled from the root, so the root is used
   * only as the search base and as the value of rootView.
   */
  @NonNull
  public static ActivityFreeSubscriptionSucessBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order written, from image through trasaction_id_val, and id always
    // holds the ID of the lookup in progress.
    missingId: {
      id = R.id.image;
      // A null result means no view with that ID exists below the root, which includes the case
      // where the root is not a ViewGroup.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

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

      // success_subscription is looked up as a child, so in this layout it is a view below the
      // root, not the root itself.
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

      // The cast to ConstraintLayout throws ClassCastException if bind was given a root of another
      // type, even when all thirteen children were found.
      return new ActivityFreeSubscriptionSucessBinding((ConstraintLayout) rootView, image,
          paymentType, paymentTypeVal, subMessageText, subscribeText, subscriptionType,
          subscriptionTypeVal, successSubscription, textSuccess, transactionTimeText,
          transactionTimeVal, trasactionId, trasactionIdVal);
    }
    // For example, if the first twelve lookups succeed and trasaction_id_val is missing, id still
    // equals R.id.trasaction_id_val, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so only a handler for that type or a broader one catches the
    // missing-view case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
