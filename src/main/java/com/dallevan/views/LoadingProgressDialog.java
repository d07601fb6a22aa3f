/*
 * Progress dialog pinned to the top of its window, with a transparent background, a spinner tinted
 * in the primary color, and no cancel by back press or outside touch. Each showProgress call
 * inflates fresh content and picks one of two layouts by whether a toolbar is present.
 * setDimDialog only takes effect if called before showProgress.
 */
package com.dallevan.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.dallevan.R;
import com.dallevan.app.Logger;

public class LoadingProgressDialog
        extends Dialog {
    private Context context;
    private boolean isDim = true;
    /**
     * Only the three-argument constructor sets this, so the one-argument form always uses the
     * no-toolbar layout.
     */
    private boolean hasToolBar;
    private boolean featureRequested;

    public LoadingProgressDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LoadingProgressDialog(Context context, int themeId, boolean hasToolBar) {
        super(context, themeId);
        this.context = context;
        this.hasToolBar = hasToolBar;

    }

    public void showProgress() {
        try {
            View contentView;
            if (hasToolBar) {
                contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_progress, null);
            } else {
                contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_progress_no_toolbar, null);

            }
            // Window features must be requested before content is set, and a second request after
            // setContentView throws, so it is done once per dialog instance.
            if (!featureRequested) {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                featureRequested = true;
            }
            getWindow().setGravity(Gravity.TOP);
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // When isDim is true, which is the default, dimming behind the dialog is switched off
            // entirely.
            if (isDim) {
                getWindow().setDimAmount(0.0f);
            }
            ((ProgressBar) contentView.
                    findViewById(R.id.progressBar1)).
                    getIndeterminateDrawable().
                    setColorFilter(ContextCompat.
                                    getColor(context,
                                            R.color.colorPrimary),
                            PorterDuff.Mode.SRC_IN);
            setCancelable(false);
            setContentView(contentView);
            show();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public void setDimDialog(boolean dim) {
        this.isDim = dim;
    }
}
