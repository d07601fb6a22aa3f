/*
 * Binds the activity_otp layout to typed fields. inflate builds the view tree from
 * R.layout.activity_otp and hands its root to bind, which looks up each required child by id and
 * passes them all to the private constructor. The constructor is reached only after every lookup
 * succeeds, so every public field of a returned instance is non-null, and parentLayout is the same
 * object as the root. A missing view stops binding with a NullPointerException naming its resource
 * id, and a root that is not a RelativeLayout fails its cast with a ClassCastException.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityOtpBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TypefaceButton buttonSignUp;

  @NonNull
  public final EditText editTextFive;

  @NonNull
  public final EditText editTextFour;

  @NonNull
  public final EditText editTextOne;

  @NonNull
  public final EditText editTextSix;

  @NonNull
  public final EditText editTextThree;

  @NonNull
  public final EditText editTextTwo;

  @NonNull
  public final LinearLayout layoutOtp;

  @NonNull
  public final TypefaceTextView otpHint;

  /**
   * Holds the same RelativeLayout as rootView, because bind assigns it by casting the root rather
   * than by a child lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TypefaceTextView resendOtp;

  @NonNull
  public final TypefaceTextView text;

  @NonNull
  public final TypefaceTextView text2;

  @NonNull
  public final TypefaceTextView text3;

  @NonNull
  public final TypefaceTextView tvMobileNo;

  /**
   * Private, so bind is the only way to create an instance, and the non-null annotations hold for
   * every field it receives.
   */
  private ActivityOtpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull TypefaceButton buttonSignUp, @NonNull EditText editTextFive,
      @NonNull EditText editTextFour, @NonNull EditText editTextOne, @NonNull EditText editTextSix,
      @NonNull EditText editTextThree, @NonNull EditText editTextTwo,
      @NonNull LinearLayout layoutOtp, @NonNull TypefaceTextView otpHint,
      @NonNull RelativeLayout parentLayout, @NonNull TypefaceTextView resendOtp,
      @NonNull TypefaceTextView text, @NonNull TypefaceTextView text2,
      @NonNull TypefaceTextView text3, @NonNull TypefaceTextView tvMobileNo) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonSignUp = buttonSignUp;
    this.editTextFive = editTextFive;
    this.editTextFour = editTextFour;
    this.editTextOne = editTextOne;
    this.editTextSix = editTextSix;
    this.editTextThree = editTextThree;
    this.editTextTwo = editTextTwo;
    this.layoutOtp = layoutOtp;
    this.otpHint = otpHint;
    this.parentLayout = parentLayout;
    this.resendOtp = resendOtp;
    this.text = text;
    this.text2 = text2;
    this.text3 = text3;
    this.tvMobileNo = tvMobileNo;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the result is returned detached.
   */
  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: a non-null parent only supplies LayoutParams for the root, and
    // attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated activity_otp root. Each lookup uses
   * ViewBindings.findChildViewById, which searches the views under rootView.
   */
  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The checks run in a fixed order, with the EditTexts taken alphabetically by name rather than
    // one to six. When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_sign_up;
      TypefaceButton buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.editTextFive;
      EditText editTextFive = ViewBindings.findChildViewById(rootView, id);
      if (editTextFive == null) {
        break missingId;
      }

      id = R.id.editTextFour;
      EditText editTextFour = ViewBindings.findChildViewById(rootView, id);
      if (editTextFour == null) {
        break missingId;
      }

      id = R.id.editTextOne;
      EditText editTextOne = ViewBindings.findChildViewById(rootView, id);
      if (editTextOne == null) {
        break missingId;
      }

      id = R.id.editTextSix;
      EditText editTextSix = ViewBindings.findChildViewById(rootView, id);
      if (editTextSix == null) {
        break missingId;
      }

      id = R.id.editTextThree;
      EditText editTextThree = ViewBindings.findChildViewById(rootView, id);
      if (editTextThree == null) {
        break missingId;
      }

      id = R.id.editTextTwo;
      EditText editTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (editTextTwo == null) {
        break missingId;
      }

      id = R.id.layout_otp;
      LinearLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }

      id = R.id.otp_hint;
      TypefaceTextView otpHint = ViewBindings.findChildViewById(rootView, id);
      if (otpHint == null) {
        break missingId;
      }

      // The root itself serves as parentLayout. A root that is not a RelativeLayout throws
      // ClassCastException here, before resend_otp and the later views are checked.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.resend_otp;
      TypefaceTextView resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.text;
      TypefaceTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TypefaceTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TypefaceTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      TypefaceTextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      return new ActivityOtpBinding((RelativeLayout) rootView, backButton, buttonSignUp,
          editTextFive, editTextFour, editTextOne, editTextSix, editTextThree, editTextTwo,
          layoutOtp, otpHint, parentLayout, resendOtp, text, text2, text3, tvMobileNo);
    }
    // Example: if back_button is found but button_sign_up is not, id still holds
    // R.id.button_sign_up, and getResourceName turns it into a full name of the form
    // package:id/button_sign_up for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
