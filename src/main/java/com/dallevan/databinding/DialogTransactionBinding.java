/*
 * Binds the views of the dialog_transaction layout to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads create the layout and pass its root to bind. bind looks
 * up each required child by id in a fixed order. At the first one not found it throws
 * NullPointerException with that id's resource name, so a returned binding never holds a null
 * view.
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
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceTextView;

public final class DialogTransactionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView details;

  @NonNull
  public final TypefaceButton downloadButton;

  /**
   * Not looked up as a child: bind casts the root view into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainDialog;

  @NonNull
  public final ImageView paymentImage;

  @NonNull
  public final TypefaceTextView planStatus;

  @NonNull
  public final TypefaceTextView planTv;

  @NonNull
  public final RelativeLayout planTypeLayout;

  @NonNull
  public final TypefaceTextView plantype;

  @NonNull
  public final RelativeLayout successLayout;

  @NonNull
  public final LinearLayout transactionDetailLayout;

  @NonNull
  public final TypefaceTextView transactionIdTv;

  @NonNull
  public final TypefaceTextView transactionTimeText;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final TypefaceTextView videoName;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private DialogTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView details, @NonNull TypefaceButton downloadButton,
      @NonNull RelativeLayout mainDialog, @NonNull ImageView paymentImage,
      @NonNull TypefaceTextView planStatus, @NonNull TypefaceTextView planTv,
      @NonNull RelativeLayout planTypeLayout, @NonNull TypefaceTextView plantype,
      @NonNull RelativeLayout successLayout, @NonNull LinearLayout transactionDetailLayout,
      @NonNull TypefaceTextView transactionIdTv, @NonNull TypefaceTextView transactionTimeText,
      @NonNull LinearLayout videoLayout, @NonNull TypefaceTextView videoName) {
    this.rootView = rootView;
    this.details = details;
    this.downloadButton = downloadButton;
    this.mainDialog = mainDialog;
    this.paymentImage = paymentImage;
    this.planStatus = planStatus;
    this.planTv = planTv;
    this.planTypeLayout = planTypeLayout;
    this.plantype = plantype;
    this.successLayout = successLayout;
    this.transactionDetailLayout = transactionDetailLayout;
    this.transactionIdTv = transactionIdTv;
    this.transactionTimeText = transactionTimeText;
    this.videoLayout = videoLayout;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the layout root are not turned into layout
   * params and the root is left unattached.
   */
  @NonNull
  public static DialogTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only so the root's layout params are built from it, and
   * adding is done afterwards by addView. A true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static DialogTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.dialog_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are absent only the first one, details
   * before download_button and so on, is reported.
   */
  @NonNull
  public static DialogTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks to the throw below with id still set to the view
    // just searched for, and only the full success path reaches the return.
    missingId: {
      id = R.id.details;
      TypefaceTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.download_button;
      TypefaceButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      // Cast rather than looked up. A root that is not a RelativeLayout fails here with
      // ClassCastException, but only after details and download_button have been found.
      RelativeLayout mainDialog = (RelativeLayout) rootView;

      id = R.id.payment_image;
      ImageView paymentImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }

      id = R.id.plan_status;
      TypefaceTextView planStatus = ViewBindings.findChildViewById(rootView, id);
      if (planStatus == null) {
        break missingId;
      }

      id = R.id.plan_tv;
      TypefaceTextView planTv = ViewBindings.findChildViewById(rootView, id);
      if (planTv == null) {
        break missingId;
      }

      id = R.id.plan_type_layout;
      RelativeLayout planTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (planTypeLayout == null) {
        break missingId;
      }

      id = R.id.plantype;
      TypefaceTextView plantype = ViewBindings.findChildViewById(rootView, id);
      if (plantype == null) {
        break missingId;
      }

      id = R.id.success_layout;
      RelativeLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.transaction_detail_layout;
      LinearLayout transactionDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailLayout == null) {
        break missingId;
      }

      id = R.id.transaction_id_tv;
      TypefaceTextView transactionIdTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionIdTv == null) {
        break missingId;
      }

      id = R.id.transaction_time_text;
      TypefaceTextView transactionTimeText = ViewBindings.findChildViewById(rootView, id);
      if (transactionTimeText == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_name;
      TypefaceTextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      return new DialogTransactionBinding((RelativeLayout) rootView, details, downloadButton,
          mainDialog, paymentImage, planStatus, planTv, planTypeLayout, plantype, successLayout,
          transactionDetailLayout, transactionIdTv, transactionTimeText, videoLayout, videoName);
    }
    // Example: if every view through plan_tv is found but plan_type_layout is not, id still equals
    // R.id.plan_type_layout. getResourceName then gives its full name ending in
    // id/plan_type_layout, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
