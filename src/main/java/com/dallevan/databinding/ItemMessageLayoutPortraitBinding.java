/*
 * Inflates or wraps the item_message_layout_portrait layout, holding its LinearLayout root, three
 * TypefaceTextView children and an ImageView. Both inflate overloads pass the new root to bind.
 * bind checks the children in the order messageTextView, messengerImageView, messengerTextView,
 * time_tv and builds the holder only after all four are found. Apart from the layout resource it
 * inflates, the class mirrors the landscape binding field for field.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class ItemMessageLayoutPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView messageTextView;

  @NonNull
  public final ImageView messengerImageView;

  @NonNull
  public final TypefaceTextView messengerTextView;

  /**
   * The field name timeTv comes from the layout ID time_tv; the other three IDs already match
   * their field names.
   */
  @NonNull
  public final TypefaceTextView timeTv;

  /**
   * Stores the views bind found; no checks are needed, since bind calls this only after every
   * lookup returned non-null.
   */
  private ItemMessageLayoutPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView messageTextView, @NonNull ImageView messengerImageView,
      @NonNull TypefaceTextView messengerTextView, @NonNull TypefaceTextView timeTv) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.messengerImageView = messengerImageView;
    this.messengerTextView = messengerTextView;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLayoutPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLayoutPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_layout_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLayoutPortraitBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.messageTextView;
      TypefaceTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.messengerImageView;
      ImageView messengerImageView = ViewBindings.findChildViewById(rootView, id);
      if (messengerImageView == null) {
        break missingId;
      }

      id = R.id.messengerTextView;
      TypefaceTextView messengerTextView = ViewBindings.findChildViewById(rootView, id);
      if (messengerTextView == null) {
        break missingId;
      }

      // Example: if only time_tv is missing, the first three lookups pass, id is set here, and the
      // break sends R.id.time_tv to the message.
      id = R.id.time_tv;
      TypefaceTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemMessageLayoutPortraitBinding((LinearLayout) rootView, messageTextView,
          messengerImageView, messengerTextView, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
