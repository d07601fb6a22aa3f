/*
 * Gives typed, final references to the widgets of the activity_profile_edit layout so callers can
 * use them without repeated id lookups. Control runs from either inflate overload, through an
 * optional attach to a parent, into bind, and then into the private constructor. bind resolves
 * every required id under the root before it builds anything, so a binding either has every field
 * non-null or is never created. The root must be a LinearLayout, and it is exposed twice: as the
 * private rootView that getRoot returns and as the public linearParent field. Once built, the
 * object only holds references and needs no further call order.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.joooonho.SelectableRoundedImageView;
import com.dallevan.NoDefaultSpinner;
import com.dallevan.R;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceEditText;
import com.dallevan.views.TypefaceTextView;

/**
 * Implements the androidx ViewBinding interface, whose only method here is getRoot. Instances can
 * only be created through bind, because the constructor is private. The fields are declared in
 * lexicographic order of their names, which is why view10 through view14 come before view2.
 */
public final class ActivityProfileEditBinding implements ViewBinding {
  /**
   * Holds the same object as linearParent. It is cast from the View passed to bind, kept private,
   * and returned only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView andTv;

  @NonNull
  public final TypefaceButton buttonUpdateProfile;

  @NonNull
  public final LinearLayout calendarParent;

  /**
   * Looked up by the id ccp_layout. Its separate cpp field holds the CountryCodePicker, so the
   * picker and its RelativeLayout container are two different required views.
   */
  @NonNull
  public final RelativeLayout ccpLayout;

  @NonNull
  public final TypefaceEditText cityNumberEdit;

  @NonNull
  public final TextInputLayout cityText;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final RelativeLayout countryRelativeLayout;

  /**
   * This is one of five NoDefaultSpinner fields (country, language, philosophy, preacher and
   * state). Each one is matched by id and cast to that project type, so the layout must declare
   * that exact class or a subclass.
   */
  @NonNull
  public final NoDefaultSpinner countrySpinner;

  @NonNull
  public final TypefaceTextView countryText;

  @NonNull
  public final CountryCodePicker cpp;

  /**
   * Field name comes from the mixed-style id crop_imageLayout. Renaming that id in the layout
   * changes both the R constant and this field.
   */
  @NonNull
  public final CropImageView cropImageLayout;

  @NonNull
  public final ConstraintLayout cropLayout;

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
  public final TypefaceEditText editAge;

  @NonNull
  public final TypefaceEditText editEmailId;

  @NonNull
  public final TypefaceEditText editMobileNo;

  @NonNull
  public final TypefaceEditText editUsername;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final NoDefaultSpinner languageSpinner;

  /**
   * Not found by id. bind assigns the root view itself here, so linearParent and getRoot() return
   * the same LinearLayout instance.
   */
  @NonNull
  public final LinearLayout linearParent;

  @NonNull
  public final TypefaceTextView mobileTv;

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
  public final SelectableRoundedImageView profileImage;

  @NonNull
  public final Button selectCropImgButton;

  @NonNull
  public final ImageView selectPicture;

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
   * userName and userNameLayout come from two different ids, R.id.userName and
   * R.id.user_name_layout. Both must exist, and neither one stands in for the other.
   */
  @NonNull
  public final TextInputLayout userName;

  @NonNull
  public final TextInputLayout userNameLayout;

