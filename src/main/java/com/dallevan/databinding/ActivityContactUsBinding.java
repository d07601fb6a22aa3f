/*
 * Binds the contact-us layout to typed fields: a form with name, email and mobile inputs, a
 * country code picker, a comment box, a submit button, and several text and image views. inflate
 * builds the tree from R.layout.activity_contact_us and passes the root to bind. bind looks up
 * each child by ID in a fixed order and gives the results to the private constructor. Unlike the
 * other fields, parentLayout is not looked up; it is the root view itself, so it and getRoot refer
 * to the same LinearLayout.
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

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.dallevan.R;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceEditText;
import com.dallevan.views.TypefaceTextView;

public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the incoming view to LinearLayout, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton buttonSubmit;

  @NonNull
  public final RelativeLayout ccpLayout;

  @NonNull
  public final TypefaceEditText commentEditText;

  @NonNull
  public final CountryCodePicker cpp;

  @NonNull
  public final ImageView dummyIv;

  @NonNull
  public final TypefaceEditText editEmail;

  @NonNull
  public final TypefaceEditText editMobileNo;

  @NonNull
  public final TypefaceEditText editUsername;

  @NonNull
  public final TypefaceTextView email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TypefaceTextView letsTalk;

  @NonNull
  public final ImageView location;

  @NonNull
  public final TypefaceTextView mobileTv;

  /**
   * Same object as rootView. bind assigns it from the root instead of searching, so it can never
   * be the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TypefaceTextView phoneEmail;

  @NonNull
  public final TypefaceTextView phoneText;

  @NonNull
  public final TypefaceTextView questionsText;

  /**
   * Binding of the included toolbar layout, built by ToolbarBinding.bind from the view found under
   * toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextInputLayout userNameLayout;

  /**
   * view1, view2 and view3 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so instances come only from bind, after every looked-up view has been found.
   */
  private ActivityContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton buttonSubmit, @NonNull RelativeLayout ccpLayout,
      @NonNull TypefaceEditText commentEditText, @NonNull CountryCodePicker cpp,
      @NonNull ImageView dummyIv, @NonNull TypefaceEditText editEmail,
      @NonNull TypefaceEditText editMobileNo, @NonNull TypefaceEditText editUsername,
      @NonNull TypefaceTextView email, @NonNull TextInputLayout emailLayout,
      @NonNull TypefaceTextView letsTalk, @NonNull ImageView location,
      @NonNull TypefaceTextView mobileTv, @NonNull LinearLayout parentLayout,
      @NonNull TypefaceTextView phoneEmail, @NonNull TypefaceTextView phoneText,
      @NonNull TypefaceTextView questionsText, @NonNull ToolbarBinding toolbarLayout,
      @NonNull TextInputLayout userNameLayout, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.ccpLayout = ccpLayout;
    this.commentEditText = commentEditText;
    this.cpp = cpp;
    this.dummyIv = dummyIv;
    this.editEmail = editEmail;
    this.editMobileNo = editMobileNo;
    this.editUsername = editUsername;
    this.email = email;
    this.emailLayout = emailLayout;
    this.letsTalk = letsTalk;
    this.location = location;
    this.mobileTv = mobileTv;
    this.parentLayout = parentLayout;
    this.phoneEmail = phoneEmail;
    this.phoneText = phoneText;
    this.questionsText = questionsText;
    this.toolbarLayout = toolbarLayout;
    this.userNameLayout = userNameLayout;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is left detached and without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply LayoutParams while still returning the layout root
    // itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. The throw after the block runs for every break and never after the return.
    missingId: {
      id = R.id.button_submit;
      TypefaceButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.ccp_layout;
      RelativeLayout ccpLayout = ViewBindings.findChildViewById(rootView, id);
      if (ccpLayout == null) {
        break missingId;
      }

      id = R.id.comment_edit_text;
      TypefaceEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.cpp;
      // findChildViewById takes its result type from the variable. A view with this ID but of
      // another class therefore fails with a ClassCastException here, not with the missing-view
      // exception.
      CountryCodePicker cpp = ViewBindings.findChildViewById(rootView, id);
      if (cpp == null) {
        break missingId;
      }

      id = R.id.dummy_iv;
      ImageView dummyIv = ViewBindings.findChildViewById(rootView, id);
      if (dummyIv == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TypefaceEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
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

      id = R.id.email;
      TypefaceTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.lets_talk;
      TypefaceTextView letsTalk = ViewBindings.findChildViewById(rootView, id);
      if (letsTalk == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TypefaceTextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so a field that is the root itself is
      // taken by a direct cast. id is not updated because this step has no missing-view case.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.phone_email;
      TypefaceTextView phoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (phoneEmail == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TypefaceTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.questions_text;
      TypefaceTextView questionsText = ViewBindings.findChildViewById(rootView, id);
      if (questionsText == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The constructor stores the toolbar's binding object, not the raw view found above.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.user_name_layout;
      TextInputLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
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

      // Reached only when all twenty-one lookups succeeded. parentLayout and the root argument are
      // the same object.
      return new ActivityContactUsBinding((LinearLayout) rootView, buttonSubmit, ccpLayout,
          commentEditText, cpp, dummyIv, editEmail, editMobileNo, editUsername, email, emailLayout,
          letsTalk, location, mobileTv, parentLayout, phoneEmail, phoneText, questionsText,
          binding_toolbarLayout, userNameLayout, view1, view2, view3);
    }
    // getResourceName turns the stored integer ID into its full resource name, so the message
    // names the first view, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
