/*
 * Binds font_cell_layout, a LinearLayout row holding two ImageViews, a title TextView, a
 * SwitchCompat and an included separator layout. bind looks each child up by id, wraps the
 * separator in its own CellSeparatorViewBinding, and throws on the first view not found. The root
 * itself doubles as settingsListLayout.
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

public final class FontCellLayoutBinding implements ViewBinding {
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

  /**
   * Private. Only bind creates instances, and only after every view has been found.
   */
  private FontCellLayoutBinding(@NonNull LinearLayout rootView,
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
  public static FontCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent afterwards, so the root stays the
    // returned view. If attachToParent is true and parent is null, this throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.font_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontCellLayoutBinding bind(@NonNull View rootView) {
    int id;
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

      // The separator is an included layout. Its root View is found by id here and then passed to
      // CellSeparatorViewBinding.bind, so the field holds that nested binding, not the View.
      id = R.id.separatorView;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }
      CellSeparatorViewBinding binding_separatorView = CellSeparatorViewBinding.bind(separatorView);

      // The root carries this id, so it is taken directly instead of searched for. rootView and
      // settingsListLayout end up as the same object.
      LinearLayout settingsListLayout = (LinearLayout) rootView;

      // The switch is still required after the root shortcut. If it is absent, the code breaks out
      // with id set to widget_switch.
      id = R.id.widget_switch;
      SwitchCompat widgetSwitch = rootView.findViewById(id);
      if (widgetSwitch == null) {
        break missingId;
      }

      return new FontCellLayoutBinding((LinearLayout) rootView, dropDownSelectionIcon,
          dropDownSelectionTitle, menuBarIcon, binding_separatorView, settingsListLayout,
          widgetSwitch);
    }
    // getResourceName turns the id left by the last lookup into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
