/*
 * Builds a settings screen as a fragment and keeps its controls in step with stored preferences
 * and the server. onViewCreated binds the views, reads saved values and sets each control's
 * starting state, and only then attaches listeners, so restoring state saves and sends nothing.
 * Notification and autoplay changes go through the settings presenter. Its reply in
 * notificationFlagResponse rewrites the status fields, the preferences and the switches. Video
 * quality is stored locally, while theme and language changes store a preference and rebuild the
 * activity. Turning new-video notifications off registers a database listener that unsubscribes
 * from messaging topics until it is removed.
 */
package com.dallevan.settings.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.NetworkStateReceiver;
import com.dallevan.app.Utils;
import com.dallevan.databinding.FragmentSettingsBinding;
import com.dallevan.home.model.HomeBannerResponse;
import com.dallevan.home.presenter.HomePresenter;
import com.dallevan.home.view.IHomeView;
import com.dallevan.model.Example;
import com.dallevan.model.NotificationSetting;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.settings.presenter.ISettingsPresenter;
import com.dallevan.settings.presenter.SettingsPresenter;
import com.dallevan.views.TypefaceTextView;

import java.util.Locale;

import retrofit2.Response;

/**
 * Serves as the ISettingsView for the settings presenter and as the IHomeView for the
 * HomePresenter built after a language pick. As a network state listener it shows or hides the
 * language section.
 */
public class SettingsActivity extends Fragment implements View.OnClickListener, ISettingsView, IHomeView, NetworkStateReceiver.NetworkStateReceiverListener {

