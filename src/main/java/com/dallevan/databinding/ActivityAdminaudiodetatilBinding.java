/*
 * Holds typed references to the views of the activity_adminaudiodetatil layout, so callers can
 * reach them without doing their own id lookups. Callers get an instance through inflate, which
 * builds the layout and delegates to bind, or through bind directly on a view already built from
 * that layout. bind resolves all twenty required child views by id in a fixed order. It then
 * either passes them all to the private constructor or throws on the first one that is absent.
 * getRoot returns the ConstraintLayout at the top of the layout.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

/**
 * Every public field is final and set once by the constructor, so an instance never points at
 * views other than those found during bind.
 */
public final class ActivityAdminaudiodetatilBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot. bind casts the passed root to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceTextView albumCreatedDate;

  /**
   * Held as a plain View, so only View members are reachable through it without a cast.
   */
  @NonNull
  public final View albumDateLangaugeDivider;

  @NonNull
  public final TypefaceTextView albumLanguage;

  @NonNull
  public final ImageView albumPlayImage;

  @NonNull
  public final ImageView albumPosterBlurImage;

  @NonNull
  public final ImageView albumPosterImage;

  @NonNull
  public final ImageView albumPosterOverlay;

  @NonNull
  public final View albumPosterOverlayView;

  @NonNull
  public final NestedScrollView albumScrollView;

  @NonNull
  public final TypefaceTextView albumSongArtistName;

  @NonNull
  public final TypefaceTextView albumSongName;

  @NonNull
  public final TypefaceTextView albumText;

  /**
   * This is android.widget.Toolbar from the platform, not the AndroidX class, so only the platform
   * Toolbar API applies to it.
   */
  @NonNull
  public final Toolbar albumToolbar;

  @NonNull
  public final CardView controlsContainer;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TypefaceTextView songCountText;

  @NonNull
  public final ConstraintLayout songLayout;

  @NonNull
  public final RecyclerView songList;

  @NonNull
  public final ImageView songsIcon;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned non-null.
   */
  private ActivityAdminaudiodetatilBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceTextView albumCreatedDate, @NonNull View albumDateLangaugeDivider,
      @NonNull TypefaceTextView albumLanguage, @NonNull ImageView albumPlayImage,
      @NonNull ImageView albumPosterBlurImage, @NonNull ImageView albumPosterImage,
      @NonNull ImageView albumPosterOverlay, @NonNull View albumPosterOverlayView,
      @NonNull NestedScrollView albumScrollView, @NonNull TypefaceTextView albumSongArtistName,
      @NonNull TypefaceTextView albumSongName, @NonNull TypefaceTextView albumText,
      @NonNull Toolbar albumToolbar, @NonNull CardView controlsContainer,
      @NonNull ProgressBar progressLoader, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TypefaceTextView songCountText, @NonNull ConstraintLayout songLayout,
      @NonNull RecyclerView songList, @NonNull ImageView songsIcon) {
    this.rootView = rootView;
    this.albumCreatedDate = albumCreatedDate;
    this.albumDateLangaugeDivider = albumDateLangaugeDivider;
    this.albumLanguage = albumLanguage;
    this.albumPlayImage = albumPlayImage;
    this.albumPosterBlurImage = albumPosterBlurImage;
    this.albumPosterImage = albumPosterImage;
    this.albumPosterOverlay = albumPosterOverlay;
    this.albumPosterOverlayView = albumPosterOverlayView;
    this.albumScrollView = albumScrollView;
    this.albumSongArtistName = albumSongArtistName;
    this.albumSongName = albumSongName;
    this.albumText = albumText;
    this.albumToolbar = albumToolbar;
    this.controlsContainer = controlsContainer;
    this.progressLoader = progressLoader;
    this.shimmer = shimmer;
    this.songCountText = songCountText;
    this.songLayout = songLayout;
    this.songList = songList;
    this.songsIcon = songsIcon;
  }

  /**
   * Returns the same top view on every call, the one bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach. With no parent, the root element's layout_ attributes have
   * no container to build LayoutParams from, so they are not applied here.
   */
  @NonNull
  public static ActivityAdminaudiodetatilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityAdminaudiodetatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. With true, LayoutInflater returns the parent
    // rather than the layout's root, and bind would then search the wrong view. Passing parent
    // still lets the root's LayoutParams be built for that container.
    View root = inflater.inflate(R.layout.activity_adminaudiodetatil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: the lookups search beneath it, and it is cast to
   * ConstraintLayout at the end.
   */
  @NonNull
  public static ActivityAdminaudiodetatilBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Labeled block: each null check breaks out to the throw below, and success returns from
    // inside, so the code after the block runs only when a view is missing. Checks run in field
    // order, so the first absent id is the one reported. For example, if album_language and
    // song_list are both absent, the message names album_language and song_list is never looked
    // up.
    missingId: {
      id = R.id.album_created_date;
      TypefaceTextView albumCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (albumCreatedDate == null) {
        break missingId;
      }

      id = R.id.album_date_langauge_divider;
      View albumDateLangaugeDivider = ViewBindings.findChildViewById(rootView, id);
      if (albumDateLangaugeDivider == null) {
        break missingId;
      }

      id = R.id.album_language;
      TypefaceTextView albumLanguage = ViewBindings.findChildViewById(rootView, id);
      if (albumLanguage == null) {
        break missingId;
      }

      id = R.id.album_play_image;
      ImageView albumPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (albumPlayImage == null) {
        break missingId;
      }

      id = R.id.album_poster_blur_image;
      ImageView albumPosterBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (albumPosterBlurImage == null) {
        break missingId;
      }

      id = R.id.album_poster_image;
      ImageView albumPosterImage = ViewBindings.findChildViewById(rootView, id);
      if (albumPosterImage == null) {
        break missingId;
      }

      id = R.id.album_poster_overlay;
      ImageView albumPosterOverlay = ViewBindings.findChildViewById(rootView, id);
      if (albumPosterOverlay == null) {
        break missingId;
      }

      id = R.id.album_poster_overlay_view;
      View albumPosterOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (albumPosterOverlayView == null) {
        break missingId;
      }

      id = R.id.album_scroll_view;
      NestedScrollView albumScrollView = ViewBindings.findChildViewById(rootView, id);
      if (albumScrollView == null) {
        break missingId;
      }

      id = R.id.album_song_artist_name;
      TypefaceTextView albumSongArtistName = ViewBindings.findChildViewById(rootView, id);
      if (albumSongArtistName == null) {
        break missingId;
      }

      id = R.id.album_song_name;
      TypefaceTextView albumSongName = ViewBindings.findChildViewById(rootView, id);
      if (albumSongName == null) {
        break missingId;
      }

      id = R.id.album_text;
      TypefaceTextView albumText = ViewBindings.findChildViewById(rootView, id);
      if (albumText == null) {
        break missingId;
      }

      id = R.id.album_toolbar;
      Toolbar albumToolbar = ViewBindings.findChildViewById(rootView, id);
      if (albumToolbar == null) {
        break missingId;
      }

      id = R.id.controls_container;
      CardView controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.song_count_text;
      TypefaceTextView songCountText = ViewBindings.findChildViewById(rootView, id);
      if (songCountText == null) {
        break missingId;
      }

      id = R.id.song_layout;
      ConstraintLayout songLayout = ViewBindings.findChildViewById(rootView, id);
      if (songLayout == null) {
        break missingId;
      }

      id = R.id.song_list;
      RecyclerView songList = ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      id = R.id.songs_icon;
      ImageView songsIcon = ViewBindings.findChildViewById(rootView, id);
      if (songsIcon == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityAdminaudiodetatilBinding((ConstraintLayout) rootView, albumCreatedDate,
          albumDateLangaugeDivider, albumLanguage, albumPlayImage, albumPosterBlurImage,
          albumPosterImage, albumPosterOverlay, albumPosterOverlayView, albumScrollView,
          albumSongArtistName, albumSongName, albumText, albumToolbar, controlsContainer,
          progressLoader, shimmer, songCountText, songLayout, songList, songsIcon);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return true on every normal exit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
