/*
 * Binds the item_home_audio_see_all layout to one holder of typed references. Its LinearLayout
 * root has descendants that include a CardView, a thumbnail ImageView, album and artist text, a
 * favourite CheckBox and RelativeLayout containers. Both inflate overloads end in bind, which
 * looks up eight children by ID in a fixed order and builds the holder only if all are present. It
 * mirrors the new-release item except that no favourite_album_layout is required, so a layout
 * lacking that view still binds here.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class ItemHomeAudioSeeAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView albumTitle;

  @NonNull
  public final RelativeLayout albumTitleLayout;

  @NonNull
  public final TypefaceTextView artistTitle;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox favourite;

  @NonNull
  public final RelativeLayout favouriteLayout;

  /**
   * Found by ID beneath the root, so it is a distinct view from rootView even though both are
   * layouts.
   */
  @NonNull
  public final RelativeLayout parentRecommendations;

  @NonNull
  public final ImageView recommendThumb;

  private ItemHomeAudioSeeAllBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView albumTitle, @NonNull RelativeLayout albumTitleLayout,
      @NonNull TypefaceTextView artistTitle, @NonNull CardView cardView,
      @NonNull CheckBox favourite, @NonNull RelativeLayout favouriteLayout,
      @NonNull RelativeLayout parentRecommendations, @NonNull ImageView recommendThumb) {
    this.rootView = rootView;
    this.albumTitle = albumTitle;
    this.albumTitleLayout = albumTitleLayout;
    this.artistTitle = artistTitle;
    this.cardView = cardView;
    this.favourite = favourite;
    this.favouriteLayout = favouriteLayout;
    this.parentRecommendations = parentRecommendations;
    this.recommendThumb = recommendThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAudioSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAudioSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout params. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_home_audio_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAudioSeeAllBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first absent ID. For
    // example, if card_view is missing, the message names card_view even though favourite and the
    // views after it were never checked.
    missingId: {
      id = R.id.album_title;
      TypefaceTextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.album_title_layout;
      RelativeLayout albumTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleLayout == null) {
        break missingId;
      }

      id = R.id.artist_title;
      TypefaceTextView artistTitle = ViewBindings.findChildViewById(rootView, id);
      if (artistTitle == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.favourite;
      CheckBox favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.favourite_layout;
      RelativeLayout favouriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteLayout == null) {
        break missingId;
      }

      id = R.id.parent_recommendations;
      RelativeLayout parentRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (parentRecommendations == null) {
        break missingId;
      }

      id = R.id.recommend_thumb;
      ImageView recommendThumb = ViewBindings.findChildViewById(rootView, id);
      if (recommendThumb == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child is found, so a wrong root type shows up
      // as ClassCastException, not as a missing-ID error.
      return new ItemHomeAudioSeeAllBinding((LinearLayout) rootView, albumTitle, albumTitleLayout,
          artistTitle, cardView, favourite, favouriteLayout, parentRecommendations, recommendThumb);
    }
    // Converts the numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
