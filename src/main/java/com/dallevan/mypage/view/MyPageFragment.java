/*
 * Builds the signed-in user's personal page: counts of offline downloads read from the local
 * database, rows of recent videos, recent audio and favourite categories fetched through
 * MyPagePresenter, a sleep-timer switch, an English/Hindi choice, and tiles that open other
 * screens. The presenter reports back through the IMyPageView callbacks getMyPageResponse,
 * onApiFailure, onInternetFailure and setPreferredLanguage, which fill or hide sections and stop
 * the pull-to-refresh spinner. bindView must run before any listener or callback touches a view
 * field. Sleep-timer state lives in preferences and static Constants fields, and SleepTimerService
 * is started with the chosen duration. A language change stores the code, rewrites the resource
 * configuration and restarts the host activity.
 */
package com.dallevan.mypage.view;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsavio.PlayerFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.charts.view.ChartActivity;
import com.dallevan.history.view.HistoryActivity;
import com.dallevan.home.presenter.HomeVideosAdapter;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.model.HomePageData;
import com.dallevan.model.UserResponse;
import com.dallevan.myfavourites.view.FavouriteAlbumActivity;
import com.dallevan.myfavourites.view.MyFavouritesActivity;
import com.dallevan.mypage.presenter.MyPagePresenter;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.offlineaudio.view.OfflineAudioDownloadingActivity;
import com.dallevan.offlinevideo.view.OfflineDownloadingActivity;
import com.dallevan.playlist.view.PlaylistItemActivity;
import com.dallevan.profile.view.ProfileEditActivity;
import com.dallevan.services.SleepTimerService;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.transactions.view.TransactionActivity;
import com.dallevan.views.CustomImageView;
import com.dallevan.views.LoadingProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing IMyPageView lets MyPagePresenter push results into this fragment; the player
 * callbacks updateSeekPercent, checkForStopPlayer and updateSeekPosition have empty bodies here,
 * so player events change nothing on this page.
 */
public class MyPageFragment extends Fragment implements IMyPageView, PlayerFragment.SeekPercentageUpddateListener {
    ImageView audio_download_ll, video_download_ll;
    /**
     * The tiles among these that bindView assigns each open a different screen through the click
     * listeners set in onViewCreated.
     */
    CustomImageView watchHistory, audio_download, video_download, audioPlaylist, videoPlaylist, favourite_video, favourite_audio_album;
    TextView title_tv, title_tv2, title2_tv, time_selected;
    RecyclerView liveVideosRecycler, recentAudioRecycler, upcomingVideos;
    WebView webView;
    ImageView languageRightArrow, favouriteAlbum;

    /**
     * sankeertan_ParentLayout and ivr_call_data_Layout are rows that onHiddenChanged hides when
     * Constants.IS_KEERTAN_VIEWER or Constants.IS_ADVISER is 0; the rest are section containers or
     * menu rows.
     */
    RelativeLayout liveNowRelativeLayout, recentAudioRelativeLayout, upcomingRelativeLayout, upComingRecyclerLayout, sleeper_layout,
            myGift, myTransaction, myProfile, selfEvaluation, ivr_call_data_Layout, sankeertan_ParentLayout,
            my_transactionLayout, my_subscriptionLayout, languageParentLayout;
    LinearLayout language_Layout2;
    TextView videoTextView, audioTextView;
    private boolean isLoading = false;
    NestedScrollView parentLayout;
    RadioGroup radioLanguage;
    private Fragment playerFrag;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;

    RelativeLayout selfEvaluationLayout;
    SwitchCompat sleep_timer_toggle;

    Button retryButton, retryApi;
    private MyPagePresenter myPagePresenter;

    /**
     * Filled from the authProfile response and mirrored into the "ProfileStatus" integer
     * preference so other screens can read it.
     */
    private int ProfileStatus;
    String serverTime;
    private int currentPage = 1;
    private int totalPages = 1;
    /**
     * homeVideosAdapter feeds liveVideosRecycler and favouriteVideosAdapter feeds upcomingVideos;
     * both stay null until getMyPageResponse first sees data for its section.
     */
    HomeVideosAdapter homeVideosAdapter, favouriteVideosAdapter;
    View noInternet, errorMessage;
    RecentAudioAdapter recentAudioAdapter;
    private boolean isFullScreen;
    SwipeRefreshLayout swipeLive;

    FrameLayout rootLayout;
    private Boolean isLogged;
    /**
     * Created in onViewCreated; the failure callbacks dismiss it.
     */
    private LoadingProgressDialog loadingProgressDialog;
    private String languageSaved;
    private String language;
    /**
     * 1 means English and 2 means Hindi; the radio-button clicks and setPreferredLanguage set it,
     * and it is the value sent to updatePreferredLanguage.
     */
    private int selectedLanguage = 1;
    private Locale myLocale;
    private CountDownTimer timer;



    /**
     * The framework rebuilds fragments through this public no-argument constructor; callers go
     * through newInstance, which also fills the static toolbar and bottom-bar fields.
     */
    public MyPageFragment() {
    }



