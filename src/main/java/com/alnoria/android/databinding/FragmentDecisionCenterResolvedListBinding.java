/*
 * Gives typed access to the fragment_decision_center_resolved_list layout: a FrameLayout root
 * whose single child is wrapped in its own TemplateCustomRecyclerViewBinding. The inflate
 * overloads create the tree and call bind. bind locates that child by id, binds it through the
 * nested class and passes the result to the private constructor. If the child is missing, bind
 * throws with the id's resource name.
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

public final class FragmentDecisionCenterResolvedListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TemplateCustomRecyclerViewBinding dCResolvedRC;

  private FragmentDecisionCenterResolvedListBinding(@NonNull FrameLayout rootView,
      @NonNull TemplateCustomRecyclerViewBinding dCResolvedRC) {
    this.rootView = rootView;
    this.dCResolvedRC = dCResolvedRC;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDecisionCenterResolvedListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecisionCenterResolvedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view this layout's root; attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_decision_center_resolved_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecisionCenterResolvedListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.dC_resolved_RC;
      // A plain View is enough here since the nested binding does its own typed lookups.
      View dCResolvedRC = rootView.findViewById(id);
      if (dCResolvedRC == null) {
        break missingId;
      }
      // Exceptions from the nested bind bypass the missing-id message, which covers only
      // dC_resolved_RC itself.
      TemplateCustomRecyclerViewBinding binding_dCResolvedRC = TemplateCustomRecyclerViewBinding.bind(dCResolvedRC);

      return new FragmentDecisionCenterResolvedListBinding((FrameLayout) rootView,
          binding_dCResolvedRC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
