/*
 * Turns the comment_item_adapter layout into one object with typed, non-null references to its
 * comment views. The inflate methods build the view tree from that layout and pass its root to
 * bind. bind looks up each required child by id and wraps them together with the RelativeLayout
 * root. bind can also be called directly on a view that was inflated elsewhere. If any required
 * child is absent, bind throws instead of returning a partly filled object. Once an instance
 * exists, every public field is set.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

/**
 * Instances can only come from bind, because the constructor is private; all fields are final and
 * fixed when the object is built.
 */
public final class CommentItemAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final TypefaceTextView date;

  @NonNull
  public final TypefaceTextView delete;

  @NonNull
  public final TypefaceTextView name;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RelativeLayout questionParent;

  @NonNull
  public final TypefaceTextView rawComment;

  @NonNull
  public final TypefaceTextView replayToComment;

  @NonNull
  public final TypefaceTextView replyViewAll;

  private CommentItemAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commentLayout, @NonNull TypefaceTextView date,
      @NonNull TypefaceTextView delete, @NonNull TypefaceTextView name,
      @NonNull ImageView profileImage, @NonNull RelativeLayout questionParent,
      @NonNull TypefaceTextView rawComment, @NonNull TypefaceTextView replayToComment,
      @NonNull TypefaceTextView replyViewAll) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.date = date;
    this.delete = delete;
    this.name = name;
    this.profileImage = profileImage;
    this.questionParent = questionParent;
    this.rawComment = rawComment;
    this.replayToComment = replayToComment;
    this.replyViewAll = replyViewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent from which to build layout params and the
    // root stays detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it, while
    // attaching is left false. The root is then added by hand, so bind always receives the
    // layout's own root and not the parent. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.comment_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order, and id always holds the id being checked when a break
    // happens. For example, if date is absent, id is R.id.date when the block is left, and the
    // views after it are never looked up.
    missingId: {
      id = R.id.comment_layout;
      RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TypefaceTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      TypefaceTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.name;
      TypefaceTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.question_parent;
      RelativeLayout questionParent = ViewBindings.findChildViewById(rootView, id);
      if (questionParent == null) {
        break missingId;
      }

      id = R.id.raw_comment;
      TypefaceTextView rawComment = ViewBindings.findChildViewById(rootView, id);
      if (rawComment == null) {
        break missingId;
      }

      id = R.id.replay_to_comment;
      TypefaceTextView replayToComment = ViewBindings.findChildViewById(rootView, id);
      if (replayToComment == null) {
        break missingId;
      }

      id = R.id.reply_view_all;
      TypefaceTextView replyViewAll = ViewBindings.findChildViewById(rootView, id);
      if (replyViewAll == null) {
        break missingId;
      }

      // The root passed to bind must itself be a RelativeLayout; any other view type fails this
      // cast with a ClassCastException.
      return new CommentItemAdapterBinding((RelativeLayout) rootView, commentLayout, date, delete,
          name, profileImage, questionParent, rawComment, replayToComment, replyViewAll);
    }
    // Turns the numeric id into its full resource name, such as "com.dallevan:id/date", so the
    // message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
