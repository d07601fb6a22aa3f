/*
 * Holds typed references to the views of R.layout.activity_admin_playlist_detail, whose root must
 * be a ConstraintLayout. Either inflate method inflates the layout and calls bind. bind looks up
 * twenty children by id in a fixed order, wraps the three included layouts in their own bindings,
 * and passes the root and all results to the private constructor. If any lookup returns null, bind
 * throws a NullPointerException naming the first missing id, so a layout edit that drops or
 * renames an id fails at bind time.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

/**
 * A view binding for the ActivityAdminPlaylistDetail layout file. Provides direct access to views
 * in the layout without needing findViewById().
 */
public final class ActivityAdminPlaylistDetailBinding implements ViewBinding {
  /**
   * The inflated layout itself, returned by getRoot; it is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Clickable icon to navigate back
   */
  @NonNull
  public final ImageView backButton;

  /**
   * View displayed when there are no videos available
   */
  @NonNull
  public final EmptyVideosBinding emptyLayout;

  /**
   * Recycler view to display a list of episodes
   */
  @NonNull
  public final RecyclerView episodeRecyclerView;

  /**
   * Layout displayed when there is an error
   */
  @NonNull
  public final FragmentErrorMessageBinding errorMessage;

  /**
   * Overlay view on top of an image
   */
  @NonNull
  public final View imageOverlay;

  /**
   * Layout displayed when there is no internet connection
   */
  @NonNull
  public final FragmentOfflineMessageBinding noInternetView;

  /**
   * Image for playing a playlist
   */
  @NonNull
  public final ImageView playlistPlayImage;

  /**
   * Image showing a thumbnail for the playlist
   */
  @NonNull
  public final ImageView playlistThumbImg;

  /**
   * Progress bar shown while loading
   */
  @NonNull
  public final ProgressBar progressLoader;

  /**
   * Caption for the publish date of the playlist
   */
  @NonNull
  public final TypefaceTextView publishOn;

  /**
   * TextView to display published date of the playlist
   */
  @NonNull
  public final TypefaceTextView publishValue;

  /**
   * The child with id root_Lay: a separate ConstraintLayout inside rootView, not the root itself.
   */
  @NonNull
  public final ConstraintLayout rootLay;

  /**
   * Scroll view to scroll the content
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Non-null once constructed, like every field here, because bind throws before construction when
   * series_imageview is absent.
   */
  @NonNull
  public final ImageView seriesImageview;

  /**
   * Clickable icon to share content
   */
  @NonNull
  public final ImageView share;

  /**
   * Layout holding share icon
   */
  @NonNull
  public final RelativeLayout shareLayout;

  /**
   * Show the loading effect when fetching data
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * TextView to display the title
   */
  @NonNull
  public final TypefaceTextView txtTitle;

  /**
   * TextView to display count of videos in the playlist
   */
  @NonNull
  public final TypefaceTextView videoCount;

  /**
   * Found under id videos_text; it is the last lookup in bind, so it is reported only when every
   * earlier id is present.
   */
  @NonNull
  public final TypefaceTextView videosText;

  /**
   * Private, so instances come only from bind, which has already found every argument; the fields
   * are final and never reassigned.
   */
  private ActivityAdminPlaylistDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull EmptyVideosBinding emptyLayout,
      @NonNull RecyclerView episodeRecyclerView, @NonNull FragmentErrorMessageBinding errorMessage,
      @NonNull View imageOverlay, @NonNull FragmentOfflineMessageBinding noInternetView,
      @NonNull ImageView playlistPlayImage, @NonNull ImageView playlistThumbImg,
      @NonNull ProgressBar progressLoader, @NonNull TypefaceTextView publishOn,
      @NonNull TypefaceTextView publishValue, @NonNull ConstraintLayout rootLay,
      @NonNull NestedScrollView scrollView, @NonNull ImageView seriesImageview,
      @NonNull ImageView share, @NonNull RelativeLayout shareLayout,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TypefaceTextView txtTitle,
      @NonNull TypefaceTextView videoCount, @NonNull TypefaceTextView videosText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emptyLayout = emptyLayout;
    this.episodeRecyclerView = episodeRecyclerView;
    this.errorMessage = errorMessage;
    this.imageOverlay = imageOverlay;
    this.noInternetView = noInternetView;
    this.playlistPlayImage = playlistPlayImage;
    this.playlistThumbImg = playlistThumbImg;
    this.progressLoader = progressLoader;
    this.publishOn = publishOn;
    this.publishValue = publishValue;
    this.rootLay = rootLay;
    this.scrollView = scrollView;
    this.seriesImageview = seriesImageview;
    this.share = share;
    this.shareLayout = shareLayout;
    this.shimmer = shimmer;
    this.txtTitle = txtTitle;
    this.videoCount = videoCount;
    this.videosText = videosText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ActivityAdminPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root to the parent only when asked; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_admin_playlist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminPlaylistDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup break straight to the error path with id still set
    // to the id that failed; only a complete run reaches the return.
    missingId: {
      // The order of lookups decides which id is reported when several are missing: the earliest
      // in this sequence wins.
      id = R.id.back_button;
      // ViewBindings.findChildViewById searches the root's children for the id and returns null
      // when none matches.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // Found as a plain View, then wrapped by EmptyVideosBinding.bind so callers reach the
      // included layout's views through a nested binding.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      EmptyVideosBinding binding_emptyLayout = EmptyVideosBinding.bind(emptyLayout);

      id = R.id.episode_recyclerView;
      RecyclerView episodeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (episodeRecyclerView == null) {
        break missingId;
      }

      id = R.id.error_message;
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      // Same pattern as the empty layout: the included error layout is exposed as its own binding,
      // not as a raw View.
      FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

      id = R.id.image_overlay;
      View imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      FragmentOfflineMessageBinding binding_noInternetView = FragmentOfflineMessageBinding.bind(noInternetView);

      id = R.id.playlist_play_image;
      ImageView playlistPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (playlistPlayImage == null) {
        break missingId;
      }

      id = R.id.playlist_thumb_img;
      ImageView playlistThumbImg = ViewBindings.findChildViewById(rootView, id);
      if (playlistThumbImg == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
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

      // Searched among rootView's children like every other id, so root_Lay must name a descendant
      // rather than the root itself.
      id = R.id.root_Lay;
      ConstraintLayout rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.series_imageview;
      ImageView seriesImageview = ViewBindings.findChildViewById(rootView, id);
      if (seriesImageview == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_layout;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TypefaceTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.video_count;
      TypefaceTextView videoCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCount == null) {
        break missingId;
      }

      id = R.id.videos_text;
      TypefaceTextView videosText = ViewBindings.findChildViewById(rootView, id);
      if (videosText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAdminPlaylistDetailBinding((ConstraintLayout) rootView, backButton,
          binding_emptyLayout, episodeRecyclerView, binding_errorMessage, imageOverlay,
          binding_noInternetView, playlistPlayImage, playlistThumbImg, progressLoader, publishOn,
          publishValue, rootLay, scrollView, seriesImageview, share, shareLayout, shimmer, txtTitle,
          videoCount, videosText);
    }
    // getResourceName turns the numeric id that failed into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads, for example, "Missing required view with ID: com.dallevan:id/share".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
