/*
 * Shows a screen with two bar charts built from fixed, hard-coded values, and two text buttons
 * that both return to MainActivity. One of them also stores a boolean preference before leaving.
 * onCreate binds the views and listeners, then configures each chart. Both charts use
 * MyBarDataSet, which draws the last bar in one color and every other bar in a second color. Each
 * chart has its own formatter that turns whole x positions into text labels.
 */
package com.dallevan.charts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.navigationdrawer.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain Activity rather than an AppCompat one, so it gets no action bar handling from the
 * support library.
 */
public class ChartActivityStatic extends Activity {
    TextView donotShow;
    TextView close;
    BarChart barChart;
    BarChart barChart2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        barChart = (BarChart) findViewById(R.id.bar_chart);
        barChart2 = (BarChart) findViewById(R.id.bar_chart2);
        donotShow = (TextView) findViewById(R.id.text_dont_show);
        close = (TextView) findViewById(R.id.text_close);
        donotShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores true under the key "is_chart_shown" before leaving, which the close
                // button does not do.
                AppController.storeBooleanPreferences("is_chart_shown", true);
                // Both buttons start MainActivity and then call finish, so this screen is not left
                // behind on the back stack.
                Intent intent = new Intent(ChartActivityStatic.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChartActivityStatic.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        setBarChart();
        setBarChart2();
    }

    /**
     * Set YesterDay & today's data Bar Chart.
     */
    private void setBarChart() {
        barChart.setDrawBarShadow(false);
        barChart.setPinchZoom(false);
        barChart.setScaleEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.getDescription().setEnabled(false);
        ArrayList<BarEntry> values = new ArrayList<>();
        // Bars sit at x = 1 and x = 2, the only two positions MyXAxisValueAnimator gives labels
        // to.
        values.add(new BarEntry(1f, (float) 60));
        values.add(new BarEntry(2f, (float) 40));
        MyBarDataSet set1 = new MyBarDataSet(values, "");
        // Order matters: the first color goes to the last bar and the second color to all the
        // others (see MyBarDataSet.getColor). Here the bar at x = 2 gets premium_color and the bar
        // at x = 1 gets colorPrimary.
        set1.setColors(ContextCompat.getColor(barChart.getContext(), R.color.premium_color), ContextCompat.getColor(barChart.getContext(), R.color.colorPrimary));
        BarData data = new BarData(set1);
        // Width is measured in x units, and the bars are 1 unit apart, so each bar fills half its
        // slot.
        data.setBarWidth(0.5f);
        data.setHighlightEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setValueFormatter(new MyXAxisValueAnimator());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(ContextCompat.getColor(barChart.getContext(), R.color.black));
        barChart.setData(data);
        // A granularity of 1 keeps axis labels on whole x values, so each label falls on a bar
        // position that the formatter's switch can match.
        barChart.getXAxis().setGranularityEnabled(true);
        barChart.getXAxis().setGranularity(1f);
        YAxis leftAxis = barChart.getAxisLeft();
        YAxis rightAxis = barChart.getAxisRight();
        // Only the left axis stays enabled, and the lines below hide its labels, grid and axis
        // line, so no y scale is visible.
        rightAxis.setEnabled(false);
        barChart.getXAxis().setDrawGridLines(false);
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getAxisRight().setDrawGridLines(false);
        barChart.getAxisLeft().setDrawLabels(false);
        barChart.getAxisRight().setDrawLabels(false);
        barChart.getXAxis().setDrawLabels(true);
        Legend l = barChart.getLegend();
        l.setEnabled(false);
        barChart.setBackgroundColor(Color.TRANSPARENT);
        barChart.getXAxis().setAxisLineColor(Color.TRANSPARENT);
        barChart.getAxisLeft().setAxisLineColor(Color.TRANSPARENT);
    }

