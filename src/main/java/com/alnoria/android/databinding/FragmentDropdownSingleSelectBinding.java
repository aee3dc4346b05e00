/*
 * Binds the single-select dropdown layout: its FrameLayout root, an included empty-state layout
 * wrapped in its own EmptyDataViewBinding, and the RecyclerView for the options. inflate creates
 * the tree and hands it to bind, which resolves the children and fails with the first missing id.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentDropdownSingleSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dropDownSingleLayout;

  @NonNull
  public final EmptyDataViewBinding emptyView;

  @NonNull
  public final RecyclerView rvSingleSelectDropdown;

  private FragmentDropdownSingleSelectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dropDownSingleLayout, @NonNull EmptyDataViewBinding emptyView,
      @NonNull RecyclerView rvSingleSelectDropdown) {
    this.rootView = rootView;
    this.dropDownSingleLayout = dropDownSingleLayout;
    this.emptyView = emptyView;
    this.rvSingleSelectDropdown = rvSingleSelectDropdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDropdownSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDropdownSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand only when asked; a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_dropdown_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDropdownSingleSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // There is no lookup here because the root itself is this field, so dropDownSingleLayout and
      // getRoot() return the same FrameLayout. A root of another type fails with
      // ClassCastException.
      FrameLayout dropDownSingleLayout = (FrameLayout) rootView;

      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The included layout is located by its id in this tree and then bound by its own class,
      // which checks its own children in turn.
      EmptyDataViewBinding binding_emptyView = EmptyDataViewBinding.bind(emptyView);

      id = R.id.rv_single_select_dropdown;
      RecyclerView rvSingleSelectDropdown = rootView.findViewById(id);
      if (rvSingleSelectDropdown == null) {
        break missingId;
      }

      return new FragmentDropdownSingleSelectBinding((FrameLayout) rootView, dropDownSingleLayout,
          binding_emptyView, rvSingleSelectDropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
