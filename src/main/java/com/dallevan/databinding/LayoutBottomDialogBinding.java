/*
 * Holds typed references to the views of the layout_bottom_dialog layout, so callers reach each
 * view without repeated id lookups. Either inflate overload creates the layout and hands its root
 * to bind. bind looks up each required child by id, casts the root to ConstraintLayout and builds
 * the binding through the private constructor. A caller may also call bind directly on a view
 * inflated elsewhere. An instance exists only when every lookup succeeded; if any child is absent,
 * bind throws rather than returning a partial binding.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class LayoutBottomDialogBinding implements ViewBinding {
  /**
   * The inflated root; bind passes this same object as bottomSheetCardError, so both fields refer
   * to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPlaylistImageView;

  @NonNull
  public final TextView addPlaylistTV;

  @NonNull
  public final RelativeLayout addToPlaylistRl;

  @NonNull
  public final RadioButton alphabetRadioasc;

  @NonNull
  public final RadioButton alphabetRadiodesc;

  @NonNull
  public final ImageView alphabeticallyImageViewasc;

  @NonNull
  public final ImageView alphabeticallyImageViewdesc;

  @NonNull
  public final RelativeLayout alphabeticallyLayoutAsc;

  @NonNull
  public final RelativeLayout alphabeticallyLayoutDesc;

  /**
   * Not looked up by id: bind takes it from the root itself, so it is always the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout bottomSheetCardError;

  @NonNull
  public final RelativeLayout download;

  @NonNull
  public final ImageView downloadImageView;

  @NonNull
  public final ImageView publishDateImageView;

  /**
   * With publishDateLayout2, publishRadio2 and tvPublishDate2, this second publish-date group is
   * required here but absent from LayoutMoreBottomDialogBinding; that group is the only field
   * difference between the two bindings.
   */
  @NonNull
  public final ImageView publishDateImageView2;

  @NonNull
  public final RelativeLayout publishDateLayout;

  @NonNull
  public final RelativeLayout publishDateLayout2;

  @NonNull
  public final RadioButton publishRadio;

  @NonNull
  public final RadioButton publishRadio2;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final RelativeLayout shareRl;

  @NonNull
  public final TextView tvAlphabetically;

  @NonNull
  public final TextView tvAlphabeticallyasc;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvPublishDate;

  @NonNull
  public final TextView tvPublishDate2;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private LayoutBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addPlaylistImageView, @NonNull TextView addPlaylistTV,
      @NonNull RelativeLayout addToPlaylistRl, @NonNull RadioButton alphabetRadioasc,
      @NonNull RadioButton alphabetRadiodesc, @NonNull ImageView alphabeticallyImageViewasc,
      @NonNull ImageView alphabeticallyImageViewdesc,
      @NonNull RelativeLayout alphabeticallyLayoutAsc,
      @NonNull RelativeLayout alphabeticallyLayoutDesc,
      @NonNull ConstraintLayout bottomSheetCardError, @NonNull RelativeLayout download,
      @NonNull ImageView downloadImageView, @NonNull ImageView publishDateImageView,
      @NonNull ImageView publishDateImageView2, @NonNull RelativeLayout publishDateLayout,
      @NonNull RelativeLayout publishDateLayout2, @NonNull RadioButton publishRadio,
      @NonNull RadioButton publishRadio2, @NonNull ImageView shareImageView,
      @NonNull RelativeLayout shareRl, @NonNull TextView tvAlphabetically,
      @NonNull TextView tvAlphabeticallyasc, @NonNull TextView tvDownload,
      @NonNull TextView tvPublishDate, @NonNull TextView tvPublishDate2, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.addPlaylistImageView = addPlaylistImageView;
    this.addPlaylistTV = addPlaylistTV;
    this.addToPlaylistRl = addToPlaylistRl;
    this.alphabetRadioasc = alphabetRadioasc;
    this.alphabetRadiodesc = alphabetRadiodesc;
    this.alphabeticallyImageViewasc = alphabeticallyImageViewasc;
    this.alphabeticallyImageViewdesc = alphabeticallyImageViewdesc;
    this.alphabeticallyLayoutAsc = alphabeticallyLayoutAsc;
    this.alphabeticallyLayoutDesc = alphabeticallyLayoutDesc;
    this.bottomSheetCardError = bottomSheetCardError;
    this.download = download;
    this.downloadImageView = downloadImageView;
    this.publishDateImageView = publishDateImageView;
    this.publishDateImageView2 = publishDateImageView2;
    this.publishDateLayout = publishDateLayout;
    this.publishDateLayout2 = publishDateLayout2;
    this.publishRadio = publishRadio;
    this.publishRadio2 = publishRadio2;
    this.shareImageView = shareImageView;
    this.shareRl = shareRl;
    this.tvAlphabetically = tvAlphabetically;
    this.tvAlphabeticallyasc = tvAlphabeticallyasc;
    this.tvDownload = tvDownload;
    this.tvPublishDate = tvPublishDate;
    this.tvPublishDate2 = tvPublishDate2;
    this.tvShare = tvShare;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, which holds because bind
   * casts the root before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller is responsible for placing it.
   */
  @NonNull
  public static LayoutBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params that suit
    // parent without adding the view, so the returned view is the layout's own root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_bottom_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order: all twenty-five looked-up ids must resolve under rootView,
   * and rootView must be a ConstraintLayout. If one of the first nine ids is missing, a
   * NullPointerException comes first; only after those pass does a wrong root type raise
   * ClassCastException.
   */
  @NonNull
  public static LayoutBottomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if both download and tvShare are missing, the block stops at download, and download
    // is the id reported.
    missingId: {
      id = R.id.addPlaylistImageView;
      // findChildViewById searches the root's descendants, not the root itself, so a child must
      // sit inside the ConstraintLayout to be found.
      ImageView addPlaylistImageView = ViewBindings.findChildViewById(rootView, id);
      if (addPlaylistImageView == null) {
        break missingId;
      }

      id = R.id.addPlaylistTV;
      TextView addPlaylistTV = ViewBindings.findChildViewById(rootView, id);
      if (addPlaylistTV == null) {
        break missingId;
      }

      id = R.id.addToPlaylistRl;
      RelativeLayout addToPlaylistRl = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylistRl == null) {
        break missingId;
      }

      id = R.id.alphabet_radioasc;
      RadioButton alphabetRadioasc = ViewBindings.findChildViewById(rootView, id);
      if (alphabetRadioasc == null) {
        break missingId;
      }

      id = R.id.alphabet_radiodesc;
      RadioButton alphabetRadiodesc = ViewBindings.findChildViewById(rootView, id);
      if (alphabetRadiodesc == null) {
        break missingId;
      }

      id = R.id.alphabeticallyImageViewasc;
      ImageView alphabeticallyImageViewasc = ViewBindings.findChildViewById(rootView, id);
      if (alphabeticallyImageViewasc == null) {
        break missingId;
      }

      id = R.id.alphabeticallyImageViewdesc;
      ImageView alphabeticallyImageViewdesc = ViewBindings.findChildViewById(rootView, id);
      if (alphabeticallyImageViewdesc == null) {
        break missingId;
      }

      id = R.id.alphabetically_layout_asc;
      RelativeLayout alphabeticallyLayoutAsc = ViewBindings.findChildViewById(rootView, id);
      if (alphabeticallyLayoutAsc == null) {
        break missingId;
      }

      id = R.id.alphabetically_layout_desc;
      RelativeLayout alphabeticallyLayoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (alphabeticallyLayoutDesc == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing; its cast is the only step here that can
      // fail with something other than a missing id.
      ConstraintLayout bottomSheetCardError = (ConstraintLayout) rootView;

      id = R.id.download;
      RelativeLayout download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.downloadImageView;
      ImageView downloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (downloadImageView == null) {
        break missingId;
      }

      id = R.id.publishDateImageView;
      ImageView publishDateImageView = ViewBindings.findChildViewById(rootView, id);
      if (publishDateImageView == null) {
        break missingId;
      }

      id = R.id.publishDateImageView2;
      ImageView publishDateImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (publishDateImageView2 == null) {
        break missingId;
      }

      id = R.id.publish_date_layout;
      RelativeLayout publishDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishDateLayout == null) {
        break missingId;
      }

      id = R.id.publish_date_layout2;
      RelativeLayout publishDateLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (publishDateLayout2 == null) {
        break missingId;
      }

      id = R.id.publish_radio;
      RadioButton publishRadio = ViewBindings.findChildViewById(rootView, id);
      if (publishRadio == null) {
        break missingId;
      }

      id = R.id.publish_radio2;
      RadioButton publishRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (publishRadio2 == null) {
        break missingId;
      }

      id = R.id.shareImageView;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.shareRl;
      RelativeLayout shareRl = ViewBindings.findChildViewById(rootView, id);
      if (shareRl == null) {
        break missingId;
      }

      id = R.id.tvAlphabetically;
      TextView tvAlphabetically = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphabetically == null) {
        break missingId;
      }

      id = R.id.tvAlphabeticallyasc;
      TextView tvAlphabeticallyasc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphabeticallyasc == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvPublishDate;
      TextView tvPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishDate == null) {
        break missingId;
      }

      id = R.id.tvPublishDate2;
      TextView tvPublishDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishDate2 == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field, so
      // the constructor receives the same view twice.
      return new LayoutBottomDialogBinding((ConstraintLayout) rootView, addPlaylistImageView,
          addPlaylistTV, addToPlaylistRl, alphabetRadioasc, alphabetRadiodesc,
          alphabeticallyImageViewasc, alphabeticallyImageViewdesc, alphabeticallyLayoutAsc,
          alphabeticallyLayoutDesc, bottomSheetCardError, download, downloadImageView,
          publishDateImageView, publishDateImageView2, publishDateLayout, publishDateLayout2,
          publishRadio, publishRadio2, shareImageView, shareRl, tvAlphabetically,
          tvAlphabeticallyasc, tvDownload, tvPublishDate, tvPublishDate2, tvShare);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
