/*
 * Gives typed access to the views of the activity_user_play_list_detatils layout. inflate builds
 * the view tree and passes its root to bind, which looks up each required child by id and stops at
 * the first one it cannot find; when all are found it hands them to the private constructor. The
 * resulting object holds one final reference per view plus the root, so callers read views through
 * fields instead of repeated lookups. The root must be a RelativeLayout and every listed id must
 * exist under it, or bind throws instead of returning a partly filled binding.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class ActivityUserPlayListDetatilsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its RelativeLayout type
   * rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView albumCreatedDate;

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
  public final TypefaceTextView albumSongArtistName;

  @NonNull
  public final TypefaceTextView albumSongName;

  @NonNull
  public final TypefaceTextView albumText;

  @NonNull
  public final Toolbar albumToolbar;

  @NonNull
  public final CardView controlsContainer;

  @NonNull
  public final TypefaceTextView emptyTxt;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TypefaceTextView songCountText;

  @NonNull
  public final RelativeLayout songLayout;

  @NonNull
  public final RecyclerView songList;

  @NonNull
  public final ImageView songsIcon;

  @NonNull
  public final RelativeLayout sortByLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * stored as is into the matching final field and none is checked again here.
   */
  private ActivityUserPlayListDetatilsBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView albumCreatedDate, @NonNull View albumDateLangaugeDivider,
      @NonNull TypefaceTextView albumLanguage, @NonNull ImageView albumPlayImage,
      @NonNull ImageView albumPosterBlurImage, @NonNull ImageView albumPosterImage,
      @NonNull ImageView albumPosterOverlay, @NonNull View albumPosterOverlayView,
      @NonNull TypefaceTextView albumSongArtistName, @NonNull TypefaceTextView albumSongName,
      @NonNull TypefaceTextView albumText, @NonNull Toolbar albumToolbar,
      @NonNull CardView controlsContainer, @NonNull TypefaceTextView emptyTxt,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TypefaceTextView songCountText,
      @NonNull RelativeLayout songLayout, @NonNull RecyclerView songList,
      @NonNull ImageView songsIcon, @NonNull RelativeLayout sortByLayout,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.albumCreatedDate = albumCreatedDate;
    this.albumDateLangaugeDivider = albumDateLangaugeDivider;
    this.albumLanguage = albumLanguage;
    this.albumPlayImage = albumPlayImage;
    this.albumPosterBlurImage = albumPosterBlurImage;
    this.albumPosterImage = albumPosterImage;
    this.albumPosterOverlay = albumPosterOverlay;
    this.albumPosterOverlayView = albumPosterOverlayView;
    this.albumSongArtistName = albumSongArtistName;
    this.albumSongName = albumSongName;
    this.albumText = albumText;
    this.albumToolbar = albumToolbar;
    this.controlsContainer = controlsContainer;
    this.emptyTxt = emptyTxt;
    this.shimmer = shimmer;
    this.songCountText = songCountText;
    this.songLayout = songLayout;
    this.songList = songList;
    this.songsIcon = songsIcon;
    this.sortByLayout = sortByLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that was passed to bind, so the caller can place it in a window
    // or parent.
    return rootView;
  }

  @NonNull
  public static ActivityUserPlayListDetatilsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout parameters declared on the layout's
    // root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPlayListDetatilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the returned
    // view is the layout's own root rather than the parent; passing parent still lets its layout
    // parameters be built for that parent.
    View root = inflater.inflate(R.layout.activity_user_play_list_detatils, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent, the
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups only search below the root, so they give the same result whether or not it was
    // just attached.
    return bind(root);
  }

  @NonNull
  public static ActivityUserPlayListDetatilsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that was not
      // found; the first missing one in this order is reported, e.g. if album_language is absent
      // the block exits there with id equal to R.id.album_language and the later ids are never
      // checked.
      id = R.id.album_created_date;
      // findChildViewById searches only the children of rootView, not rootView itself, and returns
      // null when none has the id; the assignment's type cast throws ClassCastException if a child
      // with the id is of another class.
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

      id = R.id.empty_txt;
      TypefaceTextView emptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyTxt == null) {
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
      RelativeLayout songLayout = ViewBindings.findChildViewById(rootView, id);
      if (songLayout == null) {
        break missingId;
      }

      id = R.id.song_list;
      // bind only finds the RecyclerView; it sets no adapter or layout manager on it.
      RecyclerView songList = ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      id = R.id.songs_icon;
      ImageView songsIcon = ViewBindings.findChildViewById(rootView, id);
      if (songsIcon == null) {
        break missingId;
      }

      id = R.id.sort_by_layout;
      RelativeLayout sortByLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortByLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the root is cast here, so a
      // top element that is not a RelativeLayout throws ClassCastException after the id checks
      // have already passed.
      return new ActivityUserPlayListDetatilsBinding((RelativeLayout) rootView, albumCreatedDate,
          albumDateLangaugeDivider, albumLanguage, albumPlayImage, albumPosterBlurImage,
          albumPosterImage, albumPosterOverlay, albumPosterOverlayView, albumSongArtistName,
          albumSongName, albumText, albumToolbar, controlsContainer, emptyTxt, shimmer,
          songCountText, songLayout, songList, songsIcon, sortByLayout, topLayout);
    }
    // Turns the numeric id into its package:type/name form, e.g. com.dallevan:id/album_text,
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name rather than
    // returned as null, so bind never yields a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
