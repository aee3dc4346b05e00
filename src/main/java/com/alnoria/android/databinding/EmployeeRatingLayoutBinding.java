/*
 * Wraps employee_rating_layout, whose root is the custom ParentLayout, exposing it both as the
 * root and as bottomSheetLayout. It also exposes a comment editor, a NestedScrollView and a save
 * button. Views are resolved only in bind: the inflate overloads inflate the layout and delegate,
 * and bind throws naming the first required child it cannot find.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.custom_views.EditableHeaderDetails2;
import com.alnoria.android.custom_views.ParentLayout;

public final class EmployeeRatingLayoutBinding implements ViewBinding {
  @NonNull
  private final ParentLayout rootView;

  @NonNull
  public final ParentLayout bottomSheetLayout;

  @NonNull
  public final EditableHeaderDetails2 evaluationCommentView;

  @NonNull
  public final NestedScrollView layoutEvalBottomSheetSV;

  @NonNull
  public final Button saveBtn;

  private EmployeeRatingLayoutBinding(@NonNull ParentLayout rootView,
      @NonNull ParentLayout bottomSheetLayout,
      @NonNull EditableHeaderDetails2 evaluationCommentView,
      @NonNull NestedScrollView layoutEvalBottomSheetSV, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.evaluationCommentView = evaluationCommentView;
    this.layoutEvalBottomSheetSV = layoutEvalBottomSheetSV;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ParentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeRatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeRatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the inflated root; attachment to a non-null parent
    // happens afterwards, when requested.
    View root = inflater.inflate(R.layout.employee_rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeRatingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup, so it is cast before id is first assigned; a root that is not a
      // ParentLayout throws ClassCastException here, never the missing-view error.
      ParentLayout bottomSheetLayout = (ParentLayout) rootView;

      id = R.id.evaluation_comment_view;
      // Typed as the custom EditableHeaderDetails2. findViewById's generic result is cast on
      // assignment, so a view of another class at this id fails with ClassCastException.
      EditableHeaderDetails2 evaluationCommentView = rootView.findViewById(id);
      if (evaluationCommentView == null) {
        break missingId;
      }

      id = R.id.layoutEvalBottomSheetSV;
      NestedScrollView layoutEvalBottomSheetSV = rootView.findViewById(id);
      if (layoutEvalBottomSheetSV == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      return new EmployeeRatingLayoutBinding((ParentLayout) rootView, bottomSheetLayout,
          evaluationCommentView, layoutEvalBottomSheetSV, saveBtn);
    }
    // Only reached via a break, by which point the failing lookup has set id, so the name in the
    // message matches the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
