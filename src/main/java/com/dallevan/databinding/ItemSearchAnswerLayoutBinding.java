/*
 * Binds the item_search_answer_layout view tree: the inflate overloads build the tree from the
 * layout and pass its root to bind, which looks up 38 child views by id in a fixed order and, only
 * if every one is found, passes them with the ConstraintLayout root to the private constructor.
 * The first id that finds no view stops the lookups and is named in a NullPointerException, so a
 * caller gets either a binding with every field set or no binding at all. Fields are public, final
 * and assigned once, so callers read views straight from them rather than calling findViewById.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dallevan.R;
import com.dallevan.views.ExpandableTextView;
import com.dallevan.views.TypefaceTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSearchAnswerLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled from its matching id in bind, and none can be null because
   * bind throws before construction whenever a lookup fails.
   */
  @NonNull
  public final CircleImageView adminImageView;

  @NonNull
  public final ImageView audioImage;

  @NonNull
  public final TextView audioTt;

  @NonNull
  public final TextView commentsNumber;

  @NonNull
  public final ConstraintLayout dividerFeed;

  /**
   * bind casts whatever view sits under R.id.exoPlayerView to this PlayerView type, so a different
   * widget under that id fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ProgressBar exoProgressBar;

  @NonNull
  public final TypefaceTextView expandCollapse;

  @NonNull
  public final TypefaceTextView expandableText;

  @NonNull
  public final ConstraintLayout feedAudioLayout;

  @NonNull
  public final TextView feedComment;

  @NonNull
  public final TextView feedDate;

  @NonNull
  public final ExpandableTextView feedDescription;

  @NonNull
  public final TextView feedHeading;

  @NonNull
  public final TextView feedShare;

  @NonNull
  public final ImageView feedTap;

  @NonNull
  public final TextView feedText;

  @NonNull
  public final ConstraintLayout feedThumbnailLayout;

  @NonNull
  public final FrameLayout feedTypeContainer;

  @NonNull
  public final TextView isSubscribeText;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final ConstraintLayout likeDetailLayout;

  @NonNull
  public final TextView likeNumber;

  @NonNull
  public final ConstraintLayout likeShare;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * A descendant RelativeLayout found by id, distinct from the ConstraintLayout returned by
   * getRoot; code that needs the item's outermost view should use getRoot.
   */
  @NonNull
  public final RelativeLayout parentLayoutRoot;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final ImageView playPauseAudio;

  @NonNull
  public final ImageView playPauseVideo;

  /**
   * The binding only holds this reference; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final TextView shareNumber;

  @NonNull
  public final ImageView soloImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ProgressBar videoProgressBar;

  /**
   * videoViewFeed, exoPlayerView and webYoutubeView are separate required views, so the layout
   * must declare each of them for bind to succeed.
   */
  @NonNull
  public final VideoView videoViewFeed;

  @NonNull
  public final TextView videoViewsNumber;

  @NonNull
  public final WebView webYoutubeView;

  /**
   * Private, so bind is the only way to create an instance; it stores the references without
   * checking them, relying on bind having rejected nulls first.
   */
  private ItemSearchAnswerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView adminImageView, @NonNull ImageView audioImage,
      @NonNull TextView audioTt, @NonNull TextView commentsNumber,
      @NonNull ConstraintLayout dividerFeed, @NonNull PlayerView exoPlayerView,
      @NonNull ProgressBar exoProgressBar, @NonNull TypefaceTextView expandCollapse,
      @NonNull TypefaceTextView expandableText, @NonNull ConstraintLayout feedAudioLayout,
      @NonNull TextView feedComment, @NonNull TextView feedDate,
      @NonNull ExpandableTextView feedDescription, @NonNull TextView feedHeading,
      @NonNull TextView feedShare, @NonNull ImageView feedTap, @NonNull TextView feedText,
      @NonNull ConstraintLayout feedThumbnailLayout, @NonNull FrameLayout feedTypeContainer,
      @NonNull TextView isSubscribeText, @NonNull ImageView likeButton,
      @NonNull ConstraintLayout likeDetailLayout, @NonNull TextView likeNumber,
      @NonNull ConstraintLayout likeShare, @NonNull LinearLayout linearLayout2,
      @NonNull RelativeLayout parentLayoutRoot, @NonNull ImageView playPause,
      @NonNull ImageView playPauseAudio, @NonNull ImageView playPauseVideo,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBar1, @NonNull TextView shareNumber,
      @NonNull ImageView soloImage, @NonNull ImageView thumbnailImage,
      @NonNull ProgressBar videoProgressBar, @NonNull VideoView videoViewFeed,
      @NonNull TextView videoViewsNumber, @NonNull WebView webYoutubeView) {
    this.rootView = rootView;
    this.adminImageView = adminImageView;
    this.audioImage = audioImage;
    this.audioTt = audioTt;
    this.commentsNumber = commentsNumber;
    this.dividerFeed = dividerFeed;
    this.exoPlayerView = exoPlayerView;
    this.exoProgressBar = exoProgressBar;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.feedAudioLayout = feedAudioLayout;
    this.feedComment = feedComment;
    this.feedDate = feedDate;
    this.feedDescription = feedDescription;
    this.feedHeading = feedHeading;
    this.feedShare = feedShare;
    this.feedTap = feedTap;
    this.feedText = feedText;
    this.feedThumbnailLayout = feedThumbnailLayout;
    this.feedTypeContainer = feedTypeContainer;
    this.isSubscribeText = isSubscribeText;
    this.likeButton = likeButton;
    this.likeDetailLayout = likeDetailLayout;
    this.likeNumber = likeNumber;
    this.likeShare = likeShare;
    this.linearLayout2 = linearLayout2;
    this.parentLayoutRoot = parentLayoutRoot;
    this.playPause = playPause;
    this.playPauseAudio = playPauseAudio;
    this.playPauseVideo = playPauseVideo;
    this.recyclerView = recyclerView;
    this.seekBar1 = seekBar1;
    this.shareNumber = shareNumber;
    this.soloImage = soloImage;
    this.thumbnailImage = thumbnailImage;
    this.videoProgressBar = videoProgressBar;
    this.videoViewFeed = videoViewFeed;
    this.videoViewsNumber = videoViewsNumber;
    this.webYoutubeView = webYoutubeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are not applied and nothing is attached.
   */
  @NonNull
  public static ItemSearchAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than parent, which is
    // what bind must search; parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_search_answer_layout, parent, false);
    // Attaching is done by hand here, so attachToParent true requires a non-null parent or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAnswerLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that a break leaves it holding the id of the view
    // that was missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest is reported; e.g. with both audio_tt and like_button gone, the
      // exception names audio_tt.
      id = R.id.admin_image_view;
      // findChildViewById is generic, so its result is cast to the local's type at this
      // assignment; a view of another class under the id throws ClassCastException here, not the
      // missing-view exception.
      CircleImageView adminImageView = ViewBindings.findChildViewById(rootView, id);
      if (adminImageView == null) {
        break missingId;
      }

      id = R.id.audio_image;
      ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.audio_tt;
      TextView audioTt = ViewBindings.findChildViewById(rootView, id);
      if (audioTt == null) {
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

      id = R.id.exoPlayerView;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.exo_progress_bar;
      ProgressBar exoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressBar == null) {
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

      // The R constant keeps the mixed-case spelling of the layout id, so renaming the id in the
      // layout makes this line fail to compile.
      id = R.id.feed_Audio_layout;
      ConstraintLayout feedAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedAudioLayout == null) {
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

      id = R.id.feed_text;
      TextView feedText = ViewBindings.findChildViewById(rootView, id);
      if (feedText == null) {
        break missingId;
      }

      id = R.id.feed_thumbnail_layout;
      ConstraintLayout feedThumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedThumbnailLayout == null) {
        break missingId;
      }

      id = R.id.feed_type_container;
      FrameLayout feedTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedTypeContainer == null) {
        break missingId;
      }

      id = R.id.is_subscribe_text;
      TextView isSubscribeText = ViewBindings.findChildViewById(rootView, id);
      if (isSubscribeText == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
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

      // This lookup returns a descendant; the ConstraintLayout handed to the constructor below is
      // rootView itself, not this view.
      id = R.id.parent_layout_root;
      RelativeLayout parentLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (parentLayoutRoot == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.play_pause_audio;
      ImageView playPauseAudio = ViewBindings.findChildViewById(rootView, id);
      if (playPauseAudio == null) {
        break missingId;
      }

      id = R.id.play_pause_video;
      ImageView playPauseVideo = ViewBindings.findChildViewById(rootView, id);
      if (playPauseVideo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.share_number;
      TextView shareNumber = ViewBindings.findChildViewById(rootView, id);
      if (shareNumber == null) {
        break missingId;
      }

      id = R.id.solo_image;
      ImageView soloImage = ViewBindings.findChildViewById(rootView, id);
      if (soloImage == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.video_progress_bar;
      ProgressBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      id = R.id.video_view_feed;
      VideoView videoViewFeed = ViewBindings.findChildViewById(rootView, id);
      if (videoViewFeed == null) {
        break missingId;
      }

      id = R.id.video_views_number;
      TextView videoViewsNumber = ViewBindings.findChildViewById(rootView, id);
      if (videoViewsNumber == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 38 ids resolved and the return below runs.
      id = R.id.web_youtube_view;
      WebView webYoutubeView = ViewBindings.findChildViewById(rootView, id);
      if (webYoutubeView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; arguments
      // follow the constructor's parameter order, which matches the field order.
      return new ItemSearchAnswerLayoutBinding((ConstraintLayout) rootView, adminImageView,
          audioImage, audioTt, commentsNumber, dividerFeed, exoPlayerView, exoProgressBar,
          expandCollapse, expandableText, feedAudioLayout, feedComment, feedDate, feedDescription,
          feedHeading, feedShare, feedTap, feedText, feedThumbnailLayout, feedTypeContainer,
          isSubscribeText, likeButton, likeDetailLayout, likeNumber, likeShare, linearLayout2,
          parentLayoutRoot, playPause, playPauseAudio, playPauseVideo, recyclerView, seekBar1,
          shareNumber, soloImage, thumbnailImage, videoProgressBar, videoViewFeed, videoViewsNumber,
          webYoutubeView);
    }
    // Reached only through a break: getResourceName turns the numeric id into its
    // package:type/name form, e.g. a missing audio_tt gives a message ending in id/audio_tt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
