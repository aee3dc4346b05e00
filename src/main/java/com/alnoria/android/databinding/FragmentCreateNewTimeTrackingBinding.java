/*
 * Ties the views of the fragment_create_new_time_tracking layout to typed fields, so callers can
 * reach them without doing their own lookups. A caller either inflates the layout through one of
 * the two inflate methods or hands an existing view tree to bind. Both routes end in bind, which
 * looks up each required child by id, stops at the first one that is absent, and otherwise passes
 * them all to the private constructor. The resulting object keeps its references in final fields,
 * so it describes only the tree it was bound to, and a new inflation needs a new binding.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.custom_views.EditableHeaderDetails2;

/**
 * Every field is assigned exactly once in the constructor, and bind calls the constructor only
 * after every lookup has succeeded, so no field of an instance is ever null.
 */
public final class FragmentCreateNewTimeTrackingBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind casts the view it receives to NestedScrollView, so the
   * layout's outermost element must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout assignedToMeConstraintLayout;

  @NonNull
  public final ImageView assignedToMeImg;

  @NonNull
  public final LinearLayout assignedToMeLayout;

  @NonNull
  public final RecyclerView assignedToMeRV;

  @NonNull
  public final TextView assignedToMeText;

  @NonNull
  public final LinearLayout createEditTimeTrackingLinearLayout;

  @NonNull
  public final ConstraintLayout createEditTimeTrackingRootView;

  @NonNull
  public final ImageView dropDownArrow;

  @NonNull
  public final ConstraintLayout durationLayout;

  @NonNull
  public final EditableHeaderDetails2 durationView;

  @NonNull
  public final EditableHeaderDetails2 endTimeView;

  @NonNull
  public final EditableHeaderDetails2 entityView;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView recentEntityHeaderIcon;

  @NonNull
  public final ConstraintLayout recentEntityHeaderLayout;

  @NonNull
  public final TextView recentEntityHeaderText;

  @NonNull
  public final LinearLayout recentEntityLayout;

  @NonNull
  public final RecyclerView recentEntityRV;

  @NonNull
  public final ImageView recentTaskHeaderIcon;

  @NonNull
  public final ConstraintLayout recentTaskHeaderLayout;

  @NonNull
  public final TextView recentTaskHeaderText;

  @NonNull
  public final LinearLayout recentTaskLayout;

  @NonNull
  public final RecyclerView recentTaskRV;

  @NonNull
  public final ImageView recentTaskdropDownImg;

  @NonNull
  public final CheckBox saveNweCheckedTV;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * looking up an id.
   */
  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final EditableHeaderDetails2 startTimeView;

  @NonNull
  public final EditableHeaderDetails2 taskTypeView;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final EditableHeaderDetails2 timetrackingNoteView;

  @NonNull
  public final EditableHeaderDetails2 ttDatePickerView;

  /**
   * Reached only through bind, which supplies the arguments in this order. Adding a view means
   * changing the field list, this parameter list and the constructor call in bind together.
   */
  private FragmentCreateNewTimeTrackingBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout assignedToMeConstraintLayout, @NonNull ImageView assignedToMeImg,
      @NonNull LinearLayout assignedToMeLayout, @NonNull RecyclerView assignedToMeRV,
      @NonNull TextView assignedToMeText,
      @NonNull LinearLayout createEditTimeTrackingLinearLayout,
      @NonNull ConstraintLayout createEditTimeTrackingRootView, @NonNull ImageView dropDownArrow,
      @NonNull ConstraintLayout durationLayout, @NonNull EditableHeaderDetails2 durationView,
      @NonNull EditableHeaderDetails2 endTimeView, @NonNull EditableHeaderDetails2 entityView,
      @NonNull Guideline guideline21, @NonNull Guideline guideline22,
      @NonNull ImageView imageView9, @NonNull ImageView recentEntityHeaderIcon,
      @NonNull ConstraintLayout recentEntityHeaderLayout,
      @NonNull TextView recentEntityHeaderText, @NonNull LinearLayout recentEntityLayout,
      @NonNull RecyclerView recentEntityRV, @NonNull ImageView recentTaskHeaderIcon,
      @NonNull ConstraintLayout recentTaskHeaderLayout, @NonNull TextView recentTaskHeaderText,
      @NonNull LinearLayout recentTaskLayout, @NonNull RecyclerView recentTaskRV,
      @NonNull ImageView recentTaskdropDownImg, @NonNull CheckBox saveNweCheckedTV,
      @NonNull NestedScrollView scrollView2, @NonNull EditableHeaderDetails2 startTimeView,
      @NonNull EditableHeaderDetails2 taskTypeView, @NonNull TextView textView22,
      @NonNull EditableHeaderDetails2 timetrackingNoteView,
      @NonNull EditableHeaderDetails2 ttDatePickerView) {
    this.rootView = rootView;
    this.assignedToMeConstraintLayout = assignedToMeConstraintLayout;
    this.assignedToMeImg = assignedToMeImg;
    this.assignedToMeLayout = assignedToMeLayout;
    this.assignedToMeRV = assignedToMeRV;
    this.assignedToMeText = assignedToMeText;
    this.createEditTimeTrackingLinearLayout = createEditTimeTrackingLinearLayout;
    this.createEditTimeTrackingRootView = createEditTimeTrackingRootView;
    this.dropDownArrow = dropDownArrow;
    this.durationLayout = durationLayout;
    this.durationView = durationView;
    this.endTimeView = endTimeView;
    this.entityView = entityView;
    this.guideline21 = guideline21;
    this.guideline22 = guideline22;
    this.imageView9 = imageView9;
    this.recentEntityHeaderIcon = recentEntityHeaderIcon;
    this.recentEntityHeaderLayout = recentEntityHeaderLayout;
    this.recentEntityHeaderText = recentEntityHeaderText;
    this.recentEntityLayout = recentEntityLayout;
    this.recentEntityRV = recentEntityRV;
    this.recentTaskHeaderIcon = recentTaskHeaderIcon;
    this.recentTaskHeaderLayout = recentTaskHeaderLayout;
    this.recentTaskHeaderText = recentTaskHeaderText;
    this.recentTaskLayout = recentTaskLayout;
    this.recentTaskRV = recentTaskRV;
    this.recentTaskdropDownImg = recentTaskdropDownImg;
    this.saveNweCheckedTV = saveNweCheckedTV;
    this.scrollView2 = scrollView2;
    this.startTimeView = startTimeView;
    this.taskTypeView = taskTypeView;
    this.textView22 = textView22;
    this.timetrackingNoteView = timetrackingNoteView;
    this.ttDatePickerView = ttDatePickerView;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to NestedScrollView and returns the same object
   * that scrollView2 holds.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters based on a
   * parent until it is added to one.
   */
  @NonNull
  public static FragmentCreateNewTimeTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it directly.
   */
  @NonNull
  public static FragmentCreateNewTimeTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still receives parent so it can build the
    // root's layout parameters for that parent type. Attaching through the inflater would return
    // the parent instead of the inflated view, and bind would then treat the parent as the root.
    View root = inflater.inflate(R.layout.fragment_create_new_time_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, but its lookups search only the subtree under root, so the
    // parent has no effect on which views are found.
    return bind(root);
  }

  /**
   * Resolves each child by id under rootView in a fixed order. For example, if every view except
   * dropDownArrow is present, the earlier checks pass, id is left at R.id.dropDownArrow, the break
   * skips the constructor, and the method throws with that id's name. A view that has a matching
   * id but a different class makes the typed assignment fail with ClassCastException.
   */
  @NonNull
  public static FragmentCreateNewTimeTrackingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is why each step sets it before calling
    // findViewById. After a break, it names the view that was absent.
    int id;
    // Breaking out of this labelled block is the only way to reach the exception below, because
    // the block otherwise ends with a return.
    missingId: {
      id = R.id.assignedToMeConstraintLayout;
      ConstraintLayout assignedToMeConstraintLayout = rootView.findViewById(id);
      if (assignedToMeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.assignedToMeImg;
      ImageView assignedToMeImg = rootView.findViewById(id);
      if (assignedToMeImg == null) {
        break missingId;
      }

      // This id is taken from com.alnoria.R, not from the imported com.alnoria.android.R. The
      // same applies to every other id here spelled with that full prefix.
      id = com.alnoria.R.id.assignedToMeLayout;
      LinearLayout assignedToMeLayout = rootView.findViewById(id);
      if (assignedToMeLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.assignedToMeRV;
      RecyclerView assignedToMeRV = rootView.findViewById(id);
      if (assignedToMeRV == null) {
        break missingId;
      }

      id = R.id.assignedToMeText;
      TextView assignedToMeText = rootView.findViewById(id);
      if (assignedToMeText == null) {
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

      id = R.id.dropDownArrow;
      ImageView dropDownArrow = rootView.findViewById(id);
      if (dropDownArrow == null) {
        break missingId;
      }

      id = R.id.duration_layout;
      ConstraintLayout durationLayout = rootView.findViewById(id);
      if (durationLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.durationView;
      EditableHeaderDetails2 durationView = rootView.findViewById(id);
      if (durationView == null) {
        break missingId;
      }

      id = com.alnoria.R.id.end_time_view;
      EditableHeaderDetails2 endTimeView = rootView.findViewById(id);
      if (endTimeView == null) {
        break missingId;
      }

      id = com.alnoria.R.id.entity_view;
      EditableHeaderDetails2 entityView = rootView.findViewById(id);
      if (entityView == null) {
        break missingId;
      }

      id = R.id.guideline21;
      Guideline guideline21 = rootView.findViewById(id);
      if (guideline21 == null) {
        break missingId;
      }

      id = R.id.guideline22;
      Guideline guideline22 = rootView.findViewById(id);
      if (guideline22 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.recentEntityHeaderIcon;
      ImageView recentEntityHeaderIcon = rootView.findViewById(id);
      if (recentEntityHeaderIcon == null) {
        break missingId;
      }

      id = R.id.recentEntityHeaderLayout;
      ConstraintLayout recentEntityHeaderLayout = rootView.findViewById(id);
      if (recentEntityHeaderLayout == null) {
        break missingId;
      }

      id = R.id.recentEntityHeaderText;
      TextView recentEntityHeaderText = rootView.findViewById(id);
      if (recentEntityHeaderText == null) {
        break missingId;
      }

      id = com.alnoria.R.id.recentEntityLayout;
      LinearLayout recentEntityLayout = rootView.findViewById(id);
      if (recentEntityLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.recentEntityRV;
      RecyclerView recentEntityRV = rootView.findViewById(id);
      if (recentEntityRV == null) {
        break missingId;
      }

      id = R.id.recentTaskHeaderIcon;
      ImageView recentTaskHeaderIcon = rootView.findViewById(id);
      if (recentTaskHeaderIcon == null) {
        break missingId;
      }

      id = R.id.recentTaskHeaderLayout;
      ConstraintLayout recentTaskHeaderLayout = rootView.findViewById(id);
      if (recentTaskHeaderLayout == null) {
        break missingId;
      }

      id = R.id.recentTaskHeaderText;
      TextView recentTaskHeaderText = rootView.findViewById(id);
      if (recentTaskHeaderText == null) {
        break missingId;
      }

      id = com.alnoria.R.id.recentTaskLayout;
      LinearLayout recentTaskLayout = rootView.findViewById(id);
      if (recentTaskLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.recentTaskRV;
      RecyclerView recentTaskRV = rootView.findViewById(id);
      if (recentTaskRV == null) {
        break missingId;
      }

      id = R.id.recentTaskdropDownImg;
      ImageView recentTaskdropDownImg = rootView.findViewById(id);
      if (recentTaskdropDownImg == null) {
        break missingId;
      }

      id = com.alnoria.R.id.save_nwe_checkedTV;
      CheckBox saveNweCheckedTV = rootView.findViewById(id);
      if (saveNweCheckedTV == null) {
        break missingId;
      }

      // Not looked up by id; the root itself is used. This cast throws ClassCastException if the
      // root is not a NestedScrollView, even when every earlier lookup has succeeded.
      NestedScrollView scrollView2 = (NestedScrollView) rootView;

      id = com.alnoria.R.id.start_time_view;
      EditableHeaderDetails2 startTimeView = rootView.findViewById(id);
      if (startTimeView == null) {
        break missingId;
      }

      id = com.alnoria.R.id.task_type_view;
      EditableHeaderDetails2 taskTypeView = rootView.findViewById(id);
      if (taskTypeView == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = com.alnoria.R.id.timetracking_note_view;
      EditableHeaderDetails2 timetrackingNoteView = rootView.findViewById(id);
      if (timetrackingNoteView == null) {
        break missingId;
      }

      id = com.alnoria.R.id.tt_date_picker_view;
      EditableHeaderDetails2 ttDatePickerView = rootView.findViewById(id);
      if (ttDatePickerView == null) {
        break missingId;
      }

      // Reached only when all 32 id lookups above have returned non-null views.
      return new FragmentCreateNewTimeTrackingBinding((NestedScrollView) rootView,
          assignedToMeConstraintLayout, assignedToMeImg, assignedToMeLayout, assignedToMeRV,
          assignedToMeText, createEditTimeTrackingLinearLayout, createEditTimeTrackingRootView,
          dropDownArrow, durationLayout, durationView, endTimeView, entityView, guideline21,
          guideline22, imageView9, recentEntityHeaderIcon, recentEntityHeaderLayout,
          recentEntityHeaderText, recentEntityLayout, recentEntityRV, recentTaskHeaderIcon,
          recentTaskHeaderLayout, recentTaskHeaderText, recentTaskLayout, recentTaskRV,
          recentTaskdropDownImg, saveNweCheckedTV, scrollView2, startTimeView, taskTypeView,
          textView22, timetrackingNoteView, ttDatePickerView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view was missing instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers of bind and inflate never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
