/*
 * Wraps the view tree of the player_youtube_activity layout in one object whose final fields give
 * typed, non-null access to its buttons, texts, like and unlike controls, expandable description
 * and the YouTubePlayerView. A caller either uses inflate, which builds the layout and hands its
 * root to bind, or calls bind directly on a root it already holds. bind looks up each listed child
 * by id in a fixed order. If any lookup fails, it throws a NullPointerException naming the first
 * missing id. Only when every lookup succeeds does it build the instance through the private
 * constructor. The fields are assigned once and never changed, so the binding simply points into
 * the tree it was bound to.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubePlayerView;
import com.dallevan.R;
import com.dallevan.views.ExpandableTextView;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceTextView;

/**
 * Holds references to the live views, not copies, so anything set through these fields changes
 * what the tree under getRoot() shows.
 */
public final class PlayerYoutubeActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); bind passes the same root object here and to
   * youTubeLinearLayout, so the two always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton buyButton;

  @NonNull
  public final TypefaceTextView category;

  @NonNull
  public final TypefaceTextView categoryType;

  @NonNull
  public final TypefaceTextView descStarring;

  @NonNull
  public final TypefaceButton downloadPdf;

  @NonNull
  public final TypefaceTextView expandCollapse;

  @NonNull
  public final TypefaceTextView expandableText;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TypefaceTextView likeCount;

  @NonNull
  public final RelativeLayout llLike;

  @NonNull
  public final RelativeLayout parentDetails;

  /**
   * Bound like every other child, so a layout without R.id.player cannot produce a binding at all.
   */
  @NonNull
  public final YouTubePlayerView player;

  @NonNull
  public final RelativeLayout publishLayout;

  @NonNull
  public final TypefaceTextView publishOn;

  @NonNull
  public final TypefaceTextView publishValue;

  @NonNull
  public final LinearLayout rlLike;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUnlike;

  @NonNull
  public final TypefaceTextView seasonValue;

  @NonNull
  public final TypefaceTextView seasontv;

  @NonNull
  public final ExpandableTextView titleDescription;

  @NonNull
  public final TypefaceTextView titleStarring;

  @NonNull
  public final TypefaceTextView titleVideo;

  @NonNull
  public final ImageView unlike;

  @NonNull
  public final TypefaceTextView unlikeCount;

  @NonNull
  public final RelativeLayout videoDetailsParent;

  @NonNull
  public final TypefaceTextView views;

  @NonNull
  public final TypefaceTextView viewsValue;

  /**
   * Not found by a child search: bind casts the root itself into this field, so it is always the
   * same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout youTubeLinearLayout;

  /**
   * Private so instances come only from bind, which has already checked each argument is non-null;
   * the parameter order must match the constructor call at the end of bind.
   */
  private PlayerYoutubeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton buyButton, @NonNull TypefaceTextView category,
      @NonNull TypefaceTextView categoryType, @NonNull TypefaceTextView descStarring,
      @NonNull TypefaceButton downloadPdf, @NonNull TypefaceTextView expandCollapse,
      @NonNull TypefaceTextView expandableText, @NonNull ImageView like,
      @NonNull TypefaceTextView likeCount, @NonNull RelativeLayout llLike,
      @NonNull RelativeLayout parentDetails, @NonNull YouTubePlayerView player,
      @NonNull RelativeLayout publishLayout, @NonNull TypefaceTextView publishOn,
      @NonNull TypefaceTextView publishValue, @NonNull LinearLayout rlLike,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlUnlike,
      @NonNull TypefaceTextView seasonValue, @NonNull TypefaceTextView seasontv,
      @NonNull ExpandableTextView titleDescription, @NonNull TypefaceTextView titleStarring,
      @NonNull TypefaceTextView titleVideo, @NonNull ImageView unlike,
      @NonNull TypefaceTextView unlikeCount, @NonNull RelativeLayout videoDetailsParent,
      @NonNull TypefaceTextView views, @NonNull TypefaceTextView viewsValue,
      @NonNull LinearLayout youTubeLinearLayout) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.category = category;
    this.categoryType = categoryType;
    this.descStarring = descStarring;
    this.downloadPdf = downloadPdf;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.like = like;
    this.likeCount = likeCount;
    this.llLike = llLike;
    this.parentDetails = parentDetails;
    this.player = player;
    this.publishLayout = publishLayout;
    this.publishOn = publishOn;
    this.publishValue = publishValue;
    this.rlLike = rlLike;
    this.rlTitle = rlTitle;
    this.rlUnlike = rlUnlike;
    this.seasonValue = seasonValue;
    this.seasontv = seasontv;
    this.titleDescription = titleDescription;
    this.titleStarring = titleStarring;
    this.titleVideo = titleVideo;
    this.unlike = unlike;
    this.unlikeCount = unlikeCount;
    this.videoDetailsParent = videoDetailsParent;
    this.views = views;
    this.viewsValue = viewsValue;
    this.youTubeLinearLayout = youTubeLinearLayout;
  }

  /**
   * Returns the top of the bound tree typed as LinearLayout, which is the view to place on screen;
   * the child fields all live beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have nothing to resolve against and
   * the result is left detached.
   */
  @NonNull
  public static PlayerYoutubeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static PlayerYoutubeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false, so parent supplies the root's layout
    // params without adding it; attaching here instead would make inflate return parent, and bind
    // would then receive the wrong root.
    View root = inflater.inflate(R.layout.player_youtube_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first missing one, so a layout lacking both
   * category and views reports only category.
   */
  @NonNull
  public static PlayerYoutubeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps past the return straight to the error path below; at that point id still
    // holds the id whose lookup just failed.
    missingId: {
      id = R.id.buy_button;
      // findChildViewById searches below rootView and returns null when nothing matches; its
      // generic result is unchecked, so a view of the wrong class under this id fails here with
      // ClassCastException.
      TypefaceButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.category;
      TypefaceTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category_type;
      TypefaceTextView categoryType = ViewBindings.findChildViewById(rootView, id);
      if (categoryType == null) {
        break missingId;
      }

      id = R.id.desc_starring;
      TypefaceTextView descStarring = ViewBindings.findChildViewById(rootView, id);
      if (descStarring == null) {
        break missingId;
      }

      id = R.id.download_pdf;
      TypefaceButton downloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (downloadPdf == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      TypefaceTextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TypefaceTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_count;
      TypefaceTextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.ll_like;
      RelativeLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.parent_details;
      RelativeLayout parentDetails = ViewBindings.findChildViewById(rootView, id);
      if (parentDetails == null) {
        break missingId;
      }

      id = R.id.player;
      YouTubePlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.publish_layout;
      RelativeLayout publishLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishLayout == null) {
        break missingId;
      }

      id = R.id.publish_on;
      TypefaceTextView publishOn = ViewBindings.findChildViewById(rootView, id);
      if (publishOn == null) {
        break missingId;
      }

      id = R.id.publish_value;
      TypefaceTextView publishValue = ViewBindings.findChildViewById(rootView, id);
      if (publishValue == null) {
        break missingId;
      }

      id = R.id.rl_like;
      LinearLayout rlLike = ViewBindings.findChildViewById(rootView, id);
      if (rlLike == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_unlike;
      RelativeLayout rlUnlike = ViewBindings.findChildViewById(rootView, id);
      if (rlUnlike == null) {
        break missingId;
      }

      id = R.id.season_value;
      TypefaceTextView seasonValue = ViewBindings.findChildViewById(rootView, id);
      if (seasonValue == null) {
        break missingId;
      }

      id = R.id.seasontv;
      TypefaceTextView seasontv = ViewBindings.findChildViewById(rootView, id);
      if (seasontv == null) {
        break missingId;
      }

      id = R.id.title_description;
      ExpandableTextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.title_starring;
      TypefaceTextView titleStarring = ViewBindings.findChildViewById(rootView, id);
      if (titleStarring == null) {
        break missingId;
      }

      id = R.id.title_video;
      TypefaceTextView titleVideo = ViewBindings.findChildViewById(rootView, id);
      if (titleVideo == null) {
        break missingId;
      }

      id = R.id.unlike;
      ImageView unlike = ViewBindings.findChildViewById(rootView, id);
      if (unlike == null) {
        break missingId;
      }

      id = R.id.unlike_count;
      TypefaceTextView unlikeCount = ViewBindings.findChildViewById(rootView, id);
      if (unlikeCount == null) {
        break missingId;
      }

      id = R.id.video_details_parent;
      RelativeLayout videoDetailsParent = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsParent == null) {
        break missingId;
      }

      id = R.id.views;
      TypefaceTextView views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      id = R.id.views_value;
      TypefaceTextView viewsValue = ViewBindings.findChildViewById(rootView, id);
      if (viewsValue == null) {
        break missingId;
      }

      // The root plays two roles: it is cast here and again for rootView, so a root that is not a
      // LinearLayout throws ClassCastException after all child lookups have passed.
      LinearLayout youTubeLinearLayout = (LinearLayout) rootView;

      return new PlayerYoutubeActivityBinding((LinearLayout) rootView, buyButton, category,
          categoryType, descStarring, downloadPdf, expandCollapse, expandableText, like, likeCount,
          llLike, parentDetails, player, publishLayout, publishOn, publishValue, rlLike, rlTitle,
          rlUnlike, seasonValue, seasontv, titleDescription, titleStarring, titleVideo, unlike,
          unlikeCount, videoDetailsParent, views, viewsValue, youTubeLinearLayout);
    }
    // Reached only after a break. Example: if buy_button is found but category is not, id equals
    // R.id.category and the message reads "Missing required view with ID: <package>:id/category".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; both inflate overloads fail the same
    // way, since they end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
