/*
 * Maps the activity_radio layout onto typed fields for its controls, banner, title, web view,
 * loaders, playlist recycler and the "view all" text. inflate builds the tree and passes its root
 * to bind. bind then looks up fifteen children by ID in a fixed order. The no-internet and toolbar
 * children are wrapped in their own binding classes as soon as each is found. The first absent
 * child stops binding with a NullPointerException naming its ID, and no partial binding is
 * returned.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class ActivityRadioBinding implements ViewBinding {
  /**
   * Returned by getRoot. This field is kept separate from parentLayout, which is a child found by
   * ID rather than the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView controlsContainer;

  @NonNull
  public final LinearLayout liRadioTitle;

  @NonNull
  public final WebView loadWebView;

  @NonNull
  public final FragmentOfflineMessageBinding noInternetView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final ImageView radioBannerIv;

  @NonNull
  public final TypefaceTextView radioTitle;

  @NonNull
  public final RelativeLayout radioView;

  @NonNull
  public final RecyclerView recyclerAdminplaylist;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToolbarRadioBinding toolbarLayout;

  @NonNull
  public final TypefaceTextView viewAll;

  /**
   * Private, so bind is the only way to get an instance. Every reference it receives has already
   * passed a null check there.
   */
  private ActivityRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView controlsContainer, @NonNull LinearLayout liRadioTitle,
      @NonNull WebView loadWebView, @NonNull FragmentOfflineMessageBinding noInternetView,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView playBtn,
      @NonNull ProgressBar progressLoader, @NonNull ImageView radioBannerIv,
      @NonNull TypefaceTextView radioTitle, @NonNull RelativeLayout radioView,
      @NonNull RecyclerView recyclerAdminplaylist, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView title, @NonNull ToolbarRadioBinding toolbarLayout,
      @NonNull TypefaceTextView viewAll) {
    this.rootView = rootView;
    this.controlsContainer = controlsContainer;
    this.liRadioTitle = liRadioTitle;
    this.loadWebView = loadWebView;
    this.noInternetView = noInternetView;
    this.parentLayout = parentLayout;
    this.playBtn = playBtn;
    this.progressLoader = progressLoader;
    this.radioBannerIv = radioBannerIv;
    this.radioTitle = radioTitle;
    this.radioView = radioView;
    this.recyclerAdminplaylist = recyclerAdminplaylist;
    this.shimmer = shimmer;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it. The
    // explicit addView that follows is the only attach, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.controls_container;
      CardView controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.li_radio_title;
      LinearLayout liRadioTitle = ViewBindings.findChildViewById(rootView, id);
      if (liRadioTitle == null) {
        break missingId;
      }

      id = R.id.load_web_view;
      WebView loadWebView = ViewBindings.findChildViewById(rootView, id);
      if (loadWebView == null) {
        break missingId;
      }

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // The nested binding is made before the later children are checked. If a later lookup fails,
      // this object is simply dropped together with the exception.
      FragmentOfflineMessageBinding binding_noInternetView = FragmentOfflineMessageBinding.bind(noInternetView);

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.radio_banner_iv;
      ImageView radioBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (radioBannerIv == null) {
        break missingId;
      }

      id = R.id.radio_title;
      TypefaceTextView radioTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioTitle == null) {
        break missingId;
      }

      id = R.id.radio_view;
      RelativeLayout radioView = ViewBindings.findChildViewById(rootView, id);
      if (radioView == null) {
        break missingId;
      }

      id = R.id.recycler_adminplaylist;
      RecyclerView recyclerAdminplaylist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAdminplaylist == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The lookup uses R.id.title, the generic "title" resource ID. Whichever child of this tree
      // carries that ID is the one bound to the TextView field.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is bound with the radio-specific toolbar binding, so that child must have the
      // views that binding expects.
      ToolbarRadioBinding binding_toolbarLayout = ToolbarRadioBinding.bind(toolbarLayout);

      id = R.id.view_all;
      TypefaceTextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this layout's root must be that type or a
      // ClassCastException is thrown. Arguments follow the constructor's order, with the two
      // nested bindings passed in place of their raw views.
      return new ActivityRadioBinding((RelativeLayout) rootView, controlsContainer, liRadioTitle,
          loadWebView, binding_noInternetView, parentLayout, playBtn, progressLoader, radioBannerIv,
          radioTitle, radioView, recyclerAdminplaylist, shimmer, title, binding_toolbarLayout,
          viewAll);
    }
    // id is left at the ID that failed. For example, if only shimmer were absent, every earlier
    // check would pass and id would be R.id.shimmer, so the message names the shimmer resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
