/*
 * Binds the five required child views of the dialog_update_available layout, whose root is a
 * LinearLayout, to typed fields. Both inflate overloads funnel the new root into bind. bind checks
 * each id in turn and throws NullPointerException naming the first one not found.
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

public final class DialogUpdateAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton buttonLater;

  @NonNull
  public final TypefaceButton buttonUpdate;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TypefaceTextView updateMessageText;

  @NonNull
  public final TypefaceTextView updateTitleText;

  private DialogUpdateAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton buttonLater, @NonNull TypefaceButton buttonUpdate,
      @NonNull RelativeLayout mainLayout, @NonNull TypefaceTextView updateMessageText,
      @NonNull TypefaceTextView updateTitleText) {
    this.rootView = rootView;
    this.buttonLater = buttonLater;
    this.buttonUpdate = buttonUpdate;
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
  public static DialogUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is added with parent.addView.
   * parent also supplies the layout params for the root.
   */
  @NonNull
  public static DialogUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; attaching is left
    // to the addView call below.
    View root = inflater.inflate(R.layout.dialog_update_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAvailableBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that could not be
    // found.
    missingId: {
      id = R.id.button_later;
      TypefaceButton buttonLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonLater == null) {
        break missingId;
      }

      id = R.id.button_update;
      TypefaceButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      // Unlike the LinearLayout root, mainLayout is a RelativeLayout found by id.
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

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogUpdateAvailableBinding((LinearLayout) rootView, buttonLater, buttonUpdate,
          mainLayout, updateMessageText, updateTitleText);
    }
    // Example: if button_later is found but button_update is not, id stays R.id.button_update and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
