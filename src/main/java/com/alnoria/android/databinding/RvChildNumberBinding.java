/*
 * Binds the rv_child_number layout, whose root is one TextView exposed both through getRoot and as
 * bankAccountNumber; bind only checks the root for null and casts it.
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

public final class RvChildNumberBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as rootView, so setting its text changes the root view itself.
   */
  @NonNull
  public final TextView bankAccountNumber;

  private RvChildNumberBinding(@NonNull TextView rootView, @NonNull TextView bankAccountNumber) {
    this.rootView = rootView;
    this.bankAccountNumber = bankAccountNumber;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvChildNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvChildNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView follows only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_child_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvChildNumberBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast without a type check, so the layout's root must be a TextView, or ClassCastException is
    // thrown here.
    TextView bankAccountNumber = (TextView) rootView;

    return new RvChildNumberBinding((TextView) rootView, bankAccountNumber);
  }
}
