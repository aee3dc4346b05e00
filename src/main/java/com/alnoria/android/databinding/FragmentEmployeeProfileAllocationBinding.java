/*
 * Binds the employee allocation layout: a LinearLayout root holding a title TextView, an inner
 * LinearLayout, and an included list template exposed as a TemplateCustomRecyclerViewBinding.
 * Views are resolved once in bind, in the order allocation_rv_layout, allocation_title_tv,
 * customView, and the first missing one aborts with its resource name.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentEmployeeProfileAllocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allocationRvLayout;

  @NonNull
  public final TextView allocationTitleTv;

  @NonNull
  public final TemplateCustomRecyclerViewBinding customView;

  private FragmentEmployeeProfileAllocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allocationRvLayout, @NonNull TextView allocationTitleTv,
      @NonNull TemplateCustomRecyclerViewBinding customView) {
    this.rootView = rootView;
    this.allocationRvLayout = allocationRvLayout;
    this.allocationTitleTv = allocationTitleTv;
    this.customView = customView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeProfileAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeProfileAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached to it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_employee_profile_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeProfileAllocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so the shared error path below reports exactly the view
      // that failed. For example, it names allocation_title_tv when the first lookup succeeds and
      // the second returns null.
      id = R.id.allocation_rv_layout;
      LinearLayout allocationRvLayout = rootView.findViewById(id);
      if (allocationRvLayout == null) {
        break missingId;
      }

      id = R.id.allocation_title_tv;
      TextView allocationTitleTv = rootView.findViewById(id);
      if (allocationTitleTv == null) {
        break missingId;
      }

      id = R.id.customView;
      View customView = rootView.findViewById(id);
      if (customView == null) {
        break missingId;
      }
      // The included template is bound by its own binding class, so its internal views are checked
      // there rather than here.
      TemplateCustomRecyclerViewBinding binding_customView = TemplateCustomRecyclerViewBinding.bind(customView);

      return new FragmentEmployeeProfileAllocationBinding((LinearLayout) rootView,
          allocationRvLayout, allocationTitleTv, binding_customView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
