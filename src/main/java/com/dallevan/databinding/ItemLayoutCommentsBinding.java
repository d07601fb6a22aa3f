/*
 * Inflates or wraps the item_layout_comments layout and exposes its ConstraintLayout root plus
 * seventeen child views: ten TextViews, two CircleImageViews, an ImageView, two ConstraintLayouts
 * and two LinearLayouts. inflate hands the root to bind, which resolves every ID in a fixed
 * sequence and builds the holder only if all are found. A single missing view stops the whole
 * binding with a NullPointerException naming that view's resource. So the layout file and this
 * class must carry the same IDs and the same view types.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLayoutCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Child layouts are held as their concrete types. A view with this ID but a different class
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout commentDataSection;

  @NonNull
  public final TextView commentDay;

  @NonNull
  public final TextView commentLike;

  @NonNull
  public final TextView commentLikeCount;

  @NonNull
  public final TextView commentReply;

  @NonNull
  public final ConstraintLayout commentSection;

  /**
   * CircleImageView comes from the de.hdodenhof library, so that dependency must be on the
   * classpath for this class to load.
   */
  @NonNull
  public final CircleImageView commentUserImage;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView hideReply;

  @NonNull
  public final LinearLayout replyCommentSectionOne;

  @NonNull
  public final CircleImageView replyImageView;

  @NonNull
  public final TextView replyUserNameFirst;

  @NonNull
  public final TextView replyUserText;

  @NonNull
  public final TextView userComment;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView viewReply;

  @NonNull
  public final LinearLayout viewReplySection;

  /**
   * Parameters arrive in the same order bind looks them up. Each one is stored unchanged, and none
   * is checked for null here, because bind only calls this after all lookups succeed.
   */
  private ItemLayoutCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commentDataSection, @NonNull TextView commentDay,
      @NonNull TextView commentLike, @NonNull TextView commentLikeCount,
      @NonNull TextView commentReply, @NonNull ConstraintLayout commentSection,
      @NonNull CircleImageView commentUserImage, @NonNull ImageView deleteButton,
      @NonNull TextView hideReply, @NonNull LinearLayout replyCommentSectionOne,
      @NonNull CircleImageView replyImageView, @NonNull TextView replyUserNameFirst,
      @NonNull TextView replyUserText, @NonNull TextView userComment, @NonNull TextView userName,
      @NonNull TextView viewReply, @NonNull LinearLayout viewReplySection) {
    this.rootView = rootView;
    this.commentDataSection = commentDataSection;
    this.commentDay = commentDay;
    this.commentLike = commentLike;
    this.commentLikeCount = commentLikeCount;
    this.commentReply = commentReply;
    this.commentSection = commentSection;
    this.commentUserImage = commentUserImage;
    this.deleteButton = deleteButton;
    this.hideReply = hideReply;
    this.replyCommentSectionOne = replyCommentSectionOne;
    this.replyImageView = replyImageView;
    this.replyUserNameFirst = replyUserNameFirst;
    this.replyUserText = replyUserText;
    this.userComment = userComment;
    this.userName = userName;
    this.viewReply = viewReply;
    this.viewReplySection = viewReplySection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form is for callers without a parent; the root's XML layout params are not applied
    // because there is no container to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the item's own root rather than
    // parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_layout_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCommentsBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the IDs, from comment_data_section to
      // view_reply_section. Whichever absent ID comes first in this sequence is the one reported.
      id = R.id.comment_data_section;
      ConstraintLayout commentDataSection = ViewBindings.findChildViewById(rootView, id);
      if (commentDataSection == null) {
        break missingId;
      }

      id = R.id.comment_day;
      TextView commentDay = ViewBindings.findChildViewById(rootView, id);
      if (commentDay == null) {
        break missingId;
      }

      id = R.id.comment_like;
      TextView commentLike = ViewBindings.findChildViewById(rootView, id);
      if (commentLike == null) {
        break missingId;
      }

      id = R.id.comment_like_count;
      TextView commentLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeCount == null) {
        break missingId;
      }

      id = R.id.comment_reply;
      TextView commentReply = ViewBindings.findChildViewById(rootView, id);
      if (commentReply == null) {
        break missingId;
      }

      id = R.id.comment_section;
      ConstraintLayout commentSection = ViewBindings.findChildViewById(rootView, id);
      if (commentSection == null) {
        break missingId;
      }

      id = R.id.comment_user_image;
      CircleImageView commentUserImage = ViewBindings.findChildViewById(rootView, id);
      if (commentUserImage == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.hide_reply;
      TextView hideReply = ViewBindings.findChildViewById(rootView, id);
      if (hideReply == null) {
        break missingId;
      }

      id = R.id.reply_comment_section_one;
      LinearLayout replyCommentSectionOne = ViewBindings.findChildViewById(rootView, id);
      if (replyCommentSectionOne == null) {
        break missingId;
      }

      id = R.id.reply_image_view;
      CircleImageView replyImageView = ViewBindings.findChildViewById(rootView, id);
      if (replyImageView == null) {
        break missingId;
      }

      id = R.id.reply_user_name_first;
      TextView replyUserNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (replyUserNameFirst == null) {
        break missingId;
      }

      id = R.id.reply_user_text;
      TextView replyUserText = ViewBindings.findChildViewById(rootView, id);
      if (replyUserText == null) {
        break missingId;
      }

      // Example: with every earlier view present and user_comment missing, control breaks here
      // with id = R.id.user_comment, so the message ends in id/user_comment.
      id = R.id.user_comment;
      TextView userComment = ViewBindings.findChildViewById(rootView, id);
      if (userComment == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_reply;
      TextView viewReply = ViewBindings.findChildViewById(rootView, id);
      if (viewReply == null) {
        break missingId;
      }

      id = R.id.view_reply_section;
      // This is the last lookup; passing it means all seventeen children exist and the constructor
      // call can proceed.
      LinearLayout viewReplySection = ViewBindings.findChildViewById(rootView, id);
      if (viewReplySection == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. The other arguments follow the constructor's
      // parameter order exactly, so reordering either side would swap same-typed views, such as
      // two TextViews, with no compile error.
      return new ItemLayoutCommentsBinding((ConstraintLayout) rootView, commentDataSection,
          commentDay, commentLike, commentLikeCount, commentReply, commentSection,
          commentUserImage, deleteButton, hideReply, replyCommentSectionOne, replyImageView,
          replyUserNameFirst, replyUserText, userComment, userName, viewReply, viewReplySection);
    }
    // This line is reached only through a break, so id names the first missing view, and
    // getResourceName turns it into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
