/*
 * Holds typed references to the three views of the activity_xray layout: two TypefaceTextViews and
 * an ImageView under a RelativeLayout root. inflate reads the layout and delegates to bind, which
 * finds each child by id and throws a NullPointerException naming the first one absent.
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

@SuppressWarnings("all")
public final class ActivityXrayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView artistDescription;

  @NonNull
  public final ImageView artistImage;

  @NonNull
  public final TypefaceTextView artistName;

  private ActivityXrayBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView artistDescription, @NonNull ImageView artistImage,
      @NonNull TypefaceTextView artistName) {
    this.rootView = rootView;
    this.artistDescription = artistDescription;
    this.artistImage = artistImage;
    this.artistName = artistName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is returned detached and without parent
   * layout params.
   */
  @NonNull
  public static ActivityXrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_xray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXrayBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding the missing view's id.
    int id;
    // Lookup order is artist_description, artist_image, artist_name. If only artist_image is
    // absent, the description is found, id becomes R.id.artist_image, and the message names that
    // resource.
    missingId: {
      id = R.id.artist_description;
      TypefaceTextView artistDescription = ViewBindings.findChildViewById(rootView, id);
      if (artistDescription == null) {
        break missingId;
      }

      id = R.id.artist_image;
      ImageView artistImage = ViewBindings.findChildViewById(rootView, id);
      if (artistImage == null) {
        break missingId;
      }

      id = R.id.artist_name;
      TypefaceTextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      // The RelativeLayout cast requires the layout's root to be that type, or it fails with
      // ClassCastException.
      return new ActivityXrayBinding((RelativeLayout) rootView, artistDescription, artistImage,
          artistName);
    }
    // id still holds the failed lookup, so the message names the view that stopped binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
