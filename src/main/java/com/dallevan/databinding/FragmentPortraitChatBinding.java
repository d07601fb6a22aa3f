/*
 * Holds typed references to the views of the portrait chat layout, so callers find each view once
 * rather than calling findViewById again. Either inflate overload creates the layout and hands its
 * root to bind. bind searches the root for each required child by id and builds the instance only
 * when every one is found. The root must be a RelativeLayout. It is returned by getRoot and is
 * also reused as parentLayout. A missing child stops the lookup and surfaces as a
 * NullPointerException naming that view's resource.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class FragmentPortraitChatBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy and the same object stored in parentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final RecyclerView messageRecyclerView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this always equals getRoot().
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final CardView topLayout;

  @NonNull
  public final TypefaceTextView videoTitle;

  private FragmentPortraitChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull LinearLayout linearLayout, @NonNull EditText messageEditText,
      @NonNull RecyclerView messageRecyclerView, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView profileImageView, @NonNull ImageView sendButton,
      @NonNull CardView topLayout, @NonNull TypefaceTextView videoTitle) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.linearLayout = linearLayout;
    this.messageEditText = messageEditText;
    this.messageRecyclerView = messageRecyclerView;
    this.parentLayout = parentLayout;
    this.profileImageView = profileImageView;
    this.sendButton = sendButton;
    this.topLayout = topLayout;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortraitChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortraitChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, which is
    // what bind needs, while a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_portrait_chat, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortraitChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Lookups run in field order, so if close_iv and sendButton are both absent only close_iv is
    // reported. Because id is overwritten before each lookup, it always holds the id that failed.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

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

      // The root is cast rather than searched for; a root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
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

      id = R.id.topLayout;
      CardView topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.video_title;
      TypefaceTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the private
      // rootView field.
      return new FragmentPortraitChatBinding((RelativeLayout) rootView, closeIv, linearLayout,
          messageEditText, messageRecyclerView, parentLayout, profileImageView, sendButton,
          topLayout, videoTitle);
    }
    // Runs only after a break, with id still set to the failed lookup, for example
    // R.id.video_title when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
