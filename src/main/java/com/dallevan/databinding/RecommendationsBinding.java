/*
 * Binds the recommendations layout, a CardView root with eight required children: text views, a
 * checkable favourite view, an image, the app's CustomImageView thumbnail and two RelativeLayouts.
 * inflate builds the tree and passes its root to bind. bind looks up each child in a fixed order
 * and builds the binding only when all eight are present. The first absent id ends bind with a
 * NullPointerException naming it.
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

public final class RecommendationsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TypefaceTextView duration;

  /**
   * A checkable text view; its checked state lives in the view itself, and the binding only
   * exposes the reference.
   */
  @NonNull
  public final AppCompatCheckedTextView favourite;

  @NonNull
  public final ImageView listMore;

  /**
   * Unrelated to the parent argument of inflate: this is the RelativeLayout found under the root
   * by R.id.parent.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout parentRecommendations;

  @NonNull
  public final TypefaceTextView premiumText;

  /**
   * Typed as the app's CustomImageView, so the view under R.id.recommend_thumb must be that class,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final CustomImageView recommendThumb;

  @NonNull
  public final TypefaceTextView videoTitle;

  private RecommendationsBinding(@NonNull CardView rootView, @NonNull TypefaceTextView duration,
      @NonNull AppCompatCheckedTextView favourite, @NonNull ImageView listMore,
      @NonNull RelativeLayout parent, @NonNull RelativeLayout parentRecommendations,
      @NonNull TypefaceTextView premiumText, @NonNull CustomImageView recommendThumb,
      @NonNull TypefaceTextView videoTitle) {
    this.rootView = rootView;
    this.duration = duration;
    this.favourite = favourite;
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

  /**
   * Without a parent, the root's layout_ attributes are resolved only when the root is later added
   * to a container.
   */
  @NonNull
  public static RecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the inflate argument, not the field; passing false keeps the returned view
    // the new root rather than that container.
    View root = inflater.inflate(R.layout.recommendations, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // id is set before each lookup, so an early exit names the first absent view. With duration
    // and favourite found but list_more absent, the message names list_more and the five later ids
    // are not searched.
    missingId: {
      id = R.id.duration;
      TypefaceTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.favourite;
      AppCompatCheckedTextView favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.list_more;
      ImageView listMore = ViewBindings.findChildViewById(rootView, id);
      if (listMore == null) {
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

      id = R.id.video_title;
      TypefaceTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a CardView.
      return new RecommendationsBinding((CardView) rootView, duration, favourite, listMore, parent,
          parentRecommendations, premiumText, recommendThumb, videoTitle);
    }
    // getResourceName turns the last tried id into its full package:type/entry name, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
