/*
 * Starts MainActivity as a fresh task after resolving an incoming Firebase Dynamic Link, only to
 * decide whether DeepLink is "subscription". Any link data gives that value regardless of its
 * contents, and no link data gives "". On failure MainActivity starts with no extras. Both
 * listeners finish this activity.
 */
package com.dallevan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.dallevan.navigationdrawer.view.MainActivity;

public class SubscriptionShareActivity extends AppCompatActivity {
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
                        // The link's Uri and parameters are never read; the presence of link data
                        // alone selects the subscription target.
                        if (pendingDynamicLinkData != null) {
                            deepLink = "subscription";
                        }

                        Intent intent = new Intent(SubscriptionShareActivity.this, MainActivity.class);
                        intent.putExtra("DeepLink", deepLink);
                        // NEW_TASK with CLEAR_TASK drops any existing task, so MainActivity
                        // becomes the only activity and Back does not return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failed lookup is logged and then handled like an ordinary launch of
                        // MainActivity, with no DeepLink extra at all.
                        Log.w("dynamic link", "getDynamicLink:onFailure", e);
                        Intent intent = new Intent(SubscriptionShareActivity.this, MainActivity.class);

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
    }
}
