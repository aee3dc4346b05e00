/*
 * Binds the evaluation month list layout, a LinearLayout root with two included layouts: an error
 * list and a custom list template, each wrapped in its own binding class. bind resolves errorRV
 * first and rcCustomTemplate second, so when both are absent the error names errorRV.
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

public final class FragmentEvaluationMonthListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorRecyclerViewBinding errorRV;

  @NonNull
  public final TemplateCustomRecyclerViewBinding rcCustomTemplate;

  private FragmentEvaluationMonthListBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorRecyclerViewBinding errorRV,
      @NonNull TemplateCustomRecyclerViewBinding rcCustomTemplate) {
    this.rootView = rootView;
    this.errorRV = errorRV;
    this.rcCustomTemplate = rcCustomTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvaluationMonthListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluationMonthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. It is added to explicitly when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_evaluation_month_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluationMonthListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.errorRV;
      View errorRV = rootView.findViewById(id);
      if (errorRV == null) {
        break missingId;
      }
      // The found include is handed to its binding class, which performs its own child lookups
      // before this method continues.
      ErrorRecyclerViewBinding binding_errorRV = ErrorRecyclerViewBinding.bind(errorRV);

      id = R.id.rcCustomTemplate;
      View rcCustomTemplate = rootView.findViewById(id);
      if (rcCustomTemplate == null) {
        break missingId;
      }
      TemplateCustomRecyclerViewBinding binding_rcCustomTemplate = TemplateCustomRecyclerViewBinding.bind(rcCustomTemplate);

      return new FragmentEvaluationMonthListBinding((LinearLayout) rootView, binding_errorRV,
          binding_rcCustomTemplate);
    }
    // getResourceName maps the stored id back to its resource name for the NullPointerException
    // message, so the failure names the missing include rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
