/*
 * Shows the offline-message layout. onRetry runs the RefreshClick callback only when a callback is
 * set and Utils reports a network connection.
 */
package com.dallevan;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dallevan.app.Utils;

public class OfflineFragment extends AppCompatActivity {

    ImageView offlineText;
    private RefreshClick refreshClick;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_offline_message);

    }

     void onRetry() {
        if (refreshClick != null && Utils.checkNetConnection(OfflineFragment.this)) {
            refreshClick.onRefreshClickListener();
        }
    }

    /**
     * Callback for a retry that finds the network available.
     */
    public interface RefreshClick {
        void onRefreshClickListener();
    }

}
