/*
 * Gives typed access to the views of the fragment_menu layout: a LinearLayout root plus a logo, a
 * menu RecyclerView, name and plan texts, the plan and profile containers and a rounded profile
 * picture. Callers either inflate the layout, which creates the view tree and hands its root to
 * bind, or call bind on a tree they already have. bind looks up nine child ids in a fixed order
 * and either builds an instance holding all of them or throws, naming the first id it could not
 * find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

/**
 * Only bind creates instances, through the private constructor and only after all nine lookups
 * returned a view, so every public field is non-null in any instance a caller holds.
 */
public final class FragmentMenuBinding implements ViewBinding {

    /**
     * Private and read through getRoot, which narrows the ViewBinding return type to LinearLayout
     * so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final RecyclerView menuRecycler;

    @NonNull
    public final TypefaceTextView name;

    @NonNull
    public final TypefaceTextView plan;

    @NonNull
    public final RelativeLayout planLayout;

    @NonNull
    public final TypefaceTextView planName;

    @NonNull
    public final RelativeLayout profileEdit;

    @NonNull
    public final RelativeLayout profileLayout;

    @NonNull
    public final SelectableRoundedImageView profilePicture;

    /**
     * Stores views that bind has already found and checked; it does no lookups of its own, so it
     * must stay private to keep the non-null guarantee.
     */
    private FragmentMenuBinding(@NonNull LinearLayout rootView,
                                @NonNull ImageView logo,
                                @NonNull RecyclerView menuRecycler,
                                @NonNull TypefaceTextView name,
                                @NonNull TypefaceTextView plan,
                                @NonNull RelativeLayout planLayout,
                                @NonNull TypefaceTextView planName,
                                @NonNull RelativeLayout profileEdit,
                                @NonNull RelativeLayout profileLayout,
                                @NonNull SelectableRoundedImageView profilePicture) {
        this.rootView = rootView;
        this.logo = logo;
        this.menuRecycler = menuRecycler;
        this.name = name;
        this.plan = plan;
        this.planLayout = planLayout;
        this.planName = planName;
        this.profileEdit = profileEdit;
        this.profileLayout = profileLayout;
        this.profilePicture = profilePicture;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is left unattached, so
     * the caller decides where it goes.
     */
    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the next step because an inflater told to attach returns the parent
        // rather than the inflated layout, and bind must receive the layout's own root.
        View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        // When attachToParent is true, parent must be non-null, because it is dereferenced here
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout at the top of fragment_menu: the ids are looked up beneath
     * it, and the final cast fails for any other root type even when every id is found.
     */
    @NonNull
    public static FragmentMenuBinding bind(@NonNull View rootView) {
        // Declared before the labelled block so the code after it can still read the id of the
        // lookup that broke out.
        int id;
        // Leaving this block early means the view with the current id is missing.
        missingId: {
            id = R.id.logo;
            // findChildViewById searches the views below rootView for the id and returns null when
            // none matches; each result is assigned straight to the type its field expects.
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.menu_recycler;
            RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
            if (menuRecycler == null) {
                break missingId;
            }

            id = R.id.name;
            TypefaceTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.plan;
            TypefaceTextView plan = ViewBindings.findChildViewById(rootView, id);
            if (plan == null) {
                break missingId;
            }

            id = R.id.plan_layout;
            RelativeLayout planLayout = ViewBindings.findChildViewById(rootView, id);
            if (planLayout == null) {
                break missingId;
            }

            id = R.id.plan_name;
            TypefaceTextView planName = ViewBindings.findChildViewById(rootView, id);
            if (planName == null) {
                break missingId;
            }

            id = R.id.profile_edit;
            RelativeLayout profileEdit = ViewBindings.findChildViewById(rootView, id);
            if (profileEdit == null) {
                break missingId;
            }

            id = R.id.profile_layout;
            RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileLayout == null) {
                break missingId;
            }

            id = R.id.profile_picture;
            SelectableRoundedImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
            if (profilePicture == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; a root that is not a LinearLayout
            // fails here with ClassCastException rather than with the missing-view exception.
            return new FragmentMenuBinding((LinearLayout) rootView, logo, menuRecycler,
                    name, plan, planLayout, planName, profileEdit, profileLayout, profilePicture);
        }
        // id still holds the lookup that failed, so the message names that view, e.g.
        // "com.dallevan:id/plan" when only plan is absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
