/*
 * Binds the calendar_week_view layout. inflate builds the tree and hands its root to bind, which
 * finds the two arrow images and the week grid and wraps them, with the ConstraintLayout root, in
 * a holder whose fields never change. A missing child ends bind with a NullPointerException naming
 * it, and a root of another type fails the final cast.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class CalendarWeekViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final GridView weekViewGV;

  private CalendarWeekViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftArrow, @NonNull ImageView rightArrow, @NonNull GridView weekViewGV) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.weekViewGV = weekViewGV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_week_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWeekViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The three lookups run left arrow, right arrow, grid, so the first absent one in that order
    // is the one reported.
    missingId: {
      // These ids come from com.alnoria.R, while the layout comes from com.alnoria.android.R.
      // A lookup finds its view only where both agree on the id value.
      id = com.alnoria.R.id.leftArrow;
      ImageView leftArrow = rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      id = com.alnoria.R.id.rightArrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = com.alnoria.R.id.weekViewGV;
      GridView weekViewGV = rootView.findViewById(id);
      if (weekViewGV == null) {
        break missingId;
      }

      return new CalendarWeekViewBinding((ConstraintLayout) rootView, leftArrow, rightArrow,
          weekViewGV);
    }
    // id still holds whichever com.alnoria.R value failed, and its name is resolved through the
    // root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
