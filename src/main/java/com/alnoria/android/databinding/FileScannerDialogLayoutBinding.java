/*
 * Wraps the views of file_scanner_dialog_layout under a LinearLayout root: a close button, a
 * ConstraintLayout named constraintLayout4, and three LinearLayouts and three ImageViews for asset
 * scanning, document upload and image scanning. An instance is made only by bind, reached directly
 * or through either inflate method. bind checks all eight views in order and throws on the first
 * absent one, so no public field is ever null.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FileScannerDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView assetScanIv;

  @NonNull
  public final LinearLayout assetScannerLayout;

  @NonNull
  public final ImageView closeDialogBtn;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView docUploadIv;

  @NonNull
  public final LinearLayout docUploadLayout;

  @NonNull
  public final ImageView imageScanIv;

  @NonNull
  public final LinearLayout imageScannerLayout;

  /**
   * Private. The fields are set once and never reassigned, so they keep pointing at the views bind
   * found.
   */
  private FileScannerDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView assetScanIv, @NonNull LinearLayout assetScannerLayout,
      @NonNull ImageView closeDialogBtn, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ImageView docUploadIv, @NonNull LinearLayout docUploadLayout,
      @NonNull ImageView imageScanIv, @NonNull LinearLayout imageScannerLayout) {
    this.rootView = rootView;
    this.assetScanIv = assetScanIv;
    this.assetScannerLayout = assetScannerLayout;
    this.closeDialogBtn = closeDialogBtn;
    this.constraintLayout4 = constraintLayout4;
    this.docUploadIv = docUploadIv;
    this.docUploadLayout = docUploadLayout;
    this.imageScanIv = imageScanIv;
    this.imageScannerLayout = imageScannerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileScannerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileScannerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root. When
    // attachToParent is true the view is added to parent afterwards, so parent must not be null
    // then.
    View root = inflater.inflate(R.layout.file_scanner_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileScannerDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up and breaks out on null. The order fixes which id is
    // reported when several are absent.
    missingId: {
      id = R.id.asset_scan_iv;
      ImageView assetScanIv = rootView.findViewById(id);
      if (assetScanIv == null) {
        break missingId;
      }

      id = R.id.assetScannerLayout;
      LinearLayout assetScannerLayout = rootView.findViewById(id);
      if (assetScannerLayout == null) {
        break missingId;
      }

      id = R.id.closeDialogBtn;
      ImageView closeDialogBtn = rootView.findViewById(id);
      if (closeDialogBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.doc_upload_iv;
      ImageView docUploadIv = rootView.findViewById(id);
      if (docUploadIv == null) {
        break missingId;
      }

      id = R.id.docUploadLayout;
      LinearLayout docUploadLayout = rootView.findViewById(id);
      if (docUploadLayout == null) {
        break missingId;
      }

      id = R.id.image_scan_iv;
      ImageView imageScanIv = rootView.findViewById(id);
      if (imageScanIv == null) {
        break missingId;
      }

      id = R.id.imageScannerLayout;
      LinearLayout imageScannerLayout = rootView.findViewById(id);
      if (imageScannerLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and reused as rootView, and any other root type throws
      // ClassCastException.
      return new FileScannerDialogLayoutBinding((LinearLayout) rootView, assetScanIv,
          assetScannerLayout, closeDialogBtn, constraintLayout4, docUploadIv, docUploadLayout,
          imageScanIv, imageScannerLayout);
    }
    // Only a break lands here. The message carries the resource name of id, which is the last id
    // looked up before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
