/*
 * Binds the reply_item layout, whose root is a RelativeLayout, to typed references for its seven
 * required children. Both inflate overloads funnel into bind, which resolves every child by id and
 * stops at the first one that is missing. As a result, an instance built by the constructor holds
 * only views that were found. The root itself is cast rather than looked up, so bind expects the
 * layout's own root view.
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

public final class ReplyItemBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is a separate object from parentLayout and questionParent, which
   * are found among the root's descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView date;

  @NonNull
  public final TypefaceTextView delete;

  @NonNull
  public final TypefaceTextView name;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RelativeLayout questionParent;

  @NonNull
  public final TypefaceTextView rawComment;

  private ReplyItemBinding(@NonNull RelativeLayout rootView, @NonNull TypefaceTextView date,
      @NonNull TypefaceTextView delete, @NonNull TypefaceTextView name,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView profileImage,
      @NonNull RelativeLayout questionParent, @NonNull TypefaceTextView rawComment) {
    this.rootView = rootView;
    this.date = date;
    this.delete = delete;
    this.name = name;
    this.parentLayout = parentLayout;
    this.profileImage = profileImage;
    this.questionParent = questionParent;
    this.rawComment = rawComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's XML layout params are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call passes false for attaching, so a parent is used only for layout params.
    // The separate addView means a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // On any null lookup, control leaves the block with id naming that view. The constructor below
    // is reached only after all seven lookups have produced views.
    missingId: {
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

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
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

      // The cast requires the view given to bind to be a RelativeLayout; any other type throws
      // ClassCastException once every child has been found.
      return new ReplyItemBinding((RelativeLayout) rootView, date, delete, name, parentLayout,
          profileImage, questionParent, rawComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName in package:type/entry form,
    // e.g. "com.dallevan:id/date".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
