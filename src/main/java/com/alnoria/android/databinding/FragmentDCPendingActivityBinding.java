/*
 * Binds `R.layout.fragment_d_c_pending_activity`, whose root is a `FrameLayout` and which exposes
 * no child views. `inflate` builds the tree and `bind` only checks and casts the root before
 * wrapping it.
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

public final class FragmentDCPendingActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds only the root, since this layout binds no children.
   */
  private FragmentDCPendingActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDCPendingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDCPendingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching with a null parent
    // fails at `addView`.
    View root = inflater.inflate(R.layout.fragment_d_c_pending_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDCPendingActivityBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected by parameter name
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes a `FrameLayout` root; any other view type throws `ClassCastException`.
    return new FragmentDCPendingActivityBinding((FrameLayout) rootView);
  }
}
