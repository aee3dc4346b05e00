/*
 * Wraps the bank account list layout so callers reach its search bar and its included list through
 * typed fields instead of repeated findViewById calls. Callers either call inflate, which builds
 * the view tree and passes its root to bind, or call bind directly on a root they already hold.
 * bind looks up each required child in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Otherwise it sets every field once through the private constructor, and
 * the fields never change afterwards.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentBankAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemplateCustomRecyclerViewBinding customListView;

  @NonNull
  public final ImageView executeSearchButton;

  @NonNull
  public final ImageView searchCloseBtn;

  @NonNull
  public final EditText searchInputEt;

  @NonNull
  public final ConstraintLayout searchOpenView;

  /**
   * Private, so every instance comes from bind, which has already found each view passed in here.
   */
  private FragmentBankAccountListBinding(@NonNull LinearLayout rootView,
      @NonNull TemplateCustomRecyclerViewBinding customListView,
      @NonNull ImageView executeSearchButton, @NonNull ImageView searchCloseBtn,
      @NonNull EditText searchInputEt, @NonNull ConstraintLayout searchOpenView) {
    this.rootView = rootView;
    this.customListView = customListView;
    this.executeSearchButton = executeSearchButton;
    this.searchCloseBtn = searchCloseBtn;
    this.searchInputEt = searchInputEt;
    this.searchOpenView = searchOpenView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply, and attaching stays false here because
    // inflate with true returns the parent instead of the layout root, which bind would then cast.
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bank_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankAccountListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found.
      id = R.id.customListView;
      View customListView = rootView.findViewById(id);
      if (customListView == null) {
        break missingId;
      }
      // Hands the found subtree to the nested binding's own bind, which resolves that layout's
      // children.
      TemplateCustomRecyclerViewBinding binding_customListView = TemplateCustomRecyclerViewBinding.bind(customListView);

      id = R.id.execute_search_button;
      ImageView executeSearchButton = rootView.findViewById(id);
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

      id = com.alnoria.R.id.search_open_view;
      ConstraintLayout searchOpenView = rootView.findViewById(id);
      if (searchOpenView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new FragmentBankAccountListBinding((LinearLayout) rootView, binding_customListView,
          executeSearchButton, searchCloseBtn, searchInputEt, searchOpenView);
    }
    // getResourceName gives the full package:id/name form, so a missing search_close_btn produces
    // a message ending in :id/search_close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
