/*
 * Gives typed access to the fragment_dashboard_widget layout: a SwipeRefreshLayout root holding a
 * LinearLayout and six dashboard widget views. The inflate overloads build the tree and pass it to
 * bind. bind finds each child by id and gives all of them, with the root, to the private
 * constructor, or throws naming the first id not found. The root is exposed twice, as getRoot and
 * as dashboardParentSwipableLayout, and both are the same object.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.BankAccountWidget;
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.DashboardDecisionCenterWidgetView;
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.DashboardWidgetAbsencesView;
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.EvaluationWidgetView;
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.PollWidgetView;
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.TimeTrackingStatsView;

/**
 * Built only by bind through the private constructor; all eight fields are non-null once it
 * returns.
 */
public final class FragmentDashboardWidgetBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final DashboardWidgetAbsencesView absencesWidgetView;

  @NonNull
  public final BankAccountWidget bankWidgetView;

  @NonNull
  public final LinearLayout dashboardParentLayout;

  /**
   * Same object as rootView; bind fills it by casting the root instead of looking it up, so it can
   * never be reported missing.
   */
  @NonNull
  public final SwipeRefreshLayout dashboardParentSwipableLayout;

  @NonNull
  public final DashboardDecisionCenterWidgetView decisionCenterWidget;

  @NonNull
  public final EvaluationWidgetView evalWidgetView;

  @NonNull
  public final PollWidgetView pollWidgetView;

  @NonNull
  public final TimeTrackingStatsView timeTrackingView;

  private FragmentDashboardWidgetBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull DashboardWidgetAbsencesView absencesWidgetView,
      @NonNull BankAccountWidget bankWidgetView, @NonNull LinearLayout dashboardParentLayout,
      @NonNull SwipeRefreshLayout dashboardParentSwipableLayout,
      @NonNull DashboardDecisionCenterWidgetView decisionCenterWidget,
      @NonNull EvaluationWidgetView evalWidgetView, @NonNull PollWidgetView pollWidgetView,
      @NonNull TimeTrackingStatsView timeTrackingView) {
    this.rootView = rootView;
    this.absencesWidgetView = absencesWidgetView;
    this.bankWidgetView = bankWidgetView;
    this.dashboardParentLayout = dashboardParentLayout;
    this.dashboardParentSwipableLayout = dashboardParentSwipableLayout;
    this.decisionCenterWidget = decisionCenterWidget;
    this.evalWidgetView = evalWidgetView;
    this.pollWidgetView = pollWidgetView;
    this.timeTrackingView = timeTrackingView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with its layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's SwipeRefreshLayout root,
    // not parent; the optional attach follows and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dashboard_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming the view that was not found.
      id = com.alnoria.R.id.absencesWidgetView;
      DashboardWidgetAbsencesView absencesWidgetView = rootView.findViewById(id);
      if (absencesWidgetView == null) {
        break missingId;
      }

      id = com.alnoria.R.id.bankWidgetView;
      BankAccountWidget bankWidgetView = rootView.findViewById(id);
      if (bankWidgetView == null) {
        break missingId;
      }

      id = com.alnoria.R.id.dashboard_parent_layout;
      LinearLayout dashboardParentLayout = rootView.findViewById(id);
      if (dashboardParentLayout == null) {
        break missingId;
      }

      // No lookup or id update here; id still holds dashboard_parent_layout's value, which is
      // harmless because the next step reassigns it before any break can occur.
      SwipeRefreshLayout dashboardParentSwipableLayout = (SwipeRefreshLayout) rootView;

      id = com.alnoria.R.id.decisionCenterWidget;
      DashboardDecisionCenterWidgetView decisionCenterWidget = rootView.findViewById(id);
      if (decisionCenterWidget == null) {
        break missingId;
      }

      id = com.alnoria.R.id.evalWidgetView;
      EvaluationWidgetView evalWidgetView = rootView.findViewById(id);
      if (evalWidgetView == null) {
        break missingId;
      }

      id = com.alnoria.R.id.pollWidgetView;
      PollWidgetView pollWidgetView = rootView.findViewById(id);
      if (pollWidgetView == null) {
        break missingId;
      }

      id = com.alnoria.R.id.timeTrackingView;
      TimeTrackingStatsView timeTrackingView = rootView.findViewById(id);
      if (timeTrackingView == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, giving the same instance passed as
      // dashboardParentSwipableLayout; a root of any other type throws ClassCastException.
      return new FragmentDashboardWidgetBinding((SwipeRefreshLayout) rootView, absencesWidgetView,
          bankWidgetView, dashboardParentLayout, dashboardParentSwipableLayout, decisionCenterWidget,
          evalWidgetView, pollWidgetView, timeTrackingView);
    }
    // Reached only by a break, so id is the first of the seven looked-up ids that failed, in the
    // order listed above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
