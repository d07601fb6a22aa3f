/*
 * Binds the item_shorts layout, a CardView root with nine required child views: inflate builds the
 * tree and passes its root to bind, which resolves each id in turn and constructs the binding only
 * after all nine are found. Lookup stops at the first absent id, which is turned into its resource
 * name and thrown in a NullPointerException. Ids such as parent, recommend_thumb and video_title
 * also appear in the see-all playlist binding; each lookup is scoped to the given root, so a view
 * from another inflated item is never picked up.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class ItemShortsBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it as a CardView rather than a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TypefaceTextView duration;

  @NonNull
  public final ImageView listMore;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout parentRecommendations;

  @NonNull
  public final TypefaceTextView premiumText;

  @NonNull
  public final ImageView recommendThumb;

  @NonNull
  public final FrameLayout shortFl;

  @NonNull
  public final TypefaceTextView title;

  @NonNull
  public final TypefaceTextView videoTitle;

  /**
   * Private, so every instance comes from bind and all fields are known to be non-null.
   */
  private ItemShortsBinding(@NonNull CardView rootView, @NonNull TypefaceTextView duration,
      @NonNull ImageView listMore, @NonNull RelativeLayout parent,
      @NonNull RelativeLayout parentRecommendations, @NonNull TypefaceTextView premiumText,
      @NonNull ImageView recommendThumb, @NonNull FrameLayout shortFl,
      @NonNull TypefaceTextView title, @NonNull TypefaceTextView videoTitle) {
    this.rootView = rootView;
    this.duration = duration;
    this.listMore = listMore;
    this.parent = parent;
    this.parentRecommendations = parentRecommendations;
    this.premiumText = premiumText;
    this.recommendThumb = recommendThumb;
    this.shortFl = shortFl;
    this.title = title;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root's layout_ attributes get no LayoutParams and the
   * card is not attached.
   */
  @NonNull
  public static ItemShortsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card itself, which bind needs; with true it
    // would return parent instead.
    View root = inflater.inflate(R.layout.item_shorts, parent, false);
    // Manual attach; a null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break reports the right view; e.g. with duration and
      // title both absent the message names duration.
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
      // Cast to ImageView at this assignment; a widget under recommend_thumb that is not an
      // ImageView fails with ClassCastException.
      ImageView recommendThumb = ViewBindings.findChildViewById(rootView, id);
      if (recommendThumb == null) {
        break missingId;
      }

      id = R.id.short_fl;
      FrameLayout shortFl = ViewBindings.findChildViewById(rootView, id);
      if (shortFl == null) {
        break missingId;
      }

      id = R.id.title;
      TypefaceTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_title;
      TypefaceTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must be a CardView or the cast
      // throws.
      return new ItemShortsBinding((CardView) rootView, duration, listMore, parent,
          parentRecommendations, premiumText, recommendThumb, shortFl, title, videoTitle);
    }
    // Reached only through a break, so id names the first view that was not found, e.g. a message
    // ending in id/short_fl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
