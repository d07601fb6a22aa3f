/*
 * Binds the dialog_terms layout, a LinearLayout root holding a main RelativeLayout, a terms row
 * with an AppCompatCheckBox and its text, a privacy policy row, the joining and-text, and submit
 * and cancel buttons. inflate builds the view tree and hands it to bind, which looks up all ten
 * children by id in a fixed order before calling the private constructor. Callers then reach each
 * view through the final public fields, all non-null.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceTextView;

public final class DialogTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView andTv;

  @NonNull
  public final TypefaceButton buttonCancel;

  @NonNull
  public final TypefaceButton buttonSubmit;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout privacyPolicyLayout;

  @NonNull
  public final TypefaceTextView privacyPolicyText;

  @NonNull
  public final RelativeLayout termsCheckLayout;

  @NonNull
  public final AppCompatCheckBox termsCheckbox;

  @NonNull
  public final TypefaceTextView termsConditionText;

  @NonNull
  public final TypefaceTextView termsText;

  private DialogTermsBinding(@NonNull LinearLayout rootView, @NonNull TypefaceTextView andTv,
      @NonNull TypefaceButton buttonCancel, @NonNull TypefaceButton buttonSubmit,
      @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout privacyPolicyLayout,
      @NonNull TypefaceTextView privacyPolicyText, @NonNull RelativeLayout termsCheckLayout,
      @NonNull AppCompatCheckBox termsCheckbox, @NonNull TypefaceTextView termsConditionText,
      @NonNull TypefaceTextView termsText) {
    this.rootView = rootView;
    this.andTv = andTv;
    this.buttonCancel = buttonCancel;
    this.buttonSubmit = buttonSubmit;
    this.mainLayout = mainLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.privacyPolicyText = privacyPolicyText;
    this.termsCheckLayout = termsCheckLayout;
    this.termsCheckbox = termsCheckbox;
    this.termsConditionText = termsConditionText;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. addView does it afterwards when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a failed lookup breaks out with id naming the
    // view that was not found. With and_tv and button_cancel present but button_submit absent, the
    // exception reports button_submit and the remaining seven ids are never searched.
    missingId: {
      id = R.id.and_tv;
      TypefaceTextView andTv = ViewBindings.findChildViewById(rootView, id);
      if (andTv == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      TypefaceButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_submit;
      TypefaceButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      // Lookups are relative to rootView, so the same main_layout id name used in another layout's
      // binding does not interfere with this one.
      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.privacy_policy_layout;
      RelativeLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.privacy_policy_text;
      TypefaceTextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.terms_check_layout;
      RelativeLayout termsCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckLayout == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      // The generic lookup is cast to the variable's type. A view with this id that is not an
      // AppCompatCheckBox fails here with a ClassCastException rather than the missing-view
      // exception.
      AppCompatCheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_condition_text;
      TypefaceTextView termsConditionText = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionText == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TypefaceTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      return new DialogTermsBinding((LinearLayout) rootView, andTv, buttonCancel, buttonSubmit,
          mainLayout, privacyPolicyLayout, privacyPolicyText, termsCheckLayout, termsCheckbox,
          termsConditionText, termsText);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
