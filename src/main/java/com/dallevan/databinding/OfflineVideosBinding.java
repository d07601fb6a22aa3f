/*
 * Binds the offline_videos layout, whose root is a CardView, exposing seven child views as typed
 * fields. The inflate overloads create the tree and pass its root to bind. bind looks up each
 * child in a fixed order and then casts the root and calls the private constructor. The first
 * child not found stops binding with a NullPointerException naming its id, so callers get either a
 * fully filled binding or an exception.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class OfflineVideosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TypefaceTextView duration;

  /**
   * This is a child RelativeLayout found by the id parent; it has nothing to do with the parent
   * argument of inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout parentRecommendations;

  @NonNull
  public final ImageView recommendThumb;

  @NonNull
  public final TypefaceTextView videoDate;

  @NonNull
  public final TypefaceTextView videoTitle;

  private OfflineVideosBinding(@NonNull CardView rootView, @NonNull ImageView close,
      @NonNull TypefaceTextView duration, @NonNull RelativeLayout parent,
      @NonNull RelativeLayout parentRecommendations, @NonNull ImageView recommendThumb,
      @NonNull TypefaceTextView videoDate, @NonNull TypefaceTextView videoTitle) {
    this.rootView = rootView;
    this.close = close;
    this.duration = duration;
    this.parent = parent;
    this.parentRecommendations = parentRecommendations;
    this.recommendThumb = recommendThumb;
    this.videoDate = videoDate;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build fitting layout params; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.offline_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineVideosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The label block acts as a single exit: any failed lookup breaks to the code after it, with
    // id still set to the failed lookup.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.duration;
      TypefaceTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // Like the other children, this is searched for below the root, so a root that itself
      // carried this id would not satisfy the lookup.
      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.parent_recommendations;
      RelativeLayout parentRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (parentRecommendations == null) {
        break missingId;
      }

      id = R.id.recommend_thumb;
      ImageView recommendThumb = ViewBindings.findChildViewById(rootView, id);
      if (recommendThumb == null) {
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

      // Reached only when all seven children were found; the cast throws ClassCastException if the
      // layout's root is not a CardView.
      return new OfflineVideosBinding((CardView) rootView, close, duration, parent,
          parentRecommendations, recommendThumb, videoDate, videoTitle);
    }
    // Turns the failed id into its resource name, e.g. a missing video_date view gives a message
    // ending in id/video_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
