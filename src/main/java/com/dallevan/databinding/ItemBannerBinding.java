/*
 * Wraps the item_banner layout so its views can be used without repeated lookups. inflate builds
 * the view tree from the layout and hands the root to bind, and callers that inflated the view
 * themselves can call bind directly. bind finds the empty-text label, the circle indicator and the
 * view pager by ID and stores them next to the root. A missing view makes bind throw, so no
 * instance exists unless all three fields are filled.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Holds the root and three child views of one inflated banner, all fixed at construction.
 */
public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView bannerEmptyText;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  private ItemBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView bannerEmptyText, @NonNull CircleIndicator indicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bannerEmptyText = bannerEmptyText;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes in the XML have no parent layout params to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachment stays false
    // here and is done by addView below; either way bind receives this same root.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookups run in the order shown, so if several views are missing only the first one in
    // this order is named.
    missingId: {
      id = R.id.banner_empty_text;
      TypefaceTextView bannerEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (bannerEmptyText == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a different root type makes bind throw
      // ClassCastException rather than the missing-view exception.
      return new ItemBannerBinding((RelativeLayout) rootView, bannerEmptyText, indicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
