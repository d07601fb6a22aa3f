/*
 * Binds the package_item layout, a CardView holding four text views and a subscribe button, and
 * exposes each as a typed field. The inflate overloads create the view tree and delegate to bind.
 * bind finds each child by id in order, casts the root to CardView and calls the private
 * constructor. If any child is missing, bind throws a NullPointerException naming the id that was
 * not found.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceTextView;

public final class PackageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TypefaceTextView amount;

  @NonNull
  public final TypefaceTextView descriptiontv;

  @NonNull
  public final TypefaceTextView membership;

  @NonNull
  public final TypefaceTextView period;

  /**
   * This is typed as TypefaceButton, so the view found under subscribe_button must be of that type
   * to be used through this field.
   */
  @NonNull
  public final TypefaceButton subscribeButton;

  private PackageItemBinding(@NonNull CardView rootView, @NonNull TypefaceTextView amount,
      @NonNull TypefaceTextView descriptiontv, @NonNull TypefaceTextView membership,
      @NonNull TypefaceTextView period, @NonNull TypefaceButton subscribeButton) {
    this.rootView = rootView;
    this.amount = amount;
    this.descriptiontv = descriptiontv;
    this.membership = membership;
    this.period = period;
    this.subscribeButton = subscribeButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, this returns a detached root whose layout params come from parent
    // when parent is given; with true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups run in a fixed order and id keeps the current one, so if descriptiontv and period
    // are both missing the error names descriptiontv.
    missingId: {
      id = R.id.amount;
      TypefaceTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.descriptiontv;
      TypefaceTextView descriptiontv = ViewBindings.findChildViewById(rootView, id);
      if (descriptiontv == null) {
        break missingId;
      }

      id = R.id.membership;
      TypefaceTextView membership = ViewBindings.findChildViewById(rootView, id);
      if (membership == null) {
        break missingId;
      }

      id = R.id.period;
      TypefaceTextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      TypefaceButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      // Reached only when all five children were found; the cast throws ClassCastException if the
      // root is not a CardView.
      return new PackageItemBinding((CardView) rootView, amount, descriptiontv, membership, period,
          subscribeButton);
    }
    // getResourceName converts the failed integer id into a name such as one ending in
    // id/subscribe_button for a missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
