/*
 * Gives typed access to the asset_log_details layout: a LinearLayout root with a ConstraintLayout
 * header, two text views and an included separator bound through CellSeparatorViewBinding. Both
 * inflate methods end in bind, which checks each child in order and throws with the resource name
 * of the first missing one.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class AssetLogDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout assetLogHeader;

  /**
   * Holds a nested binding for the included separator, not a raw View; its own views are reached
   * through it.
   */
  @NonNull
  public final CellSeparatorViewBinding cellSeparator;

  @NonNull
  public final TextView details1;

  @NonNull
  public final TextView header1;

  private AssetLogDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout assetLogHeader, @NonNull CellSeparatorViewBinding cellSeparator,
      @NonNull TextView details1, @NonNull TextView header1) {
    this.rootView = rootView;
    this.assetLogHeader = assetLogHeader;
    this.cellSeparator = cellSeparator;
    this.details1 = details1;
    this.header1 = header1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetLogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately so bind gets the same
    // root either way.
    View root = inflater.inflate(R.layout.asset_log_details, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetLogDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.asset_log_header;
      ConstraintLayout assetLogHeader = rootView.findViewById(id);
      if (assetLogHeader == null) {
        break missingId;
      }

      // Unlike the other ids here, this one comes from com.alnoria.R; it is searched in the same
      // tree under rootView.
      id = com.alnoria.R.id.cell_separator;
      View cellSeparator = rootView.findViewById(id);
      if (cellSeparator == null) {
        break missingId;
      }
      // The separator is bound before details1 and header1 are looked up, so anything this call
      // throws surfaces before those two are checked.
      CellSeparatorViewBinding binding_cellSeparator = CellSeparatorViewBinding.bind(cellSeparator);

      id = R.id.details1;
      TextView details1 = rootView.findViewById(id);
      if (details1 == null) {
        break missingId;
      }

      id = R.id.header1;
      TextView header1 = rootView.findViewById(id);
      if (header1 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new AssetLogDetailsBinding((LinearLayout) rootView, assetLogHeader,
          binding_cellSeparator, details1, header1);
    }
    // id holds the value from the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
