/*
 * Wraps the start_download_dialog layout, whose root is itself the ListView the dialog shows.
 * inflate builds the tree and bind casts it, so getRoot and representationList return the same
 * object.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevan.R;

public final class StartDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView representationList;

  private StartDownloadDialogBinding(@NonNull ListView rootView,
      @NonNull ListView representationList) {
    this.rootView = rootView;
    this.representationList = representationList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static StartDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the call fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.start_download_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartDownloadDialogBinding bind(@NonNull View rootView) {
    // The check is explicit because no child lookup runs here that would surface a null root; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ListView throws ClassCastException here, before the binding is
    // built.
    ListView representationList = (ListView) rootView;
    return new StartDownloadDialogBinding((ListView) rootView, representationList);
  }
}
