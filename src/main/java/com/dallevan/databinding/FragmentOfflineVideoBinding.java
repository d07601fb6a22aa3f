/*
 * Binds the fragment_offline_video layout: a RelativeLayout root with a card container, an
 * empty-state text, a RecyclerView for offline videos and two included layouts wrapped as
 * EmptyVideosBinding and ToolbarBinding. inflate builds the view tree and hands its root to bind,
 * which can also be called on an existing tree. bind checks the five ids in order and returns an
 * instance, or throws naming the first one missing.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

/**
 * Only bind creates instances, after each lookup returned a view, so all five public fields are
 * non-null for callers.
 */
public final class FragmentOfflineVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CardView controlsContainer;
    @NonNull
    public final EmptyVideosBinding emptyLayout;
    /**
     * A text view found directly under empty_txt, separate from the views inside the included
     * emptyLayout.
     */
    @NonNull
    public final TypefaceTextView emptyTxt;
    @NonNull
    public final RecyclerView offlineVideoList;
    @NonNull
    public final ToolbarBinding toolbarLayout;

    private FragmentOfflineVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView controlsContainer,
            @NonNull EmptyVideosBinding emptyLayout,
            @NonNull TypefaceTextView emptyTxt,
            @NonNull RecyclerView offlineVideoList,
            @NonNull ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.controlsContainer = controlsContainer;
        this.emptyLayout = emptyLayout;
        this.emptyTxt = emptyTxt;
        this.offlineVideoList = offlineVideoList;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOfflineVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOfflineVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so bind receives the inflated root rather than the parent, which
        // the inflater returns when it attaches.
        View root = inflater.inflate(R.layout.fragment_offline_video, parent, false);
        // When attachToParent is true, parent must be non-null, since it is used here without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOfflineVideoBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early means the view with the current id is missing.
        missingId: {
            id = R.id.controls_container;
            CardView controlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (controlsContainer == null) break missingId;

            id = R.id.empty_layout;
            // The included layout is found as a plain View and checked for null before its own
            // binding wraps it; anything the nested bind raises propagates directly.
            View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayoutView == null) break missingId;
            EmptyVideosBinding emptyLayout = EmptyVideosBinding.bind(emptyLayoutView);

            id = R.id.empty_txt;
            TypefaceTextView emptyTxt = ViewBindings.findChildViewById(rootView, id);
            if (emptyTxt == null) break missingId;

            id = R.id.offline_video_list;
            RecyclerView offlineVideoList = ViewBindings.findChildViewById(rootView, id);
            if (offlineVideoList == null) break missingId;

            id = R.id.toolbar_layout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) break missingId;
            ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarLayoutView);

            // Reached only when all five lookups succeeded; the arguments follow the constructor's
            // parameter order.
            return new FragmentOfflineVideoBinding((RelativeLayout) rootView,
                    controlsContainer, emptyLayout, emptyTxt, offlineVideoList, toolbarLayout);
        }
        // Reports the first id, in lookup order, that was not found, e.g.
        // "com.dallevan:id/offline_video_list" when the list is absent from the layout.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