    /**
     * Current flag values that getNotificationValues sends, always all four together. They start
     * from preferences, are replaced by the server reply in notificationFlagResponse, and are
     * changed by row clicks and switch listeners. Most hold the one_text or zero_text resource
     * strings, but the post switch listener writes the literals "1" and "0" into newPostStatus.
     */
    private String replyCommentStatus;
    private String newVideoStatus;
    private String autoPlayStatus;
    private String language, isSubscribedStatus, newPostStatus;
    private Locale myLocale;
    /**
     * settingsPresenter is created in onCreate and handles only the preferred language.
     * iSettingsPresenter is created in onViewCreated and handles notifications, password changes
     * and subscription cancelling.
     */
    private ISettingsPresenter settingsPresenter;
    private ISettingsPresenter iSettingsPresenter;
    LinearLayout language_Layout2;
    RelativeLayout languageParentLayout;
    private String languageSaved;
    RelativeLayout languageLayout, newVideosLayout, newPostsLayout, darkLayout, autoPlayLayout;
    View cancelSubscriptionLine, notificationLine, replyLine, changePwdLine;
    /**
     * Snapshots of stored preferences taken in onViewCreated. onResume applies them to the
     * switches when recreate is set.
     */
    private String replyCommentPref, newVideoPref, subscriptionPref, newPostPref;
    /**
     * Database listener that unsubscribes from topics while new-video notifications are off. At
     * most one is registered at a time, and it is detached through removeTopicsListener.
     */
    private ChildEventListener topicsListener;
    private Boolean isLogged;
    RelativeLayout cancelSubscriptionParent;
    ImageView videoQualityRightArrow, languageRightArrow;
    private int isRecurringSubscriber;
    private boolean autoPlayStatusBoolean;
    LinearLayout notificationLinearLayout, postNotificationLinearLayout, videoQualityLinearLayout;
    Button cancelSubscriptionButton;
    SwitchCompat replayCommentOnOff, notificationOnOff, themeSwitcher, autoPlayOnOff, postNotificationOnOff;
    Button update, languageButton;
    private boolean autoPlayPref;
    ImageView backIv, dropDownArrow, dropDownNotifyArrow, passwordHide;
    LinearLayout changePasswordParentLayout;
    RelativeLayout replyCommentLayout, videoQualityParentLayout, notificationParentLayout;
    FragmentSettingsBinding binding;
    private Window window;
    FragmentManager mFragmentManager;
    private EditText newPassword, conformPassword;
    EditText currentPassword;
    /**
     * True while the new-password field shows plain text. The flags below do the same for the
     * confirm and current fields, each flipped only by its own toggle method.
     */
    private boolean isPasswordShow = false;
    View videoLine;
    /**
     * Host activity, captured in onViewCreated. Every handler and callback reads it, so none of
     * them may run before that point.
     */
    private Activity context;
    /**
     * When true, onResume restores the switches from the preference snapshots instead of asking
     * the server.
     */
    private boolean recreate = false;
    /**
     * Language code: 1 is English and 2 is Hindi. The same codes go to updatePreferredLanguage and
     * come back through setPreferredLanguage.
     */
    private int selectedLanguage = 1;
    ImageView passwordHideConfirm, passwordHideCurrent;
    private boolean isPasswordShowConfirm = false;
    private boolean isPasswordShowCurrent = false;
    String authorizationToken;
    TypefaceTextView selectedQualityText;
    TextView toolbarTitle;
    RadioGroup radioVideoQuality, radioLanguage;
    RadioButton englishButton, hindiButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait lock is set on the host activity, so it stays in force for that activity,
        // not only while this fragment is shown.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        settingsPresenter = new SettingsPresenter(this);
        // The presenter holds this fragment as its view. setPreferredLanguage further down is the
        // view method that checks the matching language button.
        settingsPresenter.loadPreferredLanguage(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Inflates through a ContextThemeWrapper so the layout's theme attributes resolve against
        // the dark or light style, whatever theme the activity currently has. The fields used
        // later are filled by bindView in onViewCreated.
        if (Utils.isDarkThemeEnabled()) {
            view = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppThemeDark)).inflate(R.layout.fragment_settings, container, false);
            ButterKnife.bind(this, view);
        } else {
            view = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme)).inflate(R.layout.fragment_settings, container, false);
            ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindView has to run first because every later step reads the fields it fills. loadLocale
        // sets languageSaved, which the next line passes to Utils.changeLocale, so these two steps
        // keep this order.
        bindView(view);
        loadLocale();
        Utils.changeLocale(languageSaved, getContext(), getActivity());
        // context is set here, before its first use on the next line. Every listener below also
        // reads it when it fires.
        context = getActivity();
        isLogged = AppController.getBooleanPreference("logged_in", false);
        toolbarTitle.setText(context.getString(R.string.settings));
        // Local row that opens the password form; its click is routed to onClick. It is hidden
        // further down for logged-out users and for social-login users.
        RelativeLayout changePasswordParent = view.findViewById(R.id.change_password_parent);
        currentPassword = view.findViewById(R.id.edt_current_password);
        newPassword = view.findViewById(R.id.edt_new_password);
        conformPassword = view.findViewById(R.id.edt_confirm_password);

        window = context.getWindow();
        // Drawing system bar backgrounds and clearing the translucent status flag are what let
        // window.setStatusBarColor in the theme listener take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        update.setOnClickListener(this);
        changePasswordParent.setOnClickListener(this);
        notificationParentLayout.setOnClickListener(this);
        videoQualityParentLayout.setOnClickListener(this);
        languageParentLayout.setOnClickListener(this);

        // The password form starts collapsed. A click on change_password_parent in onClick expands
        // it.
        changePasswordParentLayout.setVisibility(View.GONE);
        iSettingsPresenter = new SettingsPresenter(this);
        selectedQualityText.setText(" "+"("+AppController.getStringPreference(Constants.SELECTED_QUALITY, "Auto")+")");

        Log.d("quality", "onViewCreated: "+AppController.getStringPreference(Constants.SELECTED_QUALITY, "Auto"));

        // Checks the first button whose text equals the stored value exactly. If no text matches,
        // no button is checked here, and the switch below checks one by id instead.
        String quality = AppController.getStringPreference(Constants.SELECTED_QUALITY, "Auto");
        for (int i = 0; i < radioVideoQuality.getChildCount(); i++) {
            RadioButton t = (RadioButton)radioVideoQuality.getChildAt(i);
            String text = t.getText().toString();
            if(quality != null && quality.equals(text)) {
                t.setChecked(true);
                break;
            }
        }

        // Logged-out users lose the notification, autoplay, cancel-subscription and
        // change-password rows. All of these act on the signed-in account through
        // iSettingsPresenter.
        if (!isLogged) {
            notificationParentLayout.setVisibility(View.GONE);
            autoPlayLayout.setVisibility(View.GONE);
            cancelSubscriptionParent.setVisibility(View.GONE);
            cancelSubscriptionLine.setVisibility(View.GONE);
            changePasswordParent.setVisibility(View.GONE);
        } else {
            autoPlayLayout.setVisibility(View.VISIBLE);
        }
        // An empty default means no value has been stored yet. Autoplay, by contrast, defaults to
        // on.
        newVideoPref = AppController.getStringPreference("notification_video", "");
        newPostPref = AppController.getStringPreference("notification_post", "");
        replyCommentPref = AppController.getStringPreference("notification_comment", "");
        autoPlayPref = AppController.getBooleanPreference("autoplay", true);
        subscriptionPref = AppController.getStringPreference("subscription_cancel", "");

        // The status fields start from the stored values. A row click made before the server reply
        // therefore sends the last known values for the other three flags.
        newVideoStatus = newVideoPref;
        newPostStatus = newPostPref;
        replyCommentStatus = replyCommentPref;

        // The autoplay switch is set before any listener is attached to it, since its listener is
        // added only in notificationFlagResponse. So this restore leaves autoPlayStatus as set
        // here.
        if (autoPlayPref) {
            autoPlayStatus = context.getString(R.string.one_text);
            autoPlayOnOff.setChecked(true);
        } else {
            autoPlayStatus = context.getString(R.string.zero_text);
            autoPlayOnOff.setChecked(false);
        }

        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
            themeSwitcher.setChecked(true);
        } else {
            setAppTheme(R.style.AppTheme);
            themeSwitcher.setChecked(false);
        }

        // Accounts that signed in socially have their password row and its separator hidden.
        boolean social_login = AppController.getBooleanPreference("social_login", false);
        if (social_login) {
            changePasswordParent.setVisibility(View.GONE);
            changePwdLine.setVisibility(View.GONE);
        }

        passwordHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShowPassword();
            }
        });

        passwordHideConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShowPasswordConfirm();
            }
        });

        passwordHideCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShowPasswordCurrent();
            }
        });

        // Asks for confirmation in a dialog, and only the yes button calls the presenter. Both
        // buttons dismiss the dialog, and the outcome is handled in cancelSubscribeResponse.
        cancelSubscriptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getContext());

                dialog.setContentView(R.layout.activity_custom_dialog);
                dialog.show();
                TextView yesButton = dialog.findViewById(R.id.yes);
                TextView noButton = dialog.findViewById(R.id.no);
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iSettingsPresenter.cancelSubscription(context);
                        dialog.dismiss();
                    }
                });
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // A row click flips the switch and sends all four current flags. The status field is set
        // before setChecked. If notificationFlagResponse has attached the switch listener, it
        // fires too and writes the same value, and switching off also starts the topic
        // unsubscribe.
        newVideosLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (notificationOnOff.isChecked()) {
                    newVideoStatus = getActivity().getApplicationContext().getString(R.string.zero_text);
                    notificationOnOff.setChecked(false);
                } else {
                    newVideoStatus = getActivity().getApplicationContext().getString(R.string.one_text);
                    notificationOnOff.setChecked(true);
                }
                getNotificationValues(newVideoStatus, replyCommentStatus, autoPlayStatus, newPostStatus);
            }
        });

        // Same pattern for new posts. Here the status gets the resource strings, while the post
        // switch listener writes "1" and "0".
        newPostsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postNotificationOnOff.isChecked()) {
                    newPostStatus = getActivity().getApplicationContext().getString(R.string.zero_text);
                    postNotificationOnOff.setChecked(false);
                } else {
                    newPostStatus = getActivity().getApplicationContext().getString(R.string.one_text);
                    postNotificationOnOff.setChecked(true);
                }
                getNotificationValues(newVideoStatus, replyCommentStatus, autoPlayStatus, newPostStatus);
            }
        });

        // "Auto" is the default stored value. A stored value outside these cases leaves
        // SELECTED_QUALITY_SETTINGS as it was, so the summary shows the earlier label. The check
        // calls here do not store anything, because the listener is attached only after this
        // switch.
        switch (AppController.getStringPreference(Constants.SELECTED_QUALITY, "Auto")) {
            case "144":
                radioVideoQuality.check(R.id.radio144);
                Constants.SELECTED_QUALITY_SETTINGS = "Low (144)";
                break;

            case "240":
                radioVideoQuality.check(R.id.radio240);
                Constants.SELECTED_QUALITY_SETTINGS = "Medium Low (240)";
                break;

            case "360":
                radioVideoQuality.check(R.id.radio360);
                Constants.SELECTED_QUALITY_SETTINGS = "Medium (360)";
                break;

            case "480":
                radioVideoQuality.check(R.id.radio480);
                Constants.SELECTED_QUALITY_SETTINGS = "Medium High (480)";
                break;

            case "540":
                radioVideoQuality.check(R.id.radio540);
                Constants.SELECTED_QUALITY_SETTINGS = "High (540)";
                break;

            case "720":
                radioVideoQuality.check(R.id.radio720);
                Constants.SELECTED_QUALITY_SETTINGS = "HD (720)";
                break;

            case "1080":
                radioVideoQuality.check(R.id.radio1080);
                Constants.SELECTED_QUALITY_SETTINGS = "Full HD (1080)";
                break;

                case "Auto":
                    radioVideoQuality.check(R.id.radioAuto);
                    Constants.SELECTED_QUALITY_SETTINGS = "Auto";
                    break;


            default:
                break;
        }
        selectedQualityText.setText(" "+"("+Constants.SELECTED_QUALITY_SETTINGS+")");
        // The summary shows the label; the number in it ("144" to "1080") or "Auto" is stored, the
        // form the switch above and the players read. An unknown button id is stored as "Auto".
        radioVideoQuality.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The button text is only logged. The stored label is chosen by the checked id.
                RadioButton radioButton = group.findViewById(checkedId);
                String text = (String) radioButton.getText();
                Logger.logInfo(text);
                if (checkedId == R.id.radio1080) {
                    Constants.SELECTED_QUALITY_SETTINGS = "Full HD (1080)";
                } else if (checkedId == R.id.radio720) {
                    Constants.SELECTED_QUALITY_SETTINGS = "HD (720)";
                } else if (checkedId == R.id.radio540) {
                    Constants.SELECTED_QUALITY_SETTINGS = "High (540)";
                } else if (checkedId == R.id.radio480) {
                    Constants.SELECTED_QUALITY_SETTINGS = "Medium High (480)";
                } else if (checkedId == R.id.radio360) {
                    Constants.SELECTED_QUALITY_SETTINGS = "Medium (360)";
                } else if (checkedId == R.id.radio240) {
                    Constants.SELECTED_QUALITY_SETTINGS = "Medium Low (240)";
                } else if (checkedId == R.id.radio144) {
                    Constants.SELECTED_QUALITY_SETTINGS = "Low (144)";
                } else if (checkedId == R.id.radioAuto) {
                    Constants.SELECTED_QUALITY_SETTINGS = "Auto";
                } else {
                    Constants.SELECTED_QUALITY_SETTINGS = "Auto";

                }
                // Trace: for "Medium Low (240)", the greedy .* followed by \((\d+)\) matches the
                // whole string, and "$1" replaces it with "240". "Auto" has no parentheses, so it
                // is stored unchanged.
                AppController.storeStringPreferences(Constants.SELECTED_QUALITY, Constants.SELECTED_QUALITY_SETTINGS.replaceAll(".*\\((\\d+)\\)", "$1"));
                selectedQualityText.setText(" "+"("+Constants.SELECTED_QUALITY_SETTINGS+")");
            }
        });


        // Stores code 1 through the presenter, then switches to "en", which finishes and restarts
        // the activity. The Constants.LANGUAGE2 assignment still runs, because finish only
        // schedules the teardown.
        englishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLanguage = 1;
                settingsPresenter.updatePreferredLanguage(getActivity().getApplicationContext(), selectedLanguage);
                changeLocale("en");
                Constants.LANGUAGE2 = "english";
            }
        });

        // Same as English, with code 2 and locale "hi".
        hindiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLanguage = 2;
                settingsPresenter.updatePreferredLanguage(getActivity().getApplicationContext(), selectedLanguage);
                changeLocale("hi");
                Constants.LANGUAGE2 = "hindi";
            }
        });


        // Same row pattern for reply notifications: the status is set, the switch is flipped, and
        // all four flags are sent.
        replyCommentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (replayCommentOnOff.isChecked()) {
                    replyCommentStatus = context.getString(R.string.zero_text);
                    replayCommentOnOff.setChecked(false);
                } else {
                    replyCommentStatus = context.getString(R.string.one_text);
                    replayCommentOnOff.setChecked(true);
                }
                getNotificationValues(newVideoStatus, replyCommentStatus, autoPlayStatus, newPostStatus);
            }
        });

        // Only flips the switch. All theme work happens in the themeSwitcher listener, which this
        // change triggers.
        darkLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (themeSwitcher.isChecked()) {
                    themeSwitcher.setChecked(false);
                } else {
                    themeSwitcher.setChecked(true);
                }
            }
        });

        // Here setChecked comes before the status assignment. If the autoplay switch listener is
        // attached, it writes the same value, so the order does not change what gets sent.
        autoPlayLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (autoPlayOnOff.isChecked()) {
                    autoPlayOnOff.setChecked(false);
                    autoPlayStatus = context.getString(R.string.zero_text);
                } else {
                    autoPlayOnOff.setChecked(true);
                    autoPlayStatus = context.getString(R.string.one_text);
                }
                getNotificationValues(newVideoStatus, replyCommentStatus, autoPlayStatus, newPostStatus);
            }
        });

        themeSwitcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The dark_theme preference is written before the activity is recreated. setTheme
                // on the activity affects only views inflated afterwards, which is why recreate
                // follows. The dark branch resets system UI flags to 0 and colours the status bar
                // with the dark toolbar colour.
                setIsNightModeEnabled(isChecked);
                if (isChecked) {
                    setAppTheme(R.style.AppThemeDark);
                    window.getDecorView().setSystemUiVisibility(0);
                    window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.home_toolbar_color_dark));
                } else {
                    setAppTheme(R.style.AppTheme);
                }
                context.recreate();
            }
        });

        languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showlanguagePopup();
            }
        });

    }

    /**
     * Looks up every view field in the fragment_settings layout. Any code that touches these
     * fields must run after this method.
     */
    private void bindView(View view) {
        toolbarTitle = view.findViewById(R.id.toolbar_title);
        selectedQualityText= view.findViewById(R.id.selected_quality_text);
        backIv = view.findViewById(R.id.title_bar_back);
        cancelSubscriptionButton = view.findViewById(R.id.cancel_button);
        cancelSubscriptionParent = view.findViewById(R.id.cancel_subscription_parent);
        darkLayout = view.findViewById(R.id.dark_layout);
        autoPlayLayout = view.findViewById(R.id.auto_play_layout);
        passwordHide = view.findViewById(R.id.password_hide);
        passwordHideConfirm = view.findViewById(R.id.password_hide_confirm);
        passwordHideCurrent = view.findViewById(R.id.password_hide_current);
        newVideosLayout = view.findViewById(R.id.new_videos_layout);
        newPostsLayout = view.findViewById(R.id.new_post_layout);
        replyCommentLayout = view.findViewById(R.id.reply_comment_layout);
        languageLayout = view.findViewById(R.id.language_layout);
        languageButton = view.findViewById(R.id.language_button);
        cancelSubscriptionLine = view.findViewById(R.id.cancel_subscription_line);
        notificationLine = view.findViewById(R.id.notify_line);
        replyLine = view.findViewById(R.id.reply_line);
        autoPlayOnOff = view.findViewById(R.id.auto_play_toggle);
        themeSwitcher = view.findViewById(R.id.switch_theme);
        changePasswordParentLayout = view.findViewById(R.id.change_password_animating_layout);
        notificationLinearLayout = view.findViewById(R.id.notify_layout);
        postNotificationLinearLayout = view.findViewById(R.id.notify_layout_2);
        videoQualityLinearLayout = view.findViewById(R.id.video_quality_layout);
        videoLine = view.findViewById(R.id.video_quality_line);
        notificationParentLayout = view.findViewById(R.id.notification_parent);
        videoQualityParentLayout = view.findViewById(R.id.video_quality_parent);
        languageParentLayout = view.findViewById(R.id.language_parent_2);
        language_Layout2 = view.findViewById(R.id.language_layout_2);
        dropDownArrow = view.findViewById(R.id.right_arrow);
        dropDownNotifyArrow = view.findViewById(R.id.right_arrow_notify);
        videoQualityRightArrow = view.findViewById(R.id.video_quality_right_arrow);
        languageRightArrow = view.findViewById(R.id.language_right_arrow_2);
        englishButton = view.findViewById(R.id.language_english);
        hindiButton = view.findViewById(R.id.language_hindi);
        currentPassword = view.findViewById(R.id.edt_current_password);
        notificationOnOff = view.findViewById(R.id.new_videos_toggle);
        postNotificationOnOff = view.findViewById(R.id.new_posts_toggle);
        replayCommentOnOff = view.findViewById(R.id.reply_comment_toggle);
        changePwdLine = view.findViewById(R.id.change_pwd_line);
        update = view.findViewById(R.id.live_button);
        radioVideoQuality = view.findViewById(R.id.radioVideoQuality);
        radioLanguage = view.findViewById(R.id.radioLanguage);
    }

    /**
     * Lists R.array.languages in a modal popup anchored to languageButton. Position 0 picks "en"
     * and position 1 picks "hi". Any other position changes no locale, but the banner reset below
     * still runs.
     */
    private void showlanguagePopup() {

        Resources res = context.getResources();
        String[] languages = res.getStringArray(R.array.languages);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.popup_menu, R.id.details, languages);
        final ListPopupWindow popup = new ListPopupWindow(context);
        popup.setContentWidth(ListPopupWindow.WRAP_CONTENT);
        popup.setAdapter(adapter);
        popup.setHeight(ListPopupWindow.WRAP_CONTENT);
        popup.setModal(true);
        popup.setAnchorView(languageButton);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    language = "en";
                    changeLocale(language);
                } else if (position == 1) {
                    language = "hi";
                    changeLocale(language);
                }
                // Runs after changeLocale has already asked the activity to finish, whatever
                // position was picked.
                getHomeBannerResponse();
                popup.dismiss();
            }
        });
        popup.show();
    }

    /**
     * Clears the user held in HomeBannerResponse, then builds a HomePresenter with this fragment
     * as its IHomeView. The IHomeView callbacks in this class have empty bodies.
     */
    private void getHomeBannerResponse() {
        HomeBannerResponse.getInstance();
        HomeBannerResponse.setUser(null);
        new HomePresenter(this);
    }

    /**
     * Saves the code under "language", which loadLocale reads back. It then sets the locale and
     * layout direction on both the fragment's and the activity's resource configuration. Finally
     * it restarts the activity with its own intent so the views are inflated with the new strings,
     * e.g. "hi" becomes Locale("hi").
     */
    private void changeLocale(String language) {
        myLocale = new Locale(language);
        saveLocale(language);

        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        Locale locale = new Locale(language);
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());

        Resources resources1 = getActivity().getResources();
        Configuration config1 = resources1.getConfiguration();
        config1.setLocale(locale);
        config1.setLayoutDirection(locale);
        resources1.updateConfiguration(config1, resources1.getDisplayMetrics());


        // The activity is finished and then started again from this fragment's startActivity with
        // the same intent, so the user returns to the same screen.
        if (getActivity() != null) {
            Intent refresh = getActivity().getIntent();
            getActivity().finish();
            startActivity(refresh);
        }
    }

    /**
     * Rebuilds the host only when it is a FragmentActivity; for any other host it does nothing.
     */
    private void recreateParentActivity() {
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).recreate();
        }
    }

    /**
     * Shares the "language" key with loadLocale, which falls back to "en" when nothing is stored.
     */
    private void saveLocale(String language) {
        AppController.storeStringPreferences("language", language);
    }

    private void loadLocale() {
        languageSaved = AppController.getStringPreference("language", "en");
    }

    /**
     * Switches newPassword between masked text (PasswordTransformationMethod) and plain text
     * (HideReturnsTransformationMethod) and swaps the eye icon to match. The cursor is moved back
     * to the end because changing the transformation method can move it.
     */
    private void onShowPassword() {
        if (isPasswordShow) {
            newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordHide.setImageResource(R.drawable.ic_password_hide);
            newPassword.setSelection(newPassword.getText().length());
            isPasswordShow = false;
        } else {
            newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordHide.setImageResource(R.drawable.ic_password_show);
            newPassword.setSelection(newPassword.getText().length());
            isPasswordShow = true;
        }
    }

    /**
     * Same toggle for the confirm field, tracked by isPasswordShowConfirm.
     */
    private void onShowPasswordConfirm() {
        if (isPasswordShowConfirm) {
            conformPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordHideConfirm.setImageResource(R.drawable.ic_password_hide);
            conformPassword.setSelection(conformPassword.getText().length());
            isPasswordShowConfirm = false;
        } else {
            conformPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordHideConfirm.setImageResource(R.drawable.ic_password_show);
            conformPassword.setSelection(conformPassword.getText().length());
            isPasswordShowConfirm = true;
        }
    }

    /**
     * Same toggle for the current-password field, tracked by isPasswordShowCurrent.
     */
    private void onShowPasswordCurrent() {
        if (isPasswordShowCurrent) {
            currentPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordHideCurrent.setImageResource(R.drawable.ic_password_hide);
            currentPassword.setSelection(currentPassword.getText().length());
            isPasswordShowCurrent = false;
        } else {
            currentPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordHideCurrent.setImageResource(R.drawable.ic_password_show);
            currentPassword.setSelection(currentPassword.getText().length());
            isPasswordShowCurrent = true;
        }
    }

    /**
     * Sends the trimmed text of all three fields, plus the fields themselves, to the presenter.
     * Success is reported through getResponseMessage. With no network nothing is sent and a short
     * message is shown.
     */
    private void getPasswords() {
        if (Utils.checkNetworkAndShowDialog(context)) {
            iSettingsPresenter.changePasswordValues(context, currentPassword.getText().toString().trim(), newPassword.getText().toString().trim(), conformPassword.getText().toString().trim(), currentPassword, newPassword, conformPassword);
        } else {
            Logger.showShortMessage(context, context.getString(R.string.check_internet));
        }
    }

    /**
     * When the network check fails nothing is sent and no message is shown here. The switch and
     * status field keep the value the click gave them.
     */
    private void getNotificationValues(String notifyFlag, String replyCommentFlag, String autoPlay, String notifyPostFlag) {
        if (Utils.checkNetworkAndShowDialog(getContext())) {
            iSettingsPresenter.notificationStatus(context, notifyFlag, replyCommentFlag, autoPlay, notifyPostFlag);
        }
    }

    /**
     * Clears all three password fields and collapses the form, with the arrow at 90 degrees as
     * onClick uses for the collapsed state, then shows the server message.
     */
    @Override
    public void getResponseMessage(String message) {
        currentPassword.getText().clear();
        newPassword.getText().clear();
        conformPassword.getText().clear();
        changePasswordParentLayout.setVisibility(View.GONE);
        dropDownArrow.setRotation(90);
        Logger.showShortMessage(context, message);
    }

    @Override
    public void notificationFlagResponse(boolean status, Response<UserResponse> userResponse) {
        if (status) {
            User user1 = userResponse.body().getUserDetails();
            Log.d("user", "notificationFlagResponse");
            isRecurringSubscriber = user1.getIsRecurringSubscriber();
            NotificationSetting notificationSetting = user1.getNotificationSetting();
            newVideoStatus = notificationSetting.getNewVideo();
            newPostStatus = notificationSetting.getNewPost();
            replyCommentStatus = notificationSetting.getReplyComment();
            autoPlayStatus = notificationSetting.getAutoPlay();
            isSubscribedStatus = notificationSetting.getIsSubscribed();
            if (isSubscribedStatus.equalsIgnoreCase(context.getString(R.string.one_text)) && isRecurringSubscriber == 1) {
                cancelSubscriptionParent.setVisibility(View.GONE);
                cancelSubscriptionLine.setVisibility(View.GONE);
            } else {
                cancelSubscriptionParent.setVisibility(View.GONE);
                cancelSubscriptionLine.setVisibility(View.GONE);
            }
            // Any autoplay value other than zero_text, e.g. one_text, becomes true. That boolean
            // is stored under "autoplay", which onViewCreated reads the next time the screen
            // opens.
            autoPlayStatusBoolean = !notificationSetting.getAutoPlay().equals(context.getString(R.string.zero_text));
            AppController.storeStringPreferences("notification_video", newVideoStatus);
            AppController.storeStringPreferences("notification_comment", replyCommentStatus);
            AppController.storeBooleanPreferences("autoplay", autoPlayStatusBoolean);
            AppController.storeStringPreferences("subscription_cancel", isSubscribedStatus);
            AppController.storeStringPreferences("notification_post", newPostStatus);

        } else {
            User user1 = userResponse.body().getUserDetails();
            Log.d("user", "notificationFlagResponse");
            NotificationSetting notificationSetting = user1.getNotificationSetting();
            isRecurringSubscriber = user1.getIsRecurringSubscriber();
            newVideoStatus = notificationSetting.getNewVideo();
            newPostStatus = notificationSetting.getNewPost();
            replyCommentStatus = notificationSetting.getReplyComment();
            autoPlayStatus = notificationSetting.getAutoPlay();
            isSubscribedStatus = notificationSetting.getIsSubscribed();
            autoPlayStatusBoolean = !notificationSetting.getAutoPlay().equals(context.getString(R.string.zero_text));
            AppController.storeStringPreferences("notification_video", newVideoStatus);
            AppController.storeStringPreferences("notification_post", newPostStatus);
            AppController.storeStringPreferences("notification_comment", replyCommentStatus);
            AppController.storeBooleanPreferences("autoplay", autoPlayStatusBoolean);
            AppController.storeStringPreferences("subscription_cancel", isSubscribedStatus);

            if (isSubscribedStatus.equalsIgnoreCase(context.getString(R.string.one_text)) && isRecurringSubscriber == 1) {
                cancelSubscriptionParent.setVisibility(View.GONE);
                cancelSubscriptionLine.setVisibility(View.GONE);
            } else {
                cancelSubscriptionParent.setVisibility(View.GONE);
                cancelSubscriptionLine.setVisibility(View.GONE);
            }

            // The switches are set here, before the listeners below are attached, so syncing them
            // fires no listener and starts no topic unsubscribe. Each reply on this path replaces
            // the earlier listeners, because a switch holds only one OnCheckedChangeListener.
            if (newVideoStatus.equalsIgnoreCase(context.getString(R.string.text_one))) {
                notificationOnOff.setChecked(true);
            } else {
                notificationOnOff.setChecked(false);
            }

            // New posts are compared with the literal "1", the same form the post switch listener
            // writes.
            if ("1".equals(newPostStatus)) {
                postNotificationOnOff.setChecked(true);
            } else {
                postNotificationOnOff.setChecked(false);
            }

            if (replyCommentStatus.equalsIgnoreCase(context.getString(R.string.text_one))) {
                replayCommentOnOff.setChecked(true);
            } else {
                replayCommentOnOff.setChecked(false);
            }

            if (autoPlayStatus.equalsIgnoreCase(context.getString(R.string.text_one))) {
                autoPlayOnOff.setChecked(true);
            } else {
                autoPlayOnOff.setChecked(false);
            }

            notificationOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        removeTopicsListener();
                        newVideoStatus = context.getString(R.string.one_text);
                    } else {
                        // Turning new-video notifications off removes the messaging subscription
                        // for each topic name stored under "topics". onChildAdded runs once for
                        // each existing child and then for each child added later while this
                        // listener stays registered. Turning the switch back on changes the flag
                        // and removes the listener.
                        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                        // Removing any earlier listener first keeps at most one registered, so the
                        // field always refers to the one that removeTopicsListener and onDestroy
                        // detach.
                        removeTopicsListener();
                        // Unsubscribe from every topic listed under "topics" in the database
                        topicsListener = new ChildEventListener() {
                            @Override
                            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                                // Each child's value is read as a String and used directly as the
                                // topic name.
                                String topic = dataSnapshot.getValue(String.class);
                                messaging.unsubscribeFromTopic(topic);

                            }

                            // Removed, changed or moved children are ignored, so later edits under
                            // "topics" cause no further unsubscribing.
                            @Override
                            public void onChildRemoved(DataSnapshot dataSnapshot) {

                            }

                            @Override
                            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

                            }

                            @Override
                            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                            }

                            // A cancelled listener is ignored; after that, no topic is
                            // unsubscribed.
                            @Override
                            public void onCancelled(DatabaseError databaseError) {

                            }
                        };
                        FirebaseDatabase.getInstance().getReference().child("topics").addChildEventListener(topicsListener);
                        newVideoStatus = context.getString(R.string.zero_text);
                    }

                }
            });


            postNotificationOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        newPostStatus = "1";
                    } else {
                        newPostStatus = "0";

                    }
                }
            });

            // This listener and the autoplay one only update the status field. Sending happens in
            // the row click handlers that call setChecked.
            replayCommentOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        replyCommentStatus = context.getString(R.string.one_text);
                    } else {
                        replyCommentStatus = context.getString(R.string.zero_text);
                    }

                }
            });
            autoPlayOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        autoPlayStatus = context.getString(R.string.one_text);
                    } else {
                        autoPlayStatus = context.getString(R.string.zero_text);

                    }

                }
            });
        }
    }

    /**
     * Acts only on success: it stores is_subscribed as 0, hides the cancel row, shows the server
     * message and sets result code 102 on the host activity for a caller that started it for a
     * result. A failed response changes nothing here.
     */
    @Override
    public void cancelSubscribeResponse(boolean response, Response<UserResponse> userResponse) {
        if (response) {
            AppController.storeIntegerPreference("is_subscribed", 0);
            cancelSubscriptionParent.setVisibility(View.GONE);
            cancelSubscriptionLine.setVisibility(View.GONE);
            Logger.showShortMessage(context, userResponse.body().getMessage());
            context.setResult(102);
        }
    }

    @Override
    public void setPreferredLanguage(int preferredLanguage) {
        if (preferredLanguage == 1) {
            selectedLanguage = 1;
            englishButton.setChecked(true);
        } else if (preferredLanguage == 2) {
            selectedLanguage = 2;
            hindiButton.setChecked(true);
        }
    }

    @Override
    public void onPreferredLanguageUpdated() {

    }

    @Override
    public void onResume() {
        if (recreate) {
            if (context.getString(R.string.one_text).equalsIgnoreCase(newVideoPref)) {
                notificationOnOff.setChecked(true);
            } else {
                notificationOnOff.setChecked(false);
            }
            if (context.getString(R.string.one_text).equalsIgnoreCase(newPostPref)) {
                postNotificationOnOff.setChecked(true);
            } else {
                postNotificationOnOff.setChecked(false);
            }
            if (context.getString(R.string.one_text).equalsIgnoreCase(replyCommentPref)) {
                replayCommentOnOff.setChecked(true);
            } else {
                replayCommentOnOff.setChecked(false);
            }
            if (context.getString(R.string.one_text).equalsIgnoreCase(subscriptionPref)) {
                cancelSubscriptionParent.setVisibility(View.GONE);
                cancelSubscriptionLine.setVisibility(View.GONE);
            } else {
                cancelSubscriptionParent.setVisibility(View.GONE);
                cancelSubscriptionLine.setVisibility(View.GONE);
            }
        } else {
            if (Utils.checkNetworkAndShowDialog(context)) {
                if (isLogged) {
                    iSettingsPresenter.notificationStatus(getActivity().getApplicationContext(), "", "", "", "");
                }
            }
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        removeTopicsListener();
        super.onDestroy();
    }

    /**
     * The null check makes repeated calls harmless. Clearing the field lets the next off-switch
     * register a fresh listener.
     */
    private void removeTopicsListener() {
        if (topicsListener != null) {
            FirebaseDatabase.getInstance().getReference().child("topics").removeEventListener(topicsListener);
            topicsListener = null;
        }
    }

    /**
     * Writes the choice under "dark_theme" as a boolean.
     */
    private void setIsNightModeEnabled(boolean nightModeState) {
        AppController.storeBooleanPreferences("dark_theme", nightModeState);
    }

    /**
     * Changes the theme of the host activity, which affects only views inflated afterwards.
     */
    private void setAppTheme(int themeId) {
        context.setTheme(themeId);
    }

    /**
     * Compares the saved code with the english_code and hindi_code resources, ignoring case, and
     * labels the language button. Any other code leaves its text as it was.
     */
    private void setLanguageChosen() {
        if (context.getString(R.string.english_code).equalsIgnoreCase(languageSaved)) {
            languageButton.setText("English");
        } else if (context.getString(R.string.hindi_code).equalsIgnoreCase(languageSaved)) {
            languageButton.setText("\u0939\u093f\u0902\u0926\u0940");
        }

    }

    /**
     * IHomeView callbacks with empty bodies: any result reported through them leaves the screen
     * unchanged.
     */
    @Override
    public void onSendToModel(boolean response, UserResponse userResponse) {

    }

    @Override
    public void onSuccessLoadBanner(boolean status, UserResponse userResponse) {

    }

    @Override
    public void onInternetFailure(String message) {

    }

    @Override
    public void onApiFailure(String message, Response<UserResponse> userResponse) {

    }

    /**
     * Each section header toggles its panel from the panel's current visibility, and rotates its
     * arrow to 270 degrees when opened and 90 degrees when closed. Separator lines are shown or
     * hidden so only one divider shows at each boundary.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.change_password_parent) {
            if (changePasswordParentLayout.getVisibility() == View.VISIBLE) {
                changePasswordParentLayout.setVisibility(View.GONE);
                changePwdLine.setVisibility(View.VISIBLE);
                dropDownArrow.setRotation(90);
            } else {
                changePasswordParentLayout.setVisibility(View.VISIBLE);
                changePwdLine.setVisibility(View.GONE);
                dropDownArrow.setRotation(270);
            }
        } else if (v.getId() == R.id.live_button) {
            getPasswords();
        } else if (v.getId() == R.id.notification_parent) {
            if (notificationLinearLayout.getVisibility() == View.VISIBLE) {
                notificationLinearLayout.setVisibility(View.GONE);
                postNotificationLinearLayout.setVisibility(View.GONE);
                notificationLine.setVisibility(View.VISIBLE);
                replyLine.setVisibility(View.GONE);
                dropDownNotifyArrow.setRotation(90);
            } else {
                notificationLinearLayout.setVisibility(View.VISIBLE);
                postNotificationLinearLayout.setVisibility(View.VISIBLE);
                notificationLine.setVisibility(View.GONE);
                replyLine.setVisibility(View.VISIBLE);
                dropDownNotifyArrow.setRotation(270);
            }
        } else if (v.getId() == R.id.video_quality_parent) {
            if (videoQualityLinearLayout.getVisibility() == View.VISIBLE) {
                videoQualityLinearLayout.setVisibility(View.GONE);
                notificationLine.setVisibility(View.VISIBLE);
                replyLine.setVisibility(View.GONE);
                videoQualityRightArrow.setRotation(90);
            } else {
                videoQualityLinearLayout.setVisibility(View.VISIBLE);
                notificationLine.setVisibility(View.GONE);
                replyLine.setVisibility(View.VISIBLE);
                videoQualityRightArrow.setRotation(270);
            }
        } else if (v.getId() == R.id.language_parent_2) {
            if (language_Layout2.getVisibility() == View.VISIBLE) {
                language_Layout2.setVisibility(View.GONE);
                videoLine.setVisibility(View.GONE);
                replyLine.setVisibility(View.VISIBLE);
                languageRightArrow.setRotation(90);
            } else {
                language_Layout2.setVisibility(View.VISIBLE);
                videoLine.setVisibility(View.VISIBLE);
                replyLine.setVisibility(View.GONE);
                languageRightArrow.setRotation(270);
            }
        }
    }

    /**
     * Puts the user details and a "Success" status into HomeBannerResponse, then broadcasts a
     * "home_api" intent through LocalBroadcastManager so in-process receivers for that action can
     * react.
     */
    private void setHomeBannerResponse(UserResponse userResponse) {
        HomeBannerResponse.getInstance();
        HomeBannerResponse.setUser(userResponse.getUserDetails());
        HomeBannerResponse.getInstance();
        HomeBannerResponse.setStatus("Success");
        Intent intent = new Intent("home_api");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

    }

    @Override
    public void onNetworkAvailable() {
        languageParentLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onNetworkUnavailable() {
        languageParentLayout.setVisibility(View.GONE);
    }

    /**
     * More IHomeView callbacks with empty bodies; follow and favourite results are ignored on this
     * screen.
     */
    @Override
    public void onFollowSuccess(String responseMessage, int categoryId) {

    }

    @Override
    public void onUnFollowSuccess(String responseMessage, int categoryId) {

    }

    @Override
    public void onFavouriteSuccess(String message, boolean status, int position) {

    }

    @Override
    public void onFavouriteCategorySuccess(String message, boolean status, int position) {
    }

    @Override
    public void getFavouriteResponse(Response<Example> userResponse) {

    }


}
