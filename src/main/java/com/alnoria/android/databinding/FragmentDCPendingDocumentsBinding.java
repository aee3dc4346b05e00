/*
 * Wraps the fragment_d_c_pending_documents layout, whose binding holds only its FrameLayout root
 * and no child views. inflate passes the root to bind, which checks it and stores it for getRoot.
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

public final class FragmentDCPendingDocumentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentDCPendingDocumentsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDCPendingDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDCPendingDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root, not the parent.
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_d_c_pending_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDCPendingDocumentsBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so bind checks explicitly. A root that is
    // not a FrameLayout fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDCPendingDocumentsBinding((FrameLayout) rootView);
  }
}
