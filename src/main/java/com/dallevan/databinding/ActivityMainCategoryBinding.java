/*
 * Gives typed access to the views of the activity_main_category layout, rooted in a
 * RelativeLayout. inflate builds the tree and hands its root to bind. bind locates each required
 * view under that root and wraps each included sub-layout in its own binding class, so one
 * instance exposes both plain views and nested bindings. The first required view not found stops
 * the process with an exception naming its id, and no binding is returned.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;

public final class ActivityMainCategoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView controlsContainer;

    /**
     * Holds the binding built over the view with id empty_layout, not that view itself.
     */
    @NonNull
    public final EmptyVideosBinding emptyLayout;

    @NonNull
    public final FragmentErrorMessageBinding errorMessage;

    @NonNull
    public final FragmentOfflineMessageBinding noInternetView;

    /**
     * Filled by a lookup under the root, unlike rootView, which is the object passed to bind.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final ProgressBar progressLoader;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final RecyclerView videosRecycler;

    /**
     * Reached only from bind, once every lookup has succeeded.
     */
    private ActivityMainCategoryBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView controlsContainer, @NonNull EmptyVideosBinding emptyLayout,
            @NonNull FragmentErrorMessageBinding errorMessage,
            @NonNull FragmentOfflineMessageBinding noInternetView,
            @NonNull RelativeLayout parentLayout, @NonNull ProgressBar progressLoader,
            @NonNull ShimmerFrameLayout shimmer, @NonNull ToolbarBinding toolbarLayout,
            @NonNull RecyclerView videosRecycler) {
        this.rootView = rootView;
        this.controlsContainer = controlsContainer;
        this.emptyLayout = emptyLayout;
        this.errorMessage = errorMessage;
        this.noInternetView = noInternetView;
        this.parentLayout = parentLayout;
        this.progressLoader = progressLoader;
        this.shimmer = shimmer;
        this.toolbarLayout = toolbarLayout;
        this.videosRecycler = videosRecycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it; with
     * false, parent only guides the inflated root's layout params.
     */
    @NonNull
    public static ActivityMainCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainCategoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Ids are checked in the order listed, and the first missing one breaks out with id still
        // holding it. For example, if shimmer is absent, id is R.id.shimmer and toolbar_layout and
        // videos_recycler are never looked up.
        missingId: {
            id = R.id.controls_container;
            CardView controlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (controlsContainer == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            // Included layouts are found as a plain View and then bound, so a null here still
            // reports empty_layout by name before any nested bind runs.
            View emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            // The nested bind does its own lookups inside emptyLayout; anything it throws
            // propagates out of this method without the missing-id message below.
            EmptyVideosBinding binding_emptyLayout = EmptyVideosBinding.bind(emptyLayout);

            id = R.id.error_message;
            View errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }
            FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

            id = R.id.no_internet_view;
            View noInternetView = ViewBindings.findChildViewById(rootView, id);
            if (noInternetView == null) {
                break missingId;
            }
            FragmentOfflineMessageBinding binding_noInternetView = FragmentOfflineMessageBinding.bind(noInternetView);

            id = R.id.parent_layout;
            RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.progress_loader;
            ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
            if (progressLoader == null) {
                break missingId;
            }

            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            id = R.id.videos_recycler;
            RecyclerView videosRecycler = ViewBindings.findChildViewById(rootView, id);
            if (videosRecycler == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a RelativeLayout; another
            // class throws ClassCastException here, after all lookups have passed.
            return new ActivityMainCategoryBinding((RelativeLayout) rootView, controlsContainer,
                    binding_emptyLayout, binding_errorMessage, binding_noInternetView, parentLayout,
                    progressLoader, shimmer, binding_toolbarLayout, videosRecycler);
        }
        // Reached only through a break; the id's resource name is appended to the message, so a
        // missing shimmer yields text ending in id/shimmer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
