/*
 * Holds references to the views of template_asset_view, whose root is a LinearLayout, covering two
 * RecyclerViews, a Button and a separator image. bind looks them up in order, taking two IDs from
 * com.alnoria.R and two from this package's R. It throws a NullPointerException naming the first
 * missing ID. The root is cast to LinearLayout only after all four children are found.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class TemplateAssetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView assetDetailsRV;

  /**
   * Here this is a Button, while the field of the same name in ScannerAttachmentLayoutBinding is
   * an ImageButton, so code that serves both layouts cannot assume one type.
   */
  @NonNull
  public final Button captureImageBtn;

  @NonNull
  public final ImageView cellSeparator;

  @NonNull
  public final RecyclerView multiFileRV;

  private TemplateAssetViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView assetDetailsRV, @NonNull Button captureImageBtn,
      @NonNull ImageView cellSeparator, @NonNull RecyclerView multiFileRV) {
    this.rootView = rootView;
    this.assetDetailsRV = assetDetailsRV;
    this.captureImageBtn = captureImageBtn;
    this.cellSeparator = cellSeparator;
    this.multiFileRV = multiFileRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAssetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAssetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's LayoutParams; attachToRoot is false so that bind receives
    // this layout's root.
    View root = inflater.inflate(R.layout.template_asset_view, parent, false);
    // attachToParent set to true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAssetViewBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.assetDetailsRV;
      RecyclerView assetDetailsRV = rootView.findViewById(id);
      if (assetDetailsRV == null) {
        break missingId;
      }

      // IDs from com.alnoria.R and from this package's R both have to be present in the inflated
      // tree.
      id = com.alnoria.R.id.captureImageBtn;
      Button captureImageBtn = rootView.findViewById(id);
      if (captureImageBtn == null) {
        break missingId;
      }

      id = com.alnoria.R.id.cell_separator;
      ImageView cellSeparator = rootView.findViewById(id);
      if (cellSeparator == null) {
        break missingId;
      }

      id = R.id.multiFileRV;
      RecyclerView multiFileRV = rootView.findViewById(id);
      if (multiFileRV == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with a ClassCastException here, after all four
      // lookups have passed.
      return new TemplateAssetViewBinding((LinearLayout) rootView, assetDetailsRV, captureImageBtn,
          cellSeparator, multiFileRV);
    }
    // id is the first ID not found. If cell_separator is missing, the message names
    // com.alnoria.R.id.cell_separator, and multiFileRV is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
