package com.dallevan.views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevan.R;
import com.dallevan.app.Logger;

import java.util.List;

/**
 * A vertical layout around two children from its layout, the text (R.id.expandable_text) and a
 * toggle (R.id.expand_collapse). Text longer than MAX_COLLAPSED_LINES lines is cut to that many,
 * and the toggle, reading "read more" or "read less", opens and closes it. Shorter text hides the
 * toggle.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int MAX_COLLAPSED_LINES = 4;

    private TextView textView;
    private TextView toggleView;
    private boolean collapsed = true;
    /**
     * Set when the text or the state changes. Line counts are measured again only then, because
     * setMaxLines asks for a new layout and would otherwise loop.
     */
    private boolean relayout;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textView = findViewById(R.id.expandable_text);
        toggleView = findViewById(R.id.expand_collapse);
        toggleView.setOnClickListener(this);
    }

    /**
     * New text always starts collapsed, so a recycled row does not keep the last row's state.
     */
    public void setText(CharSequence text) {
        collapsed = true;
        toggleView.setText(R.string.read_more);
        relayout = true;
        textView.setText(text);
        requestLayout();
    }

    /**
     * Each of the urls found in the text becomes a link that the activity opens in a browser.
     * Every occurrence is linked.
     */
    public void setText(String text, List<String> urls, Activity activity) {
        SpannableString spannable = new SpannableString(text);
        for (final String url : urls) {
            int start = text.indexOf(url);
            while (start >= 0) {
                spannable.setSpan(new ReadmoreTextView(activity) {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            Logger.logError(e);
                        }
                    }
                }, start, start + url.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(url, start + url.length());
            }
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        setText(spannable);
    }

    @Override
    public void onClick(View view) {
        collapsed = !collapsed;
        toggleView.setText(collapsed ? R.string.read_more : R.string.read_less);
        relayout = true;
        requestLayout();
    }

    /**
     * The text is first measured at full length. Only when it has more lines than
     * MAX_COLLAPSED_LINES is the toggle shown and, while collapsed, the text cut.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        toggleView.setVisibility(GONE);
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (textView.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (collapsed) {
            textView.setMaxLines(MAX_COLLAPSED_LINES);
        }
        toggleView.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
