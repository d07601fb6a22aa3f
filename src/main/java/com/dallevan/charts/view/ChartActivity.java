/*
 * Shows a progress bar, asks the presenter for chart data, then draws two bar charts from the
 * returned graph items. The reply arrives in getChartResponse, which fills the shared graphItems
 * list and calls setBarChart before setBarChart2. That order matters because setBarChart2 reverses
 * the list in place. The first chart compares two items labelled yesterday and today, with minute
 * values above the bars; the second shows every item without labels. An intent flag picks either a
 * toolbar with a back button or the two buttons that open MainActivity.
 */
package com.dallevan.charts.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.charts.presenter.ChartPresenter;
import com.dallevan.model.AnalyticsData;
import com.dallevan.model.GraphItems;
import com.dallevan.model.UserResponse;
import com.dallevan.navigationdrawer.view.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public class ChartActivity extends Activity implements IChartView {
    BarChart barChart;
    BarChart barChart2;
    TextView donotShow;
    TextView close;
    ConstraintLayout parentLayout;
    ProgressBar progressBar;

    View toolbarLayout;
    View viewLine;
    TextView toolbarTitle;
    ImageView backImage;
    private ChartPresenter chartPresenter;

    /**
     * Shared by both chart builders and filled only in getChartResponse; setBarChart2 reverses it
     * in place.
     */
    private List<GraphItems> graphItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated views pick up the dark
        // or light styles.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        // The locale is also changed before inflation, so strings read from the layout and from
        // getString use the stored language.
        Utils.changeLocale(Utils.loadLocale(), getApplicationContext(), ChartActivity.this);
        setContentView(R.layout.activity_chart_new);
        barChart = findViewById(R.id.bar_chart);
        barChart2 = findViewById(R.id.bar_chart2);
        donotShow = findViewById(R.id.text_dont_show);
        close = findViewById(R.id.text_close);
        parentLayout = findViewById(R.id.parent_layout);
        progressBar = findViewById(R.id.progress_bar);
        toolbarLayout = findViewById(R.id.toolbar_layout);
        toolbarTitle = findViewById(R.id.toolbar_title);
        viewLine = findViewById(R.id.viewline);
        backImage = findViewById(R.id.title_bar_back);
        // When the flag is absent it defaults to false, which hides the toolbar and leaves the two
        // buttons that lead to MainActivity.
        boolean boolValue = getIntent().getBooleanExtra("isFromMainActivity", false);
        barChart.setNoDataText(getString(R.string.no_chart_data));
        barChart2.setNoDataText(getString(R.string.no_chart_data));
        // Stays visible until getChartResponse runs; if no reply with a body arrives, it is never
        // hidden.
        progressBar.setVisibility(View.VISIBLE);
        // Opened from MainActivity, the screen shows a titled toolbar with a back button and hides
        // the separator line and both dismiss buttons.
        if (!boolValue) {
            toolbarLayout.setVisibility(View.GONE);
        } else {
            toolbarLayout.setVisibility(View.VISIBLE);
            toolbarTitle.setText(R.string.tools);
            viewLine.setVisibility(View.GONE);
            donotShow.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
        }


        // The presenter holds this activity as its view, so the reply comes back through
        // getChartResponse.
        chartPresenter = new ChartPresenter(this);
        chartPresenter.getChartApi(this);

        donotShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the flag under "is_chart_shown" before leaving; the close button below
                // leaves without storing it.
                AppController.storeBooleanPreferences("is_chart_shown", true);
                Intent mainIntent = new Intent(ChartActivity.this, MainActivity.class);
                startActivity(mainIntent);
                finish();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mainIntent = new Intent(ChartActivity.this, MainActivity.class);
                startActivity(mainIntent);
                finish();
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only finishes, with no new MainActivity, since this path is reached from
                // MainActivity.
                finish();
            }
        });
    }

    /**
     * Builds the two-bar comparison chart from the first two graph items and must run before
     * setBarChart2 reverses the list.
     */
    private void setBarChart() {
        barChart.setDrawBarShadow(false);
        barChart.setPinchZoom(false);
        barChart.setScaleEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.getDescription().setEnabled(false);

        List<BarEntry> entries = new ArrayList<>();
        // With fewer than two items, entries stays empty and the chart gets an empty data set.
        if (graphItems.size() >= 2) {
            // Item 1 goes at x=1, labelled yesterday, and item 0 at x=2, labelled today. For items
            // [30, 12], the bars read 12 at yesterday and 30 at today.
            entries.add(0, new BarEntry(1f, Float.valueOf(graphItems.get(1).getDuration())));
            entries.add(1, new BarEntry(2f, Float.valueOf(graphItems.get(0).getDuration())));
        }

        // With two entries, MyBarDataSet gives the last bar (x=2, today) the first colour and the
        // other bar the second colour.
        MyBarDataSet dataSet = new MyBarDataSet(entries, "");
        dataSet.setColors(new int[]{ContextCompat.getColor(barChart.getContext(), R.color.premium_color),
                ContextCompat.getColor(barChart.getContext(), R.color.colorPrimary)});
        dataSet.setValueTextSize(16f);
        dataSet.setValueFormatter(new YTopValues());
        dataSet.setValueTextColor(ContextCompat.getColor(barChart.getContext(), R.color.black));
        BarData data = new BarData(dataSet);
        // Bars are half of one x unit wide, so neighbouring bars spaced 1 apart leave a gap of
        // 0.5.
        data.setBarWidth(.5f);
        data.setHighlightEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setValueFormatter(new MyXAxisValueAnimator());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12);
        xAxis.setTextColor(ContextCompat.getColor(barChart.getContext(), R.color.black));
        barChart.setData(data);
        // A granularity of 1 keeps x labels on whole numbers, which are the only values
        // MyXAxisValueAnimator maps to text.
        barChart.getXAxis().setGranularityEnabled(true);
        barChart.getXAxis().setGranularity(1f);
        // Anchors the bars at zero rather than letting the axis start at the smallest value.
        barChart.getAxisLeft().setAxisMinimum(0);
        barChart.getAxisRight().setEnabled(false);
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
     * Draws every graph item as one bar with no values or x labels.
     */
    private void setBarChart2() {
        barChart2.setDrawBarShadow(false);
        barChart2.setPinchZoom(false);
        barChart2.setScaleEnabled(false);
        barChart2.setDrawGridBackground(false);
        barChart2.getDescription().setEnabled(false);

        List<BarEntry> entries = new ArrayList<>();

        // Reverses the shared list. For items [a, b, c] the bars at x=1..3 become c, b, a, so the
        // item that came first ends up last and gets the first colour.
        Collections.reverse(graphItems);
        for (int i = 0; i < graphItems.size(); i++) {
            // x starts at 1 to match setBarChart's layout.
            entries.add(i, new BarEntry(i + 1, Float.valueOf(graphItems.get(i).getDuration())));
        }

        MyBarDataSet dataSet = new MyBarDataSet(entries, "");
        dataSet.setColors(new int[]{ContextCompat.getColor(barChart2.getContext(), R.color.premium_color),
                ContextCompat.getColor(barChart2.getContext(), R.color.colorPrimary)});
        BarData data = new BarData(dataSet);
        data.setBarWidth(.5f);
        data.setHighlightEnabled(false);
        data.setDrawValues(false);
        XAxis xAxis = barChart2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12);
        xAxis.setTextColor(ContextCompat.getColor(barChart2.getContext(), R.color.black));
        barChart2.setData(data);
        barChart2.getXAxis().setGranularityEnabled(true);
        barChart2.getXAxis().setGranularity(1f);
        barChart2.getAxisLeft().setAxisMinimum(0);
        barChart2.getAxisRight().setEnabled(false);
        barChart2.getXAxis().setDrawGridLines(false);
        barChart2.getAxisLeft().setDrawGridLines(false);
        barChart2.getAxisRight().setDrawGridLines(false);
        barChart2.getAxisLeft().setDrawLabels(false);
        barChart2.getAxisRight().setDrawLabels(false);
        barChart2.getXAxis().setDrawLabels(false);
        Legend l = barChart2.getLegend();
        l.setEnabled(false);
        barChart2.setBackgroundColor(Color.TRANSPARENT);
        barChart2.getXAxis().setAxisLineColor(Color.TRANSPARENT);
        barChart2.getAxisLeft().setAxisLineColor(Color.TRANSPARENT);
    }

    /**
     * ChartModel calls this only when the body is not null, so body() is safe to dereference here.
     */
    @Override
    public void getChartResponse(Response<UserResponse> response) {
        progressBar.setVisibility(View.GONE);
        parentLayout.setVisibility(View.VISIBLE);
        AnalyticsData analyticsData = response.body().getUserDetails().getAnalyticsData();
        // When analytics are turned off, graphItems stays empty and both charts keep their no-data
        // text.
        if (analyticsData.isShowAnalytics()) {
            // Items are added to any already present rather than replacing them.
            graphItems.addAll(analyticsData.getGraphItemsList());
        }

        if (graphItems != null && graphItems.size() > 0) {
            setBarChart();
            setBarChart2();
        }

    }

    /**
     * Colours bars by position instead of cycling through the colour list.
     */
    public class MyBarDataSet extends BarDataSet {
        int barEntrysize;

        public MyBarDataSet(List<BarEntry> yVals, String label) {
            super(yVals, label);
            // The entry count is captured at construction and used to find the last bar.
            barEntrysize = yVals.size();
        }

        /**
         * For three entries, index 2 gets mColors.get(0) and indexes 0 and 1 get mColors.get(1);
         * this needs at least two colours set.
         */
        @Override
        public int getColor(int index) {
            // The last bar gets the first colour, all others the second
            if (barEntrysize - 1 == index)
                return mColors.get(0);
            else
                return mColors.get(1);
        }
    }

    public class MyAnotherXAxisValueAnimator implements IAxisValueFormatter {

        public MyAnotherXAxisValueAnimator() {
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return "";
        }
    }

    public class MyXAxisValueAnimator implements IAxisValueFormatter {

        public MyXAxisValueAnimator() {
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            String categoryName = null;
            // The float is truncated, so 1.0 becomes "yesterday", 2.0 becomes "today", and any
            // other position gets no label.
            switch ((int) value) {
                case 1:
                    categoryName = ChartActivity.this.getString(R.string.yesterday);
                    break;
                case 2:
                    categoryName = ChartActivity.this.getString(R.string.today);
                    break;
                default:
                    categoryName = "";
                    break;
            }
            return categoryName;
        }
    }

    /**
     * Labels each bar value as whole minutes.
     */
    public class YTopValues implements IValueFormatter {

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // The int cast truncates, so 12.7 shows as "12 min".
            return String.valueOf((int) value) + " min";
        }
    }

    /**
     * Wraps setTheme, which onCreate calls before any view is inflated.
     */
    public void setAppTheme(int theme) {
        ChartActivity.this.setTheme(theme);
    }
}
