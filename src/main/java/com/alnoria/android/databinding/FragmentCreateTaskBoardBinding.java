/*
 * Ties the views of the fragment_create_task_board layout to typed fields. inflate builds the view
 * tree and passes it to bind, which looks up each of the 18 child views by id. bind throws on the
 * first absent view and otherwise hands them all to the private constructor. The root is a
 * LinearLayout, and the scroll view is an ordinary child found by id, so the root and the
 * scrolling container are separate objects.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.custom_views.DatePickerHeaderDetails;
import com.alnoria.android.custom_views.DropDownHeaderDetail;
import com.alnoria.android.custom_views.EditableHeaderDetails2;

/**
 * An instance exists only after bind has found all 18 views, so every public field is non-null and
 * fixed for the life of the object.
 */
public final class FragmentCreateTaskBoardBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's outermost element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownHeaderDetail assigneeDropDownView;

  @NonNull
  public final EditableHeaderDetails2 descriptionView;

  @NonNull
  public final DatePickerHeaderDetails dueDateDatePickerView;

  @NonNull
  public final RecyclerView imageRV;

  @NonNull
  public final AppCompatCheckBox isParentCheckBox;

  @NonNull
  public final TextView isParentCheckBoxTitle;

  @NonNull
  public final EditableHeaderDetails2 latitudeLongitudeTV;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ConstraintLayout locationLayout;

  /**
   * Found by id inside the tree rather than taken from the root, so it is a different object from
   * rootView.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final DropDownHeaderDetail reporterNameView;

  @NonNull
  public final EditableHeaderDetails2 subjectView;

  @NonNull
  public final DropDownHeaderDetail taskBoardView;

  @NonNull
  public final DropDownHeaderDetail taskPriorityView;

  @NonNull
  public final DropDownHeaderDetail taskView;

  @NonNull
  public final ImageButton uploadTaskImageIv;

  @NonNull
  public final DropDownHeaderDetail versionDropDownView;

  @NonNull
  public final DropDownHeaderDetail weightDropDownView;

  /**
   * Called only from bind, with arguments in field order. A new view needs matching edits to the
   * fields, to these parameters and to that call.
   */
  private FragmentCreateTaskBoardBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownHeaderDetail assigneeDropDownView,
      @NonNull EditableHeaderDetails2 descriptionView,
      @NonNull DatePickerHeaderDetails dueDateDatePickerView, @NonNull RecyclerView imageRV,
      @NonNull AppCompatCheckBox isParentCheckBox, @NonNull TextView isParentCheckBoxTitle,
      @NonNull EditableHeaderDetails2 latitudeLongitudeTV, @NonNull ImageView locationIcon,
      @NonNull ConstraintLayout locationLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull DropDownHeaderDetail reporterNameView,
      @NonNull EditableHeaderDetails2 subjectView, @NonNull DropDownHeaderDetail taskBoardView,
      @NonNull DropDownHeaderDetail taskPriorityView, @NonNull DropDownHeaderDetail taskView,
      @NonNull ImageButton uploadTaskImageIv, @NonNull DropDownHeaderDetail versionDropDownView,
      @NonNull DropDownHeaderDetail weightDropDownView) {
    this.rootView = rootView;
    this.assigneeDropDownView = assigneeDropDownView;
    this.descriptionView = descriptionView;
    this.dueDateDatePickerView = dueDateDatePickerView;
    this.imageRV = imageRV;
    this.isParentCheckBox = isParentCheckBox;
    this.isParentCheckBoxTitle = isParentCheckBoxTitle;
    this.latitudeLongitudeTV = latitudeLongitudeTV;
    this.locationIcon = locationIcon;
    this.locationLayout = locationLayout;
    this.nestedScrollView = nestedScrollView;
    this.reporterNameView = reporterNameView;
    this.subjectView = subjectView;
    this.taskBoardView = taskBoardView;
    this.taskPriorityView = taskPriorityView;
    this.taskView = taskView;
    this.uploadTaskImageIv = uploadTaskImageIv;
    this.versionDropDownView = versionDropDownView;
    this.weightDropDownView = weightDropDownView;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout and returns the view that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no layout parameters based on a
   * parent.
   */
  @NonNull
  public static FragmentCreateTaskBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it
   * directly.
   */
  @NonNull
  public static FragmentCreateTaskBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // parent while still returning the inflated view itself. Attaching through the inflater would
    // return the parent instead, and bind would then treat the parent as the root.
    View root = inflater.inflate(R.layout.fragment_create_task_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent view. For example, if only
   * weight_DropDown_View is missing, the 17 earlier checks pass, id is left at that last id, and
   * the exception message names it. A view found under an id but of a different class fails the
   * typed assignment with ClassCastException.
   */
  @NonNull
  public static FragmentCreateTaskBoardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched for, so when a break leaves this block, it identifies
    // the absent view for the message below.
    missingId: {
      id = R.id.assignee_DropDown_View;
      DropDownHeaderDetail assigneeDropDownView = rootView.findViewById(id);
      if (assigneeDropDownView == null) {
        break missingId;
      }

      id = R.id.description_View;
      EditableHeaderDetails2 descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.dueDate_DatePicker_View;
      DatePickerHeaderDetails dueDateDatePickerView = rootView.findViewById(id);
      if (dueDateDatePickerView == null) {
        break missingId;
      }

      id = R.id.imageRV;
      RecyclerView imageRV = rootView.findViewById(id);
      if (imageRV == null) {
        break missingId;
      }

      id = R.id.isParent_CheckBox;
      AppCompatCheckBox isParentCheckBox = rootView.findViewById(id);
      if (isParentCheckBox == null) {
        break missingId;
      }

      id = R.id.isParentCheckBoxTitle;
      TextView isParentCheckBoxTitle = rootView.findViewById(id);
      if (isParentCheckBoxTitle == null) {
        break missingId;
      }

      id = R.id.latitudeLongitudeTV;
      EditableHeaderDetails2 latitudeLongitudeTV = rootView.findViewById(id);
      if (latitudeLongitudeTV == null) {
        break missingId;
      }

      // Unlike the other ids in this method, this one is read from com.alnoria.R rather than the
      // imported com.alnoria.android.R.
      id = com.alnoria.R.id.locationIcon;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      ConstraintLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      // Here the scroll view is looked up like any other child and can be missing, which triggers
      // the exception, unlike a root taken by a cast.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.reporter_Name_View;
      DropDownHeaderDetail reporterNameView = rootView.findViewById(id);
      if (reporterNameView == null) {
        break missingId;
      }

      id = R.id.subject_view;
      EditableHeaderDetails2 subjectView = rootView.findViewById(id);
      if (subjectView == null) {
        break missingId;
      }

      id = R.id.task_board_view;
      DropDownHeaderDetail taskBoardView = rootView.findViewById(id);
      if (taskBoardView == null) {
        break missingId;
      }

      id = R.id.task_priority_view;
      DropDownHeaderDetail taskPriorityView = rootView.findViewById(id);
      if (taskPriorityView == null) {
        break missingId;
      }

      id = R.id.task_view;
      DropDownHeaderDetail taskView = rootView.findViewById(id);
      if (taskView == null) {
        break missingId;
      }

      id = R.id.upload_task_image_iv;
      ImageButton uploadTaskImageIv = rootView.findViewById(id);
      if (uploadTaskImageIv == null) {
        break missingId;
      }

      id = R.id.version_DropDown_View;
      DropDownHeaderDetail versionDropDownView = rootView.findViewById(id);
      if (versionDropDownView == null) {
        break missingId;
      }

      id = R.id.weight_DropDown_View;
      DropDownHeaderDetail weightDropDownView = rootView.findViewById(id);
      if (weightDropDownView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout and throws ClassCastException
      // otherwise, even after every lookup has succeeded.
      return new FragmentCreateTaskBoardBinding((LinearLayout) rootView, assigneeDropDownView,
          descriptionView, dueDateDatePickerView, imageRV, isParentCheckBox, isParentCheckBoxTitle,
          latitudeLongitudeTV, locationIcon, locationLayout, nestedScrollView, reporterNameView,
          subjectView, taskBoardView, taskPriorityView, taskView, uploadTaskImageIv,
          versionDropDownView, weightDropDownView);
    }
    // Converts the numeric id into its resource name so the exception says which view was missing.
    // For example, when imageRV is absent, the name ends in id/imageRV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
