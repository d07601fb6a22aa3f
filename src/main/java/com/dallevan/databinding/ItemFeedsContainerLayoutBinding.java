/*
 * Binds the item_feeds_container_layout tree to 36 typed, final view fields covering text, image,
 * progress, list, video, player and web views under one ConstraintLayout root. The inflate
 * overloads create the tree and pass its root to bind. bind resolves every child by ID in a fixed
 * sequence, then hands all of them and the cast root to the private constructor. No child is
 * optional: the first one not found stops binding with an exception naming its resource, so a
 * constructed binding always has all 36 references. The object holds nothing else and changes
 * nothing after construction, and this class itself configures none of these views.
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
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amrdeveloper.reactbutton.ReactButton;
import com.google.android.exoplayer2.ui.PlayerView;
import com.dallevan.R;
import com.dallevan.views.ExpandableTextView;
import com.dallevan.views.TypefaceTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Constructed only through bind; once built, it lets later code reach any of these views without
 * searching the tree again.
 */
public final class ItemFeedsContainerLayoutBinding implements ViewBinding {
  /**
   * Private so that getRoot is the single accessor, returning the root as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView adminImageView;

  @NonNull
  public final ImageView audioImage;

  @NonNull
  public final TextView commentsNumber;

  @NonNull
  public final ConstraintLayout dividerFeed;

  /**
   * The player, VideoView, WebView and RecyclerView fields are handed out as inflated; nothing
   * here sets adapters, media sources or page content.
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
  public final ReactButton likeButton;

  @NonNull
  public final ConstraintLayout likeDetailLayout;

  @NonNull
  public final TextView likeNumber;

  @NonNull
  public final ConstraintLayout likeShare;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Must be a descendant of the root, because the lookup in bind skips rootView itself; the root
   * is separately required to be a ConstraintLayout.
   */
  @NonNull
  public final RelativeLayout parentLayoutRoot;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final ImageView playPauseAudio;

  @NonNull
  public final ImageView playPauseVideo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shareNumber;

  @NonNull
  public final ImageView soloImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ProgressBar videoProgressBar;

  @NonNull
  public final VideoView videoViewFeed;

  @NonNull
  public final TextView videoViewsNumber;

  @NonNull
  public final WebView webYoutubeView;

  /**
   * Assigns all 37 arguments in order with no validation; every reference is only as correct as
   * bind, its only caller, makes it.
   */
  private ItemFeedsContainerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView adminImageView, @NonNull ImageView audioImage,
      @NonNull TextView commentsNumber, @NonNull ConstraintLayout dividerFeed,
      @NonNull PlayerView exoPlayerView, @NonNull ProgressBar exoProgressBar,
      @NonNull TypefaceTextView expandCollapse, @NonNull TypefaceTextView expandableText,
      @NonNull ConstraintLayout feedAudioLayout, @NonNull TextView feedComment,
      @NonNull TextView feedDate, @NonNull ExpandableTextView feedDescription,
      @NonNull TextView feedHeading, @NonNull TextView feedShare, @NonNull ImageView feedTap,
      @NonNull TextView feedText, @NonNull ConstraintLayout feedThumbnailLayout,
      @NonNull FrameLayout feedTypeContainer, @NonNull TextView isSubscribeText,
      @NonNull ReactButton likeButton, @NonNull ConstraintLayout likeDetailLayout,
      @NonNull TextView likeNumber, @NonNull ConstraintLayout likeShare,
      @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout parentLayoutRoot,
      @NonNull ImageView playPause, @NonNull ImageView playPauseAudio,
      @NonNull ImageView playPauseVideo, @NonNull RecyclerView recyclerView,
      @NonNull TextView shareNumber, @NonNull ImageView soloImage,
      @NonNull ImageView thumbnailImage, @NonNull ProgressBar videoProgressBar,
      @NonNull VideoView videoViewFeed, @NonNull TextView videoViewsNumber,
      @NonNull WebView webYoutubeView) {
    this.rootView = rootView;
    this.adminImageView = adminImageView;
    this.audioImage = audioImage;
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
    this.shareNumber = shareNumber;
    this.soloImage = soloImage;
    this.thumbnailImage = thumbnailImage;
    this.videoProgressBar = videoProgressBar;
    this.videoViewFeed = videoViewFeed;
    this.videoViewsNumber = videoViewsNumber;
    this.webYoutubeView = webYoutubeView;
  }

  /**
   * Returns the same object that was passed to bind as rootView, already narrowed to
   * ConstraintLayout by the cast made there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so no parent layout params are applied;
   * the caller attaches the root later if needed.
   */
  @NonNull
  public static ItemFeedsContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the attach step dereferences it; with
   * false, parent may be null and only guides the layout params.
   */
  @NonNull
  public static ItemFeedsContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the item's own root; attaching here
    // would make it return parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.item_feeds_container_layout, parent, false);
    // Attaching by hand after inflation keeps the returned view as the item root while still
    // adding it to parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional attach, so a layout lacking a required child fails only after its
    // root was already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; it throws NullPointerException for the first
   * absent child, and ClassCastException if a found view or the root has an unexpected class.
   */
  @NonNull
  public static ItemFeedsContainerLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that the failure path can name the exact resource that was
    // not found.
    int id;
    // A break leaves this block, bypassing the constructor call and landing on the error lines
    // after it; only a full pass of 36 successful lookups reaches the return.
    missingId: {
      id = R.id.admin_image_view;
      // Searches the root's descendants, not the root; null means no descendant carries this ID,
      // and a match is cast to the declared local type.
      CircleImageView adminImageView = ViewBindings.findChildViewById(rootView, id);
      if (adminImageView == null) {
        break missingId;
      }

      id = R.id.audio_image;
      ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
      if (audioImage == null) {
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

      // IDs are used in exactly their declared form, mixed case included, so renaming one in the
      // layout resource breaks this reference at build time.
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

      // Last lookup: because checks run strictly in this order, a missing web_youtube_view fails
      // only after all 35 earlier views were found.
      id = R.id.web_youtube_view;
      WebView webYoutubeView = ViewBindings.findChildViewById(rootView, id);
      if (webYoutubeView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; many arguments share a type
      // such as TextView or ImageView, so a swap would still compile but bind the wrong views.
      return new ItemFeedsContainerLayoutBinding((ConstraintLayout) rootView, adminImageView,
          audioImage, commentsNumber, dividerFeed, exoPlayerView, exoProgressBar, expandCollapse,
          expandableText, feedAudioLayout, feedComment, feedDate, feedDescription, feedHeading,
          feedShare, feedTap, feedText, feedThumbnailLayout, feedTypeContainer, isSubscribeText,
          likeButton, likeDetailLayout, likeNumber, likeShare, linearLayout2, parentLayoutRoot,
          playPause, playPauseAudio, playPauseVideo, recyclerView, shareNumber, soloImage,
          thumbnailImage, videoProgressBar, videoViewFeed, videoViewsNumber, webYoutubeView);
    }
    // Example: a layout without play_pause_audio leaves id equal to R.id.play_pause_audio, and
    // getResourceName turns it into a package:type/entry string ending in id/play_pause_audio; if
    // the resources lack that ID, this call throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, and each call reports only one
    // missing view even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
