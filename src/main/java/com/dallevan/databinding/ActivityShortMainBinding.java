/*
 * Binds the activity_short_main layout: a LinearLayout root with one required FrameLayout child
 * under R.id.content. Either inflate overload passes the inflated view to bind, which looks up
 * that child and either builds the binding or throws when the child is absent.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

@SuppressWarnings("ALL")
public final class ActivityShortMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout content;

    private ActivityShortMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShortMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShortMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added manually afterward; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_short_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShortMainBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one exit for success and falls through to the error path when
        // the child is missing, with id still holding R.id.content.
        missingId: {
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The cast happens after the lookup, so a root that is not a LinearLayout throws
            // ClassCastException only when content exists.
            return new ActivityShortMainBinding((LinearLayout) rootView, content);
        }
        // On failure, the message carries the full resource name of R.id.content, in the
        // package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
