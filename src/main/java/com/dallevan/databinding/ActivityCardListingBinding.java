/*
 * Binds the activity_card_listing layout to typed fields: plain views, three included layouts held
 * as their own binding objects, and the root RelativeLayout itself. inflate builds the layout and
 * hands its root to bind, and bind can also be called on an already built view. bind looks up each
 * required id in order and wraps the error_message, no_internet_view and toolbar_layout views in
 * FragmentErrorMessageBinding, FragmentOfflineMessageBinding and ToolbarBinding. It throws as soon
 * as any lookup comes back null. Every field of the finished object is final and refers to views
 * in the live tree.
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
import androidx.viewpager.widget.ViewPager;

import com.dallevan.R;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceTextView;

public final class ActivityCardListingBinding implements ViewBinding {
  /**
   * Same object as parentLayout: bind passes the root view both as the first constructor argument
   * and as the parentLayout argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView amount;

  @NonNull
  public final TypefaceButton buttonAddCard;

  @NonNull
  public final TypefaceButton confirmPayment;

  /**
   * Holds a binding for the included error_message layout, not the view itself, so that layout's
   * own views are reached through this object.
   */
  @NonNull
  public final FragmentErrorMessageBinding errorMessage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llCardList;

  @NonNull
  public final FragmentOfflineMessageBinding noInternetView;

  @NonNull
  public final LinearLayout orLayout;

  /**
   * Refers to the root view itself, not a child; bind takes it by cast rather than by lookup.
   */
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
  public final TypefaceTextView textSuccess;

  /**
   * Binding for the included toolbar_layout. ActivityCastWebBinding wraps a view with the same id
   * in the same way.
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

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes nested bindings rather than raw views for the three included layouts; bind builds them
   * before calling this.
   */
  private ActivityCardListingBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView amount, @NonNull TypefaceButton buttonAddCard,
      @NonNull TypefaceButton confirmPayment, @NonNull FragmentErrorMessageBinding errorMessage,
      @NonNull ImageView image, @NonNull LinearLayout llCardList,
      @NonNull FragmentOfflineMessageBinding noInternetView, @NonNull LinearLayout orLayout,
      @NonNull RelativeLayout parentLayout, @NonNull LinearLayout paymentType,
      @NonNull TypefaceTextView paymentTypeVal, @NonNull LinearLayout subscribeDetail,
      @NonNull TypefaceTextView subscribeText, @NonNull LinearLayout subscriptionType,
      @NonNull TypefaceTextView subscriptionTypeVal, @NonNull RelativeLayout successSubscription,
      @NonNull TypefaceTextView textSuccess, @NonNull ToolbarBinding toolbarLayout,
      @NonNull TypefaceTextView transactionTimeText, @NonNull TypefaceTextView transactionTimeVal,
      @NonNull LinearLayout trasactionId, @NonNull TypefaceTextView trasactionIdVal,
      @NonNull TypefaceTextView type, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.amount = amount;
    this.buttonAddCard = buttonAddCard;
    this.confirmPayment = confirmPayment;
    this.errorMessage = errorMessage;
    this.image = image;
    this.llCardList = llCardList;
    this.noInternetView = noInternetView;
    this.orLayout = orLayout;
    this.parentLayout = parentLayout;
    this.paymentType = paymentType;
    this.paymentTypeVal = paymentTypeVal;
    this.subscribeDetail = subscribeDetail;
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
    this.type = type;
    this.viewPager = viewPager;
  }

  /**
   * Returns the RelativeLayout bind received, the same object as parentLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Neither uses a parent nor attaches, so the root's layout_ attributes are not turned into
   * LayoutParams here.
   */
  @NonNull
  public static ActivityCardListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityCardListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself: attaching would make inflate return parent
    // instead of the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_card_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_card_listing and a RelativeLayout, because it is cast to
   * that type twice below.
   */
  @NonNull
  public static ActivityCardListingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Labeled block: a null lookup breaks to the throw after it, and success returns from inside,
    // so the throw runs only on a miss. It names the first absent id in the order below.
    missingId: {
      id = R.id.amount;
      TypefaceTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.button_add_card;
      TypefaceButton buttonAddCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCard == null) {
        break missingId;
      }

      id = R.id.confirm_payment;
      TypefaceButton confirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (confirmPayment == null) {
        break missingId;
      }

      id = R.id.error_message;
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      // Created right after its null check and before the later lookups. It is therefore built
      // even when a later id turns out to be missing and this method then throws.
      FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_cardList;
      LinearLayout llCardList = ViewBindings.findChildViewById(rootView, id);
      if (llCardList == null) {
        break missingId;
      }

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      FragmentOfflineMessageBinding binding_noInternetView = FragmentOfflineMessageBinding.bind(noInternetView);

      id = R.id.or_layout;
      LinearLayout orLayout = ViewBindings.findChildViewById(rootView, id);
      if (orLayout == null) {
        break missingId;
      }

      // Not looked up, because the root itself plays this role. A root that is not a
      // RelativeLayout fails here with ClassCastException, before the payment_type lookup.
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
      // Same pattern as error_message: the raw view is checked for null and only then wrapped.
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

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as parentLayout, so getRoot() and parentLayout
      // return the same object.
      return new ActivityCardListingBinding((RelativeLayout) rootView, amount, buttonAddCard,
          confirmPayment, binding_errorMessage, image, llCardList, binding_noInternetView, orLayout,
          parentLayout, paymentType, paymentTypeVal, subscribeDetail, subscribeText,
          subscriptionType, subscriptionTypeVal, successSubscription, textSuccess,
          binding_toolbarLayout, transactionTimeText, transactionTimeVal, trasactionId,
          trasactionIdVal, type, viewPager);
    }
    // For example, if success_subscription is absent, id still holds R.id.success_subscription,
    // and the message ends with its full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
