/*
 * Holds typed references to the views of the viewall_item_list layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up each child by resource ID and
 * passes them all to the private constructor, so an instance exists only once every view has been
 * found. Callers read the public final fields directly and use getRoot to get the card to place in
 * a list or parent.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.CustomImageView;
import com.dallevan.views.TypefaceTextView;

/**
 * Instances are immutable: all eleven references are set once in the constructor, so a binding
 * stays tied to the view tree it was built from.
 */
public final class ViewallItemListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TypefaceTextView duration;

  @NonNull
  public final AppCompatCheckedTextView favourite;

  @NonNull
  public final TypefaceTextView liveText;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout parentRecommendations;

  @NonNull
  public final TypefaceTextView premiumText;

  @NonNull
  public final CustomImageView recommendThumb;

  @NonNull
  public final TypefaceTextView videoDate;

  @NonNull
  public final TypefaceTextView videoTitle;

  @NonNull
  public final ImageView viewMore;

  private ViewallItemListBinding(@NonNull CardView rootView, @NonNull TypefaceTextView duration,
      @NonNull AppCompatCheckedTextView favourite, @NonNull TypefaceTextView liveText,
      @NonNull RelativeLayout parent, @NonNull RelativeLayout parentRecommendations,
      @NonNull TypefaceTextView premiumText, @NonNull CustomImageView recommendThumb,
      @NonNull TypefaceTextView videoDate, @NonNull TypefaceTextView videoTitle,
      @NonNull ImageView viewMore) {
    this.rootView = rootView;
    this.duration = duration;
    this.favourite = favourite;
    this.liveText = liveText;
    this.parent = parent;
    this.parentRecommendations = parentRecommendations;
    this.premiumText = premiumText;
    this.recommendThumb = recommendThumb;
    this.videoDate = videoDate;
    this.videoTitle = videoTitle;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewallItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewallItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Attachment, when requested, is then done by addView below.
    View root = inflater.inflate(R.layout.viewall_item_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewallItemListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the ID that was
    // not found. Reaching the return inside the block means every view was present.
    missingId: {
      id = R.id.duration;
      // The result is assigned to the declared type, so a view with the right ID but a different
      // class fails with ClassCastException rather than returning null.
      TypefaceTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.favourite;
      AppCompatCheckedTextView favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.live_text;
      TypefaceTextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.parent_recommendations;
      RelativeLayout parentRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (parentRecommendations == null) {
        break missingId;
      }

      id = R.id.premium_text;
      TypefaceTextView premiumText = ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      id = R.id.recommend_thumb;
      CustomImageView recommendThumb = ViewBindings.findChildViewById(rootView, id);
      if (recommendThumb == null) {
        break missingId;
      }

      id = R.id.video_date;
      TypefaceTextView videoDate = ViewBindings.findChildViewById(rootView, id);
      if (videoDate == null) {
        break missingId;
      }

      id = R.id.video_title;
      TypefaceTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.view_more;
      ImageView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      return new ViewallItemListBinding((CardView) rootView, duration, favourite, liveText, parent,
          parentRecommendations, premiumText, recommendThumb, videoDate, videoTitle, viewMore);
    }
    // Converts the numeric ID to its full resource name, such as package:id/video_title, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Removing or renaming any of the ten child IDs in the layout makes every bind fail with this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
