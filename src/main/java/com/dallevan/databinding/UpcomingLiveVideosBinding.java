/*
 * Binds the upcoming_live_videos layout, whose root is a CardView holding two RelativeLayouts, a
 * CustomImageView thumbnail and four TypefaceTextViews. inflate inflates the layout, optionally
 * attaches it to a container, and hands the root to bind. bind looks up the seven children by id
 * in declaration order and throws a NullPointerException naming the first one it cannot find;
 * otherwise it builds an instance whose final fields are all non-null.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.CustomImageView;
import com.dallevan.views.TypefaceTextView;

public final class UpcomingLiveVideosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TypefaceTextView live;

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

  private UpcomingLiveVideosBinding(@NonNull CardView rootView, @NonNull TypefaceTextView live,
      @NonNull RelativeLayout parent, @NonNull RelativeLayout parentRecommendations,
      @NonNull TypefaceTextView premiumText, @NonNull CustomImageView recommendThumb,
      @NonNull TypefaceTextView videoDate, @NonNull TypefaceTextView videoTitle) {
    this.rootView = rootView;
    this.live = live;
    this.parent = parent;
    this.parentRecommendations = parentRecommendations;
    this.premiumText = premiumText;
    this.recommendThumb = recommendThumb;
    this.videoDate = videoDate;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingLiveVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing supplies layout params to the root, and attachToParent false
    // stops addView from touching the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingLiveVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent parameter here is the container passed by the caller and has no link to the
    // parent field holding the layout's RelativeLayout; it only supplies layout params, and must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.upcoming_live_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingLiveVideosBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    // Seven ids are checked in a fixed order; with premium_text and video_title both absent, the
    // block breaks at premium_text and that is the id reported.
    missingId: {
      id = R.id.live;
      TypefaceTextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.parent;
      // This local parent is the RelativeLayout with id parent inside the card, distinct from the
      // container argument of inflate.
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
      // The declared CustomImageView type means a view with this id of another class fails with
      // ClassCastException at this assignment.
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

      // Reaching here means all seven lookups returned non-null; the cast requires the root to be
      // a CardView.
      return new UpcomingLiveVideosBinding((CardView) rootView, live, parent, parentRecommendations,
          premiumText, recommendThumb, videoDate, videoTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
