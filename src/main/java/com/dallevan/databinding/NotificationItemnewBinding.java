/*
 * Binds the notification_itemnew layout so callers reach its ten views through typed fields
 * instead of repeated id lookups. Either inflate overload builds the layout and hands the new root
 * to bind. bind can also be called directly on an already inflated view. It looks up nine required
 * children by id, uses the root itself as the tenth, and passes them all to the private
 * constructor. If any child is missing, binding ends with a NullPointerException naming that id,
 * so a returned binding never has an unset field.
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
import com.dallevan.views.ExpandableTextView;
import com.dallevan.views.TypefaceTextView;

/**
 * The fields hold the references found at bind time; nothing in this class looks them up again.
 */
public final class NotificationItemnewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView expandCollapse;

  @NonNull
  public final TypefaceTextView expandableText;

  @NonNull
  public final ExpandableTextView notificationText;

  @NonNull
  public final TypefaceTextView notificationTitle;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * This is the same object as the root returned by getRoot, not a separate child; see bind.
   */
  @NonNull
  public final RelativeLayout parentScreen;

  @NonNull
  public final TypefaceTextView pointTv;

  @NonNull
  public final ImageView popup;

  @NonNull
  public final TypefaceTextView time;

  @NonNull
  public final ImageView videoImage;

  private NotificationItemnewBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView expandCollapse, @NonNull TypefaceTextView expandableText,
      @NonNull ExpandableTextView notificationText, @NonNull TypefaceTextView notificationTitle,
      @NonNull RelativeLayout parentLayout, @NonNull RelativeLayout parentScreen,
      @NonNull TypefaceTextView pointTv, @NonNull ImageView popup, @NonNull TypefaceTextView time,
      @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.notificationText = notificationText;
    this.notificationTitle = notificationTitle;
    this.parentLayout = parentLayout;
    this.parentScreen = parentScreen;
    this.pointTv = pointTv;
    this.popup = popup;
    this.time = time;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemnewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params that suit parent while the
    // attach step stays below; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.notification_itemnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemnewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id always holds the last id tried, so the code after the block reports exactly the failed
    // lookup; because lookups run in this order, if both popup and time are missing the message
    // names popup.
    missingId: {
      id = R.id.expand_collapse;
      TypefaceTextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TypefaceTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.notification_text;
      ExpandableTextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TypefaceTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // The root is used as parentScreen directly instead of being searched for, because
      // findChildViewById looks only below the root; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout parentScreen = (RelativeLayout) rootView;

      id = R.id.pointTv;
      TypefaceTextView pointTv = ViewBindings.findChildViewById(rootView, id);
      if (pointTv == null) {
        break missingId;
      }

      id = R.id.popup;
      ImageView popup = ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
        break missingId;
      }

      id = R.id.time;
      TypefaceTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // Reached only after all nine lookups have succeeded.
      return new NotificationItemnewBinding((RelativeLayout) rootView, expandCollapse,
          expandableText, notificationText, notificationTitle, parentLayout, parentScreen, pointTv,
          popup, time, videoImage);
    }
    // getResourceName returns the package:type/entry form, so a missing time view gives a message
    // ending in id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
