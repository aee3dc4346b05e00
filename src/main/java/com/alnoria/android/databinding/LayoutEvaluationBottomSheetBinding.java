/*
 * Holds direct references to the views of the evaluation bottom sheet: a header, the employee
 * name, a comment view of type EditableHeaderDetails2, a radio group with rating buttons, an icon
 * list, a scroll container, a save icon and a save button. inflate loads
 * layout_evaluation_bottom_sheet and passes its root to bind, which looks up each view by id in
 * turn and builds the binding only once every lookup succeeds. The root must be a ParentLayout,
 * and it is exposed both through getRoot and as bottomSheetLayout.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.custom_views.EditableHeaderDetails2;
import com.alnoria.android.custom_views.ParentLayout;

public final class LayoutEvaluationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ParentLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetHeader;

  /**
   * Public alias of the root; bind never searches for it by id, so it can never be named in a
   * missing-view error.
   */
  @NonNull
  public final ParentLayout bottomSheetLayout;

  @NonNull
  public final TextView employeeEvalName;

  @NonNull
  public final EditableHeaderDetails2 evaluationCommentView;

  @NonNull
  public final RadioGroup evaulationRadioGroup;

  @NonNull
  public final RecyclerView iconsRv;

  @NonNull
  public final NestedScrollView layoutEvalBottomSheetSV;

  @NonNull
  public final ImageView noteSaveIcon;

  /**
   * Each rating button is bound on its own and the binding tracks no selection, so callers read
   * the choice from the group or the buttons themselves.
   */
  @NonNull
  public final RadioButton radioCannotRateEarly;

  @NonNull
  public final RadioButton radioCannotRateNoInfo;

  @NonNull
  public final RadioButton radioExcellent;

  @NonNull
  public final RadioButton radioSatisfactory;

  @NonNull
  public final RadioButton radioUnknown;

  @NonNull
  public final RadioButton radioUnsatisfactory;

  @NonNull
  public final RadioButton radioVGood;

  @NonNull
  public final Button saveBtn;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private LayoutEvaluationBottomSheetBinding(@NonNull ParentLayout rootView,
      @NonNull ConstraintLayout bottomSheetHeader, @NonNull ParentLayout bottomSheetLayout,
      @NonNull TextView employeeEvalName, @NonNull EditableHeaderDetails2 evaluationCommentView,
      @NonNull RadioGroup evaulationRadioGroup, @NonNull RecyclerView iconsRv,
      @NonNull NestedScrollView layoutEvalBottomSheetSV, @NonNull ImageView noteSaveIcon,
      @NonNull RadioButton radioCannotRateEarly, @NonNull RadioButton radioCannotRateNoInfo,
      @NonNull RadioButton radioExcellent, @NonNull RadioButton radioSatisfactory,
      @NonNull RadioButton radioUnknown, @NonNull RadioButton radioUnsatisfactory,
      @NonNull RadioButton radioVGood, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.bottomSheetHeader = bottomSheetHeader;
    this.bottomSheetLayout = bottomSheetLayout;
    this.employeeEvalName = employeeEvalName;
    this.evaluationCommentView = evaluationCommentView;
    this.evaulationRadioGroup = evaulationRadioGroup;
    this.iconsRv = iconsRv;
    this.layoutEvalBottomSheetSV = layoutEvalBottomSheetSV;
    this.noteSaveIcon = noteSaveIcon;
    this.radioCannotRateEarly = radioCannotRateEarly;
    this.radioCannotRateNoInfo = radioCannotRateNoInfo;
    this.radioExcellent = radioExcellent;
    this.radioSatisfactory = radioSatisfactory;
    this.radioUnknown = radioUnknown;
    this.radioUnsatisfactory = radioUnsatisfactory;
    this.radioVGood = radioVGood;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ParentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEvaluationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEvaluationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the root is returned directly, then attaches it
    // by hand; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_evaluation_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvaluationBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup; id always holds the last view
    // searched, which is the one reported.
    missingId: {
      id = R.id.bottom_sheet_header;
      // findViewById searches the whole subtree of rootView, so these views may sit at any depth,
      // and its generic result is cast to the declared type.
      ConstraintLayout bottomSheetHeader = rootView.findViewById(id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not updated here; the cast throws ClassCastException if
      // the layout root is not a ParentLayout.
      ParentLayout bottomSheetLayout = (ParentLayout) rootView;

      id = R.id.employee_eval_name;
      TextView employeeEvalName = rootView.findViewById(id);
      if (employeeEvalName == null) {
        break missingId;
      }

      id = R.id.evaluation_comment_view;
      // The result is cast to the custom EditableHeaderDetails2 class, so a different view class
      // under this id throws ClassCastException instead of breaking out.
      EditableHeaderDetails2 evaluationCommentView = rootView.findViewById(id);
      if (evaluationCommentView == null) {
        break missingId;
      }

      id = R.id.evaulation_radio_group;
      RadioGroup evaulationRadioGroup = rootView.findViewById(id);
      if (evaulationRadioGroup == null) {
        break missingId;
      }

      id = R.id.icons_rv;
      RecyclerView iconsRv = rootView.findViewById(id);
      if (iconsRv == null) {
        break missingId;
      }

      id = R.id.layoutEvalBottomSheetSV;
      NestedScrollView layoutEvalBottomSheetSV = rootView.findViewById(id);
      if (layoutEvalBottomSheetSV == null) {
        break missingId;
      }

      id = R.id.note_save_icon;
      ImageView noteSaveIcon = rootView.findViewById(id);
      if (noteSaveIcon == null) {
        break missingId;
      }

      id = R.id.radio_cannot_rate_early;
      RadioButton radioCannotRateEarly = rootView.findViewById(id);
      if (radioCannotRateEarly == null) {
        break missingId;
      }

      id = R.id.radio_cannot_rate_no_info;
      RadioButton radioCannotRateNoInfo = rootView.findViewById(id);
      if (radioCannotRateNoInfo == null) {
        break missingId;
      }

      // This id is resolved through com.alnoria.R. It must equal the ID of the radio button in
      // this layout, or the lookup returns null and binding throws.
      id = com.alnoria.R.id.radio_excellent;
      RadioButton radioExcellent = rootView.findViewById(id);
      if (radioExcellent == null) {
        break missingId;
      }

      id = R.id.radio_satisfactory;
      RadioButton radioSatisfactory = rootView.findViewById(id);
      if (radioSatisfactory == null) {
        break missingId;
      }

      id = R.id.radio_unknown;
      RadioButton radioUnknown = rootView.findViewById(id);
      if (radioUnknown == null) {
        break missingId;
      }

      id = R.id.radio_Unsatisfactory;
      RadioButton radioUnsatisfactory = rootView.findViewById(id);
      if (radioUnsatisfactory == null) {
        break missingId;
      }

      id = R.id.radio_vGood;
      RadioButton radioVGood = rootView.findViewById(id);
      if (radioVGood == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, alphabetical by field name after the
      // root; swapping two radio buttons of the same type here would still compile but bind the
      // wrong views.
      return new LayoutEvaluationBottomSheetBinding((ParentLayout) rootView, bottomSheetHeader,
          bottomSheetLayout, employeeEvalName, evaluationCommentView, evaulationRadioGroup,
          iconsRv, layoutEvalBottomSheetSV, noteSaveIcon, radioCannotRateEarly,
          radioCannotRateNoInfo, radioExcellent, radioSatisfactory, radioUnknown,
          radioUnsatisfactory, radioVGood, saveBtn);
    }
    // The message holds the resource name of the first missing view, for example the
    // package-qualified id/save_btn name when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
