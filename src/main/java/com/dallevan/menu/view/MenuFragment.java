/*
 * Builds the app's side menu screen. onCreateView reads the stored language, passes it to
 * Utils.changeLocale and inflates the layout under a dark or light theme. onViewCreated then pairs
 * title and icon arrays into MenuData rows and hands them to MenuListingAdapter in a vertical
 * RecyclerView. The rows and the header both depend on the stored "logged_in" flag. Signed-in
 * users get thirteen entries plus profile picture, name and plan banner, while guests get four
 * entries and the logo. The isLogged field is set in onViewCreated and read later by
 * onProfileClick, so that handler relies on onViewCreated having run first.
 */
package com.dallevan.menu.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.menu.presenter.MenuListingAdapter;
import com.dallevan.model.MenuData;
import com.dallevan.profile.view.ProfileEditActivity;
import com.dallevan.subscription.view.SubscriptionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to display the menu content
 * Use {@link MenuFragment#newInstance} factory method to
 * create an instance of this fragment.
 **/
public class MenuFragment extends Fragment {
    /**
     * Rows handed to the adapter; replaced by a new list each time onViewCreated runs.
     */
    List<MenuData> menuDataList;
    /**
     * Scratch holder for the row being built in the fill loops; each loop iteration overwrites it.
     */
    MenuData menuData;
    /**
     * These views are bound twice: by ButterKnife in onCreateView and again by bindView with
     * findViewById, both against the same ids in the same inflated view.
     */
    @BindView(R.id.menu_recycler)
    RecyclerView menuRecycler;
    @BindView(R.id.profile_picture)
    ImageView profilePic;
    @BindView(R.id.plan_layout)
    RelativeLayout planLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.profile_edit)
    RelativeLayout profileEdit;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.plan_name)
    TextView planNameTv;
    @BindView(R.id.plan)
    TextView planText;
    /**
     * Copied from the "logged_in" preference in onViewCreated; onProfileClick opens the editor
     * only when it is true.
     */
    private boolean isLogged;
    /**
     * A value of 1 shows the stored plan name; any other value, including the default 0, shows the
     * generic subscription label.
     */
    private int isSubscribed;
    /**
     * Filled by loadLocale, which defaults to "es" when no language is stored.
     */
    private String language;

    /**
     * Takes no arguments and sets no bundle, so all content comes from stored preferences at view
     * creation.
     */
    public static Fragment newInstance() {
        return new MenuFragment();
    }

    /**
     * Both branches run the same steps and differ only in the style given to ContextThemeWrapper.
     * loadLocale must come before Utils.changeLocale, because it fills the language field that
     * call receives.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (Utils.isDarkThemeEnabled()) {
            loadLocale();
            Utils.changeLocale(language, getActivity(), getActivity());
            // cloneInContext makes an inflater whose context carries AppThemeDark, so the layout's
            // theme attributes resolve against that style instead of the activity's own theme.
            LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppThemeDark));
            view = localInflater.inflate(R.layout.fragment_menu, container, false);
            ButterKnife.bind(this, view);   // bind the butterknife with this fragment

            return view;
        } else {
            loadLocale();
            Utils.changeLocale(language, getActivity(), getActivity());
            LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
            view = localInflater.inflate(R.layout.fragment_menu, container, false);
            ButterKnife.bind(this, view);   // bind the butterknife with this fragment

            return view;
        }
    }

    /**
     * Fills the menu and header after the views exist, choosing the signed-in or guest content
     * from preferences, then attaches the adapter last so it receives the complete list.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        // A fresh list per view creation keeps a recreated view from appending a second copy of
        // the rows.
        menuDataList = new ArrayList<>();
        isLogged = AppController.getBooleanPreference("logged_in", false);
        if (isLogged) {  // check if user is logged in or not
            // The titles and the icon array below are parallel: entry i of each forms one row, so
            // they must keep the same order and length.
            String[] menuListItems = {
                    getContext().getString(R.string.my_favourite),
                    getContext().getString(R.string.my_playlist),
                    getContext().getString(R.string.my_audio_playlist),
                    getContext().getString(R.string.offline_video),
                    getContext().getString(R.string.offline_audio),
                    getContext().getString(R.string.history),
                    getContext().getString(R.string.my_transactions),
                    getContext().getString(R.string.settings),
                    getContext().getString(R.string.contact_us),
                    getContext().getString(R.string.about_us),
                    getContext().getString(R.string.terms),
                    getContext().getString(R.string.privacy),
                    getContext().getString(R.string.logout_title)};

            int[] menuListItemsLogo = {
                    R.drawable.favourite_videos,
                    R.drawable.my_playlist,
                    R.drawable.my_playlist,
                    R.drawable.offline_videos,
                    R.drawable.offline_videos,
                    R.drawable.history,
                    R.drawable.transactions,
                    R.drawable.settings,
                    R.drawable.contact,
                    R.drawable.ic_about_us,
                    R.drawable.ic_terms,
                    R.drawable.ic_privacy_policy,
                    R.drawable.sign_out};
            // The loop runs to the titles' length and indexes the icons with the same i, so an
            // icon array shorter than the titles throws ArrayIndexOutOfBoundsException. For
            // example, i = 0 pairs my_favourite with favourite_videos and i = 12 pairs
            // logout_title with sign_out, giving thirteen rows.
            for (int i = 0; i < menuListItems.length; i++) {
                menuData = new MenuData(menuListItems[i], menuListItemsLogo[i]);
                menuDataList.add(menuData);
            }

            // read the stored customer details and update this fragment's content
            isSubscribed = AppController.getIntegerPreferences("is_subscribed", 0);
            // Defaults to an empty string when no picture URL was stored; that value is still
            // passed to Utils.profileUpdate.
            String imageURL = AppController.getStringPreference("profile_picture", "");  // read the profile pic URL
            // The preference key is itself a string resource, so editing that resource's text
            // changes which stored value is read.
            String planStatus = AppController.getStringPreference(getActivity().getString(R.string.subscribed_plan), "");
            // Both branches make the banner visible. Only the non-subscribed branch hides planText
            // and swaps the plan name for the generic label.
            if (isSubscribed == 1) {   // check whether the user is subscribed or not
                planLayout.setVisibility(View.VISIBLE);
                planNameTv.setText(planStatus);   // update the plan details
            } else {
                planLayout.setVisibility(View.VISIBLE);
                planNameTv.setText(getString(R.string.subscription_details));   // update the plan details
                planText.setVisibility(View.GONE);
            }

            // click listener for plan
            planLayout.setOnClickListener(view1 -> {
                if (Utils.checkNetConnection(getActivity())) {
                    Intent intent = new Intent(getActivity(), SubscriptionActivity.class);
                    intent.putExtra("title", getActivity().getString(R.string.subscription_details));
                    getActivity().startActivity(intent);
                } else {
                    Logger.showShortMessage(getActivity(), getString(R.string.check_internet));
                }
            });

            // click listener for profile edit
            profileEdit.setOnClickListener(view12 -> {
                onProfileClick();
            });

            // call the method to update the profile picture
            Utils.profileUpdate(getActivity(), imageURL, profilePic);
            name.setText(AppController.getStringPreference("name", ""));   // update the profile name
        } else {
            // Guest rows are four entries; the same parallel-array rule applies to the icon array
            // below.
            String[] menuListItems = {getString(R.string.sign_in), getString(R.string.pricing_text), getContext().getString(R.string.settings), getString(R.string.contact_us)};
            int[] menuListItemsLogo = {R.drawable.sign_in, R.drawable.pricing, R.drawable.settings, R.drawable.contact};
            for (int i = 0; i < menuListItems.length; i++) {
                menuData = new MenuData(menuListItems[i], menuListItemsLogo[i]);
                menuDataList.add(menuData);
            }
            // Guests see the logo and the welcome text instead of the profile picture, and the
            // plan banner is removed from layout.
            logo.setVisibility(View.VISIBLE);
            profilePic.setVisibility(View.GONE);
            planLayout.setVisibility(View.GONE);
            name.setText(R.string.welcome_vplayed);
        }
        // The final false keeps top-to-bottom order, so rows appear in array order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);  // vertical list layout for the menu
        MenuListingAdapter menuListingAdapter = new MenuListingAdapter(getActivity(), menuDataList);
        menuRecycler.setLayoutManager(linearLayoutManager);
        menuRecycler.setAdapter(menuListingAdapter);
    }

    /**
     * Re-resolves every bound view by id from the inflated view, repeating what ButterKnife.bind
     * already did in onCreateView.
     */
    private void bindView(View view) {
        menuRecycler = view.findViewById(R.id.menu_recycler);
        profilePic = view.findViewById(R.id.profile_picture);
        planLayout = view.findViewById(R.id.plan_layout);
        name = view.findViewById(R.id.name);
        profileEdit = view.findViewById(R.id.profile_edit);
        logo = view.findViewById(R.id.logo);
        planNameTv = view.findViewById(R.id.plan_name);
        planText = view.findViewById(R.id.plan);
    }

    /**
     * Checks the network first: without it a short message is shown. With a network but no sign-in
     * it does nothing. The editor is started through the host activity with request code 101, so
     * the result arrives in that activity's onActivityResult rather than in this fragment.
     */
    void onProfileClick() {
        if (Utils.checkNetConnection(getActivity())) {
            if (isLogged) {
                Intent intent = new Intent(getActivity(), ProfileEditActivity.class);
                getActivity().startActivityForResult(intent, 101);
            }
        } else {
            Logger.showShortMessage(getActivity(), getString(R.string.check_internet));
        }
    }

    /**
     * Reads the stored language code into the language field, falling back to "es" when none is
     * saved.
     */
    private void loadLocale() {
        language = AppController.getStringPreference("language", "es");
    }
}
