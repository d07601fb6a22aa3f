/*
 * Binds the activity_movies_category layout. inflate builds the tree, and bind looks up its
 * required views under the root, returning a typed holder only when all are present. A missing
 * view stops bind with a NullPointerException naming the id that was not found. Otherwise the
 * root, cast to RelativeLayout, and the found views go to the private constructor.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class ActivityMoviesCategoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TypefaceTextView newName;

    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final RecyclerView videosRecycler;

    @NonNull
    public final TypefaceTextView viewAll;

    private ActivityMoviesCategoryBinding(@NonNull RelativeLayout rootView,
            @NonNull TypefaceTextView newName, @NonNull RelativeLayout parentLayout,
            @NonNull RecyclerView videosRecycler, @NonNull TypefaceTextView viewAll) {
        this.rootView = rootView;
        this.newName = newName;
        this.parentLayout = parentLayout;
        this.videosRecycler = videosRecycler;
        this.viewAll = viewAll;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoviesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must not be null, since addView is called on it; the root
     * is always inflated detached and added afterwards.
     */
    @NonNull
    public static ActivityMoviesCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_movies_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoviesCategoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The id variable is reassigned before each lookup, so when a break leaves the block it
        // names the absent view. With new_name missing, the message names new_name and no other
        // view is checked.
        missingId: {
            id = R.id.new_name;
            TypefaceTextView newName = ViewBindings.findChildViewById(rootView, id);
            if (newName == null) {
                break missingId;
            }

            id = R.id.parent_layout;
            RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.videos_recycler;
            RecyclerView videosRecycler = ViewBindings.findChildViewById(rootView, id);
            if (videosRecycler == null) {
                break missingId;
            }

            id = R.id.view_all;
            TypefaceTextView viewAll = ViewBindings.findChildViewById(rootView, id);
            if (viewAll == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new ActivityMoviesCategoryBinding((RelativeLayout) rootView, newName, parentLayout,
                    videosRecycler, viewAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
