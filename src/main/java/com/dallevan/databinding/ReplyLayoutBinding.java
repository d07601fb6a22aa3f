/*
 * Gives typed access to the eight required children of the reply_layout layout, whose root is a
 * ConstraintLayout. The children include plain TextViews and a CircleImageView from the
 * circleimageview library. inflate builds the tree and passes its root to bind, which resolves
 * each id and builds the holder only if all are present. Otherwise bind throws with the resource
 * name of the first id not found. Each child's declared type must match the view class in the
 * layout, because the lookup result is cast on assignment.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ReplyLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout replyCommentDataSection;

  @NonNull
  public final TextView replyCommentDay;

  @NonNull
  public final TextView replyCommentLike;

  @NonNull
  public final TextView replyCommentLikeCount;

  /**
   * Found by id among the root's descendants, so it is a different view from rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout replyCommentSection;

  /**
   * Declared as CircleImageView, so the view with this id in the layout must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView replyCommentUserImage;

  @NonNull
  public final TextView replyUserComment;

  @NonNull
  public final TextView replyUserName;

  private ReplyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout replyCommentDataSection, @NonNull TextView replyCommentDay,
      @NonNull TextView replyCommentLike, @NonNull TextView replyCommentLikeCount,
      @NonNull ConstraintLayout replyCommentSection,
      @NonNull CircleImageView replyCommentUserImage, @NonNull TextView replyUserComment,
      @NonNull TextView replyUserName) {
    this.rootView = rootView;
    this.replyCommentDataSection = replyCommentDataSection;
    this.replyCommentDay = replyCommentDay;
    this.replyCommentLike = replyCommentLike;
    this.replyCommentLikeCount = replyCommentLikeCount;
    this.replyCommentSection = replyCommentSection;
    this.replyCommentUserImage = replyCommentUserImage;
    this.replyUserComment = replyUserComment;
    this.replyUserName = replyUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the root's XML layout params have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so that a given parent only supplies layout params. When
    // attachToParent is true, the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.reply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // The eight lookups run in field order. The first null result exits the block with id set, so
    // later lookups are skipped and only one missing view is named.
    missingId: {
      id = R.id.reply_comment_data_section;
      LinearLayout replyCommentDataSection = ViewBindings.findChildViewById(rootView, id);
      if (replyCommentDataSection == null) {
        break missingId;
      }

      id = R.id.reply_comment_day;
      TextView replyCommentDay = ViewBindings.findChildViewById(rootView, id);
      if (replyCommentDay == null) {
        break missingId;
      }

      id = R.id.reply_comment_like;
      TextView replyCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (replyCommentLike == null) {
        break missingId;
      }

      id = R.id.reply_comment_like_count;
      TextView replyCommentLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (replyCommentLikeCount == null) {
        break missingId;
      }

      id = R.id.reply_comment_section;
      ConstraintLayout replyCommentSection = ViewBindings.findChildViewById(rootView, id);
      if (replyCommentSection == null) {
        break missingId;
      }

      id = R.id.reply_comment_user_image;
      // findChildViewById is generic, so its result is cast to the declared type here. A view of
      // the wrong class under this id fails the cast instead of reaching the null check.
      CircleImageView replyCommentUserImage = ViewBindings.findChildViewById(rootView, id);
      if (replyCommentUserImage == null) {
        break missingId;
      }

      id = R.id.reply_user_comment;
      TextView replyUserComment = ViewBindings.findChildViewById(rootView, id);
      if (replyUserComment == null) {
        break missingId;
      }

      id = R.id.reply_user_name;
      TextView replyUserName = ViewBindings.findChildViewById(rootView, id);
      if (replyUserName == null) {
        break missingId;
      }

      // Reached only once all eight children are found. The cast requires the root to be a
      // ConstraintLayout.
      return new ReplyLayoutBinding((ConstraintLayout) rootView, replyCommentDataSection,
          replyCommentDay, replyCommentLike, replyCommentLikeCount, replyCommentSection,
          replyCommentUserImage, replyUserComment, replyUserName);
    }
    // getResourceName turns the failing int id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
