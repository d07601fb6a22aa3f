/*
 * Binds the views of the episode_list_item layout, whose root is a CardView, to typed fields. The
 * two inflate overloads create the layout and pass its root to bind. bind finds nine required
 * children by id in a fixed order. The first one absent stops the binding with a
 * NullPointerException carrying that id's resource name, so a returned binding holds every view.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class EpisodeListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout expandableLay;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton moreOption;

  /**
   * Found by id as a child, unlike the CardView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootlay;

  @NonNull
  public final ImageView seriesImageview;

  @NonNull
  public final TypefaceTextView titleDescription;

  @NonNull
  public final TypefaceTextView txtTitle;

  @NonNull
  public final TypefaceTextView videoDesc;

  @NonNull
  public final TypefaceTextView videoTitle;

  /**
   * Private, and called only from bind once every lookup has returned a view.
   */
  private EpisodeListItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout expandableLay, @NonNull ImageView image,
      @NonNull ImageButton moreOption, @NonNull ConstraintLayout rootlay,
      @NonNull ImageView seriesImageview, @NonNull TypefaceTextView titleDescription,
      @NonNull TypefaceTextView txtTitle, @NonNull TypefaceTextView videoDesc,
      @NonNull TypefaceTextView videoTitle) {
    this.rootView = rootView;
    this.expandableLay = expandableLay;
    this.image = image;
    this.moreOption = moreOption;
    this.rootlay = rootlay;
    this.seriesImageview = seriesImageview;
    this.titleDescription = titleDescription;
    this.txtTitle = txtTitle;
    this.videoDesc = videoDesc;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout_* attributes are not applied as layout params and
   * the root is not attached anywhere.
   */
  @NonNull
  public static EpisodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lets the inflater build layout params for the root. When attachToParent is true, parent
   * must be non-null because the root is then added with parent.addView.
   */
  @NonNull
  public static EpisodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the CardView root itself rather than parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.episode_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a null result breaks here, leaving id on the failed view.
    missingId: {
      id = R.id.expandable_lay;
      ConstraintLayout expandableLay = ViewBindings.findChildViewById(rootView, id);
      if (expandableLay == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more_option;
      ImageButton moreOption = ViewBindings.findChildViewById(rootView, id);
      if (moreOption == null) {
        break missingId;
      }

      id = R.id.rootlay;
      ConstraintLayout rootlay = ViewBindings.findChildViewById(rootView, id);
      if (rootlay == null) {
        break missingId;
      }

      id = R.id.series_imageview;
      ImageView seriesImageview = ViewBindings.findChildViewById(rootView, id);
      if (seriesImageview == null) {
        break missingId;
      }

      id = R.id.title_description;
      TypefaceTextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TypefaceTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.video_desc;
      TypefaceTextView videoDesc = ViewBindings.findChildViewById(rootView, id);
      if (videoDesc == null) {
        break missingId;
      }

      id = R.id.video_title;
      TypefaceTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // layout root is not a CardView.
      return new EpisodeListItemBinding((CardView) rootView, expandableLay, image, moreOption,
          rootlay, seriesImageview, titleDescription, txtTitle, videoDesc, videoTitle);
    }
    // Example: if expandable_lay, image and more_option are found but rootlay is not, id stays
    // R.id.rootlay. getResourceName returns its full name ending in id/rootlay, and the views
    // after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
