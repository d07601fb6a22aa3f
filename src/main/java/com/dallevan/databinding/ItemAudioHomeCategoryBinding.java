/*
 * Binds the item_audio_home_category layout, exposing a TextView, two RelativeLayouts and a
 * RecyclerView under a RelativeLayout root. Both inflate overloads route the inflated root through
 * bind. bind requires title2_tv, upcoming_live_now, upcoming_live_videos_recycler and
 * upcoming_live_videos_rl in that order. The first one missing ends construction with a
 * NullPointerException naming its resource, so every field of a returned instance is set.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class ItemAudioHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final RelativeLayout upcomingLiveNow;

  @NonNull
  public final RecyclerView upcomingLiveVideosRecycler;

  @NonNull
  public final RelativeLayout upcomingLiveVideosRl;

  /**
   * Private; bind calls it only after all four children are found.
   */
  private ItemAudioHomeCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView title2Tv, @NonNull RelativeLayout upcomingLiveNow,
      @NonNull RecyclerView upcomingLiveVideosRecycler,
      @NonNull RelativeLayout upcomingLiveVideosRl) {
    this.rootView = rootView;
    this.title2Tv = title2Tv;
    this.upcomingLiveNow = upcomingLiveNow;
    this.upcomingLiveVideosRecycler = upcomingLiveVideosRecycler;
    this.upcomingLiveVideosRl = upcomingLiveVideosRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step because false is passed; addView below
    // does the attaching and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_audio_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioHomeCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id on the failing lookup; for example, if only upcoming_live_videos_rl is
    // absent, the first three lookups succeed and id is R.id.upcoming_live_videos_rl.
    missingId: {
      id = R.id.title2_tv;
      TextView title2Tv = ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      id = R.id.upcoming_live_now;
      RelativeLayout upcomingLiveNow = ViewBindings.findChildViewById(rootView, id);
      if (upcomingLiveNow == null) {
        break missingId;
      }

      id = R.id.upcoming_live_videos_recycler;
      // findChildViewById is generic, so this assignment casts to RecyclerView; a view of another
      // class under this ID throws ClassCastException.
      RecyclerView upcomingLiveVideosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (upcomingLiveVideosRecycler == null) {
        break missingId;
      }

      id = R.id.upcoming_live_videos_rl;
      RelativeLayout upcomingLiveVideosRl = ViewBindings.findChildViewById(rootView, id);
      if (upcomingLiveVideosRl == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so any other root type throws ClassCastException here.
      return new ItemAudioHomeCategoryBinding((RelativeLayout) rootView, title2Tv, upcomingLiveNow,
          upcomingLiveVideosRecycler, upcomingLiveVideosRl);
    }
    // The numeric ID becomes a package:type/entry name, so the exception message identifies the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