    /**
     * Runs before any view exists, so only non-view work belongs here: the profile request and
     * reading the stored language, whose result comes back through setPreferredLanguage.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across activity recreation, which is why
        // onViewCreated resets the adapters for the new view's recyclers.
        setRetainInstance(true);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        authProfile();
        myPagePresenter = new MyPagePresenter(this);
        myPagePresenter.loadPreferredLanguage(getActivity());


    }

    /**
     * Called when a FragmentTransaction hides or shows this fragment; on show the page is
     * refreshed from the server.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // The Fragment is hidden (not visible to the user)
            Log.d("MyPageResponse", "onHiddenChanged: is hidden ");
        } else {
            // The Fragment is shown (visible to the user)
            Log.d("MyPageResponse", "onHiddenChanged: ");
            // Leaves any embedded page opened by openWebViewActivity2, so the list is seen again.
            webView.setVisibility(View.GONE);
            myPagePresenter.getMyPageApi(getContext());
            // The two rows are only ever hidden in this class; nothing here makes them visible
            // again when a flag becomes nonzero.
            if (Constants.IS_KEERTAN_VIEWER == 0) {
                sankeertan_ParentLayout.setVisibility(View.GONE);
            }

            if (Constants.IS_ADVISER == 0) {
                ivr_call_data_Layout.setVisibility(View.GONE);
            }


        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Cloning the inflater with a ContextThemeWrapper resolves the layout's theme attributes
        // against the dark or light style without changing the activity's own theme.
        if (Utils.isDarkThemeEnabled()) {
            return inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppThemeDark)).inflate(R.layout.fragment_my_page, container, false);
        }

        return inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme)).inflate(R.layout.fragment_my_page, container, false);

    }

    /**
     * Used by hosts that page fragments; it writes to videoTextView and audioTextView, so it
     * depends on bindView having already run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            // A missing "user_id" preference reads as 0; only the list sizes are used, giving
            // labels such as "(3)".
            int userId = AppController.getIntegerPreferences("user_id", 0);
            List videoList = AppDatabase.getAppDatabase(getActivity()).videoDao().listOfflineVideos(userId);
            videoTextView.setText("(" + videoList.size() + ")");
            List audioList = AppDatabase.getAppDatabase(getActivity()).audioDao().listOfflineAudios(userId);
            audioTextView.setText("(" + audioList.size() + ")");


        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every field used by the listeners below is assigned here, so this call must stay first.
        bindView(view);
        // New RecyclerViews come with each new view, so clearing the adapters makes
        // getMyPageResponse build and attach fresh ones instead of only updating unattached ones.
        homeVideosAdapter = null;
        favouriteVideosAdapter = null;
        recentAudioAdapter = null;
        // Lets the screen follow either portrait orientation, replacing the fixed portrait set in
        // onCreate.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        webView.setVisibility(View.GONE);
        // Replaces the presenter made in onCreate with one created alongside this view.
        myPagePresenter = new MyPagePresenter(this);
        loadingProgressDialog = new LoadingProgressDialog(getActivity(), R.style.DialogThemeProgress, true);
        int userId = AppController.getIntegerPreferences("user_id", 0);
        // The database queries run on the calling thread, here the main thread.
        List videoList = AppDatabase.getAppDatabase(getActivity()).videoDao().listOfflineVideos(userId);
        videoTextView.setText("(" + videoList.size() + ")");
        List audioList = AppDatabase.getAppDatabase(getActivity()).audioDao().listOfflineAudios(userId);
        audioTextView.setText("(" + audioList.size() + ")");
        boolean sleep_status = AppController.getBooleanPreference("sleep_timer_status", false);
        // The switch is set before its listener is attached further down, so restoring the saved
        // state does not open the time dialog; the stored string is minutes, shown for example as
        // "90min".
        if (sleep_status) {
            sleep_timer_toggle.setChecked(true);
            String count_timer = AppController.getStringPreference("count_down_timer", null);
            time_selected.setText(count_timer + "min");
        } else {
            sleep_timer_toggle.setChecked(false);
            time_selected.setText("");
        }

        upcomingVideos.setVisibility(View.VISIBLE);
        upcomingRelativeLayout.setVisibility(View.VISIBLE);
        Log.d("ivr", "my page: keertan" + Constants.IS_KEERTAN_VIEWER);
        Log.d("ivr", "my page: adviser" + Constants.IS_ADVISER);
        // ACTION_VIEW hands the fixed address to whatever app handles web links.
        myGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open a browser with the link
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://gift.app.example/"));
                startActivity(browserIntent);
            }
        });
        // Lets the user change the duration of a running timer; when "sleep_timer_status" is false
        // a tap does nothing.
        sleeper_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean sleep_timer_status = false;
                Log.d("sleep", "onCreate: " + AppController.getBooleanPreference("sleep_timer_status", sleep_timer_status));
                if (AppController.getBooleanPreference("sleep_timer_status", sleep_timer_status)) {
                    Dialog dialogUpdate = new Dialog(getActivity(), R.style.DialogPlaylist);
                    dialogUpdate.setContentView(R.layout.dialog_time_picker);
                    dialogUpdate.setCancelable(false);
                    dialogUpdate.setCanceledOnTouchOutside(false);
                    dialogUpdate.show();
                    TimePicker timePicker = dialogUpdate.findViewById(R.id.timePicker);
                    // The picker starts at the last saved hour and minute, or 0:01 when none are
                    // stored.
                    timePicker.setHour(AppController.getIntegerPreferences("selected_hour", 0));
                    timePicker.setMinute(AppController.getIntegerPreferences("selected_minute", 1));
                    Button okButton = dialogUpdate.findViewById(R.id.okButton);
                    Button cancel_timer = dialogUpdate.findViewById(R.id.closeButton);
                    ImageView close_icon = dialogUpdate.findViewById(R.id.close_button);
                    // In 24-hour mode the hour field reads as whole hours of duration, from 0 to
                    // 23.
                    timePicker.setIs24HourView(true);
                    close_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogUpdate.dismiss();
                        }
                    });
                    cancel_timer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogUpdate.dismiss();
                        }
                    });
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Re-reads the status so that, if the timer was turned off while the
                            // dialog was open, OK changes nothing and the dialog stays up.
                            boolean sleep_timer_status = AppController.getBooleanPreference("sleep_timer_status", false);
                            if (sleep_timer_status) {
                                int hours = timePicker.getCurrentHour();
                                int minutes = timePicker.getCurrentMinute();
                                // Store selected hours and minutes as preferences
                                AppController.storeIntegerPreference("selected_hour", hours);
                                AppController.storeIntegerPreference("selected_minute", minutes);

                                // Example: 1 hour 30 minutes gives "90" minutes and ((3600) +
                                // (1800)) * 1000 = 5,400,000 ms; the largest choice, 23:59, gives
                                // 86,340,000 ms, which still fits in an int.
                                String time = String.valueOf(hours * 60 + minutes);
                                time_selected.setText(time + " min");
                                AppController.storeStringPreferences("count_down_timer", time);
                                Constants.TimeInMilliSec = ((hours * 3600) + (minutes * 60)) * 1000;
                                AppController.storeLongPreference("count_down", Constants.TimeInMilliSec);
                                AppController.storeBooleanPreferences("sleep_timer_status", true);
                                dialogUpdate.dismiss();
                                Activity activity = getActivity();
                                if (activity != null) {
                                    // The explicit intent names the service and pins it to this
                                    // package; "timer_duration" carries the milliseconds, and
                                    // startService with a new duration goes to the same service.
                                    Intent intent = new Intent(activity, SleepTimerService.class);
                                    intent.setPackage(requireActivity().getPackageName());
                                    intent.putExtra("timer_duration", Constants.TimeInMilliSec);
                                    activity.startService(intent);
                                }
                                Toast.makeText(getContext(), "Sleep timer started ", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
        // Turning the switch on only opens the dialog; turning it off, by the user or by
        // setChecked(false) from the dialog, runs the stop path.
        sleep_timer_toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean sleep_timer_status_default = false;
                if (isChecked) {
                    Log.d("sleep", "onCreate: " + AppController.getBooleanPreference("sleep_timer_status", sleep_timer_status_default));
                    // The static flag flips as soon as the switch is turned on. The preferences
                    // and the service change only when OK is pressed; close and cancel dismiss
                    // the dialog and turn the switch back off.
                    Constants.Sleep_Timer_Status = true;
                    // The same dialog as the sleeper_layout row, except that cancel and close also
                    // turn the switch back off.
                    Dialog dialogUpdate = new Dialog(getActivity(), R.style.DialogPlaylist);
                    dialogUpdate.setContentView(R.layout.dialog_time_picker);
                    dialogUpdate.setCancelable(false);
                    dialogUpdate.setCanceledOnTouchOutside(false);
                    dialogUpdate.show();
                    TimePicker timePicker = dialogUpdate.findViewById(R.id.timePicker);
                    timePicker.setHour(AppController.getIntegerPreferences("selected_hour", 0));
                    timePicker.setMinute(AppController.getIntegerPreferences("selected_minute", 1));
                    Button okButton = dialogUpdate.findViewById(R.id.okButton);
                    Button cancel_timer = dialogUpdate.findViewById(R.id.closeButton);
                    ImageView close_icon = dialogUpdate.findViewById(R.id.close_button);
                    timePicker.setIs24HourView(true);
                    cancel_timer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogUpdate.dismiss();
                            // setChecked(false) re-enters this listener with isChecked false,
                            // which stops the service, stores false and clears the label.
                            sleep_timer_toggle.setChecked(false);
                        }
                    });
                    close_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogUpdate.dismiss();
                            sleep_timer_toggle.setChecked(false);
                        }
                    });
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same computation as the sleeper_layout dialog: hours and minutes
                            // become a minute string for the label and milliseconds for the
                            // service.
                            int hours = timePicker.getCurrentHour();
                            int minutes = timePicker.getCurrentMinute();
                            // Store selected hours and minutes as preferences
                            AppController.storeIntegerPreference("selected_hour", hours);
                            AppController.storeIntegerPreference("selected_minute", minutes);

                            String time = String.valueOf(hours * 60 + minutes);
                            time_selected.setText(time + " min");
                            AppController.storeStringPreferences("count_down_timer", time);
                            Constants.TimeInMilliSec = ((hours * 3600) + (minutes * 60)) * 1000;
                            AppController.storeLongPreference("count_down", Constants.TimeInMilliSec);
                            AppController.storeBooleanPreferences("sleep_timer_status", true);
                            dialogUpdate.dismiss();
                            Activity activity = getActivity();
                            if (activity != null) {
                                Intent intent = new Intent(activity, SleepTimerService.class);
                                intent.setPackage(requireActivity().getPackageName());
                                intent.putExtra("timer_duration", Constants.TimeInMilliSec);
                                activity.startService(intent);
                            }
                            Toast.makeText(getContext(), "Sleep timer started ", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // Stops the countdown through the service's static stop_sleepTimer and clears
                    // both the flag and the stored status, so the next launch shows the switch
                    // off.
                    Constants.Sleep_Timer_Status = false;
                    SleepTimerService.stop_sleepTimer();
                    AppController.storeBooleanPreferences("sleep_timer_status", false);
                    time_selected.setText("");
                    Log.d("sleep", "onCreate: " + AppController.getBooleanPreference("sleep_timer_status", sleep_timer_status_default));
                }
            }

        });
        // Expands or collapses the language choices; the arrow points at 270 degrees while open
        // and 90 while closed.
        languageParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (language_Layout2.getVisibility() == View.VISIBLE) {
                    language_Layout2.setVisibility(View.GONE);
                    languageRightArrow.setRotation(90);
                } else {
                    language_Layout2.setVisibility(View.VISIBLE);
                    languageRightArrow.setRotation(270);

                }
            }
        });
        // changeLocale finishes the host activity, but finish() only schedules its end, so
        // getActivity() still returns it for the presenter call that follows.
        englishLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLanguage = 1;
                 changeLocale("en");
                // Constants.LANGUAGE2 holds the language as a word ("english" or "hindi"), while
                // selectedLanguage holds its number.
                Constants.LANGUAGE2 = "english";

                myPagePresenter.updatePreferredLanguage(getActivity().getApplicationContext(), selectedLanguage);


            }
        });

        hindiLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLanguage = 2;
                changeLocale("hi");
                Constants.LANGUAGE2 = "hindi";

                myPagePresenter.updatePreferredLanguage(getActivity().getApplicationContext(), selectedLanguage);

            }
        });

        // Recounts the offline downloads at once, then refetches; the spinner is stopped by
        // getMyPageResponse, onApiFailure or onInternetFailure.
        swipeLive.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                int userId = AppController.getIntegerPreferences("user_id", 0);
                List videoList = AppDatabase.getAppDatabase(getActivity()).videoDao().listOfflineVideos(userId);
                videoTextView.setText("(" + videoList.size() + ")");
                List audioList = AppDatabase.getAppDatabase(getActivity()).audioDao().listOfflineAudios(userId);
                audioTextView.setText("(" + audioList.size() + ")");
                Log.d("MyPageResponse", "onRefresh: ");
                myPagePresenter.getMyPageApi(getContext());
            }
        });
        // Each retry button hides its own message view and repeats the page request.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryInternet();

            }
        });
        retryApi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryApi();

            }
        });
        audio_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioDownload();
            }
        });
        video_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoDownload();
            }
        });

        my_subscriptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySubscription();
            }
        });

        favourite_audio_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                favouriteAlbum();
            }
        });

        selfEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selfEvaluation();
            }
        });


        watchHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                watchHistory();
            }
        });

        audioPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioPlaylist();
            }
        });

        videoPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlaylist();
            }
        });

        favourite_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoFavourite();
            }
        });
        myProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMyProfile();
            }
        });

        myTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myTransaction();
            }
        });

        // Both rows load into the in-page WebView through openWebViewActivity2; 0 selects the
        // first page and 1 the second.
        sankeertan_ParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebViewActivity2(0);
            }
        });

        ivr_call_data_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebViewActivity2(1);
            }
        });


    }


    private void bindView(View view) {
        liveVideosRecycler = view.findViewById(R.id.live_videos_recycler_my_page);
        recentAudioRecycler = view.findViewById(R.id.live_audio_recycler_my_page);
        upcomingVideos = view.findViewById(R.id.upcoming_live_videos_recycler_my_page);
        parentLayout = view.findViewById(R.id.parent_layout_live_my_page);
        title_tv = view.findViewById(R.id.title_tv);
        title_tv2 = view.findViewById(R.id.title_tv2);
        upComingRecyclerLayout = view.findViewById(R.id.upcoming_live_videos_rl_my_page);
        sleeper_layout = view.findViewById(R.id.sleeper_layout);

        title2_tv = view.findViewById(R.id.title2_tv);
        liveNowRelativeLayout = view.findViewById(R.id.live_now);
        recentAudioRelativeLayout = view.findViewById(R.id.live_audio);
        webView = view.findViewById(R.id.webView);
        favourite_audio_album = view.findViewById(R.id.favourite_album);

        upcomingRelativeLayout = view.findViewById(R.id.upcoming_live_now_my_page);

        noInternet = view.findViewById(R.id.no_internet_view);
        errorMessage = view.findViewById(R.id.error_message);
        swipeLive = view.findViewById(R.id.swipe_live_my_page);
        myGift = view.findViewById(R.id.my_gift_rl);
        myTransaction = view.findViewById(R.id.my_transaction_rl);
        myProfile = view.findViewById(R.id.my_profile_rl);
        selfEvaluation = view.findViewById(R.id.self_evaluation_rl);
        videoTextView = view.findViewById(R.id.video_tv_mypage);
        audioTextView = view.findViewById(R.id.audio_tv_my_page);
        sankeertan_ParentLayout = view.findViewById(R.id.sankeertan_RL);
        ivr_call_data_Layout = view.findViewById(R.id.ivr_call_data_RL);
        audio_download = view.findViewById(R.id.audio_download_ll);
        video_download = view.findViewById(R.id.video_download_ll);
        sleep_timer_toggle = view.findViewById(R.id.auto_sleep_timer_toggle);
        languageParentLayout = view.findViewById(R.id.language_parent_3);
        language_Layout2 = view.findViewById(R.id.language_layout_3);
        languageRightArrow = view.findViewById(R.id.language_right_arrow_3);
        radioLanguage = view.findViewById(R.id.radioLanguage2);
        hindiLanguage = view.findViewById(R.id.languageHindi3);
        englishLanguage = view.findViewById(R.id.languageEnglish3);
        time_selected = view.findViewById(R.id.time_selected);
        retryButton = view.findViewById(R.id.retry_button);
        retryApi = view.findViewById(R.id.button_retry);
        my_subscriptionLayout = view.findViewById(R.id.my_subscription_rl);
        audioPlaylist = view.findViewById(R.id.audio_playlist_ll);
        videoPlaylist = view.findViewById(R.id.video_playlist_ll);
        favourite_video = view.findViewById(R.id.video_favourite_ll);
        watchHistory = view.findViewById(R.id.watch_hisory);


    }

    /**
     * Hides the no-internet view first; onInternetFailure shows it again if the device is still
     * offline.
     */
    public void retryInternet() {
        noInternet.setVisibility(View.GONE);

        myPagePresenter.getMyPageApi(getContext());
    }

