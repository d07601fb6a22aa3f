package com.dallevan.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Written from its callers for the missing TypefaceButton: a Button drawn in the app font, chosen
 * as in TypefaceTextView.
 */
public class TypefaceButton extends AppCompatButton {

    public TypefaceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypefaceTextView.setAppTypeface(this);
    }
}
