/*
 * Resolves the Firebase Dynamic Link carried by the launching intent and forwards the user to
 * MainActivity in a fresh task. On success it reads the videoId and audioId query parameters and
 * passes them on, with the parsed video id stored under both the video_id and the reference keys.
 * On failure it opens MainActivity with no extras. Both paths finish this activity once
 * MainActivity is started.
 */
package com.dallevan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.dallevan.navigationdrawer.view.MainActivity;

public class AudioShareActivity extends AppCompatActivity {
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
						// Get deep link from result (may be null if no link is found)
						Uri deepLink = null;
						// Stays 0 when there is no link data or the link has no videoId parameter.
						int video_id = 0;
						String deeplink = "";
						String audioId = "";
						if (pendingDynamicLinkData != null) {
							deepLink = pendingDynamicLinkData.getLink();
							// Set whenever link data arrives, even if neither query parameter is
							// present.
							deeplink = "audio";

							//get id from string
							String strVideoId = deepLink.getQueryParameter("videoId");
							// Becomes null when the link has no audioId parameter, which replaces
							// the empty-string default.
							audioId = deepLink.getQueryParameter("audioId");
							if (strVideoId != null && !strVideoId.isEmpty()) {
								// A non-numeric videoId leaves video_id at 0.
								try {
									video_id = Integer.parseInt(strVideoId);
								} catch (NumberFormatException e) {
									Log.w("dynamic link", "invalid videoId: " + strVideoId, e);
								}
							}
						}

						Intent intent = new Intent(AudioShareActivity.this, MainActivity.class);
						// With no link data the extras still go out, as an empty DeepLink, a video
						// id of 0 and an empty audioId.
						intent.putExtra("DeepLink", deeplink);
						intent.putExtra(getResources().getString(R.string.video_id), video_id);
						// The same int goes under a second key, so MainActivity gets the video id
						// under either name.
						intent.putExtra(getResources().getString(R.string.reference), video_id);
						intent.putExtra("audioId", audioId);
						// Clearing the task makes MainActivity the new root, so Back cannot return
						// to this screen.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);
						finish();

					}
				})
				.addOnFailureListener(this, new OnFailureListener() {
					@Override
					public void onFailure(Exception e) {
						// The failure path sends no extras, so MainActivity opens as a plain
						// launch.
						Log.w("dynamic link", "getDynamicLink:onFailure", e);
						Intent intent = new Intent(AudioShareActivity.this, MainActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);
						finish();
					}
				});
	}


}
