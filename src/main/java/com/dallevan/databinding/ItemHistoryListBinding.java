/*
 * Binds the item_history_list layout, a RelativeLayout root holding text, thumbnail and
 * overflow-icon views, to one holder of typed references. inflate always inflates detached and
 * then calls bind. bind resolves eight children by ID in a fixed order, takes
 * parentRecommendations from the root itself, and builds the holder only when every lookup
 * succeeds. The fields are final and set once in the private constructor, so a holder keeps
 * pointing at the view tree it was bound to.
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
import com.dallevan.views.CustomImageView;
import com.dallevan.views.TypefaceTextView;

public final class ItemHistoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView liveText;

  /**
   * Found by the parent ID beneath the root; unlike parentRecommendations, this is a separate
   * layout, not the root.
   */
  @NonNull
  public final RelativeLayout parent;

  /**
   * This is the same object as rootView, because bind assigns it from the root cast rather than by
   * ID lookup.
   */
  @NonNull
  public final RelativeLayout parentRecommendations;

  @NonNull
  public final TypefaceTextView premiumText;

  @NonNull
  public final CustomImageView recommendThumb;

  @NonNull
  public final TypefaceTextView videoDate;

  @NonNull
  public final TypefaceTextView videoDescription;

  @NonNull
  public final TypefaceTextView videoTitle;

  @NonNull
  public final ImageView viewMore;

  private ItemHistoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView liveText, @NonNull RelativeLayout parent,
      @NonNull RelativeLayout parentRecommendations, @NonNull TypefaceTextView premiumText,
      @NonNull CustomImageView recommendThumb, @NonNull TypefaceTextView videoDate,
      @NonNull TypefaceTextView videoDescription, @NonNull TypefaceTextView videoTitle,
      @NonNull ImageView viewMore) {
    this.rootView = rootView;
    this.liveText = liveText;
    this.parent = parent;
    this.parentRecommendations = parentRecommendations;
    this.premiumText = premiumText;
    this.recommendThumb = recommendThumb;
    this.videoDate = videoDate;
    this.videoDescription = videoDescription;
    this.videoTitle = videoTitle;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout params from the layout
    // file are not applied by a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root. Attaching is done by addView
    // below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the ID that failed.
    // For example, if live_text and parent are found but premium_text is not, the message names
    // premium_text and the later views are never searched.
    missingId: {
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

      // The root needs no lookup since it is the view passed in. A root that is not a
      // RelativeLayout fails here with ClassCastException instead of a missing-ID error.
      RelativeLayout parentRecommendations = (RelativeLayout) rootView;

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

      id = R.id.video_description;
      TypefaceTextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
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

      return new ItemHistoryListBinding((RelativeLayout) rootView, liveText, parent,
          parentRecommendations, premiumText, recommendThumb, videoDate, videoDescription,
          videoTitle, viewMore);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