    public void retryApi() {
        errorMessage.setVisibility(View.GONE);

        myPagePresenter.getMyPageApi(getContext());
    }

    /**
     * Checks the connection before leaving the page and passes the screen title as the "title"
     * extra.
     */
    public void mySubscription() {
        if (Utils.checkNetConnection(getContext())) {
            Intent intent = new Intent(getContext(), SubscriptionActivity.class);
            intent.putExtra("title", getString(R.string.subscription_details));
            startActivity(intent);
        } else {
            Logger.showShortMessage(getContext(), getString(R.string.check_internet));
        }

    }

    /**
     * The download, album and playlist tiles start their screens with no extras.
     */
    public void audioDownload() {
        startActivity(new Intent(getContext(), OfflineAudioDownloadingActivity.class));
    }

    public void videoDownload() {
        startActivity(new Intent(getContext(), OfflineDownloadingActivity.class));

    }

    public void favouriteAlbum() {
        startActivity(new Intent(getContext(), FavouriteAlbumActivity.class));
    }

    public void audioPlaylist() {

        startActivity(new Intent(getContext(), PlayListAudioActivity.class));

    }

    public void videoPlaylist() {
        startActivity(new Intent(getContext(), PlaylistItemActivity.class));
    }

    /**
     * Starts the screen from the context rather than the fragment, with the localized title in the
     * "title" extra.
     */
    public void videoFavourite() {

        Intent intent = new Intent(getContext(), MyFavouritesActivity.class);
        intent.putExtra("title", getContext().getString(R.string.my_favourite));
        getContext().startActivity(intent);
    }

