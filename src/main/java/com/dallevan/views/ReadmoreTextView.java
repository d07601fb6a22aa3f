/*
 * Clickable text span that draws its text in the read-more color. It skips super, so
 * ClickableSpan's default underline is not applied, and clicks do nothing.
 */
package com.dallevan.views;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dallevan.R;

public class ReadmoreTextView extends ClickableSpan {
    private Activity activity;

    public ReadmoreTextView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(ContextCompat.getColor(activity, R.color.read_more_text_color));
    }

    @Override
    public void onClick(View view) {

    }
}