    /**
     * Set ALL days data bar chart.
     */
    private void setBarChart2() {

        barChart2.setDrawBarShadow(false);
        barChart2.setDrawValueAboveBar(true);
        barChart2.setPinchZoom(false);
        barChart2.setScaleEnabled(false);
        barChart2.setDrawGridBackground(false);
        barChart2.getDescription().setEnabled(false);
        ArrayList<BarEntry> values = new ArrayList<>();
        // Fifteen bars sit at x = 1 to 15, matching the cases in MyAnotherXAxisValueAnimator; with
        // 15 entries, index 14 (x = 15) gets premium_color.
        values.add(new BarEntry(1f, (float) 60));
        values.add(new BarEntry(2f, (float) 10));
        values.add(new BarEntry(3f, (float) 20));
        values.add(new BarEntry(4f, (float) 30));
        values.add(new BarEntry(5f, (float) 20));
        values.add(new BarEntry(6f, (float) 40));
        values.add(new BarEntry(7f, (float) 60));
        values.add(new BarEntry(8f, (float) 30));
        values.add(new BarEntry(9f, (float) 50));
        values.add(new BarEntry(10f, (float) 40));
        values.add(new BarEntry(11f, (float) 10));
        values.add(new BarEntry(12f, (float) 50));
        values.add(new BarEntry(13f, (float) 20));
        values.add(new BarEntry(14f, (float) 40));
        values.add(new BarEntry(15f, (float) 30));

        // The label text would only appear in the legend, which is disabled below.
        MyBarDataSet set1 = new MyBarDataSet(values, "Video Watched Duration in Minutes for Last 15 days");
        set1.setColors(ContextCompat.getColor(barChart.getContext(), R.color.premium_color), ContextCompat.getColor(barChart.getContext(), R.color.colorPrimary));
        BarData data = new BarData(set1);
        data.setBarWidth(0.5f);
        data.setHighlightEnabled(false);
        data.setDrawValues(false);
        XAxis xAxis = barChart2.getXAxis();
        xAxis.setValueFormatter(new MyAnotherXAxisValueAnimator());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Centering and the formatter have no visible result, because x-axis labels are turned off
        // for this chart.
        xAxis.setCenterAxisLabels(true);
        barChart2.setData(data);
        barChart2.getXAxis().setGranularityEnabled(true);
        barChart2.getXAxis().setGranularity(1f);

        YAxis leftAxis2 = barChart2.getAxisLeft();
        YAxis rightAxis2 = barChart2.getAxisRight();
        rightAxis2.setEnabled(false);
        barChart2.getXAxis().setDrawGridLines(false);
        barChart2.getAxisLeft().setDrawGridLines(false);
        barChart2.getAxisRight().setDrawGridLines(false);
        barChart2.getAxisLeft().setDrawLabels(false);
        barChart2.getAxisRight().setDrawLabels(false);
        barChart2.getXAxis().setDrawLabels(false);
        Legend l2 = barChart2.getLegend();
        l2.setEnabled(false);
        barChart2.getXAxis().setAxisLineColor(Color.TRANSPARENT);
        barChart2.getAxisLeft().setAxisLineColor(Color.TRANSPARENT);
    }

    /**
     * Inner (non-static) class, so each instance holds a reference to the activity.
     */
    public class MyBarDataSet extends BarDataSet {
        /**
         * Captured once in the constructor, so entries added to the set later do not move which
         * bar counts as last.
         */
        int barEntrysize;

        public MyBarDataSet(List<BarEntry> yVals, String label) {
            super(yVals, label);
            barEntrysize = yVals.size();
        }

        @Override
        public int getColor(int index) {
            // Index equal to size - 1 picks color 0; every other index picks color 1. With two
            // entries, index 1 gets color 0 and index 0 gets color 1. At least two colors must be
            // set before drawing, or mColors.get(1) has nothing to return.
            if (barEntrysize - 1 == index)
                return mColors.get(0);
            else
                return mColors.get(1);
        }
    }

    public class MyXAxisValueAnimator implements IAxisValueFormatter {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The cast truncates toward zero, so a value of 1.9 is labeled like 1.
            switch ((int) value) {
                case 1:
                    return "YESTERDAY";
                case 2:
                    return "TODAY";
                default:
                    // Any position other than 1 or 2 gets no label, which covers the extra ticks
                    // the chart may place at 0 or 3.
                    return "";
            }
        }
    }

    public class MyAnotherXAxisValueAnimator implements IAxisValueFormatter {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Maps whole x positions 1 to 15 to fixed label strings, using the same truncating
            // cast as the other formatter.
            switch ((int) value) {
                case 1:
                    return "Nov1";
                case 2:
                    return "Nov2";
                case 3:
                    return "Nov3";
                case 4:
                    return "Nov4";
                case 5:
                    return "Nov5";
                case 6:
                    return "Nov6";
                case 7:
                    return "Nov7";
                case 8:
                    return "Nov8";
                case 9:
                    return "Nov9";
                case 10:
                    return "Nov10";
                case 11:
                    return "Nov11";
                case 12:
                    return "Nov12";
                case 13:
                    return "Nov13";
                case 14:
                    return "Nov14";
                case 15:
                    return "Nov15";
                default:
                    // Positions outside 1 to 15 return an empty label rather than a number.
                    return "";
            }
        }
    }
}
