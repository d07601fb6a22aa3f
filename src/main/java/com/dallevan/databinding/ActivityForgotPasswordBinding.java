/*
 * Binds the forgot password layout, whose root is a RelativeLayout, to its logo, heading,
 * instructions, email input field and layout, reset button, a plain view and an included toolbar.
 * The two inflate overloads inflate the layout and then call bind. bind looks up each child in
 * turn and records the ID being searched. It casts the root for the parentLayout field and either
 * returns a complete binding or throws on the first missing ID.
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

import com.google.android.material.textfield.TextInputLayout;
import com.dallevan.R;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceEditText;
import com.dallevan.views.TypefaceTextView;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only button in this binding; click handling is attached by the caller, since the binding
   * only holds the reference.
   */
  @NonNull
  public final TypefaceButton buttonResetPassword;

  /**
   * Holds the editable email field, while email holds the surrounding TextInputLayout; the two are
   * separate views with separate IDs.
   */
  @NonNull
  public final TypefaceEditText editEmailId;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TypefaceTextView forgotPassword;

  @NonNull
  public final ImageView imgLoginLogo;

  @NonNull
  public final TypefaceTextView instructions;

  /**
   * The same object as the private rootView, exposed publicly under this name.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view2;

  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceButton buttonResetPassword, @NonNull TypefaceEditText editEmailId,
      @NonNull TextInputLayout email, @NonNull TypefaceTextView forgotPassword,
      @NonNull ImageView imgLoginLogo, @NonNull TypefaceTextView instructions,
      @NonNull RelativeLayout parentLayout, @NonNull ToolbarBinding toolbarLayout,
      @NonNull View view2) {
    this.rootView = rootView;
    this.buttonResetPassword = buttonResetPassword;
    this.editEmailId = editEmailId;
    this.email = email;
    this.forgotPassword = forgotPassword;
    this.imgLoginLogo = imgLoginLogo;
    this.instructions = instructions;
    this.parentLayout = parentLayout;
    this.toolbarLayout = toolbarLayout;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches explicitly when requested, which requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, because it is cast twice, once for parentLayout and once
   * for the constructor.
   */
  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_reset_password;
      TypefaceButton buttonResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetPassword == null) {
        break missingId;
      }

      id = R.id.edit_email_id;
      TypefaceEditText editEmailId = ViewBindings.findChildViewById(rootView, id);
      if (editEmailId == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TypefaceTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.img_login_logo;
      ImageView imgLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginLogo == null) {
        break missingId;
      }

      id = R.id.instructions;
      TypefaceTextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, because ViewBindings.findChildViewById
      // searches only below the root and would never return the root itself.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // ToolbarBinding.bind validates the included toolbar's own views, so a missing view inside
      // it throws from there rather than from this method.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after every lookup has returned non-null, so every constructor argument is
      // non-null.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, buttonResetPassword,
          editEmailId, email, forgotPassword, imgLoginLogo, instructions, parentLayout,
          binding_toolbarLayout, view2);
    }
    // For example, if edit_email_id is absent, id was last set to R.id.edit_email_id, so the
    // message ends with that entry name and the checks after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
