/*
 * Binds the asset_list_cell layout: a LinearLayout root holding a RecyclerView and an included
 * cell whose own views are bound through CommonCellBinding. Both inflate methods end in bind,
 * which throws with the resource name of the first required view it cannot find.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class AssetListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView assetLogDetailsRV;

  @NonNull
  public final CommonCellBinding commonCell;

  private AssetListCellBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView assetLogDetailsRV, @NonNull CommonCellBinding commonCell) {
    this.rootView = rootView;
    this.assetLogDetailsRV = assetLogDetailsRV;
    this.commonCell = commonCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching happens below, so bind always gets the
    // same root.
    View root = inflater.inflate(R.layout.asset_list_cell, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetListCellBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.assetLogDetailsRV;
      RecyclerView assetLogDetailsRV = rootView.findViewById(id);
      if (assetLogDetailsRV == null) {
        break missingId;
      }

      // The included cell is found as a plain View and its subviews are resolved by
      // CommonCellBinding.bind, so this method checks only that the include itself exists.
      id = R.id.commonCell;
      View commonCell = rootView.findViewById(id);
      if (commonCell == null) {
        break missingId;
      }
      CommonCellBinding binding_commonCell = CommonCellBinding.bind(commonCell);

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new AssetListCellBinding((LinearLayout) rootView, assetLogDetailsRV,
          binding_commonCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
