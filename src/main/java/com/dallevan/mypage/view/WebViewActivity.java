/*
 * Shows one web page in a themed screen with a toolbar. newIntent puts the address under
 * EXTRA_URL, and onCreate reads it back and loads it. Back, from the key or from the toolbar
 * arrow, goes through onBackPressed, which walks the WebView history first.
 */
package com.dallevan.mypage.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dallevan.R;
import com.dallevan.app.Utils;

/**
 * Full-screen page for a my-page web link (such as the sankeertan search). Links open inside
 * this WebView, and back steps through its history before closing the screen.
 */
public class WebViewActivity extends AppCompatActivity {

    /**
     * The key shared by newIntent and onCreate; changing it in one place only would leave the page
     * blank.
     */
    private static final String EXTRA_URL = "url";

    private WebView webView;

    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it.
        if (Utils.isDarkThemeEnabled()) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing the arrow through onBackPressed makes it step back through web history
                // too, not just close the screen.
                onBackPressed();
            }
        });

        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // Scripts and DOM storage are allowed for every page loaded in this view.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Together these lay the page out at its viewport width, then zoom it out to fit the
        // screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every link inside this WebView,
                // so each one adds a history entry for onBackPressed.
                view.loadUrl(url);
                return true;
            }
        });

        String url = getIntent().getStringExtra(EXTRA_URL);
        // With no url extra the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // webView is null only before onCreate reaches its lookup; back then simply closes the
        // screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
