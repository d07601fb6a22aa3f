/*
 * Gives typed access to the views of the fragment_my_favourites layout, whose root is a
 * RelativeLayout. Most entries are plain views, such as the favourites and tag lists, the two
 * switches, the progress loader, the shimmer container and several text fields. Four entries are
 * bindings of included layouts (emptyLayout, errorMessage, noInternetView and toolbarLayout), each
 * made by handing the found view to that binding's own bind. inflate creates the layout and passes
 * its root to bind, and bind can also be called on an existing tree. bind checks 28 ids in a fixed
 * order and either returns an instance holding all of them or throws, naming the first one
 * missing.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;
import com.zires.switchsegmentedcontrol.ZiresSwitchSegmentedControl;

/**
 * Every field is public and final and is set once by the private constructor, which only bind
 * calls after each lookup returned non-null, so a caller holding an instance can use any view or
 * nested binding without a null check.
 */
public final class FragmentMyFavouritesBinding implements ViewBinding {
    /**
     * getRoot returns this as a RelativeLayout, which is why bind casts the root it receives; a
     * layout whose top view has another type fails that cast.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final CardView controlsContainer;
    /**
     * Holds a nested binding rather than a view: the views of the included layout are reached
     * through the object EmptyVideosBinding.bind built from the view found under empty_layout.
     */
    @NonNull
    public final EmptyVideosBinding emptyLayout;
    @NonNull
    public final TypefaceTextView emptyTxt;
    /**
     * Like emptyLayout, a nested binding built from the view found under error_message.
     */
    @NonNull
    public final FragmentErrorMessageBinding errorMessage;
    @NonNull
    public final RecyclerView favouritesRecycler;
    /**
     * Declared as a plain View, so any view type under image_overlay passes the lookup, and only
     * View methods are available without a cast.
     */
    @NonNull
    public final View imageOverlay;
    @NonNull
    public final SwitchCompat listSwitch;
    @NonNull
    public final BottomNavigationView navigationSubcategory;
    @NonNull
    public final NestedScrollView nestScrollview;
    /**
     * A nested binding built from the view found under no_internet_view; its class,
     * FragmentOfflineMessageBinding, appears further down in this document.
     */
    @NonNull
    public final FragmentOfflineMessageBinding noInternetView;
    @NonNull
    public final ImageView playlistPlayImage;
    @NonNull
    public final ImageView playlistThumbImg;
    @NonNull
    public final ProgressBar progressLoader;
    @NonNull
    public final TypefaceTextView publishOn;
    @NonNull
    public final TypefaceTextView publishValue;
    /**
     * A ConstraintLayout found by the id root_Lay somewhere below the top; it is a different view
     * from rootView, which is the top of the layout itself.
     */
    @NonNull
    public final ConstraintLayout rootLay;
    @NonNull
    public final ImageView seriesImageview;
    @NonNull
    public final ImageView share;
    @NonNull
    public final RelativeLayout shareLayout;
    @NonNull
    public final ShimmerFrameLayout shimmer;
    @NonNull
    public final RelativeLayout sortByLayout;
    @NonNull
    public final RecyclerView tagRecycler;
    /**
     * A nested binding for the included toolbar layout, built from the view found under
     * toolbar_layout.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final TypefaceTextView txtTitle;
    @NonNull
    public final TypefaceTextView videoCount;
    @NonNull
    public final TypefaceTextView videosText;
    @NonNull
    public final ZiresSwitchSegmentedControl ziresSwitch;

    /**
     * Parameters arrive in the same order bind passes them, so adding or removing a view means
     * changing the field, the parameter, the assignment and the call in bind together.
     */
    private FragmentMyFavouritesBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backButton,
            @NonNull CardView controlsContainer,
            @NonNull EmptyVideosBinding emptyLayout,
            @NonNull TypefaceTextView emptyTxt,
            @NonNull FragmentErrorMessageBinding errorMessage,
            @NonNull RecyclerView favouritesRecycler,
            @NonNull View imageOverlay,
            @NonNull SwitchCompat listSwitch,
            @NonNull BottomNavigationView navigationSubcategory,
            @NonNull NestedScrollView nestScrollview,
            @NonNull FragmentOfflineMessageBinding noInternetView,
            @NonNull ImageView playlistPlayImage,
            @NonNull ImageView playlistThumbImg,
            @NonNull ProgressBar progressLoader,
            @NonNull TypefaceTextView publishOn,
            @NonNull TypefaceTextView publishValue,
            @NonNull ConstraintLayout rootLay,
            @NonNull ImageView seriesImageview,
            @NonNull ImageView share,
            @NonNull RelativeLayout shareLayout,
            @NonNull ShimmerFrameLayout shimmer,
            @NonNull RelativeLayout sortByLayout,
            @NonNull RecyclerView tagRecycler,
            @NonNull ToolbarBinding toolbarLayout,
            @NonNull TypefaceTextView txtTitle,
            @NonNull TypefaceTextView videoCount,
            @NonNull TypefaceTextView videosText,
            @NonNull ZiresSwitchSegmentedControl ziresSwitch) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.controlsContainer = controlsContainer;
        this.emptyLayout = emptyLayout;
        this.emptyTxt = emptyTxt;
        this.errorMessage = errorMessage;
        this.favouritesRecycler = favouritesRecycler;
        this.imageOverlay = imageOverlay;
        this.listSwitch = listSwitch;
        this.navigationSubcategory = navigationSubcategory;
        this.nestScrollview = nestScrollview;
        this.noInternetView = noInternetView;
        this.playlistPlayImage = playlistPlayImage;
        this.playlistThumbImg = playlistThumbImg;
        this.progressLoader = progressLoader;
        this.publishOn = publishOn;
        this.publishValue = publishValue;
        this.rootLay = rootLay;
        this.seriesImageview = seriesImageview;
        this.share = share;
        this.shareLayout = shareLayout;
        this.shimmer = shimmer;
        this.sortByLayout = sortByLayout;
        this.tagRecycler = tagRecycler;
        this.toolbarLayout = toolbarLayout;
        this.txtTitle = txtTitle;
        this.videoCount = videoCount;
        this.videosText = videosText;
        this.ziresSwitch = ziresSwitch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyFavouritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done separately because an
        // inflater told to attach returns the parent, and bind needs the inflated layout's own
        // root.
        View root = inflater.inflate(R.layout.fragment_my_favourites, parent, false);
        // When attachToParent is true, parent must be non-null, since it is dereferenced without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyFavouritesBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the failure path after the block can read the id
        // of the last lookup tried.
        int id;
        // Leaving this block early means the view with the current id is missing.
        missingId: {
            id = R.id.back_button;
            // findChildViewById searches the views below rootView and returns null when none
            // carries the id; the result is assigned directly to the expected type.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;

            id = R.id.controls_container;
            CardView controlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (controlsContainer == null) break missingId;

            id = R.id.empty_layout;
            // An included layout is first found as a plain View under its include id and checked
            // for null, and only then wrapped in its binding. Anything the nested bind raises
            // propagates directly rather than through the missingId path below.
            View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayoutView == null) break missingId;
            EmptyVideosBinding emptyLayout = EmptyVideosBinding.bind(emptyLayoutView);

            id = R.id.empty_txt;
            TypefaceTextView emptyTxt = ViewBindings.findChildViewById(rootView, id);
            if (emptyTxt == null) break missingId;

            id = R.id.error_message;
            View errorMessageView = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageView == null) break missingId;
            FragmentErrorMessageBinding errorMessage = FragmentErrorMessageBinding.bind(errorMessageView);

            id = R.id.favourites_recycler;
            RecyclerView favouritesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (favouritesRecycler == null) break missingId;

            id = R.id.image_overlay;
            View imageOverlay = ViewBindings.findChildViewById(rootView, id);
            if (imageOverlay == null) break missingId;

            id = R.id.list_switch;
            SwitchCompat listSwitch = ViewBindings.findChildViewById(rootView, id);
            if (listSwitch == null) break missingId;

            id = R.id.navigation_subcategory;
            BottomNavigationView navigationSubcategory = ViewBindings.findChildViewById(rootView, id);
            if (navigationSubcategory == null) break missingId;

            id = R.id.nest_scrollview;
            NestedScrollView nestScrollview = ViewBindings.findChildViewById(rootView, id);
            if (nestScrollview == null) break missingId;

            id = R.id.no_internet_view;
            View noInternetViewView = ViewBindings.findChildViewById(rootView, id);
            if (noInternetViewView == null) break missingId;
            FragmentOfflineMessageBinding noInternetView = FragmentOfflineMessageBinding.bind(noInternetViewView);

            id = R.id.playlist_play_image;
            ImageView playlistPlayImage = ViewBindings.findChildViewById(rootView, id);
            if (playlistPlayImage == null) break missingId;

            id = R.id.playlist_thumb_img;
            ImageView playlistThumbImg = ViewBindings.findChildViewById(rootView, id);
            if (playlistThumbImg == null) break missingId;

            id = R.id.progress_loader;
            ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
            if (progressLoader == null) break missingId;

            id = R.id.publish_on;
            TypefaceTextView publishOn = ViewBindings.findChildViewById(rootView, id);
            if (publishOn == null) break missingId;

            id = R.id.publish_value;
            TypefaceTextView publishValue = ViewBindings.findChildViewById(rootView, id);
            if (publishValue == null) break missingId;

            // The id keeps its mixed case, root_Lay, so it must be written exactly this way in
            // code that refers to it.
            id = R.id.root_Lay;
            ConstraintLayout rootLay = ViewBindings.findChildViewById(rootView, id);
            if (rootLay == null) break missingId;

            id = R.id.series_imageview;
            ImageView seriesImageview = ViewBindings.findChildViewById(rootView, id);
            if (seriesImageview == null) break missingId;

            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) break missingId;

            id = R.id.share_layout;
            RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) break missingId;

            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) break missingId;

            id = R.id.sort_by_layout;
            RelativeLayout sortByLayout = ViewBindings.findChildViewById(rootView, id);
            if (sortByLayout == null) break missingId;

            id = R.id.tag_recycler;
            RecyclerView tagRecycler = ViewBindings.findChildViewById(rootView, id);
            if (tagRecycler == null) break missingId;

            id = R.id.toolbar_layout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) break missingId;
            ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarLayoutView);

            id = R.id.txt_title;
            TypefaceTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) break missingId;

            id = R.id.video_count;
            TypefaceTextView videoCount = ViewBindings.findChildViewById(rootView, id);
            if (videoCount == null) break missingId;

            id = R.id.videos_text;
            TypefaceTextView videosText = ViewBindings.findChildViewById(rootView, id);
            if (videosText == null) break missingId;

            id = R.id.zires_switch;
            ZiresSwitchSegmentedControl ziresSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ziresSwitch == null) break missingId;

            // Reached only when all 28 lookups succeeded; the cast of rootView is the one step
            // here that can still fail, with ClassCastException for a root that is not a
            // RelativeLayout.
            return new FragmentMyFavouritesBinding((RelativeLayout) rootView,
                    backButton, controlsContainer, emptyLayout, emptyTxt, errorMessage,
                    favouritesRecycler, imageOverlay, listSwitch, navigationSubcategory,
                    nestScrollview, noInternetView, playlistPlayImage, playlistThumbImg,
                    progressLoader, publishOn, publishValue, rootLay, seriesImageview,
                    share, shareLayout, shimmer, sortByLayout, tagRecycler, toolbarLayout,
                    txtTitle, videoCount, videosText, ziresSwitch);
        }
        // id is the last value assigned before the break, so the message names the first missing
        // view, e.g. "com.dallevan:id/zires_switch".
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
