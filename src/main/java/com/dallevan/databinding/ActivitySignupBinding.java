/*
 * Gives typed, non-null references to the views of the activity_signup layout, so callers never
 * have to look views up by id themselves. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up each required child by id in a fixed order. If
 * every lookup succeeds, it hands the views to the private constructor; if one is missing, it
 * stops at that id and throws. The resulting object holds the root RelativeLayout and one final
 * field per looked-up view, and it keeps no other state.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.dallevan.NoDefaultSpinner;
import com.dallevan.R;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceEditText;
import com.dallevan.views.TypefaceTextView;

/**
 * Every public field is final and is set once by the private constructor, which only bind calls.
 * As a result, each field of an instance refers to a view from the same inflated hierarchy and is
 * never null.
 */
public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. It is the same object that parentLayout
   * holds, because bind casts rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView andTv;

  @NonNull
  public final TypefaceButton buttonSignUp;

  @NonNull
  public final LinearLayout calendarParent;

  @NonNull
  public final RelativeLayout ccpLayout;

  @NonNull
  public final RelativeLayout chooseLoginLayout;

  @NonNull
  public final TypefaceEditText cityNumberEdit;

  @NonNull
  public final TextInputLayout cityText;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final RelativeLayout countryRelativeLayout;

  /**
   * Declared as NoDefaultSpinner, so bind requires the view with id country_spinner to be that
   * class. A view of any other class makes the typed assignment in bind fail with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final NoDefaultSpinner countrySpinner;

  @NonNull
  public final TypefaceTextView countryText;

  /**
   * Typed as the CountryCodePicker view from the com.hbb20 library.
   */
  @NonNull
  public final CountryCodePicker cpp;

  @NonNull
  public final ImageView dummyIv;

  @NonNull
  public final ImageView dummyIvCountry;

  @NonNull
  public final ImageView dummyIvPhil;

  @NonNull
  public final ImageView dummyIvPreacher;

  @NonNull
  public final ImageView dummyIvPref;

  @NonNull
  public final ImageView dummyIvState;

  @NonNull
  public final ImageView dummyIvType;

  @NonNull
  public final TypefaceEditText editAge;

  @NonNull
  public final TypefaceEditText editEmailId;

  @NonNull
  public final TypefaceEditText editMobileNo;

  @NonNull
  public final TypefaceEditText editPassword;

  @NonNull
  public final TypefaceEditText editUsername;

  @NonNull
  public final TypefaceButton facebookLogin;

  @NonNull
  public final TypefaceButton googleLogin;

  @NonNull
  public final ImageView imgLoginLogo;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final NoDefaultSpinner languageSpinner;

  @NonNull
  public final LinearLayout loginLayout;

  /**
   * Unlike the other spinner fields, this one is a plain android.widget.Spinner. Any Spinner
   * subclass, including NoDefaultSpinner, passes the cast in bind.
   */
  @NonNull
  public final Spinner loginSpinner;

  @NonNull
  public final TypefaceTextView loginTypeText;

  @NonNull
  public final TypefaceButton mobileLogin;

  @NonNull
  public final TypefaceTextView mobileTv;

  /**
   * Not found by an id lookup: bind sets it by casting the root view itself. It is therefore
   * identical to getRoot(), and changing it changes the root.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final ImageView passwordHide;

  @NonNull
  public final RelativeLayout philosophyLayout;

  @NonNull
  public final LinearLayout philosophyLl;

  @NonNull
  public final NoDefaultSpinner philosophySpinner;

  @NonNull
  public final TypefaceTextView philosophyTv;

  @NonNull
  public final RelativeLayout preacherLayout;

  @NonNull
  public final LinearLayout preacherLl;

  @NonNull
  public final NoDefaultSpinner preacherSpinner;

  @NonNull
  public final TypefaceTextView preacherTv;

  @NonNull
  public final TypefaceTextView prefferedLangTv;

  @NonNull
  public final RelativeLayout prefferedLayout;

  @NonNull
  public final TypefaceTextView privacyPolicyText;

  @NonNull
  public final TypefaceTextView signInClick;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final RelativeLayout stateRelativeLayout;

  @NonNull
  public final NoDefaultSpinner stateSpinner;

  @NonNull
  public final TypefaceTextView stateText;

  @NonNull
  public final RelativeLayout termsCheckLayout;

  @NonNull
  public final AppCompatCheckBox termsCheckbox;

  @NonNull
  public final TypefaceTextView termsConditionText;

  /**
   * Bound from the id userName. user_name_layout fills the separate userNameLayout field, so these
   * are two distinct TextInputLayout views.
   */
  @NonNull
  public final TextInputLayout userName;

  @NonNull
  public final TextInputLayout userNameLayout;

  /**
   * The view1 through view16 fields are typed as plain View, so any view class with the matching
   * id passes the cast in bind. Only the ids listed here are looked up.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view16;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view7;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate. The
   * parameter order matches the argument list at the end of bind; adding a view means updating the
   * fields, these parameters and that call together.
   */
  private ActivitySignupBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView andTv, @NonNull TypefaceButton buttonSignUp,
      @NonNull LinearLayout calendarParent, @NonNull RelativeLayout ccpLayout,
      @NonNull RelativeLayout chooseLoginLayout, @NonNull TypefaceEditText cityNumberEdit,
      @NonNull TextInputLayout cityText, @NonNull LinearLayout countryLayout,
      @NonNull RelativeLayout countryRelativeLayout, @NonNull NoDefaultSpinner countrySpinner,
      @NonNull TypefaceTextView countryText, @NonNull CountryCodePicker cpp,
      @NonNull ImageView dummyIv, @NonNull ImageView dummyIvCountry, @NonNull ImageView dummyIvPhil,
      @NonNull ImageView dummyIvPreacher, @NonNull ImageView dummyIvPref,
      @NonNull ImageView dummyIvState, @NonNull ImageView dummyIvType,
      @NonNull TypefaceEditText editAge, @NonNull TypefaceEditText editEmailId,
      @NonNull TypefaceEditText editMobileNo, @NonNull TypefaceEditText editPassword,
      @NonNull TypefaceEditText editUsername, @NonNull TypefaceButton facebookLogin,
      @NonNull TypefaceButton googleLogin, @NonNull ImageView imgLoginLogo,
      @NonNull LinearLayout languageLayout, @NonNull NoDefaultSpinner languageSpinner,
      @NonNull LinearLayout loginLayout, @NonNull Spinner loginSpinner,
      @NonNull TypefaceTextView loginTypeText, @NonNull TypefaceButton mobileLogin,
      @NonNull TypefaceTextView mobileTv, @NonNull RelativeLayout parentLayout,
      @NonNull TextInputLayout password, @NonNull ImageView passwordHide,
      @NonNull RelativeLayout philosophyLayout, @NonNull LinearLayout philosophyLl,
      @NonNull NoDefaultSpinner philosophySpinner, @NonNull TypefaceTextView philosophyTv,
      @NonNull RelativeLayout preacherLayout, @NonNull LinearLayout preacherLl,
      @NonNull NoDefaultSpinner preacherSpinner, @NonNull TypefaceTextView preacherTv,
      @NonNull TypefaceTextView prefferedLangTv, @NonNull RelativeLayout prefferedLayout,
      @NonNull TypefaceTextView privacyPolicyText, @NonNull TypefaceTextView signInClick,
      @NonNull LinearLayout stateLayout, @NonNull RelativeLayout stateRelativeLayout,
      @NonNull NoDefaultSpinner stateSpinner, @NonNull TypefaceTextView stateText,
      @NonNull RelativeLayout termsCheckLayout, @NonNull AppCompatCheckBox termsCheckbox,
      @NonNull TypefaceTextView termsConditionText, @NonNull TextInputLayout userName,
      @NonNull TextInputLayout userNameLayout, @NonNull View view1, @NonNull View view10,
      @NonNull View view11, @NonNull View view12, @NonNull View view13, @NonNull View view14,
      @NonNull View view16, @NonNull View view3, @NonNull View view4, @NonNull View view7) {
    // Plain assignments with no copying or checking. The non-null guarantee comes from bind having
    // already rejected any missing view.
    this.rootView = rootView;
    this.andTv = andTv;
    this.buttonSignUp = buttonSignUp;
    this.calendarParent = calendarParent;
    this.ccpLayout = ccpLayout;
    this.chooseLoginLayout = chooseLoginLayout;
    this.cityNumberEdit = cityNumberEdit;
    this.cityText = cityText;
    this.countryLayout = countryLayout;
    this.countryRelativeLayout = countryRelativeLayout;
    this.countrySpinner = countrySpinner;
    this.countryText = countryText;
    this.cpp = cpp;
    this.dummyIv = dummyIv;
    this.dummyIvCountry = dummyIvCountry;
    this.dummyIvPhil = dummyIvPhil;
    this.dummyIvPreacher = dummyIvPreacher;
    this.dummyIvPref = dummyIvPref;
    this.dummyIvState = dummyIvState;
    this.dummyIvType = dummyIvType;
    this.editAge = editAge;
    this.editEmailId = editEmailId;
    this.editMobileNo = editMobileNo;
    this.editPassword = editPassword;
    this.editUsername = editUsername;
    this.facebookLogin = facebookLogin;
    this.googleLogin = googleLogin;
    this.imgLoginLogo = imgLoginLogo;
    this.languageLayout = languageLayout;
    this.languageSpinner = languageSpinner;
    this.loginLayout = loginLayout;
    this.loginSpinner = loginSpinner;
    this.loginTypeText = loginTypeText;
    this.mobileLogin = mobileLogin;
    this.mobileTv = mobileTv;
    this.parentLayout = parentLayout;
    this.password = password;
    this.passwordHide = passwordHide;
    this.philosophyLayout = philosophyLayout;
    this.philosophyLl = philosophyLl;
    this.philosophySpinner = philosophySpinner;
    this.philosophyTv = philosophyTv;
    this.preacherLayout = preacherLayout;
    this.preacherLl = preacherLl;
    this.preacherSpinner = preacherSpinner;
    this.preacherTv = preacherTv;
    this.prefferedLangTv = prefferedLangTv;
    this.prefferedLayout = prefferedLayout;
    this.privacyPolicyText = privacyPolicyText;
    this.signInClick = signInClick;
    this.stateLayout = stateLayout;
    this.stateRelativeLayout = stateRelativeLayout;
    this.stateSpinner = stateSpinner;
    this.stateText = stateText;
    this.termsCheckLayout = termsCheckLayout;
    this.termsCheckbox = termsCheckbox;
    this.termsConditionText = termsConditionText;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view16 = view16;
    this.view3 = view3;
    this.view4 = view4;
    this.view7 = view7;
  }

  /**
   * Implements ViewBinding.getRoot with the covariant type RelativeLayout, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call, and the same object as parentLayout.
    return rootView;
  }

  /**
   * Convenience overload that passes a null parent and attachToParent false. The view tree is
   * created detached, and the root's layout parameters from the XML are not resolved against any
   * parent.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build parent-specific LayoutParams for the root.
    // Callers who need them should use the three-argument overload with a real parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null; otherwise parent.addView
   * throws a NullPointerException. When attachToParent is false, parent may be null and is only
   * used to build the root's layout parameters.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attaching. LayoutInflater returns the parent,
    // not the inflated root, when asked to attach, and bind needs the inflated root. Attachment is
    // done separately just below.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      // Adds the already-inflated root as the last child of parent. This happens before bind runs,
      // so a missing view still throws after the tree has been added to parent.
      parent.addView(root);
    }
    // The inflated root is passed straight to bind, which performs all the lookups and validation.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree, for example one inflated elsewhere from the same
   * layout. rootView must be a RelativeLayout that contains every required id below it; otherwise
   * this method throws instead of returning.
   */
  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed. The error message after the block reads it.
    int id;
    // Labeled block used as a single exit for failed lookups. Each "break missingId" jumps past
    // the return to the error code, with id set to the failing resource id. The block's label and
    // the later local variable share the name missingId; Java keeps labels and variables in
    // separate namespaces.
    missingId: {
      // Lookups run in the same order as the constructor parameters, and the first one that
      // returns null ends the block. Only that id is reported; the views after it are not checked.
      id = R.id.and_tv;
      // findChildViewById is generic, so the declared local type acts as a cast. A view with this
      // id that is not a TypefaceTextView throws a ClassCastException here rather than being
      // reported as missing.
      TypefaceTextView andTv = ViewBindings.findChildViewById(rootView, id);
      if (andTv == null) {
        break missingId;
      }

      id = R.id.button_sign_up;
      TypefaceButton buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.calendar_parent;
      LinearLayout calendarParent = ViewBindings.findChildViewById(rootView, id);
      if (calendarParent == null) {
        break missingId;
      }

      id = R.id.ccp_layout;
      RelativeLayout ccpLayout = ViewBindings.findChildViewById(rootView, id);
      if (ccpLayout == null) {
        break missingId;
      }

      id = R.id.choose_login_layout;
      RelativeLayout chooseLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseLoginLayout == null) {
        break missingId;
      }

      id = R.id.city_number_edit;
      TypefaceEditText cityNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (cityNumberEdit == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextInputLayout cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.country_layout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_relative_layout;
      RelativeLayout countryRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryRelativeLayout == null) {
        break missingId;
      }

      id = R.id.country_spinner;
      NoDefaultSpinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.country_text;
      TypefaceTextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      // Same pattern for the CountryCodePicker; a null result means no view with id cpp exists
      // under rootView.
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

      id = R.id.dummy_iv_country;
      ImageView dummyIvCountry = ViewBindings.findChildViewById(rootView, id);
      if (dummyIvCountry == null) {
        break missingId;
      }

      id = R.id.dummy_iv_phil;
      ImageView dummyIvPhil = ViewBindings.findChildViewById(rootView, id);
      if (dummyIvPhil == null) {
        break missingId;
      }

      id = R.id.dummy_iv_preacher;
      ImageView dummyIvPreacher = ViewBindings.findChildViewById(rootView, id);
      if (dummyIvPreacher == null) {
        break missingId;
      }

      id = R.id.dummy_iv_pref;
      ImageView dummyIvPref = ViewBindings.findChildViewById(rootView, id);
      if (dummyIvPref == null) {
        break missingId;
      }

      id = R.id.dummy_iv_state;
      ImageView dummyIvState = ViewBindings.findChildViewById(rootView, id);
      if (dummyIvState == null) {
        break missingId;
      }

      id = R.id.dummy_iv_type;
      ImageView dummyIvType = ViewBindings.findChildViewById(rootView, id);
      if (dummyIvType == null) {
        break missingId;
      }

      id = R.id.edit_age;
      // The edit_* lookups are all typed TypefaceEditText, the app's own view class. A layout that
      // uses a plain EditText under one of these ids fails the cast here.
      TypefaceEditText editAge = ViewBindings.findChildViewById(rootView, id);
      if (editAge == null) {
        break missingId;
      }

      id = R.id.edit_email_id;
      TypefaceEditText editEmailId = ViewBindings.findChildViewById(rootView, id);
      if (editEmailId == null) {
        break missingId;
      }

      id = R.id.edit_mobile_no;
      TypefaceEditText editMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (editMobileNo == null) {
        break missingId;
      }

      id = R.id.edit_password;
      TypefaceEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_username;
      TypefaceEditText editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.facebook_login;
      // Both social-login buttons and the sign-up button are typed TypefaceButton; the same cast
      // rule applies.
      TypefaceButton facebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (facebookLogin == null) {
        break missingId;
      }

      id = R.id.google_login;
      TypefaceButton googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.img_login_logo;
      ImageView imgLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginLogo == null) {
        break missingId;
      }

      id = R.id.language_layout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.language_spinner;
      NoDefaultSpinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_spinner;
      // The local type is the base Spinner, matching the loginSpinner field.
      Spinner loginSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loginSpinner == null) {
        break missingId;
      }

      id = R.id.login_type_text;
      TypefaceTextView loginTypeText = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeText == null) {
        break missingId;
      }

      id = R.id.mobile_login;
      TypefaceButton mobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (mobileLogin == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TypefaceTextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      // No lookup is needed here because this field is the root itself. The cast throws a
      // ClassCastException if rootView is not a RelativeLayout, and that happens before any
      // remaining ids are checked.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.password;
      // The id password yields a TextInputLayout, while edit_password (looked up earlier) yields
      // the TypefaceEditText. The two are separate fields.
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_hide;
      ImageView passwordHide = ViewBindings.findChildViewById(rootView, id);
      if (passwordHide == null) {
        break missingId;
      }

      id = R.id.philosophy_layout;
      RelativeLayout philosophyLayout = ViewBindings.findChildViewById(rootView, id);
      if (philosophyLayout == null) {
        break missingId;
      }

      id = R.id.philosophy_ll;
      LinearLayout philosophyLl = ViewBindings.findChildViewById(rootView, id);
      if (philosophyLl == null) {
        break missingId;
      }

      id = R.id.philosophy_spinner;
      NoDefaultSpinner philosophySpinner = ViewBindings.findChildViewById(rootView, id);
      // The same NoDefaultSpinner cast rule applies as for country_spinner, and likewise for the
      // preacher, state and language spinners.
      if (philosophySpinner == null) {
        break missingId;
      }

      id = R.id.philosophy_tv;
      TypefaceTextView philosophyTv = ViewBindings.findChildViewById(rootView, id);
      if (philosophyTv == null) {
        break missingId;
      }

      id = R.id.preacher_layout;
      RelativeLayout preacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (preacherLayout == null) {
        break missingId;
      }

      id = R.id.preacher_ll;
      LinearLayout preacherLl = ViewBindings.findChildViewById(rootView, id);
      if (preacherLl == null) {
        break missingId;
      }

      id = R.id.preacher_spinner;
      NoDefaultSpinner preacherSpinner = ViewBindings.findChildViewById(rootView, id);
      if (preacherSpinner == null) {
        break missingId;
      }

      id = R.id.preacher_tv;
      TypefaceTextView preacherTv = ViewBindings.findChildViewById(rootView, id);
      if (preacherTv == null) {
        break missingId;
      }

      // Ids map to fields by dropping underscores and capitalising the next letter. For example,
      // preffered_lang_tv becomes prefferedLangTv, spelling kept as is.
      id = R.id.preffered_lang_tv;
      TypefaceTextView prefferedLangTv = ViewBindings.findChildViewById(rootView, id);
      if (prefferedLangTv == null) {
        break missingId;
      }

      id = R.id.preffered_layout;
      RelativeLayout prefferedLayout = ViewBindings.findChildViewById(rootView, id);
      if (prefferedLayout == null) {
        break missingId;
      }

      id = R.id.privacy_policy_text;
      TypefaceTextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.sign_in_click;
      TypefaceTextView signInClick = ViewBindings.findChildViewById(rootView, id);
      if (signInClick == null) {
        break missingId;
      }

      id = R.id.state_layout;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.state_relative_layout;
      RelativeLayout stateRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateRelativeLayout == null) {
        break missingId;
      }

      id = R.id.state_spinner;
      NoDefaultSpinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.state_text;
      TypefaceTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.terms_check_layout;
      RelativeLayout termsCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckLayout == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      AppCompatCheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_condition_text;
      TypefaceTextView termsConditionText = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionText == null) {
        break missingId;
      }

      // This id has no underscores, so its field name is the same, userName. The next id,
      // user_name_layout, maps to userNameLayout by the underscore rule.
      id = R.id.userName;
      TextInputLayout userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_layout;
      TextInputLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.view1;
      // Typed as View, so the only way this lookup fails is a null result when no view with id
      // view1 exists.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // This is the last lookup. Reaching past its check means every local above is non-null.
      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The second cast of rootView repeats the one made for parentLayout and cannot fail at this
      // point. The argument order must match the constructor parameters exactly, since many
      // parameters share a type and the compiler cannot catch a swap between them.
      return new ActivitySignupBinding((RelativeLayout) rootView, andTv, buttonSignUp, calendarParent,
          ccpLayout, chooseLoginLayout, cityNumberEdit, cityText, countryLayout,
          countryRelativeLayout, countrySpinner, countryText, cpp, dummyIv, dummyIvCountry,
          dummyIvPhil, dummyIvPreacher, dummyIvPref, dummyIvState, dummyIvType, editAge, editEmailId,
          editMobileNo, editPassword, editUsername, facebookLogin, googleLogin, imgLoginLogo,
          languageLayout, languageSpinner, loginLayout, loginSpinner, loginTypeText, mobileLogin,
          mobileTv, parentLayout, password, passwordHide, philosophyLayout, philosophyLl,
          philosophySpinner, philosophyTv, preacherLayout, preacherLl, preacherSpinner, preacherTv,
          prefferedLangTv, prefferedLayout, privacyPolicyText, signInClick, stateLayout,
          stateRelativeLayout, stateSpinner, stateText, termsCheckLayout, termsCheckbox,
          termsConditionText, userName, userNameLayout, view1, view10, view11, view12, view13,
          view14, view16, view3, view4, view7);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns the
    // numeric id into a readable name of the form package:id/entry, such as one ending in
    // id/edit_age.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message names the
    // resource. For a layout without edit_age, the message is "Missing required view with ID: "
    // followed by that full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
