/*
 * Binds a week view cell to typed fields: two text views, for the date and the day, under a
 * ConstraintLayout root. inflate creates the layout and passes the root to bind. bind returns a
 * binding only when both text views are found. Otherwise it throws a NullPointerException naming
 * the missing ID.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class WeekViewCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView WeekDateText;

  @NonNull
  public final TextView weekDayText;

  private WeekViewCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView WeekDateText,
      @NonNull TextView weekDayText) {
    this.rootView = rootView;
    this.WeekDateText = WeekDateText;
    this.weekDayText = weekDayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekViewCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekViewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters for the root,
    // while attaching happens only below when the flag is set.
    View root = inflater.inflate(R.layout.week_view_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekViewCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // WeekDateText is checked before weekDayText, so if both are absent the error names
      // WeekDateText's ID.
      id = com.alnoria.R.id.WeekDateText;
      TextView WeekDateText = rootView.findViewById(id);
      if (WeekDateText == null) {
        break missingId;
      }

      id = com.alnoria.R.id.weekDayText;
      TextView weekDayText = rootView.findViewById(id);
      if (weekDayText == null) {
        break missingId;
      }

      return new WeekViewCellBinding((ConstraintLayout) rootView, WeekDateText, weekDayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
