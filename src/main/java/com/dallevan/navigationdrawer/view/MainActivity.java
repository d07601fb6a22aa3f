/*
 * Runs the app's main screen: a portrait activity that keeps its tab fragments added but hidden
 * inside R.id.main_fragment, shows one at a time and records it in mFragment, with a toolbar, an
 * end-side drawer, a cast button and an unread badge around it. Bottom-bar taps, the video/audio
 * switch, back presses and static tab flags read in onResume all end in setTabs or
 * hideShowFragment, which hide mFragment and show the target in one transaction. Push payloads and
 * deep links arrive as intent extras through onCreate or onNewIntent, pass through handleIntent
 * and are routed by onUpdateBundle to detail activities or to a tab. When connectivity returns,
 * onNetworkAvailable removes every fragment recorded in addedFragments and adds a fresh hidden
 * set, reassigning the fragment fields to the new instances. Server calls for subscription details
 * and the latest version code run asynchronously and adjust static flags in Constants, the plan
 * label and several dialogs.
 */
package com.dallevan.navigationdrawer.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alsavio.DownloadTracker;
import com.alsavio.audioplayer.MusicService;
import com.alsavio.audioplayer.ui.BaseActivity;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dallevan.ForceUpdateChecker;
import com.dallevan.HomeOfflineFragment;
import com.dallevan.HomePlaylistFragment;
import com.dallevan.MoreDropDownMenu;
import com.dallevan.MoreMenusAdapter;
import com.dallevan.R;
import com.dallevan.RadioFragment;
import com.dallevan.aboutus.ContactUsActivity;
import com.dallevan.adminplaylist.view.AdminPlaylistDetailActivity;
import com.dallevan.albumdetail.view.AudioDetailActivity;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.NetworkStateReceiver;
import com.dallevan.app.Utils;
import com.dallevan.audiohome.view.AudioHomeFragment;
import com.dallevan.categories_multilevel.view.CategoriesMultiLevelFragment;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.home.view.HomeFragment;
import com.dallevan.home.view.SeeAllActivity;
import com.dallevan.livevideos.view.LiveVideosFragment;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadAudio;
import com.dallevan.localdb.DownloadVideo;
import com.dallevan.localdb.NotificationUpdateCount;
import com.dallevan.login.view.LoginActivity;
import com.dallevan.menu.view.MenuFragment;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VersionCodeResponse;
import com.dallevan.mypage.view.MyPageFragment;
import com.dallevan.navigationdrawer.presenter.MainPresenter;
import com.dallevan.notification.view.NotificationFragment;
import com.dallevan.offlinepage.OfflineActivity;
import com.dallevan.profile.view.ProfileEditActivity;
import com.dallevan.search.view.SearchActivity;
import com.dallevan.settings.view.SettingsActivity;
import com.dallevan.shorts.view.MainActivityShots;
import com.dallevan.socialmedia.view.SocialMediaFragment;
import com.dallevan.socialmedia.view.SocialSearchActivity;
import com.dallevan.story.view.StoryFragment;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.tokenrefresh.presenter.TokenRefreshPresenter;
import com.dallevan.tokenrefresh.view.ITokenRefreshView;
import com.dallevan.transactions.view.TransactionActivity;
import com.dallevan.views.LoadingProgressDialog;
import com.dallevan.views.TypefaceTextView;
import com.dallevan.webseries.view.WebSeriesActivity;
import com.zires.switchsegmentedcontrol.ZiresSwitchSegmentedControl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each callback interface it implements is served by this one activity: fragments reach it through
 * HomeFragmentToMainActivity, and the back stack, the force-update checker, the network receiver,
 * the drawer menu and the two presenters call back into the methods below.
 */
