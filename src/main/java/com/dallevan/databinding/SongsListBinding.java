/*
 * Wraps the songs_list layout so callers get typed references to its row views instead of looking
 * each one up. Either inflate overload builds the view tree and hands it to bind. bind finds the
 * album art, artist, content, count, lyrics marker, settings button and title by ID, and fails on
 * the first one that is absent. The root RelativeLayout is both getRoot and songLayout, and the
 * private constructor stores every reference in a final field.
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

public final class SongsListBinding implements ViewBinding {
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
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child, so changes made through songLayout affect the whole row.
   */
  @NonNull
  public final RelativeLayout songLayout;

  @NonNull
  public final TypefaceTextView title;

  private SongsListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView albumArt,
      @NonNull TypefaceTextView artist, @NonNull LinearLayout content,
      @NonNull TypefaceTextView countText, @NonNull TextView isLyrics, @NonNull ImageButton settings,
      @NonNull RelativeLayout songLayout, @NonNull TypefaceTextView title) {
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
  public static SongsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from and the
    // returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the layout root, not the parent, comes back for bind;
    // parent still lets the inflater create matching layout params. When attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.songs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongsListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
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

      // No lookup happens here, because the row's RelativeLayout is the root itself; if the layout
      // root is some other type, the cast throws ClassCastException before title is checked.
      RelativeLayout songLayout = (RelativeLayout) rootView;

      id = R.id.title;
      TypefaceTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SongsListBinding((RelativeLayout) rootView, albumArt, artist, content, countText,
          isLyrics, settings, songLayout, title);
    }
    // This is reached only through a break. For example, if settings is absent, id still equals
    // R.id.settings, and getResourceName turns it into the full package:type/name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
