/*
 * Collects typed references to the views of the activity_chart_new layout. The ConstraintLayout
 * root holds two bar charts, four guidelines, container layouts, a progress bar, styled text
 * views, a plain View and a toolbar wrapped in its own nested binding. Both inflate overloads end
 * in bind, which checks twenty ids in a fixed order and throws on the first one it cannot find, so
 * a returned instance has every field set. Only toolbar_layout gets a nested binding, built right
 * after its view is found and before viewline is looked up.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class ActivityChartNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final BarChart barChart2;

  /**
   * Guidelines are looked up like any other child; one missing from the layout stops binding just
   * as a missing visible view does.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * Declared as ConstraintLayout here, so a layout_multiple_day_chart of another class fails the
   * typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutMultipleDayChart;

  @NonNull
  public final RelativeLayout layoutTwoDayChart;

  @NonNull
  public final ConstraintLayout parentLayout;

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
   * Nested binding over the toolbar_layout view rather than the view itself; the toolbar's
   * children are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Kept as a plain View, so a view of any class under viewline passes the type check.
   */
  @NonNull
  public final View viewline;

  /**
   * Called only from bind, once all twenty lookups have succeeded.
   */
  private ActivityChartNewBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart barChart,
      @NonNull BarChart barChart2, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ConstraintLayout layoutMultipleDayChart,
      @NonNull RelativeLayout layoutTwoDayChart, @NonNull ConstraintLayout parentLayout,
      @NonNull ProgressBar progressBar, @NonNull TypefaceTextView textClose,
      @NonNull TypefaceTextView textDontShow, @NonNull TypefaceTextView textLastDays,
      @NonNull TypefaceTextView textQuotes, @NonNull TypefaceTextView textQuotes2,
      @NonNull TypefaceTextView textQuotes3, @NonNull TypefaceTextView textQuotes4,
      @NonNull TypefaceTextView textVideoWatched, @NonNull ToolbarBinding toolbarLayout,
      @NonNull View viewline) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.barChart2 = barChart2;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.layoutMultipleDayChart = layoutMultipleDayChart;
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
    this.toolbarLayout = toolbarLayout;
    this.viewline = viewline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityChartNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), yielding a root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A non-null parent still supplies layout params, and
    // attachment, if requested, happens once through addView.
    View root = inflater.inflate(R.layout.activity_chart_new, parent, false);
    // Requesting attachment with a null parent fails at addView, so a parent is needed whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If several ids are missing, only the first in lookup order is reported, so fixing one can
   * surface the next on the following run.
   */
  @NonNull
  public static ActivityChartNewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception names the missing one.
    int id;
    missingId: {
      id = R.id.bar_chart;
      // findChildViewById searches below rootView and returns null when no descendant has the id;
      // the root's own id is never matched.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.bar_chart2;
      BarChart barChart2 = ViewBindings.findChildViewById(rootView, id);
      if (barChart2 == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.layout_multiple_day_chart;
      ConstraintLayout layoutMultipleDayChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultipleDayChart == null) {
        break missingId;
      }

      id = R.id.layout_two_day_chart;
      RelativeLayout layoutTwoDayChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoDayChart == null) {
        break missingId;
      }

      // parent_layout is found as a descendant, so it is a different view from the
      // ConstraintLayout root even though both have that type.
      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.text_video_watched;
      TypefaceTextView textVideoWatched = ViewBindings.findChildViewById(rootView, id);
      if (textVideoWatched == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Binding the toolbar only after the null check means ToolbarBinding.bind always receives a
      // found view; this happens before viewline is looked up.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.viewline;
      View viewline = ViewBindings.findChildViewById(rootView, id);
      if (viewline == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast; any other root type throws
      // ClassCastException after all children were found.
      return new ActivityChartNewBinding((ConstraintLayout) rootView, barChart, barChart2,
          guideline1, guideline2, guideline3, guideline4, layoutMultipleDayChart, layoutTwoDayChart,
          parentLayout, progressBar, textClose, textDontShow, textLastDays, textQuotes, textQuotes2,
          textQuotes3, textQuotes4, textVideoWatched, binding_toolbarLayout, viewline);
    }
    // getResourceName returns package:type/entry, for example "com.dallevan:id/viewline" when
    // that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives a NullPointerException carrying that resource name and no partially
    // built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
