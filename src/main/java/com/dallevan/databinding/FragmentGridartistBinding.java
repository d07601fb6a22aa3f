/*
 * Gives typed access to the views of the fragment_gridartist layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up the recycler and the close text
 * view by id and stores them with the root. A missing child ends construction with an exception,
 * so a returned binding always has every field set.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class FragmentGridartistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView artistRecycler;

  @NonNull
  public final TypefaceTextView closeTv;

  /**
   * Private, so instances come only from bind, after both lookups have succeeded.
   */
  private FragmentGridartistBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView artistRecycler, @NonNull TypefaceTextView closeTv) {
    this.rootView = rootView;
    this.artistRecycler = artistRecycler;
    this.closeTv = closeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridartistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridartistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView separately lets the parent supply layout params.
    // bind still receives the layout's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gridartist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridartistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.artist_recycler;
      RecyclerView artistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (artistRecycler == null) {
        break missingId;
      }

      id = R.id.close_tv;
      TypefaceTextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      return new FragmentGridartistBinding((RelativeLayout) rootView, artistRecycler, closeTv);
    }
    // If close_tv is absent, id still holds R.id.close_tv, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
