/*
 * Gives typed access to the asset_bottom_sheet views under a ParentLayout root: two buttons, a
 * radio group, four radio buttons, a header text and a nested scroll view. Both inflate methods
 * end in bind, which checks each child in a fixed order and throws with the resource name of the
 * first missing one. The root is returned both by getRoot and by bottomSheetLayout, which hold the
 * same object.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.custom_views.ParentLayout;

public final class AssetBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ParentLayout rootView;

  @NonNull
  public final Button assetActionBtn;

  @NonNull
  public final RadioGroup assetRadioGroup;

  @NonNull
  public final Button assetScanBtn;

  /**
   * Same object as rootView; bind assigns it from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final ParentLayout bottomSheetLayout;

  @NonNull
  public final TextView headerName;

  @NonNull
  public final NestedScrollView layoutAssetBottomSheetSV;

  @NonNull
  public final RadioButton radioExcellent;

  @NonNull
  public final RadioButton radioSatisfactory;

  @NonNull
  public final RadioButton radioUnknown;

  @NonNull
  public final RadioButton radioVGood;

  /**
   * Reached only from bind, after every required view was found, so none of these arguments is
   * null.
   */
  private AssetBottomSheetBinding(@NonNull ParentLayout rootView,
      @NonNull Button assetActionBtn, @NonNull RadioGroup assetRadioGroup,
      @NonNull Button assetScanBtn, @NonNull ParentLayout bottomSheetLayout,
      @NonNull TextView headerName, @NonNull NestedScrollView layoutAssetBottomSheetSV,
      @NonNull RadioButton radioExcellent, @NonNull RadioButton radioSatisfactory,
      @NonNull RadioButton radioUnknown, @NonNull RadioButton radioVGood) {
    this.rootView = rootView;
    this.assetActionBtn = assetActionBtn;
    this.assetRadioGroup = assetRadioGroup;
    this.assetScanBtn = assetScanBtn;
    this.bottomSheetLayout = bottomSheetLayout;
    this.headerName = headerName;
    this.layoutAssetBottomSheetSV = layoutAssetBottomSheetSV;
    this.radioExcellent = radioExcellent;
    this.radioSatisfactory = radioSatisfactory;
    this.radioUnknown = radioUnknown;
    this.radioVGood = radioVGood;
  }

  @Override
  @NonNull
  public ParentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked, is done by addView
    // below, so bind always receives the same root.
    View root = inflater.inflate(R.layout.asset_bottom_sheet, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any break jumps to the throw after this block; only a full set of lookups reaches the return
    // inside it.
    missingId: {
      id = com.alnoria.R.id.asset_action_btn;
      Button assetActionBtn = rootView.findViewById(id);
      if (assetActionBtn == null) {
        break missingId;
      }

      id = com.alnoria.R.id.asset_radio_group;
      // bind does not check that the four radio buttons sit inside this group; each of them is
      // found anywhere under rootView.
      RadioGroup assetRadioGroup = rootView.findViewById(id);
      if (assetRadioGroup == null) {
        break missingId;
      }

      id = com.alnoria.R.id.asset_scan_btn;
      Button assetScanBtn = rootView.findViewById(id);
      if (assetScanBtn == null) {
        break missingId;
      }

      // This cast comes between lookups, so a root of the wrong type throws ClassCastException
      // before any later missing id can be reported.
      ParentLayout bottomSheetLayout = (ParentLayout) rootView;

      id = com.alnoria.R.id.header_name;
      TextView headerName = rootView.findViewById(id);
      if (headerName == null) {
        break missingId;
      }

      // This id and the last three radio ids come from com.alnoria.android.R, while the other
      // lookups use com.alnoria.R; all of them search the same tree under rootView.
      id = R.id.layoutAssetBottomSheetSV;
      NestedScrollView layoutAssetBottomSheetSV = rootView.findViewById(id);
      if (layoutAssetBottomSheetSV == null) {
        break missingId;
      }

      id = com.alnoria.R.id.radio_excellent;
      RadioButton radioExcellent = rootView.findViewById(id);
      if (radioExcellent == null) {
        break missingId;
      }

      id = R.id.radio_satisfactory;
      RadioButton radioSatisfactory = rootView.findViewById(id);
      if (radioSatisfactory == null) {
        break missingId;
      }

      id = R.id.radio_unknown;
      RadioButton radioUnknown = rootView.findViewById(id);
      if (radioUnknown == null) {
        break missingId;
      }

      id = R.id.radio_vGood;
      RadioButton radioVGood = rootView.findViewById(id);
      if (radioVGood == null) {
        break missingId;
      }

      // The same root is passed twice, once as the private root and once as bottomSheetLayout.
      return new AssetBottomSheetBinding((ParentLayout) rootView, assetActionBtn, assetRadioGroup,
          assetScanBtn, bottomSheetLayout, headerName, layoutAssetBottomSheetSV, radioExcellent,
          radioSatisfactory, radioUnknown, radioVGood);
    }
    // id holds the value from the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
