// Stand-in for MPAndroidChart 3.0.x BarChart: a view that draws the bars of its BarData with their axes, labels and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws its BarData in a single onDraw pass with no child views, renderers or touch handling, so
 * taps neither highlight bars nor drag the chart as they do in the library; axis ranges, label
 * positions and the legend are worked out here in simplified form.
 */
public class BarChart extends ViewGroup {
    /** Value-axis labels and horizontal grid lines are drawn at this many equal steps. */
    private static final int Y_LABEL_STEPS = 5;
    /** Upper bound on x labels, so a tiny granularity cannot stall a draw. */
    private static final int MAX_X_LABELS = 500;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private BarData data;
    private String noDataText = "No chart data available.";
    private boolean drawBarShadow = false;
    private boolean drawValueAboveBar = true;
    private boolean drawGridBackground = false;
    private boolean pinchZoom = false;
    private boolean scaleEnabled = true;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        linePaint.setStrokeWidth(dp(1f));
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
        invalidate();
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** Kept for the API: the stand-in neither zooms nor scales on touch. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Kept for the API: the stand-in neither zooms nor scales on touch. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // No child views: everything is drawn in onDraw.
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, width / 2f, height / 2f, textPaint);
            return;
        }

        // Data range: x spans every bar including its half width, y runs from the axis minimum
        // (or zero, or the lowest value if negative) to the highest value.
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        float half = data.getBarWidth() / 2f;
        // The x range is always widened by half a bar on each side, which the library does only
        // after setFitBars(true); without that call its outermost bars are cut in half at the
        // edges.
        final float left = xMin - half;
        final float right = xMax + half;
        final float bottomValue = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0f, yMin);
        // No headroom is added above the highest value, so the tallest bar reaches the top edge,
        // unlike the library's value axes, whose default top space leaves extra room above it.
        float topValue = Math.max(yMax, bottomValue);
        if (topValue == bottomValue) {
            topValue = bottomValue + 1f;
        }
        final float top = topValue;

        // Content area: the view minus padding, axis labels, value texts, legend and description.
        RectF content = viewPortHandler.getContentRect();
        content.set(getPaddingLeft() + dp(4f), getPaddingTop() + dp(4f),
                width - getPaddingRight() - dp(4f), height - getPaddingBottom() - dp(4f));
        float valueSpace = 0f;
        for (BarDataSet set : data.getDataSets()) {
            if (set.isDrawValuesEnabled()) {
                valueSpace = Math.max(valueSpace, dp(set.getValueTextSize()) + dp(4f));
            }
        }
        if (drawValueAboveBar) {
            content.top += valueSpace;
        }
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        float xLabelSpace = xLabels ? dp(xAxis.getTextSize()) + dp(4f) : 0f;
        if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            content.top += xLabelSpace;
        } else {
            content.bottom -= xLabelSpace;
        }
        boolean legendShown = legend.isEnabled() && hasLabels();
        if (legendShown || (description.isEnabled() && !description.getText().isEmpty())) {
            content.bottom -= dp(Math.max(legend.getTextSize(), description.getTextSize())) + dp(6f);
        }
        content.left += yLabelWidth(axisLeft, bottomValue, top);
        content.right -= yLabelWidth(axisRight, bottomValue, top);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        if (drawGridBackground) {
            barPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, barPaint);
        }

        // Value axes: grid lines and labels at equal steps, then the axis line.
        drawYAxis(canvas, axisLeft, content, bottomValue, top, true);
        drawYAxis(canvas, axisRight, content, bottomValue, top, false);

        // X positions of the labels: every granularity step (1 when granularity is off).
        float step = xAxis.isGranularityEnabled() && xAxis.getGranularity() > 0f ? xAxis.getGranularity() : 1f;
        float first = (float) Math.ceil(left / step) * step;
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            linePaint.setColor(Color.LTGRAY);
            for (int n = 0; n < MAX_X_LABELS && first + n * step <= right; n++) {
                float px = toPixelX(first + n * step, left, right, content);
                canvas.drawLine(px, content.top, px, content.bottom, linePaint);
            }
        }

        // Bars, coloured per entry index by their data set.
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float l = toPixelX(e.getX() - half, left, right, content);
                float r = toPixelX(e.getX() + half, left, right, content);
                if (drawBarShadow) {
                    barPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(l, content.top, r, content.bottom, barPaint);
                }
                float base = toPixelY(Math.min(Math.max(0f, bottomValue), top), bottomValue, top, content);
                float end = toPixelY(Math.max(bottomValue, e.getY()), bottomValue, top, content);
                barRect.set(l, Math.min(base, end), r, Math.max(base, end));
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(barRect, barPaint);
            }
        }

        if (xAxis.isEnabled()) {
            linePaint.setColor(xAxis.getAxisLineColor());
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? content.top : content.bottom;
            canvas.drawLine(content.left, y, content.right, y, linePaint);
        }

        // Value texts, above the bar end or just inside it.
        int setIndex = 0;
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.getDataSets()) {
            if (set.isDrawValuesEnabled()) {
                IValueFormatter formatter = set.getValueFormatter();
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setColor(set.getValueTextColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    String text = formatter.getFormattedValue(e.getY(), e, setIndex, viewPortHandler);
                    float px = toPixelX(e.getX(), left, right, content);
                    float end = toPixelY(Math.max(bottomValue, e.getY()), bottomValue, top, content);
                    float py = drawValueAboveBar ? end - dp(4f) : end + dp(set.getValueTextSize()) + dp(2f);
                    canvas.drawText(text, px, py, textPaint);
                }
            }
            setIndex++;
        }

        // X labels from the axis formatter; centred labels sit halfway to the next step.
        if (xLabels) {
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            textPaint.setColor(xAxis.getTextColor());
            float offset = xAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
            float py = xAxis.getPosition() == XAxis.XAxisPosition.TOP
                    ? content.top - dp(4f) : content.bottom + dp(xAxis.getTextSize()) + dp(2f);
            for (int n = 0; n < MAX_X_LABELS && first + n * step <= right; n++) {
                float value = first + n * step;
                float px = toPixelX(value + offset, left, right, content);
                if (px < content.left || px > content.right) {
                    continue;
                }
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value, xAxis), px, py, textPaint);
            }
        }

        float footer = height - getPaddingBottom() - dp(6f);
        if (legendShown) {
            float x = content.left;
            float size = dp(legend.getTextSize());
            textPaint.setTextSize(size);
            textPaint.setColor(legend.getTextColor());
            textPaint.setTextAlign(Paint.Align.LEFT);
            for (BarDataSet set : data.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) {
                    continue;
                }
                barPaint.setColor(set.getColor(0));
                canvas.drawRect(x, footer - size, x + size, footer, barPaint);
                x += size + dp(4f);
                canvas.drawText(set.getLabel(), x, footer, textPaint);
                x += textPaint.measureText(set.getLabel()) + dp(8f);
            }
        }
        // A Description left at its defaults has empty text here and so is never drawn, whereas
        // the library's default Description shows a placeholder label in the corner.
        if (description.isEnabled() && !description.getText().isEmpty()) {
            textPaint.setTextSize(dp(description.getTextSize()));
            textPaint.setColor(description.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right, footer, textPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, RectF content, float bottom, float top, boolean isLeft) {
        if (!axis.isEnabled()) {
            return;
        }
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        // Labels split the range into five equal parts, so a range of 0 to 7 gives 0, 1.4, 2.8,
        // 4.2, 5.6 and 7, whereas the library rounds its label interval to readable steps.
        for (int n = 0; n <= Y_LABEL_STEPS; n++) {
            float value = bottom + (top - bottom) * n / Y_LABEL_STEPS;
            float py = toPixelY(value, bottom, top, content);
            if (axis.isDrawGridLinesEnabled()) {
                linePaint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, py, content.right, py, linePaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float px = isLeft ? content.left - dp(4f) : content.right + dp(4f);
                canvas.drawText(axis.getValueFormatter().getFormattedValue(value, axis), px, py, textPaint);
            }
        }
        linePaint.setColor(axis.getAxisLineColor());
        float x = isLeft ? content.left : content.right;
        canvas.drawLine(x, content.top, x, content.bottom, linePaint);
    }

    /** Width the axis's labels need beside the content area, or 0 when they are not drawn. */
    private float yLabelWidth(AxisBase axis, float bottom, float top) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        textPaint.setTextSize(dp(axis.getTextSize()));
        float widest = 0f;
        for (int n = 0; n <= Y_LABEL_STEPS; n++) {
            float value = bottom + (top - bottom) * n / Y_LABEL_STEPS;
            widest = Math.max(widest, textPaint.measureText(axis.getValueFormatter().getFormattedValue(value, axis)));
        }
        return widest + dp(6f);
    }

    private boolean hasLabels() {
        for (BarDataSet set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static float toPixelX(float x, float left, float right, RectF content) {
        return content.left + (x - left) / (right - left) * content.width();
    }

    private static float toPixelY(float y, float bottom, float top, RectF content) {
        return content.bottom - (y - bottom) / (top - bottom) * content.height();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
