/*
 * Binds the app_bar_main_toolbar layout: a RelativeLayout root with thirteen typed child views.
 * These are images, text labels, a notification container with its count, and a MediaRouteButton
 * from the AndroidX media router library. inflate hands the inflated root to bind, which resolves
 * all thirteen ids one after another. The binding is built only when every lookup succeeds;
 * otherwise a NullPointerException names the first missing id. Every child is required, so a
 * layout that omits any of them cannot be bound with this class.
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

@SuppressWarnings("all")
public final class AppBarMainToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView, so it shows a drawable rather than text, whatever the field name suggests.
   */
  @NonNull
  public final ImageView applicationName;

  @NonNull
  public final TypefaceButton clearButton;

  @NonNull
  public final ImageView icNotification;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView jkpIcon;

  @NonNull
  public final TypefaceTextView live;

  /**
   * Must be an androidx.mediarouter MediaRouteButton in the layout; the generic lookup in bind
   * casts on assignment, so another view type there fails with ClassCastException.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton;

  /**
   * A RelativeLayout container found by id notify, separate from the notifyCount label bound
   * below.
   */
  @NonNull
  public final RelativeLayout notify;

  /**
   * Its id is R.id.notifyCount in camel case, unlike the snake_case ids around it, so the layout
   * must keep that exact spelling.
   */
  @NonNull
  public final TypefaceTextView notifyCount;

  @NonNull
  public final TypefaceTextView planName;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final TypefaceTextView toolbarTitle;

  private AppBarMainToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView applicationName, @NonNull TypefaceButton clearButton,
      @NonNull ImageView icNotification, @NonNull ImageView imgProfile, @NonNull ImageView imgSearch,
      @NonNull ImageView jkpIcon, @NonNull TypefaceTextView live,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull RelativeLayout notify,
      @NonNull TypefaceTextView notifyCount, @NonNull TypefaceTextView planName,
      @NonNull ImageView titleBarBack, @NonNull TypefaceTextView toolbarTitle) {
    this.rootView = rootView;
    this.applicationName = applicationName;
    this.clearButton = clearButton;
    this.icNotification = icNotification;
    this.imgProfile = imgProfile;
    this.imgSearch = imgSearch;
    this.jkpIcon = jkpIcon;
    this.live = live;
    this.mediaRouteButton = mediaRouteButton;
    this.notify = notify;
    this.notifyCount = notifyCount;
    this.planName = planName;
    this.titleBarBack = titleBarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true adds the root to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.app_bar_main_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainToolbarBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding the missing view's id.
    int id;
    // Ids are checked in field order, from application_name to toolbar_title. For example, if all
    // are present except plan_name, the first ten lookups pass, id stays R.id.plan_name, and
    // title_bar_back and toolbar_title are never looked up.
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

      id = R.id.plan_name;
      TypefaceTextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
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

      // Reached only after all thirteen lookups succeed; the cast requires the layout's root to be
      // a RelativeLayout.
      return new AppBarMainToolbarBinding((RelativeLayout) rootView, applicationName, clearButton,
          icNotification, imgProfile, imgSearch, jkpIcon, live, mediaRouteButton, notify,
          notifyCount, planName, titleBarBack, toolbarTitle);
    }
    // id holds the first lookup that returned null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
