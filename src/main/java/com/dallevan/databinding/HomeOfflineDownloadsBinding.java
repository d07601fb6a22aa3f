/*
 * Binds the home_offline_downloads layout, exposing two LinearLayout containers and two TextViews
 * with matching audio and video names. Both inflate overloads route the inflated root through
 * bind. bind requires all four children, checking audio_ll, audio_tv, video_ll and video_tv in
 * that order, and throws a NullPointerException naming the first one absent.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class HomeOfflineDownloadsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout audioLl;

  @NonNull
  public final TextView audioTv;

  @NonNull
  public final LinearLayout videoLl;

  @NonNull
  public final TextView videoTv;

  /**
   * Private; reached only from bind once all four lookups have returned non-null views.
   */
  private HomeOfflineDownloadsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout audioLl, @NonNull TextView audioTv, @NonNull LinearLayout videoLl,
      @NonNull TextView videoTv) {
    this.rootView = rootView;
    this.audioLl = audioLl;
    this.audioTv = audioTv;
    this.videoLl = videoLl;
    this.videoTv = videoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeOfflineDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeOfflineDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards means the parent is used only for layout
    // params at this step; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.home_offline_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeOfflineDownloadsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If only video_ll is missing, the two audio lookups succeed, id is left as R.id.video_ll when
    // the break fires, and the error names that ID.
    missingId: {
      id = R.id.audio_ll;
      LinearLayout audioLl = ViewBindings.findChildViewById(rootView, id);
      if (audioLl == null) {
        break missingId;
      }

      id = R.id.audio_tv;
      TextView audioTv = ViewBindings.findChildViewById(rootView, id);
      if (audioTv == null) {
        break missingId;
      }

      id = R.id.video_ll;
      LinearLayout videoLl = ViewBindings.findChildViewById(rootView, id);
      if (videoLl == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTv == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so the layout's root must be that type or a
      // ClassCastException is thrown.
      return new HomeOfflineDownloadsBinding((RelativeLayout) rootView, audioLl, audioTv, videoLl,
          videoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
