/*
 * Wraps the inflated toolbar layout in an object that holds typed, final references to its root
 * RelativeLayout and thirteen child views, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, and bind can also be called on a view inflated elsewhere. bind
 * finds every child before it calls the private constructor, so a binding exists only when all
 * thirteen views were found. Nothing changes after construction.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceTextView;

public final class SecondToolbarLayoutBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot. bind casts the incoming view to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView applicationName;

  @NonNull
  public final TypefaceButton clearButton;

  @NonNull
  public final ImageView icNotification;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgRemoveSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView jkpIcon;

  @NonNull
  public final TypefaceTextView live;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final RelativeLayout notify;

  @NonNull
  public final TypefaceTextView notifyCount;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final TypefaceTextView toolbarTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * each field is assigned once here and never changes.
   */
  private SecondToolbarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView applicationName, @NonNull TypefaceButton clearButton,
      @NonNull ImageView icNotification, @NonNull ImageView imgProfile,
      @NonNull ImageView imgRemoveSearch, @NonNull ImageView imgSearch, @NonNull ImageView jkpIcon,
      @NonNull TypefaceTextView live, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull RelativeLayout notify, @NonNull TypefaceTextView notifyCount,
      @NonNull ImageView titleBarBack, @NonNull TypefaceTextView toolbarTitle) {
    this.rootView = rootView;
    this.applicationName = applicationName;
    this.clearButton = clearButton;
    this.icNotification = icNotification;
    this.imgProfile = imgProfile;
    this.imgRemoveSearch = imgRemoveSearch;
    this.imgSearch = imgSearch;
    this.jkpIcon = jkpIcon;
    this.live = live;
    this.mediaRouteButton = mediaRouteButton;
    this.notify = notify;
    this.notifyCount = notifyCount;
    this.titleBarBack = titleBarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container, and the
    // returned view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards if asked. Passing the parent
    // still lets the inflater build layout params for the root from that parent. Inflating with
    // true would return the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.second_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondToolbarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so on a break the id names exactly the view that
    // failed. For example, if application_name is found but clear_button is not, the break leaves
    // id holding R.id.clear_button and the remaining eleven lookups are skipped.
    missingId: {
      id = R.id.application_name;
      ImageView applicationName = ViewBindings.findChildViewById(rootView, id);
      if (applicationName == null) {
        break missingId;
      }

      id = R.id.clear_button;
      TypefaceButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.ic_notification;
      ImageView icNotification = ViewBindings.findChildViewById(rootView, id);
      if (icNotification == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.img_remove_search;
      ImageView imgRemoveSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.jkp_icon;
      ImageView jkpIcon = ViewBindings.findChildViewById(rootView, id);
      if (jkpIcon == null) {
        break missingId;
      }

      id = R.id.live;
      TypefaceTextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.notify;
      RelativeLayout notify = ViewBindings.findChildViewById(rootView, id);
      if (notify == null) {
        break missingId;
      }

      id = R.id.notifyCount;
      TypefaceTextView notifyCount = ViewBindings.findChildViewById(rootView, id);
      if (notifyCount == null) {
        break missingId;
      }

      id = R.id.title_bar_back;
      ImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TypefaceTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the view given to bind is not a RelativeLayout.
      return new SecondToolbarLayoutBinding((RelativeLayout) rootView, applicationName,
          clearButton, icNotification, imgProfile, imgRemoveSearch, imgSearch, jkpIcon, live,
          mediaRouteButton, notify, notifyCount, titleBarBack, toolbarTitle);
    }
    // Runs only after a break, and turns the numeric id into its resource name so the exception
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