    public void myTransaction() {
        Intent intent = new Intent(getContext(), TransactionActivity.class);
        getContext().startActivity(intent);
    }

    public void watchHistory() {
        Intent intent = new Intent(getContext(), HistoryActivity.class);
        intent.putExtra("title", getContext().getString(R.string.history));
        getContext().startActivity(intent);
    }

    /**
     * Started through the host activity with request code 101, so the result goes to the
     * activity's onActivityResult, not to this fragment.
     */
    public void setMyProfile() {

        if (Utils.checkNetConnection(getActivity())) {
            Intent intent = new Intent(getActivity(), ProfileEditActivity.class);
            getActivity().startActivityForResult(intent, 101);
        } else {
            Logger.showShortMessage(getActivity(), getString(R.string.check_internet));
        }
    }

    /**
     * "isFromMainActivity" set to true tells ChartActivity where it was opened from.
     */
    public void selfEvaluation() {
        Intent intent = new Intent(getContext(), ChartActivity.class);
        intent.putExtra("isFromMainActivity", true);
        startActivity(intent);
    }

    /**
     * Opens the page in a separate WebViewActivity with the stored access token in the query
     * string; an empty token shows a toast and stops.
     */
    private void openWebViewActivity() {
        String userToken = AppController.getStringPreference("login_user_access_token", "");
        if (userToken.isEmpty()) {
            Toast.makeText(getContext(), "Token is missing!", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = "https://staging.app.example/sankeertan-search?token=" + userToken;
        startActivity(WebViewActivity.newIntent(getContext(), url));
    }

    /**
     * Same token rule as openWebViewActivity, but the page loads into this fragment's own WebView,
     * which covers the list until onHiddenChanged or a new view hides it.
     */
    private void openWebViewActivity2(int id) {
        String userToken = AppController.getStringPreference("login_user_access_token", "");
        if (userToken.isEmpty()) {
            Toast.makeText(getContext(), "Token is missing!", Toast.LENGTH_SHORT).show();
            return;
        }

        String url = "";
        // 0 picks the first page; any other id picks the second.
        if (id == 0) {
            url = "https://app.example/sankeertan-search?token=" + userToken;
        } else {
            url = "https://app.example/eyJpc3MiOiJodHRwOlwvXC8xMjcuMC4wLjE6O?token=" + userToken;
        }
        // Only the id is logged, so the token in the URL stays out of the log.
        Log.d("url", "openWebViewActivity2: " + id);

        setupWebView(webView, url);
    }

    /**
     * Turns on JavaScript and DOM storage, fits the page to the screen width, refuses insecure
     * subresources on secure pages, then loads the URL and makes the WebView visible.
     */
    private void setupWebView(WebView webView, String url) {
        // Enable JavaScript if needed
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Configure WebView settings
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Wide viewport together with overview mode zooms a wide page out so its full width fits
        // the view.
        webSettings.setUseWideViewPort(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        webView.setHapticFeedbackEnabled(true);
        // After each load a script marks every element's text as selectable and clears the body's
        // onselectstart handler, so pages that block selection can still be copied.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Enable text selection for the loaded content
                webView.evaluateJavascript(
                        "document.querySelectorAll('*').forEach(el => { el.style.userSelect = 'text'; el.style.webkitUserSelect = 'text'; el.style.msUserSelect = 'text'; el.style.MozUserSelect = 'text';});" +
                                "document.body.onselectstart = null;",
                        null
                );
            }
        });


        // Load the URL
        webView.loadUrl(url);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * The toolbar and bottom bar go into static fields shared by every instance, so each call
     * overwrites what the previous one stored.
     */
    public static Fragment newInstance(RelativeLayout view, BottomNavigationView bottomLayout) {
        toolbarLayout = view;
        bottomBarLayout = bottomLayout;
        return new MyPageFragment();
    }


    /**
     * Swaps the child in the R.id.transaction container with a fade and records a back-stack
     * entry, so Back restores the previous child.
     */
    public void addFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.transaction, fragment, getResources().getString(R.string.fragment))
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Removes playerFrag when set and pops the back-stack entry that addFragment pushed.
     */
    public void removePlayer() {
        if (playerFrag != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            fragmentManager.beginTransaction().remove(playerFrag).commit();
            fragmentManager.popBackStack();
        }

    }


