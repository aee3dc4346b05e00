/*
 * Binds the date and time picker dialog layout, whose ParentLayout root holds a CalendarView, a
 * TimePicker, several TextViews and containers, and exposes each child through a final field. The
 * inflate overloads inflate the layout detached, optionally add it to a parent, and pass it to
 * bind. bind finds twelve children by id in field order and takes customDateTimePicker directly
 * from the root. It builds the binding only after every lookup has succeeded, and the first absent
 * id ends the lookup with a NullPointerException naming it.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.custom_views.ParentLayout;

public final class LayoutDateTimePickerDialogBinding implements ViewBinding {
  /**
   * The same object as customDateTimePicker, since bind assigns both from the root view.
   */
  @NonNull
  private final ParentLayout rootView;

  @NonNull
  public final ConstraintLayout calendarHeaderLayout;

  @NonNull
  public final LinearLayout calendarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  /**
   * Never looked up by id; bind casts the root itself into this field.
   */
  @NonNull
  public final ParentLayout customDateTimePicker;

  @NonNull
  public final CalendarView customDialogCalendarView;

  @NonNull
  public final TimePicker customDialogTimePicker;

  @NonNull
  public final TextView dateheaderTitle;

  @NonNull
  public final TextView dropDownDurationTV;

  @NonNull
  public final TextView endTimeDateView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TextView startTimeDateView;

  @NonNull
  public final ConstraintLayout timePickerLayout;

  /**
   * Private, so only bind, after checking every lookup, can create an instance; the arguments are
   * stored without further checks.
   */
  private LayoutDateTimePickerDialogBinding(@NonNull ParentLayout rootView,
      @NonNull ConstraintLayout calendarHeaderLayout, @NonNull LinearLayout calendarLayout,
      @NonNull ConstraintLayout constraintLayout9, @NonNull ParentLayout customDateTimePicker,
      @NonNull CalendarView customDialogCalendarView, @NonNull TimePicker customDialogTimePicker,
      @NonNull TextView dateheaderTitle, @NonNull TextView dropDownDurationTV,
      @NonNull TextView endTimeDateView, @NonNull Guideline guideline4,
      @NonNull ScrollView scrollView3, @NonNull TextView startTimeDateView,
      @NonNull ConstraintLayout timePickerLayout) {
    this.rootView = rootView;
    this.calendarHeaderLayout = calendarHeaderLayout;
    this.calendarLayout = calendarLayout;
    this.constraintLayout9 = constraintLayout9;
    this.customDateTimePicker = customDateTimePicker;
    this.customDialogCalendarView = customDialogCalendarView;
    this.customDialogTimePicker = customDialogTimePicker;
    this.dateheaderTitle = dateheaderTitle;
    this.dropDownDurationTV = dropDownDurationTV;
    this.endTimeDateView = endTimeDateView;
    this.guideline4 = guideline4;
    this.scrollView3 = scrollView3;
    this.startTimeDateView = startTimeDateView;
    this.timePickerLayout = timePickerLayout;
  }

  @Override
  @NonNull
  public ParentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root. attachToParent then
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_date_time_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateTimePickerDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is overwritten before each lookup, so on a break it still holds the id that failed, which
    // the code after the block turns into a name.
    missingId: {
      id = R.id.calendarHeaderLayout;
      ConstraintLayout calendarHeaderLayout = rootView.findViewById(id);
      if (calendarHeaderLayout == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      LinearLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = rootView.findViewById(id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      // Unlike the lines around it, this does no lookup and cannot break. It throws
      // ClassCastException if the root is not a ParentLayout, even when the three views above were
      // found.
      ParentLayout customDateTimePicker = (ParentLayout) rootView;

      id = R.id.custom_dialog_calendar_view;
      CalendarView customDialogCalendarView = rootView.findViewById(id);
      if (customDialogCalendarView == null) {
        break missingId;
      }

      id = R.id.custom_dialog_time_picker;
      TimePicker customDialogTimePicker = rootView.findViewById(id);
      if (customDialogTimePicker == null) {
        break missingId;
      }

      // Lookups use the resource names exactly as written, mixed case included, such as
      // dateheaderTitle and dropDownDurationTV.
      id = R.id.dateheaderTitle;
      TextView dateheaderTitle = rootView.findViewById(id);
      if (dateheaderTitle == null) {
        break missingId;
      }

      id = R.id.dropDownDurationTV;
      TextView dropDownDurationTV = rootView.findViewById(id);
      if (dropDownDurationTV == null) {
        break missingId;
      }

      id = R.id.endTimeDateView;
      TextView endTimeDateView = rootView.findViewById(id);
      if (endTimeDateView == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = rootView.findViewById(id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.startTimeDateView;
      TextView startTimeDateView = rootView.findViewById(id);
      if (startTimeDateView == null) {
        break missingId;
      }

      id = R.id.timePickerLayout;
      ConstraintLayout timePickerLayout = rootView.findViewById(id);
      if (timePickerLayout == null) {
        break missingId;
      }

      // With all twelve views present no break runs, and the root, cast again, becomes both
      // getRoot() and customDateTimePicker.
      return new LayoutDateTimePickerDialogBinding((ParentLayout) rootView, calendarHeaderLayout,
          calendarLayout, constraintLayout9, customDateTimePicker, customDialogCalendarView,
          customDialogTimePicker, dateheaderTitle, dropDownDurationTV, endTimeDateView, guideline4,
          scrollView3, startTimeDateView, timePickerLayout);
    }
    // Example: a layout missing only scrollView3 passes nine lookups, breaks at the tenth, and
    // throws with scrollView3's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
