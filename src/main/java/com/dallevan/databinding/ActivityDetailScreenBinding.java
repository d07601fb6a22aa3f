/*
 * Binds the detail screen layout, whose root is a ConstraintLayout, to typed references for its
 * album header, toolbar, action controls, loading shimmer, song list and two included message
 * layouts. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated root to bind. bind resolves every required view in a fixed order before calling
 * the private constructor. A fully built instance therefore holds only non-null references. If any
 * view is absent, bind throws instead of returning a partial binding.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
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
 * Holds references only and keeps no other state, so the same instance stays valid for as long as
 * the inflated view tree it was bound from.
 */
public final class ActivityDetailScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceTextView albumCreatedDate;

  @NonNull
  public final View albumDateLangaugeDivider;

  @NonNull
  public final TypefaceTextView albumLanguage;

  @NonNull
  public final ImageView albumPlayImage;

  @NonNull
  public final ImageView albumPosterImage;

  @NonNull
  public final NestedScrollView albumScrollView;

  @NonNull
  public final TypefaceTextView albumSongArtistName;

  @NonNull
  public final TypefaceTextView albumSongName;

  @NonNull
  public final TypefaceTextView albumText;

  @NonNull
  public final Toolbar albumToolbar;

  /**
   * This refers to the same object as rootView, because bind fills it by casting the root rather
   * than searching for it.
   */
  @NonNull
  public final ConstraintLayout audioDetailView;

  @NonNull
  public final CardView cardSection;

  @NonNull
  public final CardView controlsContainer;

  /**
   * A nested binding for an included layout, built by FragmentErrorMessageBinding.bind on the
   * child view with the error_message ID.
   */
  @NonNull
  public final FragmentErrorMessageBinding errorMessage;

  @NonNull
  public final CheckBox favourite;

  @NonNull
  public final RelativeLayout favouriteLayout;

  /**
   * A nested binding for the included layout found under no_internet_view, built the same way as
   * errorMessage.
   */
  @NonNull
  public final FragmentOfflineMessageBinding noInternetView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RelativeLayout shareLayout;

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
   * Private so that bind is the only caller, which guarantees every argument has already been
   * checked for null.
   */
  private ActivityDetailScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceTextView albumCreatedDate, @NonNull View albumDateLangaugeDivider,
      @NonNull TypefaceTextView albumLanguage, @NonNull ImageView albumPlayImage,
      @NonNull ImageView albumPosterImage, @NonNull NestedScrollView albumScrollView,
      @NonNull TypefaceTextView albumSongArtistName, @NonNull TypefaceTextView albumSongName,
      @NonNull TypefaceTextView albumText, @NonNull Toolbar albumToolbar,
      @NonNull ConstraintLayout audioDetailView, @NonNull CardView cardSection,
      @NonNull CardView controlsContainer, @NonNull FragmentErrorMessageBinding errorMessage,
      @NonNull CheckBox favourite, @NonNull RelativeLayout favouriteLayout,
      @NonNull FragmentOfflineMessageBinding noInternetView, @NonNull ImageView share,
      @NonNull RelativeLayout shareLayout, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TypefaceTextView songCountText, @NonNull ConstraintLayout songLayout,
      @NonNull RecyclerView songList, @NonNull ImageView songsIcon) {
    this.rootView = rootView;
    this.albumCreatedDate = albumCreatedDate;
    this.albumDateLangaugeDivider = albumDateLangaugeDivider;
    this.albumLanguage = albumLanguage;
    this.albumPlayImage = albumPlayImage;
    this.albumPosterImage = albumPosterImage;
    this.albumScrollView = albumScrollView;
    this.albumSongArtistName = albumSongArtistName;
    this.albumSongName = albumSongName;
    this.albumText = albumText;
    this.albumToolbar = albumToolbar;
    this.audioDetailView = audioDetailView;
    this.cardSection = cardSection;
    this.controlsContainer = controlsContainer;
    this.errorMessage = errorMessage;
    this.favourite = favourite;
    this.favouriteLayout = favouriteLayout;
    this.noInternetView = noInternetView;
    this.share = share;
    this.shareLayout = shareLayout;
    this.shimmer = shimmer;
    this.songCountText = songCountText;
    this.songLayout = songLayout;
    this.songList = songList;
    this.songsIcon = songsIcon;
  }

  /**
   * Returns the root passed to bind, so a caller can hand it to setContentView or add it to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false inflates the layout without parent layout
    // parameters and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the parent, when given, only supplies
    // layout parameters, and attachment is done explicitly below.
    View root = inflater.inflate(R.layout.activity_detail_screen, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind after addView means a missing view throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; the root must be a ConstraintLayout, or the casts inside
   * throw a ClassCastException.
   */
  @NonNull
  public static ActivityDetailScreenBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the ID about to be searched, so when a break happens it
    // still names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception. The label shares its name with the String declared below, but
    // labels and variables live in separate namespaces.
    missingId: {
      id = R.id.album_created_date;
      // ViewBindings.findChildViewById searches the root's descendants and not the root itself,
      // which is why the root is obtained by a cast further down.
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

      id = R.id.album_poster_image;
      ImageView albumPosterImage = ViewBindings.findChildViewById(rootView, id);
      if (albumPosterImage == null) {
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

      // The root carries the audio detail view ID, and a child search would miss it, so it is cast
      // directly and never treated as missing.
      ConstraintLayout audioDetailView = (ConstraintLayout) rootView;

      id = R.id.cardSection;
      CardView cardSection = ViewBindings.findChildViewById(rootView, id);
      if (cardSection == null) {
        break missingId;
      }

      id = R.id.controls_container;
      CardView controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.error_message;
      // An included layout is first found as a plain View so that its own binding class can bind
      // it.
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      // This nested bind can throw on its own if a view inside the included layout is missing,
      // before any later lookups in this method run.
      FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

      id = R.id.favourite;
      CheckBox favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.favourite_layout;
      RelativeLayout favouriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteLayout == null) {
        break missingId;
      }

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      FragmentOfflineMessageBinding binding_noInternetView = FragmentOfflineMessageBinding.bind(noInternetView);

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

      // Reached only when every lookup has succeeded, so all arguments are non-null at this point.
      return new ActivityDetailScreenBinding((ConstraintLayout) rootView, albumCreatedDate,
          albumDateLangaugeDivider, albumLanguage, albumPlayImage, albumPosterImage,
          albumScrollView, albumSongArtistName, albumSongName, albumText, albumToolbar,
          audioDetailView, cardSection, controlsContainer, binding_errorMessage, favourite,
          favouriteLayout, binding_noInternetView, share, shareLayout, shimmer, songCountText,
          songLayout, songList, songsIcon);
    }
    // getResourceName turns the numeric ID into package:type/entry form. For example, if
    // album_toolbar is the first view missing, the entry part is album_toolbar, and every check
    // after it never runs.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that want to recover must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
