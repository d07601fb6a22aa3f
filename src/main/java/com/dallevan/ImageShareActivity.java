/*
 * Entry screen for Firebase Dynamic Links. It reads the link's query parameters and forwards them
 * as extras to MainActivity in a fresh task, then closes itself. Whether the lookup succeeds or
 * fails, it always goes on to MainActivity; on failure no extras are sent.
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

public class ImageShareActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share);
        // The link is resolved from the launching intent. On success the data can be null when the
        // intent carries no dynamic link.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        int videoId = 0;
                        String imageDetailId = "", imageId = "";
                        String deepLink = "", audioId = "";
                        // With no link data, the defaults are sent: DeepLink "", videoId 0, and
                        // empty image and audio ids.
                        if (pendingDynamicLinkData != null) {
                            Uri deepLinkUri = pendingDynamicLinkData.getLink();

                            // A missing query parameter comes back null, and that null is passed
                            // on unchanged as an extra.
                            String mediaId = deepLinkUri.getQueryParameter("videoId");
                            audioId = deepLinkUri.getQueryParameter("audioId");
                            // Any link that resolves is tagged "image", whatever ids it carries.
                            deepLink = "image";
                            imageId = deepLinkUri.getQueryParameter("imageId");
                            imageDetailId = deepLinkUri.getQueryParameter("imageDetailId");
                            if (mediaId != null && !mediaId.isEmpty()) {
                                // A non-numeric videoId leaves videoId at 0.
                                try {
                                    videoId = Integer.parseInt(mediaId);
                                } catch (NumberFormatException e) {
                                    Log.w("dynamic link", "invalid videoId: " + mediaId, e);
                                }
                            }
                        }

                        Intent intent = new Intent(ImageShareActivity.this, MainActivity.class);
                        intent.putExtra("DeepLink", deepLink);
                        // The same videoId is sent under two resource-named keys.
                        intent.putExtra(getResources().getString(R.string.video_id), videoId);
                        intent.putExtra(getResources().getString(R.string.reference), videoId);
                        intent.putExtra("audioId", audioId);
                        intent.putExtra("imageId", imageId);
                        intent.putExtra("image_detail", imageDetailId);
                        // Clearing the task makes MainActivity the only screen, so Back does not
                        // return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // On failure MainActivity opens with no extras.
                        Log.w("dynamic link", "getDynamicLink:onFailure", e);
                        Intent intent = new Intent(ImageShareActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
    }
}
