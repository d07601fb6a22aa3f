/*
 * Wraps the error-message layout: a RelativeLayout root with a Button, two ImageViews and a
 * TypefaceTextView found by id. Besides being inflated on its own, it is bound to an included view
 * by FragmentAudioHomeBinding.bind, so these ids must also exist inside that include. bind checks
 * the four children in order and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class FragmentErrorMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final ImageView offlineText;

  @NonNull
  public final TypefaceTextView textMessage;

  @NonNull
  public final ImageView titleBarBack;

  private FragmentErrorMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonRetry, @NonNull ImageView offlineText,
      @NonNull TypefaceTextView textMessage, @NonNull ImageView titleBarBack) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.offlineText = offlineText;
    this.textMessage = textMessage;
    this.titleBarBack = titleBarBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout params; the optional
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out with id still set. For example, if text_message is absent,
    // button_retry and offline_text are found, id holds R.id.text_message at the break, and
    // title_bar_back is never checked.
    missingId: {
      id = R.id.button_retry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.offline_text;
      ImageView offlineText = ViewBindings.findChildViewById(rootView, id);
      if (offlineText == null) {
        break missingId;
      }

      id = R.id.text_message;
      TypefaceTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.title_bar_back;
      ImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      // The cast means the root must be a RelativeLayout, including when this is bound from the
      // include in the audio home layout.
      return new FragmentErrorMessageBinding((RelativeLayout) rootView, buttonRetry, offlineText,
          textMessage, titleBarBack);
    }
    // When bound from the audio home layout, the name reported here is this layout's inner id, not
    // error_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
