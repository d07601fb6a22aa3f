/*
 * Wraps the inflated activity_main layout so callers get typed references to its views instead of
 * looking them up by id. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child and stops at the first one absent, reporting it by resource name.
 * When all are found, it hands every reference to the private constructor. The root itself must be
 * a DrawerLayout, since it is both what getRoot returns and the drawerLayout field.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.dallevan.R;
import com.zires.switchsegmentedcontrol.ZiresSwitchSegmentedControl;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final CardView controlsContainer;

    /**
     * Same object as the root, not a separate child: bind fills it by casting rootView.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final RelativeLayout mainActivity;

    @NonNull
    public final FrameLayout mainFragment;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final BottomNavigationView navigation;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final ZiresSwitchSegmentedControl ziresSwitch;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null.
     */
    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull CardView controlsContainer,
            @NonNull DrawerLayout drawerLayout, @NonNull RelativeLayout mainActivity,
            @NonNull FrameLayout mainFragment, @NonNull NavigationView navView,
            @NonNull BottomNavigationView navigation, @NonNull RelativeLayout toolbarLayout,
            @NonNull ZiresSwitchSegmentedControl ziresSwitch) {
        this.rootView = rootView;
        this.controlsContainer = controlsContainer;
        this.drawerLayout = drawerLayout;
        this.mainActivity = mainActivity;
        this.mainFragment = mainFragment;
        this.navView = navView;
        this.navigation = navigation;
        this.toolbarLayout = toolbarLayout;
        this.ziresSwitch = ziresSwitch;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching the root, while parent still supplies
        // its layout params; the root is added by hand below only when asked.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before the lookup, so after a break the variable names the view
        // that was missing. Checks run in the listed order and the first gap ends the search; e.g.
        // if main_fragment is absent, id holds R.id.main_fragment and the nav_view, navigation and
        // later checks never run.
        missingId: {
            id = R.id.controls_container;
            // findChildViewById returns the view typed to the variable, so a view of another class
            // under this id fails with ClassCastException rather than the missing-view error.
            CardView controlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (controlsContainer == null) {
                break missingId;
            }

            // Not looked up: the root itself must be a DrawerLayout or this cast throws
            // ClassCastException, which can only happen once controls_container has been found.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.main_activity;
            RelativeLayout mainActivity = ViewBindings.findChildViewById(rootView, id);
            if (mainActivity == null) {
                break missingId;
            }

            id = R.id.main_fragment;
            FrameLayout mainFragment = ViewBindings.findChildViewById(rootView, id);
            if (mainFragment == null) {
                break missingId;
            }

            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.navigation;
            BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.zires_switch;
            ZiresSwitchSegmentedControl ziresSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ziresSwitch == null) {
                break missingId;
            }

            return new ActivityMainBinding((DrawerLayout) rootView, controlsContainer, drawerLayout, mainActivity,
                    mainFragment, navView, navigation, toolbarLayout, ziresSwitch);
        }
        // getResourceName turns the int id into a package:type/entry string, so a missing
        // main_fragment gives a message ending in id/main_fragment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
