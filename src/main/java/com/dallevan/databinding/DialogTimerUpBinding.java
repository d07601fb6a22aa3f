/*
 * Binds the dialog_timer_up layout, a LinearLayout root holding a main RelativeLayout, title and
 * message text views, and dismiss and mypage buttons. Both inflate methods build the tree and pass
 * it to bind, the only place instances are made. bind checks the five ids in order and either
 * returns a binding with every field set or throws, naming the first id it could not find.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceTextView;

public final class DialogTimerUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton buttonDismiss;

  @NonNull
  public final TypefaceButton buttonMypage;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TypefaceTextView updateMessageText;

  @NonNull
  public final TypefaceTextView updateTitleText;

  private DialogTimerUpBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton buttonDismiss, @NonNull TypefaceButton buttonMypage,
      @NonNull RelativeLayout mainLayout, @NonNull TypefaceTextView updateMessageText,
      @NonNull TypefaceTextView updateTitleText) {
    this.rootView = rootView;
    this.buttonDismiss = buttonDismiss;
    this.buttonMypage = buttonMypage;
    this.mainLayout = mainLayout;
    this.updateMessageText = updateMessageText;
    this.updateTitleText = updateTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimerUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout parameters are not generated
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimerUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_timer_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimerUpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block groups the lookups. Each break skips the constructor and lands on the
    // error path with id still set to the lookup that failed. With button_dismiss present and
    // button_mypage absent, id is R.id.button_mypage and the three later views are not searched.
    missingId: {
      id = R.id.button_dismiss;
      TypefaceButton buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = R.id.button_mypage;
      TypefaceButton buttonMypage = ViewBindings.findChildViewById(rootView, id);
      if (buttonMypage == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.update_message_text;
      TypefaceTextView updateMessageText = ViewBindings.findChildViewById(rootView, id);
      if (updateMessageText == null) {
        break missingId;
      }

      id = R.id.update_title_text;
      TypefaceTextView updateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (updateTitleText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise a ClassCastException is
      // thrown after all five lookups succeeded.
      return new DialogTimerUpBinding((LinearLayout) rootView, buttonDismiss, buttonMypage,
          mainLayout, updateMessageText, updateTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
