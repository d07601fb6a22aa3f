/*
 * Gives typed access to three text views, no, textCancel and yes, in the custom dialog layout,
 * whose LinearLayout root getRoot returns. inflate builds the tree from
 * R.layout.activity_custom_dialog and passes it to bind. bind looks up the three IDs in that order
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class ActivityCustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView no;

  @NonNull
  public final TypefaceTextView textCancel;

  @NonNull
  public final TypefaceTextView yes;

  private ActivityCustomDialogBinding(@NonNull LinearLayout rootView, @NonNull TypefaceTextView no,
      @NonNull TypefaceTextView textCancel, @NonNull TypefaceTextView yes) {
    this.rootView = rootView;
    this.no = no;
    this.textCancel = textCancel;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply LayoutParams but returns the layout root, which bind
    // needs. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched for, so after a break it identifies the missing view
    // used in the message below.
    missingId: {
      id = R.id.no;
      TypefaceTextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TypefaceTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.yes;
      TypefaceTextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityCustomDialogBinding((LinearLayout) rootView, no, textCancel, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
