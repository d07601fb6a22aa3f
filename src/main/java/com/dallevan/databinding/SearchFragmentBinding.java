/*
 * Binds the search_fragment layout, whose root is a RelativeLayout, to typed references for its
 * children, including a nested binding for an included layout. inflate builds the tree and passes
 * it to bind. bind looks up each id in turn, binds the included view through
 * EmptyVideosBinding.bind, and takes parentLayout directly from the root. The holder is built only
 * if every lookup succeeds. Otherwise bind throws with the resource name of the first missing id.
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
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the included layout, not the raw view. Callers reach the included
   * layout's children through it.
   */
  @NonNull
  public final EmptyVideosBinding emptyLayout;

  @NonNull
  public final TypefaceTextView emptySearchText;

  @NonNull
  public final NestedScrollView nestScrollview;

  /**
   * The same object as rootView; bind assigns it by casting the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final RelativeLayout topPanel;

  private SearchFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyVideosBinding emptyLayout, @NonNull TypefaceTextView emptySearchText,
      @NonNull NestedScrollView nestScrollview, @NonNull RelativeLayout parentLayout,
      @NonNull ProgressBar progressLoader, @NonNull RecyclerView searchRecycler,
      @NonNull SearchView searchView, @NonNull ImageView titleBarBack,
      @NonNull RelativeLayout topPanel) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptySearchText = emptySearchText;
    this.nestScrollview = nestScrollview;
    this.parentLayout = parentLayout;
    this.progressLoader = progressLoader;
    this.searchRecycler = searchRecycler;
    this.searchView = searchView;
    this.titleBarBack = titleBarBack;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's XML layout params have no container to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call passes false for attaching, so a parent only supplies layout params. With
    // attachToParent true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Lookups run in field order. A null result breaks out with id naming that view, and the
    // remaining lookups, including the nested bind, are skipped.
    missingId: {
      id = R.id.empty_layout;
      // The included layout is first found as a plain View so that its presence can be checked
      // before it is bound as a whole.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The included layout's own children are resolved by its binding's bind method, starting
      // from the found view.
      EmptyVideosBinding binding_emptyLayout = EmptyVideosBinding.bind(emptyLayout);

      id = R.id.empty_search_text;
      TypefaceTextView emptySearchText = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchText == null) {
        break missingId;
      }

      id = R.id.nest_scrollview;
      NestedScrollView nestScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollview == null) {
        break missingId;
      }

      // The root itself is taken by a cast rather than a lookup, so id is not changed here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.search_recycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title_bar_back;
      ImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      // This id is spelled in camelCase, unlike the others, so the constant name keeps that same
      // spelling.
      id = R.id.topPanel;
      RelativeLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // Runs once every lookup has succeeded. The cast requires the root passed to bind to be a
      // RelativeLayout.
      return new SearchFragmentBinding((RelativeLayout) rootView, binding_emptyLayout,
          emptySearchText, nestScrollview, parentLayout, progressLoader, searchRecycler, searchView,
          titleBarBack, topPanel);
    }
    // getResourceName turns the failing int id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
