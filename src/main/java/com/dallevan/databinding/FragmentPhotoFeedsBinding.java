/*
 * Binds the photo feeds layout, whose root is a RelativeLayout, to typed references for two
 * RecyclerViews, three TextViews and two ProgressBars. Both inflate overloads end in bind, and
 * callers may also pass an already inflated root to bind directly. bind looks up each child by id
 * in a fixed order. It builds the object only when all seven are found, and otherwise throws with
 * the first absent id.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class FragmentPhotoFeedsBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot as a RelativeLayout, which narrows the plain View that
     * the ViewBinding interface declares.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView allPhoto;

    @NonNull
    public final RecyclerView feedImageRecyclerView;

    @NonNull
    public final RecyclerView imageCoverRecycler;

    @NonNull
    public final TextView imageFeedHeading;

    @NonNull
    public final TextView imageFeedSeeAll;

    @NonNull
    public final ProgressBar photoProgress;

    @NonNull
    public final ProgressBar responseProgress;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private FragmentPhotoFeedsBinding(@NonNull RelativeLayout rootView, @NonNull TextView allPhoto,
            @NonNull RecyclerView feedImageRecyclerView, @NonNull RecyclerView imageCoverRecycler,
            @NonNull TextView imageFeedHeading, @NonNull TextView imageFeedSeeAll,
            @NonNull ProgressBar photoProgress, @NonNull ProgressBar responseProgress) {
        this.rootView = rootView;
        this.allPhoto = allPhoto;
        this.feedImageRecyclerView = feedImageRecyclerView;
        this.imageCoverRecycler = imageCoverRecycler;
        this.imageFeedHeading = imageFeedHeading;
        this.imageFeedSeeAll = imageFeedSeeAll;
        this.photoProgress = photoProgress;
        this.responseProgress = responseProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotoFeedsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoFeedsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false makes inflate return the layout's own root rather than the parent, while a
        // non-null parent still supplies layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_photo_feeds, parent, false);
        // A true flag needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoFeedsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        // Each step stores the id before searching, so after a break it names the first view not
        // found; with allPhoto present but feed_image_recyclerView absent, the block exits at the
        // second check with id equal to R.id.feed_image_recyclerView.
        missingId: {
            id = R.id.allPhoto;
            TextView allPhoto = ViewBindings.findChildViewById(rootView, id);
            if (allPhoto == null) {
                break missingId;
            }

            id = R.id.feed_image_recyclerView;
            RecyclerView feedImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (feedImageRecyclerView == null) {
                break missingId;
            }

            id = R.id.image_cover_recycler;
            RecyclerView imageCoverRecycler = ViewBindings.findChildViewById(rootView, id);
            if (imageCoverRecycler == null) {
                break missingId;
            }

            id = R.id.image_feed_heading;
            TextView imageFeedHeading = ViewBindings.findChildViewById(rootView, id);
            if (imageFeedHeading == null) {
                break missingId;
            }

            id = R.id.image_feed_seeAll;
            TextView imageFeedSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (imageFeedSeeAll == null) {
                break missingId;
            }

            id = R.id.photo_progress;
            ProgressBar photoProgress = ViewBindings.findChildViewById(rootView, id);
            if (photoProgress == null) {
                break missingId;
            }

            id = R.id.response_progress;
            ProgressBar responseProgress = ViewBindings.findChildViewById(rootView, id);
            if (responseProgress == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast requires the passed root to
            // be a RelativeLayout and throws ClassCastException otherwise.
            return new FragmentPhotoFeedsBinding((RelativeLayout) rootView, allPhoto,
                    feedImageRecyclerView, imageCoverRecycler, imageFeedHeading, imageFeedSeeAll,
                    photoProgress, responseProgress);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message shows
        // a resource name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
