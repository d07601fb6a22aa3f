/*
 * Binds the item_video_feed layout, which holds both an ExoPlayer PlayerView and a
 * YouTubePlayerView next to text, image, reaction button and layout views. inflate creates the
 * tree and bind resolves seventeen required views under the ConstraintLayout root in a fixed
 * order, passing them all to the private constructor. Every field is non-null once a binding
 * exists, because the first view that cannot be found stops the search and becomes a
 * NullPointerException naming its resource id. Both player views are required, so the layout must
 * declare each of them.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amrdeveloper.reactbutton.ReactButton;
import com.google.android.exoplayer2.ui.PlayerView;
import com.dallevan.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemVideoFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView adminImageView;

  @NonNull
  public final TextView dataNumber;

  @NonNull
  public final ConstraintLayout dividerFeed;

  /**
   * Required alongside youtubePlayerView; bind fails if either player view is absent from the
   * layout.
   */
  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final TextView feedComment;

  @NonNull
  public final TextView feedDate;

  @NonNull
  public final TextView feedDescription;

  @NonNull
  public final TextView feedHeading;

  @NonNull
  public final ImageView feedTap;

  @NonNull
  public final FrameLayout feedTypeContainer;

  @NonNull
  public final ReactButton likeButton;

  @NonNull
  public final ConstraintLayout likeDetailLayout;

  @NonNull
  public final TextView likeNumber;

  @NonNull
  public final ConstraintLayout likeShare;

  @NonNull
  public final TextView mostPopularTitle;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ItemVideoFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView adminImageView, @NonNull TextView dataNumber,
      @NonNull ConstraintLayout dividerFeed, @NonNull PlayerView exoPlayerView,
      @NonNull TextView feedComment, @NonNull TextView feedDate,
      @NonNull TextView feedDescription, @NonNull TextView feedHeading,
      @NonNull ImageView feedTap, @NonNull FrameLayout feedTypeContainer,
      @NonNull ReactButton likeButton, @NonNull ConstraintLayout likeDetailLayout,
      @NonNull TextView likeNumber, @NonNull ConstraintLayout likeShare,
      @NonNull TextView mostPopularTitle, @NonNull TextView videoTitle,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.adminImageView = adminImageView;
    this.dataNumber = dataNumber;
    this.dividerFeed = dividerFeed;
    this.exoPlayerView = exoPlayerView;
    this.feedComment = feedComment;
    this.feedDate = feedDate;
    this.feedDescription = feedDescription;
    this.feedHeading = feedHeading;
    this.feedTap = feedTap;
    this.feedTypeContainer = feedTypeContainer;
    this.likeButton = likeButton;
    this.likeDetailLayout = likeDetailLayout;
    this.likeNumber = likeNumber;
    this.likeShare = likeShare;
    this.mostPopularTitle = mostPopularTitle;
    this.videoTitle = videoTitle;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is built detached and its XML layout parameters have nothing to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachment is requested it happens through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFeedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.admin_image_view;
      // findChildViewById is generic, so this assignment casts the found view to CircleImageView;
      // a view of a different class under this id throws ClassCastException rather than the
      // missing-view error, and the same holds for every lookup below.
      CircleImageView adminImageView = ViewBindings.findChildViewById(rootView, id);
      if (adminImageView == null) {
        break missingId;
      }

      id = R.id.data_number;
      TextView dataNumber = ViewBindings.findChildViewById(rootView, id);
      if (dataNumber == null) {
        break missingId;
      }

      id = R.id.divider_feed;
      ConstraintLayout dividerFeed = ViewBindings.findChildViewById(rootView, id);
      if (dividerFeed == null) {
        break missingId;
      }

      // This id uses camel case while most others use snake case; the constant must match the
      // layout's id exactly or the lookup returns null.
      id = R.id.exoPlayerView;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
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

      id = R.id.feed_tap;
      ImageView feedTap = ViewBindings.findChildViewById(rootView, id);
      if (feedTap == null) {
        break missingId;
      }

      id = R.id.feed_type_container;
      FrameLayout feedTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedTypeContainer == null) {
        break missingId;
      }

      // Lookups go on in declaration order; if like_button and like_number are both absent, only
      // like_button is reported, because the block exits at the first null.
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

      id = R.id.most_popular_title;
      TextView mostPopularTitle = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularTitle == null) {
        break missingId;
      }

      // R.id.video_title is the same constant the item_tile binding looks up, but the search is
      // limited to this root's views, so it finds this layout's view.
      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // This is the last required view; reaching the return below means all seventeen lookups
      // succeeded.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after every lookup has succeeded.
      return new ItemVideoFeedBinding((ConstraintLayout) rootView, adminImageView, dataNumber,
          dividerFeed, exoPlayerView, feedComment, feedDate, feedDescription, feedHeading, feedTap,
          feedTypeContainer, likeButton, likeDetailLayout, likeNumber, likeShare, mostPopularTitle,
          videoTitle, youtubePlayerView);
    }
    // At this point id holds the first absent view's id, which getResourceName turns into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
