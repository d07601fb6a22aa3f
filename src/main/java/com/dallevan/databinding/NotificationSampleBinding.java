/*
 * Binds the notification_sample layout, exposing its root and three text views as typed fields.
 * The inflate overloads create the view tree and delegate to bind, which finds each required
 * child, casts the root to RelativeLayout and builds the binding. If any child is absent, bind
 * throws a NullPointerException naming the id that failed.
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
import com.dallevan.views.ExpandableTextView;
import com.dallevan.views.TypefaceTextView;

public final class NotificationSampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView expandCollapse;

  @NonNull
  public final TypefaceTextView expandableText;

  @NonNull
  public final ExpandableTextView notificationText;

  private NotificationSampleBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView expandCollapse, @NonNull TypefaceTextView expandableText,
      @NonNull ExpandableTextView notificationText) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.notificationText = notificationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView by hand keeps the parent's layout
    // params without attaching twice; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.notification_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSampleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Each lookup sets id first, so the error after the block names the child that was not found;
    // for example, if only notification_text is absent, the first two lookups pass and the message
    // names it.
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

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new NotificationSampleBinding((RelativeLayout) rootView, expandCollapse, expandableText,
          notificationText);
    }
    // Builds the message from the resource entry name rather than the raw integer, so the failing
    // view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
