/*
 * Binds the item_seeall_playlist layout, whose root is a CardView: inflate builds the view tree
 * and bind looks up five child views by id, returning a binding only when all of them are found. A
 * missing id ends the lookups and is reported by resource name in a NullPointerException.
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

public final class ItemSeeallPlaylistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The child RelativeLayout with id parent; it is unrelated to the ViewGroup parent argument of
   * inflate, which is only the container the card may be added to.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout parentRecommendations;

  @NonNull
  public final CustomImageView recommendThumb;

  @NonNull
  public final TypefaceTextView videoCount;

  @NonNull
  public final TypefaceTextView videoTitle;

  private ItemSeeallPlaylistBinding(@NonNull CardView rootView, @NonNull RelativeLayout parent,
      @NonNull RelativeLayout parentRecommendations, @NonNull CustomImageView recommendThumb,
      @NonNull TypefaceTextView videoCount, @NonNull TypefaceTextView videoTitle) {
    this.rootView = rootView;
    this.parent = parent;
    this.parentRecommendations = parentRecommendations;
    this.recommendThumb = recommendThumb;
    this.videoCount = videoCount;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeeallPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeeallPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the CardView itself is returned for bind; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_seeall_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeeallPlaylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in this order and stop at the first null, so with both recommend_thumb and
      // video_title missing the exception names recommend_thumb.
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

      id = R.id.recommend_thumb;
      // Here the view under recommend_thumb must be a CustomImageView; the shorts binding reads
      // the same id as an ImageView, and each binding searches only its own root, so the two
      // layouts do not interfere.
      CustomImageView recommendThumb = ViewBindings.findChildViewById(rootView, id);
      if (recommendThumb == null) {
        break missingId;
      }

      id = R.id.video_count;
      TypefaceTextView videoCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCount == null) {
        break missingId;
      }

      id = R.id.video_title;
      TypefaceTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new ItemSeeallPlaylistBinding((CardView) rootView, parent, parentRecommendations,
          recommendThumb, videoCount, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
