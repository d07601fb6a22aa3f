/*
 * Binds the single-view alphabet_item layout: a LinearLayout root holding one TypefaceTextView,
 * found by id alphabet_text and exposed as alphabetText.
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

@SuppressWarnings("all")
public final class AlphabetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView alphabetText;

  private AlphabetItemBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView alphabetText) {
    this.rootView = rootView;
    this.alphabetText = alphabetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlphabetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlphabetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root is added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.alphabet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlphabetItemBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding the missing view's id.
    int id;
    // With one lookup, the block either returns or leaves with id equal to R.id.alphabet_text, so
    // that is the only id the exception can name.
    missingId: {
      id = R.id.alphabet_text;
      TypefaceTextView alphabetText = ViewBindings.findChildViewById(rootView, id);
      if (alphabetText == null) {
        break missingId;
      }

      // Unlike the other layouts, this root must be a LinearLayout for the cast to succeed.
      return new AlphabetItemBinding((LinearLayout) rootView, alphabetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
