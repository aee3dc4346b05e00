/*
 * Binds the dropdown layout, which holds a search bar, a result list, an empty-state block and a
 * progress bar. It exposes them as final fields under a ConstraintLayout root. inflate creates the
 * tree with the parent's layout params and passes its root to bind. bind resolves eight ids in
 * order and throws a NullPointerException naming the first one it cannot find. Otherwise it
 * returns an instance whose fields are fixed for its lifetime.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentBaseDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds no adapter after binding, so the caller must attach one before results appear.
   */
  @NonNull
  public final RecyclerView dropdownRcView;

  @NonNull
  public final ImageView emptyBtDocListImageView;

  @NonNull
  public final LinearLayout emptyDataView;

  /**
   * Typed as a plain View, so a view of any class with this id passes the lookup, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View executeSearchButton;

  @NonNull
  public final ImageView searchCloseBtn;

  @NonNull
  public final EditText searchInputEt;

  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final ProgressBar spinnerDropDown;

  /**
   * Private, so every instance comes from bind after all eight views have been found.
   */
  private FragmentBaseDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dropdownRcView, @NonNull ImageView emptyBtDocListImageView,
      @NonNull LinearLayout emptyDataView, @NonNull View executeSearchButton,
      @NonNull ImageView searchCloseBtn, @NonNull EditText searchInputEt,
      @NonNull ConstraintLayout searchView, @NonNull ProgressBar spinnerDropDown) {
    this.rootView = rootView;
    this.dropdownRcView = dropdownRcView;
    this.emptyBtDocListImageView = emptyBtDocListImageView;
    this.emptyDataView = emptyDataView;
    this.executeSearchButton = executeSearchButton;
    this.searchCloseBtn = searchCloseBtn;
    this.searchInputEt = searchInputEt;
    this.searchView = searchView;
    this.spinnerDropDown = spinnerDropDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated detached and with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the layout root that bind casts. Attaching,
    // when requested, is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseDropdownBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and then looks it up, so a break always leaves the failing id
    // in place for the error message.
    missingId: {
      id = R.id.dropdown_rc_view;
      RecyclerView dropdownRcView = rootView.findViewById(id);
      if (dropdownRcView == null) {
        break missingId;
      }

      id = R.id.empty_bt_doc_list_imageView;
      ImageView emptyBtDocListImageView = rootView.findViewById(id);
      if (emptyBtDocListImageView == null) {
        break missingId;
      }

      id = R.id.empty_data_view;
      LinearLayout emptyDataView = rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.execute_search_button;
      // Because the declared type here is View, this lookup cannot fail on a class mismatch,
      // unlike the typed lookups around it.
      View executeSearchButton = rootView.findViewById(id);
      if (executeSearchButton == null) {
        break missingId;
      }

      id = R.id.search_close_btn;
      ImageView searchCloseBtn = rootView.findViewById(id);
      if (searchCloseBtn == null) {
        break missingId;
      }

      id = com.alnoria.R.id.search_input_et;
      EditText searchInputEt = rootView.findViewById(id);
      if (searchInputEt == null) {
        break missingId;
      }

      id = R.id.searchView;
      ConstraintLayout searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.spinner_dropDown;
      ProgressBar spinnerDropDown = rootView.findViewById(id);
      if (spinnerDropDown == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. A root that is not a ConstraintLayout throws
      // a ClassCastException here.
      return new FragmentBaseDropdownBinding((ConstraintLayout) rootView, dropdownRcView,
          emptyBtDocListImageView, emptyDataView, executeSearchButton, searchCloseBtn, searchInputEt,
          searchView, spinnerDropDown);
    }
    // For example, a missing spinner_dropDown yields a message ending in :id/spinner_dropDown,
    // because getResourceName returns package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
