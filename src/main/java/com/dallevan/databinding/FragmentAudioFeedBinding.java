/*
 * Wraps the audio feed layout by holding typed references to its ConstraintLayout root and to
 * thirteen child views found by id. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated view to bind. Both paths end in bind, which looks up
 * each child in a fixed order and builds the object only when all of them are present. A missing
 * child stops the lookups and raises a NullPointerException that names that id.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class FragmentAudioFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout audioContainer;

  @NonNull
  public final RecyclerView audioFeedRecycler;

  @NonNull
  public final ImageView audioPlayPause;

  @NonNull
  public final ProgressBar audioProgress;

  @NonNull
  public final TextView commentNumberAudio;

  @NonNull
  public final ConstraintLayout dividerFeed;

  @NonNull
  public final TextView feedHeading;

  @NonNull
  public final TextView likeNumber;

  @NonNull
  public final ConstraintLayout likeShare;

  @NonNull
  public final NestedScrollView nestedScrollVideoView;

  @NonNull
  public final ProgressBar responseProgress;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentAudioFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioContainer, @NonNull RecyclerView audioFeedRecycler,
      @NonNull ImageView audioPlayPause, @NonNull ProgressBar audioProgress,
      @NonNull TextView commentNumberAudio, @NonNull ConstraintLayout dividerFeed,
      @NonNull TextView feedHeading, @NonNull TextView likeNumber,
      @NonNull ConstraintLayout likeShare, @NonNull NestedScrollView nestedScrollVideoView,
      @NonNull ProgressBar responseProgress, @NonNull ImageView thumbnail,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.audioFeedRecycler = audioFeedRecycler;
    this.audioPlayPause = audioPlayPause;
    this.audioProgress = audioProgress;
    this.commentNumberAudio = commentNumberAudio;
    this.dividerFeed = dividerFeed;
    this.feedHeading = feedHeading;
    this.likeNumber = likeNumber;
    this.likeShare = likeShare;
    this.nestedScrollVideoView = nestedScrollVideoView;
    this.responseProgress = responseProgress;
    this.thumbnail = thumbnail;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout params here; the
    // optional attach is a separate addView below. Calling with attachToParent true and a null
    // parent reaches parent.addView and throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_audio_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentAudioFeedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, with id
    // still set, while the return inside it runs only when every lookup succeeds. Lookups stop at
    // the first null. For example, if thumbnail is absent, the first eleven lookups succeed, id is
    // R.id.thumbnail at the break, and video_title is never checked.
    missingId: {
      id = R.id.audio_container;
      // findChildViewById searches the descendants of rootView and returns the declared type
      // without a check, so a view with this id but a different class fails with a
      // ClassCastException instead of the missing-view error.
      ConstraintLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.audio_feed_recycler;
      RecyclerView audioFeedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (audioFeedRecycler == null) {
        break missingId;
      }

      id = R.id.audio_play_pause;
      ImageView audioPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayPause == null) {
        break missingId;
      }

      id = R.id.audio_progress;
      ProgressBar audioProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioProgress == null) {
        break missingId;
      }

      id = R.id.comment_number_audio;
      TextView commentNumberAudio = ViewBindings.findChildViewById(rootView, id);
      if (commentNumberAudio == null) {
        break missingId;
      }

      id = R.id.divider_feed;
      ConstraintLayout dividerFeed = ViewBindings.findChildViewById(rootView, id);
      if (dividerFeed == null) {
        break missingId;
      }

      id = R.id.feed_heading;
      TextView feedHeading = ViewBindings.findChildViewById(rootView, id);
      if (feedHeading == null) {
        break missingId;
      }

      id = R.id.like_number;
      TextView likeNumber = ViewBindings.findChildViewById(rootView, id);
      if (likeNumber == null) {
        break missingId;
      }

      id = R.id.like_share;
      ConstraintLayout likeShare = ViewBindings.findChildViewById(rootView, id);
      if (likeShare == null) {
        break missingId;
      }

      id = R.id.nested_scroll_video_view;
      NestedScrollView nestedScrollVideoView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollVideoView == null) {
        break missingId;
      }

      id = R.id.response_progress;
      ProgressBar responseProgress = ViewBindings.findChildViewById(rootView, id);
      if (responseProgress == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws a
      // ClassCastException here, after every child was found.
      return new FragmentAudioFeedBinding((ConstraintLayout) rootView, audioContainer,
          audioFeedRecycler, audioPlayPause, audioProgress, commentNumberAudio, dividerFeed,
          feedHeading, likeNumber, likeShare, nestedScrollVideoView, responseProgress, thumbnail,
          videoTitle);
    }
    // Turns the numeric id into its full resource name, e.g. "com.dallevan:id/thumbnail", so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means none of the views found before the missing one are kept or returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
