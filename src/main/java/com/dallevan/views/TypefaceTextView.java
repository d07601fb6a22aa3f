package com.dallevan.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevan.app.AppController;

/**
 * A TextView drawn in the app font. The font comes from assets/Font through
 * AppController.getTypeface; text styled bold (android:textStyle="bold") gets the bold face, any
 * other text the regular one.
 */
public class TypefaceTextView extends AppCompatTextView {
    static final String FONT_REGULAR = "DejaVuSans.ttf";
    static final String FONT_BOLD = "DejaVuSans-Bold.ttf";

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAppTypeface(this);
    }

    /**
     * Also used by TypefaceButton and TypefaceEditText. The style set from the layout is read
     * before the face is replaced, so a bold view stays bold.
     */
    static void setAppTypeface(TextView view) {
        Typeface current = view.getTypeface();
        boolean bold = current != null && current.isBold();
        view.setTypeface(((AppController) view.getContext().getApplicationContext())
                .getTypeface(bold ? FONT_BOLD : FONT_REGULAR));
    }
}
