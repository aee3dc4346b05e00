/*
 * Holds typed references to the views of the time-tracking screen's layout, so callers reach them
 * through fields instead of separate findViewById calls. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up each required child and builds the immutable instance,
 * or throws as soon as one is absent. timeTrackingLayout is not looked up: it is the root itself,
 * so it is the same object getRoot returns.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.calendar_horizontal.HorizontalCalendarView;
import com.alnoria.android.calendar_week_view.WeekView;

public final class FragmentTimeTrackingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind passes the same root object here and into
   * timeTrackingLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addTimeoffBtn;

  @NonNull
  public final TextView calenderIconIV;

  @NonNull
  public final LinearLayout calenderIconIVLayout;

  @NonNull
  public final TextView daysDateTextView;

  @NonNull
  public final HorizontalCalendarView horizontalCalendarView;

  /**
   * Filled from the root view, not from an id lookup, so it always equals getRoot() and has no
   * missing-view check.
   */
  @NonNull
  public final ConstraintLayout timeTrackingLayout;

  @NonNull
  public final TextView todayBtn;

  @NonNull
  public final LinearLayout todayLayout;

  @NonNull
  public final ConstraintLayout ttHeaderLayout;

  @NonNull
  public final WeekView weekView;

  private FragmentTimeTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addTimeoffBtn, @NonNull TextView calenderIconIV,
      @NonNull LinearLayout calenderIconIVLayout, @NonNull TextView daysDateTextView,
      @NonNull HorizontalCalendarView horizontalCalendarView,
      @NonNull ConstraintLayout timeTrackingLayout, @NonNull TextView todayBtn,
      @NonNull LinearLayout todayLayout, @NonNull ConstraintLayout ttHeaderLayout,
      @NonNull WeekView weekView) {
    this.rootView = rootView;
    this.addTimeoffBtn = addTimeoffBtn;
    this.calenderIconIV = calenderIconIV;
    this.calenderIconIVLayout = calenderIconIVLayout;
    this.daysDateTextView = daysDateTextView;
    this.horizontalCalendarView = horizontalCalendarView;
    this.timeTrackingLayout = timeTrackingLayout;
    this.todayBtn = todayBtn;
    this.todayLayout = todayLayout;
    this.ttHeaderLayout = ttHeaderLayout;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params for, so the root's own
   * layout_* attributes are not applied and it stays detached until the caller adds getRoot()
   * somewhere.
   */
  @NonNull
  public static FragmentTimeTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false so the root's layout params are built
   * for that parent, and it is then added by hand. With attachToParent true, parent must be
   * non-null, because addView is called on it. bind runs after the add, so a missing view throws
   * only once the root is already in parent.
   */
  @NonNull
  public static FragmentTimeTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_time_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the children in field order under rootView and stops at the first one not found.
   * rootView must be a ConstraintLayout, because it is cast twice: once for timeTrackingLayout and
   * once for the root.
   */
  @NonNull
  public static FragmentTimeTrackingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // A break leaves this block with id still holding the id of the failed lookup, so the
    // remaining lookups and the constructor are skipped.
    missingId: {
      id = com.alnoria.R.id.add_timeoff_btn;
      ImageButton addTimeoffBtn = rootView.findViewById(id);
      if (addTimeoffBtn == null) {
        break missingId;
      }

      id = R.id.calenderIconIV;
      TextView calenderIconIV = rootView.findViewById(id);
      if (calenderIconIV == null) {
        break missingId;
      }

      id = com.alnoria.R.id.calenderIconIVLayout;
      LinearLayout calenderIconIVLayout = rootView.findViewById(id);
      if (calenderIconIVLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.days_date_text_view;
      TextView daysDateTextView = rootView.findViewById(id);
      if (daysDateTextView == null) {
        break missingId;
      }

      id = com.alnoria.R.id.horizontalCalendarView;
      HorizontalCalendarView horizontalCalendarView = rootView.findViewById(id);
      if (horizontalCalendarView == null) {
        break missingId;
      }

      // There is no lookup or null check here, and a root of any other type fails this cast with
      // ClassCastException.
      ConstraintLayout timeTrackingLayout = (ConstraintLayout) rootView;

      id = com.alnoria.R.id.todayBtn;
      TextView todayBtn = rootView.findViewById(id);
      if (todayBtn == null) {
        break missingId;
      }

      id = R.id.todayLayout;
      LinearLayout todayLayout = rootView.findViewById(id);
      if (todayLayout == null) {
        break missingId;
      }

      id = R.id.ttHeaderLayout;
      ConstraintLayout ttHeaderLayout = rootView.findViewById(id);
      if (ttHeaderLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.weekView;
      WeekView weekView = rootView.findViewById(id);
      if (weekView == null) {
        break missingId;
      }

      return new FragmentTimeTrackingBinding((ConstraintLayout) rootView, addTimeoffBtn,
          calenderIconIV, calenderIconIVLayout, daysDateTextView, horizontalCalendarView,
          timeTrackingLayout, todayBtn, todayLayout, ttHeaderLayout, weekView);
    }
    // Example: if todayBtn is absent, id equals the todayBtn id at the break, and the message ends
    // with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
