/*
 * Shows the cast playback queue and lets the user remove an item or play one. onCreate takes the
 * cast player and a list of queue items from the Application object, binds views, and hands the
 * player's MediaQueue to a QueueAdapter with this activity as its callback. Both callbacks forward
 * to the cast player and then close the screen. Removal also trims the list by position and, when
 * the list ends up empty, broadcasts the "cast_media_played" action. bindView has to run after
 * setContentView because it looks up views in the inflated layout.
 */
package com.alsavio;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;

import java.util.List;

public class QueueListingActivity extends AppCompatActivity implements QueueAdapter.QueueUpdate {

    private MediaQueue mediaQueue;
    private QueueAdapter queueAdapter;
    private CastPlayer castPlayer;
    /**
     * List taken from the Application object; removeVideo trims it by row position alongside the
     * receiver queue.
     */
    private List<MediaQueueItem> mediaQueueItems;

    RecyclerView queueRecyclerView;
    ImageView backIv;
    TextView emptyMessage;
    View emptyView;

    TextView toolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue_listing);
        ButterKnife.bind(this);
        bindView();

        castPlayer = ((AppController) getApplication()).getCastPlayer();
        mediaQueueItems = ((AppController) getApplication()).getQueueItems();

        Log.i("mediaQueueItems",mediaQueueItems.size()+"");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        // The adapter reads rows from this MediaQueue, so the list follows the receiver's queue
        // and not mediaQueueItems.
        mediaQueue = castPlayer.getAllQueueItems();
        queueAdapter = new QueueAdapter(mediaQueue, this,  this);

        queueRecyclerView.setLayoutManager(mLayoutManager);
        queueRecyclerView.setAdapter(queueAdapter);

        toolbarTitle.setText(getString(R.string.queue_text));

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPress();
            }
        });


    }

    private void bindView(){
        queueRecyclerView = (RecyclerView) findViewById(R.id.queue_list);
        emptyView = findViewById(R.id.empty_layout);
        backIv = (ImageView) findViewById(R.id.title_bar_back);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        emptyMessage = (TextView) findViewById(R.id.empty_message);

    }

    /**
     * Returns a client only for a current session that is connected; with no session, or one that
     * is not connected, it returns null.
     */
    private RemoteMediaClient getRemoteMediaClient() {

        CastContext mCastContext;
        final SessionManager sessionManager;
        mCastContext = CastContext.getSharedInstance(this);
        sessionManager = mCastContext.getSessionManager();
        CastSession castSession = sessionManager.getCurrentCastSession();
        if (castSession != null && castSession.isConnected()) {
            return castSession.getRemoteMediaClient();
        }

        return null;

    }

    /**
     * Called by the back button's listener.
     */
    void onBackPress() {
        onBackPressed();
    }


    @Override
    public void removeVideo(int itemId, int position) {
        castPlayer.removeItem(itemId);

        // Rebinds every row from the MediaQueue after the removal request has been sent.
        queueAdapter.notifyDataSetChanged();

        // Removes only a position within the list's range. The app-held items are built before
        // the receiver gives them ids, so they cannot be matched by item id.
        if (position < mediaQueueItems.size()){
            mediaQueueItems.remove(position);
        }

        // The broadcast goes out only when the list becomes empty. For example, removing the only
        // item at position 0 leaves size 0 and takes this branch.
        if (mediaQueueItems.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            queueRecyclerView.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.setAction("cast_media_played");
            sendBroadcast(intent);
        } else {
            emptyView.setVisibility(View.GONE);
            queueRecyclerView.setVisibility(View.VISIBLE);
        }
        Logger.showShortMessage(this, "Video Removed from queue");
         // The screen closes after each removal, whether or not items remain.
         finish();
    }

    @Override
    public void playSelectedVideo(int itemId) {
        // Plays by the receiver's item id, then closes the screen.
        castPlayer.playSelectedVideo(itemId);
        finish();
    }
}
