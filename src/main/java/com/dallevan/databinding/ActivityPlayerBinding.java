/*
 * Wraps the views of the player screen layout so callers get typed references instead of repeated
 * lookups. inflate builds the view tree from R.layout.activity_player, optionally attaches it to a
 * parent, then hands the root to bind. bind resolves each child by id and either returns a
 * populated binding or throws, naming the first required view it did not find. Fields marked
 * @NonNull are always present in any binding returned; @Nullable fields hold null whenever the
 * inflated hierarchy lacks that id. All references are final and set once at construction.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.dallevan.R;

import me.crosswall.lib.coverflow.core.PagerContainer;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ImageView addToPlaylist;

  /**
   * Required view: bind throws before construction if it is absent, so this is never null in a
   * returned binding.
   */
  @NonNull
  public final ImageView albumImage;

  @Nullable
  public final TextView albumTitle;

  @Nullable
  public final ImageView artistBlurImgView;

  @Nullable
  public final Barrier barrier2;

  @Nullable
  public final Barrier barrier3;

  @Nullable
  public final DonutProgress donutProgress;

  @NonNull
  public final View endText;

  @Nullable
  public final CheckBox favorite;

  @Nullable
  public final RelativeLayout favoriteLayout;

  @Nullable
  public final Guideline guideline;

  @NonNull
  public final ImageView next;

  @Nullable
  public final PagerContainer pagerContainer;

  @NonNull
  public final ImageView playPause;

  @Nullable
  public final ImageView playlist;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final ProgressBar progressBar;

  @Nullable
  public final ImageView repeat;

  @Nullable
  public final ImageView save;

  @NonNull
  public final SeekBar seekBar1;

  @Nullable
  public final ImageView shuffle;

  @NonNull
  public final ImageView skip10Backward;

  @NonNull
  public final ImageView skip10Forward;

  @Nullable
  public final TextView songArtist;

  @NonNull
  public final TextView songName;

  @NonNull
  public final View startText;

  @Nullable
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked that every required
   * view exists.
   */
  private ActivityPlayerBinding(@NonNull ConstraintLayout rootView,
      @Nullable ImageView addToPlaylist, @NonNull ImageView albumImage,
      @Nullable TextView albumTitle, @Nullable ImageView artistBlurImgView,
      @Nullable Barrier barrier2, @Nullable Barrier barrier3, @Nullable DonutProgress donutProgress,
      @NonNull View endText, @Nullable CheckBox favorite, @Nullable RelativeLayout favoriteLayout,
      @Nullable Guideline guideline, @NonNull ImageView next, @Nullable PagerContainer pagerContainer,
      @NonNull ImageView playPause, @Nullable ImageView playlist, @NonNull ImageView prev,
      @NonNull ProgressBar progressBar, @Nullable ImageView repeat, @Nullable ImageView save,
      @NonNull SeekBar seekBar1, @Nullable ImageView shuffle, @NonNull ImageView skip10Backward,
      @NonNull ImageView skip10Forward, @Nullable TextView songArtist, @NonNull TextView songName,
      @NonNull View startText, @Nullable Toolbar toolbar) {
    this.rootView = rootView;
    this.addToPlaylist = addToPlaylist;
    this.albumImage = albumImage;
    this.albumTitle = albumTitle;
    this.artistBlurImgView = artistBlurImgView;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.donutProgress = donutProgress;
    this.endText = endText;
    this.favorite = favorite;
    this.favoriteLayout = favoriteLayout;
    this.guideline = guideline;
    this.next = next;
    this.pagerContainer = pagerContainer;
    this.playPause = playPause;
    this.playlist = playlist;
    this.prev = prev;
    this.progressBar = progressBar;
    this.repeat = repeat;
    this.save = save;
    this.seekBar1 = seekBar1;
    this.shuffle = shuffle;
    this.skip10Backward = skip10Backward;
    this.skip10Forward = skip10Forward;
    this.songArtist = songArtist;
    this.songName = songName;
    this.startText = startText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout params derived from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses parent only to build layout params, and the returned
    // View is always the layout root rather than the parent; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, for example one set through
   * setContentView, not only the output of inflate.
   */
  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets each failed required lookup jump straight to the error path; id is
    // assigned only before required lookups, so after a break it holds the id of the view that was
    // missing.
    missingId: {
      // Optional lookups pass the id directly and leave id untouched, so a missing optional view
      // can never be reported as the missing one.
      ImageView addToPlaylist = ViewBindings.findChildViewById(rootView, R.id.add_to_playlist);

      // Required views are checked in the order written, so if both prev and seekBar1 were absent,
      // id would be R.id.prev at the break and only prev would be named in the error.
      id = R.id.album_image;
      ImageView albumImage = ViewBindings.findChildViewById(rootView, id);
      if (albumImage == null) {
        break missingId;
      }

      TextView albumTitle = ViewBindings.findChildViewById(rootView, R.id.album_title);

      ImageView artistBlurImgView = ViewBindings.findChildViewById(rootView, R.id.artist_blur_imgView);

      Barrier barrier2 = ViewBindings.findChildViewById(rootView, R.id.barrier2);

      Barrier barrier3 = ViewBindings.findChildViewById(rootView, R.id.barrier3);

      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, R.id.donut_progress);

      id = R.id.endText;
      View endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      CheckBox favorite = ViewBindings.findChildViewById(rootView, R.id.favorite);

      RelativeLayout favoriteLayout = ViewBindings.findChildViewById(rootView, R.id.favorite_layout);

      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      PagerContainer pagerContainer = ViewBindings.findChildViewById(rootView, R.id.pager_container);

      id = R.id.play_pause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      ImageView playlist = ViewBindings.findChildViewById(rootView, R.id.playlist);

      id = R.id.prev;
      ImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      ImageView repeat = ViewBindings.findChildViewById(rootView, R.id.repeat);

      ImageView save = ViewBindings.findChildViewById(rootView, R.id.save);

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      ImageView shuffle = ViewBindings.findChildViewById(rootView, R.id.shuffle);

      id = R.id.skip_10_backward;
      ImageView skip10Backward = ViewBindings.findChildViewById(rootView, id);
      if (skip10Backward == null) {
        break missingId;
      }

      id = R.id.skip_10_forward;
      ImageView skip10Forward = ViewBindings.findChildViewById(rootView, id);
      if (skip10Forward == null) {
        break missingId;
      }

      TextView songArtist = ViewBindings.findChildViewById(rootView, R.id.song_artist);

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.startText;
      View startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      // The cast assumes the layout root is a ConstraintLayout; a root of another type would throw
      // ClassCastException here rather than the missing-view error.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, addToPlaylist, albumImage,
          albumTitle, artistBlurImgView, barrier2, barrier3, donutProgress, endText, favorite,
          favoriteLayout, guideline, next, pagerContainer, playPause, playlist, prev, progressBar,
          repeat, save, seekBar1, shuffle, skip10Backward, skip10Forward, songArtist, songName,
          startText, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // identifies the view; this local String shares the label's name, which Java allows because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning a partial binding means no caller ever sees null in a
    // @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
