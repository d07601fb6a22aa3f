/*
 * Wraps an inflated live_videos layout so callers reach each child view through a typed final
 * field instead of repeated id lookups. Both inflate overloads create the view tree and pass it to
 * bind, and bind can also be used directly on a view inflated elsewhere. bind looks up all eight
 * required children under the root and builds the object only when every one is found. The first
 * id that comes back null stops the search and is reported by its resource name in a
 * NullPointerException.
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

public final class LiveVideosBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to CardView.
   */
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
  public final RelativeLayout titleLayout;

  @NonNull
  public final TypefaceTextView videoDate;

  @NonNull
  public final TypefaceTextView videoTitle;

  /**
   * Private, so bind is the only way to get an instance; each field is assigned once here and,
   * being final, never changes afterwards.
   */
  private LiveVideosBinding(@NonNull CardView rootView, @NonNull TypefaceTextView live,
      @NonNull RelativeLayout parent, @NonNull RelativeLayout parentRecommendations,
      @NonNull TypefaceTextView premiumText, @NonNull CustomImageView recommendThumb,
      @NonNull RelativeLayout titleLayout, @NonNull TypefaceTextView videoDate,
      @NonNull TypefaceTextView videoTitle) {
    this.rootView = rootView;
    this.live = live;
    this.parent = parent;
    this.parentRecommendations = parentRecommendations;
    this.premiumText = premiumText;
    this.recommendThumb = recommendThumb;
    this.titleLayout = titleLayout;
    this.videoDate = videoDate;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that match it; attaching
    // is done separately below, which is why false is passed here.
    View root = inflater.inflate(R.layout.live_videos, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookup order decides which id is reported: if both video_date and video_title are absent,
    // the message names video_date, because it is checked first.
    missingId: {
      id = R.id.live;
      TypefaceTextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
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

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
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

      // The cast throws ClassCastException if the given root is not a CardView, for example when
      // bind is handed some view other than this layout's root.
      return new LiveVideosBinding((CardView) rootView, live, parent, parentRecommendations,
          premiumText, recommendThumb, titleLayout, videoDate, videoTitle);
    }
    // Turns the numeric id into a readable name for the message, in package:type/entry form, e.g.
    // com.dallevan:id/live.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
