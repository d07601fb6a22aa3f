/*
 * Wraps the fragment_social layout: inflate builds the view tree and passes its root to bind,
 * which looks up five children by id in a fixed order and stores them in public final fields. If
 * any child is absent, bind stops at the first one and throws a NullPointerException naming its
 * resource entry, so a returned binding never has a null field.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class FragmentSocialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView QAImage;

  @NonNull
  public final LinearLayout cardsContainer;

  @NonNull
  public final RelativeLayout llm;

  @NonNull
  public final RelativeLayout newsFeedRl;

  @NonNull
  public final FrameLayout transaction;

  private FragmentSocialBinding(@NonNull FrameLayout rootView, @NonNull ImageView QAImage,
      @NonNull LinearLayout cardsContainer, @NonNull RelativeLayout llm,
      @NonNull RelativeLayout newsFeedRl, @NonNull FrameLayout transaction) {
    this.rootView = rootView;
    this.QAImage = QAImage;
    this.cardsContainer = cardsContainer;
    this.llm = llm;
    this.newsFeedRl = newsFeedRl;
    this.transaction = transaction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind gets the layout root rather than parent; attaching is
    // left to addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, because the constructor call casts it, and the searches run
   * over its descendants.
   */
  @NonNull
  public static FragmentSocialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup; if QA_image and cards_container are found but llm is not,
    // the break leaves id = R.id.llm, and the two remaining lookups are skipped.
    missingId: {
      id = R.id.QA_image;
      ImageView QAImage = ViewBindings.findChildViewById(rootView, id);
      if (QAImage == null) {
        break missingId;
      }

      id = R.id.cards_container;
      LinearLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = R.id.llm;
      RelativeLayout llm = ViewBindings.findChildViewById(rootView, id);
      if (llm == null) {
        break missingId;
      }

      id = R.id.news_feed_rl;
      RelativeLayout newsFeedRl = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedRl == null) {
        break missingId;
      }

      id = R.id.transaction;
      FrameLayout transaction = ViewBindings.findChildViewById(rootView, id);
      if (transaction == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this cast is the only check of its type.
      return new FragmentSocialBinding((FrameLayout) rootView, QAImage, cardsContainer, llm,
          newsFeedRl, transaction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
