/*
 * Binds the dialog_time_picker layout, a RelativeLayout root with a reminder TextView, an
 * ImageView and a Button under two separate close ids, an ok Button and a TimePicker. inflate
 * hands the new tree to bind, which resolves the five ids in order and throws on the first absent
 * one.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TVReminder;

  /**
   * closeButton holds the view with id close_button, while the view with id closeButton is held by
   * closeButton1. The field names do not follow the id spelling, so check bind before wiring
   * listeners.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button closeButton1;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TimePicker timePicker;

  private DialogTimePickerBinding(@NonNull RelativeLayout rootView, @NonNull TextView TVReminder,
      @NonNull ImageView closeButton, @NonNull Button closeButton1, @NonNull Button okButton,
      @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.TVReminder = TVReminder;
    this.closeButton = closeButton;
    this.closeButton1 = closeButton1;
    this.okButton = okButton;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout parameters from it even when attachToParent is
    // false. When it is true, addView attaches the root and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.TVReminder;
      TextView TVReminder = ViewBindings.findChildViewById(rootView, id);
      if (TVReminder == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This id is distinct from close_button above, and both must exist. If only this one is
      // missing, the message names closeButton.
      id = R.id.closeButton;
      Button closeButton1 = ViewBindings.findChildViewById(rootView, id);
      if (closeButton1 == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      return new DialogTimePickerBinding((RelativeLayout) rootView, TVReminder, closeButton,
          closeButton1, okButton, timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
