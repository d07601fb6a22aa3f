/*
 * Binds the pip_controls_layout view tree to a typed holder. The inflate overloads build the tree
 * and pass it to bind, which looks up the single play/pause button by ID and stores it with the
 * root. Callers then reach the button through playPauseButton and the whole tree through getRoot.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class PipControlsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button playPauseButton;

  private PipControlsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button playPauseButton) {
    this.rootView = rootView;
    this.playPauseButton = playPauseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PipControlsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipControlsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, and parent only supplies
    // its layout params. Attachment happens by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pip_controls_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipControlsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If the button is absent, the break skips the return, and id still holds its ID for the
    // exception message.
    missingId: {
      id = R.id.playPauseButton;
      Button playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      return new PipControlsLayoutBinding((ConstraintLayout) rootView, playPauseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
