/*
 * Wraps error_recycler_view, whose root is itself the RecyclerView, so rootView and
 * errorRecyclerView refer to the same object and bind needs no child lookups.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class ErrorRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView errorRecyclerView;

  private ErrorRecyclerViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView errorRecyclerView) {
    this.rootView = rootView;
    this.errorRecyclerView = errorRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the RecyclerView itself, which is attached afterwards
    // only when attachToParent is set.
    View root = inflater.inflate(R.layout.error_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorRecyclerViewBinding bind(@NonNull View rootView) {
    // With nothing to look up there is no missing-id path. The only failures are a null root,
    // reported as a NullPointerException naming the parameter, or a non-RecyclerView root, which
    // fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView errorRecyclerView = (RecyclerView) rootView;

    return new ErrorRecyclerViewBinding((RecyclerView) rootView, errorRecyclerView);
  }
}
