/*
 * Gives typed access to the fields of the fragment_task_details layout. The layout is a ScrollView
 * holding drop-down, date-picker and editable header views from the app's custom_views package,
 * plus a grid, a checkbox, text views and an image view. inflate builds the tree and passes it to
 * bind, which looks up 22 children by id in alphabetical field order. The first absent child stops
 * bind with a NullPointerException naming its id. If all are present, the private constructor
 * stores each one in a final field, so a finished binding never holds a null view.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.custom_views.DatePickerHeaderDetails;
import com.alnoria.android.custom_views.DropDownHeaderDetail;
import com.alnoria.android.custom_views.EditableHeaderDetails2;

public final class FragmentTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * First of nine DropDownHeaderDetail fields; because they share a type, the compiler cannot
   * catch two of them swapped in the constructor call.
   */
  @NonNull
  public final DropDownHeaderDetail assigneeDropDownView;

  @NonNull
  public final GridView componentGV;

  @NonNull
  public final LinearLayout componentRVLayout;

  /**
   * One of three DatePickerHeaderDetails fields, with dueDateDatePickerView and
   * lastUpdatedDatePickerView.
   */
  @NonNull
  public final DatePickerHeaderDetails createdByDatePickerView;

  /**
   * One of three EditableHeaderDetails2 fields, with reporterNameView and subjectView.
   */
  @NonNull
  public final EditableHeaderDetails2 descriptionView;

  @NonNull
  public final LinearLayout discriptionLayout;

  @NonNull
  public final DatePickerHeaderDetails dueDateDatePickerView;

  /**
   * Declared as AppCompatCheckBox, so the view under this id must be that class or a subclass.
   */
  @NonNull
  public final AppCompatCheckBox isParentCheckBox;

  @NonNull
  public final TextView isParentCheckBoxTitle;

  @NonNull
  public final DatePickerHeaderDetails lastUpdatedDatePickerView;

  @NonNull
  public final DropDownHeaderDetail parentLinkDropDownView;

  @NonNull
  public final DropDownHeaderDetail priorityDropDownView;

  @NonNull
  public final EditableHeaderDetails2 reporterNameView;

  @NonNull
  public final DropDownHeaderDetail statusDropDownView;

  @NonNull
  public final EditableHeaderDetails2 subjectView;

  @NonNull
  public final DropDownHeaderDetail taskBoardDropDownView;

  @NonNull
  public final DropDownHeaderDetail taskItemView;

  @NonNull
  public final ImageView taskMultiFileIV;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final DropDownHeaderDetail typeDropDownView;

  @NonNull
  public final DropDownHeaderDetail versionDropDownView;

  @NonNull
  public final DropDownHeaderDetail weightDropDownView;

  /**
   * Parameters follow the alphabetical order of the fields and of the lookups in bind. With nine
   * DropDownHeaderDetail arguments, and three each of DatePickerHeaderDetails and
   * EditableHeaderDetails2, a reordering still compiles but stores the wrong view, so check any
   * change by name.
   */
  private FragmentTaskDetailsBinding(@NonNull ScrollView rootView,
      @NonNull DropDownHeaderDetail assigneeDropDownView, @NonNull GridView componentGV,
      @NonNull LinearLayout componentRVLayout,
      @NonNull DatePickerHeaderDetails createdByDatePickerView,
      @NonNull EditableHeaderDetails2 descriptionView,
      @NonNull LinearLayout discriptionLayout,
      @NonNull DatePickerHeaderDetails dueDateDatePickerView,
      @NonNull AppCompatCheckBox isParentCheckBox, @NonNull TextView isParentCheckBoxTitle,
      @NonNull DatePickerHeaderDetails lastUpdatedDatePickerView,
      @NonNull DropDownHeaderDetail parentLinkDropDownView,
      @NonNull DropDownHeaderDetail priorityDropDownView,
      @NonNull EditableHeaderDetails2 reporterNameView,
      @NonNull DropDownHeaderDetail statusDropDownView, @NonNull EditableHeaderDetails2 subjectView,
      @NonNull DropDownHeaderDetail taskBoardDropDownView,
      @NonNull DropDownHeaderDetail taskItemView, @NonNull ImageView taskMultiFileIV,
      @NonNull TextView textView20, @NonNull DropDownHeaderDetail typeDropDownView,
      @NonNull DropDownHeaderDetail versionDropDownView,
      @NonNull DropDownHeaderDetail weightDropDownView) {
    this.rootView = rootView;
    this.assigneeDropDownView = assigneeDropDownView;
    this.componentGV = componentGV;
    this.componentRVLayout = componentRVLayout;
    this.createdByDatePickerView = createdByDatePickerView;
    this.descriptionView = descriptionView;
    this.discriptionLayout = discriptionLayout;
    this.dueDateDatePickerView = dueDateDatePickerView;
    this.isParentCheckBox = isParentCheckBox;
    this.isParentCheckBoxTitle = isParentCheckBoxTitle;
    this.lastUpdatedDatePickerView = lastUpdatedDatePickerView;
    this.parentLinkDropDownView = parentLinkDropDownView;
    this.priorityDropDownView = priorityDropDownView;
    this.reporterNameView = reporterNameView;
    this.statusDropDownView = statusDropDownView;
    this.subjectView = subjectView;
    this.taskBoardDropDownView = taskBoardDropDownView;
    this.taskItemView = taskItemView;
    this.taskMultiFileIV = taskMultiFileIV;
    this.textView20 = textView20;
    this.typeDropDownView = typeDropDownView;
    this.versionDropDownView = versionDropDownView;
    this.weightDropDownView = weightDropDownView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Only the first absent id is reported: if dueDateDatePickerView and weightDropDownView were
    // both missing, the due-date lookup breaks first and the weight lookup never runs.
    missingId: {
      id = R.id.assigneeDropDownView;
      // findViewById takes its type from the variable it is assigned to, so a view of another
      // class under this id throws ClassCastException here rather than the missing-view error; the
      // same holds for every lookup in this block.
      DropDownHeaderDetail assigneeDropDownView = rootView.findViewById(id);
      if (assigneeDropDownView == null) {
        break missingId;
      }

      id = R.id.componentGV;
      GridView componentGV = rootView.findViewById(id);
      if (componentGV == null) {
        break missingId;
      }

      id = R.id.componentRVLayout;
      LinearLayout componentRVLayout = rootView.findViewById(id);
      if (componentRVLayout == null) {
        break missingId;
      }

      id = R.id.createdByDatePickerView;
      DatePickerHeaderDetails createdByDatePickerView = rootView.findViewById(id);
      if (createdByDatePickerView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      EditableHeaderDetails2 descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.discriptionLayout;
      LinearLayout discriptionLayout = rootView.findViewById(id);
      if (discriptionLayout == null) {
        break missingId;
      }

      id = R.id.dueDateDatePickerView;
      DatePickerHeaderDetails dueDateDatePickerView = rootView.findViewById(id);
      if (dueDateDatePickerView == null) {
        break missingId;
      }

      id = R.id.isParentCheckBox;
      AppCompatCheckBox isParentCheckBox = rootView.findViewById(id);
      if (isParentCheckBox == null) {
        break missingId;
      }

      id = R.id.isParentCheckBoxTitle;
      TextView isParentCheckBoxTitle = rootView.findViewById(id);
      if (isParentCheckBoxTitle == null) {
        break missingId;
      }

      id = R.id.lastUpdatedDatePickerView;
      DatePickerHeaderDetails lastUpdatedDatePickerView = rootView.findViewById(id);
      if (lastUpdatedDatePickerView == null) {
        break missingId;
      }

      id = R.id.parentLinkDropDownView;
      DropDownHeaderDetail parentLinkDropDownView = rootView.findViewById(id);
      if (parentLinkDropDownView == null) {
        break missingId;
      }

      id = R.id.priorityDropDownView;
      DropDownHeaderDetail priorityDropDownView = rootView.findViewById(id);
      if (priorityDropDownView == null) {
        break missingId;
      }

      id = R.id.reporterNameView;
      EditableHeaderDetails2 reporterNameView = rootView.findViewById(id);
      if (reporterNameView == null) {
        break missingId;
      }

      id = R.id.statusDropDownView;
      DropDownHeaderDetail statusDropDownView = rootView.findViewById(id);
      if (statusDropDownView == null) {
        break missingId;
      }

      id = R.id.subjectView;
      EditableHeaderDetails2 subjectView = rootView.findViewById(id);
      if (subjectView == null) {
        break missingId;
      }

      id = R.id.taskBoardDropDownView;
      DropDownHeaderDetail taskBoardDropDownView = rootView.findViewById(id);
      if (taskBoardDropDownView == null) {
        break missingId;
      }

      // The ids mix naming styles, such as taskItem_view and task_multi_file_IV; each must match
      // the layout's id exactly, while the field names do not depend on them.
      id = R.id.taskItem_view;
      DropDownHeaderDetail taskItemView = rootView.findViewById(id);
      if (taskItemView == null) {
        break missingId;
      }

      id = R.id.task_multi_file_IV;
      ImageView taskMultiFileIV = rootView.findViewById(id);
      if (taskMultiFileIV == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.typeDropDownView;
      DropDownHeaderDetail typeDropDownView = rootView.findViewById(id);
      if (typeDropDownView == null) {
        break missingId;
      }

      id = R.id.versionDropDownView;
      DropDownHeaderDetail versionDropDownView = rootView.findViewById(id);
      if (versionDropDownView == null) {
        break missingId;
      }

      id = R.id.weightDropDownView;
      DropDownHeaderDetail weightDropDownView = rootView.findViewById(id);
      if (weightDropDownView == null) {
        break missingId;
      }

      // Reached only once all 22 lookups returned a view; the arguments must stay in the
      // constructor's order.
      return new FragmentTaskDetailsBinding((ScrollView) rootView, assigneeDropDownView,
          componentGV, componentRVLayout, createdByDatePickerView, descriptionView, discriptionLayout,
          dueDateDatePickerView, isParentCheckBox, isParentCheckBoxTitle, lastUpdatedDatePickerView,
          parentLinkDropDownView, priorityDropDownView, reporterNameView, statusDropDownView,
          subjectView, taskBoardDropDownView, taskItemView, taskMultiFileIV, textView20,
          typeDropDownView, versionDropDownView, weightDropDownView);
    }
    // Entered only by a break, with id holding the failed lookup; getResourceName converts it to a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
