/*
 * Gives typed access to the fragment_decision_center_pending_list layout, a FrameLayout root with
 * one child. That child is exposed as a nested TemplateCustomRecyclerViewBinding rather than as a
 * plain view. bind finds the child by id, binds it through the nested binding's own bind, and
 * stores both, or throws naming the id if the child is absent.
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

public final class FragmentDecisionCenterPendingListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TemplateCustomRecyclerViewBinding dCPendingRC;

  private FragmentDecisionCenterPendingListBinding(@NonNull FrameLayout rootView,
      @NonNull TemplateCustomRecyclerViewBinding dCPendingRC) {
    this.rootView = rootView;
    this.dCPendingRC = dCPendingRC;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDecisionCenterPendingListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecisionCenterPendingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is done by the next step and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_decision_center_pending_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecisionCenterPendingListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.dC_pending_RC;
      // Kept as a plain View because resolving its children is left to
      // TemplateCustomRecyclerViewBinding.bind.
      View dCPendingRC = rootView.findViewById(id);
      if (dCPendingRC == null) {
        break missingId;
      }
      // Any exception raised inside the nested bind propagates out of this method directly and
      // never reaches the message built below.
      TemplateCustomRecyclerViewBinding binding_dCPendingRC = TemplateCustomRecyclerViewBinding.bind(dCPendingRC);

      return new FragmentDecisionCenterPendingListBinding((FrameLayout) rootView, binding_dCPendingRC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
