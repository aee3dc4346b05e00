/*
 * Binds the cell separator layout, whose LinearLayout root must contain one ImageView found by the
 * cell_separator id. inflate builds the tree detached and passes it to bind. bind either returns a
 * binding holding the root and the image or throws a NullPointerException that names the missing
 * id.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class LayoutCellSeparatorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cellSeparator;

  private LayoutCellSeparatorViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cellSeparator) {
    this.rootView = rootView;
    this.cellSeparator = cellSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCellSeparatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCellSeparatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view by hand after inflating keeps root pointing at the layout's own root. With
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.layout_cell_separator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCellSeparatorViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      // The id comes from com.alnoria.R, not from the imported com.alnoria.android.R.
      id = com.alnoria.R.id.cell_separator;
      ImageView cellSeparator = rootView.findViewById(id);
      if (cellSeparator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutCellSeparatorViewBinding((LinearLayout) rootView, cellSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
