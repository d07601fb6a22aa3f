/*
 * Binds the transaction_item layout: a RelativeLayout root with six children found by id. Only
 * planLogo is held as a TypefaceTextView; amountTv, dateTv, planTv, responseTv and viewline are
 * held as plain View, so callers must cast them before using any text methods. inflate inflates
 * the layout and hands the root to bind, which checks the children in declaration order and throws
 * a NullPointerException for the first one missing.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class TransactionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View amountTv;

  @NonNull
  public final View dateTv;

  @NonNull
  public final TypefaceTextView planLogo;

  @NonNull
  public final View planTv;

  @NonNull
  public final View responseTv;

  @NonNull
  public final View viewline;

  private TransactionItemBinding(@NonNull RelativeLayout rootView, @NonNull View amountTv,
      @NonNull View dateTv, @NonNull TypefaceTextView planLogo, @NonNull View planTv,
      @NonNull View responseTv, @NonNull View viewline) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.dateTv = dateTv;
    this.planLogo = planLogo;
    this.planTv = planTv;
    this.responseTv = responseTv;
    this.viewline = viewline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the view is added below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    // The order here decides which id is reported: with date_tv and viewline both absent the loop
    // breaks at date_tv and the message names only date_tv.
    missingId: {
      id = R.id.amount_tv;
      // findChildViewById is generic, so the declared type of each local decides what the field
      // holds; here it is plain View.
      View amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      View dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.plan_logo;
      TypefaceTextView planLogo = ViewBindings.findChildViewById(rootView, id);
      if (planLogo == null) {
        break missingId;
      }

      id = R.id.plan_tv;
      View planTv = ViewBindings.findChildViewById(rootView, id);
      if (planTv == null) {
        break missingId;
      }

      id = R.id.response_tv;
      View responseTv = ViewBindings.findChildViewById(rootView, id);
      if (responseTv == null) {
        break missingId;
      }

      id = R.id.viewline;
      View viewline = ViewBindings.findChildViewById(rootView, id);
      if (viewline == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so each argument is non-null; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new TransactionItemBinding((RelativeLayout) rootView, amountTv, dateTv, planLogo,
          planTv, responseTv, viewline);
    }
    // getResourceName maps the int id to a name in package:type/entry form, so the exception text
    // shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
