/*
 * Connects the views of the create-time-off layout to typed fields. `inflate` builds the view tree
 * from `R.layout.fragment_create_time_off` and hands its root to `bind`, which looks up each
 * required child by id and passes them all to the private constructor. Two entries, `errorView`
 * and `timeOffBottomSheetLayout`, are included layouts, so they are held as their own binding
 * objects rather than as plain views. Every field is final and set once, so a binding always
 * reflects the tree it was made from, and inflating again yields a new binding over new views. If
 * any required id is not found, `bind` throws `NullPointerException` naming that id, and no
 * binding is created.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.custom_views.DatePickerHeaderDetails;
import com.alnoria.android.custom_views.DropDownHeaderDetail;
import com.alnoria.android.custom_views.EditableHeaderDetails2;

public final class FragmentCreateTimeOffBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through `getRoot`, while the child views below are
   * public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout createEditTimeTrackingLinearLayout;

  /**
   * Holds the binding built from the included error view, not the `View` itself, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final ErrorRecyclerViewBinding errorView;

  @NonNull
  public final ImageView executeSearchButton;

  @NonNull
  public final DatePickerHeaderDetails fromDateView;

  @NonNull
  public final EditableHeaderDetails2 messageView;

  @NonNull
  public final EditableHeaderDetails2 reasonMessageView;

  @NonNull
  public final TextView searchPeopleNotifyText;

  @NonNull
  public final ConstraintLayout searchPeopleNotifyView;

  /**
   * Like `errorView`, this is the binding of an included layout, created in `bind` from the view
   * found under `R.id.timeOffBottomSheetLayout`.
   */
  @NonNull
  public final LayoutCreateTimeOfBottomSheetBinding timeOffBottomSheetLayout;

  @NonNull
  public final DropDownHeaderDetail timeOffDayPartView;

  @NonNull
  public final NestedScrollView timeOffScrollView;

  @NonNull
  public final DropDownHeaderDetail timeOffTypeView;

  @NonNull
  public final DatePickerHeaderDetails toDateView;

  @NonNull
  public final ConstraintLayout toFromDatesConstraintLayout;

  @NonNull
  public final GridView userGrid2;

  /**
   * Private, so `bind` is the only way to build an instance, and every instance has passed all of
   * `bind`'s null checks; the constructor itself only stores the references.
   */
  private FragmentCreateTimeOffBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout createEditTimeTrackingLinearLayout,
      @NonNull ErrorRecyclerViewBinding errorView, @NonNull ImageView executeSearchButton,
      @NonNull DatePickerHeaderDetails fromDateView, @NonNull EditableHeaderDetails2 messageView,
      @NonNull EditableHeaderDetails2 reasonMessageView, @NonNull TextView searchPeopleNotifyText,
      @NonNull ConstraintLayout searchPeopleNotifyView,
      @NonNull LayoutCreateTimeOfBottomSheetBinding timeOffBottomSheetLayout,
      @NonNull DropDownHeaderDetail timeOffDayPartView, @NonNull NestedScrollView timeOffScrollView,
      @NonNull DropDownHeaderDetail timeOffTypeView, @NonNull DatePickerHeaderDetails toDateView,
      @NonNull ConstraintLayout toFromDatesConstraintLayout, @NonNull GridView userGrid2) {
    this.rootView = rootView;
    this.createEditTimeTrackingLinearLayout = createEditTimeTrackingLinearLayout;
    this.errorView = errorView;
    this.executeSearchButton = executeSearchButton;
    this.fromDateView = fromDateView;
    this.messageView = messageView;
    this.reasonMessageView = reasonMessageView;
    this.searchPeopleNotifyText = searchPeopleNotifyText;
    this.searchPeopleNotifyView = searchPeopleNotifyView;
    this.timeOffBottomSheetLayout = timeOffBottomSheetLayout;
    this.timeOffDayPartView = timeOffDayPartView;
    this.timeOffScrollView = timeOffScrollView;
    this.timeOffTypeView = timeOffTypeView;
    this.toDateView = toDateView;
    this.toFromDatesConstraintLayout = toFromDatesConstraintLayout;
    this.userGrid2 = userGrid2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to `bind`, already cast to `LinearLayout` there.
    return rootView;
  }

  @NonNull
  public static FragmentCreateTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and `false`, so the root gets no layout parameters from a container and is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with `attachToRoot` false even when attaching, because `LayoutInflater` would then
    // return the parent instead of the inflated root that `bind` needs; a given parent still
    // supplies the root's layout parameters, and `addView` below does the attaching.
    View root = inflater.inflate(R.layout.fragment_create_time_off, parent, false);
    // Attaching needs a real parent: with `attachToParent` true and a null parent, `addView`
    // throws `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTimeOffBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labelled block sends every failed lookup to the single error path after it; reaching the
    // return inside means every lookup succeeded. Lookups run in the listed order, so when several
    // views are missing only the first is reported.
    missingId: {
      id = R.id.create_edit_time_tracking_linearLayout;
      LinearLayout createEditTimeTrackingLinearLayout = rootView.findViewById(id);
      if (createEditTimeTrackingLinearLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // The nested `bind` runs only after the null check above, so it is never handed a null view.
      ErrorRecyclerViewBinding binding_errorView = ErrorRecyclerViewBinding.bind(errorView);

      id = R.id.execute_search_button;
      ImageView executeSearchButton = rootView.findViewById(id);
      if (executeSearchButton == null) {
        break missingId;
      }

      id = R.id.from_date_view;
      DatePickerHeaderDetails fromDateView = rootView.findViewById(id);
      if (fromDateView == null) {
        break missingId;
      }

      id = R.id.message_view;
      EditableHeaderDetails2 messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.reason_message_view;
      EditableHeaderDetails2 reasonMessageView = rootView.findViewById(id);
      if (reasonMessageView == null) {
        break missingId;
      }

      id = R.id.search_people_notify_text;
      TextView searchPeopleNotifyText = rootView.findViewById(id);
      if (searchPeopleNotifyText == null) {
        break missingId;
      }

      id = R.id.search_people_notify_view;
      ConstraintLayout searchPeopleNotifyView = rootView.findViewById(id);
      if (searchPeopleNotifyView == null) {
        break missingId;
      }

      id = R.id.timeOffBottomSheetLayout;
      View timeOffBottomSheetLayout = rootView.findViewById(id);
      if (timeOffBottomSheetLayout == null) {
        break missingId;
      }
      // Same pattern as `errorView`: the raw view is checked for null first, then wrapped in its
      // own binding.
      LayoutCreateTimeOfBottomSheetBinding binding_timeOffBottomSheetLayout = LayoutCreateTimeOfBottomSheetBinding.bind(timeOffBottomSheetLayout);

      id = R.id.timeOffDayPartView;
      DropDownHeaderDetail timeOffDayPartView = rootView.findViewById(id);
      if (timeOffDayPartView == null) {
        break missingId;
      }

      id = R.id.timeOffScrollView;
      NestedScrollView timeOffScrollView = rootView.findViewById(id);
      if (timeOffScrollView == null) {
        break missingId;
      }

      id = R.id.timeOffType_view;
      DropDownHeaderDetail timeOffTypeView = rootView.findViewById(id);
      if (timeOffTypeView == null) {
        break missingId;
      }

      id = R.id.to_date_view;
      DatePickerHeaderDetails toDateView = rootView.findViewById(id);
      if (toDateView == null) {
        break missingId;
      }

      id = R.id.to_from_dates_constraint_layout;
      ConstraintLayout toFromDatesConstraintLayout = rootView.findViewById(id);
      if (toFromDatesConstraintLayout == null) {
        break missingId;
      }

      id = R.id.user_grid2;
      GridView userGrid2 = rootView.findViewById(id);
      if (userGrid2 == null) {
        break missingId;
      }

      // The cast runs only after all lookups, so a root that is not a `LinearLayout` fails with
      // `ClassCastException` once every child has been found.
      return new FragmentCreateTimeOffBinding((LinearLayout) rootView,
          createEditTimeTrackingLinearLayout, binding_errorView, executeSearchButton, fromDateView,
          messageView, reasonMessageView, searchPeopleNotifyText, searchPeopleNotifyView,
          binding_timeOffBottomSheetLayout, timeOffDayPartView, timeOffScrollView,
          timeOffTypeView, toDateView, toFromDatesConstraintLayout, userGrid2);
    }
    // `id` still holds the last id tried, which is the one that failed. For example, if only
    // `user_grid2` is absent, the message ends with a resource name ending in `id/user_grid2`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
