/*
 * Binds the playlist_list_items_adapter layout, a CardView root holding thumbnails, a video count,
 * a title and a more icon, to seven typed fields. inflate builds the tree against an optional
 * parent and hands it to bind. bind resolves the seven children by id, then either returns a
 * filled binding or throws naming the first id it could not find. With no parent, or with
 * attachToParent false, the card is returned detached, and the caller decides where it goes.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class PlaylistListItemsAdapterBinding implements ViewBinding {
  /**
   * CardView rather than LinearLayout: bind casts the root to CardView, so the layout's top
   * element must be a card.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView listMore;

  @NonNull
  public final LinearLayout parentPlaylist;

  @NonNull
  public final LinearLayout parentThumb;

  @NonNull
  public final ImageView playlistRecommendedThumb;

  @NonNull
  public final TypefaceTextView videoCount;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final TypefaceTextView videoTitle;

  /**
   * Called only from bind, after all seven lookups have succeeded.
   */
  private PlaylistListItemsAdapterBinding(@NonNull CardView rootView, @NonNull ImageView listMore,
      @NonNull LinearLayout parentPlaylist, @NonNull LinearLayout parentThumb,
      @NonNull ImageView playlistRecommendedThumb, @NonNull TypefaceTextView videoCount,
      @NonNull ImageView videoImage, @NonNull TypefaceTextView videoTitle) {
    this.rootView = rootView;
    this.listMore = listMore;
    this.parentPlaylist = parentPlaylist;
    this.parentThumb = parentThumb;
    this.playlistRecommendedThumb = playlistRecommendedThumb;
    this.videoCount = videoCount;
    this.videoImage = videoImage;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistListItemsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistListItemsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the card take layout params from parent without being
    // added; addView below attaches it when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.playlist_list_items_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistListItemsAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. For example, a missing parent_thumb leaves id at
    // R.id.parent_thumb and skips the remaining four lookups.
    missingId: {
      id = R.id.list_more;
      ImageView listMore = ViewBindings.findChildViewById(rootView, id);
      if (listMore == null) {
        break missingId;
      }

      id = R.id.parent_playlist;
      LinearLayout parentPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (parentPlaylist == null) {
        break missingId;
      }

      id = R.id.parent_thumb;
      LinearLayout parentThumb = ViewBindings.findChildViewById(rootView, id);
      if (parentThumb == null) {
        break missingId;
      }

      id = R.id.playlist_recommended_thumb;
      ImageView playlistRecommendedThumb = ViewBindings.findChildViewById(rootView, id);
      if (playlistRecommendedThumb == null) {
        break missingId;
      }

      id = R.id.video_count;
      TypefaceTextView videoCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCount == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_title;
      TypefaceTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a wrong root type shows up as a
      // ClassCastException rather than a missing-id error.
      return new PlaylistListItemsAdapterBinding((CardView) rootView, listMore, parentPlaylist,
          parentThumb, playlistRecommendedThumb, videoCount, videoImage, videoTitle);
    }
    // getResourceName gives the package:type/entry form, for example "<package>:id/video_title"
    // when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
