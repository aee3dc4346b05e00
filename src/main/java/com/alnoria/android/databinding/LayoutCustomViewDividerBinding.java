/*
 * Binds a layout whose root is itself the divider view, so no child lookup happens. bind only
 * checks the root for null and stores it twice, once as rootView and once as customViewDivider.
 * The inflate overloads create the view detached and, when asked, add it to the parent before
 * binding.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class LayoutCustomViewDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View customViewDivider;

  private LayoutCustomViewDividerBinding(@NonNull View rootView,
      @NonNull View customViewDivider) {
    this.rootView = rootView;
    this.customViewDivider = customViewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomViewDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomViewDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.layout_custom_view_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomViewDividerBinding bind(@NonNull View rootView) {
    // No findViewById call runs here, so without this check a null root would be stored without
    // error. The check throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same View, so anything done through one is seen through the other
    // and through getRoot().
    View customViewDivider = rootView;

    return new LayoutCustomViewDividerBinding(rootView, customViewDivider);
  }
}
