/*
 * Binds the barcode scanner screen's layout, exposing its scan result texts, a permission button,
 * a batch-scan switch, the preview container, a tag list and warning areas as typed final fields.
 * inflate builds the tree and passes the root to bind. bind checks thirteen ids one after another
 * and stops at the first absent one, throwing a NullPointerException with that id's resource name.
 * Once all thirteen are found it builds the instance, whose getRoot returns the LinearLayout root.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout assetScanLayout;

  @NonNull
  public final TextView assetScanNumber;

  @NonNull
  public final TextView assetScann;

  @NonNull
  public final TextView assetTitle;

  @NonNull
  public final Button checkPermissionBtn;

  @NonNull
  public final ConstraintLayout enableDisableScanning;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final SwitchCompat isBatchScan;

  @NonNull
  public final TextView requestMsgText;

  /**
   * Bound as a RelativeLayout, so any view added to it follows RelativeLayout positioning rules.
   */
  @NonNull
  public final RelativeLayout scannerPreview;

  /**
   * Nothing here sets an adapter or layout manager, and a RecyclerView shows no rows without them,
   * so the caller must supply both.
   */
  @NonNull
  public final RecyclerView tagRV;

  @NonNull
  public final TextView txtBarcodeValue;

  @NonNull
  public final ConstraintLayout warningMsgLayout;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private FragmentBarcodeScannerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout assetScanLayout, @NonNull TextView assetScanNumber,
      @NonNull TextView assetScann, @NonNull TextView assetTitle, @NonNull Button checkPermissionBtn,
      @NonNull ConstraintLayout enableDisableScanning, @NonNull ImageView imageView7,
      @NonNull SwitchCompat isBatchScan, @NonNull TextView requestMsgText,
      @NonNull RelativeLayout scannerPreview, @NonNull RecyclerView tagRV,
      @NonNull TextView txtBarcodeValue, @NonNull ConstraintLayout warningMsgLayout) {
    this.rootView = rootView;
    this.assetScanLayout = assetScanLayout;
    this.assetScanNumber = assetScanNumber;
    this.assetScann = assetScann;
    this.assetTitle = assetTitle;
    this.checkPermissionBtn = checkPermissionBtn;
    this.enableDisableScanning = enableDisableScanning;
    this.imageView7 = imageView7;
    this.isBatchScan = isBatchScan;
    this.requestMsgText = requestMsgText;
    this.scannerPreview = scannerPreview;
    this.tagRV = tagRV;
    this.txtBarcodeValue = txtBarcodeValue;
    this.warningMsgLayout = warningMsgLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params come only from the layout file itself, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout root. With true, it
    // would be the parent, and the LinearLayout cast in bind would run on the wrong view.
    View root = inflater.inflate(R.layout.fragment_barcode_scanner, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a break leaves the block it names the lookup
      // that failed.
      id = com.alnoria.R.id.asset_scan_layout;
      // findViewById searches the whole subtree under rootView, so these views may sit at any
      // depth in the layout. The typed assignment throws a ClassCastException if the view found
      // has a different class.
      ConstraintLayout assetScanLayout = rootView.findViewById(id);
      if (assetScanLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.asset_scan_number;
      TextView assetScanNumber = rootView.findViewById(id);
      if (assetScanNumber == null) {
        break missingId;
      }

      id = com.alnoria.R.id.asset_scann;
      TextView assetScann = rootView.findViewById(id);
      if (assetScann == null) {
        break missingId;
      }

      id = com.alnoria.R.id.asset_title;
      TextView assetTitle = rootView.findViewById(id);
      if (assetTitle == null) {
        break missingId;
      }

      id = com.alnoria.R.id.checkPermissionBtn;
      Button checkPermissionBtn = rootView.findViewById(id);
      if (checkPermissionBtn == null) {
        break missingId;
      }

      id = com.alnoria.R.id.enable_disable_scanning;
      ConstraintLayout enableDisableScanning = rootView.findViewById(id);
      if (enableDisableScanning == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      // Checked after imageView7 and before requestMsgText. If both isBatchScan and tagRV are
      // absent, the message names isBatchScan, because it is looked up first.
      id = com.alnoria.R.id.isBatchScan;
      SwitchCompat isBatchScan = rootView.findViewById(id);
      if (isBatchScan == null) {
        break missingId;
      }

      id = com.alnoria.R.id.requestMsgText;
      TextView requestMsgText = rootView.findViewById(id);
      if (requestMsgText == null) {
        break missingId;
      }

      id = com.alnoria.R.id.scannerPreview;
      RelativeLayout scannerPreview = rootView.findViewById(id);
      if (scannerPreview == null) {
        break missingId;
      }

      id = com.alnoria.R.id.tagRV;
      RecyclerView tagRV = rootView.findViewById(id);
      if (tagRV == null) {
        break missingId;
      }

      id = com.alnoria.R.id.txtBarcodeValue;
      TextView txtBarcodeValue = rootView.findViewById(id);
      if (txtBarcodeValue == null) {
        break missingId;
      }

      id = com.alnoria.R.id.warningMsgLayout;
      ConstraintLayout warningMsgLayout = rootView.findViewById(id);
      if (warningMsgLayout == null) {
        break missingId;
      }

      // All thirteen views are non-null here. The root must be a LinearLayout, or this cast throws
      // a ClassCastException.
      return new FragmentBarcodeScannerBinding((LinearLayout) rootView, assetScanLayout,
          assetScanNumber, assetScann, assetTitle, checkPermissionBtn, enableDisableScanning,
          imageView7, isBatchScan, requestMsgText, scannerPreview, tagRV, txtBarcodeValue,
          warningMsgLayout);
    }
    // getResourceName turns the stored int id into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
