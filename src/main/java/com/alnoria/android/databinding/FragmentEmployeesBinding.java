/*
 * Binds the employees screen layout, whose LinearLayout root holds three included layouts: a list
 * template, an error list and an evaluation bottom sheet, each exposed through its own binding
 * class. bind finds each include by id, binds it at once and moves on. The first id that is
 * missing stops the chain and is reported by name.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentEmployeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemplateCustomRecyclerViewBinding customListView;

  @NonNull
  public final ErrorRecyclerViewBinding errorRV;

  @NonNull
  public final LayoutEvaluationBottomSheetBinding evaluationBottomSheet;

  private FragmentEmployeesBinding(@NonNull LinearLayout rootView,
      @NonNull TemplateCustomRecyclerViewBinding customListView,
      @NonNull ErrorRecyclerViewBinding errorRV,
      @NonNull LayoutEvaluationBottomSheetBinding evaluationBottomSheet) {
    this.rootView = rootView;
    this.customListView = customListView;
    this.errorRV = errorRV;
    this.evaluationBottomSheet = evaluationBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params. When attachToParent is true the root is added to it
    // afterwards, so the parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_employees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.customListView;
      View customListView = rootView.findViewById(id);
      if (customListView == null) {
        break missingId;
      }
      // Each include is bound right after it is found, so an include whose own children are
      // missing fails inside its binding class before later ids here are checked.
      TemplateCustomRecyclerViewBinding binding_customListView = TemplateCustomRecyclerViewBinding.bind(customListView);

      id = R.id.errorRV;
      View errorRV = rootView.findViewById(id);
      if (errorRV == null) {
        break missingId;
      }
      ErrorRecyclerViewBinding binding_errorRV = ErrorRecyclerViewBinding.bind(errorRV);

      id = R.id.evaluationBottomSheet;
      View evaluationBottomSheet = rootView.findViewById(id);
      if (evaluationBottomSheet == null) {
        break missingId;
      }
      LayoutEvaluationBottomSheetBinding binding_evaluationBottomSheet = LayoutEvaluationBottomSheetBinding.bind(evaluationBottomSheet);

      // All three nested bindings wrap views found inside the tree under rootView.
      return new FragmentEmployeesBinding((LinearLayout) rootView, binding_customListView,
          binding_errorRV, binding_evaluationBottomSheet);
    }
    // id still holds the last id tried, which is the one that came back null. For example, it is
    // evaluationBottomSheet when the first two lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
