/*
 * Binds the common_cell layout, a LinearLayout with twenty-three required descendants: text views,
 * icons, nested layouts, guidelines and a RecyclerView. inflate builds the view tree and passes
 * its root to bind. bind runs one findViewById per child, in the same order as the fields. It then
 * either wraps all results with the root in a holder or throws a NullPointerException naming the
 * first child it could not find. Every field is final and set once by the private constructor, and
 * the holder itself configures none of the views it holds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class CommonCellBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellDetails1;

  @NonNull
  public final TextView cellDetails2;

  @NonNull
  public final TextView cellHeader1;

  @NonNull
  public final TextView cellHeader2;

  @NonNull
  public final LinearLayout cellHeaderTitleLayout;

  @NonNull
  public final ConstraintLayout cellParentLayout;

  @NonNull
  public final ImageView cellSeparator;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView employeeIcon;

  /**
   * This list is only located here. No adapter or layout manager is set on it, so the caller has
   * to attach both before it shows items.
   */
  @NonNull
  public final RecyclerView employeeRatingRV;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ImageView headerIconSmall;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView headerStatusIcon;

  @NonNull
  public final ImageView headerStatusIcon2;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final LinearLayout iconsLayout;

  @NonNull
  public final LinearLayout linearLayoutText;

  @NonNull
  public final LinearLayout visibleLayout;

  /**
   * Takes the root plus all twenty-three children in field order. Being private, it is reached
   * only from bind, which has already checked that none is null.
   */
  private CommonCellBinding(@NonNull LinearLayout rootView, @NonNull TextView cellDetails1,
      @NonNull TextView cellDetails2, @NonNull TextView cellHeader1, @NonNull TextView cellHeader2,
      @NonNull LinearLayout cellHeaderTitleLayout, @NonNull ConstraintLayout cellParentLayout,
      @NonNull ImageView cellSeparator, @NonNull ConstraintLayout constraintLayout11,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ImageView employeeIcon,
      @NonNull RecyclerView employeeRatingRV, @NonNull Guideline guideline19,
      @NonNull Guideline guideline22, @NonNull Guideline guideline23, @NonNull ImageView headerIcon,
      @NonNull ImageView headerIconSmall, @NonNull LinearLayout headerLayout,
      @NonNull ImageView headerStatusIcon, @NonNull ImageView headerStatusIcon2,
      @NonNull TextView headerTextView, @NonNull LinearLayout iconsLayout,
      @NonNull LinearLayout linearLayoutText, @NonNull LinearLayout visibleLayout) {
    // Plain assignments in the same order as the parameters. Nothing is copied or checked here,
    // because the null checks were done in bind.
    this.rootView = rootView;
    this.cellDetails1 = cellDetails1;
    this.cellDetails2 = cellDetails2;
    this.cellHeader1 = cellHeader1;
    this.cellHeader2 = cellHeader2;
    this.cellHeaderTitleLayout = cellHeaderTitleLayout;
    this.cellParentLayout = cellParentLayout;
    this.cellSeparator = cellSeparator;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout5 = constraintLayout5;
    this.employeeIcon = employeeIcon;
    this.employeeRatingRV = employeeRatingRV;
    this.guideline19 = guideline19;
    this.guideline22 = guideline22;
    this.guideline23 = guideline23;
    this.headerIcon = headerIcon;
    this.headerIconSmall = headerIconSmall;
    this.headerLayout = headerLayout;
    this.headerStatusIcon = headerStatusIcon;
    this.headerStatusIcon2 = headerStatusIcon2;
    this.headerTextView = headerTextView;
    this.iconsLayout = iconsLayout;
    this.linearLayoutText = linearLayoutText;
    this.visibleLayout = visibleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have no container to produce parameters, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout parameters. Attaching is done explicitly below, so
    // attachToParent=true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup leaves the freshly inflated root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static CommonCellBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With twenty-three lookups, the reported id depends on order. If employee_icon and
    // visible_layout were both absent, only employee_icon would be named, and visible_layout would
    // surface on a later run once employee_icon was present.
    missingId: {
      id = R.id.cell_details1;
      TextView cellDetails1 = rootView.findViewById(id);
      if (cellDetails1 == null) {
        break missingId;
      }

      id = R.id.cell_details2;
      TextView cellDetails2 = rootView.findViewById(id);
      if (cellDetails2 == null) {
        break missingId;
      }

      id = R.id.cell_header1;
      TextView cellHeader1 = rootView.findViewById(id);
      if (cellHeader1 == null) {
        break missingId;
      }

      id = R.id.cell_header2;
      TextView cellHeader2 = rootView.findViewById(id);
      if (cellHeader2 == null) {
        break missingId;
      }

      // This id and cell_separator below come from com.alnoria.R; every other id here comes from
      // com.alnoria.android.R.
      id = com.alnoria.R.id.cell_header_title_layout;
      LinearLayout cellHeaderTitleLayout = rootView.findViewById(id);
      if (cellHeaderTitleLayout == null) {
        break missingId;
      }

      id = R.id.cell_parent_layout;
      ConstraintLayout cellParentLayout = rootView.findViewById(id);
      if (cellParentLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.cell_separator;
      // The result is typed as ImageView, so a view with this id of another type would fail the
      // implicit cast with a ClassCastException.
      ImageView cellSeparator = rootView.findViewById(id);
      if (cellSeparator == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = rootView.findViewById(id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = rootView.findViewById(id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.employee_icon;
      ImageView employeeIcon = rootView.findViewById(id);
      if (employeeIcon == null) {
        break missingId;
      }

      id = R.id.employeeRatingRV;
      // findViewById searches the root and all its descendants, so this list can sit at any depth
      // in the layout, not only directly under the root.
      RecyclerView employeeRatingRV = rootView.findViewById(id);
      if (employeeRatingRV == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = rootView.findViewById(id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.guideline22;
      Guideline guideline22 = rootView.findViewById(id);
      if (guideline22 == null) {
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = rootView.findViewById(id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = rootView.findViewById(id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_icon_small;
      ImageView headerIconSmall = rootView.findViewById(id);
      if (headerIconSmall == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_status_icon;
      ImageView headerStatusIcon = rootView.findViewById(id);
      if (headerStatusIcon == null) {
        break missingId;
      }

      id = R.id.header_status_icon2;
      ImageView headerStatusIcon2 = rootView.findViewById(id);
      if (headerStatusIcon2 == null) {
        break missingId;
      }

      id = R.id.header_text_view;
      TextView headerTextView = rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.icons_layout;
      LinearLayout iconsLayout = rootView.findViewById(id);
      if (iconsLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutText;
      LinearLayout linearLayoutText = rootView.findViewById(id);
      if (linearLayoutText == null) {
        break missingId;
      }

      id = R.id.visible_layout;
      LinearLayout visibleLayout = rootView.findViewById(id);
      if (visibleLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all lookups succeed, so a root of the wrong type
      // fails here rather than with the missing-view message.
      return new CommonCellBinding((LinearLayout) rootView, cellDetails1, cellDetails2, cellHeader1,
          cellHeader2, cellHeaderTitleLayout, cellParentLayout, cellSeparator, constraintLayout11,
          constraintLayout5, employeeIcon, employeeRatingRV, guideline19, guideline22, guideline23,
          headerIcon, headerIconSmall, headerLayout, headerStatusIcon, headerStatusIcon2,
          headerTextView, iconsLayout, linearLayoutText, visibleLayout);
    }
    // id still holds the value whose lookup failed, whether it came from com.alnoria.R or
    // com.alnoria.android.R, and getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
