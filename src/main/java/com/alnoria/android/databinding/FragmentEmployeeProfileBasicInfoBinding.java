/*
 * Binds the basic-info layout, a ConstraintLayout root with a single RecyclerView child. inflate
 * builds the tree and passes it to bind, which finds the RecyclerView once and stores it for the
 * object's lifetime.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentEmployeeProfileBasicInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView profileBasicInfoRV;

  private FragmentEmployeeProfileBasicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView profileBasicInfoRV) {
    this.rootView = rootView;
    this.profileBasicInfoRV = profileBasicInfoRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeProfileBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeProfileBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the inflater only reads layout params
    // from the parent.
    View root = inflater.inflate(R.layout.fragment_employee_profile_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeProfileBasicInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With one required view, the break path can only report profileBasicInfoRV.
      id = R.id.profileBasicInfoRV;
      RecyclerView profileBasicInfoRV = rootView.findViewById(id);
      if (profileBasicInfoRV == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new FragmentEmployeeProfileBasicInfoBinding((ConstraintLayout) rootView,
          profileBasicInfoRV);
    }
    // A missing view becomes a NullPointerException whose message carries the id's resource name
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
