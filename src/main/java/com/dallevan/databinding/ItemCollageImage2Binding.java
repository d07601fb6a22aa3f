/*
 * Wraps the item_collage_image_2 layout, a feed entry with a thumbnail, a title, a view count, and
 * like, comment and share controls with their counters. inflate builds the layout from the
 * resource and passes the root to bind. bind looks up fourteen views by ID in a fixed order and
 * keeps them as final fields next to the root. It stops at the first absent view and throws, so an
 * instance exists only when all fourteen were found. The reaction button is a library widget and
 * is typed as such, so callers get its own methods without a cast.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amrdeveloper.reactbutton.ReactButton;
import com.dallevan.R;

/**
 * One bound feed entry: the root plus fourteen child views, all set once in the constructor.
 */
public final class ItemCollageImage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentsNumber;

  /**
   * Looked up like the other views, so the layout must contain divider_feed or bind fails.
   */
  @NonNull
  public final ConstraintLayout dividerFeed;

  @NonNull
  public final TextView feedComment;

  @NonNull
  public final ConstraintLayout imageContainer;

  /**
   * Typed as the library's reaction button rather than a plain View, so its own methods can be
   * called on it without a cast.
   */
  @NonNull
  public final ReactButton likeButton;

  /**
   * Layout that groups the like count details; it is a separate container from likeShare.
   */
  @NonNull
  public final ConstraintLayout likeDetailLayout;

  @NonNull
  public final TextView likeNumber;

  /**
   * Container for the like and share controls, kept apart from likeDetailLayout.
   */
  @NonNull
  public final ConstraintLayout likeShare;

  /**
   * The field name comes from the ID linearLayout2, kept as written in the layout.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView shareFeed;

  @NonNull
  public final TextView shareNumber;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView videoViewsNumber;

  private ItemCollageImage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentsNumber, @NonNull ConstraintLayout dividerFeed,
      @NonNull TextView feedComment, @NonNull ConstraintLayout imageContainer,
      @NonNull ReactButton likeButton, @NonNull ConstraintLayout likeDetailLayout,
      @NonNull TextView likeNumber, @NonNull ConstraintLayout likeShare,
      @NonNull LinearLayout linearLayout2, @NonNull TextView shareFeed,
      @NonNull TextView shareNumber, @NonNull ImageView thumbnail, @NonNull TextView videoTitle,
      @NonNull TextView videoViewsNumber) {
    this.rootView = rootView;
    this.commentsNumber = commentsNumber;
    this.dividerFeed = dividerFeed;
    this.feedComment = feedComment;
    this.imageContainer = imageContainer;
    this.likeButton = likeButton;
    this.likeDetailLayout = likeDetailLayout;
    this.likeNumber = likeNumber;
    this.likeShare = likeShare;
    this.linearLayout2 = linearLayout2;
    this.shareFeed = shareFeed;
    this.shareNumber = shareNumber;
    this.thumbnail = thumbnail;
    this.videoTitle = videoTitle;
    this.videoViewsNumber = videoViewsNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollageImage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes have no parent
    // layout params to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollageImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while the third argument stays false;
    // attaching happens only through addView under the caller's flag.
    View root = inflater.inflate(R.layout.item_collage_image_2, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollageImage2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Fourteen lookups run from comments_number down to video_views_number; the first null ends
    // the block, so a view missing later in the list is only reported once every earlier one is
    // present.
    missingId: {
      id = R.id.comments_number;
      TextView commentsNumber = ViewBindings.findChildViewById(rootView, id);
      if (commentsNumber == null) {
        break missingId;
      }

      id = R.id.divider_feed;
      ConstraintLayout dividerFeed = ViewBindings.findChildViewById(rootView, id);
      if (dividerFeed == null) {
        break missingId;
      }

      id = R.id.feed_comment;
      TextView feedComment = ViewBindings.findChildViewById(rootView, id);
      if (feedComment == null) {
        break missingId;
      }

      id = R.id.image_container;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // The lookup returns the view with its declared type, so the layout's like_button must be a
      // ReactButton or a subclass for the assignment to hold.
      id = R.id.like_button;
      ReactButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.like_detail_layout;
      ConstraintLayout likeDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeDetailLayout == null) {
        break missingId;
      }

      id = R.id.like_number;
      TextView likeNumber = ViewBindings.findChildViewById(rootView, id);
      if (likeNumber == null) {
        break missingId;
      }

      id = R.id.like_share;
      ConstraintLayout likeShare = ViewBindings.findChildViewById(rootView, id);
      if (likeShare == null) {
        break missingId;
      }

      // The same rule holds for the remaining lookups: id is set just before each search so it
      // always names the view being looked for.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.share_feed;
      TextView shareFeed = ViewBindings.findChildViewById(rootView, id);
      if (shareFeed == null) {
        break missingId;
      }

      id = R.id.share_number;
      TextView shareNumber = ViewBindings.findChildViewById(rootView, id);
      if (shareNumber == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.video_views_number;
      TextView videoViewsNumber = ViewBindings.findChildViewById(rootView, id);
      if (videoViewsNumber == null) {
        break missingId;
      }

      // Everything was found, so the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type, and the views are passed in field order.
      return new ItemCollageImage2Binding((ConstraintLayout) rootView, commentsNumber, dividerFeed,
          feedComment, imageContainer, likeButton, likeDetailLayout, likeNumber, likeShare,
          linearLayout2, shareFeed, shareNumber, thumbnail, videoTitle, videoViewsNumber);
    }
    // For example, if only like_button is absent, the first four lookups succeed, the fifth breaks
    // out with id equal to R.id.like_button, and the message ends with that resource's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
