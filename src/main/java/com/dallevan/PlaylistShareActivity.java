/*
 * Resolves an incoming Firebase Dynamic Link and starts MainActivity as a fresh task. When link
 * data arrives, a numeric videoId query parameter becomes the playlistId extra and DeepLink is set
 * to the add_to_playlist_detail string; otherwise they keep their defaults of "" and 0. On failure
 * MainActivity starts with no extras at all. Both listeners finish this activity after starting
 * MainActivity.
 */
package com.dallevan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.dallevan.navigationdrawer.view.MainActivity;

public class PlaylistShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // getDynamicLink reads the link from the launching intent. The listeners are scoped to
        // this activity, so they are removed if it stops before the task completes.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        String deepLink = "";
                        int pId = 0;

                        // pendingDynamicLinkData is null when the intent carries no dynamic link,
                        // and MainActivity then gets DeepLink "" and playlistId 0.
                        if (pendingDynamicLinkData != null) {
                            String id;
                            // For example, a link ending in ?videoId=42 gives pId 42 and DeepLink
                            // add_to_playlist_detail.
                            Uri deepLinkdata = pendingDynamicLinkData.getLink();
                            id = deepLinkdata.getQueryParameter("videoId");

                            // The playlist id is read from the "videoId" query parameter. On null or
                            // non-numeric input Integer.parseInt throws, and MainActivity then gets
                            // the same extras as when there is no link.
                            try {
                                pId = Integer.parseInt(id);
                                // DeepLink is assigned only after parsing succeeds, so the
                                // playlist target is never paired with the default playlistId of
                                // 0.
                                deepLink = getString(R.string.add_to_playlist_detail);
                            } catch (NumberFormatException e) {
                                Log.w("dynamic link", "invalid videoId: " + id, e);
                            }

                        }

                        Intent intent = new Intent(PlaylistShareActivity.this, MainActivity.class);
                        intent.putExtra("DeepLink", deepLink);
                        intent.putExtra("playlistId", pId);

                        // NEW_TASK together with CLEAR_TASK discards the existing task, so
                        // MainActivity starts as its only activity and Back cannot return to this
                        // screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w("dynamic link", "getDynamicLink:onFailure", e);
                        Intent intent = new Intent(PlaylistShareActivity.this, MainActivity.class);

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });

    }
}
