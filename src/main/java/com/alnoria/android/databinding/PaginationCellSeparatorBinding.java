/*
 * Binds the pagination_cell_separator layout, whose root is a single TextView exposed both through
 * getRoot and as paginationSeparator; bind checks only the root and casts it.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class PaginationCellSeparatorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView paginationSeparator;

  private PaginationCellSeparatorBinding(@NonNull TextView rootView,
      @NonNull TextView paginationSeparator) {
    this.rootView = rootView;
    this.paginationSeparator = paginationSeparator;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaginationCellSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaginationCellSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.pagination_cell_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaginationCellSeparatorBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is on the root itself; a null root fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The separator is the root cast to TextView, so a root of another view type throws
    // ClassCastException.
    TextView paginationSeparator = (TextView) rootView;

    return new PaginationCellSeparatorBinding((TextView) rootView, paginationSeparator);
  }
}
