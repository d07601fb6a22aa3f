/*
 * Holds direct references to the views of the activity_seeall layout, so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the resulting
 * root to bind. bind looks up every required child by id in a fixed order, wraps three included
 * sub-layouts in their own binding objects, and passes everything to the private constructor. The
 * root must be a DrawerLayout, and that same object is exposed both through getRoot and through
 * the drawerLayout field. If any required child is absent, bind throws a NullPointerException
 * naming that view's resource instead of returning a partial binding.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.dallevan.R;
import com.zires.switchsegmentedcontrol.ZiresSwitchSegmentedControl;

/**
 * Instances can only be created through bind, because the constructor is private. All fields are
 * final and set once, so a binding reflects the view tree as it was when bind ran and never looks
 * views up again.
 */
public final class ActivitySeeallBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, returned by getRoot. It is the same object stored in
     * drawerLayout, since bind casts rootView for both.
     */
    @NonNull
    private final androidx.drawerlayout.widget.DrawerLayout rootView;

    @NonNull
    public final TextView albumDropdown;

    @NonNull
    public final RelativeLayout albumLayout;

    @NonNull
    public final TextView artistDropdown;

    @NonNull
    public final RelativeLayout artistDropdownLayout;

    @NonNull
    public final TextView audioClick;

    @NonNull
    public final ImageView audioDropdown;

    @NonNull
    public final CardView controlsContainer;

    /**
     * Not found by id lookup: bind casts the root view itself, because
     * ViewBindings.findChildViewById searches only the root's descendants and would not return the
     * root.
     */
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

    @NonNull
    public final ImageView dropdown;

    @NonNull
    public final ImageView dropdownIcon;

    /**
     * A binding object for an included layout rather than a view. Its own fields give access to
     * the included children, and the included root is reached through its getRoot.
     */
    @NonNull
    public final EmptyVideosBinding emptyLayout;

    /**
     * Wraps the included layout found under R.id.error_message, built by
     * FragmentErrorMessageBinding.bind on that view.
     */
    @NonNull
    public final FragmentErrorMessageBinding errorMessage;

    @NonNull
    public final TextView genreDropdown;

    @NonNull
    public final RelativeLayout genreDropdownLayout;

    @NonNull
    public final RelativeLayout layoutShowAll;

    @NonNull
    public final LinearLayout linearLayoutAlbum;

    @NonNull
    public final LinearLayout linearLayoutDropdown;

    @NonNull
    public final RelativeLayout linearLayoutSeeall;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final BottomNavigationView navigationSeeAll;

    @NonNull
    public final NestedScrollView nestScrollview;

    /**
     * Wraps the included layout found under R.id.no_internet_view, built by
     * FragmentOfflineMessageBinding.bind on that view.
     */
    @NonNull
    public final FragmentOfflineMessageBinding noInternetView;

    @NonNull
    public final ProgressBar progressLoader;

    /**
     * Two separate RecyclerView instances with distinct ids, recyclerView_grid and
     * recyclerView_linear. Both are required, so bind fails if either id is missing from the
     * layout.
     */
    @NonNull
    public final RecyclerView recyclerViewGrid;

    @NonNull
    public final RecyclerView recyclerViewLinear;

    @NonNull
    public final ProgressBar searchAllProgressBar;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final ImageView searchbyAudioDropdown;

    @NonNull
    public final TextView searchbyDropdown;

    @NonNull
    public final RelativeLayout searchbyDropdownLayout;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View seeAllToolbarDivider;

    @NonNull
    public final RelativeLayout sortByLayout;

    @NonNull
    public final SwipeRefreshLayout swipeCategory;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final RelativeLayout topPanel;

    /**
     * The segmented-control type comes from an external library. Like every other child, it must
     * be present or bind throws.
     */
    @NonNull
    public final ZiresSwitchSegmentedControl ziresSwitch;

    /**
     * Only stores the supplied references and performs no checks. Every non-null guarantee on the
     * fields therefore depends on bind having verified each lookup first.
     */
    private ActivitySeeallBinding(@NonNull androidx.drawerlayout.widget.DrawerLayout rootView,
            @NonNull TextView albumDropdown, @NonNull RelativeLayout albumLayout,
            @NonNull TextView artistDropdown, @NonNull RelativeLayout artistDropdownLayout,
            @NonNull TextView audioClick, @NonNull ImageView audioDropdown,
            @NonNull CardView controlsContainer, @NonNull DrawerLayout drawerLayout,
            @NonNull ImageView dropdown, @NonNull ImageView dropdownIcon,
            @NonNull EmptyVideosBinding emptyLayout, @NonNull FragmentErrorMessageBinding errorMessage,
            @NonNull TextView genreDropdown, @NonNull RelativeLayout genreDropdownLayout,
            @NonNull RelativeLayout layoutShowAll, @NonNull LinearLayout linearLayoutAlbum,
            @NonNull LinearLayout linearLayoutDropdown, @NonNull RelativeLayout linearLayoutSeeall,
            @NonNull NavigationView navView, @NonNull BottomNavigationView navigationSeeAll,
            @NonNull NestedScrollView nestScrollview,
            @NonNull FragmentOfflineMessageBinding noInternetView, @NonNull ProgressBar progressLoader,
            @NonNull RecyclerView recyclerViewGrid, @NonNull RecyclerView recyclerViewLinear,
            @NonNull ProgressBar searchAllProgressBar, @NonNull SearchView searchView,
            @NonNull ImageView searchbyAudioDropdown, @NonNull TextView searchbyDropdown,
            @NonNull RelativeLayout searchbyDropdownLayout, @NonNull View seeAllToolbarDivider,
            @NonNull RelativeLayout sortByLayout, @NonNull SwipeRefreshLayout swipeCategory,
            @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarLayout,
            @NonNull RelativeLayout topPanel, @NonNull ZiresSwitchSegmentedControl ziresSwitch) {
        this.rootView = rootView;
        this.albumDropdown = albumDropdown;
        this.albumLayout = albumLayout;
        this.artistDropdown = artistDropdown;
        this.artistDropdownLayout = artistDropdownLayout;
        this.audioClick = audioClick;
        this.audioDropdown = audioDropdown;
        this.controlsContainer = controlsContainer;
        this.drawerLayout = drawerLayout;
        this.dropdown = dropdown;
        this.dropdownIcon = dropdownIcon;
        this.emptyLayout = emptyLayout;
        this.errorMessage = errorMessage;
        this.genreDropdown = genreDropdown;
        this.genreDropdownLayout = genreDropdownLayout;
        this.layoutShowAll = layoutShowAll;
        this.linearLayoutAlbum = linearLayoutAlbum;
        this.linearLayoutDropdown = linearLayoutDropdown;
        this.linearLayoutSeeall = linearLayoutSeeall;
        this.navView = navView;
        this.navigationSeeAll = navigationSeeAll;
        this.nestScrollview = nestScrollview;
        this.noInternetView = noInternetView;
        this.progressLoader = progressLoader;
        this.recyclerViewGrid = recyclerViewGrid;
        this.recyclerViewLinear = recyclerViewLinear;
        this.searchAllProgressBar = searchAllProgressBar;
        this.searchView = searchView;
        this.searchbyAudioDropdown = searchbyAudioDropdown;
        this.searchbyDropdown = searchbyDropdown;
        this.searchbyDropdownLayout = searchbyDropdownLayout;
        this.seeAllToolbarDivider = seeAllToolbarDivider;
        this.sortByLayout = sortByLayout;
        this.swipeCategory = swipeCategory;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.topPanel = topPanel;
        this.ziresSwitch = ziresSwitch;
    }

    /**
     * Narrows the return type from the View declared by ViewBinding to DrawerLayout, so callers
     * need no cast to use drawer methods on the root.
     */
    @Override
    @NonNull
    public androidx.drawerlayout.widget.DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no LayoutParams from a parent and the caller
     * must attach it, for example with setContentView.
     */
    @NonNull
    public static ActivitySeeallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the root manually when requested. parent is
     * still passed so that the root's layout attributes become LayoutParams for that parent type.
     * Passing attachToParent true with a null parent fails with a NullPointerException at addView.
     */
    @NonNull
    public static ActivitySeeallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_seeall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when a child is missing the exception is thrown even
        // though the root may already be attached to parent.
        return bind(root);
    }

    /**
     * Accepts an already inflated view tree and does not inflate anything itself. Each lookup
     * assigns id before searching, so on failure id holds the first missing view's id in check
     * order. For instance, if both toolbar and topPanel are absent, the exception names toolbar
     * because it is checked first.
     */
    @NonNull
    public static ActivitySeeallBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out of the block so its resource name can be reported.
        int id;
        // Locals declared inside this block go out of scope after it, so the error path below can
        // use only id.
        missingId: {
            id = R.id.album_dropdown;
            TextView albumDropdown = ViewBindings.findChildViewById(rootView, id);
            if (albumDropdown == null) {
                break missingId;
            }

            id = R.id.album_layout;
            RelativeLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
            if (albumLayout == null) {
                break missingId;
            }

            id = R.id.artist_dropdown;
            TextView artistDropdown = ViewBindings.findChildViewById(rootView, id);
            if (artistDropdown == null) {
                break missingId;
            }

            id = R.id.artist_dropdown_layout;
            RelativeLayout artistDropdownLayout = ViewBindings.findChildViewById(rootView, id);
            if (artistDropdownLayout == null) {
                break missingId;
            }

            id = R.id.audio_click;
            TextView audioClick = ViewBindings.findChildViewById(rootView, id);
            if (audioClick == null) {
                break missingId;
            }

            id = R.id.audio_dropdown;
            ImageView audioDropdown = ViewBindings.findChildViewById(rootView, id);
            if (audioDropdown == null) {
                break missingId;
            }

            id = R.id.controls_container;
            CardView controlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (controlsContainer == null) {
                break missingId;
            }

            // Cast rather than looked up. If the root is not a DrawerLayout, this throws
            // ClassCastException instead of the missing-view exception, but only after the seven
            // lookups above have succeeded.
            androidx.drawerlayout.widget.DrawerLayout drawerLayout = (androidx.drawerlayout.widget.DrawerLayout) rootView;

            id = R.id.dropdown;
            ImageView dropdown = ViewBindings.findChildViewById(rootView, id);
            if (dropdown == null) {
                break missingId;
            }

            id = R.id.dropdown_icon;
            ImageView dropdownIcon = ViewBindings.findChildViewById(rootView, id);
            if (dropdownIcon == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            // Found as a plain View because it is the root of an included layout; its typed
            // children are resolved by the nested binding on the next step.
            View emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            // The included layout is bound immediately, before the remaining lookups such as
            // error_message run.
            EmptyVideosBinding binding_emptyLayout = EmptyVideosBinding.bind(emptyLayout);

            id = R.id.error_message;
            // Same pattern as emptyLayout: the included layout's root is found as a View and then
            // bound by its own binding class.
            View errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }
            FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

            id = R.id.genre_dropdown;
            TextView genreDropdown = ViewBindings.findChildViewById(rootView, id);
            if (genreDropdown == null) {
                break missingId;
            }

            id = R.id.genre_dropdown_layout;
            RelativeLayout genreDropdownLayout = ViewBindings.findChildViewById(rootView, id);
            if (genreDropdownLayout == null) {
                break missingId;
            }

            id = R.id.layout_show_all;
            RelativeLayout layoutShowAll = ViewBindings.findChildViewById(rootView, id);
            if (layoutShowAll == null) {
                break missingId;
            }

            id = R.id.linear_layout_album;
            LinearLayout linearLayoutAlbum = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutAlbum == null) {
                break missingId;
            }

            id = R.id.linear_layout_dropdown;
            LinearLayout linearLayoutDropdown = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutDropdown == null) {
                break missingId;
            }

            id = R.id.linear_layout_seeall;
            RelativeLayout linearLayoutSeeall = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutSeeall == null) {
                break missingId;
            }

            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.navigation_seeAll;
            BottomNavigationView navigationSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (navigationSeeAll == null) {
                break missingId;
            }

            id = R.id.nest_scrollview;
            NestedScrollView nestScrollview = ViewBindings.findChildViewById(rootView, id);
            if (nestScrollview == null) {
                break missingId;
            }

            id = R.id.no_internet_view;
            // Third included layout; like the other two, it is found as a View and wrapped before
            // the next lookup.
            View noInternetView = ViewBindings.findChildViewById(rootView, id);
            if (noInternetView == null) {
                break missingId;
            }
            FragmentOfflineMessageBinding binding_noInternetView = FragmentOfflineMessageBinding.bind(noInternetView);

            id = R.id.progress_loader;
            ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
            if (progressLoader == null) {
                break missingId;
            }

            id = R.id.recyclerView_grid;
            RecyclerView recyclerViewGrid = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewGrid == null) {
                break missingId;
            }

            id = R.id.recyclerView_linear;
            RecyclerView recyclerViewLinear = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLinear == null) {
                break missingId;
            }

            id = R.id.search_all_progress_bar;
            ProgressBar searchAllProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (searchAllProgressBar == null) {
                break missingId;
            }

            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.searchby_audio_dropdown;
            ImageView searchbyAudioDropdown = ViewBindings.findChildViewById(rootView, id);
            if (searchbyAudioDropdown == null) {
                break missingId;
            }

            id = R.id.searchby_dropdown;
            TextView searchbyDropdown = ViewBindings.findChildViewById(rootView, id);
            if (searchbyDropdown == null) {
                break missingId;
            }

            id = R.id.searchby_dropdown_layout;
            RelativeLayout searchbyDropdownLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchbyDropdownLayout == null) {
                break missingId;
            }

            id = R.id.see_all_toolbar_divider;
            View seeAllToolbarDivider = ViewBindings.findChildViewById(rootView, id);
            if (seeAllToolbarDivider == null) {
                break missingId;
            }

            id = R.id.sort_by_layout;
            RelativeLayout sortByLayout = ViewBindings.findChildViewById(rootView, id);
            if (sortByLayout == null) {
                break missingId;
            }

            id = R.id.swipeCategory;
            SwipeRefreshLayout swipeCategory = ViewBindings.findChildViewById(rootView, id);
            if (swipeCategory == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.topPanel;
            RelativeLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = R.id.zires_switch;
            ZiresSwitchSegmentedControl ziresSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ziresSwitch == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast again here and passed
            // twice, once as rootView and once as drawerLayout, so both fields reference the same
            // object. Arguments follow the constructor's parameter order exactly, which keeps each
            // view in its matching field.
            return new ActivitySeeallBinding((androidx.drawerlayout.widget.DrawerLayout) rootView, albumDropdown,
                    albumLayout, artistDropdown, artistDropdownLayout, audioClick, audioDropdown,
                    controlsContainer, drawerLayout, dropdown, dropdownIcon, binding_emptyLayout,
                    binding_errorMessage, genreDropdown, genreDropdownLayout, layoutShowAll,
                    linearLayoutAlbum, linearLayoutDropdown, linearLayoutSeeall, navView,
                    navigationSeeAll, nestScrollview, binding_noInternetView, progressLoader,
                    recyclerViewGrid, recyclerViewLinear, searchAllProgressBar, searchView,
                    searchbyAudioDropdown, searchbyDropdown, searchbyDropdownLayout,
                    seeAllToolbarDivider, sortByLayout, swipeCategory, toolbar, toolbarLayout,
                    topPanel, ziresSwitch);
        }
        // Converts the integer id of the first missing view into its full resource name, in the
        // package:type/entry form. The message then reads "Missing required view with ID: "
        // followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned. A caller that wants to recover from an incomplete
        // layout has to catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
