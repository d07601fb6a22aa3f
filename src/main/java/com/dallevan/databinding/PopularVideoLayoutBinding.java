/*
 * Holds typed references to the views of the popular_video layout so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds fourteen required children by id and passes them, with the root, to the private
 * constructor. A binding therefore exists only when every one of those children was found.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dallevan.R;

/**
 * Fields are final and set once in the constructor, so a binding keeps pointing at the same view
 * objects for its whole life; to reach a new view tree, call bind or inflate again.
 */
public final class PopularVideoLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentsNumber;

  @NonNull
  public final ConstraintLayout dividerFeed;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final CardView exoPlayerViewCardView;

  @NonNull
  public final ConstraintLayout feedThumbnailLayout;

  @NonNull
  public final TextView likeNumber;

  @NonNull
  public final ConstraintLayout likeShare;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView mostPopularTitle;

  @NonNull
  public final ImageView playPauseVideo;

  @NonNull
  public final TextView shareNumber;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView videoViewsNumber;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * a non-null view found under rootView.
   */
  private PopularVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentsNumber, @NonNull ConstraintLayout dividerFeed,
      @NonNull PlayerView exoPlayerView, @NonNull CardView exoPlayerViewCardView,
      @NonNull ConstraintLayout feedThumbnailLayout, @NonNull TextView likeNumber,
      @NonNull ConstraintLayout likeShare, @NonNull LinearLayout linearLayout2,
      @NonNull TextView mostPopularTitle, @NonNull ImageView playPauseVideo,
      @NonNull TextView shareNumber, @NonNull ImageView thumbnailImage,
      @NonNull TextView videoTitle, @NonNull TextView videoViewsNumber) {
    this.rootView = rootView;
    this.commentsNumber = commentsNumber;
    this.dividerFeed = dividerFeed;
    this.exoPlayerView = exoPlayerView;
    this.exoPlayerViewCardView = exoPlayerViewCardView;
    this.feedThumbnailLayout = feedThumbnailLayout;
    this.likeNumber = likeNumber;
    this.likeShare = likeShare;
    this.linearLayout2 = linearLayout2;
    this.mostPopularTitle = mostPopularTitle;
    this.playPauseVideo = playPauseVideo;
    this.shareNumber = shareNumber;
    this.thumbnailImage = thumbnailImage;
    this.videoTitle = videoTitle;
    this.videoViewsNumber = videoViewsNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater cannot turn the root's layout_ attributes into layout params, so
   * they are left for whoever later adds the root to a container.
   */
  @NonNull
  public static PopularVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns parent
    // instead of the new root and bind would search the wrong view; parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.popular_video_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so attaching needs a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view, as long as it is this layout's root.
   */
  @NonNull
  public static PopularVideoLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // id is reassigned before each lookup so that, on an early exit, it names exactly the view not
    // found. Lookups run in the order listed: if comments_number and divider_feed exist but
    // exoPlayerView does not, id stays R.id.exoPlayerView and no later ids are searched.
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

      id = R.id.exoPlayerView;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.exoPlayerViewCardView;
      CardView exoPlayerViewCardView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerViewCardView == null) {
        break missingId;
      }

      id = R.id.feed_thumbnail_layout;
      ConstraintLayout feedThumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedThumbnailLayout == null) {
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

      id = R.id.play_pause_video;
      ImageView playPauseVideo = ViewBindings.findChildViewById(rootView, id);
      if (playPauseVideo == null) {
        break missingId;
      }

      id = R.id.share_number;
      TextView shareNumber = ViewBindings.findChildViewById(rootView, id);
      if (shareNumber == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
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

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, for example when bind is given the root of another
      // layout.
      return new PopularVideoLayoutBinding((ConstraintLayout) rootView, commentsNumber, dividerFeed,
          exoPlayerView, exoPlayerViewCardView, feedThumbnailLayout, likeNumber, likeShare,
          linearLayout2, mostPopularTitle, playPauseVideo, shareNumber, thumbnailImage, videoTitle,
          videoViewsNumber);
    }
    // getResourceName yields the full package:type/entry name of the id, so the message names the
    // absent view as declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps every field non-null: a caller gets either a complete binding or this
    // exception naming the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
