/*
 * Binds the decision_center_list_cell layout, whose root is a LinearLayout, to a count text, a
 * title text and an inner ConstraintLayout. inflate builds the tree and calls bind. bind finds the
 * three children in order, throws naming the first absent id, and otherwise builds the binding
 * around the root.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class DecisionCenterListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTV;

  @NonNull
  public final ConstraintLayout parentDashboardWidgetLayout;

  @NonNull
  public final TextView title;

  private DecisionCenterListCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTV, @NonNull ConstraintLayout parentDashboardWidgetLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.countTV = countTV;
    this.parentDashboardWidgetLayout = parentDashboardWidgetLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecisionCenterListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecisionCenterListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's root is returned; when attachToParent is true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.decision_center_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecisionCenterListCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.countTV;
      // The lookup order countTV, parent_dashboard_widget_layout, title decides which id is
      // reported when more than one is absent.
      TextView countTV = rootView.findViewById(id);
      if (countTV == null) {
        break missingId;
      }

      id = R.id.parent_dashboard_widget_layout;
      ConstraintLayout parentDashboardWidgetLayout = rootView.findViewById(id);
      if (parentDashboardWidgetLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here after all three lookups pass.
      return new DecisionCenterListCellBinding((LinearLayout) rootView, countTV,
          parentDashboardWidgetLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
