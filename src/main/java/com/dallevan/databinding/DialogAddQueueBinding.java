/*
 * Turns the dialog_add_queue layout into one object with typed references to its image, title,
 * play and add-to-queue views and their containers, under a RelativeLayout root. inflate builds
 * the tree from the layout and passes its root to bind. bind looks up the six required children in
 * a fixed order and wraps them with the root. It throws on the first one missing, so a built
 * instance has every field set.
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

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class DialogAddQueueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addToQueue;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final ImageView imagePopup;

  @NonNull
  public final ImageView play;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final TypefaceTextView title;

  private DialogAddQueueBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addToQueue,
      @NonNull RelativeLayout btnLayout, @NonNull ImageView imagePopup, @NonNull ImageView play,
      @NonNull RelativeLayout rlPlay, @NonNull TypefaceTextView title) {
    this.rootView = rootView;
    this.addToQueue = addToQueue;
    this.btnLayout = btnLayout;
    this.imagePopup = imagePopup;
    this.play = play;
    this.rlPlay = rlPlay;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout params are applied and the root is not
    // attached; the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params, and attaching is done by the manual addView below.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddQueueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is add_to_queue, btn_layout, image_popup, play, rl_play, then title. For example,
    // if play is absent, id is R.id.play when the block is left, and rl_play and title are not
    // looked up.
    missingId: {
      id = R.id.add_to_queue;
      ImageView addToQueue = ViewBindings.findChildViewById(rootView, id);
      if (addToQueue == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      RelativeLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.image_popup;
      ImageView imagePopup = ViewBindings.findChildViewById(rootView, id);
      if (imagePopup == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.title;
      TypefaceTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogAddQueueBinding((RelativeLayout) rootView, addToQueue, btnLayout, imagePopup,
          play, rlPlay, title);
    }
    // The numeric id becomes a full resource name, for example "com.dallevan:id/play", which goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
