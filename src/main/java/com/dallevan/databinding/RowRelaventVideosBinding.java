/*
 * Binds the row_relavent_videos layout, whose root is a CardView, to typed references for its
 * seven required children. inflate builds the tree and passes it to bind. bind resolves each id
 * among the root's descendants and constructs the holder only when every lookup succeeds. A
 * missing child ends bind with an exception naming its resource id. Each lookup result is cast to
 * its declared type, so the layout's classes must match those types.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class RowRelaventVideosBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView. getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TypefaceTextView duration;

  /**
   * Declared as AppCompatCheckedTextView, so the view with this id must be that class or a
   * subclass, or the assignment in bind fails its cast.
   */
  @NonNull
  public final AppCompatCheckedTextView favourite;

  /**
   * A child found by R.id.parent. It is unrelated to the parent argument of inflate, which is the
   * container the root may be added to.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout parentRelaventVid;

  @NonNull
  public final ImageView relaventThumb;

  @NonNull
  public final TypefaceTextView videoDate;

  @NonNull
  public final TypefaceTextView videoTitle;

  private RowRelaventVideosBinding(@NonNull CardView rootView, @NonNull TypefaceTextView duration,
      @NonNull AppCompatCheckedTextView favourite, @NonNull RelativeLayout parent,
      @NonNull RelativeLayout parentRelaventVid, @NonNull ImageView relaventThumb,
      @NonNull TypefaceTextView videoDate, @NonNull TypefaceTextView videoTitle) {
    this.rootView = rootView;
    this.duration = duration;
    this.favourite = favourite;
    this.parent = parent;
    this.parentRelaventVid = parentRelaventVid;
    this.relaventThumb = relaventThumb;
    this.videoDate = videoDate;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRelaventVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the CardView's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRelaventVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the inflate argument, not the field. Passing false for attaching means it
    // only supplies layout params, and addView below needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_relavent_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRelaventVideosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Seven lookups in field order. The first null exits with id set to that view's id, and no
    // later lookups run.
    missingId: {
      id = R.id.duration;
      TypefaceTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.favourite;
      AppCompatCheckedTextView favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.parent_relavent_vid;
      RelativeLayout parentRelaventVid = ViewBindings.findChildViewById(rootView, id);
      if (parentRelaventVid == null) {
        break missingId;
      }

      id = R.id.relavent_thumb;
      ImageView relaventThumb = ViewBindings.findChildViewById(rootView, id);
      if (relaventThumb == null) {
        break missingId;
      }

      id = R.id.video_date;
      TypefaceTextView videoDate = ViewBindings.findChildViewById(rootView, id);
      if (videoDate == null) {
        break missingId;
      }

      id = R.id.video_title;
      TypefaceTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only after every child is found. The cast requires the view given to bind to be a
      // CardView.
      return new RowRelaventVideosBinding((CardView) rootView, duration, favourite, parent,
          parentRelaventVid, relaventThumb, videoDate, videoTitle);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
