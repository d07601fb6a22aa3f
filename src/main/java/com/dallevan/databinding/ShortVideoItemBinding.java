/*
 * Holds typed references to the 31 child views of the short_video_item layout and to its
 * ConstraintLayout root, so callers reach each widget without their own findViewById calls. Both
 * inflate overloads end in bind, which looks up every child under the root in a fixed order and
 * passes them all to the private constructor; code that inflated the layout by other means can
 * call bind directly. The first failed lookup stops binding and throws a NullPointerException
 * naming that id, so an instance exists only with every field filled. Nothing is cached or shared:
 * each call builds a new binding over the views it was given.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

/**
 * All references are final and set once by the private constructor, and bind is the only caller of
 * that constructor.
 */
public final class ShortVideoItemBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot, which narrows
   * ViewBinding's View return type to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is declared with the exact widget class that bind assigns from its lookup,
   * so if the layout ever puts a different class under that id, the assignment in bind throws
   * ClassCastException rather than producing a mistyped field.
   */
  @NonNull
  public final ImageView account;

  @NonNull
  public final SwitchCompat autoPlayShort;

  @NonNull
  public final ImageView btnAddPlaylist;

  @NonNull
  public final ImageView comments;

  @NonNull
  public final TextView description;

  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final CheckBox favourite;

  @NonNull
  public final LinearLayout iconLl;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final RelativeLayout playlistLayout;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final ImageView save;

  @NonNull
  public final RelativeLayout saveLayout;

  @NonNull
  public final RelativeLayout saveLayoutDownload;

  @NonNull
  public final TypefaceTextView saveText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final ImageView shortBack;

  @NonNull
  public final LinearLayout swipeLl;

  @NonNull
  public final ImageView swipeUpIv;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout userRl;

  @NonNull
  public final TypefaceTextView useridTv;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ProgressBar videoProgressBar;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final TextView youtubeTitle;

  /**
   * Private so that instances come only from bind, which has already rejected any null; the
   * parameters follow the same order as the lookups and the fields.
   */
  private ShortVideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView account,
      @NonNull SwitchCompat autoPlayShort, @NonNull ImageView btnAddPlaylist,
      @NonNull ImageView comments, @NonNull TextView description,
      @NonNull DonutProgress donutProgress, @NonNull CheckBox favourite,
      @NonNull LinearLayout iconLl, @NonNull SimpleDraweeView image,
      @NonNull LinearLayout linearLayout, @NonNull ImageView playPause,
      @NonNull RelativeLayout playlistLayout, @NonNull ProgressBar progressDownload,
      @NonNull RelativeLayout progressLayout, @NonNull ImageView save,
      @NonNull RelativeLayout saveLayout, @NonNull RelativeLayout saveLayoutDownload,
      @NonNull TypefaceTextView saveText, @NonNull SeekBar seekBar, @NonNull ImageView share,
      @NonNull RelativeLayout shareLayout, @NonNull ImageView shortBack,
      @NonNull LinearLayout swipeLl, @NonNull ImageView swipeUpIv, @NonNull TextView title,
      @NonNull RelativeLayout userRl, @NonNull TypefaceTextView useridTv,
      @NonNull FrameLayout videoContainer, @NonNull ProgressBar videoProgressBar,
      @NonNull VideoView videoView, @NonNull TextView youtubeTitle) {
    this.rootView = rootView;
    this.account = account;
    this.autoPlayShort = autoPlayShort;
    this.btnAddPlaylist = btnAddPlaylist;
    this.comments = comments;
    this.description = description;
    this.donutProgress = donutProgress;
    this.favourite = favourite;
    this.iconLl = iconLl;
    this.image = image;
    this.linearLayout = linearLayout;
    this.playPause = playPause;
    this.playlistLayout = playlistLayout;
    this.progressDownload = progressDownload;
    this.progressLayout = progressLayout;
    this.save = save;
    this.saveLayout = saveLayout;
    this.saveLayoutDownload = saveLayoutDownload;
    this.saveText = saveText;
    this.seekBar = seekBar;
    this.share = share;
    this.shareLayout = shareLayout;
    this.shortBack = shortBack;
    this.swipeLl = swipeLl;
    this.swipeUpIv = swipeUpIv;
    this.title = title;
    this.userRl = userRl;
    this.useridTv = useridTv;
    this.videoContainer = videoContainer;
    this.videoProgressBar = videoProgressBar;
    this.videoView = videoView;
    this.youtubeTitle = youtubeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot build layout params for the root, so the root's own width
   * and height attributes take effect only once some container adds it.
   */
  @NonNull
  public static ShortVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater only so it can build matching layout params,
   * and the inflater's own attach flag is kept false so it returns the layout root rather than the
   * parent. Attaching is then done by hand with addView, which means attachToParent set to true
   * requires a non-null parent.
   */
  @NonNull
  public static ShortVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.short_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a lookup fails the exception is thrown with the
    // view already attached to parent.
    return bind(root);
  }

  /**
   * findChildViewById searches the views under rootView and returns null instead of throwing when
   * an id is absent; the labeled block lets any such null jump straight past the return to the
   * error path. rootView must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ShortVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss, so only one missing id is reported even when several are
    // absent. For example, if favourite is missing, the six views from account to donutProgress
    // are found, id is left at R.id.favourite, and icon_ll and every later id are never checked.
    missingId: {
      id = R.id.account;
      ImageView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.auto_play_short;
      SwitchCompat autoPlayShort = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayShort == null) {
        break missingId;
      }

      id = R.id.btn_add_playlist;
      ImageView btnAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlaylist == null) {
        break missingId;
      }

      id = R.id.comments;
      ImageView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.donut_progress;
      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      id = R.id.favourite;
      CheckBox favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.icon_ll;
      LinearLayout iconLl = ViewBindings.findChildViewById(rootView, id);
      if (iconLl == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.playlist_layout;
      RelativeLayout playlistLayout = ViewBindings.findChildViewById(rootView, id);
      if (playlistLayout == null) {
        break missingId;
      }

      id = R.id.progress_download;
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_layout;
      RelativeLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.save_layout_download;
      RelativeLayout saveLayoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (saveLayoutDownload == null) {
        break missingId;
      }

      id = R.id.save_text;
      TypefaceTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      id = R.id.short_back;
      ImageView shortBack = ViewBindings.findChildViewById(rootView, id);
      if (shortBack == null) {
        break missingId;
      }

      id = R.id.swipe_ll;
      LinearLayout swipeLl = ViewBindings.findChildViewById(rootView, id);
      if (swipeLl == null) {
        break missingId;
      }

      id = R.id.swipe_up_iv;
      ImageView swipeUpIv = ViewBindings.findChildViewById(rootView, id);
      if (swipeUpIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_rl;
      RelativeLayout userRl = ViewBindings.findChildViewById(rootView, id);
      if (userRl == null) {
        break missingId;
      }

      id = R.id.userid_tv;
      TypefaceTextView useridTv = ViewBindings.findChildViewById(rootView, id);
      if (useridTv == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_progress_bar;
      ProgressBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.youtube_title;
      TextView youtubeTitle = ViewBindings.findChildViewById(rootView, id);
      if (youtubeTitle == null) {
        break missingId;
      }

      // Reached only when all 31 lookups have returned non-null views.
      return new ShortVideoItemBinding((ConstraintLayout) rootView, account, autoPlayShort,
          btnAddPlaylist, comments, description, donutProgress, favourite, iconLl, image,
          linearLayout, playPause, playlistLayout, progressDownload, progressLayout, save,
          saveLayout, saveLayoutDownload, saveText, seekBar, share, shareLayout, shortBack, swipeLl,
          swipeUpIv, title, userRl, useridTv, videoContainer, videoProgressBar, videoView,
          youtubeTitle);
    }
    // getResourceName gives the full "package:type/entry" form, e.g. "com.dallevan:id/account"
    // when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name instead of the raw int so the log shows which entry is
    // absent; this line runs only after a break, so id holds the lookup that just failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
