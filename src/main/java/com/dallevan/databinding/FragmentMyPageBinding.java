/*
 * Holds typed references to the views of the fragment_my_page layout, so callers reach them
 * without repeated findViewById calls. inflate builds the layout from R.layout.fragment_my_page,
 * can attach it to a parent, and hands the root to bind. bind looks up each required id beneath
 * that root, wraps the error_message and no_internet_view subtrees in their own binding classes,
 * and passes everything to the private constructor. bind either returns a binding in which every
 * view lookup succeeded, or throws a NullPointerException naming the first id it could not find,
 * so no partly filled binding reaches a caller. The root must be a LinearLayout.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.CustomImageView;
import com.dallevan.views.TypefaceTextView;

/**
 * Instances come only from bind, because the constructor is private. Every reference is final, so
 * a binding always points at the one view tree it was built from and never follows a later
 * re-inflation. Holding a binding keeps that whole tree reachable, including the WebView, for as
 * long as the binding itself is referenced.
 */
public final class FragmentMyPageBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as LinearLayout because bind casts the passed root to that
   * class. getRoot returns it, and every other field refers to a view somewhere beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final references into the same tree, each typed to the class that its
   * lookup in bind assigns it to. If the layout gives that id a view of another class, bind fails
   * with a ClassCastException rather than storing the wrong type.
   */
  @NonNull
  public final CustomImageView audioDownloadLl;

  @NonNull
  public final CustomImageView audioPlaylistLl;

  @NonNull
  public final TextView audioTvMyPage;

  @NonNull
  public final SwitchCompat autoSleepTimerToggle;

  @NonNull
  public final RelativeLayout continueAudio;

  /**
   * The divider fields are typed as plain View, so the lookup accepts whatever view class carries
   * each divider id, and callers get only View methods on them without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider18;

  @NonNull
  public final View divider19;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  @NonNull
  public final LinearLayout downloadLl;

  /**
   * A nested binding, not a View: bind finds the view with id error_message and passes it to
   * FragmentErrorMessageBinding.bind, so the views inside that subtree are reached through this
   * object.
   */
  @NonNull
  public final FragmentErrorMessageBinding errorMessage;

  @NonNull
  public final CustomImageView favouriteAlbum;

  @NonNull
  public final LinearLayout favouriteLl;

  @NonNull
  public final RelativeLayout ivrCallDataRL;

  @NonNull
  public final View laguangeLine2;

  @NonNull
  public final RadioButton languageEnglish3;

  @NonNull
  public final RadioButton languageHindi3;

  @NonNull
  public final LinearLayout languageLayout3;

  @NonNull
  public final RelativeLayout languageParent3;

  @NonNull
  public final ImageView languageRightArrow3;

  @NonNull
  public final ImageView languageRl3;

  @NonNull
  public final TypefaceTextView languageText3;

  @NonNull
  public final RelativeLayout liveAudio;

  /**
   * RecyclerView fields hold only the views; bind attaches no adapter to them, so callers must set
   * one before any items appear.
   */
  @NonNull
  public final RecyclerView liveAudioRecyclerMyPage;

  @NonNull
  public final RelativeLayout liveNow;

  @NonNull
  public final RelativeLayout liveVideos;

  @NonNull
  public final RecyclerView liveVideosRecyclerMyPage;

  @NonNull
  public final ImageView myFavouriteCategoriesIv;

  @NonNull
  public final ImageView myGiftIv;

  @NonNull
  public final RelativeLayout myGiftRl;

  @NonNull
  public final ImageView myProfileIv;

  @NonNull
  public final RelativeLayout myProfileRl;

  @NonNull
  public final ImageView mySubscriptionIv;

  @NonNull
  public final RelativeLayout mySubscriptionRl;

  @NonNull
  public final ImageView myTransactionIv;

  @NonNull
  public final RelativeLayout myTransactionRl;

  /**
   * Built the same way as errorMessage, from the view with id no_internet_view handed to
   * FragmentOfflineMessageBinding.bind.
   */
  @NonNull
  public final FragmentOfflineMessageBinding noInternetView;

  @NonNull
  public final NestedScrollView parentLayoutLiveMyPage;

  @NonNull
  public final LinearLayout playlistLl;

  @NonNull
  public final RadioGroup radioLanguage2;

  @NonNull
  public final RelativeLayout sankeertanRL;

  @NonNull
  public final TypefaceTextView selectedQualityText2;

  @NonNull
  public final ImageView selfEvaluationIv;

  @NonNull
  public final RelativeLayout selfEvaluationRl;

  @NonNull
  public final TextView sleepTV;

  @NonNull
  public final ImageView sleepTimeIv;

  @NonNull
  public final RelativeLayout sleepTimeRl;

  @NonNull
  public final RelativeLayout sleeperLayout;

  @NonNull
  public final SwipeRefreshLayout swipeLiveMyPage;

  @NonNull
  public final TextView timeSelected;

  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final TypefaceTextView titleTv;

  @NonNull
  public final TypefaceTextView titleTv2;

  @NonNull
  public final FrameLayout transaction;

  @NonNull
  public final RelativeLayout upcomingLiveNowMyPage;

  @NonNull
  public final RecyclerView upcomingLiveVideosRecyclerMyPage;

  @NonNull
  public final RelativeLayout upcomingLiveVideosRlMyPage;

  @NonNull
  public final CustomImageView videoDownloadLl;

  @NonNull
  public final CustomImageView videoFavouriteLl;

  @NonNull
  public final CustomImageView videoPlaylistLl;

  @NonNull
  public final TextView videoTvMypage;

  @NonNull
  public final CustomImageView watchHisory;

  /**
   * Last in both the constructor's parameter list and bind's lookup order, so a layout without a
   * webView id fails only after every earlier lookup has succeeded.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so the only way to get an instance is through bind, which has null-checked every view
   * it looked up; the constructor itself checks nothing. Parameters follow the id names in
   * character order, so adding a view means inserting a field, a parameter, an assignment and a
   * constructor argument at the matching place in each list.
   */
  private FragmentMyPageBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView audioDownloadLl, @NonNull CustomImageView audioPlaylistLl,
      @NonNull TextView audioTvMyPage, @NonNull SwitchCompat autoSleepTimerToggle,
      @NonNull RelativeLayout continueAudio, @NonNull View divider1, @NonNull View divider18,
      @NonNull View divider19, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull View divider7, @NonNull View divider8, @NonNull View divider9,
      @NonNull LinearLayout downloadLl, @NonNull FragmentErrorMessageBinding errorMessage,
      @NonNull CustomImageView favouriteAlbum, @NonNull LinearLayout favouriteLl,
      @NonNull RelativeLayout ivrCallDataRL, @NonNull View laguangeLine2,
      @NonNull RadioButton languageEnglish3, @NonNull RadioButton languageHindi3,
      @NonNull LinearLayout languageLayout3, @NonNull RelativeLayout languageParent3,
      @NonNull ImageView languageRightArrow3, @NonNull ImageView languageRl3,
      @NonNull TypefaceTextView languageText3, @NonNull RelativeLayout liveAudio,
      @NonNull RecyclerView liveAudioRecyclerMyPage, @NonNull RelativeLayout liveNow,
      @NonNull RelativeLayout liveVideos, @NonNull RecyclerView liveVideosRecyclerMyPage,
      @NonNull ImageView myFavouriteCategoriesIv, @NonNull ImageView myGiftIv,
      @NonNull RelativeLayout myGiftRl, @NonNull ImageView myProfileIv,
      @NonNull RelativeLayout myProfileRl, @NonNull ImageView mySubscriptionIv,
      @NonNull RelativeLayout mySubscriptionRl, @NonNull ImageView myTransactionIv,
      @NonNull RelativeLayout myTransactionRl, @NonNull FragmentOfflineMessageBinding noInternetView,
      @NonNull NestedScrollView parentLayoutLiveMyPage, @NonNull LinearLayout playlistLl,
      @NonNull RadioGroup radioLanguage2, @NonNull RelativeLayout sankeertanRL,
      @NonNull TypefaceTextView selectedQualityText2, @NonNull ImageView selfEvaluationIv,
      @NonNull RelativeLayout selfEvaluationRl, @NonNull TextView sleepTV,
      @NonNull ImageView sleepTimeIv, @NonNull RelativeLayout sleepTimeRl,
      @NonNull RelativeLayout sleeperLayout, @NonNull SwipeRefreshLayout swipeLiveMyPage,
      @NonNull TextView timeSelected, @NonNull TextView title2Tv, @NonNull TypefaceTextView titleTv,
      @NonNull TypefaceTextView titleTv2, @NonNull FrameLayout transaction,
      @NonNull RelativeLayout upcomingLiveNowMyPage,
      @NonNull RecyclerView upcomingLiveVideosRecyclerMyPage,
      @NonNull RelativeLayout upcomingLiveVideosRlMyPage,
      @NonNull CustomImageView videoDownloadLl, @NonNull CustomImageView videoFavouriteLl,
      @NonNull CustomImageView videoPlaylistLl, @NonNull TextView videoTvMypage,
      @NonNull CustomImageView watchHisory, @NonNull WebView webView) {
    // These are plain reference assignments: the binding neither owns nor detaches these views, so
    // they stay children of rootView exactly where inflation placed them.
    this.rootView = rootView;
    this.audioDownloadLl = audioDownloadLl;
    this.audioPlaylistLl = audioPlaylistLl;
    this.audioTvMyPage = audioTvMyPage;
    this.autoSleepTimerToggle = autoSleepTimerToggle;
    this.continueAudio = continueAudio;
    this.divider1 = divider1;
    this.divider18 = divider18;
    this.divider19 = divider19;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.downloadLl = downloadLl;
    // Receives the nested binding built in bind, not the raw error_message view.
    this.errorMessage = errorMessage;
    this.favouriteAlbum = favouriteAlbum;
    this.favouriteLl = favouriteLl;
    this.ivrCallDataRL = ivrCallDataRL;
    this.laguangeLine2 = laguangeLine2;
    this.languageEnglish3 = languageEnglish3;
    this.languageHindi3 = languageHindi3;
    this.languageLayout3 = languageLayout3;
    this.languageParent3 = languageParent3;
    this.languageRightArrow3 = languageRightArrow3;
    this.languageRl3 = languageRl3;
    this.languageText3 = languageText3;
    this.liveAudio = liveAudio;
    this.liveAudioRecyclerMyPage = liveAudioRecyclerMyPage;
    this.liveNow = liveNow;
    this.liveVideos = liveVideos;
    this.liveVideosRecyclerMyPage = liveVideosRecyclerMyPage;
    this.myFavouriteCategoriesIv = myFavouriteCategoriesIv;
    this.myGiftIv = myGiftIv;
    this.myGiftRl = myGiftRl;
    this.myProfileIv = myProfileIv;
    this.myProfileRl = myProfileRl;
    this.mySubscriptionIv = mySubscriptionIv;
    this.mySubscriptionRl = mySubscriptionRl;
    this.myTransactionIv = myTransactionIv;
    this.myTransactionRl = myTransactionRl;
    this.noInternetView = noInternetView;
    this.parentLayoutLiveMyPage = parentLayoutLiveMyPage;
    this.playlistLl = playlistLl;
    this.radioLanguage2 = radioLanguage2;
    this.sankeertanRL = sankeertanRL;
    this.selectedQualityText2 = selectedQualityText2;
    this.selfEvaluationIv = selfEvaluationIv;
    this.selfEvaluationRl = selfEvaluationRl;
    this.sleepTV = sleepTV;
    this.sleepTimeIv = sleepTimeIv;
    this.sleepTimeRl = sleepTimeRl;
    this.sleeperLayout = sleeperLayout;
    this.swipeLiveMyPage = swipeLiveMyPage;
    this.timeSelected = timeSelected;
    this.title2Tv = title2Tv;
    this.titleTv = titleTv;
    this.titleTv2 = titleTv2;
    this.transaction = transaction;
    this.upcomingLiveNowMyPage = upcomingLiveNowMyPage;
    this.upcomingLiveVideosRecyclerMyPage = upcomingLiveVideosRecyclerMyPage;
    this.upcomingLiveVideosRlMyPage = upcomingLiveVideosRlMyPage;
    this.videoDownloadLl = videoDownloadLl;
    this.videoFavouriteLl = videoFavouriteLl;
    this.videoPlaylistLl = videoPlaylistLl;
    this.videoTvMypage = videoTvMypage;
    this.watchHisory = watchHisory;
    this.webView = webView;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type LinearLayout, which Java allows
   * for an override, so callers can use LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent, LayoutInflater does not turn the root element's
   * layout attributes into LayoutParams, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachToRoot and attaches afterwards with addView. When
   * parent is given, it supplies the LayoutParams for the root in both cases. When attachToParent
   * is true, parent must be non-null, or parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params from parent without adding root, so the
    // addView below is the only place attachment happens.
    View root = inflater.inflate(R.layout.fragment_my_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment. If a required view is missing, the NullPointerException
    // from bind is thrown with root already added to parent.
    return bind(root);
  }

  /**
   * Resolves each required id in a fixed order and returns a binding only if all lookups succeed;
   * the lookups only read the tree and never change it. rootView can be any view whose subtree
   * holds those ids, not just one produced by inflate, but it must be a LinearLayout or the cast
   * at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentMyPageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view leaves the block with that id.
    int id;
    // The label and the String local declared after the block share the name missingId, which Java
    // allows because labels live in a separate namespace. id is declared outside the block so its
    // last value is still readable after a break, and it is definitely assigned because the block
    // sets it before the first possible break.
    missingId: {
      id = R.id.audio_download_ll;
      // findChildViewById is generic, so its result is cast to CustomImageView on assignment. A
      // null result, meaning no view with this id below rootView, jumps to the error path.
      CustomImageView audioDownloadLl = ViewBindings.findChildViewById(rootView, id);
      if (audioDownloadLl == null) {
        break missingId;
      }

      id = R.id.audio_playlist_ll;
      CustomImageView audioPlaylistLl = ViewBindings.findChildViewById(rootView, id);
      if (audioPlaylistLl == null) {
        break missingId;
      }

      id = R.id.audio_tv_my_page;
      TextView audioTvMyPage = ViewBindings.findChildViewById(rootView, id);
      if (audioTvMyPage == null) {
        break missingId;
      }

      id = R.id.auto_sleep_timer_toggle;
      SwitchCompat autoSleepTimerToggle = ViewBindings.findChildViewById(rootView, id);
      if (autoSleepTimerToggle == null) {
        break missingId;
      }

      id = R.id.continue_audio;
      RelativeLayout continueAudio = ViewBindings.findChildViewById(rootView, id);
      if (continueAudio == null) {
        break missingId;
      }

      // Lookups run in character order of the id names, so divider18 and divider19 are checked
      // before divider2. If divider2 and divider18 were both absent, the message would name
      // divider18; only one missing id is ever reported per call.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider18;
      View divider18 = ViewBindings.findChildViewById(rootView, id);
      if (divider18 == null) {
        break missingId;
      }

      id = R.id.divider19;
      View divider19 = ViewBindings.findChildViewById(rootView, id);
      if (divider19 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.download_ll;
      LinearLayout downloadLl = ViewBindings.findChildViewById(rootView, id);
      if (downloadLl == null) {
        break missingId;
      }

      // error_message is fetched as a plain View because only its nested binding is stored.
      id = R.id.error_message;
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above and before the remaining lookups. Any
      // exception it raises therefore surfaces before later ids such as favourite_album are
      // checked.
      FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

      id = R.id.favourite_album;
      CustomImageView favouriteAlbum = ViewBindings.findChildViewById(rootView, id);
      if (favouriteAlbum == null) {
        break missingId;
      }

      id = R.id.favourite_ll;
      LinearLayout favouriteLl = ViewBindings.findChildViewById(rootView, id);
      if (favouriteLl == null) {
        break missingId;
      }

      id = R.id.ivr_call_data_RL;
      RelativeLayout ivrCallDataRL = ViewBindings.findChildViewById(rootView, id);
      if (ivrCallDataRL == null) {
        break missingId;
      }

      id = R.id.laguange_line_2;
      View laguangeLine2 = ViewBindings.findChildViewById(rootView, id);
      if (laguangeLine2 == null) {
        break missingId;
      }

      id = R.id.languageEnglish3;
      RadioButton languageEnglish3 = ViewBindings.findChildViewById(rootView, id);
      if (languageEnglish3 == null) {
        break missingId;
      }

      id = R.id.languageHindi3;
      RadioButton languageHindi3 = ViewBindings.findChildViewById(rootView, id);
      if (languageHindi3 == null) {
        break missingId;
      }

      id = R.id.language_layout_3;
      LinearLayout languageLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout3 == null) {
        break missingId;
      }

      id = R.id.language_parent_3;
      RelativeLayout languageParent3 = ViewBindings.findChildViewById(rootView, id);
      if (languageParent3 == null) {
        break missingId;
      }

      id = R.id.language_right_arrow_3;
      ImageView languageRightArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (languageRightArrow3 == null) {
        break missingId;
      }

      id = R.id.language_rl_3;
      ImageView languageRl3 = ViewBindings.findChildViewById(rootView, id);
      if (languageRl3 == null) {
        break missingId;
      }

      id = R.id.language_text_3;
      TypefaceTextView languageText3 = ViewBindings.findChildViewById(rootView, id);
      if (languageText3 == null) {
        break missingId;
      }

      id = R.id.live_audio;
      RelativeLayout liveAudio = ViewBindings.findChildViewById(rootView, id);
      if (liveAudio == null) {
        break missingId;
      }

      id = R.id.live_audio_recycler_my_page;
      RecyclerView liveAudioRecyclerMyPage = ViewBindings.findChildViewById(rootView, id);
      if (liveAudioRecyclerMyPage == null) {
        break missingId;
      }

      id = R.id.live_now;
      RelativeLayout liveNow = ViewBindings.findChildViewById(rootView, id);
      if (liveNow == null) {
        break missingId;
      }

      id = R.id.live_videos;
      RelativeLayout liveVideos = ViewBindings.findChildViewById(rootView, id);
      if (liveVideos == null) {
        break missingId;
      }

      id = R.id.live_videos_recycler_my_page;
      RecyclerView liveVideosRecyclerMyPage = ViewBindings.findChildViewById(rootView, id);
      if (liveVideosRecyclerMyPage == null) {
        break missingId;
      }

      id = R.id.my_favourite_categories_iv;
      ImageView myFavouriteCategoriesIv = ViewBindings.findChildViewById(rootView, id);
      if (myFavouriteCategoriesIv == null) {
        break missingId;
      }

      id = R.id.my_gift_iv;
      ImageView myGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (myGiftIv == null) {
        break missingId;
      }

      id = R.id.my_gift_rl;
      RelativeLayout myGiftRl = ViewBindings.findChildViewById(rootView, id);
      if (myGiftRl == null) {
        break missingId;
      }

      id = R.id.my_profile_iv;
      ImageView myProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (myProfileIv == null) {
        break missingId;
      }

      id = R.id.my_profile_rl;
      RelativeLayout myProfileRl = ViewBindings.findChildViewById(rootView, id);
      if (myProfileRl == null) {
        break missingId;
      }

      id = R.id.my_subscription_iv;
      ImageView mySubscriptionIv = ViewBindings.findChildViewById(rootView, id);
      if (mySubscriptionIv == null) {
        break missingId;
      }

      id = R.id.my_subscription_rl;
      RelativeLayout mySubscriptionRl = ViewBindings.findChildViewById(rootView, id);
      if (mySubscriptionRl == null) {
        break missingId;
      }

      id = R.id.my_transaction_iv;
      ImageView myTransactionIv = ViewBindings.findChildViewById(rootView, id);
      if (myTransactionIv == null) {
        break missingId;
      }

      id = R.id.my_transaction_rl;
      RelativeLayout myTransactionRl = ViewBindings.findChildViewById(rootView, id);
      if (myTransactionRl == null) {
        break missingId;
      }

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // Same pattern as error_message; the raw no_internet_view is used only to build its binding.
      FragmentOfflineMessageBinding binding_noInternetView = FragmentOfflineMessageBinding.bind(noInternetView);

      id = R.id.parent_layout_live_my_page;
      NestedScrollView parentLayoutLiveMyPage = ViewBindings.findChildViewById(rootView, id);
      if (parentLayoutLiveMyPage == null) {
        break missingId;
      }

      id = R.id.playlist_ll;
      LinearLayout playlistLl = ViewBindings.findChildViewById(rootView, id);
      if (playlistLl == null) {
        break missingId;
      }

      id = R.id.radioLanguage2;
      RadioGroup radioLanguage2 = ViewBindings.findChildViewById(rootView, id);
      if (radioLanguage2 == null) {
        break missingId;
      }

      id = R.id.sankeertan_RL;
      RelativeLayout sankeertanRL = ViewBindings.findChildViewById(rootView, id);
      if (sankeertanRL == null) {
        break missingId;
      }

      id = R.id.selected_quality_text_2;
      TypefaceTextView selectedQualityText2 = ViewBindings.findChildViewById(rootView, id);
      if (selectedQualityText2 == null) {
        break missingId;
      }

      id = R.id.self_evaluation_iv;
      ImageView selfEvaluationIv = ViewBindings.findChildViewById(rootView, id);
      if (selfEvaluationIv == null) {
        break missingId;
      }

      id = R.id.self_evaluation_rl;
      RelativeLayout selfEvaluationRl = ViewBindings.findChildViewById(rootView, id);
      if (selfEvaluationRl == null) {
        break missingId;
      }

      id = R.id.sleep_TV;
      TextView sleepTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepTV == null) {
        break missingId;
      }

      id = R.id.sleep_time_iv;
      ImageView sleepTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeIv == null) {
        break missingId;
      }

      id = R.id.sleep_time_rl;
      RelativeLayout sleepTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeRl == null) {
        break missingId;
      }

      id = R.id.sleeper_layout;
      RelativeLayout sleeperLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleeperLayout == null) {
        break missingId;
      }

      id = R.id.swipe_live_my_page;
      SwipeRefreshLayout swipeLiveMyPage = ViewBindings.findChildViewById(rootView, id);
      if (swipeLiveMyPage == null) {
        break missingId;
      }

      id = R.id.time_selected;
      TextView timeSelected = ViewBindings.findChildViewById(rootView, id);
      if (timeSelected == null) {
        break missingId;
      }

      id = R.id.title2_tv;
      TextView title2Tv = ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypefaceTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.title_tv2;
      TypefaceTextView titleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv2 == null) {
        break missingId;
      }

      id = R.id.transaction;
      FrameLayout transaction = ViewBindings.findChildViewById(rootView, id);
      if (transaction == null) {
        break missingId;
      }

      id = R.id.upcoming_live_now_my_page;
      RelativeLayout upcomingLiveNowMyPage = ViewBindings.findChildViewById(rootView, id);
      if (upcomingLiveNowMyPage == null) {
        break missingId;
      }

      id = R.id.upcoming_live_videos_recycler_my_page;
      RecyclerView upcomingLiveVideosRecyclerMyPage = ViewBindings.findChildViewById(rootView, id);
      if (upcomingLiveVideosRecyclerMyPage == null) {
        break missingId;
      }

      id = R.id.upcoming_live_videos_rl_my_page;
      RelativeLayout upcomingLiveVideosRlMyPage = ViewBindings.findChildViewById(rootView, id);
      if (upcomingLiveVideosRlMyPage == null) {
        break missingId;
      }

      id = R.id.video_download_ll;
      CustomImageView videoDownloadLl = ViewBindings.findChildViewById(rootView, id);
      if (videoDownloadLl == null) {
        break missingId;
      }

      id = R.id.video_favourite_ll;
      CustomImageView videoFavouriteLl = ViewBindings.findChildViewById(rootView, id);
      if (videoFavouriteLl == null) {
        break missingId;
      }

      id = R.id.video_playlist_ll;
      CustomImageView videoPlaylistLl = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaylistLl == null) {
        break missingId;
      }

      id = R.id.video_tv_mypage;
      TextView videoTvMypage = ViewBindings.findChildViewById(rootView, id);
      if (videoTvMypage == null) {
        break missingId;
      }

      id = R.id.watch_hisory;
      CustomImageView watchHisory = ViewBindings.findChildViewById(rootView, id);
      if (watchHisory == null) {
        break missingId;
      }

      // When this last lookup succeeds, every view reference has passed its null check and
      // construction can go ahead.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every lookup, so a root of the wrong
      // class fails with ClassCastException even when all ids are present. Arguments must stay in
      // the constructor's parameter order. Many of them share a type, such as the View dividers,
      // so a swap would still compile and bind the wrong view.
      return new FragmentMyPageBinding((LinearLayout) rootView, audioDownloadLl, audioPlaylistLl,
          audioTvMyPage, autoSleepTimerToggle, continueAudio, divider1, divider18, divider19,
          divider2, divider3, divider4, divider5, divider6, divider7, divider8, divider9,
          downloadLl, binding_errorMessage, favouriteAlbum, favouriteLl, ivrCallDataRL, laguangeLine2,
          languageEnglish3, languageHindi3, languageLayout3, languageParent3, languageRightArrow3,
          languageRl3, languageText3, liveAudio, liveAudioRecyclerMyPage, liveNow, liveVideos,
          liveVideosRecyclerMyPage, myFavouriteCategoriesIv, myGiftIv, myGiftRl, myProfileIv,
          myProfileRl, mySubscriptionIv, mySubscriptionRl, myTransactionIv, myTransactionRl,
          binding_noInternetView, parentLayoutLiveMyPage, playlistLl, radioLanguage2, sankeertanRL,
          selectedQualityText2, selfEvaluationIv, selfEvaluationRl, sleepTV, sleepTimeIv, sleepTimeRl,
          sleeperLayout, swipeLiveMyPage, timeSelected, title2Tv, titleTv, titleTv2, transaction,
          upcomingLiveNowMyPage, upcomingLiveVideosRecyclerMyPage, upcomingLiveVideosRlMyPage,
          videoDownloadLl, videoFavouriteLl, videoPlaylistLl, videoTvMypage, watchHisory, webView);
    }
    // The name has the form "package:type/entry", so a missing web view reports
    // "com.dallevan:id/webView". getResourceName throws Resources.NotFoundException if the id
    // does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the block ends in a return, so callers see an unchecked
    // NullPointerException for a missing view. If getResourceName above throws first, that
    // NotFoundException propagates instead and this line is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
