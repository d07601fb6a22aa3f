/*
 * Shows the add_to_playlist layout in a dialog with no title bar and a transparent window
 * background. The constructor keeps the host activity, a video id and a progress dialog. onCreate
 * then looks up the new-playlist button and takes the activity's window manager.
 */
package com.dallevan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dallevan.views.LoadingProgressDialog;

public class DialogTerms extends Dialog {

	Activity activity;

	WindowManager wm;
	private final String videoId;
	private LoadingProgressDialog loadingProgressDialog;
	RelativeLayout mainDialog;

	public DialogTerms(Context context, Activity activity, String videoId, LoadingProgressDialog loadingProgressDialog) {
		super(context);
		this.activity = activity;
		this.videoId = videoId;
		this.loadingProgressDialog = loadingProgressDialog;


	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the platform throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// getWindow can return null, so the background is only changed when a window exists.
		if(getWindow() != null) {
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		setContentView(R.layout.add_to_playlist);

		Button tvNewPlaylist = (Button) findViewById(R.id.btn_new_playlist);
		wm = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);


	}


}
