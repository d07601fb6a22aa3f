/*
 * Wraps the item_bannerimage layout: inflate turns the layout resource into a view tree and passes
 * its root to bind. bind looks up the play button, thumbnail, live and premium labels, title and
 * description by ID, and keeps them as final fields with the root. rootBanner is not looked up but
 * is the root view itself, so it always refers to the same object as getRoot. Any absent looked-up
 * view makes bind throw, so all fields are set once an instance exists.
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

/**
 * One bound banner-image row; the root and its six looked-up children are fixed when bind
 * succeeds.
 */
public final class ItemBannerimageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerPlayButton;

  @NonNull
  public final ImageView bannerThumb;

  @NonNull
  public final TypefaceTextView live;

  @NonNull
  public final TypefaceTextView premiumText;

  /**
   * Same object as rootView, exposed publicly under its layout name.
   */
  @NonNull
  public final RelativeLayout rootBanner;

  @NonNull
  public final TypefaceTextView title;

  @NonNull
  public final TypefaceTextView titleDescription;

  private ItemBannerimageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerPlayButton, @NonNull ImageView bannerThumb,
      @NonNull TypefaceTextView live, @NonNull TypefaceTextView premiumText,
      @NonNull RelativeLayout rootBanner, @NonNull TypefaceTextView title,
      @NonNull TypefaceTextView titleDescription) {
    this.rootView = rootView;
    this.bannerPlayButton = bannerPlayButton;
    this.bannerThumb = bannerThumb;
    this.live = live;
    this.premiumText = premiumText;
    this.rootBanner = rootBanner;
    this.title = title;
    this.titleDescription = titleDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params for that parent, while attachment
    // happens only through addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bannerimage, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerimageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Six lookups run in this order and stop at the first null, so the exception names only the
    // earliest absent ID.
    missingId: {
      id = R.id.banner_play_button;
      ImageView bannerPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerPlayButton == null) {
        break missingId;
      }

      id = R.id.banner_thumb;
      ImageView bannerThumb = ViewBindings.findChildViewById(rootView, id);
      if (bannerThumb == null) {
        break missingId;
      }

      id = R.id.live;
      TypefaceTextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.premium_text;
      TypefaceTextView premiumText = ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      // No lookup is needed for rootBanner: the root itself has this ID, so the root is cast and
      // reused, and id is left unchanged.
      RelativeLayout rootBanner = (RelativeLayout) rootView;

      id = R.id.title;
      TypefaceTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_description;
      TypefaceTextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      // Both rootView and rootBanner receive the root cast to RelativeLayout, which throws
      // ClassCastException if the root has another type.
      return new ItemBannerimageBinding((RelativeLayout) rootView, bannerPlayButton, bannerThumb,
          live, premiumText, rootBanner, title, titleDescription);
    }
    // For example, if live is absent, id still holds R.id.live, and the message ends with its full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
