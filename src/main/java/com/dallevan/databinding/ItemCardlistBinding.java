/*
 * Wraps the item_cardlist layout, a row that shows a card's number, name and expiry date with
 * select and delete icons and a CVV entry field inside its own container. inflate builds the tree
 * from the layout and passes the root to bind, which finds eight children by ID and keeps them as
 * final fields. bind can also be called on a root that was inflated elsewhere, as long as it
 * contains every ID. If any one is absent, bind throws instead of returning, so code using the
 * fields never sees null.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

/**
 * Holds the root of one card row and eight views below it.
 */
public final class ItemCardlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView cardNumber;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final TypefaceTextView cardname;

  /**
   * Text typed here stays on this view; the binding only keeps the reference.
   */
  @NonNull
  public final EditText cvvEt;

  /**
   * The container that holds cvvEt, looked up separately so it can be handled apart from the
   * field.
   */
  @NonNull
  public final LinearLayout cvvLayout;

  @NonNull
  public final ImageView deleteCard;

  @NonNull
  public final TypefaceTextView expireDate;

  @NonNull
  public final ImageView selectCard;

  private ItemCardlistBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView cardNumber, @NonNull RelativeLayout cardView,
      @NonNull TypefaceTextView cardname, @NonNull EditText cvvEt,
      @NonNull LinearLayout cvvLayout, @NonNull ImageView deleteCard,
      @NonNull TypefaceTextView expireDate, @NonNull ImageView selectCard) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.cardView = cardView;
    this.cardname = cardname;
    this.cvvEt = cvvEt;
    this.cvvLayout = cvvLayout;
    this.deleteCard = deleteCard;
    this.expireDate = expireDate;
    this.selectCard = selectCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the third argument is false so
    // attaching can be done by addView under the caller's flag.
    View root = inflater.inflate(R.layout.item_cardlist, parent, false);
    // When this is true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardlistBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookups run from card_number to select_card, and the first one that returns null ends
    // the block with id still set to that ID.
    missingId: {
      id = R.id.card_number;
      TypefaceTextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_view;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardname;
      TypefaceTextView cardname = ViewBindings.findChildViewById(rootView, id);
      if (cardname == null) {
        break missingId;
      }

      id = R.id.cvv_et;
      EditText cvvEt = ViewBindings.findChildViewById(rootView, id);
      if (cvvEt == null) {
        break missingId;
      }

      id = R.id.cvv_layout;
      LinearLayout cvvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvvLayout == null) {
        break missingId;
      }

      id = R.id.delete_card;
      ImageView deleteCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      id = R.id.expire_date;
      TypefaceTextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.select_card;
      ImageView selectCard = ViewBindings.findChildViewById(rootView, id);
      if (selectCard == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException here.
      return new ItemCardlistBinding((RelativeLayout) rootView, cardNumber, cardView, cardname,
          cvvEt, cvvLayout, deleteCard, expireDate, selectCard);
    }
    // For example, if cvv_layout is missing, the four earlier lookups succeed, id holds
    // R.id.cvv_layout, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
