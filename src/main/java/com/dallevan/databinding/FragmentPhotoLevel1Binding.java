/*
 * Binds the photo level 1 layout, a ConstraintLayout root with one RecyclerView and one
 * ProgressBar, to typed fields. Both inflate overloads finish in bind, which checks the two
 * children in order. If one is missing, bind throws with that child's resource name and builds no
 * partial binding.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class FragmentPhotoLevel1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView photoLevel1Recycler;

    @NonNull
    public final ProgressBar progressBarPhotoAlbum;

    /**
     * Only bind calls this, after both lookups have returned non-null views.
     */
    private FragmentPhotoLevel1Binding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView photoLevel1Recycler,
            @NonNull ProgressBar progressBarPhotoAlbum) {
        this.rootView = rootView;
        this.photoLevel1Recycler = photoLevel1Recycler;
        this.progressBarPhotoAlbum = progressBarPhotoAlbum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotoLevel1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoLevel1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the result is the layout root itself; because attaching
        // is done afterwards, a true flag with a null parent fails in addView.
        View root = inflater.inflate(R.layout.fragment_photo_level1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoLevel1Binding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        // If photo_level_1_recycler is missing, the block exits at once and the progress bar is
        // never looked up, so the error reports the earlier id.
        missingId: {
            id = R.id.photo_level_1_recycler;
            RecyclerView photoLevel1Recycler = ViewBindings.findChildViewById(rootView, id);
            if (photoLevel1Recycler == null) {
                break missingId;
            }

            id = R.id.progress_bar_photo_album;
            ProgressBar progressBarPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
            if (progressBarPhotoAlbum == null) {
                break missingId;
            }

            // The search above covers only the root's descendants, so the root is cast rather than
            // looked up, and it must itself be a ConstraintLayout.
            return new FragmentPhotoLevel1Binding((ConstraintLayout) rootView, photoLevel1Recycler,
                    progressBarPhotoAlbum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
