/*
 * Turns an incoming Firebase Dynamic Link into extras for MainActivity and starts it as a fresh
 * task. On success it reads the videoId and isFromShortPage query parameters and chooses DeepLink
 * from the link's first path segment. The parsed id is sent under both the video_id and reference
 * string keys. On failure MainActivity starts with no extras, and both listeners finish this
 * activity.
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

public class ShareActivity extends AppCompatActivity {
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
                        // These defaults are sent unchanged when no link data arrives: DeepLink
                        // "", both ids 0 and isFromShortPage "".
                        int videoId = 0;
                        String isFromShortPage = "";
                        if (pendingDynamicLinkData != null) {
                            String id;
                            Uri deepLinkdata = pendingDynamicLinkData.getLink();
                             id = deepLinkdata.getQueryParameter("videoId");
                            // getQueryParameter returns null for an absent parameter, so a link
                            // without isFromShortPage sends null, not the "" used when there is no
                            // link.
                            isFromShortPage = deepLinkdata.getQueryParameter("isFromShortPage");

                            // A missing, empty or non-numeric videoId leaves the id at 0.
                            if(id != null && !id.isEmpty()){
                                try {
                                    videoId = Integer.parseInt(id);
                                } catch (NumberFormatException e) {
                                    Log.w("dynamic link", "invalid videoId: " + id, e);
                                }
                            }

                            // Checks the first path segment, as Utils.createWebSeriesShareUri
                            // builds "/webseries/<slug>". A path with no segment throws
                            // IndexOutOfBoundsException. Web series wins over video, and if
                            // neither matches, DeepLink stays "".
                            if (getString(R.string.webseries).equalsIgnoreCase(deepLinkdata.getPathSegments().get(0))) {
                                deepLink = getString(R.string.webseries);
                            }else if(id != null && !id.isEmpty() ){
                                deepLink = getString(R.string.video_text);
                            }
                        }

                        Intent intent = new Intent(ShareActivity.this, MainActivity.class);
                        intent.putExtra("DeepLink", deepLink);
                        // The same parsed id goes under two keys, video_id and reference, so
                        // either key reads the same value.
                        intent.putExtra(getResources().getString(R.string.video_id),videoId);
                        intent.putExtra(getResources().getString(R.string.reference),videoId);
                        intent.putExtra("isFromShortPage",isFromShortPage);
                        // CLEAR_TASK with NEW_TASK makes MainActivity the only activity in a new
                        // task, replacing any screens already open.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w("dynamic link", "getDynamicLink:onFailure", e);
                        Intent intent = new Intent(ShareActivity.this, MainActivity.class);

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });

    }
}
