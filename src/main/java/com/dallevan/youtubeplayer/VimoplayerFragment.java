/*
 * Plays a video from the Vimeo player page inside a WebView, building the URL from a video id
 * passed as a fragment argument. The view setup enables JavaScript and file access, then either
 * loads the page on first creation or restores the saved WebView state, reloading when nothing was
 * restored. Three seconds after a first load it fills a label with the part of the stored user
 * email before "@". The inner WebChromeClient handles full-screen video by laying the page's
 * custom view over the whole window, then restoring the earlier UI flags and orientation when that
 * view is dismissed.
 */
package com.dallevan.youtubeplayer;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallevan.R;
import com.dallevan.app.AppController;

public class VimoplayerFragment extends Fragment {
    private WebView mWebView;
    private TextView UserName;
    /**
     * Static, so every instance shares it. Each instance loads the link from its own arguments and
     * falls back to this only when it has none.
     */
    private static String VIDEO_ID = "";

    private boolean isAutoPlayOn = false;

    public VimoplayerFragment() {
    }

    /**
     * Stores the link both as the "video_id" argument, which survives recreation, and in the
     * shared static fallback, so the latest call's link applies to any instance without arguments.
     */
    public static VimoplayerFragment getInstance(boolean isAutoPlay, String link) {
        VimoplayerFragment fragment = new VimoplayerFragment();
        fragment.isAutoPlayOn = isAutoPlay;
        VIDEO_ID = link;
        Bundle args = new Bundle();
        args.putString("video_id", link);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the WebView state here is what lets onCreateView restore the page instead of
        // reloading it.
        super.onSaveInstanceState(outState);
        if (mWebView != null) {
            mWebView.saveState(outState);
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_vimoplayer, container, false);
        mWebView = (WebView) rootView.findViewById(R.id.webview);
        UserName = (TextView) rootView.findViewById(R.id.user_name_layout);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new MyChrome());
        WebSettings webSettings = mWebView.getSettings();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Loads the page and sets the name label only on first creation. After recreation with
        // saved state, the WebView state is restored (or the page reloaded) and the label is not set.
        String videoId = getArguments() != null ? getArguments().getString("video_id", VIDEO_ID) : VIDEO_ID;
        if (savedInstanceState == null) {
            mWebView.loadUrl("https://player.vimeo.com/video/" + videoId);
            // new Handler() binds to the calling thread's looper, here the main thread, so the
            // label is set on the UI thread after 3000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String email=AppController.getStringPreference("user_email", "");
                    // Splitting on "@" keeps the text before the first one; an empty preference
                    // gives an empty label, and a value without "@" is shown whole.
                    String[] name=email.split("@");
                    if(name[0]!=null) {
                        UserName.setText(name[0]);
                    }
                }
            }, 3000);
        } else if (mWebView.restoreState(savedInstanceState) == null) {
            mWebView.loadUrl("https://player.vimeo.com/video/" + videoId);
        }
        return rootView;
    }

    /**
     * Full-screen support for the player: the page's video view is shown over the decor view, and
     * the earlier system UI flags and orientation are kept for restoring.
     */
    private class MyChrome extends WebChromeClient {

        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        MyChrome() {
        }

        /**
         * A poster bitmap is returned only while a full-screen view is active; otherwise null lets
         * the WebView use its default.
         */
        public Bitmap getDefaultVideoPoster() {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getActivity().getResources(), 2130837573);
        }

        /**
         * Reverses onShowCustomView: removes the view, restores the flags and orientation, then
         * tells the WebView the view is gone. It dereferences the saved callback, so it relies on
         * an earlier show.
         */
        public void onHideCustomView() {
            ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getActivity().getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            getActivity().setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback) {
            // A show request while a full-screen view is already up hides the current view and
            // then shows the new one.
            if (this.mCustomView != null) {
                onHideCustomView();
            }
            this.mCustomView = paramView;
            // The current flags and orientation are captured before they change below, so hiding
            // can put them back.
            this.mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getActivity().getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout) getActivity().getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Hides the navigation and status bars; the immersive flag keeps them hidden while the
            // user interacts.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }
}
