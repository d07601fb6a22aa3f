/*
 * Binds the fragment_offline_audio layout: a RelativeLayout root holding a card container, a
 * RecyclerView for offline audio and two included layouts, wrapped as EmptyVideosBinding and
 * ToolbarBinding. inflate builds the view tree and passes its root to bind. bind finds the four
 * ids in order and returns an instance, or throws naming the first id it did not find.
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

/**
 * Only bind constructs instances, after every lookup succeeded, so all four public fields are
 * non-null.
 */
public final class FragmentOfflineAudioBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CardView controlsContainer;
    @NonNull
    public final EmptyVideosBinding emptyLayout;
    @NonNull
    public final RecyclerView offlineAudioList;
    @NonNull
    public final ToolbarBinding toolbarLayout;

    private FragmentOfflineAudioBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView controlsContainer,
            @NonNull EmptyVideosBinding emptyLayout,
            @NonNull RecyclerView offlineAudioList,
            @NonNull ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.controlsContainer = controlsContainer;
        this.emptyLayout = emptyLayout;
        this.offlineAudioList = offlineAudioList;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOfflineAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOfflineAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so that bind receives the inflated layout's root rather than the
        // parent, which the inflater returns when it attaches.
        View root = inflater.inflate(R.layout.fragment_offline_audio, parent, false);
        // A true attachToParent requires a non-null parent, because it is used here without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOfflineAudioBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early means the view with the current id is missing.
        missingId: {
            id = R.id.controls_container;
            CardView controlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (controlsContainer == null) break missingId;

            id = R.id.empty_layout;
            // The included empty layout is found as a plain View, checked for null, then wrapped
            // by its own binding's bind.
            View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayoutView == null) break missingId;
            EmptyVideosBinding emptyLayout = EmptyVideosBinding.bind(emptyLayoutView);

            id = R.id.offline_audio_list;
            RecyclerView offlineAudioList = ViewBindings.findChildViewById(rootView, id);
            if (offlineAudioList == null) break missingId;

            id = R.id.toolbar_layout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) break missingId;
            ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarLayoutView);

            return new FragmentOfflineAudioBinding((RelativeLayout) rootView,
                    controlsContainer, emptyLayout, offlineAudioList, toolbarLayout);
        }
        // id still holds the lookup that broke out, e.g. offline_audio_list when only the list is
        // absent, so the message names that view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
