/*
 * Turns an inflated item_purchase_video_layout into an object whose fields are its seven required
 * children under a RelativeLayout root: four text views, a button, an image and a plain View. All
 * construction goes through bind, which resolves each id in order and throws a
 * NullPointerException naming the first one missing, so a holder never carries a null field. The
 * two inflate methods differ only in whether a parent is given for layout params and optional
 * attachment.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceTextView;

public final class ItemPurchaseVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView purchaseDateTimeText;

  @NonNull
  public final TypefaceTextView purchaseStatusText;

  /**
   * Exposed like the text fields; the binding registers no click listener on it.
   */
  @NonNull
  public final TypefaceButton reorderButton;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final TypefaceTextView videoName;

  @NonNull
  public final TypefaceTextView videoViewCount;

  @NonNull
  public final View viewline;

  /**
   * Private: a caller cannot assemble a holder from arbitrary views. Only bind can, after its null
   * checks.
   */
  private ItemPurchaseVideoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView purchaseDateTimeText,
      @NonNull TypefaceTextView purchaseStatusText, @NonNull TypefaceButton reorderButton,
      @NonNull ImageView videoImage, @NonNull TypefaceTextView videoName,
      @NonNull TypefaceTextView videoViewCount, @NonNull View viewline) {
    this.rootView = rootView;
    this.purchaseDateTimeText = purchaseDateTimeText;
    this.purchaseStatusText = purchaseStatusText;
    this.reorderButton = reorderButton;
    this.videoImage = videoImage;
    this.videoName = videoName;
    this.videoViewCount = videoViewCount;
    this.viewline = viewline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Example: inflate(inflater, list, true) inflates with list for layout params, then adds the
    // root to list. inflate(inflater, list, false) leaves adding to the caller, such as a
    // RecyclerView, which attaches item views itself.
    View root = inflater.inflate(R.layout.item_purchase_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseVideoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.purchase_date_time_text;
      TypefaceTextView purchaseDateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDateTimeText == null) {
        break missingId;
      }

      id = R.id.purchase_status_text;
      TypefaceTextView purchaseStatusText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseStatusText == null) {
        break missingId;
      }

      id = R.id.reorder_button;
      TypefaceButton reorderButton = ViewBindings.findChildViewById(rootView, id);
      if (reorderButton == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_name;
      TypefaceTextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.video_view_count;
      TypefaceTextView videoViewCount = ViewBindings.findChildViewById(rootView, id);
      if (videoViewCount == null) {
        break missingId;
      }

      // viewline is the last id checked, so a layout missing only this view still runs the six
      // earlier lookups before the exception is thrown.
      id = R.id.viewline;
      View viewline = ViewBindings.findChildViewById(rootView, id);
      if (viewline == null) {
        break missingId;
      }

      return new ItemPurchaseVideoLayoutBinding((RelativeLayout) rootView, purchaseDateTimeText,
          purchaseStatusText, reorderButton, videoImage, videoName, videoViewCount, viewline);
    }
    // Runs only after a break, with id holding the failed lookup's id. getResourceName turns it
    // into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
