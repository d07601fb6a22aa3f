/*
 * Binds the activity_short layout: a RelativeLayout root holding a recycler, two shimmer frames, a
 * swipe-refresh container and three included sub-layouts for the error, offline and toolbar views.
 * Both inflate overloads end in bind. bind looks each child up by id in order, wraps the included
 * layouts in their own bindings, and only then casts the root and builds the instance. A missing
 * child stops the lookups at that point and raises a NullPointerException naming its resource.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;

/**
 * Suppresses all warnings for the whole class body, including those about unchecked casts.
 */
@SuppressWarnings("ALL")
public final class ActivityShortBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * errorMessage, noInternetView and toolbarLayout are held as bindings of included layouts, not
     * as views. Each one exposes the included layout's children through its own fields.
     */
    @NonNull
    public final FragmentErrorMessageBinding errorMessage;

    @NonNull
    public final RecyclerView mainRecycler;

    @NonNull
    public final FragmentOfflineMessageBinding noInternetView;

    /**
     * Two distinct ShimmerFrameLayout instances under the ids shimmer and shimmered; both must
     * exist in the layout.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final ShimmerFrameLayout shimmered;

    @NonNull
    public final SwipeRefreshLayout swipeHome;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    /**
     * Stores references only. Callers cannot invoke it, so every instance has passed the lookups
     * in bind.
     */
    private ActivityShortBinding(@NonNull RelativeLayout rootView,
            @NonNull FragmentErrorMessageBinding errorMessage,
            @NonNull RecyclerView mainRecycler,
            @NonNull FragmentOfflineMessageBinding noInternetView,
            @NonNull ShimmerFrameLayout shimmer, @NonNull ShimmerFrameLayout shimmered,
            @NonNull SwipeRefreshLayout swipeHome, @NonNull ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.errorMessage = errorMessage;
        this.mainRecycler = mainRecycler;
        this.noInternetView = noInternetView;
        this.shimmer = shimmer;
        this.shimmered = shimmered;
        this.swipeHome = swipeHome;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added manually, so parent only supplies LayoutParams.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_short, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShortBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out of the block so its resource name can be reported.
        int id;
        // The order of checks decides which id is reported. error_message is checked first, so a
        // layout missing both it and main_recycler reports error_message.
        missingId: {
            id = R.id.error_message;
            View errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }
            // The included error layout is bound right away, before main_recycler is looked up.
            FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

            id = R.id.main_recycler;
            RecyclerView mainRecycler = ViewBindings.findChildViewById(rootView, id);
            if (mainRecycler == null) {
                break missingId;
            }

            id = R.id.no_internet_view;
            View noInternetView = ViewBindings.findChildViewById(rootView, id);
            if (noInternetView == null) {
                break missingId;
            }
            FragmentOfflineMessageBinding binding_noInternetView = FragmentOfflineMessageBinding.bind(noInternetView);

            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            id = R.id.shimmered;
            ShimmerFrameLayout shimmered = ViewBindings.findChildViewById(rootView, id);
            if (shimmered == null) {
                break missingId;
            }

            id = R.id.swipe_home;
            SwipeRefreshLayout swipeHome = ViewBindings.findChildViewById(rootView, id);
            if (swipeHome == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // The toolbar layout is included as well, so the typed toolbar views are reached
            // through ToolbarBinding's fields rather than directly on this binding.
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            // The RelativeLayout cast happens only after all seven lookups succeed, so a wrong
            // root type shows up as a ClassCastException rather than a missing-view error.
            return new ActivityShortBinding((RelativeLayout) rootView, binding_errorMessage,
                    mainRecycler, binding_noInternetView, shimmer, shimmered, swipeHome,
                    binding_toolbarLayout);
        }
        // The resource name is resolved only on failure, from whichever id was assigned last
        // before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
