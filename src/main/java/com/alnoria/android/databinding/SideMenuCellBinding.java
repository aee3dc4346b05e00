/*
 * Holds typed references to the views of side_menu_cell, whose root is a ConstraintLayout. inflate
 * builds the layout and passes its root to bind. bind looks up the icon, the indicator and the
 * title by ID and throws a NullPointerException naming the first one that is missing.
 * sideMenuParentLayout is the root itself, not a looked-up child, so it and getRoot() return the
 * same object.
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
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class SideMenuCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sideMenuIconIv;

  @NonNull
  public final ImageView sideMenuIndicatorIv;

  @NonNull
  public final ConstraintLayout sideMenuParentLayout;

  @NonNull
  public final TextView sideMenuTitleTxt;

  private SideMenuCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView sideMenuIconIv,
      @NonNull ImageView sideMenuIndicatorIv, @NonNull ConstraintLayout sideMenuParentLayout,
      @NonNull TextView sideMenuTitleTxt) {
    this.rootView = rootView;
    this.sideMenuIconIv = sideMenuIconIv;
    this.sideMenuIndicatorIv = sideMenuIndicatorIv;
    this.sideMenuParentLayout = sideMenuParentLayout;
    this.sideMenuTitleTxt = sideMenuTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attachToRoot is false so that bind gets the
    // cell root, not the parent.
    View root = inflater.inflate(R.layout.side_menu_cell, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuCellBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.side_menu_icon_iv;
      ImageView sideMenuIconIv = rootView.findViewById(id);
      if (sideMenuIconIv == null) {
        break missingId;
      }

      id = R.id.side_menu_indicator_iv;
      ImageView sideMenuIndicatorIv = rootView.findViewById(id);
      if (sideMenuIndicatorIv == null) {
        break missingId;
      }

      // This needs no lookup and cannot hit the missing-ID path. A root of another type throws a
      // ClassCastException here, before the title is searched for.
      ConstraintLayout sideMenuParentLayout = (ConstraintLayout) rootView;

      id = R.id.side_menu_title_txt;
      TextView sideMenuTitleTxt = rootView.findViewById(id);
      if (sideMenuTitleTxt == null) {
        break missingId;
      }

      return new SideMenuCellBinding((ConstraintLayout) rootView, sideMenuIconIv,
          sideMenuIndicatorIv, sideMenuParentLayout, sideMenuTitleTxt);
    }
    // id is whichever lookup failed first. If both the indicator and the title are absent, only
    // R.id.side_menu_indicator_iv is reported, because binding stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
