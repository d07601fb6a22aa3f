/*
 * Wraps the fragment_social_media layout in a holder with one final field per required child.
 * inflate builds the tree and passes its root to bind, which searches the children in a fixed
 * order. Four of the children are included layouts, and each one found is turned into its own
 * binding object on the spot. bind either returns a holder with every field set or throws a
 * NullPointerException naming the first id it could not find, and the fields never change after
 * construction.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.dallevan.R;
import com.zires.switchsegmentedcontrol.ZiresSwitchSegmentedControl;

public final class FragmentSocialMediaBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same ConstraintLayout that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SegmentedButtonGroup buttonGroupRoundSelectedButton;

  @NonNull
  public final CardView controlsContainer;

  @NonNull
  public final LinearLayout emptyTxt;

  /**
   * A nested binding rather than a view: the error layout's children are reached as fields of this
   * object, and feedToolBar, newsFeedLayout, noInternetView and videoTopLayout work the same way.
   */
  @NonNull
  public final FragmentErrorMessageBinding errorMessage;

  @NonNull
  public final SecondToolbarLayoutBinding feedToolBar;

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

  /**
   * This is the one required child that the search-result holder has no field for; callers that
   * share code between the two holders cannot rely on it being there.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLive;

  @NonNull
  public final FrameLayout transaction;

  @NonNull
  public final ItemBannerimageBinding videoTopLayout;

  @NonNull
  public final ZiresSwitchSegmentedControl ziresSwitch;

  /**
   * Private, so bind is the only caller and has already rejected nulls; the constructor only
   * stores references.
   */
  private FragmentSocialMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull SegmentedButtonGroup buttonGroupRoundSelectedButton,
      @NonNull CardView controlsContainer, @NonNull LinearLayout emptyTxt,
      @NonNull FragmentErrorMessageBinding errorMessage,
      @NonNull SecondToolbarLayoutBinding feedToolBar,
      @NonNull SocialMedialNewsFeedLayoutBinding newsFeedLayout,
      @NonNull FragmentOfflineMessageBinding noInternetView,
      @NonNull ProgressBar progressLoader, @NonNull ProgressBar progressLoader2,
      @NonNull RecyclerView recommendRecycler, @NonNull SwipeRefreshLayout swipeLive,
      @NonNull FrameLayout transaction, @NonNull ItemBannerimageBinding videoTopLayout,
      @NonNull ZiresSwitchSegmentedControl ziresSwitch) {
    this.rootView = rootView;
    this.buttonGroupRoundSelectedButton = buttonGroupRoundSelectedButton;
    this.controlsContainer = controlsContainer;
    this.emptyTxt = emptyTxt;
    this.errorMessage = errorMessage;
    this.feedToolBar = feedToolBar;
    this.newsFeedLayout = newsFeedLayout;
    this.noInternetView = noInternetView;
    this.progressLoader = progressLoader;
    this.progressLoader2 = progressLoader2;
    this.recommendRecycler = recommendRecycler;
    this.swipeLive = swipeLive;
    this.transaction = transaction;
    this.videoTopLayout = videoTopLayout;
    this.ziresSwitch = ziresSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for that parent's type, while attach is
   * kept false so that bind receives the layout root. A true attachToParent needs a non-null
   * parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Must receive the root of fragment_social_media; the closing cast to ConstraintLayout throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentSocialMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id being looked up. For example, if everything up to recommend_recycler
    // is found but swipe_live is not, the break leaves id = R.id.swipe_live, and transaction,
    // video_top_layout and zires_switch are never searched.
    missingId: {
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

      id = R.id.error_message;
      // Found as a plain View and checked for null before the nested bind, so a missing include is
      // reported under its own id rather than failing inside the nested binding.
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

      id = R.id.feed_tool_bar;
      View feedToolBar = ViewBindings.findChildViewById(rootView, id);
      if (feedToolBar == null) {
        break missingId;
      }
      SecondToolbarLayoutBinding binding_feedToolBar = SecondToolbarLayoutBinding.bind(feedToolBar);

      id = R.id.news_feed_layout;
      View newsFeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedLayout == null) {
        break missingId;
      }
      // Nested bindings built for earlier children are discarded if a later lookup fails and the
      // method throws.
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

      id = R.id.swipe_live;
      SwipeRefreshLayout swipeLive = ViewBindings.findChildViewById(rootView, id);
      if (swipeLive == null) {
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

      id = R.id.zires_switch;
      ZiresSwitchSegmentedControl ziresSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ziresSwitch == null) {
        break missingId;
      }

      // Runs only after all 14 lookups succeed; the nested bindings go in where their raw views
      // were found.
      return new FragmentSocialMediaBinding((ConstraintLayout) rootView, buttonGroupRoundSelectedButton,
          controlsContainer, emptyTxt, binding_errorMessage, binding_feedToolBar, binding_newsFeedLayout,
          binding_noInternetView, progressLoader, progressLoader2, recommendRecycler, swipeLive, transaction,
          binding_videoTopLayout, ziresSwitch);
    }
    // Converts the numeric id into its package:type/entry name, ending for example in
    // id/swipe_live, so the message below names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
