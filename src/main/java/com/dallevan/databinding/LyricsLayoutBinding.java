/*
 * Holds typed references to every required child of an inflated lyrics_layout, including a nested
 * binding for an included toolbar layout. The inflate overloads create the tree and delegate to
 * bind. bind checks eighteen child ids in a fixed order and breaks out at the first one missing,
 * so the thrown message names exactly one id. One field is the root itself, so it needs no lookup.
 * The included toolbar is found as a plain view and then handed to that layout's own bind, whose
 * result is stored instead of the view.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class LyricsLayoutBinding implements ViewBinding {
  /**
   * The same object as fullScreenLyricsLayout; both are set from the single root view that was
   * passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView capIv;

  @NonNull
  public final TextView endText;

  @NonNull
  public final ConstraintLayout fullScreenLyricsLayout;

  @NonNull
  public final ImageView languageIv;

  @NonNull
  public final TextView lyricTV;

  @NonNull
  public final ConstraintLayout lyricsHeader;

  @NonNull
  public final ConstraintLayout lyricsLayout;

  @NonNull
  public final ProgressBar lyricsProgress;

  @NonNull
  public final Switch lyricsStyle;

  @NonNull
  public final ImageView minLyricsIV;

  @NonNull
  public final TextView notRespondingTv;

  @NonNull
  public final TextView paraTV;

  @NonNull
  public final RecyclerView parentLyricsRecycler;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final ConstraintLayout seekbarLayout;

  @NonNull
  public final TextView startText;

  /**
   * Stores a binding object rather than a view, so the toolbar's children are reached through
   * toolbarLyrics and not through fields of this class.
   */
  @NonNull
  public final ToolbarRadioBinding toolbarLyrics;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field can hold null.
   */
  private LyricsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView capIv,
      @NonNull TextView endText, @NonNull ConstraintLayout fullScreenLyricsLayout,
      @NonNull ImageView languageIv, @NonNull TextView lyricTV,
      @NonNull ConstraintLayout lyricsHeader, @NonNull ConstraintLayout lyricsLayout,
      @NonNull ProgressBar lyricsProgress, @NonNull Switch lyricsStyle,
      @NonNull ImageView minLyricsIV, @NonNull TextView notRespondingTv, @NonNull TextView paraTV,
      @NonNull RecyclerView parentLyricsRecycler, @NonNull ImageView playPause,
      @NonNull ProgressBar progressBar, @NonNull SeekBar seekBar1,
      @NonNull ConstraintLayout seekbarLayout, @NonNull TextView startText,
      @NonNull ToolbarRadioBinding toolbarLyrics) {
    this.rootView = rootView;
    this.capIv = capIv;
    this.endText = endText;
    this.fullScreenLyricsLayout = fullScreenLyricsLayout;
    this.languageIv = languageIv;
    this.lyricTV = lyricTV;
    this.lyricsHeader = lyricsHeader;
    this.lyricsLayout = lyricsLayout;
    this.lyricsProgress = lyricsProgress;
    this.lyricsStyle = lyricsStyle;
    this.minLyricsIV = minLyricsIV;
    this.notRespondingTv = notRespondingTv;
    this.paraTV = paraTV;
    this.parentLyricsRecycler = parentLyricsRecycler;
    this.playPause = playPause;
    this.progressBar = progressBar;
    this.seekBar1 = seekBar1;
    this.seekbarLayout = seekbarLayout;
    this.startText = startText;
    this.toolbarLyrics = toolbarLyrics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyricsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyricsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to produce matching layout params; the root is never attached
    // at this step.
    View root = inflater.inflate(R.layout.lyrics_layout, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, since addView is invoked
      // on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyricsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Checks run top to bottom, and the first null ends them: if both capIv and seekBar1 are
      // missing, only capIv is reported.
      id = R.id.capIv;
      ImageView capIv = ViewBindings.findChildViewById(rootView, id);
      if (capIv == null) {
        break missingId;
      }

      id = R.id.endText;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a child lookup, so it cannot fail the missing-view
      // check; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout fullScreenLyricsLayout = (ConstraintLayout) rootView;

      id = R.id.languageIv;
      ImageView languageIv = ViewBindings.findChildViewById(rootView, id);
      if (languageIv == null) {
        break missingId;
      }

      id = R.id.lyric_TV;
      TextView lyricTV = ViewBindings.findChildViewById(rootView, id);
      if (lyricTV == null) {
        break missingId;
      }

      id = R.id.lyrics_header;
      ConstraintLayout lyricsHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyricsHeader == null) {
        break missingId;
      }

      id = R.id.lyrics_layout;
      ConstraintLayout lyricsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyricsLayout == null) {
        break missingId;
      }

      id = R.id.lyrics_progress;
      ProgressBar lyricsProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyricsProgress == null) {
        break missingId;
      }

      id = R.id.lyricsStyle;
      Switch lyricsStyle = ViewBindings.findChildViewById(rootView, id);
      if (lyricsStyle == null) {
        break missingId;
      }

      id = R.id.min_lyrics_IV;
      ImageView minLyricsIV = ViewBindings.findChildViewById(rootView, id);
      if (minLyricsIV == null) {
        break missingId;
      }

      id = R.id.notRespondingTv;
      TextView notRespondingTv = ViewBindings.findChildViewById(rootView, id);
      if (notRespondingTv == null) {
        break missingId;
      }

      id = R.id.paraTV;
      TextView paraTV = ViewBindings.findChildViewById(rootView, id);
      if (paraTV == null) {
        break missingId;
      }

      id = R.id.parent_lyrics_recycler;
      RecyclerView parentLyricsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (parentLyricsRecycler == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seekbar_layout;
      ConstraintLayout seekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = R.id.startText;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.toolbar_lyrics;
      // Looked up as a plain View because it is the root of an included layout; its children are
      // only examined after this null check passes.
      View toolbarLyrics = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLyrics == null) {
        break missingId;
      }
      // Errors raised inside this nested bind propagate from that call and are not reported
      // through this block's id variable.
      ToolbarRadioBinding binding_toolbarLyrics = ToolbarRadioBinding.bind(toolbarLyrics);

      // Reached only when all eighteen lookups succeeded; the root is cast again for the rootView
      // field, so it and fullScreenLyricsLayout refer to the same object.
      return new LyricsLayoutBinding((ConstraintLayout) rootView, capIv, endText,
          fullScreenLyricsLayout, languageIv, lyricTV, lyricsHeader, lyricsLayout, lyricsProgress,
          lyricsStyle, minLyricsIV, notRespondingTv, paraTV, parentLyricsRecycler, playPause,
          progressBar, seekBar1, seekbarLayout, startText, binding_toolbarLyrics);
    }
    // Only reached through a break, so id still holds the lookup that failed; for example, a
    // missing seekBar1 leaves id at R.id.seekBar1 and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
