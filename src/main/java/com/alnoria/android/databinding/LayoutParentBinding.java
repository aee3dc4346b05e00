/*
 * View binding for layout_parent. inflate requires a non-null parent, inflates the layout straight
 * into it and binds that parent as the root. bind only rejects null and wraps the view.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

import java.util.Objects;

public final class LayoutParentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutParentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent; its return value is not needed
    // because parent itself is the root.
    inflater.inflate(R.layout.layout_parent, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutParentBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so null is checked here and rejected
    // with an exception named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutParentBinding(rootView);
  }
}