  /**
   * Typed as plain View, so any widget class with the id view1 passes bind. The same holds for
   * every viewN field.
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
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Stores references without checking them, and relies on bind to have already rejected nulls.
   * Arguments are positional, and many share a type: eight are View and six are ImageView. If two
   * same-typed arguments are swapped in the call from bind, the code still compiles but wires the
   * wrong widgets, so the parameter order and the call must change together.
   */
  private ActivityProfileEditBinding(@NonNull LinearLayout rootView, @NonNull TypefaceTextView andTv,
      @NonNull TypefaceButton buttonUpdateProfile, @NonNull LinearLayout calendarParent,
      @NonNull RelativeLayout ccpLayout, @NonNull TypefaceEditText cityNumberEdit,
      @NonNull TextInputLayout cityText, @NonNull LinearLayout countryLayout,
      @NonNull RelativeLayout countryRelativeLayout, @NonNull NoDefaultSpinner countrySpinner,
      @NonNull TypefaceTextView countryText, @NonNull CountryCodePicker cpp,
      @NonNull CropImageView cropImageLayout, @NonNull ConstraintLayout cropLayout,
      @NonNull ImageView dummyIv, @NonNull ImageView dummyIvCountry, @NonNull ImageView dummyIvPhil,
      @NonNull ImageView dummyIvPreacher, @NonNull ImageView dummyIvPref,
      @NonNull ImageView dummyIvState, @NonNull TypefaceEditText editAge,
      @NonNull TypefaceEditText editEmailId, @NonNull TypefaceEditText editMobileNo,
      @NonNull TypefaceEditText editUsername, @NonNull LinearLayout languageLayout,
      @NonNull NoDefaultSpinner languageSpinner, @NonNull LinearLayout linearParent,
      @NonNull TypefaceTextView mobileTv, @NonNull RelativeLayout philosophyLayout,
      @NonNull LinearLayout philosophyLl, @NonNull NoDefaultSpinner philosophySpinner,
      @NonNull TypefaceTextView philosophyTv, @NonNull RelativeLayout preacherLayout,
      @NonNull LinearLayout preacherLl, @NonNull NoDefaultSpinner preacherSpinner,
      @NonNull TypefaceTextView preacherTv, @NonNull TypefaceTextView prefferedLangTv,
      @NonNull RelativeLayout prefferedLayout, @NonNull TypefaceTextView privacyPolicyText,
      @NonNull SelectableRoundedImageView profileImage, @NonNull Button selectCropImgButton,
      @NonNull ImageView selectPicture, @NonNull LinearLayout stateLayout,
      @NonNull RelativeLayout stateRelativeLayout, @NonNull NoDefaultSpinner stateSpinner,
      @NonNull TypefaceTextView stateText, @NonNull RelativeLayout termsCheckLayout,
      @NonNull AppCompatCheckBox termsCheckbox, @NonNull TypefaceTextView termsConditionText,
      @NonNull TextInputLayout userName, @NonNull TextInputLayout userNameLayout, @NonNull View view1,
      @NonNull View view10, @NonNull View view11, @NonNull View view12, @NonNull View view13,
      @NonNull View view14, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.andTv = andTv;
    this.buttonUpdateProfile = buttonUpdateProfile;
    this.calendarParent = calendarParent;
    this.ccpLayout = ccpLayout;
    this.cityNumberEdit = cityNumberEdit;
    this.cityText = cityText;
    this.countryLayout = countryLayout;
    this.countryRelativeLayout = countryRelativeLayout;
    this.countrySpinner = countrySpinner;
    this.countryText = countryText;
    this.cpp = cpp;
    this.cropImageLayout = cropImageLayout;
    this.cropLayout = cropLayout;
    this.dummyIv = dummyIv;
    this.dummyIvCountry = dummyIvCountry;
    this.dummyIvPhil = dummyIvPhil;
    this.dummyIvPreacher = dummyIvPreacher;
    this.dummyIvPref = dummyIvPref;
    this.dummyIvState = dummyIvState;
    this.editAge = editAge;
    this.editEmailId = editEmailId;
    this.editMobileNo = editMobileNo;
    this.editUsername = editUsername;
    this.languageLayout = languageLayout;
    this.languageSpinner = languageSpinner;
    this.linearParent = linearParent;
    this.mobileTv = mobileTv;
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
    this.profileImage = profileImage;
    this.selectCropImgButton = selectCropImgButton;
    this.selectPicture = selectPicture;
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
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // rather than the layout's root, and bind would then search from, and cast, the wrong view.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. The new view is therefore already in the parent when
      // the id lookups start.
      parent.addView(root);
    }
    // Any missing-view exception from bind escapes from both inflate overloads after the layout
    // has already been inflated.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block. A successful pass ends in the return inside the block, so the code after the
    // block is reached only through a break. At that point id holds the constant of the lookup
    // that failed.
    missingId: {
      // id is set before each lookup so that it names the view just tried if the break follows.
      // For example, if and_tv is found but button_update_profile is not, id equals
      // R.id.button_update_profile when the throw runs. Lookups stop at the first miss, so when
      // several views are absent only the first in this order is reported.
      id = R.id.and_tv;
      TypefaceTextView andTv = ViewBindings.findChildViewById(rootView, id);
      if (andTv == null) {
        break missingId;
      }

      id = R.id.button_update_profile;
      TypefaceButton buttonUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateProfile == null) {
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

      id = R.id.cpp;
      CountryCodePicker cpp = ViewBindings.findChildViewById(rootView, id);
      if (cpp == null) {
        break missingId;
      }

      // The declared type comes from the canhub cropper library. A view with this id but another
      // class would fail the cast instead of returning null.
      id = R.id.crop_imageLayout;
      CropImageView cropImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropImageLayout == null) {
        break missingId;
      }

