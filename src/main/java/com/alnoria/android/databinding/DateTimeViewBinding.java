/*
 * Gives typed access to the views of the date_time_view layout, whose root is a ScrollView. It
 * holds a calendar, start and end blocks each with a header, date text and TimePicker, and two
 * duration text views. inflate builds the tree and calls bind. bind looks up fourteen children by
 * id, throws on the first missing one, and otherwise hands them to the private constructor.
 * dateTimePickerParentScrollView is the root itself, cast rather than looked up, so it and getRoot
 * return the same ScrollView.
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
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class DateTimeViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CalendarView customDialogCalendarView;

  @NonNull
  public final ScrollView dateTimePickerParentScrollView;

  @NonNull
  public final TextView dropDownDurationTV;

  @NonNull
  public final TextView dropDownDurationWarningTV;

  @NonNull
  public final ConstraintLayout endTimeCalendarHeaderLayout;

  @NonNull
  public final LinearLayout endTimeCalendarLayout;

  @NonNull
  public final CalendarView endTimeCalendarView;

  @NonNull
  public final TextView endTimeDateHeaderTitle;

  @NonNull
  public final TextView endTimeDateView;

  @NonNull
  public final TimePicker endTimeTimePicker;

  @NonNull
  public final ConstraintLayout startTimeCalendarHeaderLayout;

  @NonNull
  public final LinearLayout startTimeCalendarLayout;

  @NonNull
  public final TextView startTimeDateHeaderTitle;

  @NonNull
  public final TextView startTimeDateView;

  @NonNull
  public final TimePicker startTimeTimePicker;

  /**
   * Parameters follow field order, and many share a type, such as the TextViews and TimePickers.
   * Swapping two same-typed arguments in bind would still compile but wire the wrong views.
   */
  private DateTimeViewBinding(@NonNull ScrollView rootView,
      @NonNull CalendarView customDialogCalendarView,
      @NonNull ScrollView dateTimePickerParentScrollView, @NonNull TextView dropDownDurationTV,
      @NonNull TextView dropDownDurationWarningTV,
      @NonNull ConstraintLayout endTimeCalendarHeaderLayout,
      @NonNull LinearLayout endTimeCalendarLayout, @NonNull CalendarView endTimeCalendarView,
      @NonNull TextView endTimeDateHeaderTitle, @NonNull TextView endTimeDateView,
      @NonNull TimePicker endTimeTimePicker,
      @NonNull ConstraintLayout startTimeCalendarHeaderLayout,
      @NonNull LinearLayout startTimeCalendarLayout, @NonNull TextView startTimeDateHeaderTitle,
      @NonNull TextView startTimeDateView, @NonNull TimePicker startTimeTimePicker) {
    this.rootView = rootView;
    this.customDialogCalendarView = customDialogCalendarView;
    this.dateTimePickerParentScrollView = dateTimePickerParentScrollView;
    this.dropDownDurationTV = dropDownDurationTV;
    this.dropDownDurationWarningTV = dropDownDurationWarningTV;
    this.endTimeCalendarHeaderLayout = endTimeCalendarHeaderLayout;
    this.endTimeCalendarLayout = endTimeCalendarLayout;
    this.endTimeCalendarView = endTimeCalendarView;
    this.endTimeDateHeaderTitle = endTimeDateHeaderTitle;
    this.endTimeDateView = endTimeDateView;
    this.endTimeTimePicker = endTimeTimePicker;
    this.startTimeCalendarHeaderLayout = startTimeCalendarHeaderLayout;
    this.startTimeCalendarLayout = startTimeCalendarLayout;
    this.startTimeDateHeaderTitle = startTimeDateHeaderTitle;
    this.startTimeDateView = startTimeDateView;
    this.startTimeTimePicker = startTimeTimePicker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static DateTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only on request; parent must then be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.date_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a view has already been attached when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DateTimeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, and the cast to the declared type is
      // applied on assignment. An id bound to a view of another class throws ClassCastException
      // instead of reaching the break.
      id = R.id.custom_dialog_calendar_view;
      CalendarView customDialogCalendarView = rootView.findViewById(id);
      if (customDialogCalendarView == null) {
        break missingId;
      }

      // This cast sits between lookups. With no calendar the method reports that id; with the
      // calendar present and a root that is not a ScrollView, ClassCastException is thrown here
      // before any later id is checked.
      ScrollView dateTimePickerParentScrollView = (ScrollView) rootView;

      id = R.id.dropDownDurationTV;
      TextView dropDownDurationTV = rootView.findViewById(id);
      if (dropDownDurationTV == null) {
        break missingId;
      }

      id = R.id.dropDownDurationWarningTV;
      TextView dropDownDurationWarningTV = rootView.findViewById(id);
      if (dropDownDurationWarningTV == null) {
        break missingId;
      }

      id = R.id.endTimeCalendarHeaderLayout;
      ConstraintLayout endTimeCalendarHeaderLayout = rootView.findViewById(id);
      if (endTimeCalendarHeaderLayout == null) {
        break missingId;
      }

      id = R.id.endTimeCalendarLayout;
      LinearLayout endTimeCalendarLayout = rootView.findViewById(id);
      if (endTimeCalendarLayout == null) {
        break missingId;
      }

      id = R.id.endTimeCalendarView;
      CalendarView endTimeCalendarView = rootView.findViewById(id);
      if (endTimeCalendarView == null) {
        break missingId;
      }

      id = R.id.endTimeDateHeaderTitle;
      TextView endTimeDateHeaderTitle = rootView.findViewById(id);
      if (endTimeDateHeaderTitle == null) {
        break missingId;
      }

      id = R.id.endTimeDateView;
      TextView endTimeDateView = rootView.findViewById(id);
      if (endTimeDateView == null) {
        break missingId;
      }

      id = R.id.endTimeTimePicker;
      TimePicker endTimeTimePicker = rootView.findViewById(id);
      if (endTimeTimePicker == null) {
        break missingId;
      }

      // The end block is checked fully before the start block; for example, if endTimeTimePicker
      // and startTimeTimePicker are both missing, only endTimeTimePicker is named.
      id = R.id.startTimeCalendarHeaderLayout;
      ConstraintLayout startTimeCalendarHeaderLayout = rootView.findViewById(id);
      if (startTimeCalendarHeaderLayout == null) {
        break missingId;
      }

      id = R.id.startTimeCalendarLayout;
      LinearLayout startTimeCalendarLayout = rootView.findViewById(id);
      if (startTimeCalendarLayout == null) {
        break missingId;
      }

      id = R.id.startTimeDateHeaderTitle;
      TextView startTimeDateHeaderTitle = rootView.findViewById(id);
      if (startTimeDateHeaderTitle == null) {
        break missingId;
      }

      id = R.id.startTimeDateView;
      TextView startTimeDateView = rootView.findViewById(id);
      if (startTimeDateView == null) {
        break missingId;
      }

      id = R.id.startTimeTimePicker;
      TimePicker startTimeTimePicker = rootView.findViewById(id);
      if (startTimeTimePicker == null) {
        break missingId;
      }

      return new DateTimeViewBinding((ScrollView) rootView, customDialogCalendarView,
          dateTimePickerParentScrollView, dropDownDurationTV, dropDownDurationWarningTV,
          endTimeCalendarHeaderLayout, endTimeCalendarLayout, endTimeCalendarView,
          endTimeDateHeaderTitle, endTimeDateView, endTimeTimePicker, startTimeCalendarHeaderLayout,
          startTimeCalendarLayout, startTimeDateHeaderTitle, startTimeDateView,
          startTimeTimePicker);
    }
    // id always holds the lookup that failed, because each assignment precedes its findViewById
    // and the block is left right after a null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, e.g. "Missing required view with ID:
    // com.alnoria.android:id/endTimeDateView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
