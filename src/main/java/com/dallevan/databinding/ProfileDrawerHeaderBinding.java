/*
 * Binds the profile_drawer_header layout, whose LinearLayout root holds eight required children
 * looked up by id. inflate builds the tree and passes its root to bind. bind checks each child in
 * a fixed order and takes viewContainer straight from the root, so viewContainer and getRoot()
 * return the same object. A binding exists only when all eight children are found; otherwise bind
 * throws, naming the first absent id.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class ProfileDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editProfileIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed as the app's TypefaceTextView, so the view under R.id.plan must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TypefaceTextView plan;

  @NonNull
  public final RelativeLayout planLayout;

  @NonNull
  public final TypefaceTextView planName;

  @NonNull
  public final ImageView profileIv;

  @NonNull
  public final LinearLayout profileView;

  @NonNull
  public final LinearLayout updateProfile;

  /**
   * Same object as rootView, not a separate child; see bind.
   */
  @NonNull
  public final LinearLayout viewContainer;

  private ProfileDrawerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView editProfileIv, @NonNull TextView nameTv, @NonNull TypefaceTextView plan,
      @NonNull RelativeLayout planLayout, @NonNull TypefaceTextView planName,
      @NonNull ImageView profileIv, @NonNull LinearLayout profileView,
      @NonNull LinearLayout updateProfile, @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.editProfileIv = editProfileIv;
    this.nameTv = nameTv;
    this.plan = plan;
    this.planLayout = planLayout;
    this.planName = planName;
    this.profileIv = profileIv;
    this.profileView = profileView;
    this.updateProfile = updateProfile;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the new root rather than parent, which bind relies on.
    View root = inflater.inflate(R.layout.profile_drawer_header, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDrawerHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // Because id is set before each lookup, the failure path reports the first absent view. If
    // edit_profile_iv and name_tv exist but plan does not, the message names plan and the
    // remaining five ids are never searched.
    missingId: {
      id = R.id.edit_profile_iv;
      ImageView editProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (editProfileIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.plan;
      TypefaceTextView plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.plan_layout;
      RelativeLayout planLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.plan_name;
      TypefaceTextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.profile_iv;
      ImageView profileIv = ViewBindings.findChildViewById(rootView, id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.profile_view;
      LinearLayout profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.update_profile;
      LinearLayout updateProfile = ViewBindings.findChildViewById(rootView, id);
      if (updateProfile == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a lookup, so it needs no id check and cannot
      // trigger the missing-view error. This cast, and the one passed to the constructor, both
      // require a LinearLayout root.
      LinearLayout viewContainer = (LinearLayout) rootView;

      return new ProfileDrawerHeaderBinding((LinearLayout) rootView, editProfileIv, nameTv, plan,
          planLayout, planName, profileIv, profileView, updateProfile, viewContainer);
    }
    // Turns the last assigned id into its package:type/entry name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
