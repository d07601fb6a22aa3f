/*
 * Handles an incoming Firebase Dynamic Link by starting MainActivity as a fresh task with DeepLink
 * "albums" and the parsed videoId under both the video_id and reference keys. Without link data
 * DeepLink stays "" and the ids stay 0. On failure MainActivity starts with no extras, and both
 * listeners finish this activity.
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

public class ShareActivityNew extends AppCompatActivity {
    private String Yoututbeid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        String deepLink = "";
                        int videoId = 0;
                        if (pendingDynamicLinkData != null) {
                            String id;
                            Uri deepLinkdata = pendingDynamicLinkData.getLink();
                            // Only the videoId query parameter is read; the link's path and its
                            // other parameters do not affect the result.
                            id = deepLinkdata.getQueryParameter("videoId");

                            // A missing, empty or non-numeric videoId leaves the id at 0.
                            if(id != null && !id.isEmpty()){
                                try {
                                    videoId = Integer.parseInt(id);
                                } catch (NumberFormatException e) {
                                    Log.w("dynamic link", "invalid videoId: " + id, e);
                                }
                            }

                            // "albums" is set whenever link data exists, even if the id is missing
                            // or invalid. For example, ?videoId=x sends DeepLink albums with both
                            // ids 0, and ?videoId=12 sends albums with 12.
                            deepLink = "albums";

                        }

                        Intent intent = new Intent(ShareActivityNew.this, MainActivity.class);
                        intent.putExtra("DeepLink", deepLink);
                        intent.putExtra(getResources().getString(R.string.video_id),videoId);
                        intent.putExtra(getResources().getString(R.string.reference),videoId);
                        // NEW_TASK with CLEAR_TASK starts MainActivity alone in a new task, so
                        // Back does not return to this screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // On failure no extras are added, so MainActivity finds neither DeepLink
                        // nor the id keys, rather than the "" and 0 defaults.
                        Log.w("dynamic link", "getDynamicLink:onFailure", e);
                        Intent intent = new Intent(ShareActivityNew.this, MainActivity.class);

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });

    }
}
