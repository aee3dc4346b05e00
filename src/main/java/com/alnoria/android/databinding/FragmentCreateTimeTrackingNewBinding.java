/*
 * Connects the views of the new time-tracking entry layout to typed fields: start and end time
 * fields, entity, project and task drop-downs, a note field, three recent-item views with their
 * title and container, and the header, date and layout containers around them. `inflate` builds
 * the tree and passes its root to `bind`, which finds each child by id in a fixed order and hands
 * them all to the private constructor. The binding adds no behaviour of its own; callers read and
 * change these views through the public final fields. A missing view makes `bind` throw
 * `NullPointerException` naming the first id not found.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.custom_views.DropDownHeaderDetail;
import com.alnoria.android.custom_views.EditableHeaderDetails2;

/**
 * Binding for R.layout.fragment_create_time_tracking_new, with a LinearLayout root and twenty
 * required child views. Most ids come from this package's R, but three come from com.alnoria.R.
 */
public final class FragmentCreateTimeTrackingNewBinding implements ViewBinding {
  /**
   * Root `LinearLayout`, exposed only through `getRoot`.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final LinearLayout createEditTimeTrackingLinearLayout;

  @NonNull
  public final ConstraintLayout createEditTimeTrackingRootView;

  @NonNull
  public final EditableHeaderDetails2 endTimeView;

  @NonNull
  public final DropDownHeaderDetail entityLayout;

  /**
   * A `Guideline` is a `ConstraintLayout` positioning helper, but it is bound like any other view,
   * so the layout must still contain it under this id.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final DropDownHeaderDetail projectTypeLayout;

  /**
   * Each recent item has its own id and its own null check, so a layout holding fewer than three
   * of them makes `bind` fail rather than leave a field empty.
   */
  @NonNull
  public final EditableHeaderDetails2 recentItem1;

  @NonNull
  public final EditableHeaderDetails2 recentItem2;

  @NonNull
  public final EditableHeaderDetails2 recentItem3;

  @NonNull
  public final LinearLayout recentItemsLayout;

  @NonNull
  public final TextView recentTitle;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final EditableHeaderDetails2 startTimeView;

  @NonNull
  public final DropDownHeaderDetail taskTypeLayout;

  @NonNull
  public final LinearLayout timeEntryDateLayout;

  @NonNull
  public final LinearLayout timeEntryLayout;

  @NonNull
  public final TextView timeTrackingDate;

  @NonNull
  public final TextView timeTrackingTitle;

  @NonNull
  public final EditableHeaderDetails2 timetrackingNoteEditview;

