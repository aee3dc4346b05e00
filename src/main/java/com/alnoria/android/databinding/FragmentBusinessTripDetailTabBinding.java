/*
 * Binds a layout whose only exposed view is its CoordinatorLayout root, so bind checks for null
 * and casts, with no child lookups.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentBusinessTripDetailTabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private FragmentBusinessTripDetailTabBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessTripDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessTripDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_business_trip_detail_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessTripDetailTabBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null root would produce an
    // instance whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than CoordinatorLayout throws a ClassCastException here.
    return new FragmentBusinessTripDetailTabBinding((CoordinatorLayout) rootView);
  }
}
