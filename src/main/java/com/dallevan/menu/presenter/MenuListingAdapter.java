/*
 * Binds a list of MenuData entries into side-menu rows and turns a row tap into navigation. Each
 * tap passes the row's title to callSwitch if the user was logged in when the adapter was built,
 * or to callSwitchLogin otherwise. Both compare the title, ignoring case, with localized string
 * resources and then open an activity, a web page, a dialog or the login screen. Logout runs in
 * steps: a confirmation dialog, synchronous removal of offline downloads and local state, then an
 * AsyncTask. That task shows a progress dialog while backgroundTask deletes the messaging instance
 * ID and opens LoginActivity.
 */
package com.dallevan.menu.presenter;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.DownloadTracker;
import com.alsavio.audioplayer.MusicService;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dallevan.R;
import com.dallevan.aboutus.ContactUsActivity;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.history.view.HistoryActivity;
import com.dallevan.home.view.SeeAllActivity;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadAudio;
import com.dallevan.localdb.DownloadVideo;
import com.dallevan.login.view.LoginActivity;
import com.dallevan.model.MenuData;
import com.dallevan.myfavourites.view.MyFavouritesActivity;
import com.dallevan.offlineaudio.view.OfflineAudioDownloadingActivity;
import com.dallevan.offlinevideo.view.OfflineDownloadingActivity;
import com.dallevan.payment.view.CardActivity;
import com.dallevan.playlist.view.PlaylistItemActivity;
import com.dallevan.playlist.view.UserAudioplaylistItemActivity;
import com.dallevan.purchasevideo.view.PurchaseVideoActivity;
import com.dallevan.settings.view.SettingsActivity;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.transactions.view.TransactionActivity;
import com.dallevan.views.LoadingProgressDialog;

import java.io.IOException;
import java.util.List;

/**
 * Holds an Activity rather than a plain Context because it calls startActivityForResult and finish
 * on it.
 */
public class MenuListingAdapter extends RecyclerView.Adapter<MenuListingAdapter.RecyclerViewHolder> {

    private Activity context;
    private List<MenuData> menuData;
    /**
     * Created once per adapter and shown only while the logout AsyncTask runs.
     */
    private LoadingProgressDialog progress;
    /**
     * Read from preferences once, in the constructor, so a later login or logout does not change
     * which dispatcher the rows use until a new adapter is built.
     */
    private boolean isLogged;


    public MenuListingAdapter(Activity contextA, List<MenuData> menuDataList) {
        context = contextA;
        menuData = menuDataList;
        progress = new LoadingProgressDialog(context, R.style.DialogThemeProgress, false);
        isLogged = AppController.getBooleanPreference("logged_in", false);
    }

