/*
 * Binds the cell_separator_view layout, whose root is itself the separator image. bind therefore
 * needs no lookup and stores the same ImageView as both root and cellSeparator.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class CellSeparatorViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView cellSeparator;

  private CellSeparatorViewBinding(@NonNull ImageView rootView, @NonNull ImageView cellSeparator) {
    this.rootView = rootView;
    this.cellSeparator = cellSeparator;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSeparatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSeparatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_separator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSeparatorViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts silently, since casting null never
    // throws, and produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not an ImageView fails here with a ClassCastException. CellTextviewBinding
    // relies on this when it binds its included separator.
    ImageView cellSeparator = (ImageView) rootView;

    return new CellSeparatorViewBinding((ImageView) rootView, cellSeparator);
  }
}
