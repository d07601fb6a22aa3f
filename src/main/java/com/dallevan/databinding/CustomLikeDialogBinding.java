/*
 * Turns the custom_like_dialog layout into one object with typed references to its count TextViews
 * and its noOfLike TextView, under a LinearLayout root. inflate builds the tree and passes its
 * root to bind. bind looks up each of the six required children by id and wraps them with the
 * root. If one is absent, bind throws a NullPointerException that names the first missing id, so
 * an instance always has every field set.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class CustomLikeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView happyCounts;

  @NonNull
  public final TextView heartsCounts;

  @NonNull
  public final TextView likeCounts;

  @NonNull
  public final TextView loveCounts;

  @NonNull
  public final TextView noOfLike;

  @NonNull
  public final TextView sadCounts;

  private CustomLikeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView happyCounts,
      @NonNull TextView heartsCounts, @NonNull TextView likeCounts, @NonNull TextView loveCounts,
      @NonNull TextView noOfLike, @NonNull TextView sadCounts) {
    this.rootView = rootView;
    this.happyCounts = happyCounts;
    this.heartsCounts = heartsCounts;
    this.likeCounts = likeCounts;
    this.loveCounts = loveCounts;
    this.noOfLike = noOfLike;
    this.sadCounts = sadCounts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLikeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached, with no parent from which to take layout params; the
    // caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLikeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and attaching is done separately. This way bind
    // gets the dialog's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_like_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLikeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Views are checked from happy_counts to sad_counts in order, and the first null ends the
    // block. For example, if like_counts and sad_counts are both absent, only like_counts is
    // reported, because the search stops there.
    missingId: {
      id = R.id.happy_counts;
      TextView happyCounts = ViewBindings.findChildViewById(rootView, id);
      if (happyCounts == null) {
        break missingId;
      }

      id = R.id.hearts_counts;
      TextView heartsCounts = ViewBindings.findChildViewById(rootView, id);
      if (heartsCounts == null) {
        break missingId;
      }

      id = R.id.like_counts;
      TextView likeCounts = ViewBindings.findChildViewById(rootView, id);
      if (likeCounts == null) {
        break missingId;
      }

      id = R.id.love_counts;
      TextView loveCounts = ViewBindings.findChildViewById(rootView, id);
      if (loveCounts == null) {
        break missingId;
      }

      id = R.id.no_of_like;
      TextView noOfLike = ViewBindings.findChildViewById(rootView, id);
      if (noOfLike == null) {
        break missingId;
      }

      id = R.id.sad_counts;
      TextView sadCounts = ViewBindings.findChildViewById(rootView, id);
      if (sadCounts == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before any object is built.
      return new CustomLikeDialogBinding((LinearLayout) rootView, happyCounts, heartsCounts,
          likeCounts, loveCounts, noOfLike, sadCounts);
    }
    // The numeric id is turned into its full resource name, such as "com.dallevan:id/like_counts",
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
