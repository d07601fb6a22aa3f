/*
 * Wraps the chat list layout, whose RelativeLayout root holds a LinearLayout, an EditText, a
 * RecyclerView and two ImageViews found by id. Both inflate methods end in bind, which checks each
 * child in order and throws a NullPointerException naming the first missing id. parentLayout is
 * not looked up like the others: it is the root view itself, so parentLayout and getRoot() return
 * the same object.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class FragmentChatListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final RecyclerView messageRecyclerView;

  /**
   * Same object as rootView; bind sets it from the root by a cast, not from a lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final ImageView sendButton;

  private FragmentChatListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull EditText messageEditText,
      @NonNull RecyclerView messageRecyclerView, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView profileImageView, @NonNull ImageView sendButton) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.messageEditText = messageEditText;
    this.messageRecyclerView = messageRecyclerView;
    this.parentLayout = parentLayout;
    this.profileImageView = profileImageView;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout params; the attach is the
    // separate addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still set. For example, if sendButton is
    // missing, linearLayout, messageEditText, messageRecyclerView and profileImageView are found,
    // and id is R.id.sendButton at the break.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.messageRecyclerView;
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so there is no null check and id is not
      // updated. A root that is not a RelativeLayout throws a ClassCastException here, before the
      // remaining lookups run.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new FragmentChatListBinding((RelativeLayout) rootView, linearLayout, messageEditText,
          messageRecyclerView, parentLayout, profileImageView, sendButton);
    }
    // Resolves the numeric id that broke the block into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
