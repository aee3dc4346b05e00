/*
 * Wraps an inflated time-tracking cell so its views are reached through typed fields instead of
 * repeated lookups. Either inflate method builds the tree from the
 * dashboard_widget_timetracking_cell layout and hands it to bind. bind finds each required child
 * by id, stops at the first one absent and throws, and otherwise passes all of them to the private
 * constructor. The root must be a ConstraintLayout; it is stored both as rootView and as
 * todayToolbarConstraintLayout, so those two refer to the same object.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class DashboardWidgetTimetrackingCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout hoursLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeTrackingHours;

  @NonNull
  public final TextView timeTrackingStatus;

  @NonNull
  public final TextView timeTrackingTitle;

  @NonNull
  public final TextView timeTrackingTotalHoursTxt;

  @NonNull
  public final ConstraintLayout todayToolbarConstraintLayout;

  /**
   * Private, so bind is the only way to get an instance; every field is final and set once here,
   * so a binding never changes which views it points at.
   */
  private DashboardWidgetTimetrackingCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout hoursLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView timeTrackingHours, @NonNull TextView timeTrackingStatus,
      @NonNull TextView timeTrackingTitle, @NonNull TextView timeTrackingTotalHoursTxt,
      @NonNull ConstraintLayout todayToolbarConstraintLayout) {
    this.rootView = rootView;
    this.hoursLayout = hoursLayout;
    this.progressBar = progressBar;
    this.timeTrackingHours = timeTrackingHours;
    this.timeTrackingStatus = timeTrackingStatus;
    this.timeTrackingTitle = timeTrackingTitle;
    this.timeTrackingTotalHoursTxt = timeTrackingTotalHoursTxt;
    this.todayToolbarConstraintLayout = todayToolbarConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardWidgetTimetrackingCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardWidgetTimetrackingCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when asked to attach, so the call returns the layout's own
    // root rather than the parent. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dashboard_widget_timetracking_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a view is already in the parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DashboardWidgetTimetrackingCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.hoursLayout;
      // findViewById searches rootView and its descendants; the lookups run in field order, which
      // decides which id is reported when several are missing.
      LinearLayout hoursLayout = rootView.findViewById(id);
      if (hoursLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.time_tracking_hours;
      TextView timeTrackingHours = rootView.findViewById(id);
      if (timeTrackingHours == null) {
        break missingId;
      }

      id = R.id.time_tracking_status;
      TextView timeTrackingStatus = rootView.findViewById(id);
      if (timeTrackingStatus == null) {
        break missingId;
      }

      id = R.id.time_tracking_title;
      TextView timeTrackingTitle = rootView.findViewById(id);
      if (timeTrackingTitle == null) {
        break missingId;
      }

      id = R.id.time_tracking_total_hours_txt;
      TextView timeTrackingTotalHoursTxt = rootView.findViewById(id);
      if (timeTrackingTotalHoursTxt == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, after all six lookups have passed.
      ConstraintLayout todayToolbarConstraintLayout = (ConstraintLayout) rootView;

      return new DashboardWidgetTimetrackingCellBinding((ConstraintLayout) rootView, hoursLayout,
          progressBar, timeTrackingHours, timeTrackingStatus, timeTrackingTitle,
          timeTrackingTotalHoursTxt, todayToolbarConstraintLayout);
    }
    // getResourceName gives "package:type/entry", e.g. "com.alnoria.android:id/hoursLayout". It
    // names only the first failed lookup, in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
