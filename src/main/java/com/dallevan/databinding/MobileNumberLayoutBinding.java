/*
 * Binds a mobile-number entry layout, exposing its button, input field, country code picker, texts
 * and other views as typed final fields. The inflate overloads create the tree and delegate to
 * bind. bind looks up eight children in a fixed order and builds the object only when all are
 * present; the first missing id is named in a NullPointerException. parentLayout is not looked up
 * at all, because it is the root view cast to RelativeLayout.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.dallevan.R;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceEditText;
import com.dallevan.views.TypefaceTextView;

public final class MobileNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceButton buttonRequestOtp;

  @NonNull
  public final RelativeLayout ccpLayout;

  /**
   * A CountryCodePicker view from the com.hbb20 library; it is found and null-checked the same way
   * as the platform widgets.
   */
  @NonNull
  public final CountryCodePicker cpp;

  @NonNull
  public final ImageView dummyIv;

  @NonNull
  public final TypefaceEditText editMobileNo;

  @NonNull
  public final TypefaceTextView mobileTv;

  /**
   * Holds the same object as the private rootView field.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TypefaceTextView text;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view4;

  /**
   * Only bind calls this, after every child was found, so all ten fields are non-null.
   */
  private MobileNumberLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceButton buttonRequestOtp, @NonNull RelativeLayout ccpLayout,
      @NonNull CountryCodePicker cpp, @NonNull ImageView dummyIv,
      @NonNull TypefaceEditText editMobileNo, @NonNull TypefaceTextView mobileTv,
      @NonNull RelativeLayout parentLayout, @NonNull TypefaceTextView text, @NonNull View view4) {
    this.rootView = rootView;
    this.buttonRequestOtp = buttonRequestOtp;
    this.ccpLayout = ccpLayout;
    this.cpp = cpp;
    this.dummyIv = dummyIv;
    this.editMobileNo = editMobileNo;
    this.mobileTv = mobileTv;
    this.parentLayout = parentLayout;
    this.text = text;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params and leaves attaching to the step below.
    View root = inflater.inflate(R.layout.mobile_number_layout, parent, false);
    // A true attachToParent with a null parent throws at addView, so a parent is needed whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileNumberLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The first failed lookup ends the block: if both button_request_otp and text are missing,
      // only button_request_otp is named.
      id = R.id.button_request_otp;
      TypefaceButton buttonRequestOtp = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestOtp == null) {
        break missingId;
      }

      id = R.id.ccp_layout;
      RelativeLayout ccpLayout = ViewBindings.findChildViewById(rootView, id);
      if (ccpLayout == null) {
        break missingId;
      }

      id = R.id.cpp;
      CountryCodePicker cpp = ViewBindings.findChildViewById(rootView, id);
      if (cpp == null) {
        break missingId;
      }

      id = R.id.dummy_iv;
      ImageView dummyIv = ViewBindings.findChildViewById(rootView, id);
      if (dummyIv == null) {
        break missingId;
      }

      id = R.id.edit_mobile_no;
      TypefaceEditText editMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (editMobileNo == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TypefaceTextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, so it cannot trigger the missing-view error; the
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.text;
      TypefaceTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // rootView and parentLayout receive the same object here.
      return new MobileNumberLayoutBinding((RelativeLayout) rootView, buttonRequestOtp, ccpLayout,
          cpp, dummyIv, editMobileNo, mobileTv, parentLayout, text, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
