/*
 * Turns the comment_layout screen into one object with typed references to its title card, comment
 * list, loader, profile image, text field and send controls. inflate builds the tree from that
 * layout and passes its root to bind. bind looks up each required child under that root, in a
 * fixed order. The ConstraintLayout root fills two fields: it is returned by getRoot and it is
 * also stored as commentLinear. bind throws on the first required view it cannot find, so a built
 * instance never has a null field.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

/**
 * The constructor is private, so bind is the only way to get an instance; all references are
 * final.
 */
public final class CommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commentCloseIv;

  @NonNull
  public final ConstraintLayout commentLayout;

  /**
   * The same object as the root, not a separate child. Changing it changes the whole layout.
   */
  @NonNull
  public final ConstraintLayout commentLinear;

  @NonNull
  public final ProgressBar commentLoader;

  @NonNull
  public final ImageView commentProfile;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final ImageView commentSendBtn;

  @NonNull
  public final TypefaceTextView commentTitle;

  @NonNull
  public final CardView commentTitleCard;

  @NonNull
  public final TypefaceTextView commentsCounts;

  @NonNull
  public final CardView postComment;

  @NonNull
  public final AppCompatEditText writeComment;

  private CommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commentCloseIv, @NonNull ConstraintLayout commentLayout,
      @NonNull ConstraintLayout commentLinear, @NonNull ProgressBar commentLoader,
      @NonNull ImageView commentProfile, @NonNull RecyclerView commentRecycler,
      @NonNull ImageView commentSendBtn, @NonNull TypefaceTextView commentTitle,
      @NonNull CardView commentTitleCard, @NonNull TypefaceTextView commentsCounts,
      @NonNull CardView postComment, @NonNull AppCompatEditText writeComment) {
    this.rootView = rootView;
    this.commentCloseIv = commentCloseIv;
    this.commentLayout = commentLayout;
    this.commentLinear = commentLinear;
    this.commentLoader = commentLoader;
    this.commentProfile = commentProfile;
    this.commentRecycler = commentRecycler;
    this.commentSendBtn = commentSendBtn;
    this.commentTitle = commentTitle;
    this.commentTitleCard = commentTitleCard;
    this.commentsCounts = commentsCounts;
    this.postComment = postComment;
    this.writeComment = writeComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root comes back detached and without parent-derived layout
    // params, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed to the inflater, so it returns the layout root; the
    // manual addView then attaches it when asked. If attachToParent is true and parent is null,
    // addView fails.
    View root = inflater.inflate(R.layout.comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so the break carries the id of the first view not
    // found. For example, if comment_title is absent, the views before it have been found, id is
    // R.id.comment_title, and comment_title_card and the views after it are never checked.
    missingId: {
      id = R.id.comment_close_iv;
      ImageView commentCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (commentCloseIv == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      // No id lookup is done for commentLinear, because the root itself is used. id is not updated
      // here, so this step can never be the one reported as missing; it only needs the root to be
      // a ConstraintLayout, otherwise the cast throws ClassCastException.
      ConstraintLayout commentLinear = (ConstraintLayout) rootView;

      id = R.id.comment_loader;
      ProgressBar commentLoader = ViewBindings.findChildViewById(rootView, id);
      if (commentLoader == null) {
        break missingId;
      }

      id = R.id.comment_profile;
      ImageView commentProfile = ViewBindings.findChildViewById(rootView, id);
      if (commentProfile == null) {
        break missingId;
      }

      id = R.id.comment_recycler;
      RecyclerView commentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycler == null) {
        break missingId;
      }

      id = R.id.comment_send_btn;
      ImageView commentSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentSendBtn == null) {
        break missingId;
      }

      id = R.id.comment_title;
      TypefaceTextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.comment_title_card;
      CardView commentTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleCard == null) {
        break missingId;
      }

      id = R.id.comments_counts;
      TypefaceTextView commentsCounts = ViewBindings.findChildViewById(rootView, id);
      if (commentsCounts == null) {
        break missingId;
      }

      id = R.id.post_comment;
      CardView postComment = ViewBindings.findChildViewById(rootView, id);
      if (postComment == null) {
        break missingId;
      }

      id = R.id.write_comment;
      AppCompatEditText writeComment = ViewBindings.findChildViewById(rootView, id);
      if (writeComment == null) {
        break missingId;
      }

      // The root is cast again to be stored as rootView, so rootView and commentLinear refer to
      // the same instance.
      return new CommentLayoutBinding((ConstraintLayout) rootView, commentCloseIv, commentLayout,
          commentLinear, commentLoader, commentProfile, commentRecycler, commentSendBtn,
          commentTitle, commentTitleCard, commentsCounts, postComment, writeComment);
    }
    // getResourceName gives a name in the "package:id/entry" form, for example
    // "com.dallevan:id/comment_title", which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
