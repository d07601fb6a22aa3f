package com.dallevan;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.views.LoadingProgressDialog;

/**
 * Shows a fixed web page in a WebView, or the no-internet view when the device is offline.
 */
public class RadioFragment extends Fragment {

    WebView mWebView;
    View toolbar, noInternet;
    private String webUrl;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflater is cloned with a theme wrapper so the layout takes the dark or light app
        // style whatever the host activity's theme. The two branches differ only in the style.
        if (Utils.isDarkThemeEnabled()) {
            Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppThemeDark);
            LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
            View rootView = localInflater.inflate(R.layout.activity_load_web_view,container, false);
            ButterKnife.bind(this,rootView);
            return rootView;
        } else {
            Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
            LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
            View rootView = localInflater.inflate(R.layout.activity_load_web_view,container, false);
            ButterKnife.bind(this,rootView);
            return rootView;
        }

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView();
        toolbar.setVisibility(View.GONE);
        webUrl = "http://radio.example/mobile.html";

        // Connectivity is checked once, when the view is created. If offline, the page is not
        // loaded and nothing in this class loads it later.
        if (Utils.checkNetConnection(getActivity())) {
            noInternet.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            setWebView();

        } else {
            noInternet.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
        }
    }

    /**
     * Views are looked up through the activity rather than the fragment's root view. An ID not
     * found there gives null, and the calls in onViewCreated then throw.
     */
    private void bindView() {
        mWebView = requireActivity().findViewById(R.id.load_web_view);
        toolbar = requireActivity().findViewById(R.id.toolbar_layout);
        noInternet = requireActivity().findViewById(R.id.no_internet_view);
    }

    private void setWebView() {
        // JavaScript is enabled, and wide viewport with overview mode makes the page lay out at
        // its own width, zoomed out to fit the screen.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setUserAgentString("Android WebView");
        new LoadingProgressDialog(getActivity(), R.style.DialogThemeProgress, true);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Logger.logInfo("shouldOverrideUrlLoading");
                // Returning false keeps every navigation inside this WebView instead of handing
                // links to another app.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.logInfo("onPageStarted");
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.logInfo("onPageFinished");
                super.onPageFinished(view, url);
            }
        });
        mWebView.loadUrl(webUrl);
    }

}
