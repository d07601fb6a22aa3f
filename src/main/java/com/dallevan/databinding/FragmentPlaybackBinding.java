/*
 * Binds the playback layout, whose RelativeLayout root holds album art, title and artist text, and
 * close, previous, play-pause and next image views. bind finds nine children by id in order and
 * reuses the root itself for songLayout, so rootView and songLayout refer to one object. Either
 * inflate overload ends in bind. A missing child ends the chain with a NullPointerException naming
 * its id.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class FragmentPlaybackBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView albumArt;

    /**
     * The layout's artist element must be a TypefaceTextView, or the typed assignment in bind
     * fails.
     */
    @NonNull
    public final TypefaceTextView artist;

    @NonNull
    public final ImageView close;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ImageView next;

    @NonNull
    public final ImageView playPause;

    @NonNull
    public final LinearLayout playerControls;

    @NonNull
    public final ImageView prev;

    /**
     * Same object as rootView: bind assigns it from the root instead of looking it up.
     */
    @NonNull
    public final RelativeLayout songLayout;

    @NonNull
    public final TypefaceTextView title;

    /**
     * Receives the root twice, as rootView and as songLayout, both supplied by bind from the same
     * view.
     */
    private FragmentPlaybackBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView albumArt, @NonNull TypefaceTextView artist, @NonNull ImageView close,
            @NonNull LinearLayout content, @NonNull ImageView next, @NonNull ImageView playPause,
            @NonNull LinearLayout playerControls, @NonNull ImageView prev,
            @NonNull RelativeLayout songLayout, @NonNull TypefaceTextView title) {
        this.rootView = rootView;
        this.albumArt = albumArt;
        this.artist = artist;
        this.close = close;
        this.content = content;
        this.next = next;
        this.playPause = playPause;
        this.playerControls = playerControls;
        this.prev = prev;
        this.songLayout = songLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root RelativeLayout comes back; bind relies on receiving that
        // top view.
        View root = inflater.inflate(R.layout.fragment_playback, parent, false);
        // A true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlaybackBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        // On any null the block is left with id naming that view; if close were missing after
        // album_art and artist were found, id is R.id.close and content onward is never searched.
        missingId: {
            id = R.id.album_art;
            ImageView albumArt = ViewBindings.findChildViewById(rootView, id);
            if (albumArt == null) {
                break missingId;
            }

            id = R.id.artist;
            TypefaceTextView artist = ViewBindings.findChildViewById(rootView, id);
            if (artist == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.play_pause;
            ImageView playPause = ViewBindings.findChildViewById(rootView, id);
            if (playPause == null) {
                break missingId;
            }

            id = R.id.player_controls;
            LinearLayout playerControls = ViewBindings.findChildViewById(rootView, id);
            if (playerControls == null) {
                break missingId;
            }

            id = R.id.prev;
            ImageView prev = ViewBindings.findChildViewById(rootView, id);
            if (prev == null) {
                break missingId;
            }

            // The song layout is the root, and findChildViewById searches only the root's
            // descendants, so a lookup would miss it; this cast has no null check and throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout songLayout = (RelativeLayout) rootView;

            id = R.id.title;
            TypefaceTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FragmentPlaybackBinding((RelativeLayout) rootView, albumArt, artist, close,
                    content, next, playPause, playerControls, prev, songLayout, title);
        }
        // The songLayout step never changes id, so it can never be the view reported as missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
