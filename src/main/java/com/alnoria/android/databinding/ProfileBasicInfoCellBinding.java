/*
 * Binds the profile_basic_info_cell layout: a title and subtitle, a RecyclerView field named
 * employeeTeamsRV, an inner LinearLayout and a nested separator. bind resolves the children by id,
 * treats the root itself as basicInfoParentLayout, and wraps the separator view in its own
 * CellSeparatorViewBinding. Callers therefore reach the separator through that binding rather than
 * as a raw View. inflate builds the tree and delegates to bind.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class ProfileBasicInfoCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout basicInfoCellParentLayout;

  @NonNull
  public final LinearLayout basicInfoParentLayout;

  @NonNull
  public final RecyclerView employeeTeamsRV;

  @NonNull
  public final TextView infoSubtitle;

  @NonNull
  public final TextView infoTitle;

  /**
   * Nested binding built by CellSeparatorViewBinding.bind from the view found under the
   * separatorView id.
   */
  @NonNull
  public final CellSeparatorViewBinding separatorView;

  private ProfileBasicInfoCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout basicInfoCellParentLayout,
      @NonNull LinearLayout basicInfoParentLayout, @NonNull RecyclerView employeeTeamsRV,
      @NonNull TextView infoSubtitle, @NonNull TextView infoTitle,
      @NonNull CellSeparatorViewBinding separatorView) {
    this.rootView = rootView;
    this.basicInfoCellParentLayout = basicInfoCellParentLayout;
    this.basicInfoParentLayout = basicInfoParentLayout;
    this.employeeTeamsRV = employeeTeamsRV;
    this.infoSubtitle = infoSubtitle;
    this.infoTitle = infoTitle;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBasicInfoCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBasicInfoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView follows only for attachToParent true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.profile_basic_info_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBasicInfoCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.basic_info_cell_parent_layout;
      LinearLayout basicInfoCellParentLayout = rootView.findViewById(id);
      if (basicInfoCellParentLayout == null) {
        break missingId;
      }

      // The root is reused for this field without a lookup, so basicInfoParentLayout and getRoot
      // refer to the same view.
      LinearLayout basicInfoParentLayout = (LinearLayout) rootView;

      id = R.id.employeeTeamsRV;
      RecyclerView employeeTeamsRV = rootView.findViewById(id);
      if (employeeTeamsRV == null) {
        break missingId;
      }

      id = R.id.info_subtitle;
      TextView infoSubtitle = rootView.findViewById(id);
      if (infoSubtitle == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.separatorView;
      // Found as a plain View because it is only handed on to CellSeparatorViewBinding.bind, which
      // runs only after this null check; anything that call throws propagates out of this bind.
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }
      CellSeparatorViewBinding binding_separatorView = CellSeparatorViewBinding.bind(separatorView);

      return new ProfileBasicInfoCellBinding((LinearLayout) rootView, basicInfoCellParentLayout,
          basicInfoParentLayout, employeeTeamsRV, infoSubtitle, infoTitle, binding_separatorView);
    }
    // Reached only when one of the five id lookups fails. For example, a layout lacking info_title
    // reports that name, since basic_info_cell_parent_layout, employeeTeamsRV and info_subtitle
    // are checked before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
