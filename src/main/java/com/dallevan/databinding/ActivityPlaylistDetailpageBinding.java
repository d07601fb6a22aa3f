/*
 * Binds the views of the playlist detail page layout to typed final fields so callers reach them
 * without repeated id lookups. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or pass an already inflated view straight to bind. bind
 * finds each required child by id, wraps three included sub-layouts in their own binding classes,
 * and passes everything to the private constructor. A missing view aborts with an exception naming
 * it. The object holds nothing but these references, and getRoot returns the outermost
 * ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class ActivityPlaylistDetailpageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot swap out the root that all
   * other fields were found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Holds a nested binding rather than a raw View because the id points at an included layout; its
   * own children are reached through this object.
   */
  @NonNull
  public final EmptyVideosBinding emptyLayout;

  @NonNull
  public final RecyclerView episodeRecyclerView;

  /**
   * Also a nested binding for an included layout, built in bind from the view found under
   * error_message.
   */
  @NonNull
  public final FragmentErrorMessageBinding errorMessage;

  @NonNull
  public final View imageOverlay;

  /**
   * Nested binding for the included offline-message layout, built from the view found under
   * no_internet_view.
   */
  @NonNull
  public final FragmentOfflineMessageBinding noInternetView;

  @NonNull
  public final ImageView playlistPlayImage;

  @NonNull
  public final ImageView playlistThumbImg;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final TypefaceTextView publishOn;

  @NonNull
  public final TypefaceTextView publishValue;

  /**
   * A separate ConstraintLayout child found by id, distinct from the private root even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout rootLay;

  @NonNull
  public final ImageView seriesImageview;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final RelativeLayout sortByLayout;

  @NonNull
  public final TypefaceTextView txtTitle;

  @NonNull
  public final TypefaceTextView videoCount;

  @NonNull
  public final TypefaceTextView videosText;

  private ActivityPlaylistDetailpageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull EmptyVideosBinding emptyLayout,
      @NonNull RecyclerView episodeRecyclerView, @NonNull FragmentErrorMessageBinding errorMessage,
      @NonNull View imageOverlay, @NonNull FragmentOfflineMessageBinding noInternetView,
      @NonNull ImageView playlistPlayImage, @NonNull ImageView playlistThumbImg,
      @NonNull ProgressBar progressLoader, @NonNull TypefaceTextView publishOn,
      @NonNull TypefaceTextView publishValue, @NonNull ConstraintLayout rootLay,
      @NonNull ImageView seriesImageview, @NonNull ImageView share,
      @NonNull RelativeLayout shareLayout, @NonNull ShimmerFrameLayout shimmer,
      @NonNull RelativeLayout sortByLayout, @NonNull TypefaceTextView txtTitle,
      @NonNull TypefaceTextView videoCount, @NonNull TypefaceTextView videosText) {
    // Only bind calls this constructor, after every lookup has succeeded, so each field is
    // non-null by the time an instance exists.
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
    this.seriesImageview = seriesImageview;
    this.share = share;
    this.shareLayout = shareLayout;
    this.shimmer = shimmer;
    this.sortByLayout = sortByLayout;
    this.txtTitle = txtTitle;
    this.videoCount = videoCount;
    this.videosText = videosText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view that was passed to bind, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityPlaylistDetailpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated tree is detached and gets no layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaylistDetailpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches manually below; a non-null parent still
    // supplies the layout params for the root. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_playlist_detailpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaylistDetailpageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // A successful run returns from inside this labeled block, so the code after it runs only
    // after a break, with id still holding the id of the view that failed.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The included view found above is handed to the sub-layout's own bind, which resolves that
      // layout's children.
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
      // Lookups follow field order, so only the first missing view is reported; if both share and
      // txt_title were absent, the share id would appear in the message because it is checked
      // first.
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

      id = R.id.root_Lay;
      ConstraintLayout rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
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

      id = R.id.sort_by_layout;
      RelativeLayout sortByLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortByLayout == null) {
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

      // The cast assumes the view passed in is a ConstraintLayout, as the inflated layout's root
      // is; a root of any other type fails here with a ClassCastException instead of the
      // missing-view error.
      return new ActivityPlaylistDetailpageBinding((ConstraintLayout) rootView, backButton,
          binding_emptyLayout, episodeRecyclerView, binding_errorMessage, imageOverlay,
          binding_noInternetView, playlistPlayImage, playlistThumbImg, progressLoader, publishOn,
          publishValue, rootLay, seriesImageview, share, shareLayout, shimmer, sortByLayout,
          txtTitle, videoCount, videosText);
    }
    // Turns the numeric id into its resource name so the message names the view, for example
    // "com.dallevan:id/share".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an unchecked exception instead of returning null, so callers never receive a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
