/*
 * Gives typed access to the child views of the asset_actions_layout resource, so callers reach
 * each child through a field instead of repeated lookups. Both inflate methods end in bind, and
 * bind also works on a view tree that is already inflated. bind looks up each required child in a
 * fixed order and stops at the first one that is absent, throwing with that id's resource name.
 * When every child is found, it passes all the views to the private constructor. The root must be
 * a NestedScrollView, and that same object is returned by getRoot and stored in scrollView5.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.custom_views.DropDownHeaderDetail;
import com.alnoria.android.custom_views.EditableHeaderDetails2;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to one inflated
 * tree; a new tree needs a new bind call.
 */
public final class AssetActionsLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DropDownHeaderDetail assetAssigner;

  @NonNull
  public final EditableHeaderDetails2 assetLocation;

  @NonNull
  public final AppCompatAutoCompleteTextView assetLocationAutoCompleteTV;

  @NonNull
  public final EditableHeaderDetails2 assetTitle;

  @NonNull
  public final ImageButton captureImageBtn;

  @NonNull
  public final LinearLayout cellHeaderTitleLayout;

  @NonNull
  public final ImageView clearTextIcon;

  @NonNull
  public final LinearLayout createAssetAction;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final RecyclerView multiFileRv;

  @NonNull
  public final ImageView poweredByGoogleIv;

  /**
   * Not found by id: bind fills this from the cast root, so it always refers to the same object
   * that getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollView5;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded; no field
   * is ever null.
   */
  private AssetActionsLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull DropDownHeaderDetail assetAssigner, @NonNull EditableHeaderDetails2 assetLocation,
      @NonNull AppCompatAutoCompleteTextView assetLocationAutoCompleteTV,
      @NonNull EditableHeaderDetails2 assetTitle, @NonNull ImageButton captureImageBtn,
      @NonNull LinearLayout cellHeaderTitleLayout, @NonNull ImageView clearTextIcon,
      @NonNull LinearLayout createAssetAction, @NonNull TextView headerTextView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView locationIcon,
      @NonNull RecyclerView multiFileRv, @NonNull ImageView poweredByGoogleIv,
      @NonNull NestedScrollView scrollView5) {
    this.rootView = rootView;
    this.assetAssigner = assetAssigner;
    this.assetLocation = assetLocation;
    this.assetLocationAutoCompleteTV = assetLocationAutoCompleteTV;
    this.assetTitle = assetTitle;
    this.captureImageBtn = captureImageBtn;
    this.cellHeaderTitleLayout = cellHeaderTitleLayout;
    this.clearTextIcon = clearTextIcon;
    this.createAssetAction = createAssetAction;
    this.headerTextView = headerTextView;
    this.linearLayout = linearLayout;
    this.locationIcon = locationIcon;
    this.multiFileRv = multiFileRv;
    this.poweredByGoogleIv = poweredByGoogleIv;
    this.scrollView5 = scrollView5;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetActionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetActionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it, so bind sees the same detached root in both cases.
    View root = inflater.inflate(R.layout.asset_actions_layout, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetActionsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below it, and success
    // returns from inside, so code after the block runs only when a view is missing.
    missingId: {
      // Ids here come from both com.alnoria.R and com.alnoria.android.R. All of them are
      // searched in the same tree under rootView.
      id = com.alnoria.R.id.asset_assigner;
      // findViewById searches rootView itself and all its descendants, so lookup order only
      // decides which id is reported; if both asset_title and clearTextIcon are absent, the
      // message names asset_title.
      DropDownHeaderDetail assetAssigner = rootView.findViewById(id);
      if (assetAssigner == null) {
        break missingId;
      }

      id = com.alnoria.R.id.asset_location;
      EditableHeaderDetails2 assetLocation = rootView.findViewById(id);
      if (assetLocation == null) {
        break missingId;
      }

      id = com.alnoria.R.id.asset_location_autoCompleteTV;
      AppCompatAutoCompleteTextView assetLocationAutoCompleteTV = rootView.findViewById(id);
      if (assetLocationAutoCompleteTV == null) {
        break missingId;
      }

      id = com.alnoria.R.id.asset_title;
      EditableHeaderDetails2 assetTitle = rootView.findViewById(id);
      if (assetTitle == null) {
        break missingId;
      }

      id = com.alnoria.R.id.captureImageBtn;
      ImageButton captureImageBtn = rootView.findViewById(id);
      if (captureImageBtn == null) {
        break missingId;
      }

      id = com.alnoria.R.id.cell_header_title_layout;
      LinearLayout cellHeaderTitleLayout = rootView.findViewById(id);
      if (cellHeaderTitleLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.clearTextIcon;
      ImageView clearTextIcon = rootView.findViewById(id);
      if (clearTextIcon == null) {
        break missingId;
      }

      id = R.id.create_asset_action;
      LinearLayout createAssetAction = rootView.findViewById(id);
      if (createAssetAction == null) {
        break missingId;
      }

      id = R.id.header_text_view;
      TextView headerTextView = rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.locationIcon;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = com.alnoria.R.id.multi_file_rv;
      RecyclerView multiFileRv = rootView.findViewById(id);
      if (multiFileRv == null) {
        break missingId;
      }

      id = com.alnoria.R.id.powered_by_google_iv;
      ImageView poweredByGoogleIv = rootView.findViewById(id);
      if (poweredByGoogleIv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is any other type; no lookup is
      // needed because the scroll view is the root itself.
      NestedScrollView scrollView5 = (NestedScrollView) rootView;

      // rootView is cast again for the private root field, so getRoot() and scrollView5 are the
      // same instance.
      return new AssetActionsLayoutBinding((NestedScrollView) rootView, assetAssigner,
          assetLocation, assetLocationAutoCompleteTV, assetTitle, captureImageBtn,
          cellHeaderTitleLayout, clearTextIcon, createAssetAction, headerTextView, linearLayout,
          locationIcon, multiFileRv, poweredByGoogleIv, scrollView5);
    }
    // id still holds the value from the lookup that failed, so getResourceName turns it into the
    // full name, in the package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException even though nothing was dereferenced; callers that catch by
    // type must expect this one for a layout with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
