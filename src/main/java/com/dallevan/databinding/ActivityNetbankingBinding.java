/*
 * Holds typed references to the views of the activity_netbanking layout so callers can reach them
 * without id lookups. inflate creates the tree detached from any parent, optionally adds it, and
 * passes the root to bind. bind searches for each required id in a fixed order and wraps the
 * included no_internet_view and toolbar_layout views in their own binding classes. If any required
 * view is absent, no instance is made and the exception names the first missing id.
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
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceTextView;

public final class ActivityNetbankingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TypefaceTextView amount;

    @NonNull
    public final ImageView arrowBank;

    @NonNull
    public final TypefaceTextView bank;

    @NonNull
    public final TypefaceButton confirmPayment;

    @NonNull
    public final LinearLayout llCardList;

    /**
     * Holds the binding built over the view with id no_internet_view, not the raw view.
     */
    @NonNull
    public final FragmentOfflineMessageBinding noInternetView;

    @NonNull
    public final RelativeLayout selectBank;

    @NonNull
    public final LinearLayout subscribeDetail;

    @NonNull
    public final TypefaceTextView subscribeText;

    @NonNull
    public final RelativeLayout successSubscription;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final TypefaceTextView type;

    /**
     * Private; bind is the only caller and passes only non-null references.
     */
    private ActivityNetbankingBinding(@NonNull RelativeLayout rootView,
            @NonNull TypefaceTextView amount, @NonNull ImageView arrowBank,
            @NonNull TypefaceTextView bank, @NonNull TypefaceButton confirmPayment,
            @NonNull LinearLayout llCardList, @NonNull FragmentOfflineMessageBinding noInternetView,
            @NonNull RelativeLayout selectBank, @NonNull LinearLayout subscribeDetail,
            @NonNull TypefaceTextView subscribeText, @NonNull RelativeLayout successSubscription,
            @NonNull ToolbarBinding toolbarLayout, @NonNull TypefaceTextView type) {
        this.rootView = rootView;
        this.amount = amount;
        this.arrowBank = arrowBank;
        this.bank = bank;
        this.confirmPayment = confirmPayment;
        this.llCardList = llCardList;
        this.noInternetView = noInternetView;
        this.selectBank = selectBank;
        this.subscribeDetail = subscribeDetail;
        this.subscribeText = subscribeText;
        this.successSubscription = successSubscription;
        this.toolbarLayout = toolbarLayout;
        this.type = type;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNetbankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent. With false the returned root is attached
     * nowhere, even when parent is given; parent then only influences its layout params.
     */
    @NonNull
    public static ActivityNetbankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_netbanking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNetbankingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run top to bottom with id set first each time, so a break leaves id at the
        // missing view. For example, an absent select_bank sets id to R.id.select_bank and skips
        // subscribe_detail onward, while the views already found before it are discarded.
        missingId: {
            id = R.id.amount;
            TypefaceTextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.arrow_bank;
            ImageView arrowBank = ViewBindings.findChildViewById(rootView, id);
            if (arrowBank == null) {
                break missingId;
            }

            id = R.id.bank;
            TypefaceTextView bank = ViewBindings.findChildViewById(rootView, id);
            if (bank == null) {
                break missingId;
            }

            id = R.id.confirm_payment;
            // A view under confirm_payment of a class other than TypefaceButton makes this
            // assignment throw ClassCastException instead of the missing-view error.
            TypefaceButton confirmPayment = ViewBindings.findChildViewById(rootView, id);
            if (confirmPayment == null) {
                break missingId;
            }

            id = R.id.ll_cardList;
            LinearLayout llCardList = ViewBindings.findChildViewById(rootView, id);
            if (llCardList == null) {
                break missingId;
            }

            id = R.id.no_internet_view;
            View noInternetView = ViewBindings.findChildViewById(rootView, id);
            if (noInternetView == null) {
                break missingId;
            }
            // The included view is bound right after its null check, so an error raised inside
            // FragmentOfflineMessageBinding.bind surfaces before the remaining ids are checked.
            FragmentOfflineMessageBinding binding_noInternetView = FragmentOfflineMessageBinding.bind(noInternetView);

            id = R.id.select_bank;
            RelativeLayout selectBank = ViewBindings.findChildViewById(rootView, id);
            if (selectBank == null) {
                break missingId;
            }

            id = R.id.subscribe_detail;
            LinearLayout subscribeDetail = ViewBindings.findChildViewById(rootView, id);
            if (subscribeDetail == null) {
                break missingId;
            }

            id = R.id.subscribe_text;
            TypefaceTextView subscribeText = ViewBindings.findChildViewById(rootView, id);
            if (subscribeText == null) {
                break missingId;
            }

            id = R.id.success_subscription;
            RelativeLayout successSubscription = ViewBindings.findChildViewById(rootView, id);
            if (successSubscription == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Same pattern for toolbar_layout: a nested binding is stored in place of the raw
            // view.
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            id = R.id.type;
            TypefaceTextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // The root cast to RelativeLayout must match the layout's top element, or
            // ClassCastException is thrown.
            return new ActivityNetbankingBinding((RelativeLayout) rootView, amount, arrowBank, bank,
                    confirmPayment, llCardList, binding_noInternetView, selectBank, subscribeDetail,
                    subscribeText, successSubscription, binding_toolbarLayout, type);
        }
        // getResourceName converts the id to its package:type/entry string for the message; the
        // exception is a NullPointerException whichever view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
