/*
 * Gives typed access to the views of asset_list_layout: a LinearLayout root, a CoordinatorLayout,
 * a LinearLayout and a RecyclerView. Both inflate methods end in bind, which casts the root and
 * then looks up the three children in order. It throws with the resource name of the first child
 * it cannot find. assetLayout and getRoot return the same root object.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class AssetListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView; bind takes it from the cast root, not from an id.
   */
  @NonNull
  public final LinearLayout assetLayout;

  @NonNull
  public final CoordinatorLayout assetLogLayout;

  /**
   * Declared as LinearLayout despite its name; the RecyclerView in this layout is held by
   * assetLogRV1.
   */
  @NonNull
  public final LinearLayout assetLogRV;

  @NonNull
  public final RecyclerView assetLogRV1;

  private AssetListLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout assetLayout,
      @NonNull CoordinatorLayout assetLogLayout, @NonNull LinearLayout assetLogRV,
      @NonNull RecyclerView assetLogRV1) {
    this.rootView = rootView;
    this.assetLayout = assetLayout;
    this.assetLogLayout = assetLogLayout;
    this.assetLogRV = assetLogRV;
    this.assetLogRV1 = assetLogRV1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.asset_list_layout, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException first; no break can happen here, so id need not be set yet.
      LinearLayout assetLayout = (LinearLayout) rootView;

      id = R.id.assetLogLayout;
      CoordinatorLayout assetLogLayout = rootView.findViewById(id);
      if (assetLogLayout == null) {
        break missingId;
      }

      id = R.id.assetLogRV;
      LinearLayout assetLogRV = rootView.findViewById(id);
      if (assetLogRV == null) {
        break missingId;
      }

      // This id comes from com.alnoria.R while the two before it come from
      // com.alnoria.android.R. All are searched in the same tree.
      id = com.alnoria.R.id.assetLogRV1;
      RecyclerView assetLogRV1 = rootView.findViewById(id);
      if (assetLogRV1 == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so getRoot() and assetLayout refer
      // to one object.
      return new AssetListLayoutBinding((LinearLayout) rootView, assetLayout, assetLogLayout,
          assetLogRV, assetLogRV1);
    }
    // id holds the value from the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
