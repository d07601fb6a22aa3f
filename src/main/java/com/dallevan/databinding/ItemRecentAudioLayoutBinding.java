/*
 * Binds the item_recent_audio_layout card: a CardView root containing text views for duration,
 * live_text, premium_text and the title, an ImageView, a ConstraintLayout and a CustomImageView
 * thumbnail. inflate builds the view tree from R.layout.item_recent_audio_layout and passes its
 * root to bind, which fetches all seven children by id before constructing the holder. A single
 * missing child aborts binding with an exception, so every public field can be used without null
 * checks.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.CustomImageView;
import com.dallevan.views.TypefaceTextView;

public final class ItemRecentAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TypefaceTextView duration;

  @NonNull
  public final ImageView listMore;

  @NonNull
  public final TypefaceTextView liveText;

  /**
   * Typed as ConstraintLayout here, unlike the RelativeLayout with the same id in
   * ItemRecomendedBinding. The assignment in bind throws ClassCastException if the view under that
   * id is of another type.
   */
  @NonNull
  public final ConstraintLayout parentRecommendations;

  @NonNull
  public final TypefaceTextView premiumText;

  @NonNull
  public final CustomImageView recommendThumb;

  @NonNull
  public final TypefaceTextView videoTitle;

  private ItemRecentAudioLayoutBinding(@NonNull CardView rootView, @NonNull TypefaceTextView duration,
      @NonNull ImageView listMore, @NonNull TypefaceTextView liveText,
      @NonNull ConstraintLayout parentRecommendations, @NonNull TypefaceTextView premiumText,
      @NonNull CustomImageView recommendThumb, @NonNull TypefaceTextView videoTitle) {
    this.rootView = rootView;
    this.duration = duration;
    this.listMore = listMore;
    this.liveText = liveText;
    this.parentRecommendations = parentRecommendations;
    this.premiumText = premiumText;
    this.recommendThumb = recommendThumb;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment. The root is returned
    // detached and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recent_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentAudioLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.duration;
      TypefaceTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.list_more;
      ImageView listMore = ViewBindings.findChildViewById(rootView, id);
      if (listMore == null) {
        break missingId;
      }

      // A null here means no view under the root carries live_text. id now points at
      // R.id.live_text, so the exception names it rather than the earlier ids.
      id = R.id.live_text;
      TypefaceTextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.parent_recommendations;
      ConstraintLayout parentRecommendations = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.video_title;
      TypefaceTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // All seven references are non-null at this point. The CardView cast applies to the root,
      // which the lookups never checked.
      return new ItemRecentAudioLayoutBinding((CardView) rootView, duration, listMore, liveText,
          parentRecommendations, premiumText, recommendThumb, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
