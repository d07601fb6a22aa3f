/*
 * Inflates the comment_bottom_sheet layout and binds its close image, a divider TextView, the
 * comments RecyclerView, the comment EditText and the ConstraintLayout around it. Both inflate
 * overloads pass the detached root to bind, which resolves the five ids in order and builds the
 * binding only when every one is found. The first missing id is reported by resource name through
 * a NullPointerException, and a root that is not a ConstraintLayout fails at the final cast.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class CommentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBottomSheet;

  @NonNull
  public final TextView commentDivider;

  @NonNull
  public final RecyclerView feedCommentsRecycler;

  @NonNull
  public final EditText sendComment;

  /**
   * A child ConstraintLayout separate from rootView, found by id below the root like the other
   * fields.
   */
  @NonNull
  public final ConstraintLayout sendCommentContainer;

  private CommentBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBottomSheet, @NonNull TextView commentDivider,
      @NonNull RecyclerView feedCommentsRecycler, @NonNull EditText sendComment,
      @NonNull ConstraintLayout sendCommentContainer) {
    this.rootView = rootView;
    this.closeBottomSheet = closeBottomSheet;
    this.commentDivider = commentDivider;
    this.feedCommentsRecycler = feedCommentsRecycler;
    this.sendComment = sendComment;
    this.sendCommentContainer = sendCommentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root stays the return value; the parent, when present, only
    // shapes its LayoutParams, and attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.comment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the missing one can be reported below.
    int id;
    // The order close_bottom_sheet, comment_divider, feed_comments_recycler, send_comment,
    // send_comment_container decides the reported id: with both the recycler and the edit text
    // gone, feed_comments_recycler is named.
    missingId: {
      id = R.id.close_bottom_sheet;
      ImageView closeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (closeBottomSheet == null) {
        break missingId;
      }

      id = R.id.comment_divider;
      TextView commentDivider = ViewBindings.findChildViewById(rootView, id);
      if (commentDivider == null) {
        break missingId;
      }

      id = R.id.feed_comments_recycler;
      RecyclerView feedCommentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feedCommentsRecycler == null) {
        break missingId;
      }

      id = R.id.send_comment;
      // Declared as EditText, so a view of another class under send_comment throws
      // ClassCastException at this assignment rather than giving null.
      EditText sendComment = ViewBindings.findChildViewById(rootView, id);
      if (sendComment == null) {
        break missingId;
      }

      id = R.id.send_comment_container;
      ConstraintLayout sendCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentContainer == null) {
        break missingId;
      }

      return new CommentBottomSheetBinding((ConstraintLayout) rootView, closeBottomSheet,
          commentDivider, feedCommentsRecycler, sendComment, sendCommentContainer);
    }
    // getResourceName gives the package:type/name form of id, so the message names the view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
