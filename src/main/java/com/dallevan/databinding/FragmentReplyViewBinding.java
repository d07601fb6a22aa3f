/*
 * Gives typed access to seventeen child views of the reply screen layout, from the toolbar and
 * close button to the reply list, progress bars and reply input. The inflate overloads create the
 * layout and pass its root to bind. bind looks up each child by id in a fixed order and constructs
 * the binding only if all are present. The root must be a RelativeLayout; it is kept privately and
 * returned through getRoot. A single missing view aborts binding with a NullPointerException that
 * names its resource, so no partly filled instance can exist.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class FragmentReplyViewBinding implements ViewBinding {
  /**
   * Unlike the public fields, this is not found by id; it is the view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commentProfileReply;

  @NonNull
  public final RelativeLayout commentViewReply;

  @NonNull
  public final TypefaceTextView dateComment;

  @NonNull
  public final TypefaceTextView nameComment;

  @NonNull
  public final NestedScrollView nestScrollviewReply;

  @NonNull
  public final RelativeLayout postComment;

  @NonNull
  public final ImageView profileImageComment;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  @NonNull
  public final ProgressBar progressBarReply;

  @NonNull
  public final RelativeLayout questionParent;

  @NonNull
  public final TypefaceTextView rawCommentText;

  @NonNull
  public final RecyclerView replyRecycler;

  @NonNull
  public final ImageView replySendBtn;

  @NonNull
  public final ImageView titleBarClose;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TypefaceTextView toolbarTitle;

  @NonNull
  public final AppCompatEditText writeReply;

  /**
   * Private so instances come only from bind, after all seventeen lookups have succeeded; every
   * field is final and set exactly once here.
   */
  private FragmentReplyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commentProfileReply, @NonNull RelativeLayout commentViewReply,
      @NonNull TypefaceTextView dateComment, @NonNull TypefaceTextView nameComment,
      @NonNull NestedScrollView nestScrollviewReply, @NonNull RelativeLayout postComment,
      @NonNull ImageView profileImageComment, @NonNull ProgressBar progressBarLoadMore,
      @NonNull ProgressBar progressBarReply, @NonNull RelativeLayout questionParent,
      @NonNull TypefaceTextView rawCommentText, @NonNull RecyclerView replyRecycler,
      @NonNull ImageView replySendBtn, @NonNull ImageView titleBarClose,
      @NonNull CardView toolbar, @NonNull TypefaceTextView toolbarTitle,
      @NonNull AppCompatEditText writeReply) {
    this.rootView = rootView;
    this.commentProfileReply = commentProfileReply;
    this.commentViewReply = commentViewReply;
    this.dateComment = dateComment;
    this.nameComment = nameComment;
    this.nestScrollviewReply = nestScrollviewReply;
    this.postComment = postComment;
    this.profileImageComment = profileImageComment;
    this.progressBarLoadMore = progressBarLoadMore;
    this.progressBarReply = progressBarReply;
    this.questionParent = questionParent;
    this.rawCommentText = rawCommentText;
    this.replyRecycler = replyRecycler;
    this.replySendBtn = replySendBtn;
    this.titleBarClose = titleBarClose;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.writeReply = writeReply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root gets no parent layout params and is not attached, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, which bind needs; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_reply_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplyViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id is reassigned before each lookup, so when a check breaks out it holds exactly the id that
    // was not found, and later lookups are skipped.
    missingId: {
      id = R.id.comment_profile_reply;
      ImageView commentProfileReply = ViewBindings.findChildViewById(rootView, id);
      if (commentProfileReply == null) {
        break missingId;
      }

      id = R.id.comment_view_reply;
      RelativeLayout commentViewReply = ViewBindings.findChildViewById(rootView, id);
      if (commentViewReply == null) {
        break missingId;
      }

      id = R.id.date_comment;
      TypefaceTextView dateComment = ViewBindings.findChildViewById(rootView, id);
      if (dateComment == null) {
        break missingId;
      }

      id = R.id.name_comment;
      TypefaceTextView nameComment = ViewBindings.findChildViewById(rootView, id);
      if (nameComment == null) {
        break missingId;
      }

      // Lookups search the whole tree under rootView, not only its direct children, so views
      // placed inside this scroll view are still found by the lookups that follow.
      id = R.id.nest_scrollview_reply;
      NestedScrollView nestScrollviewReply = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollviewReply == null) {
        break missingId;
      }

      id = R.id.post_comment;
      RelativeLayout postComment = ViewBindings.findChildViewById(rootView, id);
      if (postComment == null) {
        break missingId;
      }

      id = R.id.profile_image_comment;
      ImageView profileImageComment = ViewBindings.findChildViewById(rootView, id);
      if (profileImageComment == null) {
        break missingId;
      }

      id = R.id.progressBarLoadMore;
      ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      id = R.id.progressBarReply;
      ProgressBar progressBarReply = ViewBindings.findChildViewById(rootView, id);
      if (progressBarReply == null) {
        break missingId;
      }

      id = R.id.question_parent;
      RelativeLayout questionParent = ViewBindings.findChildViewById(rootView, id);
      if (questionParent == null) {
        break missingId;
      }

      id = R.id.raw_comment_text;
      TypefaceTextView rawCommentText = ViewBindings.findChildViewById(rootView, id);
      if (rawCommentText == null) {
        break missingId;
      }

      id = R.id.reply_recycler;
      RecyclerView replyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (replyRecycler == null) {
        break missingId;
      }

      id = R.id.reply_send_btn;
      ImageView replySendBtn = ViewBindings.findChildViewById(rootView, id);
      if (replySendBtn == null) {
        break missingId;
      }

      id = R.id.title_bar_close;
      ImageView titleBarClose = ViewBindings.findChildViewById(rootView, id);
      if (titleBarClose == null) {
        break missingId;
      }

      // The lookup result is cast to the declared type on assignment. If a view with this id
      // exists but is not a CardView, a ClassCastException is thrown instead of the missing-view
      // report.
      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TypefaceTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.write_reply;
      AppCompatEditText writeReply = ViewBindings.findChildViewById(rootView, id);
      if (writeReply == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentReplyViewBinding((RelativeLayout) rootView, commentProfileReply,
          commentViewReply, dateComment, nameComment, nestScrollviewReply, postComment,
          profileImageComment, progressBarLoadMore, progressBarReply, questionParent,
          rawCommentText, replyRecycler, replySendBtn, titleBarClose, toolbar, toolbarTitle,
          writeReply);
    }
    // id still holds the first id whose lookup returned null. For example, if only write_reply is
    // absent, every earlier check passes and R.id.write_reply is the name resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
