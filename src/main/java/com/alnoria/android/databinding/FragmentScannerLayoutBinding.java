/*
 * Holds typed references to the fourteen views of the fragment_scanner_layout layout: a
 * CodeScannerView, a SwitchCompat, a Button, a RecyclerView, two ImageViews, six TextViews and two
 * ConstraintLayout containers, under a LinearLayout root. As in the sibling bindings, inflate
 * inflates the layout and passes its root to bind. bind resolves every view before calling the
 * private constructor. Ids are drawn from two R classes, so each constant must match the id
 * actually set in the layout for its lookup to succeed.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.alnoria.android.R;

public final class FragmentScannerLayoutBinding implements ViewBinding {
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
  public final ImageView imageView7;

  @NonNull
  public final SwitchCompat isBatchScan;

  @NonNull
  public final ImageView menuBarIcon;

  @NonNull
  public final TextView requestMsgText;

  /**
   * The scanner widget from the com.budiyev code-scanner library. It is found like any other view
   * and gets no setup here.
   */
  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final RecyclerView tagRV;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtBarcodeValue;

  @NonNull
  public final ConstraintLayout warningMsgLayout;

  private FragmentScannerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout assetScanLayout, @NonNull TextView assetScanNumber,
      @NonNull TextView assetScann, @NonNull TextView assetTitle,
      @NonNull Button checkPermissionBtn, @NonNull ImageView imageView7,
      @NonNull SwitchCompat isBatchScan, @NonNull ImageView menuBarIcon,
      @NonNull TextView requestMsgText, @NonNull CodeScannerView scannerView,
      @NonNull RecyclerView tagRV, @NonNull TextView textView, @NonNull TextView txtBarcodeValue,
      @NonNull ConstraintLayout warningMsgLayout) {
    this.rootView = rootView;
    this.assetScanLayout = assetScanLayout;
    this.assetScanNumber = assetScanNumber;
    this.assetScann = assetScann;
    this.assetTitle = assetTitle;
    this.checkPermissionBtn = checkPermissionBtn;
    this.imageView7 = imageView7;
    this.isBatchScan = isBatchScan;
    this.menuBarIcon = menuBarIcon;
    this.requestMsgText = requestMsgText;
    this.scannerView = scannerView;
    this.tagRV = tagRV;
    this.textView = textView;
    this.txtBarcodeValue = txtBarcodeValue;
    this.warningMsgLayout = warningMsgLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root that bind expects. A
   * true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentScannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scanner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fourteen lookups run in field order, and the first null ends the block. For example, if
   * scanner_view is missing, the nine lookups before it succeed, id holds R.id.scanner_view at the
   * break, and the exception text ends with that id's resource name. The root is cast to
   * LinearLayout only in the return, after every lookup has passed.
   */
  @NonNull
  public static FragmentScannerLayoutBinding bind(@NonNull View rootView) {
    // The first required view that is not found breaks out with its id still in "id".
    int id;
    missingId: {
      // Ids here come from both com.alnoria.R and this package's R. Whichever constant was last
      // assigned to id is the one named if the lookup returns null.
      id = com.alnoria.R.id.asset_scan_layout;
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

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = com.alnoria.R.id.isBatchScan;
      // findViewById is generic, so the result is cast to SwitchCompat by this assignment. A view
      // with this id but of another type throws ClassCastException here, not a
      // NullPointerException.
      SwitchCompat isBatchScan = rootView.findViewById(id);
      if (isBatchScan == null) {
        break missingId;
      }

      id = R.id.menuBarIcon;
      ImageView menuBarIcon = rootView.findViewById(id);
      if (menuBarIcon == null) {
        break missingId;
      }

      id = com.alnoria.R.id.requestMsgText;
      TextView requestMsgText = rootView.findViewById(id);
      if (requestMsgText == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = rootView.findViewById(id);
      if (scannerView == null) {
        break missingId;
      }

      id = com.alnoria.R.id.tagRV;
      RecyclerView tagRV = rootView.findViewById(id);
      if (tagRV == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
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

      // Reached only after all fourteen views were found, so the holder never contains a null
      // field.
      return new FragmentScannerLayoutBinding((LinearLayout) rootView, assetScanLayout,
          assetScanNumber, assetScann, assetTitle, checkPermissionBtn, imageView7, isBatchScan,
          menuBarIcon, requestMsgText, scannerView, tagRV, textView, txtBarcodeValue,
          warningMsgLayout);
    }
    // getResourceName resolves whichever constant was assigned last, from either R class. It
    // throws Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
