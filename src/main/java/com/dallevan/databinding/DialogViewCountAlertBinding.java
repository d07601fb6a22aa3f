/*
 * Binds the OK button and message text of the dialog_view_count_alert layout, whose root is a
 * RelativeLayout. The inflate overloads create the layout and hand its root to bind. bind requires
 * both views and throws NullPointerException naming the first missing id.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceTextView;

public final class DialogViewCountAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceButton okButton;

  @NonNull
  public final TypefaceTextView viewCountVideoAlertText;

  private DialogViewCountAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceButton okButton, @NonNull TypefaceTextView viewCountVideoAlertText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.viewCountVideoAlertText = viewCountVideoAlertText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewCountAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewCountAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, comes back. A true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_view_count_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewCountAlertBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the throw below can name whichever one failed.
    missingId: {
      id = R.id.ok_button;
      TypefaceButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.view_count_video_alert_text;
      TypefaceTextView viewCountVideoAlertText = ViewBindings.findChildViewById(rootView, id);
      if (viewCountVideoAlertText == null) {
        break missingId;
      }

      return new DialogViewCountAlertBinding((RelativeLayout) rootView, okButton,
          viewCountVideoAlertText);
    }
    // Example: if ok_button is absent, the break leaves id at R.id.ok_button and
    // view_count_video_alert_text is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
