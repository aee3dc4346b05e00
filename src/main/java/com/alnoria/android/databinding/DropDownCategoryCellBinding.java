/*
 * Wraps the drop_down_category_cell layout so callers get typed references to its nine child
 * views: a parent header row and a child header row, each with an icon, a title and an arrow, plus
 * a nested RecyclerView. Both inflate overloads end in bind, which is the one place views are
 * resolved. bind looks up each id under the root in a fixed order, then either builds the binding
 * with all of them or throws. The binding holds nothing beyond these final references, so one
 * instance can serve its inflated view for as long as that view lives.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class DropDownCategoryCellBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the layout's outer LinearLayout as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropDownArrow;

  @NonNull
  public final ConstraintLayout entityTitleHeaderLayout;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ImageView parentDropDownArrow;

  @NonNull
  public final ConstraintLayout parentEntityTitleHeaderLayout;

  @NonNull
  public final TextView parentInfoTitle;

  @NonNull
  public final ImageView parentTaskListIcon;

  @NonNull
  public final RecyclerView subCategoryRV;

  @NonNull
  public final ImageView taskListIcon;

  private DropDownCategoryCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dropDownArrow, @NonNull ConstraintLayout entityTitleHeaderLayout,
      @NonNull TextView infoTitle, @NonNull ImageView parentDropDownArrow,
      @NonNull ConstraintLayout parentEntityTitleHeaderLayout, @NonNull TextView parentInfoTitle,
      @NonNull ImageView parentTaskListIcon, @NonNull RecyclerView subCategoryRV,
      @NonNull ImageView taskListIcon) {
    this.rootView = rootView;
    this.dropDownArrow = dropDownArrow;
    this.entityTitleHeaderLayout = entityTitleHeaderLayout;
    this.infoTitle = infoTitle;
    this.parentDropDownArrow = parentDropDownArrow;
    this.parentEntityTitleHeaderLayout = parentEntityTitleHeaderLayout;
    this.parentInfoTitle = parentInfoTitle;
    this.parentTaskListIcon = parentTaskListIcon;
    this.subCategoryRV = subCategoryRV;
    this.taskListIcon = taskListIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static DropDownCategoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownCategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root. Attach is
    // always false here, so the call returns the inflated root rather than the parent, and
    // attaching is done by hand below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.drop_down_category_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownCategoryCellBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup attempted, so after a break it names exactly the view that
    // was missing.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor. Lookups run in field
    // order and stop at the first absent view: a layout lacking info_title fails at that check,
    // and the six ids after it are never searched.
    missingId: {
      id = R.id.dropDownArrow;
      ImageView dropDownArrow = rootView.findViewById(id);
      if (dropDownArrow == null) {
        break missingId;
      }

      id = R.id.entity_title_header_layout;
      ConstraintLayout entityTitleHeaderLayout = rootView.findViewById(id);
      if (entityTitleHeaderLayout == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.parentDropDownArrow;
      ImageView parentDropDownArrow = rootView.findViewById(id);
      if (parentDropDownArrow == null) {
        break missingId;
      }

      id = R.id.parent_entity_title_header_layout;
      ConstraintLayout parentEntityTitleHeaderLayout = rootView.findViewById(id);
      if (parentEntityTitleHeaderLayout == null) {
        break missingId;
      }

      id = R.id.parent_info_title;
      TextView parentInfoTitle = rootView.findViewById(id);
      if (parentInfoTitle == null) {
        break missingId;
      }

      id = R.id.parentTaskListIcon;
      ImageView parentTaskListIcon = rootView.findViewById(id);
      if (parentTaskListIcon == null) {
        break missingId;
      }

      id = R.id.subCategoryRV;
      RecyclerView subCategoryRV = rootView.findViewById(id);
      if (subCategoryRV == null) {
        break missingId;
      }

      id = R.id.taskListIcon;
      ImageView taskListIcon = rootView.findViewById(id);
      if (taskListIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed, so a root of another
      // type fails here with ClassCastException, not with the missing-view error.
      return new DropDownCategoryCellBinding((LinearLayout) rootView, dropDownArrow,
          entityTitleHeaderLayout, infoTitle, parentDropDownArrow, parentEntityTitleHeaderLayout,
          parentInfoTitle, parentTaskListIcon, subCategoryRV, taskListIcon);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
