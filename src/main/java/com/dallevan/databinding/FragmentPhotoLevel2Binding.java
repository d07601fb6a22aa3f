/*
 * Binds the photo level 2 layout, a ConstraintLayout root, to fifteen typed child views. These are
 * text labels, image views, three inner ConstraintLayout sections, a Toolbar, a ViewPager2 and a
 * ReactButton from the reactbutton library. bind is the only construction path, reached directly
 * or through either inflate overload, and it resolves every child by id before calling the private
 * constructor. A missing child stops the lookup chain and raises a NullPointerException carrying
 * that child's resource name, so no binding is built with a null field. The public final fields
 * let callers reach the views without their own findViewById calls.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.amrdeveloper.reactbutton.ReactButton;
import com.dallevan.R;

public final class FragmentPhotoLevel2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView albumFeedTittle;

    @NonNull
    public final TextView dataNumber;

    @NonNull
    public final ConstraintLayout dividerFeed;

    @NonNull
    public final ImageView downloadImageView;

    @NonNull
    public final TextView feedComment;

    /**
     * Typed as the library's ReactButton, so the like_button element in the layout has to be that
     * widget for bind to succeed.
     */
    @NonNull
    public final ReactButton likeButton;

    @NonNull
    public final ConstraintLayout likeCommentShareSection;

    @NonNull
    public final TextView likeNumber;

    @NonNull
    public final ConstraintLayout likeShare;

    @NonNull
    public final ImageView photoBackButton;

    @NonNull
    public final Toolbar photoToolbar;

    @NonNull
    public final TextView shareFeed;

    @NonNull
    public final ImageView soloView;

    @NonNull
    public final TextView tvPosition;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameter order matches both the field order and the single call in bind; a mismatch could
     * swap same-typed neighbours, such as the adjacent TextView parameters, without any compile
     * error.
     */
    private FragmentPhotoLevel2Binding(@NonNull ConstraintLayout rootView,
            @NonNull TextView albumFeedTittle, @NonNull TextView dataNumber,
            @NonNull ConstraintLayout dividerFeed, @NonNull ImageView downloadImageView,
            @NonNull TextView feedComment, @NonNull ReactButton likeButton,
            @NonNull ConstraintLayout likeCommentShareSection, @NonNull TextView likeNumber,
            @NonNull ConstraintLayout likeShare, @NonNull ImageView photoBackButton,
            @NonNull Toolbar photoToolbar, @NonNull TextView shareFeed,
            @NonNull ImageView soloView, @NonNull TextView tvPosition,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.albumFeedTittle = albumFeedTittle;
        this.dataNumber = dataNumber;
        this.dividerFeed = dividerFeed;
        this.downloadImageView = downloadImageView;
        this.feedComment = feedComment;
        this.likeButton = likeButton;
        this.likeCommentShareSection = likeCommentShareSection;
        this.likeNumber = likeNumber;
        this.likeShare = likeShare;
        this.photoBackButton = photoBackButton;
        this.photoToolbar = photoToolbar;
        this.shareFeed = shareFeed;
        this.soloView = soloView;
        this.tvPosition = tvPosition;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that was passed to bind, so all fifteen child references here
        // belong to this one view tree.
        return rootView;
    }

    @NonNull
    public static FragmentPhotoLevel2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoLevel2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the ConstraintLayout root, which bind's
        // cast and getRoot expect.
        View root = inflater.inflate(R.layout.fragment_photo_level2, parent, false);
        // Attaching is manual; with attachToParent true the parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoLevel2Binding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        // Fifteen lookups run in field order; if only viewPager were absent, fourteen would
        // succeed, id would end as R.id.viewPager, and the block would break at the last check.
        missingId: {
            id = R.id.album_feed_tittle;
            TextView albumFeedTittle = ViewBindings.findChildViewById(rootView, id);
            if (albumFeedTittle == null) {
                break missingId;
            }

            id = R.id.data_number;
            TextView dataNumber = ViewBindings.findChildViewById(rootView, id);
            if (dataNumber == null) {
                break missingId;
            }

            id = R.id.divider_feed;
            // The generic lookup casts to the declared type at assignment, so a divider_feed view
            // of another class would throw ClassCastException here rather than yield null.
            ConstraintLayout dividerFeed = ViewBindings.findChildViewById(rootView, id);
            if (dividerFeed == null) {
                break missingId;
            }

            id = R.id.downloadImageView;
            ImageView downloadImageView = ViewBindings.findChildViewById(rootView, id);
            if (downloadImageView == null) {
                break missingId;
            }

            id = R.id.feed_comment;
            TextView feedComment = ViewBindings.findChildViewById(rootView, id);
            if (feedComment == null) {
                break missingId;
            }

            id = R.id.like_button;
            ReactButton likeButton = ViewBindings.findChildViewById(rootView, id);
            if (likeButton == null) {
                break missingId;
            }

            id = R.id.like_comment_share_section;
            ConstraintLayout likeCommentShareSection = ViewBindings.findChildViewById(rootView, id);
            if (likeCommentShareSection == null) {
                break missingId;
            }

            id = R.id.like_number;
            TextView likeNumber = ViewBindings.findChildViewById(rootView, id);
            if (likeNumber == null) {
                break missingId;
            }

            id = R.id.like_share;
            ConstraintLayout likeShare = ViewBindings.findChildViewById(rootView, id);
            if (likeShare == null) {
                break missingId;
            }

            id = R.id.photo_back_button;
            ImageView photoBackButton = ViewBindings.findChildViewById(rootView, id);
            if (photoBackButton == null) {
                break missingId;
            }

            id = R.id.photo_toolbar;
            Toolbar photoToolbar = ViewBindings.findChildViewById(rootView, id);
            if (photoToolbar == null) {
                break missingId;
            }

            id = R.id.share_feed;
            TextView shareFeed = ViewBindings.findChildViewById(rootView, id);
            if (shareFeed == null) {
                break missingId;
            }

            id = R.id.solo_view;
            ImageView soloView = ViewBindings.findChildViewById(rootView, id);
            if (soloView == null) {
                break missingId;
            }

            id = R.id.tv_position;
            TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast succeeds only if the view passed to bind is a ConstraintLayout; all
            // fifteen children were verified non-null before this point.
            return new FragmentPhotoLevel2Binding((ConstraintLayout) rootView, albumFeedTittle,
                    dataNumber, dividerFeed, downloadImageView, feedComment, likeButton,
                    likeCommentShareSection, likeNumber, likeShare, photoBackButton, photoToolbar,
                    shareFeed, soloView, tvPosition, viewPager);
        }
        // Resolving the name through the root's Resources gives a readable id in the exception,
        // even though only the int was kept.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
