/*
 * Binds the fragment_subscription_new layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up eighteen required children by id in a fixed order. It
 * wraps four of them (empty_layout, error_message, no_internet_view, toolbar_layout) in their own
 * binding classes, and only then constructs the object. Any missing id stops the lookups at that
 * point and throws a NullPointerException naming it, so every public field of a built instance is
 * non-null. getRoot returns the same view that bind received.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceEditText;
import com.dallevan.views.TypefaceTextView;

public final class FragmentSubscriptionNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView applyTv;

  @NonNull
  public final TypefaceTextView choosePackage;

  @NonNull
  public final TypefaceEditText couponEt;

  @NonNull
  public final LinearLayout couponRl;

  /**
   * Holds the binding that EmptyVideosBinding.bind builds from empty_layout. As with the other
   * three nested bindings here, the raw view is not kept as a field.
   */
  @NonNull
  public final EmptyVideosBinding emptyLayout;

  @NonNull
  public final FragmentErrorMessageBinding errorMessage;

  @NonNull
  public final TypefaceTextView messageLines;

  @NonNull
  public final FragmentOfflineMessageBinding noInternetView;

  @NonNull
  public final RecyclerView packageList;

  /**
   * Looked up among the root's children by the id parent_layout, so it is a view separate from
   * rootView, not an alias for it as in GenreItemsBinding.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView subscribeImg;

  /**
   * subscribeLine1 to subscribeLine5 are five independent views, each looked up by its own id in
   * numeric order.
   */
  @NonNull
  public final TypefaceTextView subscribeLine1;

  @NonNull
  public final TypefaceTextView subscribeLine2;

  @NonNull
  public final TypefaceTextView subscribeLine3;

  @NonNull
  public final TypefaceTextView subscribeLine4;

  @NonNull
  public final TypefaceTextView subscribeLine5;

  @NonNull
  public final ProgressBar subscriptionProgress;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Parameters follow the alphabetical order of the fields. bind must pass them in exactly this
   * order, and because so many are TypefaceTextView, swapping two of them would still compile.
   */
  private FragmentSubscriptionNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView applyTv, @NonNull TypefaceTextView choosePackage,
      @NonNull TypefaceEditText couponEt, @NonNull LinearLayout couponRl,
      @NonNull EmptyVideosBinding emptyLayout, @NonNull FragmentErrorMessageBinding errorMessage,
      @NonNull TypefaceTextView messageLines, @NonNull FragmentOfflineMessageBinding noInternetView,
      @NonNull RecyclerView packageList, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView subscribeImg, @NonNull TypefaceTextView subscribeLine1,
      @NonNull TypefaceTextView subscribeLine2, @NonNull TypefaceTextView subscribeLine3,
      @NonNull TypefaceTextView subscribeLine4, @NonNull TypefaceTextView subscribeLine5,
      @NonNull ProgressBar subscriptionProgress, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.applyTv = applyTv;
    this.choosePackage = choosePackage;
    this.couponEt = couponEt;
    this.couponRl = couponRl;
    this.emptyLayout = emptyLayout;
    this.errorMessage = errorMessage;
    this.messageLines = messageLines;
    this.noInternetView = noInternetView;
    this.packageList = packageList;
    this.parentLayout = parentLayout;
    this.subscribeImg = subscribeImg;
    this.subscribeLine1 = subscribeLine1;
    this.subscribeLine2 = subscribeLine2;
    this.subscribeLine3 = subscribeLine3;
    this.subscribeLine4 = subscribeLine4;
    this.subscribeLine5 = subscribeLine5;
    this.subscriptionProgress = subscriptionProgress;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own root. Passing true would
    // return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_subscription_new, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, after inflation
    // has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom and the exception reports only the first absent id. For example,
      // if apply_tv and coupon_et are both missing, only apply_tv is named.
      id = R.id.apply_tv;
      TypefaceTextView applyTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.choose_package;
      TypefaceTextView choosePackage = ViewBindings.findChildViewById(rootView, id);
      if (choosePackage == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the variable asks for. If coupon_et in the layout
      // is not a TypefaceEditText, this assignment throws ClassCastException instead of the
      // missing-view error.
      id = R.id.coupon_et;
      TypefaceEditText couponEt = ViewBindings.findChildViewById(rootView, id);
      if (couponEt == null) {
        break missingId;
      }

      id = R.id.coupon_rl;
      LinearLayout couponRl = ViewBindings.findChildViewById(rootView, id);
      if (couponRl == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a failure inside it surfaces before
      // error_message is even checked.
      EmptyVideosBinding binding_emptyLayout = EmptyVideosBinding.bind(emptyLayout);

      id = R.id.error_message;
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

      id = R.id.message_lines;
      TypefaceTextView messageLines = ViewBindings.findChildViewById(rootView, id);
      if (messageLines == null) {
        break missingId;
      }

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      FragmentOfflineMessageBinding binding_noInternetView = FragmentOfflineMessageBinding.bind(noInternetView);

      id = R.id.package_list;
      RecyclerView packageList = ViewBindings.findChildViewById(rootView, id);
      if (packageList == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_img;
      ImageView subscribeImg = ViewBindings.findChildViewById(rootView, id);
      if (subscribeImg == null) {
        break missingId;
      }

      id = R.id.subscribe_line1;
      TypefaceTextView subscribeLine1 = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLine1 == null) {
        break missingId;
      }

      id = R.id.subscribe_line2;
      TypefaceTextView subscribeLine2 = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLine2 == null) {
        break missingId;
      }

      id = R.id.subscribe_line3;
      TypefaceTextView subscribeLine3 = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLine3 == null) {
        break missingId;
      }

      id = R.id.subscribe_line4;
      TypefaceTextView subscribeLine4 = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLine4 == null) {
        break missingId;
      }

      id = R.id.subscribe_line5;
      TypefaceTextView subscribeLine5 = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLine5 == null) {
        break missingId;
      }

      id = R.id.subscription_progress;
      ProgressBar subscriptionProgress = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProgress == null) {
        break missingId;
      }

      // toolbar_layout is checked last. A layout missing only this id still runs every earlier
      // lookup and all three earlier nested binds before failing.
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root is cast to RelativeLayout only after all eighteen lookups succeed.
      return new FragmentSubscriptionNewBinding((RelativeLayout) rootView, applyTv, choosePackage,
          couponEt, couponRl, binding_emptyLayout, binding_errorMessage, messageLines,
          binding_noInternetView, packageList, parentLayout, subscribeImg, subscribeLine1,
          subscribeLine2, subscribeLine3, subscribeLine4, subscribeLine5, subscriptionProgress,
          binding_toolbarLayout);
    }
    // Reached only through a break, so id is the last one assigned, and getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
