/*
 * Binds the fragment_live layout, whose root is a LinearLayout, to 12 typed references. bind looks
 * up each required id in turn below the root and wraps three included layouts in their own
 * bindings. It then passes everything to the private constructor. The inflate overloads only
 * create the tree and delegate to bind. A missing id is reported by resource name in a
 * NullPointerException, so a returned binding has every field set.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This wraps the view with id empty_layout in its own binding rather than holding the view;
   * errorMessage and noInternetView are built the same way.
   */
  @NonNull
  public final EmptyVideosBinding emptyLayout;

  @NonNull
  public final FragmentErrorMessageBinding errorMessage;

  @NonNull
  public final RelativeLayout liveNow;

  @NonNull
  public final RelativeLayout liveVideos;

  @NonNull
  public final RecyclerView liveVideosRecyclerMain;

  @NonNull
  public final FragmentOfflineMessageBinding noInternetView;

  @NonNull
  public final NestedScrollView parentLayoutLive;

  /**
   * The view with id shimmer must be a ShimmerFrameLayout, or the typed lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeLive;

  @NonNull
  public final FrameLayout transaction;

  @NonNull
  public final RelativeLayout upcomingLiveNow;

  @NonNull
  public final RecyclerView upcomingLiveVideosRecycler;

  /**
   * Private, so instances exist only through bind, once all 12 lookups have passed.
   */
  private FragmentLiveBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyVideosBinding emptyLayout,
      @NonNull FragmentErrorMessageBinding errorMessage, @NonNull RelativeLayout liveNow,
      @NonNull RelativeLayout liveVideos, @NonNull RecyclerView liveVideosRecyclerMain,
      @NonNull FragmentOfflineMessageBinding noInternetView,
      @NonNull NestedScrollView parentLayoutLive, @NonNull ShimmerFrameLayout shimmer,
      @NonNull SwipeRefreshLayout swipeLive, @NonNull FrameLayout transaction,
      @NonNull RelativeLayout upcomingLiveNow,
      @NonNull RecyclerView upcomingLiveVideosRecycler) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.errorMessage = errorMessage;
    this.liveNow = liveNow;
    this.liveVideos = liveVideos;
    this.liveVideosRecyclerMain = liveVideosRecyclerMain;
    this.noInternetView = noInternetView;
    this.parentLayoutLive = parentLayoutLive;
    this.shimmer = shimmer;
    this.swipeLive = swipeLive;
    this.transaction = transaction;
    this.upcomingLiveNow = upcomingLiveNow;
    this.upcomingLiveVideosRecycler = upcomingLiveVideosRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout root are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, which bind casts to
    // LinearLayout; adding it to the parent is a separate step.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This is the first lookup. If empty_layout is missing, id already holds it when the block
      // is left, so the message names it.
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Wrapped right after its null check, but nothing is returned until every later lookup also
      // passes.
      EmptyVideosBinding binding_emptyLayout = EmptyVideosBinding.bind(emptyLayout);

      id = R.id.error_message;
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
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

      id = R.id.live_videos_recycler_main;
      RecyclerView liveVideosRecyclerMain = ViewBindings.findChildViewById(rootView, id);
      if (liveVideosRecyclerMain == null) {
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

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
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

      // The root cast happens only after every lookup has passed; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new FragmentLiveBinding((LinearLayout) rootView, binding_emptyLayout,
          binding_errorMessage, liveNow, liveVideos, liveVideosRecyclerMain, binding_noInternetView,
          parentLayoutLive, shimmer, swipeLive, transaction, upcomingLiveNow,
          upcomingLiveVideosRecycler);
    }
    // Reached only by a break, so id is the first id in the order above that was not found. If
    // only the transaction frame is absent, the name ends in id/transaction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
