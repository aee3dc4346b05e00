/*
 * Wraps the inflated absences cell layout, whose root is a LinearLayout, in an object whose final
 * fields hold its nine child views so callers can reach them without their own lookups. Both
 * inflate overloads build the view tree detached and then pass it to bind. bind finds every child
 * by id in a fixed order and calls the private constructor only once all of them are found. The
 * first id that finds no view stops the lookup and is reported by resource name in a
 * NullPointerException, so a partly filled binding is never returned.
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

/**
 * Instances come only from bind, so every public view field is non-null once a caller holds one.
 */
public final class LayoutAbsencesCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView absencesLeaveDurationTv;

  @NonNull
  public final TextView absencesNameTv;

  @NonNull
  public final TextView absencesOfficeTv;

  @NonNull
  public final ImageView absenteeIcon;

  @NonNull
  public final ImageView absenteeStatusIcon;

  @NonNull
  public final ImageView absenteeStatusPendingIcon;

  @NonNull
  public final ImageView cellSeparator;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final LinearLayout iconsLayout;

  private LayoutAbsencesCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView absencesLeaveDurationTv, @NonNull TextView absencesNameTv,
      @NonNull TextView absencesOfficeTv, @NonNull ImageView absenteeIcon,
      @NonNull ImageView absenteeStatusIcon, @NonNull ImageView absenteeStatusPendingIcon,
      @NonNull ImageView cellSeparator, @NonNull Guideline guideline14,
      @NonNull LinearLayout iconsLayout) {
    this.rootView = rootView;
    this.absencesLeaveDurationTv = absencesLeaveDurationTv;
    this.absencesNameTv = absencesNameTv;
    this.absencesOfficeTv = absencesOfficeTv;
    this.absenteeIcon = absenteeIcon;
    this.absenteeStatusIcon = absenteeStatusIcon;
    this.absenteeStatusPendingIcon = absenteeStatusPendingIcon;
    this.cellSeparator = cellSeparator;
    this.guideline14 = guideline14;
    this.iconsLayout = iconsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbsencesCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbsencesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards makes the returned view the
    // layout's own root rather than the parent, which bind needs for its cast and lookups. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_absences_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbsencesCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before searching, so a break leaves the id of the failed lookup for
    // the error message. For example, a layout without absences_name_tv passes the first check,
    // breaks at the second, and the message ends with that view's resource name.
    missingId: {
      id = R.id.absences_leave_duration_tv;
      TextView absencesLeaveDurationTv = rootView.findViewById(id);
      if (absencesLeaveDurationTv == null) {
        break missingId;
      }

      id = R.id.absences_name_tv;
      TextView absencesNameTv = rootView.findViewById(id);
      if (absencesNameTv == null) {
        break missingId;
      }

      id = R.id.absences_office_tv;
      TextView absencesOfficeTv = rootView.findViewById(id);
      if (absencesOfficeTv == null) {
        break missingId;
      }

      id = R.id.absentee_icon;
      ImageView absenteeIcon = rootView.findViewById(id);
      if (absenteeIcon == null) {
        break missingId;
      }

      id = R.id.absentee_status_icon;
      ImageView absenteeStatusIcon = rootView.findViewById(id);
      if (absenteeStatusIcon == null) {
        break missingId;
      }

      id = R.id.absentee_status_pending_icon;
      ImageView absenteeStatusPendingIcon = rootView.findViewById(id);
      if (absenteeStatusPendingIcon == null) {
        break missingId;
      }

      // This id is taken from com.alnoria.R rather than the com.alnoria.android.R imported above,
      // so changing the import does not change which class supplies it.
      id = com.alnoria.R.id.cell_separator;
      ImageView cellSeparator = rootView.findViewById(id);
      if (cellSeparator == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = rootView.findViewById(id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.icons_layout;
      LinearLayout iconsLayout = rootView.findViewById(id);
      if (iconsLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException even after all nine lookups succeeded.
      return new LayoutAbsencesCellBinding((LinearLayout) rootView, absencesLeaveDurationTv,
          absencesNameTv, absencesOfficeTv, absenteeIcon, absenteeStatusIcon,
          absenteeStatusPendingIcon, cellSeparator, guideline14, iconsLayout);
    }
    // Reached only through a break, so id always holds a view id for which findViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
