/*
 * Wraps the toolbar layout: a RelativeLayout root around an AppCompat Toolbar, a title
 * TypefaceTextView, two ImageViews and two TypefaceButtons. inflate builds the tree and defers to
 * bind. bind finds the six children by ID in a fixed order, throws naming the first one absent,
 * and only then constructs the binding with final references.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceTextView;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceButton clearButton;

  @NonNull
  public final ImageView home;

  @NonNull
  public final TypefaceButton myTransactionsMenu;

  @NonNull
  public final ImageView titleBarBack;

  /**
   * This is a child found by R.id.toolbar, not the root; the root is the surrounding
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TypefaceTextView toolbarTitle;

  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull TypefaceButton clearButton,
      @NonNull ImageView home, @NonNull TypefaceButton myTransactionsMenu,
      @NonNull ImageView titleBarBack, @NonNull Toolbar toolbar,
      @NonNull TypefaceTextView toolbarTitle) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.home = home;
    this.myTransactionsMenu = myTransactionsMenu;
    this.titleBarBack = titleBarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params; passing true for attachToParent with no
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      // If home and toolbar are both absent, the search stops at home, and the error reports that
      // ID.
      id = R.id.clear_button;
      TypefaceButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.my_transactions_menu;
      TypefaceButton myTransactionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (myTransactionsMenu == null) {
        break missingId;
      }

      id = R.id.title_bar_back;
      ImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TypefaceTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even though all the children were found.
      return new ToolbarBinding((RelativeLayout) rootView, clearButton, home, myTransactionsMenu,
          titleBarBack, toolbar, toolbarTitle);
    }
    // Reachable only by break, so id is the ID whose lookup came back null; getResourceName
    // supplies a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
