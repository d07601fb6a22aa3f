/*
 * Binds the fragment_level_2 layout to one object holding 23 typed references plus the root
 * RelativeLayout. Control runs from either inflate overload into bind. bind searches the tree for
 * each required id in a fixed order, wraps four included sub-layouts in their own binding classes,
 * and only then calls the private constructor. The first id not found ends the search and is
 * reported by resource name in a NullPointerException, so a partly filled binding is never
 * returned. Every field is final and set once, so callers read views from here instead of looking
 * them up again.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class FragmentLevel2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is a RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView addMore;

  /**
   * Held as a plain View, so the lookup accepts any view class carrying the divider2 id; divider3
   * is handled the same way.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * This is a binding for an included layout rather than a view. bind builds it from the view
   * found under error_message. noInternetView, toolbarLayout2 and videoTopLayout are held the same
   * way.
   */
  @NonNull
  public final FragmentErrorMessageBinding errorMessage;

  @NonNull
  public final RelativeLayout liveNow;

  @NonNull
  public final RelativeLayout liveVideos;

  @NonNull
  public final RecyclerView liveVideosRecycler;

  @NonNull
  public final BottomNavigationView navigationSubcategory;

  @NonNull
  public final FragmentOfflineMessageBinding noInternetView;

  @NonNull
  public final NestedScrollView parentLayoutLive;

  @NonNull
  public final RelativeLayout recommend;

  @NonNull
  public final RecyclerView recommendRecycler;

  @NonNull
  public final RelativeLayout recommendRl;

  @NonNull
  public final TypefaceTextView recommendTitleTv;

  @NonNull
  public final SwipeRefreshLayout swipeLive;

  /**
   * Typed as a plain TextView, unlike titleTv and the other text fields, so title2_tv need only be
   * some TextView. A view of an unrelated class under that id would fail the cast in bind.
   */
  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final TypefaceTextView titleTv;

  @NonNull
  public final ToolbarBinding toolbarLayout2;

  @NonNull
  public final FrameLayout transaction;

  @NonNull
  public final RelativeLayout upcomingLiveNow;

  @NonNull
  public final RecyclerView upcomingLiveVideosRecycler;

  @NonNull
  public final RelativeLayout upcomingLiveVideosRl;

  @NonNull
  public final ItemBannerimageBinding videoTopLayout;

  /**
   * Only bind calls this constructor, after all 23 lookups have passed and the four included
   * layouts have been bound. No argument reaches it as null.
   */
  private FragmentLevel2Binding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView addMore, @NonNull View divider2, @NonNull View divider3,
      @NonNull FragmentErrorMessageBinding errorMessage, @NonNull RelativeLayout liveNow,
      @NonNull RelativeLayout liveVideos, @NonNull RecyclerView liveVideosRecycler,
      @NonNull BottomNavigationView navigationSubcategory,
      @NonNull FragmentOfflineMessageBinding noInternetView,
      @NonNull NestedScrollView parentLayoutLive, @NonNull RelativeLayout recommend,
      @NonNull RecyclerView recommendRecycler, @NonNull RelativeLayout recommendRl,
      @NonNull TypefaceTextView recommendTitleTv, @NonNull SwipeRefreshLayout swipeLive,
      @NonNull TextView title2Tv, @NonNull TypefaceTextView titleTv,
      @NonNull ToolbarBinding toolbarLayout2, @NonNull FrameLayout transaction,
      @NonNull RelativeLayout upcomingLiveNow,
      @NonNull RecyclerView upcomingLiveVideosRecycler,
      @NonNull RelativeLayout upcomingLiveVideosRl, @NonNull ItemBannerimageBinding videoTopLayout) {
    this.rootView = rootView;
    this.addMore = addMore;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.errorMessage = errorMessage;
    this.liveNow = liveNow;
    this.liveVideos = liveVideos;
    this.liveVideosRecycler = liveVideosRecycler;
    this.navigationSubcategory = navigationSubcategory;
    this.noInternetView = noInternetView;
    this.parentLayoutLive = parentLayoutLive;
    this.recommend = recommend;
    this.recommendRecycler = recommendRecycler;
    this.recommendRl = recommendRl;
    this.recommendTitleTv = recommendTitleTv;
    this.swipeLive = swipeLive;
    this.title2Tv = title2Tv;
    this.titleTv = titleTv;
    this.toolbarLayout2 = toolbarLayout2;
    this.transaction = transaction;
    this.upcomingLiveNow = upcomingLiveNow;
    this.upcomingLiveVideosRecycler = upcomingLiveVideosRecycler;
    this.upcomingLiveVideosRl = upcomingLiveVideosRl;
    this.videoTopLayout = videoTopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params during inflation. The
    // returned view is therefore the layout root, not the parent, which is what bind needs for its
    // cast.
    View root = inflater.inflate(R.layout.fragment_level_2, parent, false);
    // A true attachToParent with a null parent fails at addView, so that combination needs a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevel2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labelled block gives bind a single failure exit. Any break skips the constructor and
    // falls through to the error code, with id still holding the id that was not found.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names the
      // earliest one. If add_more and title_tv were both absent, only add_more would be reported.
      id = R.id.add_more;
      TypefaceTextView addMore = ViewBindings.findChildViewById(rootView, id);
      if (addMore == null) {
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

      id = R.id.error_message;
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      // The included layout is bound as soon as its container is found. If that bind throws, none
      // of the lookups after it run.
      FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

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

      id = R.id.live_videos_recycler;
      RecyclerView liveVideosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (liveVideosRecycler == null) {
        break missingId;
      }

      id = R.id.navigation_subcategory;
      // The generic lookup is assigned to BottomNavigationView. A view of another class under this
      // id fails here with ClassCastException rather than the missing-view exception.
      BottomNavigationView navigationSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (navigationSubcategory == null) {
        break missingId;
      }

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      FragmentOfflineMessageBinding binding_noInternetView = FragmentOfflineMessageBinding.bind(noInternetView);

      id = R.id.parent_layout_live;
      NestedScrollView parentLayoutLive = ViewBindings.findChildViewById(rootView, id);
      if (parentLayoutLive == null) {
        break missingId;
      }

      id = R.id.recommend;
      RelativeLayout recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.recommend_recycler;
      RecyclerView recommendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecycler == null) {
        break missingId;
      }

      id = R.id.recommend_rl;
      RelativeLayout recommendRl = ViewBindings.findChildViewById(rootView, id);
      if (recommendRl == null) {
        break missingId;
      }

      id = R.id.recommend_title_tv;
      TypefaceTextView recommendTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleTv == null) {
        break missingId;
      }

      id = R.id.swipe_live;
      SwipeRefreshLayout swipeLive = ViewBindings.findChildViewById(rootView, id);
      if (swipeLive == null) {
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

      id = R.id.toolbar_layout2;
      View toolbarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout2 == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout2 = ToolbarBinding.bind(toolbarLayout2);

      id = R.id.transaction;
      FrameLayout transaction = ViewBindings.findChildViewById(rootView, id);
      if (transaction == null) {
        break missingId;
      }

      id = R.id.upcoming_live_now;
      RelativeLayout upcomingLiveNow = ViewBindings.findChildViewById(rootView, id);
      if (upcomingLiveNow == null) {
        break missingId;
      }

      id = R.id.upcoming_live_videos_recycler;
      RecyclerView upcomingLiveVideosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (upcomingLiveVideosRecycler == null) {
        break missingId;
      }

      id = R.id.upcoming_live_videos_rl;
      RelativeLayout upcomingLiveVideosRl = ViewBindings.findChildViewById(rootView, id);
      if (upcomingLiveVideosRl == null) {
        break missingId;
      }

      id = R.id.video_top_layout;
      View videoTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTopLayout == null) {
        break missingId;
      }
      ItemBannerimageBinding binding_videoTopLayout = ItemBannerimageBinding.bind(videoTopLayout);

      // Every local passed here has already passed its null check. The root is cast to
      // RelativeLayout only now, so a root of another type throws ClassCastException at this
      // point.
      return new FragmentLevel2Binding((RelativeLayout) rootView, addMore, divider2, divider3,
          binding_errorMessage, liveNow, liveVideos, liveVideosRecycler, navigationSubcategory,
          binding_noInternetView, parentLayoutLive, recommend, recommendRecycler, recommendRl,
          recommendTitleTv, swipeLive, title2Tv, titleTv, binding_toolbarLayout2, transaction,
          upcomingLiveNow, upcomingLiveVideosRecycler, upcomingLiveVideosRl,
          binding_videoTopLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable. If video_top_layout were the first missing view, the name would end in
    // id/video_top_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
