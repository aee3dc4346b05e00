/*
 * Holds typed references to the views of the layout_task_list layout, so callers reach its text
 * cells, icons, guidelines and nested layouts without repeated lookups. Either inflate overload
 * builds the view tree and passes its root to bind, which looks up seventeen child views by id in
 * a fixed order and hands them to the private constructor. bind can also be called directly on a
 * tree inflated elsewhere. All fields are final and set only from bind, which throws instead of
 * building a binding with a missing view.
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
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class LayoutTaskListBinding implements ViewBinding {
  /**
   * The inflated root stays private and is reached through getRoot, while the child views are
   * public final fields set once by the constructor.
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
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final ImageView headerIconSmall;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout headerLayout1;

  @NonNull
  public final ImageView headerStatusIcon;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final LinearLayout iconsLayout;

  @NonNull
  public final LinearLayout linearLayoutText;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor itself only stores them.
   */
  private LayoutTaskListBinding(@NonNull LinearLayout rootView, @NonNull TextView cellDetails1,
      @NonNull TextView cellDetails2, @NonNull TextView cellHeader1, @NonNull TextView cellHeader2,
      @NonNull LinearLayout cellHeaderTitleLayout, @NonNull ConstraintLayout cellParentLayout,
      @NonNull ConstraintLayout constraintLayout11, @NonNull ConstraintLayout constraintLayout5,
      @NonNull Guideline guideline19, @NonNull Guideline guideline23,
      @NonNull ImageView headerIconSmall, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout headerLayout1, @NonNull ImageView headerStatusIcon,
      @NonNull TextView headerTextView, @NonNull LinearLayout iconsLayout,
      @NonNull LinearLayout linearLayoutText) {
    this.rootView = rootView;
    this.cellDetails1 = cellDetails1;
    this.cellDetails2 = cellDetails2;
    this.cellHeader1 = cellHeader1;
    this.cellHeader2 = cellHeader2;
    this.cellHeaderTitleLayout = cellHeaderTitleLayout;
    this.cellParentLayout = cellParentLayout;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout5 = constraintLayout5;
    this.guideline19 = guideline19;
    this.guideline23 = guideline23;
    this.headerIconSmall = headerIconSmall;
    this.headerLayout = headerLayout;
    this.headerLayout1 = headerLayout1;
    this.headerStatusIcon = headerStatusIcon;
    this.headerTextView = headerTextView;
    this.iconsLayout = iconsLayout;
    this.linearLayoutText = linearLayoutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static LayoutTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout attributes are resolved
    // against it; attaching is left to addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws while the root stays added to parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id in the order below; the first lookup that
   * returns null breaks out of the labeled block with id still holding the id just tried.
   */
  @NonNull
  public static LayoutTaskListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return straight to the throw, so the code after this block runs only
    // on failure. For example, if both cell_details2 and icons_layout are absent, the search stops
    // at cell_details2 and the message names it.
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

      // This id is read from com.alnoria.R, not the imported com.alnoria.android.R; keep the
      // qualified name when editing.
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

      id = R.id.guideline19;
      Guideline guideline19 = rootView.findViewById(id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = rootView.findViewById(id);
      if (guideline23 == null) {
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

      id = R.id.header_layout1;
      LinearLayout headerLayout1 = rootView.findViewById(id);
      if (headerLayout1 == null) {
        break missingId;
      }

      id = R.id.header_status_icon;
      ImageView headerStatusIcon = rootView.findViewById(id);
      if (headerStatusIcon == null) {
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

      // Last lookup: passing it means all seventeen ids resolved, so the constructor receives only
      // non-null views.
      id = R.id.linearLayoutText;
      LinearLayout linearLayoutText = rootView.findViewById(id);
      if (linearLayoutText == null) {
        break missingId;
      }

      // The root is cast without a type check, so a root that is not a LinearLayout fails with
      // ClassCastException even after every child was found.
      return new LayoutTaskListBinding((LinearLayout) rootView, cellDetails1, cellDetails2,
          cellHeader1, cellHeader2, cellHeaderTitleLayout, cellParentLayout, constraintLayout11,
          constraintLayout5, guideline19, guideline23, headerIconSmall, headerLayout, headerLayout1,
          headerStatusIcon, headerTextView, iconsLayout, linearLayoutText);
    }
    // getResourceName turns the stored numeric id into its full resource name for the message, and
    // the failure is raised as NullPointerException rather than returning a binding with a null
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
