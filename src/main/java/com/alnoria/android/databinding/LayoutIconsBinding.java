/*
 * View binding for layout_icons, whose root is a LinearLayout holding one required ImageView.
 * inflate builds the view tree without attaching it, adds the root to the parent only when asked,
 * then calls bind. bind finds the image by id and throws if it is absent.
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

public final class LayoutIconsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView employeeEvalIcon;

  private LayoutIconsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView employeeEvalIcon) {
    this.rootView = rootView;
    this.employeeEvalIcon = employeeEvalIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent's layout params; attaching is then
    // done explicitly below.
    View root = inflater.inflate(R.layout.layout_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIconsBinding bind(@NonNull View rootView) {
    ImageView employeeEvalIcon = rootView.findViewById(R.id.employee_eval_icon);
    // The exception message carries the full resource name in package:type/entry form, so the
    // missing id is readable in the log.
    if (employeeEvalIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.employee_eval_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the given root is not a LinearLayout.
    return new LayoutIconsBinding((LinearLayout) rootView, employeeEvalIcon);
  }
}
