/*
 * Binds the inventory layout, whose FrameLayout root has no child views that the binding exposes;
 * only the root is kept and returned by getRoot.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

import java.util.Objects;

public final class FragmentInventoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentInventoryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView after inflation, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.fragment_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is that the root is not null. A null root throws
    // NullPointerException with the message rootView, and a root that is not a FrameLayout fails
    // the cast below.
    Objects.requireNonNull(rootView, "rootView");
    return new FragmentInventoryBinding((FrameLayout) rootView);
  }
}
