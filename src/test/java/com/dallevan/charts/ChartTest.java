/*
 * Robolectric test that posts two watch-time records for a logged-in user, opens the
 * self-evaluation screen from the my-page tab and reads the bars it draws. The first chart holds
 * two bars, yesterday then today. The second holds seven bars, oldest day first. Tapping the title
 * bar's back button must finish the screen.
 */
package com.dallevan.charts;

import android.app.Activity;
import android.view.View;

import com.dallevan.R;
import com.dallevan.charts.view.ChartActivity;
import com.dallevan.mypage.MyPageSteps;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

import static com.dallevan.mypage.MyPageSteps.api;
import static com.dallevan.mypage.MyPageSteps.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    /**
     * My page → self evaluation draws yesterday against today, and the last seven days,
     * from the minutes watched.
     */
    @Test
    public void watchTimeBars() {
        Activity main = MyPageSteps.loggedInMain();
        // Both posts are made before the tab is opened, so the chart screen sees them on its first
        // load. They land on today only, which is why the yesterday and six-days-ago bars expect
        // zero.
        call(api().postChartApi(0, 600));
        call(api().postChartApi(100, 400));
        MyPageSteps.tab(main, R.id.categories);

        Activity chart = MyPageSteps.open(main, R.id.self_evaluation_rl);
        assertEquals(ChartActivity.class, chart.getClass());
        assertEquals(View.VISIBLE, chart.findViewById(R.id.toolbar_layout).getVisibility());
        assertEquals(View.GONE, chart.findViewById(R.id.text_dont_show).getVisibility());

        // Bars are read from the first data set of each chart. getY is the bar height in minutes,
        // compared within 0.01.
        BarDataSet days = ((BarChart) chart.findViewById(R.id.bar_chart)).getData().getDataSets().get(0);
        assertEquals(2, days.getEntryCount());
        assertEquals(0f, days.getEntryForIndex(0).getY(), 0.01f);   // yesterday
        assertEquals(15f, days.getEntryForIndex(1).getY(), 0.01f);  // today: 10 + 5 minutes
        BarDataSet week = ((BarChart) chart.findViewById(R.id.bar_chart2)).getData().getDataSets().get(0);
        assertEquals(7, week.getEntryCount());
        assertEquals(0f, week.getEntryForIndex(0).getY(), 0.01f);   // six days ago first
        assertEquals(15f, week.getEntryForIndex(6).getY(), 0.01f);  // today last

        AppHost.tap(chart.findViewById(R.id.title_bar_back));
        assertTrue(chart.isFinishing());
    }
}
