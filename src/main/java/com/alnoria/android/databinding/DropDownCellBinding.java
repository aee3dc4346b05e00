/*
 * Wraps drop_down_cell, resolving its icon, title, menu icon and switch, plus a separator that is
 * an included layout with its own binding class. inflate always defers to bind, which finds each
 * child under the root in order and throws on the first one absent. The root LinearLayout also
 * serves as settingsListLayout, so that field and getRoot return the same view.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class DropDownCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropDownSelectionIcon;

  @NonNull
  public final TextView dropDownSelectionTitle;

  @NonNull
  public final ImageView menuBarIcon;

  @NonNull
  public final CellSeparatorViewBinding separatorView;

  @NonNull
  public final LinearLayout settingsListLayout;

  @NonNull
  public final SwitchCompat widgetSwitch;

  private DropDownCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dropDownSelectionIcon, @NonNull TextView dropDownSelectionTitle,
      @NonNull ImageView menuBarIcon, @NonNull CellSeparatorViewBinding separatorView,
      @NonNull LinearLayout settingsListLayout, @NonNull SwitchCompat widgetSwitch) {
    this.rootView = rootView;
    this.dropDownSelectionIcon = dropDownSelectionIcon;
    this.dropDownSelectionTitle = dropDownSelectionTitle;
    this.menuBarIcon = menuBarIcon;
    this.separatorView = separatorView;
    this.settingsListLayout = settingsListLayout;
    this.widgetSwitch = widgetSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflated root, not the parent, is returned; a true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.drop_down_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownCellBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the failing view's id, which the code
    // after the block reports.
    missingId: {
      id = R.id.dropDownSelectionIcon;
      ImageView dropDownSelectionIcon = rootView.findViewById(id);
      if (dropDownSelectionIcon == null) {
        break missingId;
      }

      id = R.id.dropDownSelectionTitle;
      TextView dropDownSelectionTitle = rootView.findViewById(id);
      if (dropDownSelectionTitle == null) {
        break missingId;
      }

      id = R.id.menuBarIcon;
      ImageView menuBarIcon = rootView.findViewById(id);
      if (menuBarIcon == null) {
        break missingId;
      }

      id = R.id.separatorView;
      // Looked up as a plain View because the separator is an included layout. Its typed children
      // come from CellSeparatorViewBinding.bind on the next line, and only that binding object is
      // stored, not the raw View.
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }
      CellSeparatorViewBinding binding_separatorView = CellSeparatorViewBinding.bind(separatorView);

      // No lookup is needed because settingsListLayout is the root itself; a root that is not a
      // LinearLayout throws ClassCastException here, before the switch is checked.
      LinearLayout settingsListLayout = (LinearLayout) rootView;

      id = R.id.widget_switch;
      SwitchCompat widgetSwitch = rootView.findViewById(id);
      if (widgetSwitch == null) {
        break missingId;
      }

      return new DropDownCellBinding((LinearLayout) rootView, dropDownSelectionIcon,
          dropDownSelectionTitle, menuBarIcon, binding_separatorView, settingsListLayout,
          widgetSwitch);
    }
    // Builds the error text from the resource name, so a missing switch gives a message ending in
    // its widget_switch entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
