/*
 * Binds the dashboard_absences_cell layout: a LinearLayout root with a ConstraintLayout container,
 * a separator image, a title and a subtitle. inflate inflates the layout and passes its root to
 * bind, which checks the four children in order and throws on the first one missing. Because the
 * constructor is private and only bind calls it, every public field is non-null on a returned
 * instance.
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
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class DashboardAbsencesCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout absenceListView;

  @NonNull
  public final ImageView cellSeparatorView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DashboardAbsencesCellBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout absenceListView, @NonNull ImageView cellSeparatorView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.absenceListView = absenceListView;
    this.cellSeparatorView = cellSeparatorView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardAbsencesCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent for layout params but never attaches on its own; attaching is
   * done by addView when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static DashboardAbsencesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_absences_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order absence_list_View, cell_separator_view, subtitle, title, and
   * findViewById also matches the root view itself.
   */
  @NonNull
  public static DashboardAbsencesCellBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in `id`.
    int id;
    missingId: {
      id = R.id.absence_list_View;
      ConstraintLayout absenceListView = rootView.findViewById(id);
      if (absenceListView == null) {
        break missingId;
      }

      id = R.id.cell_separator_view;
      ImageView cellSeparatorView = rootView.findViewById(id);
      if (cellSeparatorView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new DashboardAbsencesCellBinding((LinearLayout) rootView, absenceListView,
          cellSeparatorView, subtitle, title);
    }
    // Example: with title absent but the other three present, id ends as R.id.title and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