      id = R.id.crop_layout;
      ConstraintLayout cropLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropLayout == null) {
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

      id = R.id.edit_age;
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

      id = R.id.edit_username;
      TypefaceEditText editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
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

      // No lookup or id assignment happens here, so id still holds R.id.language_spinner. A root
      // that is not a LinearLayout throws ClassCastException at this cast, but only after all
      // earlier lookups succeed; if one of them fails first, the NullPointerException below wins.
      LinearLayout linearParent = (LinearLayout) rootView;

      id = R.id.mobile_tv;
      TypefaceTextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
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

      id = R.id.profile_image;
      SelectableRoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.select_crop_img_button;
      Button selectCropImgButton = ViewBindings.findChildViewById(rootView, id);
      if (selectCropImgButton == null) {
        break missingId;
      }

      id = R.id.select_picture;
      ImageView selectPicture = ViewBindings.findChildViewById(rootView, id);
      if (selectPicture == null) {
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

      // This id is camel case, unlike the snake_case ids around it, and the field name mirrors it
      // unchanged.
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

      // With a plain View target, this lookup and the seven that follow it only test for presence.
      // They never fail on the view's class.
      id = R.id.view1;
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

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // This second cast of rootView has already succeeded once for linearParent, so it cannot
      // fail here. Both casts refer to the same object.
      return new ActivityProfileEditBinding((LinearLayout) rootView, andTv, buttonUpdateProfile,
          calendarParent, ccpLayout, cityNumberEdit, cityText, countryLayout,
          countryRelativeLayout, countrySpinner, countryText, cpp, cropImageLayout, cropLayout,
          dummyIv, dummyIvCountry, dummyIvPhil, dummyIvPreacher, dummyIvPref, dummyIvState, editAge,
          editEmailId, editMobileNo, editUsername, languageLayout, languageSpinner, linearParent,
          mobileTv, philosophyLayout, philosophyLl, philosophySpinner, philosophyTv, preacherLayout,
          preacherLl, preacherSpinner, preacherTv, prefferedLangTv, prefferedLayout,
          privacyPolicyText, profileImage, selectCropImgButton, selectPicture, stateLayout,
          stateRelativeLayout, stateSpinner, stateText, termsCheckLayout, termsCheckbox,
          termsConditionText, userName, userNameLayout, view1, view10, view11, view12, view13,
          view14, view2, view3);
    }
    // Builds the message from the full resource name of the failing id, in the form
    // package:type/entry. For example, a missing and_tv gives "Missing required view with ID:
    // com.dallevan:id/and_tv". This is the only failure path for missing views. Callers get a
    // NullPointerException, not a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    // Because concat is called on a non-null literal with the name returned by getResourceName,
    // the message always starts with the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
