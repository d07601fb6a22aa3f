/*
 * Gives typed access to the seven required children of item_recomended under a CardView root:
 * three TypefaceTextViews, an ImageView, two RelativeLayouts and a CustomImageView. inflate
 * produces the view tree from R.layout.item_recomended, and bind resolves the ids in a fixed
 * order. It builds the holder only if all are present and otherwise throws with the first missing
 * id's name. The same child ids appear in ItemRecentAudioLayoutBinding, but here
 * parent_recommendations is a RelativeLayout and there is an extra parent view.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.CustomImageView;
import com.dallevan.views.TypefaceTextView;

public final class ItemRecomendedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TypefaceTextView duration;

  @NonNull
  public final ImageView listMore;

  /**
   * This field named parent is distinct from the ViewGroup parent argument of inflate. It is a
   * child found by R.id.parent inside the card, not the container the card is added to.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout parentRecommendations;

  @NonNull
  public final TypefaceTextView premiumText;

  @NonNull
  public final CustomImageView recommendThumb;

  @NonNull
  public final TypefaceTextView videoTitle;

  private ItemRecomendedBinding(@NonNull CardView rootView, @NonNull TypefaceTextView duration,
      @NonNull ImageView listMore, @NonNull RelativeLayout parent,
      @NonNull RelativeLayout parentRecommendations, @NonNull TypefaceTextView premiumText,
      @NonNull CustomImageView recommendThumb, @NonNull TypefaceTextView videoTitle) {
    this.rootView = rootView;
    this.duration = duration;
    this.listMore = listMore;
    this.parent = parent;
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
  public static ItemRecomendedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the addView branch is skipped and no
    // parent is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecomendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recomended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecomendedBinding bind(@NonNull View rootView) {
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

      // Worked case: if duration and list_more resolve but no child has the id parent, the
      // exception text ends with id/parent and parentRecommendations is never looked up.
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

      id = R.id.video_title;
      TypefaceTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Builds the holder from the same rootView that was searched, so getRoot returns the exact
      // view the caller passed to bind or that inflate created.
      return new ItemRecomendedBinding((CardView) rootView, duration, listMore, parent,
          parentRecommendations, premiumText, recommendThumb, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
