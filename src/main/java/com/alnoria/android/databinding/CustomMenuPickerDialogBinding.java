/*
 * Wraps the custom_menu_picker_dialog layout: a ConstraintLayout root with a dismiss image, an
 * edit icon, a header text view and a RecyclerView list. inflate creates the layout and passes its
 * root to bind, and bind can also be used alone on an existing root. An instance exists only if
 * all four children were found, which keeps each public field non-null.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class CustomMenuPickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appCompatDismissButton;

  @NonNull
  public final ImageView bottomTabEditIconIV;

  @NonNull
  public final TextView headerView;

  /**
   * Only the list view itself is bound; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView menuPickerList;

  private CustomMenuPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appCompatDismissButton, @NonNull ImageView bottomTabEditIconIV,
      @NonNull TextView headerView, @NonNull RecyclerView menuPickerList) {
    this.rootView = rootView;
    this.appCompatDismissButton = appCompatDismissButton;
    this.bottomTabEditIconIV = bottomTabEditIconIV;
    this.headerView = headerView;
    this.menuPickerList = menuPickerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMenuPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation, since attachToRoot is false;
   * attachment, if asked for, happens through addView afterwards, which needs a non-null parent.
   */
  @NonNull
  public static CustomMenuPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_menu_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMenuPickerDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in `id`.
    int id;
    missingId: {
      id = R.id.appCompatDismissButton;
      ImageView appCompatDismissButton = rootView.findViewById(id);
      if (appCompatDismissButton == null) {
        break missingId;
      }

      id = R.id.bottomTabEditIconIV;
      ImageView bottomTabEditIconIV = rootView.findViewById(id);
      if (bottomTabEditIconIV == null) {
        break missingId;
      }

      // headerView and menu_picker_list resolve through com.alnoria.R, unlike the other ids
      // here.
      id = com.alnoria.R.id.headerView;
      TextView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = com.alnoria.R.id.menu_picker_list;
      RecyclerView menuPickerList = rootView.findViewById(id);
      if (menuPickerList == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root type fails with
      // ClassCastException instead of the missing-id error.
      return new CustomMenuPickerDialogBinding((ConstraintLayout) rootView, appCompatDismissButton,
          bottomTabEditIconIV, headerView, menuPickerList);
    }
    // The id left by the last failed lookup becomes its full resource name for the message; for
    // example a missing headerView is reported and menu_picker_list is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
