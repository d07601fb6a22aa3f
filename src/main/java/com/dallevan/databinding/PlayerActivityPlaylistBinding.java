/*
 * Wraps one inflated layout and keeps a direct, non-null reference to each of its required views
 * so callers don't have to look them up by id. Both inflate overloads build the view tree and pass
 * it to bind, which finds every required descendant by resource id and then calls the private
 * constructor with all of them at once. If any required view is absent, bind throws before an
 * instance exists, so a binding never holds a partial set of views. The root of the layout must be
 * a FrameLayout, because bind casts it to that type.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DoubleTapPlayerView;
import com.google.android.exoplayer2.ui.DoubleTapView;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.dallevan.R;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceTextView;

/**
 * Immutable holder: every reference is set once in the constructor and never reassigned, so a
 * binding stays tied to the one view tree passed to bind.
 */
public final class PlayerActivityPlaylistBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot; it is the same object as frameRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is marked non-null because bind only reaches the constructor after
   * every lookup returned a view.
   */
  @NonNull
  public final ImageView backButtonPlayer;

  @NonNull
  public final TypefaceButton buttonSubscribe;

  @NonNull
  public final PlayerControlView castControlView;

  @NonNull
  public final RelativeLayout castLayout;

  @NonNull
  public final ImageView castPlayerImage;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final LinearLayout controlsRoot;

  @NonNull
  public final DoubleTapView doubleTapOverlay;

  @NonNull
  public final RelativeLayout dummyLayout;

  @NonNull
  public final RelativeLayout epilayout;

  @NonNull
  public final ImageView episodeImage;

  @NonNull
  public final RelativeLayout episodeLayout;

  @NonNull
  public final TypefaceTextView episodeText;

  @NonNull
  public final FrameLayout frameEp;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this and getRoot always refer
   * to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final TypefaceTextView geoFenceText;

  @NonNull
  public final Button hdButton;

  @NonNull
  public final TypefaceTextView hideTv;

  @NonNull
  public final LinearLayout linearHdButton;

  @NonNull
  public final LinearLayout llNoConnection;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ImageView multipleAudio;

  @NonNull
  public final TypefaceTextView nextTv;

  @NonNull
  public final DoubleTapPlayerView playerView;

  @NonNull
  public final RecyclerView playlistRecycler;

  @NonNull
  public final ImageView playlistSel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView retryButton;

  /**
   * Unlike frameRoot and getRoot, this is a descendant found through R.id.root; bind's lookup
   * skips the root view itself, so the two can't be the same object.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final TypefaceTextView title;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TypefaceTextView tvNoInternet;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final TypefaceTextView tvSubscribe;

  @NonNull
  public final TypefaceTextView useridTv;

  @NonNull
  public final ImageView viewMore;

  @NonNull
  public final TypefaceButton xrayButton;

  @NonNull
  public final RecyclerView xrayRecycler;

  /**
   * Private, so bind is the only way to create a binding; it stores the references without
   * checking them because bind has already rejected nulls. The argument order must match bind's
   * call exactly, as several parameters share a type and a swap would still compile.
   */
  private PlayerActivityPlaylistBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButtonPlayer, @NonNull TypefaceButton buttonSubscribe,
      @NonNull PlayerControlView castControlView, @NonNull RelativeLayout castLayout,
      @NonNull ImageView castPlayerImage, @NonNull ImageView chatIcon,
      @NonNull LinearLayout controlsRoot, @NonNull DoubleTapView doubleTapOverlay,
      @NonNull RelativeLayout dummyLayout, @NonNull RelativeLayout epilayout,
      @NonNull ImageView episodeImage, @NonNull RelativeLayout episodeLayout,
      @NonNull TypefaceTextView episodeText, @NonNull FrameLayout frameEp,
      @NonNull FrameLayout frameRoot, @NonNull TypefaceTextView geoFenceText, @NonNull Button hdButton,
      @NonNull TypefaceTextView hideTv, @NonNull LinearLayout linearHdButton,
      @NonNull LinearLayout llNoConnection, @NonNull LinearLayout llSubscribe,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull LinearLayout messageLayout,
      @NonNull ImageView multipleAudio, @NonNull TypefaceTextView nextTv,
      @NonNull DoubleTapPlayerView playerView, @NonNull RecyclerView playlistRecycler,
      @NonNull ImageView playlistSel, @NonNull ProgressBar progressBar,
      @NonNull ImageView retryButton, @NonNull FrameLayout root,
      @NonNull LinearLayout settingLayout, @NonNull RelativeLayout spinnerLayout,
      @NonNull TypefaceTextView title, @NonNull RelativeLayout topbar,
      @NonNull TypefaceTextView tvNoInternet, @NonNull TextView tvRouteName,
      @NonNull TypefaceTextView tvSubscribe, @NonNull TypefaceTextView useridTv,
      @NonNull ImageView viewMore, @NonNull TypefaceButton xrayButton,
      @NonNull RecyclerView xrayRecycler) {
    this.rootView = rootView;
    this.backButtonPlayer = backButtonPlayer;
    this.buttonSubscribe = buttonSubscribe;
    this.castControlView = castControlView;
    this.castLayout = castLayout;
    this.castPlayerImage = castPlayerImage;
    this.chatIcon = chatIcon;
    this.controlsRoot = controlsRoot;
    this.doubleTapOverlay = doubleTapOverlay;
    this.dummyLayout = dummyLayout;
    this.epilayout = epilayout;
    this.episodeImage = episodeImage;
    this.episodeLayout = episodeLayout;
    this.episodeText = episodeText;
    this.frameEp = frameEp;
    this.frameRoot = frameRoot;
    this.geoFenceText = geoFenceText;
    this.hdButton = hdButton;
    this.hideTv = hideTv;
    this.linearHdButton = linearHdButton;
    this.llNoConnection = llNoConnection;
    this.llSubscribe = llSubscribe;
    this.mediaRouteButton = mediaRouteButton;
    this.messageLayout = messageLayout;
    this.multipleAudio = multipleAudio;
    this.nextTv = nextTv;
    this.playerView = playerView;
    this.playlistRecycler = playlistRecycler;
    this.playlistSel = playlistSel;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.root = root;
    this.settingLayout = settingLayout;
    this.spinnerLayout = spinnerLayout;
    this.title = title;
    this.topbar = topbar;
    this.tvNoInternet = tvNoInternet;
    this.tvRouteName = tvRouteName;
    this.tvSubscribe = tvSubscribe;
    this.useridTv = useridTv;
    this.viewMore = viewMore;
    this.xrayButton = xrayButton;
    this.xrayRecycler = xrayRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root as a FrameLayout, a narrower type than the View that ViewBinding
    // declares.
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so layout parameters on the layout's root element are
   * not resolved against any container; the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static PlayerActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attachment is wanted, so
    // that inflate returns the new layout root rather than the parent; the parent is still passed
    // so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.player_activity_playlist, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is added, but it searches only the new subtree, so attaching first
    // doesn't change which views are found.
    return bind(root);
  }

  @NonNull
  public static PlayerActivityPlaylistBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block and updated before each lookup, so after a break it still
    // holds the id that failed and the error message can name it.
    int id;
    // A break from this block skips the return at its end and falls through to the exception
    // below; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.back_button_player;
      // findChildViewById searches the descendants of rootView, not rootView itself, and casts the
      // result to the declared type without checking it. If a view with this id exists but has
      // another class, the assignment throws ClassCastException instead of reaching the null
      // check.
      ImageView backButtonPlayer = ViewBindings.findChildViewById(rootView, id);
      if (backButtonPlayer == null) {
        // Lookups run in field-name order, so the first missing view in that order is the one
        // reported, even if later ones are missing too. For example, if both hd_button and title
        // were absent, the message would name hd_button.
        break missingId;
      }

      id = R.id.button_subscribe;
      TypefaceButton buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.cast_control_view;
      PlayerControlView castControlView = ViewBindings.findChildViewById(rootView, id);
      if (castControlView == null) {
        break missingId;
      }

      id = R.id.castLayout;
      RelativeLayout castLayout = ViewBindings.findChildViewById(rootView, id);
      if (castLayout == null) {
        break missingId;
      }

      id = R.id.castPlayerImage;
      ImageView castPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (castPlayerImage == null) {
        break missingId;
      }

      id = R.id.chat_icon;
      ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.controls_root;
      LinearLayout controlsRoot = ViewBindings.findChildViewById(rootView, id);
      if (controlsRoot == null) {
        break missingId;
      }

      id = R.id.doubleTapOverlay;
      DoubleTapView doubleTapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (doubleTapOverlay == null) {
        break missingId;
      }

      id = R.id.dummy_layout;
      RelativeLayout dummyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dummyLayout == null) {
        break missingId;
      }

      id = R.id.epilayout;
      RelativeLayout epilayout = ViewBindings.findChildViewById(rootView, id);
      if (epilayout == null) {
        break missingId;
      }

      id = R.id.episode_image;
      ImageView episodeImage = ViewBindings.findChildViewById(rootView, id);
      if (episodeImage == null) {
        break missingId;
      }

      id = R.id.episode_layout;
      RelativeLayout episodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (episodeLayout == null) {
        break missingId;
      }

      id = R.id.episode_text;
      TypefaceTextView episodeText = ViewBindings.findChildViewById(rootView, id);
      if (episodeText == null) {
        break missingId;
      }

      id = R.id.frame_ep;
      FrameLayout frameEp = ViewBindings.findChildViewById(rootView, id);
      if (frameEp == null) {
        break missingId;
      }

      // The root needs no null check, but this cast throws ClassCastException if the layout's
      // top-level element is not a FrameLayout.
      FrameLayout frameRoot = (FrameLayout) rootView;

      id = R.id.geo_fence_text;
      TypefaceTextView geoFenceText = ViewBindings.findChildViewById(rootView, id);
      if (geoFenceText == null) {
        break missingId;
      }

      id = R.id.hd_button;
      Button hdButton = ViewBindings.findChildViewById(rootView, id);
      if (hdButton == null) {
        break missingId;
      }

      id = R.id.hide_tv;
      TypefaceTextView hideTv = ViewBindings.findChildViewById(rootView, id);
      if (hideTv == null) {
        break missingId;
      }

      id = R.id.linear_hd_button;
      LinearLayout linearHdButton = ViewBindings.findChildViewById(rootView, id);
      if (linearHdButton == null) {
        break missingId;
      }

      id = R.id.ll_no_connection;
      LinearLayout llNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (llNoConnection == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      LinearLayout llSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.multiple_audio;
      ImageView multipleAudio = ViewBindings.findChildViewById(rootView, id);
      if (multipleAudio == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TypefaceTextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.player_view;
      DoubleTapPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.playlist_recycler;
      RecyclerView playlistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (playlistRecycler == null) {
        break missingId;
      }

      id = R.id.playlist_sel;
      ImageView playlistSel = ViewBindings.findChildViewById(rootView, id);
      if (playlistSel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      ImageView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.root;
      // Same-named field as getRoot's result but found by id as a descendant; the two are distinct
      // views.
      FrameLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      RelativeLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TypefaceTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_no_internet;
      TypefaceTextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.tv_routeName;
      // Declared as a plain TextView rather than the custom text view used for most labels, so the
      // layout element with this id must be a TextView or a subclass.
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TypefaceTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.userid_tv;
      TypefaceTextView useridTv = ViewBindings.findChildViewById(rootView, id);
      if (useridTv == null) {
        break missingId;
      }

      id = R.id.view_more;
      ImageView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.xray_button;
      TypefaceButton xrayButton = ViewBindings.findChildViewById(rootView, id);
      if (xrayButton == null) {
        break missingId;
      }

      id = R.id.xray_recycler;
      RecyclerView xrayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (xrayRecycler == null) {
        break missingId;
      }

      // Only reached when all lookups returned views. rootView is cast again here and also passed
      // as frameRoot, so both constructor slots get the same object.
      return new PlayerActivityPlaylistBinding((FrameLayout) rootView, backButtonPlayer,
          buttonSubscribe, castControlView, castLayout, castPlayerImage, chatIcon, controlsRoot,
          doubleTapOverlay, dummyLayout, epilayout, episodeImage, episodeLayout, episodeText,
          frameEp, frameRoot, geoFenceText, hdButton, hideTv, linearHdButton, llNoConnection,
          llSubscribe, mediaRouteButton, messageLayout, multipleAudio, nextTv, playerView,
          playlistRecycler, playlistSel, progressBar, retryButton, root, settingLayout,
          spinnerLayout, title, topbar, tvNoInternet, tvRouteName, tvSubscribe, useridTv, viewMore,
          xrayButton, xrayRecycler);
    }
    // Converts the failing numeric id to its full resource name, which has the form
    // package:id/name. If progress_bar were missing, the message would end with that package
    // prefix followed by id/progress_bar. The id always comes from R, so it resolves to a name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is created, so a caller that catches it has no partly built
    // binding to clean up; the message is built with concat, and the resource name it joins is
    // never null here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
