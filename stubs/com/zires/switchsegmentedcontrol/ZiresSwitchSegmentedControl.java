// Stand-in for ZiresSwitchSegmentedControl (Android-Switch-Segmented-Control): a two-sided toggle; checked means the left side is active, a click toggles.
package com.zires.switchsegmentedcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ZiresSwitchSegmentedControl extends View {
    public interface OnSwitchChangeListener {
        void onToggleSwitchChangeListener(boolean isChecked);
    }

    /** Sorted ascending, as obtainStyledAttributes needs: android:textOn (left), android:textOff (right). */
    private static final int[] TEXT_ATTRS = {android.R.attr.textOn, android.R.attr.textOff};

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int activeColor;
    private String leftText = "";
    private String rightText = "";
    private boolean checked = true;
    private OnSwitchChangeListener onSwitchChangeListener;

    public ZiresSwitchSegmentedControl(Context context) {
        this(context, null);
    }

    public ZiresSwitchSegmentedControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZiresSwitchSegmentedControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, TEXT_ATTRS, defStyleAttr, 0);
        if (a.getString(0) != null) {
            leftText = a.getString(0);
        }
        if (a.getString(1) != null) {
            rightText = a.getString(1);
        }
        a.recycle();
        TypedValue value = new TypedValue();
        activeColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : Color.rgb(0x33, 0x99, 0xFF);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
        setOnClickListener(v -> {
            setChecked(!checked);
            if (onSwitchChangeListener != null) {
                onSwitchChangeListener.onToggleSwitchChangeListener(checked);
            }
        });
    }

    public void setOnToggleSwitchChangeListener(OnSwitchChangeListener listener) {
        onSwitchChangeListener = listener;
    }

    public boolean getIsChecked() {
        return checked;
    }

    /** Sets the state without calling the listener. */
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setLeftToggleText(String text) {
        leftText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public void setRightToggleText(String text) {
        rightText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float pad = dp(16f);
        float half = Math.max(textPaint.measureText(leftText), textPaint.measureText(rightText)) + 2 * pad;
        int width = (int) Math.ceil(2 * half) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(textPaint.getFontSpacing() + dp(16f)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = dp(1.5f);
        rect.set(getPaddingLeft() + stroke, getPaddingTop() + stroke,
                getWidth() - getPaddingRight() - stroke, getHeight() - getPaddingBottom() - stroke);
        if (rect.width() <= 0 || rect.height() <= 0) {
            return;
        }
        float radius = rect.height() / 2f;
        float middle = rect.centerX();

        // The active half is filled; the whole track is outlined in the same colour.
        trackPaint.setColor(activeColor);
        trackPaint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.clipRect(checked ? rect.left : middle, rect.top, checked ? middle : rect.right, rect.bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        canvas.restore();
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        float baseline = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        textPaint.setColor(checked ? Color.WHITE : activeColor);
        canvas.drawText(leftText, (rect.left + middle) / 2f, baseline, textPaint);
        textPaint.setColor(checked ? activeColor : Color.WHITE);
        canvas.drawText(rightText, (middle + rect.right) / 2f, baseline, textPaint);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
