/*
 * Holds direct references to the views of the employee cell layout: a LinearLayout root with
 * designation, icon, name, office and role views and a guideline. inflate loads
 * layout_eval_employee_cell and hands the root to bind, which finds each child by id and builds
 * the binding only when all are present, otherwise throwing with the first id it could not find.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class LayoutEvalEmployeeCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView employeeDesignation;

  @NonNull
  public final ImageView employeeIcon;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final TextView employeeOffice;

  @NonNull
  public final TextView employeeRole;

  @NonNull
  public final Guideline guideline8;

  private LayoutEvalEmployeeCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView employeeDesignation, @NonNull ImageView employeeIcon,
      @NonNull TextView employeeName, @NonNull TextView employeeOffice,
      @NonNull TextView employeeRole, @NonNull Guideline guideline8) {
    this.rootView = rootView;
    this.employeeDesignation = employeeDesignation;
    this.employeeIcon = employeeIcon;
    this.employeeName = employeeName;
    this.employeeOffice = employeeOffice;
    this.employeeRole = employeeRole;
    this.guideline8 = guideline8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEvalEmployeeCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller places getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEvalEmployeeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root, then
    // attaches it by hand; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_eval_employee_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvalEmployeeCellBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out of this block leaves id set to the
    // view that was not found.
    missingId: {
      id = R.id.employee_designation;
      TextView employeeDesignation = rootView.findViewById(id);
      if (employeeDesignation == null) {
        break missingId;
      }

      id = R.id.employee_icon;
      ImageView employeeIcon = rootView.findViewById(id);
      if (employeeIcon == null) {
        break missingId;
      }

      id = R.id.employee_name;
      TextView employeeName = rootView.findViewById(id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.employee_office;
      TextView employeeOffice = rootView.findViewById(id);
      if (employeeOffice == null) {
        break missingId;
      }

      id = R.id.employee_role;
      TextView employeeRole = rootView.findViewById(id);
      if (employeeRole == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutEvalEmployeeCellBinding((LinearLayout) rootView, employeeDesignation,
          employeeIcon, employeeName, employeeOffice, employeeRole, guideline8);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
