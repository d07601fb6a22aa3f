package com.dallevan.socialmedia.view.fragment;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.util.Constants;
import com.dallevan.R;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.model.FResponse;
import com.dallevan.socialmedia.view.feedsAdapter.FeedDataAdapter;

/**
 * Chrome client for one feed post. Instead of showing the page's fullscreen view, it opens
 * DetailPageActivity for the post's asset. Every window call goes through the static
 * FeedDataAdapter.activity, which must be set.
 */
public class MyWebClient extends WebChromeClient
{

    private View mCustomView;
    private FrameLayout mCustomViewContainer;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private int mOriginalOrientation;
    private int mOriginalSystemUiVisibility;
    FResponse item;

    public MyWebClient(FResponse item)
    {
        this.item = item;
    }

    /**
     * Restores the system UI flags and orientation saved in onShowCustomView, then tells WebView
     * the custom view is gone.
     */
    @Override
    public void onHideCustomView()
    {
        // Remove the custom view from its container.
        ((FrameLayout) FeedDataAdapter.activity.getWindow().getDecorView()).removeView(this.mCustomView);
        this.mCustomView = null;

        // Restore the original system UI visibility
        FeedDataAdapter.activity.getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);

        // Restore the original requested orientation
        FeedDataAdapter.activity.setRequestedOrientation(mOriginalOrientation);

        // Notify the WebChromeClient that the custom view has been hidden
        if (this.mCustomViewCallback != null)
        {
            this.mCustomViewCallback.onCustomViewHidden();
        }

        // Reset the custom view callback to null
        this.mCustomViewCallback = null;
    }

    @Override
    public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback)
    {
        Intent intent;
        // Check if the custom view is already active
        if (mCustomView != null)
        {
            // A show request while a view is active acts as a hide, so repeated requests toggle.
            onHideCustomView();
            return;
        }

        // Set the custom view and store the original UI settings
        mCustomView = paramView;
        // Saved before anything changes so onHideCustomView can restore them.
        mOriginalSystemUiVisibility = FeedDataAdapter.activity.getWindow().getDecorView().getSystemUiVisibility();
        mOriginalOrientation = FeedDataAdapter.activity.getRequestedOrientation();
        mCustomViewCallback = paramCustomViewCallback;

        // Open the video in the detail page instead of showing it fullscreen here
        intent = new Intent(FeedDataAdapter.activity.getApplicationContext(), DetailPageActivity.class);
        // Global flag set before the detail page starts.
        Constants.Encryption_Status = true;
        intent.putExtra("type", 1);
        intent.putExtra(FeedDataAdapter.activity.getApplicationContext().getResources().getString(R.string.video_id), item.getAsset().getId());
        intent.putExtra("url", item.getAsset().getEmbedUrl());
        intent.putExtra(FeedDataAdapter.activity.getApplicationContext().getResources().getString(R.string.bitmap_images), item.getAsset().getPosterImage());
        // Request code 101. The result goes to the adapter's activity, not to this client.
        FeedDataAdapter.activity.startActivityForResult(intent, 101);
        // Leave fullscreen right away; the detail page shows the video.
        onHideCustomView();

    }

}
