/*
 * Binds the playlist child layout, a RelativeLayout root containing a card of controls, a nested
 * scroll view, a playlist RecyclerView, a progress loader, a shimmer container and four included
 * layouts. For each included layout, bind finds the include's root view and hands it to that
 * layout's own binding class. It stores the nested binding rather than the raw view. Nested
 * bindings are built as soon as their view is found, between the plain lookups, so they are
 * created in the same order as the checks. Any absent id ends construction with a
 * NullPointerException naming it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;

public final class FragmentPlaylistChildBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView controlsContainer;

    /**
     * Holds a nested binding for the included empty_layout, so that layout's children are reached
     * through it rather than through this class.
     */
    @NonNull
    public final EmptyVideosBinding emptyLayout;

    @NonNull
    public final FragmentErrorMessageBinding errorMessage;

    @NonNull
    public final NestedScrollView nestScrollview;

    @NonNull
    public final FragmentOfflineMessageBinding noInternetView;

    /**
     * Found by a descendant lookup, so parentLayout is a RelativeLayout inside the root, not the
     * root itself.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final RecyclerView playlistRecycler;

    @NonNull
    public final ProgressBar progressLoader;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    /**
     * The four included sections arrive already bound, so this constructor stores nested bindings
     * alongside the plain views.
     */
    private FragmentPlaylistChildBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView controlsContainer, @NonNull EmptyVideosBinding emptyLayout,
            @NonNull FragmentErrorMessageBinding errorMessage,
            @NonNull NestedScrollView nestScrollview,
            @NonNull FragmentOfflineMessageBinding noInternetView,
            @NonNull RelativeLayout parentLayout, @NonNull RecyclerView playlistRecycler,
            @NonNull ProgressBar progressLoader, @NonNull ShimmerFrameLayout shimmer,
            @NonNull ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.controlsContainer = controlsContainer;
        this.emptyLayout = emptyLayout;
        this.errorMessage = errorMessage;
        this.nestScrollview = nestScrollview;
        this.noInternetView = noInternetView;
        this.parentLayout = parentLayout;
        this.playlistRecycler = playlistRecycler;
        this.progressLoader = progressLoader;
        this.shimmer = shimmer;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlaylistChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlaylistChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the root RelativeLayout; a true attachToParent then
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_playlist_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlaylistChildBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.controls_container;
            CardView controlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (controlsContainer == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            // Fetched as a plain View because the typed handling of the included layout is left to
            // EmptyVideosBinding.bind.
            View emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates from here; the missingId message below
            // covers only ids checked in this method.
            EmptyVideosBinding binding_emptyLayout = EmptyVideosBinding.bind(emptyLayout);

            id = R.id.error_message;
            View errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }
            // Bound right after its lookup and before nest_scrollview is searched, so plain and
            // nested checks are interleaved in declaration order.
            FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

            id = R.id.nest_scrollview;
            NestedScrollView nestScrollview = ViewBindings.findChildViewById(rootView, id);
            if (nestScrollview == null) {
                break missingId;
            }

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

            id = R.id.playlist_recycler;
            RecyclerView playlistRecycler = ViewBindings.findChildViewById(rootView, id);
            if (playlistRecycler == null) {
                break missingId;
            }

            id = R.id.progress_loader;
            ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
            if (progressLoader == null) {
                break missingId;
            }

            id = R.id.shimmer;
            // ShimmerFrameLayout comes from the Facebook shimmer library, and the element with
            // this id must be that class for the typed assignment.
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // toolbar_layout is the last check; once its nested binding exists, all ten fields can
            // be filled.
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            return new FragmentPlaylistChildBinding((RelativeLayout) rootView, controlsContainer,
                    binding_emptyLayout, binding_errorMessage, nestScrollview,
                    binding_noInternetView, parentLayout, playlistRecycler, progressLoader, shimmer,
                    binding_toolbarLayout);
        }
        // With controls_container and empty_layout present but error_message missing, id holds
        // R.id.error_message, the message ends in its resource name, and toolbar_layout is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
