/*
 * Shows a web page in a WebView, taking the page address and a screen orientation from the
 * launching intent. onCreate applies the light or dark theme, inflates the layout, keeps every
 * link tap inside the same WebView and loads the page. Both the title-bar back icon and the system
 * back action go through onBackPressed, which requests the stored orientation before the activity
 * closes.
 */
package com.dallevan.detailpage.view;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dallevan.R;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;

public class CastWebView extends AppCompatActivity {

    WebView mywebview;
    private String url;
    ImageView backIv;
    int orientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Falls back to portrait when the caller sent no orientation extra; the value is kept so
        // onBackPressed can request it on exit.
        orientation = getIntent().getIntExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Logger.logInfo("web orientation :: "+orientation);
        // The theme is chosen before super.onCreate and setContentView so the layout is inflated
        // with it.
        if (Utils.isDarkThemeEnabled())
            setAppTheme(R.style.AppThemeDark);
        else
            setAppTheme(R.style.AppTheme);

        Log.i("orientaionValue", "orientaionValue" + getRequestedOrientation());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_web);
        url = getIntent().getStringExtra("url");
        mywebview = (WebView) findViewById(R.id.webView);
        backIv = (ImageView) findViewById(R.id.title_bar_back);
        mywebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        mywebview.loadUrl(url);

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    public void setAppTheme(int themeResourceId) {
        setTheme(themeResourceId);
    }

    @Override
    public void onBackPressed() {
        setRequestedOrientation(orientation);
        super.onBackPressed();
    }
}
