/*
 * Inflates the audio_feed_item layout and keeps typed references to twenty-one of its child views
 * plus its ConstraintLayout root, so callers reach each widget through a field instead of repeated
 * lookups. Both inflate overloads end in bind, which resolves every child id under the root in a
 * fixed order and builds the binding only if all are found. The first id that matches no view is
 * turned into its resource name and reported through a NullPointerException, so one missing view
 * stops the whole binding. All fields are final and set once in the private constructor.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so getRoot returns the inflated tree's top view; instances come only from
 * the static factories because the constructor is private.
 */
public final class AudioFeedItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot typed as ConstraintLayout; bind casts the supplied
   * root view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById returns whatever view carries admin_image_view, and the assignment in bind
   * casts it to CircleImageView, so a layout using another widget under that id fails with a
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView adminImageView;

  @NonNull
  public final ConstraintLayout audioContainer;

  @NonNull
  public final ImageView audioPlayPause;

  @NonNull
  public final TextView commentsNumber;

  @NonNull
  public final ConstraintLayout dividerFeed;

  @NonNull
  public final TextView feedComment;

  @NonNull
  public final TextView feedDate;

  @NonNull
  public final TextView feedDescription;

  @NonNull
  public final TextView feedHeading;

  @NonNull
  public final TextView feedShare;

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
  public final ImageView thumbnail;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView videoViewsNumber;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field here is null.
   */
  private AudioFeedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView adminImageView, @NonNull ConstraintLayout audioContainer,
      @NonNull ImageView audioPlayPause, @NonNull TextView commentsNumber,
      @NonNull ConstraintLayout dividerFeed, @NonNull TextView feedComment,
      @NonNull TextView feedDate, @NonNull TextView feedDescription, @NonNull TextView feedHeading,
      @NonNull TextView feedShare, @NonNull ImageView feedTap, @NonNull ReactButton likeButton,
      @NonNull ConstraintLayout likeDetailLayout, @NonNull TextView likeNumber,
      @NonNull ConstraintLayout likeShare, @NonNull LinearLayout linearLayout2,
      @NonNull TextView mostPopularTitle, @NonNull TextView shareNumber,
      @NonNull ImageView thumbnail, @NonNull TextView videoTitle,
      @NonNull TextView videoViewsNumber) {
    this.rootView = rootView;
    this.adminImageView = adminImageView;
    this.audioContainer = audioContainer;
    this.audioPlayPause = audioPlayPause;
    this.commentsNumber = commentsNumber;
    this.dividerFeed = dividerFeed;
    this.feedComment = feedComment;
    this.feedDate = feedDate;
    this.feedDescription = feedDescription;
    this.feedHeading = feedHeading;
    this.feedShare = feedShare;
    this.feedTap = feedTap;
    this.likeButton = likeButton;
    this.likeDetailLayout = likeDetailLayout;
    this.likeNumber = likeNumber;
    this.likeShare = likeShare;
    this.linearLayout2 = linearLayout2;
    this.mostPopularTitle = mostPopularTitle;
    this.shareNumber = shareNumber;
    this.thumbnail = thumbnail;
    this.videoTitle = videoTitle;
    this.videoViewsNumber = videoViewsNumber;
  }

  /**
   * Returns the same root instance on every call; a caller must add it to a container itself when
   * inflate was not asked to attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, so the root's own layout_ attributes
   * get no LayoutParams from a container.
   */
  @NonNull
  public static AudioFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after inflation.
   */
  @NonNull
  public static AudioFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attach lets the parent build LayoutParams for the root
    // while leaving it detached, so inflate returns the root itself rather than the parent;
    // attaching then happens by hand below.
    View root = inflater.inflate(R.layout.audio_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view, but succeeds only if every required id is found below rootView and rootView
   * is a ConstraintLayout.
   */
  @NonNull
  public static AudioFeedItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the missing one can be reported below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the id that failed; a successful run never leaves the block because it
    // ends in a return.
    missingId: {
      // The order of these lookups decides which id is reported: if both admin_image_view and
      // thumbnail are absent, only admin_image_view appears in the message.
      id = R.id.admin_image_view;
      CircleImageView adminImageView = ViewBindings.findChildViewById(rootView, id);
      if (adminImageView == null) {
        break missingId;
      }

      id = R.id.audio_container;
      ConstraintLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.audio_play_pause;
      ImageView audioPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayPause == null) {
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
      TextView feedDescription = ViewBindings.findChildViewById(rootView, id);
      if (feedDescription == null) {
        break missingId;
      }

      id = R.id.feed_heading;
      TextView feedHeading = ViewBindings.findChildViewById(rootView, id);
      if (feedHeading == null) {
        break missingId;
      }

      id = R.id.feed_share;
      TextView feedShare = ViewBindings.findChildViewById(rootView, id);
      if (feedShare == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // children were found.
      return new AudioFeedItemBinding((ConstraintLayout) rootView, adminImageView, audioContainer,
          audioPlayPause, commentsNumber, dividerFeed, feedComment, feedDate, feedDescription,
          feedHeading, feedShare, feedTap, likeButton, likeDetailLayout, likeNumber, likeShare,
          linearLayout2, mostPopularTitle, shareNumber, thumbnail, videoTitle, videoViewsNumber);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes the failure surface at bind time rather than later as a null field being
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
