/*
 * Binds the player_activity layout to one object that exposes each required view as a typed final
 * field. The inflate overloads build the tree and pass it to bind. bind looks up every view by ID
 * in the alphabetical order of the field names, stops at the first one that is absent, and
 * otherwise passes them all to the private constructor. The top FrameLayout is held twice, as
 * rootView for getRoot and as frameRoot. The field root is a separate view found under the ID
 * root. Some fields use custom typeface views and ExoPlayer UI classes, all found the same way.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DoubleTapPlayerView;
import com.google.android.exoplayer2.ui.DoubleTapView;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.dallevan.R;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceTextView;

public final class PlayerActivityBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind; getRoot returns it, and frameRoot refers to the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchCompat autoPlayToggle;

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
   * Not looked up by ID: bind casts the root to FrameLayout and stores it here, so it is always
   * the same object as rootView.
   */
  @NonNull
  public final FrameLayout frameRoot;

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
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView retryButton;

  /**
   * Unlike frameRoot, this comes from an ID lookup under the name root, so bind fails if no such
   * view is found.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final ImageView subTittle;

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

  /**
   * Private, so bind is the only way in this file to create an instance. The parameters follow the
   * alphabetical order of the fields.
   */
  private PlayerActivityBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchCompat autoPlayToggle, @NonNull ImageView backButtonPlayer,
      @NonNull TypefaceButton buttonSubscribe, @NonNull PlayerControlView castControlView,
      @NonNull RelativeLayout castLayout, @NonNull ImageView castPlayerImage,
      @NonNull ImageView chatIcon, @NonNull LinearLayout controlsRoot,
      @NonNull DoubleTapView doubleTapOverlay, @NonNull RelativeLayout dummyLayout,
      @NonNull RelativeLayout epilayout, @NonNull ImageView episodeImage,
      @NonNull RelativeLayout episodeLayout, @NonNull TypefaceTextView episodeText,
      @NonNull FrameLayout frameEp, @NonNull FrameLayout frameRoot, @NonNull Button hdButton,
      @NonNull TypefaceTextView hideTv, @NonNull LinearLayout linearHdButton,
      @NonNull LinearLayout llNoConnection, @NonNull LinearLayout llSubscribe,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull LinearLayout messageLayout,
      @NonNull ImageView multipleAudio, @NonNull TypefaceTextView nextTv,
      @NonNull DoubleTapPlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull ImageView retryButton, @NonNull FrameLayout root,
      @NonNull LinearLayout settingLayout, @NonNull RelativeLayout spinnerLayout,
      @NonNull ImageView subTittle, @NonNull TypefaceTextView title,
      @NonNull RelativeLayout topbar, @NonNull TypefaceTextView tvNoInternet,
      @NonNull TextView tvRouteName, @NonNull TypefaceTextView tvSubscribe,
      @NonNull TypefaceTextView useridTv, @NonNull ImageView viewMore,
      @NonNull TypefaceButton xrayButton) {
    // Only assignments with no checks; the non-null guarantee comes from bind's lookups that run
    // before this constructor.
    this.rootView = rootView;
    this.autoPlayToggle = autoPlayToggle;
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
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.root = root;
    this.settingLayout = settingLayout;
    this.spinnerLayout = spinnerLayout;
    this.subTittle = subTittle;
    this.title = title;
    this.topbar = topbar;
    this.tvNoInternet = tvNoInternet;
    this.tvRouteName = tvRouteName;
    this.tvSubscribe = tvSubscribe;
    this.useridTv = useridTv;
    this.viewMore = viewMore;
    this.xrayButton = xrayButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // what bind and getRoot need.
    View root = inflater.inflate(R.layout.player_activity, parent, false);
    // The root is added to parent before bind runs. If bind then throws for a missing view, the
    // root is already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerActivityBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error path below,
    // skipping the constructor call entirely.
    missingId: {
      // Example: if auto_play_toggle is found but back_button_player is not, id becomes
      // back_button_player, the lookup returns null, and the break fires. The exception then names
      // back_button_player, and the remaining views are never searched.
      id = R.id.auto_play_toggle;
      // The lookup searches below rootView and returns the view cast to this local's type. A view
      // with the right ID but another class fails with ClassCastException, not with the
      // missing-view exception.
      SwitchCompat autoPlayToggle = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayToggle == null) {
        break missingId;
      }

      id = R.id.back_button_player;
      ImageView backButtonPlayer = ViewBindings.findChildViewById(rootView, id);
      if (backButtonPlayer == null) {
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

      // frameRoot is the root cast directly rather than looked up, so it has no null check. A root
      // that is not a FrameLayout throws ClassCastException here.
      FrameLayout frameRoot = (FrameLayout) rootView;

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

      // The ID root names a view found by lookup, unlike frameRoot; missing it aborts the bind
      // like any other required view.
      id = R.id.root;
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

      id = R.id.sub_tittle;
      ImageView subTittle = ViewBindings.findChildViewById(rootView, id);
      if (subTittle == null) {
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

      // Last lookup in the chain; the binding is built only after it succeeds.
      id = R.id.xray_button;
      TypefaceButton xrayButton = ViewBindings.findChildViewById(rootView, id);
      if (xrayButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor
      // exactly, because several arguments share a type, such as the ImageView, LinearLayout and
      // TypefaceTextView ones. A swap among them would still compile but bind the wrong views to
      // fields.
      return new PlayerActivityBinding((FrameLayout) rootView, autoPlayToggle, backButtonPlayer,
          buttonSubscribe, castControlView, castLayout, castPlayerImage, chatIcon, controlsRoot,
          doubleTapOverlay, dummyLayout, epilayout, episodeImage, episodeLayout, episodeText,
          frameEp, frameRoot, hdButton, hideTv, linearHdButton, llNoConnection, llSubscribe,
          mediaRouteButton, messageLayout, multipleAudio, nextTv, playerView, progressBar,
          retryButton, root, settingLayout, spinnerLayout, subTittle, title, topbar, tvNoInternet,
          tvRouteName, tvSubscribe, useridTv, viewMore, xrayButton);
    }
    // getResourceName returns the full package:type/entry name of the missing ID. For the example
    // above, the message ends in ":id/back_button_player".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