public class MainActivity extends BaseActivity implements HomeFragment.HomeFragmentToMainActivity,
        FragmentManager.OnBackStackChangedListener,ForceUpdateChecker.OnUpdateNeededListener,
        NetworkStateReceiver.NetworkStateReceiverListener, NavigationView.OnNavigationItemSelectedListener, MainView, ITokenRefreshView {
    /**
     * Two-sided toggle shown only on the home tab: its listener shows audiosFragment when
     * unchecked and homeFragment when checked, and the search icon's click reads it as well.
     */
    ZiresSwitchSegmentedControl zires_switch;
    /**
     * These fields are reassigned wholesale by initMethod, createFragments, onNetworkAvailable and
     * setMenu; mFragment holds the one currently shown, and hideShowFragment hides it, so it has
     * to be an instance already added to mFragmentManager.
     */
    Fragment menuFragmnet, audiosFragment, storyFragment, radioFragment, homePlaylistFragment, socialMediaFragment, settingsFragment, homeOfflineFragment, mFragment, homeFragment, categoriesFragment, categoriesNewFragment, level2Fragment;
    /**
     * Double-press exit latch: onBackClicked sets it on the first back press at the home root and
     * posts a reset after 3 or 5 seconds; a second press before the reset calls
     * super.onBackPressed.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Assigned from getSupportFragmentManager in initMethod, which has to run before
     * createFragments, addHideFragment or hideShowFragment touch it.
     */
    FragmentManager mFragmentManager;
    BottomNavigationView bottomNavigationView;
    private MenuItem mCastBtnItem;
    /**
     * Refetched as the shared Cast singleton on every onPrepareOptionsMenu pass.
     */
    private CastContext mCastContext;
    LiveVideosFragment liveVideosFragment;
    /**
     * Cast mini controller; its position is set through layoutParamsController, pinned to the
     * parent bottom while the bottom bar is hidden and placed above R.id.navigation when the bar
     * comes back.
     */
    private View miniMediaController;
    /**
     * Badge text over the bell, filled or hidden by setNotificationCount.
     */
    private TextView notificationCount;
    /**
     * Cached copy of the stored notification_count preference, refreshed in onCreate and
     * setNotificationCount; onUpdateBundle writes this value minus one when a notification is
     * opened.
     */
    private int silentNotificationCount;
    /**
     * Request code matched in onActivityResult; a result under it while the overlay permission is
     * not held shows a toast.
     */
    private static final int REQUEST_OVERLAY_PERMISSION = 1001;
    private RelativeLayout rootView;
    private Button clearButton;
    private ImageView searchImage;
    /**
     * Set by notificationLayoutClick; backstackInitial compares it with R.string.notification to
     * decide whether the search icon and bell come back when the back stack empties.
     */
    private String backPressToolBarName;
    private ImageView profileImage, toolbarLogo;
    private String toolbarTitleName;
    private ImageView titleBack;
    private TextView toolbarTitle;
    /**
     * Mirrors the hasParent flag passed to setToolbarDetails; onBackStackChanged and
     * backstackInitial use it to keep the title back arrow visible.
     */
    private Boolean isNavigation = false;
    /**
     * Registered as a broadcast receiver in onResume and unregistered in onPause, while this
     * activity stays its listener from onCreate until onDestroy.
     */
    private NetworkStateReceiver networkStateReceiver;
    /**
     * Every fragment passed to addHideFragment, plus homeFragment when createFragments adds it
     * directly; clearAddedFragments removes all of them in one transaction. Fragments pushed by
     * addFragment or changeFragment are not recorded here.
     */
    private List<Fragment> addedFragments = new ArrayList<>();
    private Locale myLocale;
    private String language;
    /**
     * Drop-down anchored to the bottom bar by showMorePopup, built in onCreate with three labels.
     */
    MoreDropDownMenu moreDropDownMenu;
    ListPopupWindow listPopupWindow;
    private Context context;
    /**
     * Set to true by the search click and by notificationLayoutClick; while true, onResume leaves
     * the bell layout and avatars as they are.
     */
    private boolean isNotification = false;
    DrawerLayout drawer;
    private ImageView profile_iv;
    NavigationView navigationView;
    private View navHeader;
    private TextView name_tv;
    TextView planText,planNameTv;
    RelativeLayout planLayout;
    /**
     * Boxed value taken from the subscription response; showHidePlanName and the response handler
     * hide the toolbar plan label when it equals 1. It starts at 0, so the label shows until a
     * response arrives.
     */
    Integer is_subscribed = 0;
    /**
     * Stored is_subscribed preference, read once in onCreate to fill the drawer header's plan row.
     */
    int isSubscribed;
    /**
     * Logged-in flag from the logged_in preference, read in onCreate before initMethod and
     * offlineCheck branch on it, and reread in onActivityResult and onResume because login, logout
     * or profile screens may change it.
     */
    private boolean isLogged;
    /**
     * Dismissed in onResume when set, so a dialog left open does not survive a return to this
     * screen.
     */
    public Dialog dialogUpdate;
    /**
     * True when the launch extras carry isFromSubCategory; it skips the profile-completion
     * redirect in onCreate.
     */
    private  boolean isFromSubcategory = false;
    private boolean isFAQ = false;
    private ImageView edit_profile_iv;
    private RelativeLayout notificationLayout;
    private TextView planName;
    /**
     * Preference file and key recording that the notification permission has been asked for, so
     * checkAndRequestNotificationPermission asks once while that flag stays set; request code 100
     * is matched in onRequestPermissionsResult.
     */
    private static final String PREFS_NAME = "AppPrefs";
    private static final String KEY_NOTIFICATION_PERMISSION_REQUESTED = "notification_permission_requested";
    private static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 100;
    Toolbar toolbar;
    private RelativeLayout toolbarLayout;
    /**
     * Controls container that follows the search icon's visibility in visibilityMode and is hidden
     * while the notification list is open.
     */
    private CardView controlsContainer;
    private ImageView notificationImage;
    /**
     * One LayoutParams instance shared by notificationLayoutClick and onBackClicked; rules are
     * added to and removed from it and it is reapplied to miniMediaController, so the rules it
     * carries depend on which of those ran last.
     */
    private RelativeLayout.LayoutParams layoutParamsController;
    /**
     * Static, so it outlives this activity instance: showCategory2 sets it, showCategory clears
     * it, and onBackClicked reads it to send back from categoriesNewFragment to the My Page tab
     * instead of home.
     */
    private static Boolean called_from_my_page = false;
    /**
     * Progress dialog shown by the logout AsyncTask in onPreExecute and dismissed in
     * onPostExecute.
     */
    private LoadingProgressDialog progress;
    /** The profile screen's "update_profile" broadcast: the drawer shows the saved name. */
    private final BroadcastReceiver profileUpdated = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            name_tv.setText(AppController.getStringPreference("name", ""));
        }
    };
    /** Refreshes the badge on each unread-count broadcast. */
    private final BroadcastReceiver notificationCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("notification", "onReceive: get notification");
            setNotificationCount();
        }
    };
    /**
     * Created in onCreate with this activity as its MainView; setPreferredLanguage and
     * onGetNotificationCount near the end are the view callbacks.
     */
    MainPresenter mainPresenter;
    /**
     * Built only inside storeAndRefreshToken, when a changed token has to be sent for a logged-in
     * user.
     */
    TokenRefreshPresenter tokenRefreshPresenter;

    /**
     * Inflates the cast menu and keeps the route item in mCastBtnItem, which onPrepareOptionsMenu
     * and notificationLayoutClick change later.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.cast_menu, menu);
        mCastBtnItem = menu.findItem(R.id.media_route_menu_item);

        return true;
    }

    /**
     * Runs after every invalidateOptionsMenu call in this class, so the cast button is
     * reconsidered after network changes, resumes and back navigation. Example: with cast state
     * NO_DEVICES_AVAILABLE the item is hidden; any other state shows it, undoing a hide made by
     * notificationLayoutClick.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        mCastContext = CastContext.getSharedInstance(this);

        if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE)
            mCastBtnItem.setVisible(true);
        else
            mCastBtnItem.setVisible(false);

        // The route picker's provider is wrapped in a themed context so its dialogs follow the
        // same dark or light setting as the activity.
        if (Utils.isDarkThemeEnabled()) {
            MenuItemCompat.setActionProvider(mCastBtnItem, new MediaRouteActionProvider(new ContextThemeWrapper(this, R.style.Theme_CastVideosThemeDark)));
        } else {
            MenuItemCompat.setActionProvider(mCastBtnItem, new MediaRouteActionProvider(new ContextThemeWrapper(this, R.style.Theme_CastVideosThemeLight)));
        }

        // Connects the menu item to the Cast framework's route button once the provider has been
        // set above.
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);

        return super.onPrepareOptionsMenu(menu);

    }

    // Search click: opens the video list or the search screen depending on the switch
    private View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNotification = true;
                if (!zires_switch.getIsChecked()) {
                    Intent intent = new Intent(MainActivity.this, SeeAllActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                    startActivity(intent);
                }

            }
        };

    /**
     * Setup order matters here: theme before the layout, the logged-in flag before initMethod, and
     * initMethod before any listener on the views it looks up.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Portrait is forced here and again in setTabs and onNetworkAvailable.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // setTheme has to run before setContentView for the inflated views to take the chosen
        // style, which is why it comes before super.onCreate and the layout.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        context = this;
        Log.d("check_life", "onCreate: ");

        progress = new LoadingProgressDialog(this, R.style.DialogThemeProgress, false);

        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);

        // These views sit in the first header of the drawer's NavigationView, not in the activity
        // layout, so they are looked up through navHeader.
        navHeader = navigationView.getHeaderView(0);
        planNameTv = navHeader.findViewById(R.id.plan_name);
        planLayout = navHeader.findViewById(R.id.plan_layout);
        planText = navHeader.findViewById(R.id.plan);
        edit_profile_iv = navHeader.findViewById(R.id.edit_profile_iv);
        name_tv = navHeader.findViewById(R.id.name_tv);
        profile_iv = navHeader.findViewById(R.id.profile_iv);
        isSubscribed = AppController.getIntegerPreferences("is_subscribed", 0);
        mainPresenter = new MainPresenter(this);
        FirebaseMessaging.getInstance().subscribeToTopic("ALL");
        FirebaseMessaging.getInstance().subscribeToTopic("ANDROID");
        String plan = AppController.getStringPreference(getString(R.string.subscribed_plan), "");
        // Both branches show the plan row: a subscriber sees the stored plan name, anyone else
        // sees the subscription-details label with the plan caption hidden.
        if (isSubscribed == 1) {
            planLayout.setVisibility(View.VISIBLE);
            planNameTv.setText(plan);
        }  else {
            planLayout.setVisibility(View.VISIBLE);
            planNameTv.setText(getString(R.string.subscription_details));
            planText.setVisibility(View.GONE);
        }
        // Opening the subscription screen from the drawer needs a connection; offline, a short
        // message is shown instead.
        planLayout.setOnClickListener(view -> {
            if (Utils.checkNetConnection(MainActivity.this)) {
                Intent intent = new Intent(MainActivity.this, SubscriptionActivity.class);
                intent.putExtra("title", getString(R.string.subscription_details));
                startActivity(intent);
            } else {
                Logger.showShortMessage(MainActivity.this, getString(R.string.check_internet));
            }
        });
        // Drawer avatar and name come from stored preferences; the receiver registered next keeps
        // the name current, and onDestroy unregisters it.
        Utils.profileUpdate(this, AppController.getStringPreference("profile_picture",""),profile_iv);
        name_tv.setText(AppController.getStringPreference("name", ""));
        LocalBroadcastManager.getInstance(this).registerReceiver(profileUpdated, new IntentFilter(Constants.UPDATE_PROFILE));
        // Closes the end drawer, then, when online, disables this icon until onResume re-enables
        // it, so a double tap cannot start two screens. Both targets start with MAIN_REQUEST_CODE,
        // and onActivityResult handles a login result under that code.
        edit_profile_iv.setOnClickListener(view -> {
            if (drawer.isDrawerOpen(GravityCompat.END)) {
                drawer.closeDrawer(GravityCompat.END);
            }
            if (Utils.checkNetConnection(MainActivity.this)) {
                edit_profile_iv.setEnabled(false);
                if (!isLogged) {
                    Intent login = new Intent(MainActivity.this, LoginActivity.class);
                    login.putExtra("callingActivity", "mainActivity");
                    startActivityForResult(login, Constants.MAIN_REQUEST_CODE);
                } else {
                    Intent profileEdit = new Intent(MainActivity.this, ProfileEditActivity.class);
                    startActivityForResult(profileEdit, Constants.MAIN_REQUEST_CODE);
                }
            } else {
                Logger.showShortMessage(MainActivity.this, getString(R.string.check_internet));
            }

        });
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toggle links the toolbar's drawer button to the drawer, and syncState sets the icon
        // to the drawer's current state; the overridden callbacks only delegate to the base class.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.openDrawer, R.string.closeDrawer) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // Created up front so dismissListPopup, called from setTabs and the other UI resets, can
        // query isShowing on a non-null window.
        listPopupWindow = new ListPopupWindow(this);
        // loadLocale puts the stored language code, en when none is saved, into the field that
        // Utils.changeLocale applies right away.
        loadLocale();
        Utils.changeLocale(language, getApplicationContext(), this);
        notificationImage = (ImageView) findViewById(R.id.ic_notification);
        miniMediaController = findViewById(R.id.cast_mini_controller_main);
        controlsContainer = findViewById(R.id.controls_container);
        // Labels for the More drop-down; showMorePopup acts only when the Menu entry is picked.
        List<String> items = new ArrayList<>();
        items.add("Story");
        items.add("Self Tracker");
        items.add("Menu");
        moreDropDownMenu = new MoreDropDownMenu(this, items);
        // Starts the asynchronous subscription request; its callback runs later and touches
        // planName, which initMethod looks up below.
        GetsubscriptionDetatils();
        // Read before initMethod and offlineCheck, which both branch on the logged-in state.
        isLogged = AppController.getBooleanPreference("logged_in", false);
        networkStateReceiver = new NetworkStateReceiver(this);
        mainPresenter.loadPreferredLanguage(this);
        // initMethod looks up zires_switch, notificationLayout, planName, searchImage, toolbarLogo
        // and bottomNavigationView and builds the fragments; every listener set below needs those
        // fields to be non-null.
        initMethod();
        // The extra value Path to Mypage opens the My Page tab at start.
        String myPath = getIntent().getStringExtra("my_page_path");
        if (myPath != null && myPath.equals("Path to Mypage")) {
            setTabs(R.id.categories);
        }
        // Asks for the notification permission on API 33 and above, once while the saved flag
        // stays set.
        checkAndRequestNotificationPermission();
        // The FCM token arrives asynchronously; storeAndRefreshToken stores it and sends it to the
        // server only when it differs from the stored one.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        String token = task.getResult();
                        Log.d("firebase_token", "Token retrieved: " + token);
                        storeAndRefreshToken(token);
                    } else {
                        Log.e("firebase_token", "Fetching FCM registration token failed", task.getException());
                    }
                });
        // Created before any path can open the notification list or handle back, since both change
        // its rules.
        layoutParamsController = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The force-update check runs here and again on each onResume; onUpdateNeeded shows its
        // dialog.
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
        // When the task is relaunched from recents, the system hands back the original launch
        // intent; wiping its extras stops handleIntent below from reopening an old notification or
        // deep link.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            getIntent().replaceExtras(new Bundle());
        }
        offlineCheck();
        final float scale = getResources().getDisplayMetrics().density;
        Log.i("densitymetrics", "" + scale);
        // Captured after the extras may have been wiped above, so bundle is empty for a relaunch
        // from history.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The badge starts from the stored count; setNotificationCount hides it for zero.
        silentNotificationCount = AppController.getIntegerPreferences(getString(R.string.notification_count), 0);
        setNotificationCount();
        rootView = (RelativeLayout) findViewById(R.id.main_activity);
        clearButton= (Button) findViewById(R.id.clear_button);
        // onBackStackChanged restores the toolbar whenever entries are pushed or popped.
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        // Bell tap: the switch is hidden first, then notificationLayoutClick checks the
        // connection, opens the notification list and hides the rest of the chrome.
        notificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zires_switch.setVisibility(View.GONE);
                notificationLayoutClick();

            }
        });
        planName.setOnClickListener(v -> {
            Intent intent1 = new Intent(MainActivity.this, SubscriptionActivity.class);
            intent1.putExtra("title", getString(R.string.subscription_details));
            startActivity(intent1);
        });
        // Each toggle dismisses the list popup, shows the toolbar, swaps the visible fragment and
        // then records the new one in mFragment; hideShowFragment hides the old mFragment, so the
        // assignment has to come after the call.
        zires_switch.setOnToggleSwitchChangeListener(new ZiresSwitchSegmentedControl.OnSwitchChangeListener() {
            @Override
            public void onToggleSwitchChangeListener(boolean isChecked) {

                if (!isChecked) {
                    dismissListPopup();
                    toolbarLayout.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.GONE);
                    hideShowFragment(mFragment, audiosFragment);
                    mFragment = audiosFragment;
                } else {
                    dismissListPopup();
                    toolbarLayout.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.GONE);
                    hideShowFragment(mFragment, homeFragment);
                    mFragment = homeFragment;
                }
                zires_switch.setVisibility(View.VISIBLE);
            }
        });
        // The minimum height is given in pixels, not dp.
        bottomNavigationView.setMinimumHeight(200);
        // Bottom bar colour and toolbar logo follow the dark-theme setting; setMenu reapplies the
        // same choice after a 786 result.
        if (Utils.isDarkThemeEnabled()) {
            bottomNavigationView.setBackgroundColor(getResources().getColor(R.color.home_toolbar_color_dark));
            toolbarLogo.setImageResource(R.drawable.toolbar_logodark);

        } else {
            bottomNavigationView.setBackgroundColor(getResources().getColor(R.color.home_toolbar_color));
            toolbarLogo.setImageResource(R.drawable.toolbar_logo);

        }
        searchImage.setOnClickListener(listener);
        clearButton.setVisibility(View.GONE);
        networkStateReceiver.addListener(this);
        // A launch from a subcategory screen skips the profile check below.
        isFromSubcategory = bundle != null && bundle.getBoolean("isFromSubCategory", false);
        // Profile completion check: a stored mobile number or a subcategory launch records terms
        // as 1; otherwise ProfileEditActivity opens prefilled with the stored name, number,
        // picture and email and flagged isFromMain. Example: an empty user_mobile with no
        // isFromSubCategory extra opens the edit screen.
        String mNumber = AppController.getStringPreference("user_mobile", "");
        if (!mNumber.isEmpty() || isFromSubcategory) {
            AppController.storeIntegerPreference("terms", 1);
        } else {
            Intent intent1 = new Intent(MainActivity.this, ProfileEditActivity.class);
            intent1.putExtra("name", AppController.getStringPreference("name", ""));
            intent1.putExtra("phone", mNumber);
            intent1.putExtra("profile_picture", AppController.getStringPreference("profile_picture", ""));
            intent1.putExtra("user_email", AppController.getStringPreference("user_email", ""));
            intent1.putExtra("isFromMain", true);
            startActivity(intent1);
        }
        // Sets the toolbar plan label from is_subscribed, then asks the server for the latest
        // version code.
        showHidePlanName();
        getLatestVersionCode();


        // Extras are routed only on a fresh create; after a recreation savedInstanceState is
        // non-null and the same intent is not handled again. Later notifications arrive through
        // onNewIntent.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                handleIntent(intent);
            }
        }
    }

    /**
     * A logged-in user with no connection is sent to OfflineActivity and the bottom bar is made
     * invisible, keeping its space; onNetworkAvailable makes it visible again.
     */
    private void offlineCheck() {
        if (!Utils.checkNetConnection(MainActivity.this) && isLogged) {
            startActivity(new Intent(MainActivity.this, OfflineActivity.class));
            bottomNavigationView.setVisibility(View.INVISIBLE);
            Toast.makeText(MainActivity.this, "NO Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Releases what onCreate and getNotificationCount registered: the network listener and both
     * local receivers. The network broadcast receiver itself is handled in onPause.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("check_life", "onDestroy: ");
        networkStateReceiver.removeListener(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(profileUpdated);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationCountReceiver);
        Log.d("sleep", "onDestroy:main activity " );

    }
    /**
     * Empties the three cache preference files; logout calls this right after
     * AppController.clearPreferences. apply writes each change asynchronously.
     */
    private void clearSharedPreferences() {
        Log.d("cache", "clearSharedPreferences: ");
        // Get SharedPreferences objects for each cache type
        SharedPreferences postPrefs = getSharedPreferences("post_cache_prefs", Context.MODE_PRIVATE);
        SharedPreferences photoPrefs = getSharedPreferences("photo_cache_prefs", Context.MODE_PRIVATE);
        SharedPreferences videoPrefs = getSharedPreferences("video_cache_prefs", Context.MODE_PRIVATE);

        // Get SharedPreferences.Editor objects for each cache type
        SharedPreferences.Editor postEditor = postPrefs.edit();
        SharedPreferences.Editor photoEditor = photoPrefs.edit();
        SharedPreferences.Editor videoEditor = videoPrefs.edit();

        // Clear each cache type
        postEditor.clear().apply();
        photoEditor.clear().apply();
        videoEditor.clear().apply();
    }

    /**
     * setIntent makes later getIntent calls return this intent instead of the one that first
     * launched the activity; its extras are then routed the same way as at create.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Check and log the extras
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Extras are available
            Log.d("check_notify", "Received extras in onNewIntent()");
        } else {
            // No extras found
            Log.d("check_notify", "No extras in onNewIntent()");
        }
        handleIntent(intent);
    }

    /**
     * Logs the action and every extra, then hands non-empty extras to onUpdateBundle. A null
     * intent or empty extras does nothing, so the cancel-all branch of onUpdateBundle runs only
     * when extras exist but carry none of its three keys.
     */
    private void handleIntent(Intent intent) {
        // Handle the new intent and extract extras if needed
        if (intent != null) {
            // Log action
            String action = intent.getAction();
            Log.d("check_notify", "Intent action: " + action);
            // Log extras
            Bundle extras = intent.getExtras();
            if (extras != null && !extras.isEmpty()) {
                Log.d("check_notify", "handlebundle " + extras);
                Set<String> keys = extras.keySet();
                for (String key : keys) {
                    Object value = extras.get(key);
                    Log.d("check_notify", "Key: " + key + " Value: " + value);
                }
                onUpdateBundle(extras);
            }
        }
    }

    /**
     * Toolbar plan label: hidden when is_subscribed equals 1, shown for any other value.
     */
    public void showHidePlanName() {
        if (is_subscribed == 1) {
            planName.setVisibility(View.GONE);
        } else {
            planName.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the tab for a bottom-bar item id. Each known id dismisses the popup, shows the
     * toolbar, hides the clear button, hides mFragment and shows the target in one transaction,
     * then stores the target in mFragment. An unknown id only hides the title and locks portrait,
     * and the switch is shown only for home.
     */
    public void setTabs(int id) {
        toolbarTitle.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (id == R.id.home) {
            dismissListPopup();
            toolbarLayout.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.GONE);
            hideShowFragment(mFragment, homeFragment);
            mFragment = homeFragment;
            Log.d("notification_frag", "setTabs: home" + mFragment.toString());
            // On home, the fragment's list gets a new vertical layout manager scrolled to the
            // first item, so selecting or reselecting home returns to the top. Skipped while the
            // home view has not been created.
            if (homeFragment.getView() != null) {
                Log.d("recycler", "setTabs: ");
                RecyclerView mRecview = homeFragment.getView().findViewById(R.id.main_recycler);
                LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                mRecview.setLayoutManager(mLinearLayoutManager1);
                if (mRecview != null) {
                    mLinearLayoutManager1.scrollToPosition(0);
                    Log.d("recycler", "setTabs: called");
                }
            }
            // Returning to home resets the switch to its checked (video) side and shows it.
            zires_switch.setChecked(true);
            zires_switch.setVisibility(View.VISIBLE);
        } else if (id == R.id.audio) {
            dismissListPopup();
            toolbarLayout.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.GONE);
            hideShowFragment(mFragment, socialMediaFragment);
            mFragment = socialMediaFragment;
            zires_switch.setVisibility(View.GONE);
            Log.d("mfragment", "setTabs: audio" + mFragment.toString());

        } else if (id == R.id.live) {
            dismissListPopup();
            toolbarLayout.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.GONE);
            hideShowFragment(mFragment, liveVideosFragment);
            mFragment = liveVideosFragment;
            zires_switch.setVisibility(View.GONE);
            Log.d("mfragment", "setTabs: live" + mFragment.toString());

        } else if (id == R.id.categories) {
            dismissListPopup();
            toolbarLayout.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.GONE);
            hideShowFragment(mFragment, categoriesFragment);
            mFragment = categoriesFragment;
            zires_switch.setVisibility(View.GONE);
            Log.d("mfragment", "setTabs: mypage" + mFragment.toString());

        } else if (id == R.id.playlist) {
            dismissListPopup();
            toolbarLayout.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.GONE);
            hideShowFragment(mFragment, homePlaylistFragment);
            mFragment = homePlaylistFragment;
            zires_switch.setVisibility(View.GONE);
        } else if (id == R.id.more) {
            dismissListPopup();
            toolbarLayout.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.GONE);
            hideShowFragment(mFragment, settingsFragment);
            mFragment = settingsFragment;
            zires_switch.setVisibility(View.GONE);
            Log.d("mfragment", "setTabs: setting" + mFragment.toString());
        }
    }

    /**
     * Shows categoriesNewFragment and clears called_from_my_page, so back from it goes to the home
     * tab.
     */
    public void showCategory() {
        dismissListPopup();
        zires_switch.setVisibility(View.GONE);
        toolbarLayout.setVisibility(View.VISIBLE);
        clearButton.setVisibility(View.GONE);
        hideShowFragment(mFragment, categoriesNewFragment);
        called_from_my_page = false;
        mFragment = categoriesNewFragment;
    }

    /**
     * Same as showCategory but sets called_from_my_page, so back from categoriesNewFragment
     * returns to the My Page tab.
     */
    public void showCategory2() {
        dismissListPopup();
        zires_switch.setVisibility(View.GONE);
        toolbarLayout.setVisibility(View.VISIBLE);
        clearButton.setVisibility(View.GONE);
        called_from_my_page = true;
        hideShowFragment(mFragment, categoriesNewFragment);
        mFragment = categoriesNewFragment;
    }

    /**
     * Resets the toolbar like hideSwitch and stores key as the type argument of level2Fragment; no
     * fragment transaction is made here.
     */
    public void showLevel2(int key) {
        dismissListPopup();
        zires_switch.setVisibility(View.GONE);
        toolbarLayout.setVisibility(View.VISIBLE);
        clearButton.setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        bundle.putInt("type", key);
        level2Fragment.setArguments(bundle);
    }

    /**
     * Resets the toolbar for screens that need it without the video/audio switch.
     */
    public void hideSwitch() {
        dismissListPopup();
        zires_switch.setVisibility(View.GONE);
        toolbarLayout.setVisibility(View.VISIBLE);
        clearButton.setVisibility(View.GONE);
    }

    public void showSeeAllActivity(String cat) {
        dismissListPopup();
        zires_switch.setVisibility(View.GONE);
        toolbarLayout.setVisibility(View.VISIBLE);
        clearButton.setVisibility(View.GONE);
        Bundle sd = new Bundle();
        sd.putString("category", cat);
    }

    /**
     * Hides the toolbar and adds a fresh MenuFragment hidden; the caller then shows it. Each call
     * records another instance in addedFragments.
     */
    private void checkLoginForMenu() {
        toolbarLayout.setVisibility(View.GONE);
        menuFragmnet = MenuFragment.newInstance();
        addHideFragment(menuFragmnet);
    }

    /**
     * Opens the notification list when online: clears the stored unread count, pushes
     * NotificationFragment onto the back stack and hides the bottom bar, plan label, switch, cast
     * button, controls and bell. The mini controller is pinned to the parent bottom because the
     * bar it normally sits above is gone; onBackClicked undoes this.
     */
    private void notificationLayoutClick() {
        dismissListPopup();
        if (Utils.checkNetConnection(MainActivity.this)) {
            AppController.storeIntegerPreference(getString(R.string.notification_count), 0);
            isNotification = true;
            addFragment(new NotificationFragment());
            toolbarTitle.setVisibility(View.VISIBLE);
            if (mCastBtnItem != null) {
                mCastBtnItem.setVisible(false);
            }
            bottomNavigationView.setVisibility(View.GONE);
            planName.setVisibility(View.GONE);
            zires_switch.setVisibility(View.GONE);
            layoutParamsController.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            miniMediaController.setLayoutParams(layoutParamsController);
            controlsContainer.setVisibility(View.GONE);
            toolbarTitle.setText(R.string.notification_text);
            if (isNotification) {
                toolbarTitleName = getString(R.string.notification_text);
                backPressToolBarName = toolbarTitleName;
            } else {
                backPressToolBarName = getString(R.string.name);
            }
            notificationLayout.setVisibility(View.GONE);
            visibilityMode(View.GONE, View.GONE, View.GONE, View.GONE);
        } else {
            Logger.showShortMessage(MainActivity.this, getString(R.string.check_internet));
        }
    }

    /**
     * The request is made once, on API 33 and above, and the flag is saved whatever the user
     * answers, so a denial is not asked again from here. Below API 33 nothing is requested or
     * saved.
     */
    private void checkAndRequestNotificationPermission() {
        // Get SharedPreferences
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        boolean permissionRequested = settings.getBoolean(KEY_NOTIFICATION_PERMISSION_REQUESTED, false);

        if (!permissionRequested && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13 (API level 33) and above
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                    NOTIFICATION_PERMISSION_REQUEST_CODE);
            // Save that we've requested permission
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(KEY_NOTIFICATION_PERMISSION_REQUESTED, true);
            editor.apply();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
            } else {
                // Permission denied
            }
        }
    }

    /**
     * Clears system notifications tied to videoId. For a positive id with stored rows whose first
     * entry matches, Utils.cancelNotification gets the row count and the rows are deleted. Any
     * other case, including the -1 used for a missing id, cancels every notification of the app.
     * Example: videoId 57 with three stored rows passes 57 and 3, then deletes those rows.
     */
    private void cancelNotification(int videoId) {
        if (videoId > 0) {
            List<NotificationUpdateCount> notificationUpdate = AppDatabase.getAppDatabase(MainActivity.this).notificationDao().loadByVideoId(videoId);

            int vId = 0;
            if (!notificationUpdate.isEmpty()) {
                vId = notificationUpdate.get(0).getVideoId();
            }
            int notificationCount = notificationUpdate.size();
            if (notificationCount > 0 && vId == videoId) {
                Utils.cancelNotification(MainActivity.this, videoId, notificationCount);
                // The rows are reloaded right before deletion, and that fresh list is what gets
                // deleted.
                List<NotificationUpdateCount> notificationUpdate1 = AppDatabase.getAppDatabase(MainActivity.this).notificationDao().loadByVideoId(videoId);
                AppDatabase.getAppDatabase(MainActivity.this).notificationDao().delete(notificationUpdate1);
            } else {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
            }
        } else {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }
    }


    /**
     * Looks up the toolbar views, creates the tab fragments, lets createFragments add them when
     * offline, and wires the bottom bar. mFragmentManager is set before createFragments needs it.
     */
    private void initMethod() {
        zires_switch = findViewById(R.id.zires_switch);
        zires_switch.setVisibility(View.VISIBLE);
        notificationCount = findViewById(R.id.notifyCount);
        searchImage = findViewById(R.id.img_search);
        toolbarLogo = findViewById(R.id.application_name);
        planName = findViewById(R.id.plan_name);
        toolbarTitle = findViewById(R.id.toolbar_title);
        profileImage = findViewById(R.id.img_profile);
        toolbarLayout = findViewById(R.id.toolbar_layout);
        clearButton = findViewById(R.id.clear_button);
        // payment_page comes from the launch intent; when true, the My Page tab is selected and
        // TransactionActivity opens on top.
        boolean bln = getIntent().getBooleanExtra("payment_page", false);
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(GravityCompat.END);
            }
        });
        titleBack = findViewById(R.id.title_bar_back);
        notificationLayout = findViewById(R.id.notify);
        bottomNavigationView = findViewById(R.id.navigation);
        mFragmentManager = null;
        mFragmentManager = getSupportFragmentManager();
        liveVideosFragment = (LiveVideosFragment) LiveVideosFragment.newInstance(toolbarLayout, bottomNavigationView);
        homeFragment = new HomeFragment();
        categoriesFragment = new MyPageFragment();
        categoriesNewFragment = new CategoriesMultiLevelFragment();
        homeOfflineFragment = new HomeOfflineFragment();
        homePlaylistFragment = new HomePlaylistFragment();
        settingsFragment = new SettingsActivity();
        audiosFragment = new AudioHomeFragment();
        socialMediaFragment = new SocialMediaFragment();
        liveVideosFragment = new LiveVideosFragment();
        storyFragment = new StoryFragment();
        menuFragmnet = MenuFragment.newInstance();

        createFragments();
        // Selection and reselection both go to setTabs, so tapping the current tab runs it again,
        // which for home scrolls the list back to the top.
        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                setTabs(item.getItemId());
                return true;
            }
        });

        bottomNavigationView.setOnItemReselectedListener(new NavigationBarView.OnItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
                setTabs(item.getItemId());
            }
        });

        // Selecting the item here fires the listener registered just above, which is why this
        // block follows it.
        if (bln) {
            bottomNavigationView.setSelectedItemId(R.id.categories);
            Intent redirectPayment = new Intent(MainActivity.this, TransactionActivity.class);
            startActivity(redirectPayment);
        }

        // A logged-in user gets the bell and the stored picture in both the toolbar and drawer
        // avatars.
        if (isLogged) {
            Log.d("notification_frag", "initMethod: visible");
            notificationLayout.setVisibility(View.VISIBLE);
            Utils.profileUpdate(getApplicationContext(), AppController.getStringPreference("profile_picture", ""), profileImage);
            Utils.profileUpdate(getApplicationContext(), AppController.getStringPreference("profile_picture", ""), profile_iv);
        }
    }

    /**
     * Offline at start, homeFragment is added visible and fresh instances of the other tabs are
     * added hidden, with the old live fragment's player released first. Online, nothing is added
     * here; onNetworkAvailable adds the set later. Either way mFragment starts as homeFragment.
     */
    private void createFragments() {
        if (!Utils.checkNetConnection(MainActivity.this)) {
            mFragmentManager.beginTransaction().add(R.id.main_fragment, homeFragment).commit();

            addedFragments.add(homeFragment);
            liveVideosFragment.setVideoPlayed(false);
            liveVideosFragment.removePlayer();
            liveVideosFragment = (LiveVideosFragment) LiveVideosFragment.newInstance(toolbarLayout, bottomNavigationView);
            categoriesFragment = new MyPageFragment();
            addHideFragment(categoriesFragment);
            categoriesNewFragment = new CategoriesMultiLevelFragment();
            addHideFragment(categoriesNewFragment);
            homeOfflineFragment = new HomeOfflineFragment();
            addHideFragment(homeOfflineFragment);
            homePlaylistFragment = new HomePlaylistFragment();
            addHideFragment(homePlaylistFragment);
            settingsFragment = new SettingsActivity();
            addHideFragment(settingsFragment);
            audiosFragment = new AudioHomeFragment();
            addHideFragment(audiosFragment);
            socialMediaFragment = new SocialMediaFragment();
            addHideFragment(socialMediaFragment);
            liveVideosFragment = new LiveVideosFragment();
            addHideFragment(liveVideosFragment);
            menuFragmnet = MenuFragment.newInstance();
            addHideFragment(menuFragmnet);


        }
        mFragment = homeFragment;
    }

    /**
     * Add and hide share one transaction, so the fragment is attached without being displayed, and
     * it is recorded for clearAddedFragments. commit schedules the transaction to run later on the
     * main thread.
     */
    public void addHideFragment(Fragment fragment) {
        mFragmentManager.beginTransaction().add(R.id.main_fragment, fragment).hide(fragment).commit();
        addedFragments.add(fragment);
    }

    /**
     * Hide and show share one transaction, so no frame shows both or neither. Both fragments have
     * to be in mFragmentManager already. Passing the same fragment twice leaves it shown, because
     * show runs after hide.
     */
    public void hideShowFragment(Fragment currentFragment, Fragment fragment) {
        mFragmentManager.beginTransaction().hide(currentFragment).show(fragment).commit();
    }

    /**
     * Routes notification and deep-link extras. Three formats are tried in order, a live key, a
     * DeepLink key and a notification_type key; extras with none of them cancel all app
     * notifications.
     */
    @SuppressLint("DefaultLocale")
    private void onUpdateBundle(Bundle bundle) {

        if (bundle != null && bundle.containsKey("live")) {
            Log.d("check_notify", "onUpdateBundle: bundle is not null and constantlive");

            // A push without a message type carries a null "live" value, read here as "".
            String typeLive = bundle.getString("live", "");
            // In the "live" payload, a missing video_id, post_id or asset_id becomes -1. A present
            // id must be numeric; Integer.parseInt throws NumberFormatException on non-digit text.
            String liveVideoString = bundle.getString("video_id");
            String livePostString = bundle.getString("post_id");
            String liveAssetString = bundle.getString("asset_id");
            int videoId = liveVideoString != null ? Integer.parseInt(liveVideoString) : -1;
            int post_id = livePostString != null ? Integer.parseInt(livePostString) : -1;
            int assetId = liveAssetString != null ? Integer.parseInt(liveAssetString) : -1;
            // The live type picks the destination: the subscription string opens
            // SubscriptionActivity, custom-notify opens the notification list, new_post and
            // reply_comment_post open SocialSearchActivity, reply_comment opens DetailPageActivity
            // with comments shown, and anything else, empty included, opens DetailPageActivity
            // with the type attached.
            if (typeLive.equals(getResources().getString(R.string.subscription))) {
                cancelNotification(videoId);
                Intent intent = new Intent(MainActivity.this, SubscriptionActivity.class);
                startActivity(intent);
            } else if (typeLive.equalsIgnoreCase("custom-notify")) {
                cancelNotification(videoId);
                notificationLayoutClick();
            } else if(typeLive.equalsIgnoreCase("new_post")){
                Intent intent = new Intent(MainActivity.this, SocialSearchActivity.class);
                intent.putExtra("post_id", String.valueOf(post_id));
                Log.d("check_notify", "onUpdateBundle: post id" + post_id);
                startActivity(intent);
            } else if(typeLive.equalsIgnoreCase("reply_comment_post")){
                // For reply_comment_post the asset id is sent as post_id, together with comment
                // set to 1.
                Intent intent = new Intent(MainActivity.this, SocialSearchActivity.class);
                intent.putExtra("post_id", String.valueOf(assetId));
                intent.putExtra("comment", 1);
                Log.d("check_notify", "onUpdateBundle: post id" + assetId);
                startActivity(intent);
            }else if(typeLive.equalsIgnoreCase("reply_comment")){
                Intent intent = new Intent(MainActivity.this, DetailPageActivity.class);
                intent.putExtra(getResources().getString(R.string.video_id), videoId);
                intent.putExtra(getResources().getString(R.string.video_type), typeLive);
                intent.putExtra("showComment", true);
                startActivity(intent);
            } else {
                Log.d("check_notify", "onUpdateBundle: video id " + videoId);
                Intent intent = new Intent(MainActivity.this, DetailPageActivity.class);
                intent.putExtra(getResources().getString(R.string.video_id), videoId);
                intent.putExtra(getResources().getString(R.string.video_type), typeLive);
                startActivity(intent);
            }
            // Opening a notification lowers the stored unread count by one and redraws the badge.
            // Example: a cached count of 3 stores 2 and the badge shows 2; a cached 0 stores
            // nothing. The value written comes from silentNotificationCount, not from a fresh
            // read.
            if (silentNotificationCount != 0) {
                AppController.storeIntegerPreference(getString(R.string.notification_count), silentNotificationCount - 1);
                setNotificationCount();
            }
            // Clearing empties this bundle object so the same extras are not acted on through it
            // again.
            bundle.clear();
        } else if (bundle != null && bundle.containsKey("DeepLink")) {
            Log.d("check_notify", "onUpdateBundle: is deeplink");
            String deepLink = bundle.getString("DeepLink");
            int vTypeKey = bundle.getInt(getResources().getString(R.string.reference));
            int videoId = bundle.getInt(getResources().getString(R.string.video_id));
            int addToPlaylistKey = bundle.getInt("playlistId");
            String type = bundle.getString("type");
            // Arguments left on socialMediaFragment by an earlier image link are dropped first, so
            // only the image branch below sets them.
            socialMediaFragment.setArguments(null);
            if (deepLink != null && !deepLink.isEmpty()) {
                // Links are matched case-insensitively, and an unknown or empty DeepLink value
                // starts nothing.
                if (deepLink.equalsIgnoreCase(getString(R.string.webseries))) {
                    Intent play = new Intent(MainActivity.this, WebSeriesActivity.class);
                    play.putExtra("type", String.valueOf(videoId));
                    play.putExtra(getResources().getString(R.string.video_id), videoId);
                    // Screens opened from links use request code 202 or 101; setMenu moves to the
                    // more tab when a screen started with 101 returns 102 or 921.
                    startActivityForResult(play, 202);
                }else if (deepLink.equalsIgnoreCase(getString(R.string.video_text))) {
                    // Retrieve the `isFromShortPage` value from the bundle
                    String isFromShortPage = bundle.getString("isFromShortPage");
                    // Only the string true, in any letter case, sends the video to the shorts
                    // screen; any other value, absent included, opens the detail page with the
                    // reference key.
                    if (isFromShortPage != null && isFromShortPage.equalsIgnoreCase("true")) {
                        Intent intent = new Intent(MainActivity.this, MainActivityShots.class);
                        intent.putExtra(getResources().getString(R.string.video_id), videoId);
                        startActivityForResult(intent, 101);
                    } else {
                        Log.d("check_notify", "onUpdateBundle: is deeplink" + videoId);
                        Intent intent = new Intent(MainActivity.this, DetailPageActivity.class);
                        intent.putExtra(getResources().getString(R.string.video_id), videoId);
                        intent.putExtra(getResources().getString(R.string.reference), vTypeKey);
                        startActivityForResult(intent, 202);
                    }
                } else if (deepLink.equalsIgnoreCase(getString(R.string.add_to_playlist_detail))) {
                    Intent playlistIntent = new Intent(MainActivity.this, AdminPlaylistDetailActivity.class);
                    playlistIntent.putExtra("playlistId", addToPlaylistKey);
                    startActivityForResult(playlistIntent, 202);

                } else if (deepLink.equalsIgnoreCase("albums")) {
                    Intent intent = new Intent(MainActivity.this, AudioDetailActivity.class);
                    intent.putExtra(getResources().getString(R.string.album_id), "" + videoId);
                    startActivity(intent);
                } else if (deepLink.equalsIgnoreCase("audio")) {
                    Intent intent = new Intent(MainActivity.this, AudioDetailActivity.class);
                    intent.putExtra(getResources().getString(R.string.album_id), "" + videoId);
                    intent.putExtra("audioId",  bundle.getString("audioId"));
                    startActivity(intent);
                } else if(deepLink.equalsIgnoreCase("image")) {
                    // imageId has to be numeric text: Integer.parseInt throws
                    // NumberFormatException for null or non-digit values. A missing or empty
                    // image_detail becomes 0. The arguments are set on socialMediaFragment before
                    // setTabs shows it.
                    String type1 = bundle.getString("imageId");
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("type", Integer.parseInt(type1));
                    String image_detail = bundle.getString("image_detail");
                    if (image_detail != null && !image_detail.isEmpty()) {
                        bundle1.putInt("image_detail", Integer.parseInt(bundle.getString("image_detail")));
                    } else {
                        bundle1.putInt("image_detail", 0);
                    }
                    socialMediaFragment.setArguments(bundle1);
                    setTabs(R.id.audio);

                }else if(deepLink.equalsIgnoreCase("subscription")){
                    Intent intent = new Intent(MainActivity.this, SubscriptionActivity.class);
                    intent.putExtra("title", getString(R.string.subscription_details));
                    startActivity(intent);
                }
            }
        }else if (bundle != null && bundle.containsKey("notification_type")) {
            String typeLive = bundle.getString("notification_type");
            String videoString = bundle.getString("video_id");
            String postIdString = bundle.getString("post_id");
            String assetIdString = bundle.getString("asset_id");

            int videoId = videoString != null ? Integer.parseInt(videoString) : -1;
            int postId = postIdString != null ? Integer.parseInt(postIdString) : -1;
            int assetId = assetIdString != null ? Integer.parseInt(assetIdString) : -1;

            if (typeLive.equals(getResources().getString(R.string.subscription))) {
                cancelNotification(videoId);
                Intent intent = new Intent(MainActivity.this, SubscriptionActivity.class);
                startActivity(intent);
            } else if (typeLive.equalsIgnoreCase("custom-notify")) {
                cancelNotification(videoId);
                notificationLayoutClick();
            } else if (typeLive.equalsIgnoreCase("new_post")) {
                Intent intent = new Intent(MainActivity.this, SocialSearchActivity.class);
                intent.putExtra("post_id", String.valueOf(postId));
                Log.d("check_notify", "onUpdateBundle: post id " + postId);
                startActivity(intent);
            } else if (typeLive.equalsIgnoreCase("reply_comment_post")) {
                Intent intent = new Intent(MainActivity.this, SocialSearchActivity.class);
                intent.putExtra("post_id", String.valueOf(assetId));
                intent.putExtra("comment", 1);
                Log.d("check_notify", "onUpdateBundle: post id" + assetId);
                startActivity(intent);
            } else if (typeLive.equalsIgnoreCase("reply_comment")) {
                Intent intent = new Intent(MainActivity.this, DetailPageActivity.class);
                intent.putExtra(getResources().getString(R.string.video_id), videoId);
                intent.putExtra(getResources().getString(R.string.video_type), typeLive);
                intent.putExtra("showComment", true);
                startActivity(intent);
            } else {
                Log.d("check_notify", "onUpdateBundle: video id " + videoId);
                Intent intent = new Intent(MainActivity.this, DetailPageActivity.class);
                intent.putExtra(getResources().getString(R.string.video_id), videoId);
                intent.putExtra(getResources().getString(R.string.video_type), typeLive);
                startActivity(intent);
            }

            if (silentNotificationCount != 0) {
                AppController.storeIntegerPreference(getString(R.string.notification_count), silentNotificationCount - 1);
                setNotificationCount();
            }
            bundle.clear();
        }  else {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }
    }

    /**
     * Pops the whole back stack, then replace removes every fragment in R.id.main_fragment, hidden
     * tabs included, and adds this one with a fade.
     */
    public void changeFragment(Fragment fragment) {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment, getResources().getString(R.string.fragment)).setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
    }

    /**
     * Adds on top of the hidden tabs with a back-stack entry, so back pops it and
     * onBackStackChanged restores the toolbar.
     */
    public void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, fragment, getResources().getString(R.string.fragment)).setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).addToBackStack(null).commit();
    }

    /**
     * Only hasParent is kept, as isNavigation.
     */
    public void setToolbarDetails(String tempTitle, boolean hasParent) {
        isNavigation = hasParent;
    }

    /**
     * searchMode also drives the controls container. The bell follows notifyMode only for a
     * logged-in user; otherwise it is hidden whatever is passed.
     */
    void visibilityMode(int searchMode, int notifyMode, int profileMode, int titleBack) {
        Log.d("notification_frag", "visibilityMode: " + notifyMode);
        searchImage.setVisibility(searchMode);
        profileImage.setVisibility(profileMode);
        controlsContainer.setVisibility(searchMode);
        if (isLogged) {
            notificationLayout.setVisibility(notifyMode);
        } else {
            notificationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Skips a null token or one equal to the stored mobile_device_id. A changed token is sent
     * through TokenRefreshPresenter only when logged in and is stored in either case, so the next
     * call with the same token returns early.
     */
    private void storeAndRefreshToken(String token) {
        String token_id = AppController.getStringPreference("mobile_device_id", "");

        if (token == null || token.equals(token_id)) return;
        if (AppController.getBooleanPreference("logged_in", false)) {
            tokenRefreshPresenter = new TokenRefreshPresenter(this);
            tokenRefreshPresenter.onTokenRefresh(token, "Android");
        }

        AppController.storeStringPreferences("mobile_device_id", token);
    }

    // Handles back navigation: returns to the home tab, closes overlays or asks for a second press to exit
    void onBackClicked() {
        drawer.closeDrawer(GravityCompat.END);
        // The local mFragment is the fragment at the top of the container, while this.mFragment is
        // the visible tab; the branches below test both.
        Fragment mFragment = getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        Log.d("notification_frag", "onBackClicked: " + mFragment);
        Log.d("back_clicked", "onBackClicked:" + mFragment + "count" + getSupportFragmentManager().getBackStackEntryCount());
        // With no back-stack entries, a tab other than home goes back to My Page when
        // categoriesNewFragment was reached through showCategory2, otherwise to home.
        // setSelectedItemId already runs setTabs through the selection or reselection listener,
        // and setTabs is then called again directly.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (this.mFragment != homeFragment) {
                if (this.mFragment == categoriesNewFragment && called_from_my_page) {
                    bottomNavigationView.setSelectedItemId(R.id.categories);
                    setTabs(R.id.categories);
                } else {
                    bottomNavigationView.setSelectedItemId(R.id.home);
                    setTabs(R.id.home);
                }
                Log.d("notification_frag", "onBackClicked: ");
            } else if (mFragment instanceof MenuFragment) {
                Log.d("notification_fragment", "onBackClicked: menufragment");
                zires_switch.setVisibility(View.VISIBLE);
                toolbarTitle.setVisibility(View.GONE);
                bottomNavigationView.setVisibility(View.VISIBLE);
                layoutParamsController.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParamsController.addRule(RelativeLayout.ABOVE, R.id.navigation);
                miniMediaController.setLayoutParams(layoutParamsController);
                invalidateOptionsMenu();
                Log.d("notification_frag", "onBackClicked: " + mFragment);
                Log.d("back_clicked", "onBackClicked: no pop left");
                if (doubleBackToExitPressedOnce) {
                    Log.d("back_clicked", "onBackClicked: poped");
                    super.onBackPressed();
                }
                doubleBackToExitPressedOnce = true;
                Snackbar.make(findViewById(R.id.main_activity), R.string.back_press_exit_message, Snackbar.LENGTH_LONG).setDuration(5000).show();
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 3000);
            } else {
                Log.d("notification_frag", "onBackClicked: " + mFragment);
                Log.d("back_clicked", "onBackClicked: no pop left");
                if (doubleBackToExitPressedOnce) {
                    Log.d("back_clicked", "onBackClicked: poped");
                    super.onBackPressed();
                }
                // Example: a first press on home sets the flag and shows the snackbar; a second
                // press 2 seconds later calls super.onBackPressed; once the 5 seconds pass, the
                // flag resets and the next press only shows the snackbar again.
                doubleBackToExitPressedOnce = true;
                Snackbar.make(findViewById(R.id.main_activity), R.string.back_press_exit_message, Snackbar.LENGTH_LONG).setDuration(5000).show();
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 5000);
            }

        } else {
            Log.d("back_clicked", "onBackClicked: count is not zero");
            // With entries on the stack, what gets restored depends on the top fragment: the
            // notification list or menu restores the switch, bottom bar and mini controller
            // placement; anything else restores the bottom bar, plan label and bell. Two entries
            // restore nothing here.
            if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
            } else if (mFragment instanceof NotificationFragment) {
                Log.d("notification_fragment", "onBackClicked: ");
                zires_switch.setVisibility(View.VISIBLE);
                toolbarTitle.setVisibility(View.GONE);
                bottomNavigationView.setVisibility(View.VISIBLE);
                // The ALIGN_PARENT_BOTTOM rule from notificationLayoutClick is removed and the
                // controller goes back above the bottom bar; invalidateOptionsMenu brings the cast
                // button back.
                layoutParamsController.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParamsController.addRule(RelativeLayout.ABOVE, R.id.navigation);
                miniMediaController.setLayoutParams(layoutParamsController);
                invalidateOptionsMenu();
            } else if (mFragment instanceof MenuFragment) {
                Log.d("notification_fragment", "onBackClicked:menu ");
                zires_switch.setVisibility(View.VISIBLE);
                toolbarTitle.setVisibility(View.GONE);
                bottomNavigationView.setVisibility(View.VISIBLE);
                layoutParamsController.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParamsController.addRule(RelativeLayout.ABOVE, R.id.navigation);
                miniMediaController.setLayoutParams(layoutParamsController);
                invalidateOptionsMenu();
            } else {
                bottomNavigationView.setVisibility(View.VISIBLE);
                showHidePlanName();
                visibilityMode(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
            }
        }
        // popBackStack runs at the end of every path; with an empty stack it has nothing to pop.
        getSupportFragmentManager().popBackStack();
    }

    /**
     * An empty stack restores the home chrome through backstackInitial. One entry with
     * isNavigation shows the back arrow and hides the search icon; any other depth only swaps the
     * logo for the back arrow. INVISIBLE keeps the logo's space in the toolbar.
     */
    @Override
    public void onBackStackChanged() {
        Log.d("notification_frag", "backstackchanged: ");
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            backstackInitial();
        } else {
            if (isNavigation && getSupportFragmentManager().getBackStackEntryCount() == 1) {
                titleBack.setVisibility(View.VISIBLE);
                toolbarLogo.setVisibility(View.INVISIBLE);
                visibilityMode(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
                if (isFAQ) {
                    notificationLayout.setVisibility(View.VISIBLE);
                }
            } else {
                toolbarLogo.setVisibility(View.INVISIBLE);
                titleBack.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Restores the toolbar for an empty back stack: themed logo, search listener, back arrow
     * hidden unless isNavigation, icons chosen from backPressToolBarName and isFAQ, and the switch
     * hidden on any tab other than home.
     */
    private void backstackInitial() {
        clearButton.setVisibility(View.GONE);
        if (Utils.isDarkThemeEnabled()) {
            toolbarLogo.setImageResource(R.drawable.toolbar_logodark);
            toolbarLogo.setVisibility(View.VISIBLE);
        } else {
            toolbarLogo.setImageResource(R.drawable.toolbar_logo);
            toolbarLogo.setVisibility(View.VISIBLE);
        }
        searchImage.setOnClickListener(listener);
        if (!isNavigation) {
            titleBack.setVisibility(View.GONE);
        }
        if (backPressToolBarName != null && backPressToolBarName.equals(getString(R.string.notification))) {
            visibilityMode(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
        } else {
            if (isFAQ) {
                visibilityMode(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
            } else {
                visibilityMode(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
            }
        }
        if(this.mFragment != homeFragment){
            zires_switch.setVisibility(View.GONE);
        }

    }

    /**
     * isLogged is reread first because setMenu and the branches below use it and the finished
     * screen may have logged the user in or out. setMenu runs for every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isLogged = AppController.getBooleanPreference("logged_in", false);
        if(requestCode == REQUEST_OVERLAY_PERMISSION) {
            // Settings.canDrawOverlays tells whether the overlay permission is held now.
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "Overlay permission denied", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == Constants.MAIN_REQUEST_CODE && resultCode == Constants.LOGIN_SET_RESULT) {
            notificationLayout.setVisibility(View.VISIBLE);
            Utils.profileUpdate(getApplicationContext(), AppController.getStringPreference("profile_picture", ""), profileImage);
            Utils.profileUpdate(getApplicationContext(), AppController.getStringPreference("profile_picture", ""), profile_iv);
            if (data != null) {
                // A login that returns menuid equal to the menu text adds a fresh MenuFragment and
                // opens the more tab.
                if (data.getStringExtra("menuid") != null && data.getStringExtra("menuid").equals(getString(R.string.menu_text))) {
                    menuFragmnet = MenuFragment.newInstance();
                    addHideFragment(menuFragmnet);
                    setTabs(R.id.more);
                }
            }

        }
        setMenu(requestCode, resultCode, data);
    }

    /**
     * On the live tab in full screen, back only leaves full screen inside the fragment; otherwise
     * the shared back handling runs.
     */
    @Override
    public void onBackPressed() {

        if (mFragment instanceof LiveVideosFragment) {
            if (liveVideosFragment.getIsFullScreen()) {
                liveVideosFragment.onBackClickListener();
            } else {
                onBackClicked();
            }
        } else {
            onBackClicked();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("check_life", "onPause: ");
        // Pairs with registerReceiver in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls have to stay matched.
        unregisterReceiver(networkStateReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("check_life", "onResume: ");
        // This re-enables the views disabled on tap in the drawer handler.
        profileImage.setEnabled(true);
        profile_iv.setEnabled(true);
        edit_profile_iv.setEnabled(true);
        // Subscription details are refetched on each resume, so the plan label, the Constants
        // flags and the server-driven popups follow changes made on other screens.
        GetsubscriptionDetatils();
        if (Constants.Path_To_MyPage == "My_Page") {
            setTabs(R.id.categories);
            Constants.Path_To_MyPage = "";
            bottomNavigationView.setSelectedItemId(R.id.categories);
        }
        // An update dialog left open is dismissed on return.
        if(dialogUpdate != null) {
            dialogUpdate.dismiss();
        }
        showHidePlanName();
        // The title back arrow hides the clear button before the shared back handling.
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearButton.setVisibility(View.GONE);
                onBackClicked();
            }
        });
        isLogged = AppController.getBooleanPreference("logged_in", false);
        // The bell and avatars are restored only for a logged-in user whose isNotification flag is
        // still false.
        if (isLogged && !isNotification) {
            Log.d("notification_frag", "onResume: visibility");
            notificationLayout.setVisibility(View.VISIBLE);
            Utils.profileUpdate(getApplicationContext(), AppController.getStringPreference("profile_picture", ""), profileImage);
            Utils.profileUpdate(getApplicationContext(), AppController.getStringPreference("profile_picture", ""), profile_iv);
        }
        // getNotificationCount re-registers the unread-count receiver, and setNotificationCount
        // redraws the badge from the stored count, which may have changed while paused.
        getNotificationCount();
        setNotificationCount();
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
        // Connectivity changes reach networkStateReceiver only between onResume and onPause;
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to it.
        registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_NOT_EXPORTED);
        invalidateOptionsMenu();
        // Static tab flags set elsewhere are consumed once: setSelectedItemId runs setTabs through
        // the bottom-bar listener, then the flag is reset so the next resume does not switch
        // again.
        if (Constants.IS_AUDIO_TAB_CLICKED) {
            bottomNavigationView.setSelectedItemId(R.id.audio);
            Constants.IS_AUDIO_TAB_CLICKED = false;
        }
        if (Constants.IS_CATEGORY_TAB_CLICKED) {
            bottomNavigationView.setSelectedItemId(R.id.categories);
            Constants.IS_CATEGORY_TAB_CLICKED = false;
        }
        if (Constants.IS_PLAYLIST_TAB_CLICKED) {
            bottomNavigationView.setSelectedItemId(R.id.playlist);
            Constants.IS_PLAYLIST_TAB_CLICKED = false;
        }
        if (Constants.IS_MENU_TAB_CLICKED) {
            bottomNavigationView.setSelectedItemId(R.id.more);
            Constants.IS_MENU_TAB_CLICKED = false;
        }
        // The story fragment is added hidden on first use, then shown directly without changing
        // the bottom-bar selection.
        if (Constants.IS_SHORT_TAB_CLICKED) {
            toolbarLayout.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.GONE);
            if (!storyFragment.isAdded()) {
                addHideFragment(storyFragment);
            }
            hideShowFragment(mFragment, storyFragment);
            mFragment = storyFragment;
            Constants.IS_SHORT_TAB_CLICKED = false;
        }
        if (Constants.IS_LIVE_TAB_CLICKED) {
            bottomNavigationView.setSelectedItemId(R.id.live);
            Constants.IS_LIVE_TAB_CLICKED = false;
        }
    }


    /**
     * Runs after every activity result. It always adds a new hidden MenuFragment and restyles the
     * toolbar avatar for the login state; result 786 rebuilds the tabs and reapplies theme
     * colours; RESULT_OK is forwarded to every fragment.
     */
    private void setMenu(int requestCode, int resultCode, Intent data) {
        // A screen started with request 101 that returns 102 or 921 lands on the more tab.
        if (requestCode == 101 && (resultCode == 102 || resultCode == 921)) {
            setTabs(R.id.more);
        }
        // Logged in, the avatar's colour filter is cleared and the stored picture loaded; logged
        // out, the bell is hidden and the default toolbar avatar shown.
        if (isLogged) {
            Log.d("notification_frag", "setMenu: visible");
            menuFragmnet = MenuFragment.newInstance();
            addHideFragment(menuFragmnet);
            profileImage.clearColorFilter();
            Utils.profileUpdate(getApplicationContext(), AppController.getStringPreference("profile_picture", ""), profileImage);
            Utils.profileUpdate(getApplicationContext(), AppController.getStringPreference("profile_picture", ""), profile_iv);
        } else {
            notificationLayout.setVisibility(View.GONE);
            menuFragmnet = MenuFragment.newInstance();
            addHideFragment(menuFragmnet);
            profileImage.setImageDrawable(getDrawable(R.drawable.profile_toolbar));
        }
        // With result 786, each tab fragment is replaced by a fresh hidden instance, the live
        // player released first; then toolbar, icons, bottom bar and status bar are restyled for
        // the current theme and the more tab opens.
        if (resultCode == 786) {
            Window window = getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and FLAG_TRANSLUCENT_STATUS cleared so that
            // setStatusBarColor below takes effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            liveVideosFragment.removePlayer();
            liveVideosFragment = (LiveVideosFragment) LiveVideosFragment.newInstance(toolbarLayout, bottomNavigationView);
            addHideFragment(liveVideosFragment);
            homeFragment = new HomeFragment();
            addHideFragment(homeFragment);
            categoriesFragment = new MyPageFragment();
            addHideFragment(categoriesFragment);
            categoriesNewFragment = new CategoriesMultiLevelFragment();
            addHideFragment(categoriesNewFragment);
            audiosFragment = new AudioHomeFragment();
            addHideFragment(audiosFragment);
            socialMediaFragment = new SocialMediaFragment();
            addHideFragment(socialMediaFragment);
            liveVideosFragment = new LiveVideosFragment();
            addHideFragment(liveVideosFragment);
            menuFragmnet = MenuFragment.newInstance();
            addHideFragment(menuFragmnet);
            if (Utils.isDarkThemeEnabled()) {
                toolbar.setBackgroundColor(getResources().getColor(R.color.home_toolbar_color_dark));
                toolbarLogo.setImageResource(R.drawable.toolbar_logodark);
                searchImage.setColorFilter(getResources().getColor(R.color.icon_color_dark), PorterDuff.Mode.SRC_IN);
                notificationImage.setColorFilter(getResources().getColor(R.color.icon_color_dark), PorterDuff.Mode.SRC_IN);
                invalidateOptionsMenu();
                // Visibility 0 gives light status-bar icons on the dark bar; the light branch sets
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for dark icons instead.
                window.getDecorView().setSystemUiVisibility(0);
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.home_toolbar_color_dark));
                if (isLogged) {
                    Utils.profileUpdate(getApplicationContext(), AppController.getStringPreference("profile_picture", ""), profileImage);
                    Utils.profileUpdate(getApplicationContext(), AppController.getStringPreference("profile_picture", ""), profile_iv);
                } else {
                    profileImage.setColorFilter(getResources().getColor(R.color.icon_color_dark), PorterDuff.Mode.SRC_IN);
                    profile_iv.setColorFilter(getResources().getColor(R.color.icon_color_dark), PorterDuff.Mode.SRC_IN);
                }
                bottomNavigationView.setBackgroundColor(getResources().getColor(R.color.home_toolbar_color_dark));

            } else {
                toolbar.setBackgroundColor(getResources().getColor(R.color.home_toolbar_color));
                toolbarLogo.setImageResource(R.drawable.toolbar_logo);

                bottomNavigationView.setBackgroundColor(getResources().getColor(R.color.home_toolbar_color));
                searchImage.setColorFilter(getResources().getColor(R.color.icon_color), PorterDuff.Mode.SRC_IN);
                updateProfileImage();
                invalidateOptionsMenu();

                notificationImage.setColorFilter(getResources().getColor(R.color.icon_color), PorterDuff.Mode.SRC_IN);


                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.statusBarColor));
            }
            setTabs(R.id.more);
        }
        // Only RESULT_OK is forwarded. One try wraps the loop, so an exception from one fragment
        // stops delivery to the fragments after it and is logged.
        if (resultCode == Activity.RESULT_OK) {
            try {
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            } catch (Exception e) {
                Logger.logInfo(e + getString(R.string.error));
            }
        }
    }

    /**
     * Loads the stored picture into both avatars when logged in; otherwise tints the toolbar
     * avatar with the light-theme icon colour.
     */
    private void updateProfileImage() {
        if (isLogged) {
            Utils.profileUpdate(getApplicationContext(), AppController.getStringPreference("profile_picture", ""), profileImage);
            Utils.profileUpdate(getApplicationContext(), AppController.getStringPreference("profile_picture", ""), profile_iv);
        } else {
            profileImage.setColorFilter(getResources().getColor(R.color.icon_color), PorterDuff.Mode.SRC_IN);
        }
    }

    public void getNotificationCount() {
        // Each call keeps a single receiver registered for the unread-count broadcast, and each
        // broadcast refreshes the badge.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationCountReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationCountReceiver,
                new IntentFilter(getString(R.string.get_chat_unread_count)));
    }

    /**
     * Skipped while NotificationFragment is at the top of the container. Otherwise rereads the
     * stored count: above 9 shows 9+, 1 to 9 shows the number, 0 or less hides the badge. Example:
     * 12 shows 9+, 4 shows 4.
     */
    private void setNotificationCount() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        if (!(currentFragment instanceof NotificationFragment)) {
            silentNotificationCount = AppController.getIntegerPreferences(getString(R.string.notification_count), 0);

            if (silentNotificationCount > 9) {
                notificationCount.setVisibility(View.VISIBLE);
                notificationCount.setText("9" + "+");
            } else if (silentNotificationCount > 0) {
                notificationCount.setVisibility(View.VISIBLE);
                notificationCount.setText(String.valueOf(silentNotificationCount));
            } else {
                notificationCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Non-cancelable dialog with a single update button that opens updateUrl; because the check
     * repeats in onResume, the dialog can come back on each return.
     */
    @Override
    public void onUpdateNeeded(final String updateUrl, String title, String message) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.update),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                redirectStore(updateUrl);
                            }
                        }).create();
        dialog.setCancelable(false);
        dialog.show();
    }

    private void redirectStore(String updateUrl) {
        // NEW_TASK starts the viewer in its own task.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void setAppTheme(int theme) {
        setTheme(theme);
    }

    /**
     * The language code saveLocale writes, en when none is stored.
     */
    private void loadLocale() {
        String language = AppController.getStringPreference("language", "en");
        this.language = language;
    }

    /**
     * Rebuilds the tab set when connectivity returns: clearAddedFragments first removes every
     * recorded fragment, fresh instances are then added hidden, and the new instance of the old
     * mFragment's class is shown. clearAddedFragments has to run first, or it would remove the new
     * instances as well.
     */
    @Override
    public void onNetworkAvailable() {
        invalidateOptionsMenu();
        bottomNavigationView.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        clearAddedFragments();
        // The old live fragment's player is released before its field is replaced.
        liveVideosFragment.setVideoPlayed(false);
        liveVideosFragment.removePlayer();
        liveVideosFragment = (LiveVideosFragment) LiveVideosFragment.newInstance(toolbarLayout, bottomNavigationView);
        homeFragment = new HomeFragment();
        addHideFragment(homeFragment);
        categoriesFragment = new MyPageFragment();
        addHideFragment(categoriesFragment);
        categoriesNewFragment = new CategoriesMultiLevelFragment();
        addHideFragment(categoriesNewFragment);
        homeOfflineFragment = new HomeOfflineFragment();
        addHideFragment(homeOfflineFragment);
        homePlaylistFragment = new HomePlaylistFragment();
        addHideFragment(homePlaylistFragment);
        settingsFragment = new SettingsActivity();
        addHideFragment(settingsFragment);
        audiosFragment = new AudioHomeFragment();
        addHideFragment(audiosFragment);
        socialMediaFragment = new SocialMediaFragment();
        addHideFragment(socialMediaFragment);
        liveVideosFragment = new LiveVideosFragment();
        addHideFragment(liveVideosFragment);
        menuFragmnet = MenuFragment.newInstance();
        addHideFragment(menuFragmnet);
        // mFragment still points at a removed instance, so instanceof picks its replacement.
        // Example: on the live tab when the connection returns, the new liveVideosFragment is
        // shown and stored. The My Page check stands apart from the chain that follows.
        if (mFragment instanceof MyPageFragment) {
            mFragmentManager.beginTransaction().show(categoriesFragment).commit();
            mFragment = categoriesFragment;
        }
        if (mFragment instanceof CategoriesMultiLevelFragment) {
            mFragmentManager.beginTransaction().show(categoriesNewFragment).commit();
            mFragment = categoriesNewFragment;
        } else if (mFragment instanceof LiveVideosFragment) {
            mFragmentManager.beginTransaction().show(liveVideosFragment).commit();
            mFragment = liveVideosFragment;
        } else if (mFragment instanceof HomeFragment) {
            mFragmentManager.beginTransaction().show(homeFragment).commit();
            mFragment = homeFragment;
        } else if (mFragment instanceof AudioHomeFragment) {
            mFragmentManager.beginTransaction().show(audiosFragment).commit();
            mFragment = audiosFragment;
        } else if (mFragment instanceof SocialMediaFragment) {
            mFragmentManager.beginTransaction().show(socialMediaFragment).commit();
            mFragment = socialMediaFragment;
        } else if (mFragment instanceof RadioFragment) {
            mFragmentManager.beginTransaction().show(radioFragment).commit();
            mFragment = radioFragment;
        } else if (mFragment instanceof StoryFragment) {
            mFragmentManager.beginTransaction().show(storyFragment).commit();
            mFragment = storyFragment;
        } else if (mFragment instanceof HomeOfflineFragment) {
            mFragmentManager.beginTransaction().show(homeOfflineFragment).commit();
            mFragment = homeOfflineFragment;
        } else if (mFragment instanceof HomePlaylistFragment) {
            mFragmentManager.beginTransaction().show(homePlaylistFragment).commit();
            mFragment = homePlaylistFragment;
        } else if (mFragment instanceof SettingsActivity) {
            mFragmentManager.beginTransaction().show(settingsFragment).commit();
            mFragment = settingsFragment;
        }
    }

    /**
     * Shows the long connectivity message and refreshes the menu so the cast button is rechecked.
     */
    @Override
    public void onNetworkUnavailable() {
        Logger.showLongMessage(this, getString(R.string.check_internet2));
        invalidateOptionsMenu();
    }

    /**
     * One transaction removes every recorded fragment; the list is emptied afterwards so later
     * adds start a fresh record.
     */
    private void clearAddedFragments() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : addedFragments) {
            transaction.remove(fragment);
        }
        transaction.commit();
        addedFragments.clear();
    }

    /**
     * Shows a short toast and cancels it after toastDuration milliseconds, so a smaller value cuts
     * it off early.
     */
    private void showToast(String exit, int toastDuration) {
        final Toast toast = Toast.makeText(MainActivity.this, exit, Toast.LENGTH_SHORT);
        toast.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, toastDuration);
    }

    /**
     * Places the More drop-down, 150 dp wide, at the bottom-end of the screen relative to the
     * bottom bar, 30 px from the end edge.
     */
    private void showMorePopup() {
        moreDropDownMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        moreDropDownMenu.setBackgroundDrawable(getDrawable(R.drawable.menu_background));
        int width = getPxFromDp(150);
        moreDropDownMenu.setWidth(width);
        moreDropDownMenu.setOutsideTouchable(false);
        moreDropDownMenu.setFocusable(false);
        Rect rect = locateView(bottomNavigationView);
        int bottomBarHeightVal = bottomNavigationView.getHeight();
        float xPos = bottomNavigationView.getX();
        float yPos = bottomNavigationView.getTop();
        int xValue = getPxFromDp(50);
        float margin = getResources().getDimension(R.dimen.popup_margin);
        // Converts popup_margin from pixels to dp with integer division, then back to pixels.
        // Example: 24 px at density 2.0 gives 12 and back to 24 px; at density 2.75 the int cast
        // divides by 2, so 33 px gives 16 and then 44 px.
        int value = (int) margin / (int) getResources().getDisplayMetrics().density;
        int popupYDimension = getPxFromDp(value);
        Log.i("PopupLogs", "bottomBarHeightVal" + bottomBarHeightVal);
        Log.i("PopupLogs", "Rectvalue" + rect.bottom);
        Log.i("PopupLogs", "Recttopvalue" + rect.top);
        Log.i("PopupLogs", "dropdownheight" + moreDropDownMenu.getHeight());
        Log.i("PopupLogs", "xposition" + xPos);
        Log.i("PopupLogs", "yposition" + yPos);
        Log.i("PopupLogs", "pixelValue" + xValue);
        // The y offset from the bottom is the bar height, plus the bar's screen top minus its top
        // within its parent, plus the margin. Example: height 168, screen top 2000, parent top
        // 1900 and margin 24 give 292 px.
        moreDropDownMenu.showAtLocation(bottomNavigationView, Gravity.BOTTOM | Gravity.END, 30, bottomBarHeightVal + (rect.top - (int) yPos + popupYDimension));

        // Only the Menu entry acts: a fresh menu fragment is added and shown in place of
        // mFragment.
        moreDropDownMenu.setSelectedListener(new MoreMenusAdapter.ListSelectionListener() {
            @Override
            public void onListItemSelected(String input) {
                moreDropDownMenu.dismiss();
                if (input.equalsIgnoreCase("Menu")) {
                    checkLoginForMenu();
                    hideShowFragment(mFragment, menuFragmnet);
                    mFragment = menuFragmnet;
                }
            }
        });
    }

    /**
     * Screen rectangle of v, from getLocationOnScreen plus its size, or null for a null view.
     * Example: a view at (0, 2000) sized 1080 by 168 gives right 1080 and bottom 2168.
     */
    private static Rect locateView(View v) {
        int[] loc_int = new int[2];
        if (v == null) return null;
        Rect location = null;
        try {
            v.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe) {
            return null;
        }
        location = new Rect();
        location.left = loc_int[0];
        location.top = loc_int[1];
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();
        return location;
    }

    /**
     * Multiplies by the display density and truncates. Example: 150 dp at density 2.75 gives
     * 412.5, returned as 412.
     */
    private int getPxFromDp(int value) {
        int pixelValue = (int) (value * getResources().getDisplayMetrics().density);
        return pixelValue;
    }

    /**
     * Closes the list popup when shown, unless the activity is finishing; any exception is printed
     * rather than thrown, so the many UI resets that call this cannot fail here.
     */
    private void dismissListPopup() {
        try {
            if (!isFinishing()) {
                if (listPopupWindow.isShowing()) {
                    listPopupWindow.dismiss();
                    Log.d("qaqa", "dismissListPopup:  if");
                }
            } else {
                Log.d("qaqa", "dismissListPopup:  else");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs, then returns the base result unchanged; dismissListPopup calls it.
     */
    @Override
    public boolean isFinishing() {
        Log.d("qaqa", "isFinishing:  Mainactivity" + super.isFinishing());

        return super.isFinishing();
    }

    /**
     * The call object is built first but enqueued only when Utils.checkNetworkAndShowDialog
     * reports a connection. The callback updates views such as planName and may open dialogs.
     */
    public void GetsubscriptionDetatils() {
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().subscriptionInfo();

        if (Utils.checkNetworkAndShowDialog(MainActivity.this)) {
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            if (response != null) {
                                Log.d("subs", "onResponse: recived");
                                // The response sets static flags in Constants that other screens
                                // read: adviser, viewer, play restriction and its message, secure
                                // mode and the free audio limit.
                                is_subscribed = response.body().getUserDetails().getIsSubscribed();
                                Constants.IS_ADVISER = response.body().getUserDetails().getIs_adviser();
                                Constants.IS_KEERTAN_VIEWER = response.body().getUserDetails().getIs_keertan_viewer();
                                Constants.PLAY_RESTRICTION = response.body().getUserDetails().getPlayRestriction();
                                Constants.PLAY_RESTRICTION_MESSAGE = response.body().getUserDetails().getPlayRestrictionMessage();
                                Log.d("subs", "onResponse:" + Constants.PLAY_RESTRICTION);
                                Log.d("subs", "onResponse:" + Constants.PLAY_RESTRICTION_MESSAGE);
                                Log.d("ivr", "onResponse: keertan" + response.body().getUserDetails().getIs_keertan_viewer());
                                Log.d("ivr", "onResponse: adviser" + response.body().getUserDetails().getIs_adviser());
                                if (response.body().getUserDetails().isSecure() == 1) {
                                    Constants.IS_SECURE = true;
                                } else {
                                    Constants.IS_SECURE = false;
                                }
                                Log.d("subs", "is secure: " + Constants.IS_SECURE);
                                if (response.body().getUserDetails().getEventNotification() == 1) {
                                    showNotification(response.body().getUserDetails().getNotificationMessage());
                                }
                                // The free audio limit arrives in minutes and is kept in seconds.
                                // Example: 5 becomes 300.
                                Constants.MAX_AUDIO_PLAYED_SECONDS = response.body().getUserDetails().getFreeMinutesAudioLimit() * 60;
                                AppController.storeFloatPreference("audio_played_time",
                                        response.body().getUserDetails().getAudioPlayedTime());
                                if (response.body().getUserDetails().getAutoPlay() == 1) {
                                    AppController.getBooleanPreference("autoplay", true);
                                } else {
                                    AppController.getBooleanPreference("autoplay", false);
                                }
                                if (is_subscribed == 1) {
                                    planName.setVisibility(View.GONE);
                                } else {
                                    planName.setVisibility(View.VISIBLE);
                                }
                                // The coupon dialog depends on the stored is_subscribed
                                // preference, not on the value just received, and needs the
                                // server's coupon flag set to 1.
                                if (AppController.getIntegerPreferences("is_subscribed", 0) != 1) {
                                        if (response.body().getUserDetails().getCouponDialog() == 1) {
                                            showCouponPopup();
                                        }
                                }
                                // The notification prompt appears when notifications are off for
                                // the app or some channel and the server flag is 1.
                                if ((!isNotificationEnabled()) && (response.body().getUserDetails().getNotificationDialog() == 1)) {
                                    showNotificationPopup();
                                }
                            }

                        } catch (Exception e) {
                            // Any exception while reading the user details is logged; fields set
                            // before it keep their new values.
                            Logger.logError(e);
                            Log.d("subs", "onResponse: failed " + e.getMessage());
                        }
                    } else {
                        // A response without a body goes to Utils.onSuccessError.
                        Utils.onSuccessError(MainActivity.this, response);
                        Log.d("subs", "onResponse:null ");
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Returns false when notifications are off at app level; otherwise true unless some channel is
     * blocked, so an app with no channels counts as enabled.
     */
    private boolean isNotificationEnabled() {
            // Also treat any channel with importance NONE as disabled
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (!notificationManager.areNotificationsEnabled()) {
                return false;
            }

            List<NotificationChannel> channels = notificationManager.getNotificationChannels();
            for (NotificationChannel channel : channels) {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return false;
                }
            }

            return true;
    }

    /**
     * Fetched only when a connection is present. Both versions are parsed as ints and compared,
     * and a smaller installed value shows the update popup. Example: installed 41 and server 42
     * shows it; 42 and 42 does not. An empty installed value from a failed lookup skips the check,
     * and non-numeric text is caught and logged.
     */
    private void getLatestVersionCode() {
        if (Utils.checkNetworkAndShowDialog(MainActivity.this)) {
            Call<VersionCodeResponse> call = AppController.getRestClient().getVplayServices().getVersionCode();

            call.enqueue(new Callback<VersionCodeResponse>() {
                @Override
                public void onResponse(Call<VersionCodeResponse> call, Response<VersionCodeResponse> response) {
                    if (response.body() != null) {
                        try {
                            if (response.body().getVersionCode() != null) {
                                String latestAppVersion = onGetCurrentVersionCode();
                                String latestAppVersionCode = response.body().getVersionCode().getAndroidVersion();
                                if (latestAppVersion != null && latestAppVersionCode != null && !latestAppVersion.isEmpty() && !latestAppVersionCode.isEmpty()) {
                                    if (Integer.parseInt(latestAppVersion) < Integer.parseInt(latestAppVersionCode))
                                        showUpdateAvailablePopup();
                                }
                            }
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionCodeResponse> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Non-cancelable; Update dismisses it and opens this package's store page through a market
     * URI, while Later only dismisses.
     */
    private void showUpdateAvailablePopup() {
        final Dialog dialog = new Dialog(MainActivity.this, R.style.DialogPlaylist);
        dialog.setContentView(R.layout.dialog_update_available);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView updateMessageText = dialog.findViewById(R.id.update_message_text);
        Button updateButton = dialog.findViewById(R.id.button_update);
        Button laterButton = dialog.findViewById(R.id.button_later);
        updateMessageText.setText(getResources().getString(R.string.app_update_available_message));
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                final String appPackageName = getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(intent);
            }
        });

        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * The server message is rendered as HTML, and the one button only dismisses.
     */
    private void showNotification(final String message) {
        final Dialog dialog = new Dialog(MainActivity.this, R.style.DialogPlaylist);
        dialog.setContentView(R.layout.dialog_general_notification);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TypefaceTextView continueBtnTv = dialog.findViewById(R.id.btn_tv);
        TypefaceTextView tv = dialog.findViewById(R.id.message);
        tv.setText(Html.fromHtml(message));
        continueBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Continue opens the subscription screen before dismissing; cancel only dismisses.
     */
    private void showCouponPopup() {
        final Dialog dialog = new Dialog(MainActivity.this, R.style.DialogPlaylist);
        dialog.setContentView(R.layout.dialog_coupon_apply);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TypefaceTextView continueBtnTv = dialog.findViewById(R.id.btn_tv);
        TypefaceTextView cancel = dialog.findViewById(R.id.cancel);
        continueBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SubscriptionActivity.class);
                intent.putExtra("title", getString(R.string.subscription_details));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Installed versionCode as a string, or the empty string when the package lookup fails.
     */
    private String onGetCurrentVersionCode() {
        String latestAppVersion = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            latestAppVersion = String.valueOf(packageInfo.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return latestAppVersion;
    }

    /**
     * Continue opens the system notification settings for this package, passed as
     * EXTRA_APP_PACKAGE, in a new task; cancel only dismisses.
     */
    private void showNotificationPopup() {
        final Dialog dialog = new Dialog(MainActivity.this, R.style.DialogPlaylist);
        dialog.setContentView(R.layout.dialog_on_off_notifiacation);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TypefaceTextView continueBtnTv = dialog.findViewById(R.id.btn_tv);
        TypefaceTextView cancel = dialog.findViewById(R.id.cancel);
        continueBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(intent);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Handles drawer items; returning false keeps the tapped item from being shown as selected,
     * and the drawer is left as it is.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.contact_us) {
            Intent intent = new Intent(MainActivity.this, ContactUsActivity.class);
            intent.putExtra("title", getString(R.string.contact_us));
            startActivity(intent);

        } else if (id == R.id.myDownload) {
            startActivity(new Intent(MainActivity.this, OfflineActivity.class));
        } else if (id == R.id.my_gift) {
            Uri uri = Uri.parse("https://gift.appsite.example/");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else if (id == R.id.profile_edit_2) {
            Intent intent = new Intent(MainActivity.this, ProfileEditActivity.class);
            startActivity(intent);
        } else if (id == R.id.about_us) {
            Uri uri = Uri.parse("https://appsite.example/content/about-us");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else if (id == R.id.privacy_policy) {
            Uri uri = Uri.parse("https://appsite.example/content/privacy-policy");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else if (id == R.id.share_app) {
            // Sharing writes the default logo into MediaStore to get a content URI, then offers it
            // with a text through the chooser. Any failure, including a null insert result, is
            // caught and printed.
            try {
                String imagePath = "";
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.kn_default_logo);
                imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Share app", null);

                Uri uri = Uri.parse(imagePath);

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                String urlGoogle = "https://play.google.com/store/apps/details?id=com.dallevan";
                share.putExtra(Intent.EXTRA_TEXT, "Radhe Radhe, Check out the “Kripalu Nidhi” App at:\n\n" + urlGoogle + "\n\n");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(share, "Share via"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == R.id.logout) {
            logoutFunction();
        }
        return false;
    }


    /**
     * Asks for confirmation first; only the sign-out button clears data and starts the
     * asynchronous finish.
     */
    public void logoutFunction() {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
        alertDialogBuilder.setTitle(getResources().getString(R.string.logout_text_title));
        alertDialogBuilder.setCancelable(true);
        String signOut = getResources().getString(R.string.logout_message);
        alertDialogBuilder.setMessage(signOut);
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.logout_sign_out), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                // Sign-out order: delete every downloaded video and audio through the tracker and
                // the database for this user, stop playback, sign out of Firebase, clear
                // preferences and caches, then run the background task. user_id is read before the
                // preferences are cleared further down.
                DownloadTracker downloadTracker = ((AppController) getApplication()).getDownloadTracker();
                int id = AppController.getIntegerPreferences("user_id", 0);
                List<DownloadVideo> list = AppDatabase.getAppDatabase(MainActivity.this).videoDao().getAll();
                if (!list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {

                        downloadTracker.deleteDownload(list.get(i).getVideoTitle(), Uri.parse(list.get(i).getVideoUrl()), "");
                        AppDatabase.getAppDatabase(MainActivity.this).videoDao().deleteVideoBasedId(list.get(i).getVideoId(), id);
                    }
                }
                List<DownloadAudio> data = AppDatabase.getAppDatabase(MainActivity.this).audioDao().getAll();
                if (!data.isEmpty()) {
                    for (int i = 0; i < data.size(); i++) {
                        downloadTracker.deleteDownload(data.get(i).getAudioTitle(), Uri.parse(data.get(i).getAudioUrl()), "");
                        AppDatabase.getAppDatabase(MainActivity.this).audioDao().deleteAudioBasedId(data.get(i).getAudioId(), id);
                    }
                }
                MusicService.stopPlay(MainActivity.this);
                Log.d("log", "onClick: ");
                FirebaseAuth.getInstance().signOut();
                AppController.clearPreferences();
                clearSharedPreferences();
                startAsyncTask(dialog);
            }
        });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.logout_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.show();
    }
    /**
     * Shows the progress dialog on the main thread, runs backgroundTask on a worker thread, then
     * dismisses the confirmation and progress dialogs and shows the success message.
     */
    private void startAsyncTask(final DialogInterface dialog) {
        AsyncTask asyncTask = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                backgroundTask();
                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progress.showProgress();
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                dialog.dismiss();
                progress.dismiss();
                Logger.showShortMessage(MainActivity.this, getString(R.string.logout_success));
            }
        };
        asyncTask.execute();
    }
    /**
     * deleteInstanceId is a blocking network call, which is why it runs off the main thread; a
     * failure is logged and logout continues. All notifications are then cancelled and the login
     * screen replaces this one.
     */
    private void backgroundTask() {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            Logger.logError(e);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        startActivity(new Intent(MainActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void onSuccessPresenter(boolean b, Response<UserResponse> response) throws IOException {

    }

    @Override
    public void onFailurePresenter(String string) throws IOException {

    }

    /**
     * 1 selects English and 2 Hindi, each applied with changeLocale and named in
     * Constants.LANGUAGE2; any other value changes nothing.
     */
    @Override
    public void setPreferredLanguage(int lang) {
        if (lang == 1) {
            changeLocale("en");
            Constants.LANGUAGE2 = "english";
        } else if (lang == 2) {
            changeLocale("hi");
            Constants.LANGUAGE2 = "hindi";
        }

    }

    /**
     * Stores the count from the presenter, then redraws the badge unless the notification list is
     * on top.
     */
    @Override
    public void onGetNotificationCount(int count) {
        AppController.storeIntegerPreference(getString(R.string.notification_count), count);
        setNotificationCount();
    }

    /**
     * Saves the code, relabels the drawer and toolbar, then sets locale and layout direction on
     * the activity's resource configuration.
     */
    private void changeLocale(String lang) {
        Locale locale = new Locale(lang);
        saveLocale(lang);
        updateMainActivityUIWithLanguage(lang); // Call a method to update the UI with the new language
        // Apply the locale to the resources configuration
        Resources applicationResources = getResources();
        Configuration applicationConfig = applicationResources.getConfiguration();
        applicationConfig.setLocale(locale);
        applicationConfig.setLayoutDirection(locale);
        applicationResources.updateConfiguration(applicationConfig, applicationResources.getDisplayMetrics());

        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());

    }

    /**
     * Sets titles on the seven drawer items and the plan texts and makes the bottom bar visible;
     * everything is skipped when the drawer view is not found.
     */
    private void updateMainActivityUIWithLanguage(String lang) {
        // Update drawer menu titles and toolbar texts
        NavigationView navigationView = findViewById(R.id.nav_view);
        if (navigationView != null) {
            Menu menu = navigationView.getMenu();
            MenuItem profile = menu.findItem(R.id.profile_edit_2);
            MenuItem contactus = menu.findItem(R.id.contact_us);
            MenuItem aboutus = menu.findItem(R.id.about_us);
            MenuItem privacyPolicy = menu.findItem(R.id.privacy_policy);
            MenuItem myDownload = menu.findItem(R.id.myDownload);
            MenuItem shareApp = menu.findItem(R.id.share_app);
            MenuItem logout = menu.findItem(R.id.logout);
            profile.setTitle(getString(R.string.profile));
            contactus.setTitle(getString(R.string.contact_us));
            aboutus.setTitle(getString(R.string.about_us));
            privacyPolicy.setTitle(getString(R.string.privacy_policy));
            myDownload.setTitle(getString(R.string.my_download));
            shareApp.setTitle(getString(R.string.share_app));
            logout.setTitle(getString(R.string.logout));
            ZiresSwitchSegmentedControl zires_switch = findViewById(R.id.zires_switch);
            if (lang == "hi") {
                zires_switch.setLeftToggleText("वीडियो");
                zires_switch.setRightToggleText("ऑडियो");
            } else if (lang == "en") {
                zires_switch.setLeftToggleText("Video");
                zires_switch.setRightToggleText("Audio");
            }
            BottomNavigationView navigationView1 = findViewById(R.id.navigation);
            navigationView1.setVisibility(View.VISIBLE);
            TypefaceTextView plan = findViewById(R.id.plan_name);
            plan.setText(R.string.subscription_home);
            View headerView = navigationView.getHeaderView(0);
            TypefaceTextView planText = headerView.findViewById(R.id.plan);
            if (planText != null) {
                planText.setText(R.string.plan_text);
            }
        }
    }

    /**
     * Read back by loadLocale on the next create.
     */
    private void saveLocale(String lang) {
        AppController.storeStringPreferences("language", lang);
    }
    @Override
    protected void onStop() {
        super.onStop();
        Log.d("check_life", "onStop: ");
        Log.d("sleep", "onStop:main activity " );

    }

}
