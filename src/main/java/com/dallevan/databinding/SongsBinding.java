/*
 * Binds the songs layout, a RelativeLayout root with seven looked-up children (an ImageView, an
 * ImageButton, a LinearLayout, a TextView and three TypefaceTextView), and also exposes the root
 * under the songLayout field. inflate builds the tree and forwards it to bind. bind checks each
 * child in order and throws a NullPointerException naming the first absent id, so a returned
 * binding never holds a null field.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class SongsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final TypefaceTextView artist;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TypefaceTextView countText;

  @NonNull
  public final TextView isLyrics;

  @NonNull
  public final ImageButton settings;

  /**
   * The same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final RelativeLayout songLayout;

  /**
   * R.id.title is also looked up as a plain TextView in ShortVideoItemBinding; each binding
   * searches only its own root, so the same id can carry a different class in each layout.
   */
  @NonNull
  public final TypefaceTextView title;

  private SongsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView albumArt,
      @NonNull TypefaceTextView artist, @NonNull LinearLayout content,
      @NonNull TypefaceTextView countText, @NonNull TextView isLyrics,
      @NonNull ImageButton settings, @NonNull RelativeLayout songLayout,
      @NonNull TypefaceTextView title) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.artist = artist;
    this.content = content;
    this.countText = countText;
    this.isLyrics = isLyrics;
    this.settings = settings;
    this.songLayout = songLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching returns the songs root itself, which bind needs
    // because it casts that view to RelativeLayout.
    View root = inflater.inflate(R.layout.songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.album_art;
      ImageView albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.artist;
      TypefaceTextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count_text;
      TypefaceTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.is_lyrics;
      TextView isLyrics = ViewBindings.findChildViewById(rootView, id);
      if (isLyrics == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageButton settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // songLayout is the root view itself, not a child: findChildViewById skips the view it is
      // called on, so the root is cast directly. No lookup can fail at this step, and id keeps
      // R.id.settings until the title lookup overwrites it.
      RelativeLayout songLayout = (RelativeLayout) rootView;

      id = R.id.title;
      TypefaceTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SongsBinding((RelativeLayout) rootView, albumArt, artist, content, countText,
          isLyrics, settings, songLayout, title);
    }
    // id names the lookup that failed. For example, it is R.id.count_text when album_art, artist
    // and content exist but count_text does not; is_lyrics, settings and title are then never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
