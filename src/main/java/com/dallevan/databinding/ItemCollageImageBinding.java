/*
 * Wraps one inflated item_collage_image layout so callers reach its 20 child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. Only bind resolves each required child, in a fixed order, and passes all of
 * them to the private constructor. When a child is absent, bind stops at the first gap and throws
 * with that view's resource name, so a returned binding never holds a null view. Instances hold
 * nothing beyond these references, which are set once and never reassigned.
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
import com.dallevan.views.ExpandableTextView;
import com.dallevan.views.TypefaceTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private; code that already has an
 * inflated row calls bind directly, and other code calls one of the inflate methods.
 */
public final class ItemCollageImageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers see the root as a ConstraintLayout while
   * the ViewBinding contract is still met.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView adminImageView;

  @NonNull
  public final TextView commentsNumber;

  @NonNull
  public final ConstraintLayout dividerFeed;

  @NonNull
  public final TypefaceTextView expandCollapse;

  @NonNull
  public final TypefaceTextView expandableText;

  @NonNull
  public final TextView feedComment;

  @NonNull
  public final TextView feedDate;

  @NonNull
  public final ExpandableTextView feedDescription;

  @NonNull
  public final TextView feedHeading;

  @NonNull
  public final ImageView feedTap;

  @NonNull
  public final ReactButton likeButton;

  @NonNull
  public final ConstraintLayout likeDetailLayout;

  @NonNull
  public final TextView likeNumber;

  @NonNull
  public final ConstraintLayout likeShare;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView mostPopularTitle;

  @NonNull
  public final TextView shareNumber;

  @NonNull
  public final TextView sharePost;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView videoViewsNumber;

  /**
   * Stores each reference exactly as given, with no checks; it relies on bind to have found every
   * view and to have cast the root.
   */
  private ItemCollageImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView adminImageView, @NonNull TextView commentsNumber,
      @NonNull ConstraintLayout dividerFeed, @NonNull TypefaceTextView expandCollapse,
      @NonNull TypefaceTextView expandableText, @NonNull TextView feedComment,
      @NonNull TextView feedDate, @NonNull ExpandableTextView feedDescription,
      @NonNull TextView feedHeading, @NonNull ImageView feedTap, @NonNull ReactButton likeButton,
      @NonNull ConstraintLayout likeDetailLayout, @NonNull TextView likeNumber,
      @NonNull ConstraintLayout likeShare, @NonNull LinearLayout linearLayout2,
      @NonNull TextView mostPopularTitle, @NonNull TextView shareNumber,
      @NonNull TextView sharePost, @NonNull TextView videoTitle,
      @NonNull TextView videoViewsNumber) {
    this.rootView = rootView;
    this.adminImageView = adminImageView;
    this.commentsNumber = commentsNumber;
    this.dividerFeed = dividerFeed;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.feedComment = feedComment;
    this.feedDate = feedDate;
    this.feedDescription = feedDescription;
    this.feedHeading = feedHeading;
    this.feedTap = feedTap;
    this.likeButton = likeButton;
    this.likeDetailLayout = likeDetailLayout;
    this.likeNumber = likeNumber;
    this.likeShare = likeShare;
    this.linearLayout2 = linearLayout2;
    this.mostPopularTitle = mostPopularTitle;
    this.shareNumber = shareNumber;
    this.sharePost = sharePost;
    this.videoTitle = videoTitle;
    this.videoViewsNumber = videoViewsNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attach, so no parent supplies
   * layout params and the root stays detached until the caller adds it.
   */
  @NonNull
  public static ItemCollageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls addView on it directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemCollageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params suited to the parent
    // while returning the inflated root itself; with attach true it would return the parent, and
    // bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_collage_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a layout missing a child throws only after its root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout; it throws NullPointerException naming the first
   * missing child, and the ConstraintLayout cast of rootView happens only after every child is
   * found.
   */
  @NonNull
  public static ItemCollageImageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Each break leaves this labeled block, skipping the return and falling through to the error
    // lines below; the return is reached only if every lookup succeeded.
    missingId: {
      id = R.id.admin_image_view;
      // findChildViewById searches only the root's descendants, never the root itself, and returns
      // null when none carries this ID; a match of another class throws ClassCastException at this
      // assignment.
      CircleImageView adminImageView = ViewBindings.findChildViewById(rootView, id);
      if (adminImageView == null) {
        break missingId;
      }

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

      id = R.id.feed_comment;
      TextView feedComment = ViewBindings.findChildViewById(rootView, id);
      if (feedComment == null) {
        break missingId;
      }

      id = R.id.feed_date;
      TextView feedDate = ViewBindings.findChildViewById(rootView, id);
      if (feedDate == null) {
        break missingId;
      }

      id = R.id.feed_description;
      ExpandableTextView feedDescription = ViewBindings.findChildViewById(rootView, id);
      if (feedDescription == null) {
        break missingId;
      }

      id = R.id.feed_heading;
      TextView feedHeading = ViewBindings.findChildViewById(rootView, id);
      if (feedHeading == null) {
        break missingId;
      }

      id = R.id.feed_tap;
      ImageView feedTap = ViewBindings.findChildViewById(rootView, id);
      if (feedTap == null) {
        break missingId;
      }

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

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.most_popular_title;
      TextView mostPopularTitle = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularTitle == null) {
        break missingId;
      }

      id = R.id.share_number;
      TextView shareNumber = ViewBindings.findChildViewById(rootView, id);
      if (shareNumber == null) {
        break missingId;
      }

      id = R.id.share_post;
      TextView sharePost = ViewBindings.findChildViewById(rootView, id);
      if (sharePost == null) {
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

      // Reached only with every local non-null, so the @NonNull fields hold in practice.
      return new ItemCollageImageBinding((ConstraintLayout) rootView, adminImageView, commentsNumber,
          dividerFeed, expandCollapse, expandableText, feedComment, feedDate, feedDescription,
          feedHeading, feedTap, likeButton, likeDetailLayout, likeNumber, likeShare, linearLayout2,
          mostPopularTitle, shareNumber, sharePost, videoTitle, videoViewsNumber);
    }
    // Example: if feed_date were absent, id still equals R.id.feed_date, and getResourceName
    // returns the full package:type/entry name ending in id/feed_date; an ID with no resource
    // entry would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the block is left at its first gap even
    // when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
