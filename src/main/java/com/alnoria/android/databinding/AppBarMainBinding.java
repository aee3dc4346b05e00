/*
 * View binding for the app_bar_main layout, holding its ConstraintLayout root, a progress bar and
 * a frame container. Both inflate overloads delegate to bind, which finds the two children by id
 * and throws a NullPointerException naming the first one missing.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar appProgressBar;

  @NonNull
  public final FrameLayout container;

  private AppBarMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar appProgressBar, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.appProgressBar = appProgressBar;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true the root is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The progress bar is looked up before the container, so if both are missing the error names
      // app_progressBar.
      id = R.id.app_progressBar;
      ProgressBar appProgressBar = rootView.findViewById(R.id.app_progressBar);
      if (appProgressBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new AppBarMainBinding((ConstraintLayout) rootView, appProgressBar, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
