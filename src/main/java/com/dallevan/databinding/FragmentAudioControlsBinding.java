/*
 * Binds the views of the fragment_audio_controls layout, a RelativeLayout root holding album art,
 * track text and previous, play/pause and next images. Both inflate overloads pass the new root to
 * bind. bind looks up eight children by id in order and throws NullPointerException naming the
 * first one absent. songLayout is not looked up; it is the root itself, the same object getRoot
 * returns.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class FragmentAudioControlsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final CardView albumArtCardView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final RelativeLayout songLayout;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind calls it, after all eight lookups have returned views.
   */
  private FragmentAudioControlsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumArt, @NonNull CardView albumArtCardView, @NonNull TextView artist,
      @NonNull LinearLayout content, @NonNull ImageView next, @NonNull ImageView playPause,
      @NonNull ImageView prev, @NonNull RelativeLayout songLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.albumArtCardView = albumArtCardView;
    this.artist = artist;
    this.content = content;
    this.next = next;
    this.playPause = playPause;
    this.prev = prev;
    this.songLayout = songLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; a true attachToParent needs a non-null
   * parent for the addView call.
   */
  @NonNull
  public static FragmentAudioControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned instead of parent.
    View root = inflater.inflate(R.layout.fragment_audio_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioControlsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks to the throw with id still set to the view that failed.
    missingId: {
      id = R.id.album_art;
      ImageView albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.album_art_card_view;
      CardView albumArtCardView = ViewBindings.findChildViewById(rootView, id);
      if (albumArtCardView == null) {
        break missingId;
      }

      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.prev;
      ImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      // Cast of the root between the prev and title lookups. A root that is not a RelativeLayout
      // throws ClassCastException here, but only after the first seven lookups succeed.
      RelativeLayout songLayout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, giving the same object as songLayout.
      return new FragmentAudioControlsBinding((RelativeLayout) rootView, albumArt,
          albumArtCardView, artist, content, next, playPause, prev, songLayout, title);
    }
    // Example: if all views up to play_pause are found but prev is not, id equals R.id.prev, the
    // message ends with its full resource name, and the songLayout cast and title lookup never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
