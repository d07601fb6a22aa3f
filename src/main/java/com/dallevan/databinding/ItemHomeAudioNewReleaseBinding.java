/*
 * Binds the item_home_audio_new_release layout to a holder of typed references. Its LinearLayout
 * root has descendants that include a CardView, a thumbnail ImageView, album and artist text, a
 * favourite CheckBox and several RelativeLayout containers. Both inflate overloads end in bind,
 * which looks up nine children by ID in a fixed order and constructs the holder only if all are
 * present. Unlike the see-all item, it also requires favourite_album_layout, and
 * parentRecommendations is a child found by ID, not the root.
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

public final class ItemHomeAudioNewReleaseBinding implements ViewBinding {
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

  /**
   * Typed as CheckBox, so callers can read or set the checked state of the favourite control
   * directly through this field.
   */
  @NonNull
  public final CheckBox favourite;

  @NonNull
  public final RelativeLayout favouriteAlbumLayout;

  @NonNull
  public final RelativeLayout favouriteLayout;

  @NonNull
  public final RelativeLayout parentRecommendations;

  @NonNull
  public final ImageView recommendThumb;

  private ItemHomeAudioNewReleaseBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView albumTitle, @NonNull RelativeLayout albumTitleLayout,
      @NonNull TypefaceTextView artistTitle, @NonNull CardView cardView,
      @NonNull CheckBox favourite, @NonNull RelativeLayout favouriteAlbumLayout,
      @NonNull RelativeLayout favouriteLayout, @NonNull RelativeLayout parentRecommendations,
      @NonNull ImageView recommendThumb) {
    this.rootView = rootView;
    this.albumTitle = albumTitle;
    this.albumTitleLayout = albumTitleLayout;
    this.artistTitle = artistTitle;
    this.cardView = cardView;
    this.favourite = favourite;
    this.favouriteAlbumLayout = favouriteAlbumLayout;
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
  public static ItemHomeAudioNewReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAudioNewReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens through addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_audio_new_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAudioNewReleaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // Lookups run in the order listed, and id keeps the one that failed. If album_title and
    // album_title_layout exist but artist_title does not, the exception names artist_title and no
    // later view is searched.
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

      // This ID is required only by this item; a layout lacking it stops binding here even when
      // every other view exists.
      id = R.id.favourite_album_layout;
      RelativeLayout favouriteAlbumLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteAlbumLayout == null) {
        break missingId;
      }

      id = R.id.favourite_layout;
      RelativeLayout favouriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteLayout == null) {
        break missingId;
      }

      // parent_recommendations is looked up as a child, so a layout where only the root carries
      // that ID fails here with its name.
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

      // The root is cast to LinearLayout only after all nine lookups pass, so a wrong root type
      // surfaces as ClassCastException only when every child is present.
      return new ItemHomeAudioNewReleaseBinding((LinearLayout) rootView, albumTitle,
          albumTitleLayout, artistTitle, cardView, favourite, favouriteAlbumLayout, favouriteLayout,
          parentRecommendations, recommendThumb);
    }
    // The numeric ID becomes its package:type/entry resource name so the exception says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