    /**
     * Caches the title and icon views, found by id in the inflated row, so binding does no
     * lookups.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView img;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            title = (TextView)itemView.findViewById(R.id.tv_title);
            img = (ImageView)itemView.findViewById(R.id.iv_icon);
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve against it.
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.residemenu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        // getMenuImage is treated as a drawable resource id.
        holder.img.setImageResource(menuData.get(position).getMenuImage());
        holder.title.setText(menuData.get(position).getMenuTitle());
        // A fresh listener is set on every bind. It keeps the position captured at bind time and
        // reads the title from the list at that index when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogged) {
                    callSwitch(menuData.get(position).getMenuTitle());

                } else {
                    callSwitchLogin(menuData.get(position).getMenuTitle());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return menuData.size();
    }

    /**
     * Tests the title against each logged-in menu string in turn, and the first match wins. For
     * example, a title of "HISTORY" matches a resource value "History" because equalsIgnoreCase
     * ignores case. Titles matched by none of these fall through to callSwitchTwo.
     */
    private void callSwitch(String menutitle) {

        if (context.getString(R.string.subscription_details).equalsIgnoreCase(menutitle)) {
            Intent intent = new Intent(context, SubscriptionActivity.class);
            // Screens opened here get the matched localized string as a "title" extra; the
            // playlist, transaction, purchase and card screens get no extras.
            intent.putExtra("title", context.getString(R.string.subscription_details));
            context.startActivity(intent);

        } else if (context.getString(R.string.my_favourite).equalsIgnoreCase(menutitle)) {
            Intent intent = new Intent(context, MyFavouritesActivity.class);
            intent.putExtra("title", context.getString(R.string.my_favourite));
            context.startActivity(intent);

        } else if (context.getString(R.string.my_playlist).equalsIgnoreCase(menutitle)) {
            Intent intent = new Intent(context, PlaylistItemActivity.class);
            context.startActivity(intent);

        } else if (context.getString(R.string.my_audio_playlist).equalsIgnoreCase(menutitle)) {
            Intent intent = new Intent(context, UserAudioplaylistItemActivity.class);
            context.startActivity(intent);

        } else if (context.getString(R.string.history).equalsIgnoreCase(menutitle)) {
            Intent intent = new Intent(context, HistoryActivity.class);
            intent.putExtra("title", context.getString(R.string.history));
            context.startActivity(intent);

        } else if (context.getString(R.string.offline_video).equalsIgnoreCase(menutitle)) {
            Intent intent = new Intent(context, OfflineDownloadingActivity.class);
            intent.putExtra("title", context.getString(R.string.offline_video));
            context.startActivity(intent);

        } else if (context.getString(R.string.offline_audio).equalsIgnoreCase(menutitle)) {
            Intent intent = new Intent(context, OfflineAudioDownloadingActivity.class);
            intent.putExtra("title", context.getString(R.string.offline_audio));
            context.startActivity(intent);

        } else if (context.getString(R.string.my_transactions).equalsIgnoreCase(menutitle)) {
            Intent intent = new Intent(context, TransactionActivity.class);
            context.startActivity(intent);

        } else if (context.getString(R.string.my_purchase_video).equalsIgnoreCase(menutitle)) {
            Intent intent = new Intent(context, PurchaseVideoActivity.class);
            context.startActivity(intent);

        } else if (context.getString(R.string.saved_cards).equalsIgnoreCase(menutitle)) {
            Intent intent = new Intent(context, CardActivity.class);
            context.startActivity(intent);

        } else if (context.getString(R.string.about_us).equalsIgnoreCase(menutitle)) {
            // The three informational entries hand a fixed web URI to whatever app handles
            // ACTION_VIEW. startActivity throws ActivityNotFoundException if no app can view it.
            final Uri uri = Uri.parse("https://app.example/content/about-us");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);

        } else if (context.getString(R.string.terms).equalsIgnoreCase(menutitle)) {
            final Uri uri = Uri.parse("https://app.example/content/terms-and-conditions");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);

        } else if (context.getString(R.string.privacy).equalsIgnoreCase(menutitle)) {
            final Uri uri = Uri.parse("https://app.example/content/privacy-policy");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);

        } else {
            callSwitchTwo(menutitle);
        }
    }

    /**
     * Handles settings, contact and logout for logged-in users, and silently ignores any other
     * title.
     */
    private void callSwitchTwo(String menutitle) {

        if (context.getString(R.string.settings).equalsIgnoreCase(menutitle)) {
            settings();

        } else if (context.getString(R.string.contact_us).equalsIgnoreCase(menutitle)) {
            contactUs();

        } else if (context.getString(R.string.logout_title).equalsIgnoreCase(menutitle)) {
            logoutFunction();
        }
    }

    /**
     * Dispatch for logged-out users: only sign-in, subscription, settings, contact and album are
     * reachable, and any other title does nothing.
     */
    private void callSwitchLogin(String menutitle) {

        if (context.getString(R.string.sign_in).equalsIgnoreCase(menutitle)) {
            loginFunction();

        } else if (context.getString(R.string.subscription_details).equalsIgnoreCase(menutitle)) {
            // Unlike the logged-in path, the subscription screen is started for a result here,
            // with extras added by setGoPremium.
            setGoPremium(new Intent(context, SubscriptionActivity.class));

        } else if (context.getString(R.string.settings).equalsIgnoreCase(menutitle)) {
            settings();

        } else if (context.getString(R.string.contact_us).equalsIgnoreCase(menutitle)) {
            contactUs();

        } else if (context.getString(R.string.album).equalsIgnoreCase(menutitle)) {
            Intent intent = new Intent(context, SeeAllActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Tags the subscription screen with caller and menu extras and starts it with request code
     * 101. The result therefore arrives in the hosting activity's onActivityResult under the same
     * code that settings() uses.
     */
    private void setGoPremium(Intent intentNew) {
        intentNew.putExtra("title", context.getString(R.string.subscription_details));
        intentNew.putExtra("callingActivity", "mainActivity");
        intentNew.putExtra("menuid", context.getString(R.string.text_menu));
        context.startActivityForResult(intentNew, 101);
    }


    /**
     * Shows a cancelable confirmation; nothing is removed unless the positive button is pressed.
     */
    public void logoutFunction() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.logout_text_title));
        builder.setCancelable(true);
        builder.setMessage(context.getResources().getString(R.string.logout_message));
        builder.setPositiveButton(context.getResources().getString(R.string.logout_sign_out),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        // Remove all offline downloads of the user before signing out
                        DownloadTracker downloadTracker = ((AppController) context.getApplication()).getDownloadTracker();
                        // The user id must be read before clearPreferences below wipes it; with no
                        // stored id, the deletes use 0.
                        int userId = AppController.getIntegerPreferences("user_id", 0);
                        // getAll returns every stored video row. Each row's download is removed
                        // through the tracker, and the row is then deleted by video id and user
                        // id; audio rows are handled the same way below.
                        List<DownloadVideo> downloadVideoList = AppDatabase.getAppDatabase(context).videoDao().getAll();
                        if (!downloadVideoList.isEmpty()) {
                            for (int i = 0; i < downloadVideoList.size(); i++) {
                                Uri videoUrl = Uri.parse(downloadVideoList.get(i).getVideoUrl());
                                downloadTracker.deleteDownload(downloadVideoList.get(i).getVideoTitle(), videoUrl, "");
                                AppDatabase.getAppDatabase(context).videoDao().deleteVideoBasedId(downloadVideoList.get(i).getVideoId(), userId);
                            }
                        }
                        List<DownloadAudio> downloadAudioList = AppDatabase.getAppDatabase(context).audioDao().getAll();
                        if (!downloadAudioList.isEmpty()) {
                            for (int i = 0; i < downloadAudioList.size(); i++) {
                                Uri audioUrl = Uri.parse(downloadAudioList.get(i).getAudioUrl());
                                downloadTracker.deleteDownload(downloadAudioList.get(i).getAudioTitle(), audioUrl, "");
                                AppDatabase.getAppDatabase(context).audioDao().deleteAudioBasedId(downloadAudioList.get(i).getAudioId(), userId);
                            }
                        }
                        // Playback is stopped and the auth session ended before preferences are
                        // cleared. All of this runs on the UI thread before the background task
                        // starts.
                        MusicService.stopPlay(context);
                        FirebaseAuth.getInstance().signOut();
                        AppController.clearPreferences();
                        // Passes the confirmation dialog along so it is dismissed only after the
                        // background work finishes.
                        startAsyncTask(dialog);
                    }
                });

        builder.setNegativeButton(context.getResources().getString(R.string.logout_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Uses request code Constants.MAIN_REQUEST_CODE so the hosting activity can tell a login
     * result apart from the 101 results.
     */
    public void loginFunction() {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("callingActivity", "mainActivity");
        intent.putExtra("menuid", context.getString(R.string.text_menu));
        context.startActivityForResult(intent, Constants.MAIN_REQUEST_CODE);
    }

    /**
     * Declares a local AsyncTask. onPreExecute shows the progress dialog on the UI thread,
     * doInBackground runs backgroundTask on a worker thread, and onPostExecute dismisses both
     * dialogs and shows the success message.
     */
    private void startAsyncTask(final DialogInterface dialog) {

        class AsyncRegister extends AsyncTask<String, String, String> {

            @Override
            protected String doInBackground(String[] params) {
                backgroundTask();
                // No result is produced, so onPostExecute receives null.
                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progress.showProgress();
            }

            @Override
            protected void onPostExecute(String o) {
                super.onPostExecute(o);
                dialog.dismiss();
                progress.dismiss();
                Logger.showShortMessage(context, context.getString(R.string.logout_success));
            }
        }
        AsyncRegister asyncTask = new AsyncRegister();
        asyncTask.execute();

    }

    /**
     * Runs on the AsyncTask worker thread because deleteInstanceId blocks. On both the normal and
     * the IOException path, it cancels this app's shown notifications, opens LoginActivity and
     * finishes the hosting activity.
     */
    private void backgroundTask() {
        try {
            // This call blocks and can throw IOException. If it throws, the error is logged and
            // the notifications are still cleared and LoginActivity still opens.
            FirebaseInstanceId.getInstance().deleteInstanceId();
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            context.finish();
            context.finish();
        } catch (IOException e) {
            Logger.logError(e);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
            context.startActivity(new Intent(context, LoginActivity.class));
            context.finish();
        }
    }

    /**
     * Started for a result with request code 101, the same code the subscription screen uses.
     */
    private void settings() {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra("title", context.getString(R.string.settings));
        context.startActivityForResult(intent, 101);
    }

    /**
     * Passes the localized contact title as the "title" extra and starts the screen without
     * expecting a result.
     */
    private void contactUs() {
        Intent intent = new Intent(context, ContactUsActivity.class);
        intent.putExtra("title", context.getString(R.string.contact_us));
        context.startActivity(intent);
    }

}
