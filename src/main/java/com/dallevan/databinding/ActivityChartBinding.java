/*
 * Collects typed references to the views of the activity_chart layout: two bar charts, the
 * container layouts around them, a progress bar and several styled text views. Inflating goes
 * through bind, which checks each required id in turn and breaks out to a single throw on the
 * first one it cannot find. A returned instance therefore has no null fields. Nothing here puts
 * data into the charts or text; callers work through the public fields after binding.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class ActivityChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * If the view under bar_chart is of any class other than BarChart, the typed assignment in bind
   * throws ClassCastException, because findChildViewById's result is cast to the variable's type.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final BarChart barChart2;

  @NonNull
  public final RelativeLayout layoutMultipleDayChart;

  @NonNull
  public final LinearLayout layoutQuotes;

  @NonNull
  public final RelativeLayout layoutTwoDayChart;

  /**
   * Looked up as a child id, so it is a view inside rootView rather than rootView itself, which
   * bind never matches by id.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TypefaceTextView textClose;

  @NonNull
  public final TypefaceTextView textDontShow;

  @NonNull
  public final TypefaceTextView textLastDays;

  @NonNull
  public final TypefaceTextView textQuotes;

  @NonNull
  public final TypefaceTextView textQuotes2;

  @NonNull
  public final TypefaceTextView textQuotes3;

  @NonNull
  public final TypefaceTextView textQuotes4;

  @NonNull
  public final TypefaceTextView textVideoWatched;

  /**
   * Called only from bind, after every argument has been checked non-null.
   */
  private ActivityChartBinding(@NonNull RelativeLayout rootView, @NonNull BarChart barChart,
      @NonNull BarChart barChart2, @NonNull RelativeLayout layoutMultipleDayChart,
      @NonNull LinearLayout layoutQuotes, @NonNull RelativeLayout layoutTwoDayChart,
      @NonNull RelativeLayout parentLayout, @NonNull ProgressBar progressBar,
      @NonNull TypefaceTextView textClose, @NonNull TypefaceTextView textDontShow,
      @NonNull TypefaceTextView textLastDays, @NonNull TypefaceTextView textQuotes,
      @NonNull TypefaceTextView textQuotes2, @NonNull TypefaceTextView textQuotes3,
      @NonNull TypefaceTextView textQuotes4, @NonNull TypefaceTextView textVideoWatched) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.barChart2 = barChart2;
    this.layoutMultipleDayChart = layoutMultipleDayChart;
    this.layoutQuotes = layoutQuotes;
    this.layoutTwoDayChart = layoutTwoDayChart;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.textClose = textClose;
    this.textDontShow = textDontShow;
    this.textLastDays = textLastDays;
    this.textQuotes = textQuotes;
    this.textQuotes2 = textQuotes2;
    this.textQuotes3 = textQuotes3;
    this.textQuotes4 = textQuotes4;
    this.textVideoWatched = textVideoWatched;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A non-null parent still supplies layout
    // params, and when attaching is requested it happens once, through addView.
    View root = inflater.inflate(R.layout.activity_chart, parent, false);
    // attachToParent true with a null parent fails here, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order of the assignments below; if several ids are missing, only the first
   * in that order is reported, with bar_chart checked before bar_chart2 and so on.
   */
  @NonNull
  public static ActivityChartBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception names the missing one.
    int id;
    missingId: {
      id = R.id.bar_chart;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id, which sends control to the throw.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.bar_chart2;
      BarChart barChart2 = ViewBindings.findChildViewById(rootView, id);
      if (barChart2 == null) {
        break missingId;
      }

      id = R.id.layout_multiple_day_chart;
      RelativeLayout layoutMultipleDayChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultipleDayChart == null) {
        break missingId;
      }

      id = R.id.layout_quotes;
      LinearLayout layoutQuotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuotes == null) {
        break missingId;
      }

      id = R.id.layout_two_day_chart;
      RelativeLayout layoutTwoDayChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoDayChart == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_close;
      TypefaceTextView textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      id = R.id.text_dont_show;
      TypefaceTextView textDontShow = ViewBindings.findChildViewById(rootView, id);
      if (textDontShow == null) {
        break missingId;
      }

      id = R.id.text_last_days;
      TypefaceTextView textLastDays = ViewBindings.findChildViewById(rootView, id);
      if (textLastDays == null) {
        break missingId;
      }

      id = R.id.text_quotes;
      TypefaceTextView textQuotes = ViewBindings.findChildViewById(rootView, id);
      if (textQuotes == null) {
        break missingId;
      }

      id = R.id.text_quotes2;
      TypefaceTextView textQuotes2 = ViewBindings.findChildViewById(rootView, id);
      if (textQuotes2 == null) {
        break missingId;
      }

      id = R.id.text_quotes3;
      TypefaceTextView textQuotes3 = ViewBindings.findChildViewById(rootView, id);
      if (textQuotes3 == null) {
        break missingId;
      }

      id = R.id.text_quotes4;
      TypefaceTextView textQuotes4 = ViewBindings.findChildViewById(rootView, id);
      if (textQuotes4 == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor call means all fifteen child views were
      // found.
      id = R.id.text_video_watched;
      TypefaceTextView textVideoWatched = ViewBindings.findChildViewById(rootView, id);
      if (textVideoWatched == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; any other root type throws
      // ClassCastException even though all children were found.
      return new ActivityChartBinding((RelativeLayout) rootView, barChart, barChart2,
          layoutMultipleDayChart, layoutQuotes, layoutTwoDayChart, parentLayout, progressBar,
          textClose, textDontShow, textLastDays, textQuotes, textQuotes2, textQuotes3, textQuotes4,
          textVideoWatched);
    }
    // getResourceName returns package:type/entry, for example "com.dallevan:id/text_close"
    // when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets a NullPointerException carrying that name and no partially built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