  /**
   * Private, so instances come only from `bind`, after every lookup has returned a non-null view;
   * the constructor just stores each reference.
   */
  private FragmentCreateTimeTrackingNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clockIcon,
      @NonNull LinearLayout createEditTimeTrackingLinearLayout,
      @NonNull ConstraintLayout createEditTimeTrackingRootView,
      @NonNull EditableHeaderDetails2 endTimeView, @NonNull DropDownHeaderDetail entityLayout,
      @NonNull Guideline guideline, @NonNull ImageView headerIcon,
      @NonNull DropDownHeaderDetail projectTypeLayout, @NonNull EditableHeaderDetails2 recentItem1,
      @NonNull EditableHeaderDetails2 recentItem2, @NonNull EditableHeaderDetails2 recentItem3,
      @NonNull LinearLayout recentItemsLayout, @NonNull TextView recentTitle,
      @NonNull ScrollView scrollView2, @NonNull EditableHeaderDetails2 startTimeView,
      @NonNull DropDownHeaderDetail taskTypeLayout, @NonNull LinearLayout timeEntryDateLayout,
      @NonNull LinearLayout timeEntryLayout, @NonNull TextView timeTrackingDate,
      @NonNull TextView timeTrackingTitle, @NonNull EditableHeaderDetails2 timetrackingNoteEditview) {
    this.rootView = rootView;
    this.clockIcon = clockIcon;
    this.createEditTimeTrackingLinearLayout = createEditTimeTrackingLinearLayout;
    this.createEditTimeTrackingRootView = createEditTimeTrackingRootView;
    this.endTimeView = endTimeView;
    this.entityLayout = entityLayout;
    this.guideline = guideline;
    this.headerIcon = headerIcon;
    this.projectTypeLayout = projectTypeLayout;
    this.recentItem1 = recentItem1;
    this.recentItem2 = recentItem2;
    this.recentItem3 = recentItem3;
    this.recentItemsLayout = recentItemsLayout;
    this.recentTitle = recentTitle;
    this.scrollView2 = scrollView2;
    this.startTimeView = startTimeView;
    this.taskTypeLayout = taskTypeLayout;
    this.timeEntryDateLayout = timeEntryDateLayout;
    this.timeEntryLayout = timeEntryLayout;
    this.timeTrackingDate = timeTrackingDate;
    this.timeTrackingTitle = timeTrackingTitle;
    this.timetrackingNoteEditview = timetrackingNoteEditview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object `bind` received, cast there to `LinearLayout`.
    return rootView;
  }

  @NonNull
  public static FragmentCreateTimeTrackingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTimeTrackingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so `LayoutInflater` returns the inflated root, not the parent; a
    // given parent only provides layout parameters until the explicit `addView` below.
    View root = inflater.inflate(R.layout.fragment_create_time_tracking_new, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, or `addView` throws
    // `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTimeTrackingNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the error path below, with `id` holding the
    // id that failed; only the first missing view in this order is reported.
    missingId: {
      id = R.id.clock_icon;
      ImageView clockIcon = rootView.findViewById(id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.create_edit_time_tracking_linearLayout;
      LinearLayout createEditTimeTrackingLinearLayout = rootView.findViewById(id);
      if (createEditTimeTrackingLinearLayout == null) {
        break missingId;
      }

      id = R.id.create_edit_time_tracking_root_view;
      ConstraintLayout createEditTimeTrackingRootView = rootView.findViewById(id);
      if (createEditTimeTrackingRootView == null) {
        break missingId;
      }

      // This id is read from com.alnoria.R, not the imported com.alnoria.android.R, as are
      // scrollView2 and start_time_view below. The view in the layout must carry that same id
      // value, or the lookup returns null and bind throws.
      id = com.alnoria.R.id.end_time_view;
      EditableHeaderDetails2 endTimeView = rootView.findViewById(id);
      if (endTimeView == null) {
        break missingId;
      }

      id = R.id.entity_layout;
      DropDownHeaderDetail entityLayout = rootView.findViewById(id);
      if (entityLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = rootView.findViewById(id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.project_type_layout;
      DropDownHeaderDetail projectTypeLayout = rootView.findViewById(id);
      if (projectTypeLayout == null) {
        break missingId;
      }

      // The three recent items are looked up one after another; if `recent_item2` is the first one
      // missing, the search stops there and `recent_item3` is never tried.
      id = R.id.recent_item1;
      EditableHeaderDetails2 recentItem1 = rootView.findViewById(id);
      if (recentItem1 == null) {
        break missingId;
      }

      id = R.id.recent_item2;
      EditableHeaderDetails2 recentItem2 = rootView.findViewById(id);
      if (recentItem2 == null) {
        break missingId;
      }

      id = R.id.recent_item3;
      EditableHeaderDetails2 recentItem3 = rootView.findViewById(id);
      if (recentItem3 == null) {
        break missingId;
      }

      id = R.id.recent_items_layout;
      LinearLayout recentItemsLayout = rootView.findViewById(id);
      if (recentItemsLayout == null) {
        break missingId;
      }

      id = R.id.recent_title;
      TextView recentTitle = rootView.findViewById(id);
      if (recentTitle == null) {
        break missingId;
      }

      // Taken from com.alnoria.R, like end_time_view above.
      id = com.alnoria.R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      // Also taken from com.alnoria.R; the layout's view must match that id.
      id = com.alnoria.R.id.start_time_view;
      EditableHeaderDetails2 startTimeView = rootView.findViewById(id);
      if (startTimeView == null) {
        break missingId;
      }

      id = R.id.task_type_layout;
      DropDownHeaderDetail taskTypeLayout = rootView.findViewById(id);
      if (taskTypeLayout == null) {
        break missingId;
      }

      id = R.id.time_entry_date_layout;
      LinearLayout timeEntryDateLayout = rootView.findViewById(id);
      if (timeEntryDateLayout == null) {
        break missingId;
      }

      id = R.id.time_entry_layout;
      LinearLayout timeEntryLayout = rootView.findViewById(id);
      if (timeEntryLayout == null) {
        break missingId;
      }

      // The lookups from here to the end of the block run only if every earlier one succeeded.
      id = R.id.timeTracking_date;
      TextView timeTrackingDate = rootView.findViewById(id);
      if (timeTrackingDate == null) {
        break missingId;
      }

      id = R.id.timeTracking_title;
      TextView timeTrackingTitle = rootView.findViewById(id);
      if (timeTrackingTitle == null) {
        break missingId;
      }

      // Last lookup: once it passes, every child has been found and the binding is built below.
      id = R.id.timetracking_note_editview;
      EditableHeaderDetails2 timetrackingNoteEditview = rootView.findViewById(id);
      if (timetrackingNoteEditview == null) {
        break missingId;
      }

      // The root is cast to `LinearLayout` only now, after all child lookups; a root of another
      // type throws `ClassCastException` instead of the missing-view error.
      return new FragmentCreateTimeTrackingNewBinding((LinearLayout) rootView, clockIcon,
          createEditTimeTrackingLinearLayout, createEditTimeTrackingRootView, endTimeView,
          entityLayout, guideline, headerIcon, projectTypeLayout, recentItem1, recentItem2,
          recentItem3, recentItemsLayout, recentTitle, scrollView2, startTimeView, taskTypeLayout,
          timeEntryDateLayout, timeEntryLayout, timeTrackingDate, timeTrackingTitle,
          timetrackingNoteEditview);
    }
    // `getResourceName` maps the failed id back through the view's `Resources`. If that id value
    // is unknown to them, it throws `Resources.NotFoundException` before the
    // `NullPointerException` below is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
