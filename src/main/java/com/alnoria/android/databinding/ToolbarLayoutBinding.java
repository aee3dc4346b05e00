/*
 * Binds the toolbar layout to typed fields: the search view, the left and right icon containers,
 * three icons and the title text. The layout's root is itself a Toolbar. Both inflate overloads
 * pass the inflated root to bind. bind checks the required children in a fixed order and builds
 * the binding only if all are present. The first child not found stops the checks, so later
 * children are not looked up, and it is reported by resource name in a NullPointerException.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.custom_views.CustomSearchView;

public final class ToolbarLayoutBinding implements ViewBinding {
  /**
   * Same object as the public toolbar field, since bind takes both from the root view passed in.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final CustomSearchView customSearchView;

  @NonNull
  public final LinearLayout leftIconLayout;

  @NonNull
  public final LinearLayout rightIconLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarLeftIcon;

  @NonNull
  public final ImageView toolbarRightIcon;

  @NonNull
  public final ImageView toolbarRightIcon2;

  @NonNull
  public final TextView toolbarTitleTxtView;

  private ToolbarLayoutBinding(@NonNull Toolbar rootView,
      @NonNull CustomSearchView customSearchView, @NonNull LinearLayout leftIconLayout,
      @NonNull LinearLayout rightIconLayout, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarLeftIcon, @NonNull ImageView toolbarRightIcon,
      @NonNull ImageView toolbarRightIcon2, @NonNull TextView toolbarTitleTxtView) {
    this.rootView = rootView;
    this.customSearchView = customSearchView;
    this.leftIconLayout = leftIconLayout;
    this.rightIconLayout = rightIconLayout;
    this.toolbar = toolbar;
    this.toolbarLeftIcon = toolbarLeftIcon;
    this.toolbarRightIcon = toolbarRightIcon;
    this.toolbarRightIcon2 = toolbarRightIcon2;
    this.toolbarTitleTxtView = toolbarTitleTxtView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters for the
    // root, while adding it to the parent happens only below when the flag is set.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call. id always
    // holds the ID looked up last, which is the missing one when the block is left by break.
    missingId: {
      id = com.alnoria.R.id.customSearchView;
      CustomSearchView customSearchView = rootView.findViewById(id);
      if (customSearchView == null) {
        break missingId;
      }

      id = com.alnoria.R.id.left_icon_layout;
      LinearLayout leftIconLayout = rootView.findViewById(id);
      if (leftIconLayout == null) {
        break missingId;
      }

      id = R.id.right_icon_layout;
      LinearLayout rightIconLayout = rootView.findViewById(id);
      if (rightIconLayout == null) {
        break missingId;
      }

      // The toolbar field is not looked up. It is the root view itself cast to Toolbar, so it has
      // no null check, and a root of another type throws ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      id = com.alnoria.R.id.toolbar_left_icon;
      ImageView toolbarLeftIcon = rootView.findViewById(id);
      if (toolbarLeftIcon == null) {
        break missingId;
      }

      id = com.alnoria.R.id.toolbar_right_icon;
      ImageView toolbarRightIcon = rootView.findViewById(id);
      if (toolbarRightIcon == null) {
        break missingId;
      }

      id = com.alnoria.R.id.toolbar_right_icon2;
      ImageView toolbarRightIcon2 = rootView.findViewById(id);
      if (toolbarRightIcon2 == null) {
        break missingId;
      }

      id = com.alnoria.R.id.toolbar_title_txtView;
      TextView toolbarTitleTxtView = rootView.findViewById(id);
      if (toolbarTitleTxtView == null) {
        break missingId;
      }

      return new ToolbarLayoutBinding((Toolbar) rootView, customSearchView, leftIconLayout,
          rightIconLayout, toolbar, toolbarLeftIcon, toolbarRightIcon, toolbarRightIcon2,
          toolbarTitleTxtView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the ID matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
