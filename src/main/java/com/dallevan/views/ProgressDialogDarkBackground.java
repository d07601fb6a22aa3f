/*
 * Shows a centred progress dialog that cannot be cancelled. showProgress inflates the round
 * layout, sets up the window, tints the bar and then shows the dialog, logging any exception
 * instead of passing it on.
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

/**
 * Like LoadingProgressDialog a non-cancelable dialog with a primary-coloured progress bar, but
 * centred in the round layout and with the screen behind it darkened.
 */
public class ProgressDialogDarkBackground extends Dialog {
    /**
     * How much the screen behind is darkened, from 0 (not at all) to 1 (black).
     */
    private static final float DIM_AMOUNT = 0.6f;

    /**
     * Used to inflate the layout and to resolve the primary colour.
     */
    private Context context;

    public ProgressDialogDarkBackground(Context context) {
        super(context);
        this.context = context;
    }

    public void showProgress() {
        try {
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_progress_round, null);
            // Window features must be requested before setContentView below.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.CENTER);
            // A colour of 0 is fully transparent, so the window's default background does not
            // frame the layout.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().setDimAmount(DIM_AMOUNT);
            ((ProgressBar) contentView.findViewById(R.id.progressBar1))
                    .getIndeterminateDrawable()
                    .setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary),
                            PorterDuff.Mode.SRC_IN);
            // Back presses and taps outside the dialog do not dismiss it.
            setCancelable(false);
            setContentView(contentView);
            show();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }
}
