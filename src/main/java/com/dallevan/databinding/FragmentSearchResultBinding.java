/*
 * Wraps the fragment_search_result layout in a typed holder: the two inflate methods build the
 * view tree, and bind looks up every required child by id and stores it in a public final field.
 * bind is the only path to an instance, so a caller gets either a holder whose fields are all
 * non-null or a NullPointerException naming the first id it could not find. Five of the children
 * are views with their own layouts, and each is wrapped in its own binding class before being
 * stored. Nothing in the holder changes after construction.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.dallevan.R;
import com.zires.switchsegmentedcontrol.ZiresSwitchSegmentedControl;

public final class FragmentSearchResultBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out only through getRoot, which returns this
   * same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerShare;

  @NonNull
  public final TextView backButton2;

  @NonNull
  public final SegmentedButtonGroup buttonGroupRoundSelectedButton;

  @NonNull
  public final CardView controlsContainer;

  @NonNull
  public final LinearLayout emptyTxt;

  @NonNull
  public final TextView emptyTxtView;

  /**
   * Holds a nested binding rather than a view, so the error layout's children are reached as
   * errorMessage's own fields; feedToolBar, newsFeedLayout, noInternetView and videoTopLayout are
   * held the same way.
   */
  @NonNull
  public final FragmentErrorMessageBinding errorMessage;

  @NonNull
  public final SecondToolbarLayoutBinding feedToolBar;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerTitleHi;

  @NonNull
  public final FrameLayout imageLoader;

  @NonNull
  public final ViewPager2 loadingImageSlider;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final SocialMedialNewsFeedLayoutBinding newsFeedLayout;

  @NonNull
  public final FragmentOfflineMessageBinding noInternetView;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final ProgressBar progressLoader2;

  @NonNull
  public final RecyclerView recommendRecycler;

  @NonNull
  public final RecyclerView sampleRecycler;

  @NonNull
  public final AppCompatAutoCompleteTextView searchEditText;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final FrameLayout transaction;

  @NonNull
  public final ItemBannerimageBinding videoTopLayout;

  /**
   * Typed as plain View, so a caller that needs a subclass must cast it.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final ZiresSwitchSegmentedControl ziresSwitch;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor just stores the references.
   */
  private FragmentSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerShare, @NonNull TextView backButton2,
      @NonNull SegmentedButtonGroup buttonGroupRoundSelectedButton,
      @NonNull CardView controlsContainer, @NonNull LinearLayout emptyTxt,
      @NonNull TextView emptyTxtView, @NonNull FragmentErrorMessageBinding errorMessage,
      @NonNull SecondToolbarLayoutBinding feedToolBar, @NonNull TextView headerTitle,
      @NonNull TextView headerTitleHi, @NonNull FrameLayout imageLoader,
      @NonNull ViewPager2 loadingImageSlider, @NonNull TextView loadingText,
      @NonNull SocialMedialNewsFeedLayoutBinding newsFeedLayout,
      @NonNull FragmentOfflineMessageBinding noInternetView,
      @NonNull ProgressBar progressLoader, @NonNull ProgressBar progressLoader2,
      @NonNull RecyclerView recommendRecycler, @NonNull RecyclerView sampleRecycler,
      @NonNull AppCompatAutoCompleteTextView searchEditText, @NonNull LinearLayout searchLl,
      @NonNull FrameLayout transaction, @NonNull ItemBannerimageBinding videoTopLayout,
      @NonNull View view1, @NonNull ZiresSwitchSegmentedControl ziresSwitch) {
    this.rootView = rootView;
    this.answerShare = answerShare;
    this.backButton2 = backButton2;
    this.buttonGroupRoundSelectedButton = buttonGroupRoundSelectedButton;
    this.controlsContainer = controlsContainer;
    this.emptyTxt = emptyTxt;
    this.emptyTxtView = emptyTxtView;
    this.errorMessage = errorMessage;
    this.feedToolBar = feedToolBar;
    this.headerTitle = headerTitle;
    this.headerTitleHi = headerTitleHi;
    this.imageLoader = imageLoader;
    this.loadingImageSlider = loadingImageSlider;
    this.loadingText = loadingText;
    this.newsFeedLayout = newsFeedLayout;
    this.noInternetView = noInternetView;
    this.progressLoader = progressLoader;
    this.progressLoader2 = progressLoader2;
    this.recommendRecycler = recommendRecycler;
    this.sampleRecycler = sampleRecycler;
    this.searchEditText = searchEditText;
    this.searchLl = searchLl;
    this.transaction = transaction;
    this.videoTopLayout = videoTopLayout;
    this.view1 = view1;
    this.ziresSwitch = ziresSwitch;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the layout_
   * attributes on the XML root are dropped until the caller's container supplies its own.
   */
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root gets layout params suited to the parent's type;
   * attach is always false here because an attaching inflate returns parent, and bind must run on
   * the layout root. If attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the top of fragment_search_result; children are
   * searched beneath it, and the final cast throws ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that failed.
    // For example, if answer_share is found but back_button2 is not, the block exits with id =
    // R.id.back_button2 and none of the later lookups run.
    missingId: {
      id = R.id.answer_share;
      TextView answerShare = ViewBindings.findChildViewById(rootView, id);
      if (answerShare == null) {
        break missingId;
      }

      id = R.id.back_button2;
      TextView backButton2 = ViewBindings.findChildViewById(rootView, id);
      if (backButton2 == null) {
        break missingId;
      }

      id = R.id.buttonGroup_roundSelectedButton;
      SegmentedButtonGroup buttonGroupRoundSelectedButton = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupRoundSelectedButton == null) {
        break missingId;
      }

      id = R.id.controls_container;
      CardView controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.empty_txt;
      LinearLayout emptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyTxt == null) {
        break missingId;
      }

      id = R.id.empty_txt_view;
      TextView emptyTxtView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTxtView == null) {
        break missingId;
      }

      id = R.id.error_message;
      // Fetched as a plain View because only the nested binding uses it; a null result breaks out
      // before the nested bind is tried.
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      // Nested binds that ran for earlier ids are simply discarded if a later lookup fails and the
      // method throws.
      FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

      id = R.id.feed_tool_bar;
      View feedToolBar = ViewBindings.findChildViewById(rootView, id);
      if (feedToolBar == null) {
        break missingId;
      }
      SecondToolbarLayoutBinding binding_feedToolBar = SecondToolbarLayoutBinding.bind(feedToolBar);

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_title_hi;
      TextView headerTitleHi = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleHi == null) {
        break missingId;
      }

      id = R.id.image_loader;
      FrameLayout imageLoader = ViewBindings.findChildViewById(rootView, id);
      if (imageLoader == null) {
        break missingId;
      }

      id = R.id.loadingImageSlider;
      ViewPager2 loadingImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageSlider == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.news_feed_layout;
      View newsFeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedLayout == null) {
        break missingId;
      }
      SocialMedialNewsFeedLayoutBinding binding_newsFeedLayout = SocialMedialNewsFeedLayoutBinding.bind(newsFeedLayout);

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      FragmentOfflineMessageBinding binding_noInternetView = FragmentOfflineMessageBinding.bind(noInternetView);

      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.progress_loader2;
      ProgressBar progressLoader2 = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader2 == null) {
        break missingId;
      }

      id = R.id.recommend_recycler;
      RecyclerView recommendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecycler == null) {
        break missingId;
      }

      id = R.id.sample_recycler;
      RecyclerView sampleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sampleRecycler == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      AppCompatAutoCompleteTextView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_ll;
      LinearLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.transaction;
      FrameLayout transaction = ViewBindings.findChildViewById(rootView, id);
      if (transaction == null) {
        break missingId;
      }

      id = R.id.video_top_layout;
      View videoTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTopLayout == null) {
        break missingId;
      }
      ItemBannerimageBinding binding_videoTopLayout = ItemBannerimageBinding.bind(videoTopLayout);

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.zires_switch;
      ZiresSwitchSegmentedControl ziresSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ziresSwitch == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned a view; nested bindings go in where their raw
      // views were found.
      return new FragmentSearchResultBinding((ConstraintLayout) rootView, answerShare, backButton2,
          buttonGroupRoundSelectedButton, controlsContainer, emptyTxt, emptyTxtView, binding_errorMessage,
          binding_feedToolBar, headerTitle, headerTitleHi, imageLoader, loadingImageSlider,
          loadingText, binding_newsFeedLayout, binding_noInternetView, progressLoader, progressLoader2,
          recommendRecycler, sampleRecycler, searchEditText, searchLl, transaction,
          binding_videoTopLayout, view1, ziresSwitch);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending for example in
    // id/back_button2, so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported by throwing instead of returning null, so no caller ever holds a
    // binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
