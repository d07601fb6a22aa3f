/*
 * Binds the activity_offline layout, rooted in a ConstraintLayout, so callers reach its views
 * through typed fields. inflate creates the tree and passes it to bind. bind checks each required
 * id in a fixed order and wraps the empty_layout and toolbar_layout views in their own binding
 * classes. It builds the instance only when nothing is missing, and otherwise throws, naming the
 * first absent id.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.CustomImageView;

public final class ActivityOfflineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field keeps the capital letter of its id CardAudioDownload, unlike the lower camel case
     * of the other fields.
     */
    @NonNull
    public final CardView CardAudioDownload;

    @NonNull
    public final CardView CardVideoDownload;

    @NonNull
    public final CustomImageView audioDownloadLl;

    @NonNull
    public final TextView audioTv2;

    /**
     * Holds the binding object built over the empty_layout view, not the view itself.
     */
    @NonNull
    public final EmptyVideosBinding emptyLayout;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final CustomImageView videoDownloadLl;

    @NonNull
    public final TextView videoTv2;

    /**
     * Only bind constructs this, once every lookup has found its view.
     */
    private ActivityOfflineBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView CardAudioDownload, @NonNull CardView CardVideoDownload,
            @NonNull CustomImageView audioDownloadLl, @NonNull TextView audioTv2,
            @NonNull EmptyVideosBinding emptyLayout, @NonNull ToolbarBinding toolbarLayout,
            @NonNull CustomImageView videoDownloadLl, @NonNull TextView videoTv2) {
        this.rootView = rootView;
        this.CardAudioDownload = CardAudioDownload;
        this.CardVideoDownload = CardVideoDownload;
        this.audioDownloadLl = audioDownloadLl;
        this.audioTv2 = audioTv2;
        this.emptyLayout = emptyLayout;
        this.toolbarLayout = toolbarLayout;
        this.videoDownloadLl = videoDownloadLl;
        this.videoTv2 = videoTv2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true with a null parent fails at parent.addView; the root is always inflated
     * detached first.
     */
    @NonNull
    public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_offline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOfflineBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so a break carries the missing id out of the block. For
        // example, if audio_tv2 is absent, the two cards and audio_download_ll were already found,
        // the rest are skipped, and the message names audio_tv2.
        missingId: {
            id = R.id.CardAudioDownload;
            CardView CardAudioDownload = ViewBindings.findChildViewById(rootView, id);
            if (CardAudioDownload == null) {
                break missingId;
            }

            id = R.id.CardVideoDownload;
            CardView CardVideoDownload = ViewBindings.findChildViewById(rootView, id);
            if (CardVideoDownload == null) {
                break missingId;
            }

            id = R.id.audio_download_ll;
            CustomImageView audioDownloadLl = ViewBindings.findChildViewById(rootView, id);
            if (audioDownloadLl == null) {
                break missingId;
            }

            id = R.id.audio_tv2;
            TextView audioTv2 = ViewBindings.findChildViewById(rootView, id);
            if (audioTv2 == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            View emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            // The nested bind runs before toolbar_layout is looked up, so a failure inside it ends
            // this method first.
            EmptyVideosBinding binding_emptyLayout = EmptyVideosBinding.bind(emptyLayout);

            id = R.id.toolbar_layout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            id = R.id.video_download_ll;
            CustomImageView videoDownloadLl = ViewBindings.findChildViewById(rootView, id);
            if (videoDownloadLl == null) {
                break missingId;
            }

            id = R.id.video_tv2;
            TextView videoTv2 = ViewBindings.findChildViewById(rootView, id);
            if (videoTv2 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityOfflineBinding((ConstraintLayout) rootView, CardAudioDownload,
                    CardVideoDownload, audioDownloadLl, audioTv2, binding_emptyLayout,
                    binding_toolbarLayout, videoDownloadLl, videoTv2);
        }
        // Reachable only through a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
