/*
 * Base activity for screens that host a playback-controls fragment. It connects a
 * MediaBrowserCompat to MusicService in onStart, builds a MediaControllerCompat from the session
 * token, and shows or hides the controls fragment from the controller's playback state and
 * metadata. onCreate registers four non-exported broadcast receivers (subscription prompt,
 * play-time upload, play-history upload, sleep-timer expiry), and onDestroy unregisters them. The
 * static fields flag and receiver_flag are shared by every instance and decide whether the
 * sleep-timer dialog is shown again when the user comes back to the app. User interaction restarts
 * the sleep timer, and destroying any instance ends a connected Cast session.
 */
package com.alsavio.audioplayer.ui;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alsavio.CastPlayer;
import com.alsavio.audioplayer.MusicService;
import com.alsavio.audioplayer.utils.LogHelper;
import com.alsavio.audioplayer.utils.ResourceHelper;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.dallevan.R;
import com.dallevan.Radio.RadioManager;
import com.dallevan.Radio.RadioService;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.UserResponse;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.services.SleepTimerService;
import com.dallevan.subscription.view.SubscriptionActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG = LogHelper.makeLogTag(BaseActivity.class);
    private static boolean isSleepDialog = false;
    private static RadioService service;
    /**
     * Static and shared by all instances. It is normally 1, onUserLeaveHint sets it to 0, and the
     * end of onResume sets it back to 1. onResume and onWindowFocusChanged treat 0 as the user
     * returning after leaving the app.
     */
    private static int flag = 1;
    /**
     * The timer-expired receiver sets this to 1 when it shows the dialog. User interaction, the
     * leave hint, both dialog buttons and the end of onResume reset it to 0. So on Android 10+,
     * onResume sees 1 together with flag 0 only when the timer fired after the user left.
     */
    private static int receiver_flag = 0;
    /**
     * The single live instance whose play-time receiver reports to the server.
     */
    private static BaseActivity playTimeReceiverOwner;
    public static Boolean Encryption_Status = true;
    /**
     * Looked up in onStart, and onStart throws if it is missing. Every show or hide transaction
     * below passes this reference.
     */
    private PlaybackControlsFragment mControlsFragment;
    /**
     * Created in onCreate, connected in onStart and disconnected in onStop, so a fresh session
     * connection happens on each start.
     */
    private MediaBrowserCompat mMediaBrowser;
    private SubscriptionBroadcastReceiver subscriptionReceiver;
    /**
     * Keeps repeated show_subscription broadcasts from stacking popups. Only the popup's two
     * buttons reset it.
     */
    private boolean isDialogVisible = false;
    private StoreAudioPlayTimeBroadcastReceiver storeAudioPlayTimeBroadcastReceiver;
    private StoreAudioPlayHistoryBroadcastReceiver storeAudioPlayHistoryBroadcastReceiver;
    /**
     * Static, so it holds the last id sent to the history API across all instances. It is compared
     * case-insensitively, so a repeated id sends no new request.
     */
    public static String song_id = "";
    /**
     * The current sleep-timer dialog. showSleepTimerDialog replaces it with a new Dialog each time
     * it runs. The timer receiver, onResume and onDestroy dismiss it.
     */
    public Dialog dialogUpdate;
    private RadioManager radioManager;
    private CastPlayer castPlayer;
    /**
     * Both Cast fields are assigned only in onDestroy, just before stopCastingIfNecessary reads
     * mCastContext.
     */
    private CastContext mCastContext;
    private CastSession mCastSession;


    /**
     * Listens for TIMER_EXPIRED. It first dismisses any dialog already showing, so at most one
     * timer dialog is on screen. It then shows a new dialog only when the sleep-timer preference
     * is on and neither the detail page nor full-screen lyrics is active.
     */
    private BroadcastReceiver timerExpiredReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("TIMER_EXPIRED")) {
                Log.d("sleep", "onReceive: base activity ");
                if (dialogUpdate != null){
                    if (dialogUpdate.isShowing()){
                        dialogUpdate.dismiss();
                    }
                }
                if (AppController.getBooleanPreference("sleep_timer_status", false)){
                    if (!Constants.DetailPageStatus && !Constants.FULL_SCREEN_LYRICS) {
                        Log.d("sleep", "onReceive: base activity" + Constants.DetailPageStatus);

                        showSleepTimerDialog();
                        // Marks that the timer itself raised the dialog; onResume needs this to
                        // show it again after the user returns.
                        receiver_flag = 1;
                        isSleepDialog = true;
                    }
                }
            }
        }
    };

    /**
     * Subclass hook with an empty default. connectToSession calls it last, after the controller is
     * attached and the controls fragment has been notified.
     */
    protected void onMediaControllerConnected() {}

    /**
     * Any touch or key event clears the sleep-dialog flags. If the timer preference is on, it
     * stops the timer service and starts it again with Constants.TimeInMilliSec, so each
     * interaction restarts the full countdown.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        isSleepDialog = false;
        receiver_flag = 0;
        if (AppController.getBooleanPreference("sleep_timer_status", false)) {
            SleepTimerService.stop_sleepTimer();
            Intent intent = new Intent(this, SleepTimerService.class);
            intent.putExtra("timer_duration", Constants.TimeInMilliSec);
            startService(intent);
            Log.d("sleep", "onClick:user interaction ");
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        flag = 0;
        receiver_flag = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("sleep", "onCreate: base actvity");
        LogHelper.d(TAG, "Activity onCreate");
        // The null check guards the history receiver against a second registration. The other
        // receivers below are registered unconditionally.
        if (storeAudioPlayHistoryBroadcastReceiver == null) {
            storeAudioPlayHistoryBroadcastReceiver = new StoreAudioPlayHistoryBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter("call_audio_history_api");
            // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts sent from within this app;
            // the same holds for the other three registrations.
            registerReceiver(storeAudioPlayHistoryBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);

        }

        Log.d("sleep", "onCreate: status " + AppController.getBooleanPreference("sleep_timer_status", false));
        if (AppController.getBooleanPreference("sleep_timer_status", false)) {
            Log.d("sleep", "onCreate: status " + AppController.getBooleanPreference("sleep_timer_status", false));
            Log.d("sleep", "onCreate: time" + AppController.getLongPreferences("count_down", 0));
            // A saved count_down of 0 means there is no remaining time to resume, so the service
            // is not started. Otherwise the saved value is copied into Constants.TimeInMilliSec,
            // which later restarts in onUserInteraction and the dialog buttons reuse.
            if (AppController.getLongPreferences("count_down", 0) != 0) {
                SleepTimerService.stop_sleepTimer();
                Constants.TimeInMilliSec = AppController.getLongPreferences("count_down", 0);
                Intent intent = new Intent(this, SleepTimerService.class);
                intent.putExtra("timer_duration", Constants.TimeInMilliSec);
                startService(intent);
                Log.d("sleep", "onCreate:service started ");
            } else {
                Log.d("sleep", "onCreate:service not started ");
            }

        }

        subscriptionReceiver = new SubscriptionBroadcastReceiver();
        IntentFilter filter = new IntentFilter("show_subscription");
        radioManager = RadioManager.with(this);
        // Captures whatever RadioService.instance holds at creation time; this field is not
        // refreshed afterwards.
        service = RadioService.instance;
        Log.d("sleep", "onCreate: service"+service);
        Log.d("audio", "onCreate: register receiver base activity");
        registerReceiver(subscriptionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        storeAudioPlayTimeBroadcastReceiver = new StoreAudioPlayTimeBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter("audio_played_time");
        registerReceiver(storeAudioPlayTimeBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        // Sets the recents-screen entry to the activity title, the launcher icon, and the theme's
        // colorPrimary, falling back to darker_gray when the attribute is not resolved.
        setTaskDescription(new ActivityManager.TaskDescription(
                getTitle().toString(),
                BitmapFactory.decodeResource(
                        getResources(),
                        R.mipmap.ic_launcher
                ),
                ResourceHelper.getThemeColor(this, androidx.appcompat.R.attr.colorPrimary, android.R.color.darker_gray)
        ));
        IntentFilter filter_cancel = new IntentFilter("TIMER_EXPIRED");
        registerReceiver(timerExpiredReceiver, filter_cancel, Context.RECEIVER_NOT_EXPORTED);

        // Connect a media browser just to get the media session token.
        mMediaBrowser = new MediaBrowserCompat(this,
                new ComponentName(this, MusicService.class), mConnectionCallback, null);

    }

    @Override
    protected void onStart() {
        super.onStart();
        LogHelper.d(TAG, "Activity onStart");
        Log.d("sleep", "onStart: base activity ");

        // Uses the framework fragment manager, so subclass layouts must declare
        // R.id.fragment_playback_controls as a framework PlaybackControlsFragment or startup fails
        // with the exception below.
        mControlsFragment = (PlaybackControlsFragment) getFragmentManager()
                .findFragmentById(R.id.fragment_playback_controls);
        if (mControlsFragment == null) {
            throw new IllegalStateException("Mising fragment with id 'controls'. Cannot continue.");
        }

        // Controls start hidden; connectToSession and the controller callback decide whether to
        // reveal them.
        hidePlaybackControls();
        if (mMediaBrowser != null && mMediaBrowser.isConnected()) {

            Log.d(TAG, "MediaBrowser already connected");
        } else {
            mMediaBrowser.connect();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("sleep", "onPause: base actvity ");
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("Orientation", "onConfigurationChanged: base activity ");

    }

    /**
     * Builds the Retrofit call first but enqueues it only when the network check passes; otherwise
     * it shows a short no-internet message. A response without a body goes to
     * Utils.onSuccessError, and onFailure takes no action.
     */
    private void storeAudioPlayTime(int audioPlayedTime) {
        Call<UserResponse> userResponseCall = AppController.getRestClient().getVplayServices().storeAudioPlayTime(audioPlayedTime);
        if (Utils.checkNetworkAndShowDialog(BaseActivity.this)) {
            userResponseCall.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        Logger.logInfo("response" + response.body().getStatus());
                    } else {
                        Utils.onSuccessError(BaseActivity.this, response);
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                }
            });
        } else {
            Logger.showShortMessage(BaseActivity.this, getString(R.string.check_internet));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogHelper.d(TAG, "Activity onStop");
        Log.d("sleep", "onStop: base activity ");
        // The controller can be null if the browser never finished connecting. The callback is
        // unregistered before disconnecting so no state updates reach a stopped activity.
        MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(this);
        if (controllerCompat != null) {
            controllerCompat.unregisterCallback(mMediaControllerCallback);
        }
        mMediaBrowser.disconnect();
    }

    // Callback that ensures that we are showing the controls
    private final MediaControllerCompat.Callback mMediaControllerCallback =
            new MediaControllerCompat.Callback() {
                @Override
                public void onPlaybackStateChanged(PlaybackStateCompat state) {
                    if (shouldShowControls()) {
                        showPlaybackControls();
                    } else {
                        LogHelper.d(TAG, "mediaControllerCallback.onPlaybackStateChanged: " +
                                "hiding controls because state is ", state.getState());
                        hidePlaybackControls();
                    }
                }

                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {
                    if (shouldShowControls()) {
                        showPlaybackControls();
                    } else {
                        LogHelper.d(TAG, "mediaControllerCallback.onMetadataChanged: " +
                                "hiding controls because metadata is null");
                        hidePlaybackControls();
                    }
                }
            };

    /**
     * A plain commit throws once the activity state is saved. The exception is caught and logged,
     * so the controls simply stay hidden in that case.
     */
    protected void showPlaybackControls() {
        LogHelper.d(TAG, "showPlaybackControls");
        try {
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            R.animator.slide_in_from_bottom, R.animator.slide_out_to_bottom,
                            R.animator.slide_in_from_bottom, R.animator.slide_out_to_bottom)
                    .show(mControlsFragment)
                    .commit();
        } catch (Exception e) {
            LogHelper.d(TAG, e);

        }
    }

    /**
     * Uses commitAllowingStateLoss because it runs from onStart and from connection failures. It
     * then calls playbackState with state -1, a null id and a single-space title, so overriding
     * subclasses hear about every hide.
     */
    protected void hidePlaybackControls() {
        LogHelper.d(TAG, "hidePlaybackControls");
        getFragmentManager().beginTransaction()
                .hide(mControlsFragment)
                .commitAllowingStateLoss();
        playbackState(-1, null, " ");

    }

    /**
     * Returns false when the controller, metadata or playback state is missing, without calling
     * playbackState. ERROR, NONE and STOPPED also return false, but first report the state when
     * the description text exists. Any other state reports and returns true. For example,
     * STATE_PLAYING (3) with description "Artist" calls playbackState(3, mediaId, "Artist") and
     * returns true.
     */
    protected boolean shouldShowControls() {
        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(this);
        if (mediaController == null ||
                mediaController.getMetadata() == null ||
                mediaController.getPlaybackState() == null) {
            return false;
        }
        switch (mediaController.getPlaybackState().getState()) {
            case PlaybackStateCompat.STATE_ERROR:
            case PlaybackStateCompat.STATE_NONE:
            case PlaybackStateCompat.STATE_STOPPED:
                if (mediaController != null && mediaController.getMetadata().getDescription().getDescription() != null) {
                    playbackState(mediaController.getPlaybackState().getState(), mediaController.getMetadata().getDescription().getMediaId(), mediaController.getMetadata().getDescription().getDescription().toString());
                }
                return false;
            default:
                break;
        }

        // When the description text is null, the title falls back to the MediaDescriptionCompat
        // object's own toString.
        if (mediaController != null && mediaController.getMetadata().getDescription().getDescription() != null) {
            playbackState(mediaController.getPlaybackState().getState(), mediaController.getMetadata().getDescription().getMediaId(), mediaController.getMetadata().getDescription().getDescription().toString());
        } else if (mediaController != null) {
            if (mediaController.getMetadata().getDescription().getDescription() == null) {
                playbackState(mediaController.getPlaybackState().getState(), mediaController.getMetadata().getDescription().getMediaId(), mediaController.getMetadata().getDescription().toString());
            }
        }
        return true;
    }

    /**
     * The session token is only available after onConnected. A RemoteException while building the
     * controller leaves the controls hidden.
     */
    private final MediaBrowserCompat.ConnectionCallback mConnectionCallback =
            new MediaBrowserCompat.ConnectionCallback() {
                @Override
                public void onConnected() {
                    LogHelper.d(TAG, "onConnected");
                    try {
                        connectToSession(mMediaBrowser.getSessionToken());
                    } catch (RemoteException e) {
                        LogHelper.e(TAG, e, "could not connect media controller");
                        hidePlaybackControls();
                    }
                }
            };

    /**
     * Attaching the controller to the activity must come before shouldShowControls, which reads it
     * back through getMediaController(this). The order is: create the controller, attach it,
     * register the callback, set visibility, notify the fragment, then run the subclass hook.
     */
    private void connectToSession(MediaSessionCompat.Token token) throws RemoteException {
        MediaControllerCompat mediaController = new MediaControllerCompat(this, token);
        MediaControllerCompat.setMediaController(this, mediaController);
        mediaController.registerCallback(mMediaControllerCallback);
        if (shouldShowControls()) {
            showPlaybackControls();
        } else {
            LogHelper.d(TAG, "connectionCallback.onConnected: " +
                    "hiding controls because metadata is null");
            hidePlaybackControls();
        }
        if (mControlsFragment != null) {
            mControlsFragment.onConnected();
        }
        onMediaControllerConnected();
    }

    /**
     * Triggered by show_subscription. It pauses playback through the transport controls when a
     * controller exists, then shows the subscription popup unless one is already visible.
     */
    public class SubscriptionBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("audio", "onReceive: base activity");

            MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(BaseActivity.this);
            if (mediaController != null) {
                mediaController.getTransportControls().pause();
            }
            if (!isDialogVisible) {
                isDialogVisible = true;
                showSubscriptionPopup();
            }
        }
    }

    /**
     * The dialog is not cancelable, so only its two buttons close it, and both reset
     * isDialogVisible. The minute count uses integer division: a MAX_AUDIO_PLAYED_SECONDS of 300
     * shows 5, and 330 also shows 5.
     */
    private void showSubscriptionPopup() {
        Dialog dialog = new Dialog(this, R.style.ViewCountDialogTheme);
        dialog.setContentView(R.layout.audio_subscription_dialog);
        dialog.setCancelable(false);

        TextView btn_click = (TextView) dialog.findViewById(R.id.btn_tv);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView message = (TextView) dialog.findViewById(R.id.message);
        message.setText(getString(R.string.audio_subscribe_msg, "" + (Constants.MAX_AUDIO_PLAYED_SECONDS / 60)));
        btn_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launch subscription activity
                Intent intent = new Intent(BaseActivity.this, SubscriptionActivity.class);
                intent.putExtra("title", getString(R.string.subscription_details));
                startActivity(intent);

                dialog.dismiss();
                isDialogVisible = false;
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss the dialog
                dialog.dismiss();
                isDialogVisible = false;
            }
        });
        dialog.show();
    }

    /**
     * Every live BaseActivity registers one of these, so each broadcast reaches all of them. The
     * first to receive one claims playTimeReceiverOwner and the rest return, giving one upload per
     * broadcast. A missing extra uploads 0.
     */
    public class StoreAudioPlayTimeBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int audioPlayedTime = intent.getIntExtra("audio_played_time", 0);
            if (playTimeReceiverOwner == null) {
                playTimeReceiverOwner = BaseActivity.this;
            }
            // The owner is cleared in onDestroy, so the next broadcast after that picks a new
            // owner from the remaining instances.
            if (playTimeReceiverOwner != BaseActivity.this) {
                return;
            }
            storeAudioPlayTime(audioPlayedTime);
        }
    }

    /**
     * Because song_id is static, the first instance to handle a new id updates it. Other
     * instances' receivers then see a match and skip, so one history request goes out per new id.
     */
    public class StoreAudioPlayHistoryBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!song_id.equalsIgnoreCase(intent.getStringExtra("song_id"))) {
                song_id = intent.getStringExtra("song_id");
                storeAudioPlayHistory(song_id);
            }
        }
    }

    /**
     * Default only logs. Subclasses override it to track the state, media id and title that
     * hidePlaybackControls and shouldShowControls report.
     */
    public void playbackState(int playingState, String id, String title) {
        Log.i("playingstate", "id" + playingState + id + "title " + title);
    }

    /**
     * Same pattern as storeAudioPlayTime: the call is enqueued only after the network check
     * passes, a missing body goes to Utils.onSuccessError, and onFailure does nothing.
     */
    private void storeAudioPlayHistory(String song_id) {
        Call<UserResponse> userResponseCall = AppController.getRestClient().getVplayServices().audioPlayHistory(song_id);
        if (Utils.checkNetworkAndShowDialog(BaseActivity.this)) {
            userResponseCall.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        Logger.logInfo("response" + response.body().getStatus());
                    } else {
                        Utils.onSuccessError(BaseActivity.this, response);
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                }
            });
        } else {
            Logger.showShortMessage(BaseActivity.this, getString(R.string.check_internet));
        }
    }

    private void showSleepTimerDialog() {
        // The page checks are repeated here because onResume's pre-draw listener calls this method
        // directly, bypassing the receiver's checks. It also does nothing once the activity is
        // finishing.
        if (!Constants.DetailPageStatus && !Constants.FULL_SCREEN_LYRICS) {
            if (!isFinishing()) {
                Log.d("sleep", "showSleepTimerDialog: base actvity detail page and full screen status" + Constants.DetailPageStatus + "" + Constants.FULL_SCREEN_LYRICS);
                dialogUpdate = new Dialog(this, R.style.DialogPlaylist);
                dialogUpdate.setContentView(R.layout.dialog_timer_up);
                dialogUpdate.setCancelable(false);

                dialogUpdate.setCanceledOnTouchOutside(false);
                // Shows the dialog before pausing. The media controller pause runs only if a
                // controller exists, while the radio is always paused.
                dialogUpdate.show();
                Log.d("sleep", "showSleepTimerDialog: base actvity  show");

                MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(BaseActivity.this);
                if (mediaController != null)
                    mediaController.getTransportControls().pause();
                radioManager.pause();

                // The dialog's content view is already inflated, so both buttons can be found
                // right after show().
                Button btnMyPage = dialogUpdate.findViewById(R.id.button_mypage);
                Button btnCancel = dialogUpdate.findViewById(R.id.button_dismiss);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogUpdate.dismiss();
                        isSleepDialog = false;
                        receiver_flag = 0;
                        // Radio playback restarts only when Constants.Radio_State_Playing records
                        // that it was playing. The timer then restarts with the same duration as
                        // in onUserInteraction.
                        if (Constants.Radio_State_Playing) {
                            radioManager.play(Constants.RADIO_URL);
                        }
                        if (AppController.getBooleanPreference("sleep_timer_status", false)) {
                            SleepTimerService.stop_sleepTimer();
                            Intent intent = new Intent(BaseActivity.this, SleepTimerService.class);
                            intent.putExtra("timer_duration", Constants.TimeInMilliSec);
                            startService(intent);
                            Log.d("sleep", "onClick: Stop sleep timer and started it again ");
                        }
                        Log.d("sleep", "onClick: dismiss base activity");
                    }
                });
                // Does the same as the dismiss button, but also opens MainActivity and records
                // My_Page in Constants.Path_To_MyPage.
                btnMyPage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("sleep", "onClick: mypage");
                        dialogUpdate.dismiss();
                        isSleepDialog = false;
                        receiver_flag = 0;
                        Intent intent = new Intent(getBaseContext(), MainActivity.class);
                        startActivity(intent);
                        if (Constants.Radio_State_Playing) {
                            radioManager.play(Constants.RADIO_URL);
                        }
                        if (AppController.getBooleanPreference("sleep_timer_status", false)) {
                            SleepTimerService.stop_sleepTimer();
                            Intent intent1 = new Intent(BaseActivity.this, SleepTimerService.class);
                            intent1.putExtra("timer_duration", Constants.TimeInMilliSec);
                            startService(intent1);
                            Log.d("sleep", "onClick: Stop sleep timer and started it again ");
                        }
                        Constants.Path_To_MyPage = "My_Page";


                    }
                });
                Log.d("sleep", "showSleepTimerDialog: ");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("sleep", "onResume:dialog base ");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && flag == 0 && receiver_flag == 1) {
            Log.d("sleep", "onResume:android 10 ");
            if (dialogUpdate != null) {
                Log.d("sleep", "onResume: dialog status " + dialogUpdate);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (flag == 0 && dialogUpdate != null) {
                    // Wait for the layout to be completely set up
                    final View rootView = getWindow().getDecorView().getRootView();
                    rootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself first so the dialog is recreated only
                            // once, not on every frame.
                            rootView.getViewTreeObserver().removeOnPreDrawListener(this);

                            // Show the dialog again once the layout is drawn
                            dialogUpdate.dismiss();
                            showSleepTimerDialog();


                            return true;
                        }
                    });
                }
            }
        }
        if (dialogUpdate != null && flag == 1) {
            dialogUpdate.dismiss();
            Log.d("sleep", "onResume: dismiss");
        }
        flag = 1;
        receiver_flag = 0;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("sleep", "onRestart: dialog base ");

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d("sleep", "onWindowFocusChanged: " + hasFocus);

        // flag == 0 means the user left the app via onUserLeaveHint
        // and the window has now regained focus
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (flag == 0 && dialogUpdate != null) {
                Log.d("sleep", "onWindowFocusChanged: Showing the dialog now");
                // Show the dialog after the app is brought back to the foreground
                dialogUpdate.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscriptionReceiver != null) {
            unregisterReceiver(subscriptionReceiver);
        }
        if (storeAudioPlayTimeBroadcastReceiver != null) {
            unregisterReceiver(storeAudioPlayTimeBroadcastReceiver);
        }
        if (playTimeReceiverOwner == this) {
            playTimeReceiverOwner = null;
        }
        if (storeAudioPlayHistoryBroadcastReceiver != null) {
            unregisterReceiver(storeAudioPlayHistoryBroadcastReceiver);
        }
        if (timerExpiredReceiver != null) {
            unregisterReceiver(timerExpiredReceiver);
        }
        if (dialogUpdate != null){
            dialogUpdate.dismiss();
        }
        // stopCastingIfNecessary reads mCastContext, so it must be assigned here first.
        mCastContext = CastContext.getSharedInstance(this);
        mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
        stopCastingIfNecessary();
        Log.d("sleep", "onDestroy: ");
    }
    /**
     * Stops the remote media client, then calls endCurrentSession(true), which also asks the
     * receiver device to stop casting. With no connected session it only logs.
     */
    private void stopCastingIfNecessary() {
        CastSession castSession = mCastContext.getSessionManager().getCurrentCastSession();
        if (castSession != null && castSession.isConnected()) {
            com.google.android.exoplayer2.util.Log.d("CastDebug", "Stopping Cast session...");
            castSession
                    .getRemoteMediaClient()
                    .stop();
            mCastContext.getSessionManager().endCurrentSession(true);
        } else {
            com.google.android.exoplayer2.util.Log.d("CastDebug", "No active Cast session to stop.");
        }
    }
    /**
     * Compares fully qualified class names against the services ActivityManager reports. Since API
     * 26, getRunningServices returns only the calling app's own services.
     */
    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Empties three cache preference files. apply updates memory at once and writes to disk
     * asynchronously.
     */
    private void clearSharedPreferences() {
        Log.d("cache", "clearSharedPreferences: ");
        SharedPreferences postPreferences = getSharedPreferences("post_cache_prefs", Context.MODE_PRIVATE);
        SharedPreferences photoPreferences = getSharedPreferences("photo_cache_prefs", Context.MODE_PRIVATE);
        SharedPreferences videoPreferences = getSharedPreferences("video_cache_prefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editorPost = postPreferences.edit();
        SharedPreferences.Editor editorPhoto = photoPreferences.edit();
        SharedPreferences.Editor editorVideo = videoPreferences.edit();

        editorPost.clear().apply();
        editorPhoto.clear().apply();
        editorVideo.clear().apply();
    }
}