    private static boolean flag = false;
    private static RelativeLayout toolbarLayout;
    private static BottomNavigationView bottomBarLayout;

    /**
     * Requests the page on every resume; onHiddenChanged, swipe and retry also request it, and
     * each response only updates existing adapters.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("MyPageResponse", "onResume: ");
        // Resets the lyrics-language flag each time this page comes to the front.
        Constants.LYRICS_LANGUAGE_STATUS = false;
        myPagePresenter.getMyPageApi(getContext());
        // Forces the favourites section visible before the response arrives; getMyPageResponse
        // keeps it visible in both of its branches.
        upComingRecyclerLayout.setVisibility((View.VISIBLE));
        upcomingRelativeLayout.setVisibility((View.VISIBLE));
        upcomingVideos.setVisibility((View.VISIBLE));
        Log.d("MyPageResponse", "upcomingRelativeLayout: " + (upcomingRelativeLayout.getVisibility() == View.VISIBLE));
        Log.d("MyPageResponse", "upcomingVideos: " + (upcomingVideos.getVisibility() == View.VISIBLE));

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("MyPageResponse", "onPause: ");
    }

    public boolean getIsFullScreen() {
        return isFullScreen;
    }


    @Override
    public void updateSeekPercent(int percent) {

    }

    /**
     * The call object is built first, but it is enqueued only when checkNetworkAndShowDialog
     * reports a connection; otherwise nothing is sent.
     */
    public void authProfile() {

        Call<UserResponse> call = AppController.getRestClient().getVplayServices().authProfile();
        if (Utils.checkNetworkAndShowDialog(getActivity())) {
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {

                    // A null body goes to Utils.onSuccessError; a body missing user details throws
                    // inside the try and is only logged.
                    if (response.body() != null) {
                        try {

                            if (response != null) {
                                ProfileStatus = response.body().getUserDetails().getProfileStatus();
                                AppController.storeIntegerPreference("ProfileStatus", ProfileStatus);

                            }

                        } catch (Exception e) {
                            Logger.logError(e);
                        }

                    } else {
                        Utils.onSuccessError(getActivity(), response);
                    }

                }

                @Override

                public void onFailure(Call<UserResponse> call, Throwable t) {
                    loadingProgressDialog.dismiss();
                }
            });
        }
    }


    /**
     * The spinner is stopped before the attachment check so it cannot stay spinning; after
     * detachment no view is touched.
     */
    @Override
    public void getMyPageResponse(Response<UserResponse> response) {
        swipeLive.setRefreshing(false);
        if (getActivity() == null || !isAdded()) {
            // Prevent issues when the fragment is detached or activity is null
            Log.d("MyPageResponse", "getMyPageResponse:activity null ");
            return;
        }

        if (response != null && response.body() != null) {
            Log.d("MyPageResponse", "Full response: " + new Gson().toJson(response.body()));
        } else {
            Log.d("MyPageResponse", "Response or body is null");
        }
        // The recent-video row is shown only when the recent block exists and has at least one
        // item; an empty list hides the row.
        if (response != null && response.body() != null && response.body().getUserDetails().getRecent() != null && response.body().getUserDetails().getRecent().getData().size() > 0) {
            liveNowRelativeLayout.setVisibility(View.VISIBLE);
            title_tv.setText(response.body().getUserDetails().getRecent().getCategoryName());

            // Each adapter and layout manager is built once per view; later responses
            // only pass new data to notifyAdapter.
            if (homeVideosAdapter == null) {
                linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                homeVideosAdapter = new HomeVideosAdapter(getActivity());
                // Clearing the new adapter before attaching it ensures notifyAdapter starts from
                // an empty list.
                homeVideosAdapter.clear();
                liveVideosRecycler.setLayoutManager(linearLayoutManager);
                // Fixed size tells the recycler that item changes do not resize it, and disabling
                // nested scrolling lets the outer NestedScrollView do all vertical scrolling.
                liveVideosRecycler.setHasFixedSize(true);
                liveVideosRecycler.setNestedScrollingEnabled(false);
                liveVideosRecycler.setAdapter(homeVideosAdapter);
            }
            Log.d("mypage","getMyPageResponse: "+response.body().getUserDetails().getRecent().getCategoryType());
            // The category type from the response travels with the data, so the adapter can pick
            // its item layout per response.
            homeVideosAdapter.notifyAdapter(response.body().getUserDetails().getRecent().getData(), response.body().getUserDetails().getRecent().getCategoryType());
        } else {
            liveNowRelativeLayout.setVisibility(View.GONE);
        }
        // Unlike the video row, the title is a fixed string resource rather than a name from the
        // response.
        if (response != null && response.body() != null && response.body().getUserDetails().getRecentAudio() != null && !response.body().getUserDetails().getRecentAudio().getData().isEmpty()) {
            recentAudioRelativeLayout.setVisibility(View.VISIBLE);
            title_tv2.setText(R.string.continue_listening);
            Log.d("MyPageResponse", "getMyPageResponse: " + response.body().getUserDetails().getRecentAudio().getData().size());

            if (recentAudioAdapter == null) {
                linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

                // This adapter takes the first data in its constructor, and notifyAdapter right
                // after passes the same list again.
                recentAudioAdapter = new RecentAudioAdapter(getContext(), response.body().getUserDetails().getRecentAudio().getData(), getActivity());

                recentAudioRecycler.setLayoutManager(linearLayoutManager);
                recentAudioRecycler.setHasFixedSize(true);
                recentAudioRecycler.setNestedScrollingEnabled(false);
                recentAudioRecycler.setAdapter(recentAudioAdapter);
            }
            recentAudioAdapter.notifyAdapter(getContext(), response.body().getUserDetails().getRecentAudio().getData(), getActivity());
        } else {
            recentAudioRelativeLayout.setVisibility(View.GONE);
        }
        // The favourites section is visible in both branches; only its title and items differ.
        if (response != null && response.body() != null && response.body().getUserDetails().getFavouriteCategories() != null && response.body().getUserDetails().getFavouriteCategories().getData().size() > 0) {
            upcomingRelativeLayout.setVisibility(View.VISIBLE);
            title2_tv.setText(response.body().getUserDetails().getFavouriteCategories().getCategoryName());
            if (favouriteVideosAdapter == null) {
                linearLayoutManager = new LinearLayoutManager(getContext());
                // Two-column grid; the linear layout manager made alongside it is not attached to
                // upcomingVideos.
                gridLayoutManager = new GridLayoutManager(getContext(), 2);
                favouriteVideosAdapter = new HomeVideosAdapter(getActivity());
                favouriteVideosAdapter.clear();

                upcomingVideos.setVisibility(View.VISIBLE);
                upcomingVideos.setLayoutManager(gridLayoutManager);
                upcomingVideos.setHasFixedSize(true);
                upcomingVideos.setNestedScrollingEnabled(false);
                upcomingVideos.setAdapter(favouriteVideosAdapter);
                Log.d("mypage", "RecyclerView Adapter: " + (upcomingVideos.getAdapter() == favouriteVideosAdapter));
                Log.d("mypage", "RecyclerView Visibility: " + upcomingVideos.getVisibility());
            }
            // A placeholder item with id -2 is appended to the response's own list, so the adapter
            // gets the real items plus one extra at the end, all as "tile_playlist" regardless of
            // the response's category type.
            List<HomePageData> favouritePlaylistHomeDetails = response.body().getUserDetails().getFavouriteCategories().getData();
            HomePageData dummy = new HomePageData();
            dummy.setId(-2);
            favouritePlaylistHomeDetails.add(dummy);
            Log.d("mypage","getMyPageResponse: "+response.body().getUserDetails().getFavouriteCategories().getCategoryType());
            favouriteVideosAdapter.notifyAdapter(favouritePlaylistHomeDetails, "tile_playlist");
        } else {
            // With no favourites the section still shows a fixed title and a list holding one
            // placeholder with id -1.
            upcomingRelativeLayout.setVisibility(View.VISIBLE);
            title2_tv.setText("Favourite Categories");
            if (favouriteVideosAdapter == null) {
                linearLayoutManager = new LinearLayoutManager(getContext());
                gridLayoutManager = new GridLayoutManager(getContext(), 2);
                favouriteVideosAdapter = new HomeVideosAdapter(getActivity());

                upcomingVideos.setVisibility(View.VISIBLE);
                upcomingVideos.setLayoutManager(gridLayoutManager);
                upcomingVideos.setHasFixedSize(true);
                upcomingVideos.setNestedScrollingEnabled(false);
                upcomingVideos.setAdapter(favouriteVideosAdapter);
            }
            List<HomePageData> favouritePlaylistHomeDetails = new ArrayList<>();
            HomePageData dummy = new HomePageData();
            dummy.setId(-1);
            favouritePlaylistHomeDetails.add(dummy);
            favouriteVideosAdapter.notifyAdapter(favouritePlaylistHomeDetails, "tile_playlist");
        }
    }

    /**
     * Shows the error view that the retryApi button hides again before repeating the request.
     */
    @Override
    public void onApiFailure(String message, int statusCode) {
        loadingProgressDialog.dismiss();
        swipeLive.setRefreshing(false);
        Logger.logInfo(message);
        errorMessage.setVisibility(View.VISIBLE);

    }

    private void showSleepTimerDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
        dialogBuilder.setMessage("This is a system alert dialog.");

        // Create the LayoutParams for the dialog window
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,  // Set the type to TYPE_SYSTEM_ALERT
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT);

        // Configure the dialog window
        dialogBuilder.create().getWindow().setAttributes(params);

        // Create and show the dialog
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    @Override
    public void checkForStopPlayer() {

    }


    @Override
    public void updateSeekPosition(double seekPosition, int videoId, double startPosition, double endPosition) {

    }


    RadioButton englishLanguage, hindiLanguage;
    private Handler mainHandler = new Handler();

    /**
     * 1 checks English and 2 checks Hindi; any other value leaves both the field and the buttons
     * as they were. setChecked does not fire the buttons' click listeners, so restoring the choice
     * does not trigger changeLocale.
     */
    @Override
    public void setPreferredLanguage(int preferredLanguage) {
        if (preferredLanguage == 1) {
            this.selectedLanguage = 1;
            englishLanguage.setChecked(true);


        } else if (preferredLanguage == 2) {
            this.selectedLanguage = 2;
            hindiLanguage.setChecked(true);

        }

    }

    /**
     * Shows the no-internet view, which retryInternet hides before trying again.
     */
    @Override
    public void onInternetFailure(String message) {
        loadingProgressDialog.dismiss();
        swipeLive.setRefreshing(false);
        noInternet.setVisibility(View.VISIBLE);
    }

    /**
     * myLocale keeps the last chosen locale, and the code goes to the "language" preference before
     * the configuration changes, so it survives the restart below.
     */
    private void changeLocale(String lang) {
        myLocale = new Locale(lang);
        saveLocale(lang);

        // Update app resources
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        Locale locale = new Locale(lang);
        // Layout direction follows the locale; English and Hindi both run left to right.
        conf.setLocale(locale);
        conf.setLayoutDirection(locale);
        res.updateConfiguration(conf, res.getDisplayMetrics());

        // Update activity resources
        Resources activityRes = requireActivity().getResources();
        Configuration activityConf = activityRes.getConfiguration();
        activityConf.setLocale(locale);
        activityConf.setLayoutDirection(locale);
        activityRes.updateConfiguration(activityConf, activityRes.getDisplayMetrics());

        // Restart the hosting activity
        if (getActivity() != null) {
            // Restarting with the activity's own intent recreates the same screen, and its new
            // views are inflated with the updated locale.
            Intent intent = getActivity().getIntent();
            getActivity().finish();
            startActivity(intent);
        }
    }

    /**
     * The "language" preference holds the short code, "en" or "hi".
     */
    private void saveLocale(String lang) {
        AppController.storeStringPreferences("language", lang);
    }

    /**
     * Schedules a fresh MainActivity 100 ms ahead through an RTC alarm, then closes every activity
     * of the task and ends the process, so the app restarts clean. FLAG_ACTIVITY_NEW_TASK and
     * FLAG_ACTIVITY_CLEAR_TASK make the relaunch start a new task.
     */
    private void restartApp() {
        Intent intent = new Intent(requireActivity(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_IMMUTABLE keeps the alarm's intent unchanged, and FLAG_UPDATE_CURRENT replaces the
        // extras of any matching pending intent with these.
        PendingIntent pendingIntent = PendingIntent.getActivity(requireActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
        }
        requireActivity().finishAffinity();
        System.exit(0);
    }

}
