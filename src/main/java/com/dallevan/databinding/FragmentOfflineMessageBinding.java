/*
 * Binds the small fragment_offline_message layout: a RelativeLayout root with a back image and a
 * retry button. Other bindings in this document include it through noInternetView and wrap it by
 * calling bind on the included view. bind looks up the two ids in order and throws naming the
 * first one absent.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

/**
 * Instances come only from bind, after both lookups succeeded, so backInternet and retryButton are
 * never null.
 */
public final class FragmentOfflineMessageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView backInternet;
    @NonNull
    public final Button retryButton;

    private FragmentOfflineMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backInternet,
            @NonNull Button retryButton) {
        this.rootView = rootView;
        this.backInternet = backInternet;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOfflineMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOfflineMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching here instead of in the inflater keeps the inflated root, not the parent, as
        // the view given to bind.
        View root = inflater.inflate(R.layout.fragment_offline_message, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOfflineMessageBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early means the view with the current id is missing.
        missingId: {
            id = R.id.back_internet;
            ImageView backInternet = ViewBindings.findChildViewById(rootView, id);
            if (backInternet == null) break missingId;

            id = R.id.retry_button;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) break missingId;

            return new FragmentOfflineMessageBinding((RelativeLayout) rootView,
                    backInternet, retryButton);
        }
        // id is left at the lookup that failed, e.g. retry_button when the button is absent but
        // the back image is present.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
