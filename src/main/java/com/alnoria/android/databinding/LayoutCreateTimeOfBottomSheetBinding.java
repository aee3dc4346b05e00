/*
 * Binds the create-time bottom sheet layout, whose ParentLayout root holds an EditText, two
 * ImageViews, a ConstraintLayout, a GridView and a RecyclerView. bind looks up six children by id
 * in field order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. The root serves twice, as rootView and as bottomSheetLayoutTo, so those two fields
 * always refer to the same object.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.custom_views.ParentLayout;

public final class LayoutCreateTimeOfBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ParentLayout rootView;

  /**
   * Not looked up by id; bind takes it from the root view itself, so it is identical to getRoot().
   */
  @NonNull
  public final ParentLayout bottomSheetLayoutTo;

  @NonNull
  public final ImageView executeSearchButton;

  @NonNull
  public final ImageView searchCloseBtn;

  @NonNull
  public final EditText searchInputEt;

  @NonNull
  public final ConstraintLayout searchOpenView;

  @NonNull
  public final GridView userGrid;

  @NonNull
  public final RecyclerView userListView;

  private LayoutCreateTimeOfBottomSheetBinding(@NonNull ParentLayout rootView,
      @NonNull ParentLayout bottomSheetLayoutTo, @NonNull ImageView executeSearchButton,
      @NonNull ImageView searchCloseBtn, @NonNull EditText searchInputEt,
      @NonNull ConstraintLayout searchOpenView, @NonNull GridView userGrid,
      @NonNull RecyclerView userListView) {
    this.rootView = rootView;
    this.bottomSheetLayoutTo = bottomSheetLayoutTo;
    this.executeSearchButton = executeSearchButton;
    this.searchCloseBtn = searchCloseBtn;
    this.searchInputEt = searchInputEt;
    this.searchOpenView = searchOpenView;
    this.userGrid = userGrid;
    this.userListView = userListView;
  }

  @Override
  @NonNull
  public ParentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateTimeOfBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateTimeOfBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps root as the layout root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_create_time_of_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateTimeOfBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ParentLayout throws
      // ClassCastException at once instead of a missing-id error.
      ParentLayout bottomSheetLayoutTo = (ParentLayout) rootView;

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

      // search_input_et and search_open_view resolve through com.alnoria.R, while the other ids
      // use the imported com.alnoria.android.R.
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

      id = R.id.user_grid;
      GridView userGrid = rootView.findViewById(id);
      if (userGrid == null) {
        break missingId;
      }

      // The resource name is user_list_View with a capital V, and it must match the layout exactly
      // for the lookup to succeed.
      id = R.id.user_list_View;
      RecyclerView userListView = rootView.findViewById(id);
      if (userListView == null) {
        break missingId;
      }

      // This second cast repeats the first one on the same object, so it cannot fail once the
      // earlier cast has passed.
      return new LayoutCreateTimeOfBottomSheetBinding((ParentLayout) rootView, bottomSheetLayoutTo,
          executeSearchButton, searchCloseBtn, searchInputEt, searchOpenView, userGrid,
          userListView);
    }
    // Example: if user_grid is missing, the first four lookups succeed, id holds user_grid's id at
    // the break, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
