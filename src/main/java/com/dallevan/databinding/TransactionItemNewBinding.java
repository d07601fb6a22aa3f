/*
 * Binds the transaction_item_new layout: a RelativeLayout root whose amount, date, plan logo, plan
 * and response views are held as TypefaceTextView and whose viewline is a plain View. inflate
 * inflates the layout with its parent's layout params and passes the root to bind. bind resolves
 * the six ids in a fixed order and throws a NullPointerException naming the first missing one, so
 * no instance is ever built with a null field.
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

public final class TransactionItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView amountTv;

  @NonNull
  public final TypefaceTextView dateTv;

  @NonNull
  public final TypefaceTextView planLogo;

  @NonNull
  public final TypefaceTextView planTv;

  @NonNull
  public final TypefaceTextView responseTv;

  @NonNull
  public final View viewline;

  private TransactionItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView amountTv, @NonNull TypefaceTextView dateTv,
      @NonNull TypefaceTextView planLogo, @NonNull TypefaceTextView planTv,
      @NonNull TypefaceTextView responseTv, @NonNull View viewline) {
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
  public static TransactionItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root, and the false flag keeps addView
    // from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root; attaching
    // is done manually below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.transaction_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemNewBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    // If plan_tv and response_tv are both missing, the block breaks at plan_tv first, so that is
    // the id named in the exception.
    missingId: {
      id = R.id.amount_tv;
      // The local's declared type sets the type findChildViewById returns; a view whose real class
      // differs fails with ClassCastException at this assignment.
      TypefaceTextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TypefaceTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.plan_logo;
      TypefaceTextView planLogo = ViewBindings.findChildViewById(rootView, id);
      if (planLogo == null) {
        break missingId;
      }

      id = R.id.plan_tv;
      TypefaceTextView planTv = ViewBindings.findChildViewById(rootView, id);
      if (planTv == null) {
        break missingId;
      }

      id = R.id.response_tv;
      TypefaceTextView responseTv = ViewBindings.findChildViewById(rootView, id);
      if (responseTv == null) {
        break missingId;
      }

      id = R.id.viewline;
      View viewline = ViewBindings.findChildViewById(rootView, id);
      if (viewline == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new TransactionItemNewBinding((RelativeLayout) rootView, amountTv, dateTv, planLogo,
          planTv, responseTv, viewline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
