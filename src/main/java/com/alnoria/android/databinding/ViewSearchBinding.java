/*
 * Binds the search layout's six children to typed fields under a FrameLayout root: an input field,
 * three buttons and two containers named for the open and closed states. inflate passes the new
 * root to bind. bind looks the children up in a fixed order, and a partial binding is never
 * returned. If any child is absent, it throws a NullPointerException naming the first one missing.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class ViewSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView executeSearchButton;

  /**
   * Typed as a plain View, so bind accepts any view class under this ID, and callers need a cast
   * to use subclass methods.
   */
  @NonNull
  public final View openSearchButton;

  @NonNull
  public final ImageView searchCloseBtn;

  @NonNull
  public final RelativeLayout searchClosedView;

  @NonNull
  public final EditText searchInputEt;

  @NonNull
  public final ConstraintLayout searchOpenView;

  private ViewSearchBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView executeSearchButton, @NonNull View openSearchButton,
      @NonNull ImageView searchCloseBtn, @NonNull RelativeLayout searchClosedView,
      @NonNull EditText searchInputEt, @NonNull ConstraintLayout searchOpenView) {
    this.rootView = rootView;
    this.executeSearchButton = executeSearchButton;
    this.openSearchButton = openSearchButton;
    this.searchCloseBtn = searchCloseBtn;
    this.searchClosedView = searchClosedView;
    this.searchInputEt = searchInputEt;
    this.searchOpenView = searchOpenView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters for the
    // root, while adding it happens only below when the flag is set.
    View root = inflater.inflate(R.layout.view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break leaves id pointing at the first child not
    // found, and children after it are never looked up.
    missingId: {
      id = R.id.execute_search_button;
      ImageView executeSearchButton = rootView.findViewById(id);
      if (executeSearchButton == null) {
        break missingId;
      }

      id = R.id.open_search_button;
      View openSearchButton = rootView.findViewById(id);
      if (openSearchButton == null) {
        break missingId;
      }

      id = R.id.search_close_btn;
      ImageView searchCloseBtn = rootView.findViewById(id);
      if (searchCloseBtn == null) {
        break missingId;
      }

      id = R.id.search_closed_view;
      // findViewById's generic result is assigned to the declared type, so a view of another class
      // under this ID raises ClassCastException rather than reaching the null check.
      RelativeLayout searchClosedView = rootView.findViewById(id);
      if (searchClosedView == null) {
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

      return new ViewSearchBinding((FrameLayout) rootView, executeSearchButton, openSearchButton,
          searchCloseBtn, searchClosedView, searchInputEt, searchOpenView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
