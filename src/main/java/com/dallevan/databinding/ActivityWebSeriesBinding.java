/*
 * Binds the activity_web_series layout to typed fields. inflate creates the view tree and passes
 * its root to bind, which finds each required child by id in a fixed order and fails on the first
 * one missing. Three children are the roots of included layouts: bind finds each as a plain View,
 * passes it to that layout's own binding class, and stores the returned binding instead of the
 * view. When every lookup succeeds, the private constructor stores the ConstraintLayout root and
 * all children in final fields that callers read directly.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;
import com.dallevan.views.ExpandableTextView;
import com.dallevan.views.TypefaceTextView;

public final class ActivityWebSeriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TypefaceTextView descStarring;

  /**
   * Holds the binding built from the empty_layout view, so that layout's inner views are reached
   * through this object rather than through a View field.
   */
  @NonNull
  public final EmptyVideosBinding emptyLayout;

  @NonNull
  public final RecyclerView episodeRecyclerView;

  @NonNull
  public final TypefaceTextView episodeTxt;

  /**
   * Like emptyLayout, this is a nested binding, built from the error_message view.
   */
  @NonNull
  public final FragmentErrorMessageBinding errorMessage;

  @NonNull
  public final TypefaceTextView expandCollapse;

  @NonNull
  public final TypefaceTextView expandableText;

  /**
   * Nested binding for the no_internet_view child, built by FragmentOfflineMessageBinding.bind.
   */
  @NonNull
  public final FragmentOfflineMessageBinding noInternetView;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final TypefaceTextView publishOn;

  @NonNull
  public final TypefaceTextView publishValue;

  /**
   * A child found by R.id.root_Lay, separate from the private rootView; lookups only search below
   * rootView, so this can never be the root itself.
   */
  @NonNull
  public final ConstraintLayout rootLay;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TypefaceTextView season;

  @NonNull
  public final ImageView seriesImageview;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ExpandableTextView titleDescription;

  @NonNull
  public final TypefaceTextView titleStarring;

  @NonNull
  public final TypefaceTextView txtGenere;

  @NonNull
  public final TypefaceTextView txtGenereType;

  @NonNull
  public final TypefaceTextView txtTitle;

  /**
   * Typed as TypefaceTextView, while view2 below is a plain View; the two are found by R.id.view
   * and R.id.view2.
   */
  @NonNull
  public final TypefaceTextView view;

  @NonNull
  public final View view2;

  /**
   * Private and reached only from bind; the three included layouts arrive already wrapped in their
   * binding classes, and everything is stored without further checks.
   */
  private ActivityWebSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TypefaceTextView descStarring,
      @NonNull EmptyVideosBinding emptyLayout, @NonNull RecyclerView episodeRecyclerView,
      @NonNull TypefaceTextView episodeTxt, @NonNull FragmentErrorMessageBinding errorMessage,
      @NonNull TypefaceTextView expandCollapse, @NonNull TypefaceTextView expandableText,
      @NonNull FragmentOfflineMessageBinding noInternetView, @NonNull ProgressBar progressLoader,
      @NonNull TypefaceTextView publishOn, @NonNull TypefaceTextView publishValue,
      @NonNull ConstraintLayout rootLay, @NonNull NestedScrollView scrollView,
      @NonNull TypefaceTextView season, @NonNull ImageView seriesImageview,
      @NonNull ImageView share, @NonNull RelativeLayout shareLayout,
      @NonNull ShimmerFrameLayout shimmer, @NonNull ExpandableTextView titleDescription,
      @NonNull TypefaceTextView titleStarring, @NonNull TypefaceTextView txtGenere,
      @NonNull TypefaceTextView txtGenereType, @NonNull TypefaceTextView txtTitle,
      @NonNull TypefaceTextView view, @NonNull View view2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.descStarring = descStarring;
    this.emptyLayout = emptyLayout;
    this.episodeRecyclerView = episodeRecyclerView;
    this.episodeTxt = episodeTxt;
    this.errorMessage = errorMessage;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.noInternetView = noInternetView;
    this.progressLoader = progressLoader;
    this.publishOn = publishOn;
    this.publishValue = publishValue;
    this.rootLay = rootLay;
    this.scrollView = scrollView;
    this.season = season;
    this.seriesImageview = seriesImageview;
    this.share = share;
    this.shareLayout = shareLayout;
    this.shimmer = shimmer;
    this.titleDescription = titleDescription;
    this.titleStarring = titleStarring;
    this.txtGenere = txtGenere;
    this.txtGenereType = txtGenereType;
    this.txtTitle = txtTitle;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root given to bind, not the inner rootLay child.
    return rootView;
  }

  @NonNull
  public static ActivityWebSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, which leaves placing the returned
    // root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself; parent,
    // if given, is used only to build layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_web_series, parent, false);
    // Adding the view by hand keeps the return value the same in both cases; a null parent with
    // attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebSeriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so the value left in id at a break names the
      // missing view; e.g. if desc_starring is absent, the block exits right after back_button was
      // found and the message names desc_starring.
      id = R.id.back_button;
      // findChildViewById returns null when nothing below rootView carries the id, and the
      // assignment's type cast throws ClassCastException if a match is of another class.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.desc_starring;
      TypefaceTextView descStarring = ViewBindings.findChildViewById(rootView, id);
      if (descStarring == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // An included layout's root is first fetched as a plain View, so only its presence is
      // checked here.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // EmptyVideosBinding.bind runs immediately, before the next lookup, and its result, not the
      // View, is what the constructor receives.
      EmptyVideosBinding binding_emptyLayout = EmptyVideosBinding.bind(emptyLayout);

      id = R.id.episode_recyclerView;
      RecyclerView episodeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (episodeRecyclerView == null) {
        break missingId;
      }

      id = R.id.episode_txt;
      TypefaceTextView episodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (episodeTxt == null) {
        break missingId;
      }

      id = R.id.error_message;
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      // Same pattern as empty_layout: the error_message view goes straight to
      // FragmentErrorMessageBinding.bind.
      FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

      id = R.id.expand_collapse;
      TypefaceTextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TypefaceTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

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

      id = R.id.publish_on;
      TypefaceTextView publishOn = ViewBindings.findChildViewById(rootView, id);
      if (publishOn == null) {
        break missingId;
      }

      id = R.id.publish_value;
      TypefaceTextView publishValue = ViewBindings.findChildViewById(rootView, id);
      if (publishValue == null) {
        break missingId;
      }

      id = R.id.root_Lay;
      ConstraintLayout rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.season;
      TypefaceTextView season = ViewBindings.findChildViewById(rootView, id);
      if (season == null) {
        break missingId;
      }

      id = R.id.series_imageview;
      ImageView seriesImageview = ViewBindings.findChildViewById(rootView, id);
      if (seriesImageview == null) {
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

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.title_description;
      // bind only finds this ExpandableTextView; it sets up none of its behaviour.
      ExpandableTextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.title_starring;
      TypefaceTextView titleStarring = ViewBindings.findChildViewById(rootView, id);
      if (titleStarring == null) {
        break missingId;
      }

      id = R.id.txt_genere;
      TypefaceTextView txtGenere = ViewBindings.findChildViewById(rootView, id);
      if (txtGenere == null) {
        break missingId;
      }

      id = R.id.txt_genere_type;
      TypefaceTextView txtGenereType = ViewBindings.findChildViewById(rootView, id);
      if (txtGenereType == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TypefaceTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view;
      TypefaceTextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed; the root is cast to ConstraintLayout
      // here, so a root of another type throws ClassCastException even though every child was
      // found.
      return new ActivityWebSeriesBinding((ConstraintLayout) rootView, backButton, descStarring,
          binding_emptyLayout, episodeRecyclerView, episodeTxt, binding_errorMessage, expandCollapse,
          expandableText, binding_noInternetView, progressLoader, publishOn, publishValue, rootLay,
          scrollView, season, seriesImageview, share, shareLayout, shimmer, titleDescription,
          titleStarring, txtGenere, txtGenereType, txtTitle, view, view2);
    }
    // id still holds the constant from the failed step, so the name looked up here is that of the
    // first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers of bind and inflate never receive a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
