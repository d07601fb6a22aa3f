/*
 * Binds the item_tile layout to typed fields: inflate creates the tree and bind resolves eleven
 * required views under the CardView root, one after another, handing them to the private
 * constructor. The order of lookups decides which id is reported when several are absent, since
 * the first failure ends the search and throws a NullPointerException carrying that id's resource
 * name. Callers take the root from getRoot to place it in a list or container.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class ItemTileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout addRl;

  @NonNull
  public final TypefaceTextView duration;

  @NonNull
  public final CheckBox favourite;

  @NonNull
  public final RelativeLayout favouriteLayout;

  /**
   * Despite its name, this field is a RelativeLayout found by R.id.parent inside the tile,
   * unrelated to the ViewGroup parameter of inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout parentRecommendations;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TypefaceTextView premiumText;

  @NonNull
  public final ImageView recommendThumb;

  @NonNull
  public final TypefaceTextView videoTitle;

  @NonNull
  public final RelativeLayout viewAllRl;

  private ItemTileBinding(@NonNull CardView rootView, @NonNull RelativeLayout addRl,
      @NonNull TypefaceTextView duration, @NonNull CheckBox favourite,
      @NonNull RelativeLayout favouriteLayout, @NonNull RelativeLayout parent,
      @NonNull RelativeLayout parentRecommendations, @NonNull ImageView playBtn,
      @NonNull TypefaceTextView premiumText, @NonNull ImageView recommendThumb,
      @NonNull TypefaceTextView videoTitle, @NonNull RelativeLayout viewAllRl) {
    this.rootView = rootView;
    this.addRl = addRl;
    this.duration = duration;
    this.favourite = favourite;
    this.favouriteLayout = favouriteLayout;
    this.parent = parent;
    this.parentRecommendations = parentRecommendations;
    this.playBtn = playBtn;
    this.premiumText = premiumText;
    this.recommendThumb = recommendThumb;
    this.videoTitle = videoTitle;
    this.viewAllRl = viewAllRl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built detached and its XML layout parameters are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the addView call below rather than by the inflater, so
    // attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.item_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTileBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Each step records its id before the lookup; when every view is present the block returns
      // and the throw after it is never reached.
      id = R.id.add_rl;
      RelativeLayout addRl = ViewBindings.findChildViewById(rootView, id);
      if (addRl == null) {
        break missingId;
      }

      id = R.id.duration;
      TypefaceTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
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

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.premium_text;
      TypefaceTextView premiumText = ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      id = R.id.recommend_thumb;
      ImageView recommendThumb = ViewBindings.findChildViewById(rootView, id);
      if (recommendThumb == null) {
        break missingId;
      }

      id = R.id.video_title;
      TypefaceTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // If only view_all_rl is absent, ten views are found first and the message names
      // view_all_rl, the last id checked.
      id = R.id.view_all_rl;
      RelativeLayout viewAllRl = ViewBindings.findChildViewById(rootView, id);
      if (viewAllRl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; otherwise ClassCastException is thrown
      // after all eleven lookups succeed.
      return new ItemTileBinding((CardView) rootView, addRl, duration, favourite, favouriteLayout,
          parent, parentRecommendations, playBtn, premiumText, recommendThumb, videoTitle,
          viewAllRl);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
