/*
 * Binds the fragment_llm layout, whose root is a DrawerLayout, to 13 typed references. Both
 * inflate overloads build the tree and hand its root to bind. bind looks up each required id in a
 * fixed order, wraps the included toolbar layout in its own binding, and builds the object through
 * the private constructor. The root is exposed twice, through getRoot and through the drawerLayout
 * field, and both hold the same object. Any id not found ends bind with a NullPointerException
 * naming that id.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class FragmentLlmBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CardView controlsContainer;

  @NonNull
  public final TextView descTxt;

  /**
   * Not looked up by id. bind sets it to the root view cast to DrawerLayout, so it is the same
   * instance getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Binding for the view found under feed_tool_bar, built by passing that view to
   * SecondToolbarLayoutBinding.bind.
   */
  @NonNull
  public final SecondToolbarLayoutBinding feedToolBar;

  @NonNull
  public final LinearLayout historyDrawer;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final ImageView openHistory;

  @NonNull
  public final ProgressBar progressLoader2;

  @NonNull
  public final RecyclerView sampleRecycler;

  /**
   * A view of another class under searchEditText fails the typed lookup in bind with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView searchEditText;

  @NonNull
  public final RelativeLayout topSearch;

  @NonNull
  public final FrameLayout transaction;

  private FragmentLlmBinding(@NonNull DrawerLayout rootView, @NonNull ImageView backIcon,
      @NonNull CardView controlsContainer, @NonNull TextView descTxt,
      @NonNull DrawerLayout drawerLayout, @NonNull SecondToolbarLayoutBinding feedToolBar,
      @NonNull LinearLayout historyDrawer, @NonNull RecyclerView historyRecyclerView,
      @NonNull ImageView openHistory, @NonNull ProgressBar progressLoader2,
      @NonNull RecyclerView sampleRecycler,
      @NonNull AppCompatAutoCompleteTextView searchEditText, @NonNull RelativeLayout topSearch,
      @NonNull FrameLayout transaction) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.controlsContainer = controlsContainer;
    this.descTxt = descTxt;
    this.drawerLayout = drawerLayout;
    this.feedToolBar = feedToolBar;
    this.historyDrawer = historyDrawer;
    this.historyRecyclerView = historyRecyclerView;
    this.openHistory = openHistory;
    this.progressLoader2 = progressLoader2;
    this.sampleRecycler = sampleRecycler;
    this.searchEditText = searchEditText;
    this.topSearch = topSearch;
    this.transaction = transaction;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLlmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLlmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the returned view is the DrawerLayout root rather than
    // the parent, which the casts in bind depend on.
    View root = inflater.inflate(R.layout.fragment_llm, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLlmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.controls_container;
      CardView controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.desc_txt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      // The cast sits between the desc_txt and feed_tool_bar lookups. A root that is not a
      // DrawerLayout throws ClassCastException only if the first three ids were found. If
      // back_icon were missing, the NullPointerException would come first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.feed_tool_bar;
      View feedToolBar = ViewBindings.findChildViewById(rootView, id);
      if (feedToolBar == null) {
        break missingId;
      }
      SecondToolbarLayoutBinding binding_feedToolBar = SecondToolbarLayoutBinding.bind(feedToolBar);

      id = R.id.history_drawer;
      LinearLayout historyDrawer = ViewBindings.findChildViewById(rootView, id);
      if (historyDrawer == null) {
        break missingId;
      }

      id = R.id.history_recycler_view;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.open_history;
      ImageView openHistory = ViewBindings.findChildViewById(rootView, id);
      if (openHistory == null) {
        break missingId;
      }

      id = R.id.progress_loader2;
      ProgressBar progressLoader2 = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader2 == null) {
        break missingId;
      }

      id = R.id.sample_recycler;
      RecyclerView sampleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sampleRecycler == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike the snake case of the others, so it must match
      // the layout's searchEditText exactly.
      id = R.id.searchEditText;
      AppCompatAutoCompleteTextView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.top_search;
      RelativeLayout topSearch = ViewBindings.findChildViewById(rootView, id);
      if (topSearch == null) {
        break missingId;
      }

      id = R.id.transaction;
      FrameLayout transaction = ViewBindings.findChildViewById(rootView, id);
      if (transaction == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as drawerLayout, so two constructor
      // arguments refer to one view.
      return new FragmentLlmBinding((DrawerLayout) rootView, backIcon, controlsContainer, descTxt,
          drawerLayout, binding_feedToolBar, historyDrawer, historyRecyclerView, openHistory,
          progressLoader2, sampleRecycler, searchEditText, topSearch, transaction);
    }
    // id holds the last id assigned before the break, which is the first missing one. If only the
    // transaction frame is absent, the name ends in id/transaction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
