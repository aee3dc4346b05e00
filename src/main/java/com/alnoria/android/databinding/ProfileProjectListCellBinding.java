/*
 * Binds the profile_project_list_cell layout, exposing project title and percent text views, two
 * inner layouts and a nested separator binding. The root LinearLayout doubles as
 * allocationParentLayout. bind looks up the remaining children by id, wraps the separatorView
 * child in a CellSeparatorViewBinding and passes everything to the private constructor. inflate
 * builds the tree and delegates to bind.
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

public final class ProfileProjectListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, so changes made through this field apply to the
   * whole cell.
   */
  @NonNull
  public final LinearLayout allocationParentLayout;

  @NonNull
  public final ConstraintLayout cellParentLayout;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView projectPercentTextView;

  @NonNull
  public final TextView projectTitleTextView;

  @NonNull
  public final CellSeparatorViewBinding separatorView;

  private ProfileProjectListCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allocationParentLayout,
      @NonNull ConstraintLayout cellParentLayout, @NonNull LinearLayout linearLayout6,
      @NonNull TextView projectPercentTextView, @NonNull TextView projectTitleTextView,
      @NonNull CellSeparatorViewBinding separatorView) {
    this.rootView = rootView;
    this.allocationParentLayout = allocationParentLayout;
    this.cellParentLayout = cellParentLayout;
    this.linearLayout6 = linearLayout6;
    this.projectPercentTextView = projectPercentTextView;
    this.projectTitleTextView = projectTitleTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileProjectListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileProjectListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView follows only when attachToParent is true, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.profile_project_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileProjectListCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Set before id is first assigned. No break can happen until after the next assignment, so
      // id always holds a real lookup id when the throw is reached.
      LinearLayout allocationParentLayout = (LinearLayout) rootView;

      id = R.id.cell_parent_layout;
      ConstraintLayout cellParentLayout = rootView.findViewById(id);
      if (cellParentLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.project_percent_textView;
      TextView projectPercentTextView = rootView.findViewById(id);
      if (projectPercentTextView == null) {
        break missingId;
      }

      id = R.id.project_title_textView;
      TextView projectTitleTextView = rootView.findViewById(id);
      if (projectTitleTextView == null) {
        break missingId;
      }

      // Wrapped the same way as in ProfileBasicInfoCellBinding: CellSeparatorViewBinding.bind is
      // called only after this null check passes.
      id = R.id.separatorView;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }
      CellSeparatorViewBinding binding_separatorView = CellSeparatorViewBinding.bind(separatorView);

      // The root is passed twice, as rootView and as allocationParentLayout, after the same
      // unchecked LinearLayout cast.
      return new ProfileProjectListCellBinding((LinearLayout) rootView, allocationParentLayout,
          cellParentLayout, linearLayout6, projectPercentTextView, projectTitleTextView,
          binding_separatorView);
    }
    // For example, if only project_percent_textView is absent, cell_parent_layout and
    // linearLayout6 pass, the search stops there and the message names project_percent_textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
