/*
 * Wraps the recurring_dialog layout so callers get its four required text views as typed, non-null
 * fields instead of looking them up one by one. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each id below the root, and the private constructor runs
 * only when all four are found. If any is missing, bind throws an exception that names the id.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class RecurringDialogBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind, held under its LinearLayout type so getRoot needs no
   * cast at call sites.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView cardText;

  @NonNull
  public final TypefaceTextView emandanteText;

  @NonNull
  public final TypefaceTextView upiText;

  @NonNull
  public final TypefaceTextView urlText;

  private RecurringDialogBinding(@NonNull LinearLayout rootView, @NonNull TypefaceTextView cardText,
      @NonNull TypefaceTextView emandanteText, @NonNull TypefaceTextView upiText,
      @NonNull TypefaceTextView urlText) {
    this.rootView = rootView;
    this.cardText = cardText;
    this.emandanteText = emandanteText;
    this.upiText = upiText;
    this.urlText = urlText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecurringDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes have no container to build layout
    // params against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecurringDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches; a non-null parent only supplies layout params. With
    // attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.recurring_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecurringDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw,
    // with id still set to the lookup that failed. Lookups run in field order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.card_text;
      TypefaceTextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.emandante_text;
      TypefaceTextView emandanteText = ViewBindings.findChildViewById(rootView, id);
      if (emandanteText == null) {
        break missingId;
      }

      id = R.id.upi_text;
      TypefaceTextView upiText = ViewBindings.findChildViewById(rootView, id);
      if (upiText == null) {
        break missingId;
      }

      id = R.id.url_text;
      TypefaceTextView urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      return new RecurringDialogBinding((LinearLayout) rootView, cardText, emandanteText, upiText,
          urlText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
