/*
 * Holds typed references to the views of settings_list_cell, whose root is a LinearLayout. inflate
 * builds the layout and hands its root to bind. bind finds the icon, separator, switch and title
 * by ID and wraps the separator in its own CellSeparatorViewBinding. It throws a
 * NullPointerException naming the first ID it cannot find. settingsListLayout is not looked up: it
 * is the root itself, so it and getRoot() are the same object.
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

public final class SettingsListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuBarIcon;

  @NonNull
  public final CellSeparatorViewBinding separatorView;

  @NonNull
  public final LinearLayout settingsListLayout;

  @NonNull
  public final SwitchCompat widgetSwitch;

  @NonNull
  public final TextView widgetTitle;

  private SettingsListCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuBarIcon,
      @NonNull CellSeparatorViewBinding separatorView, @NonNull LinearLayout settingsListLayout,
      @NonNull SwitchCompat widgetSwitch, @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.menuBarIcon = menuBarIcon;
    this.separatorView = separatorView;
    this.settingsListLayout = settingsListLayout;
    this.widgetSwitch = widgetSwitch;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the cell root; the parent, when given, only
    // supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.settings_list_cell, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsListCellBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.menuBarIcon;
      ImageView menuBarIcon = rootView.findViewById(id);
      if (menuBarIcon == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }
      // The separatorView field keeps this nested binding, not the raw view, so the separator's
      // children are reached through it.
      CellSeparatorViewBinding binding_separatorView = CellSeparatorViewBinding.bind(separatorView);

      // The root is reused with no ID lookup, so this step can never take the missing-ID path. A
      // root that is not a LinearLayout throws a ClassCastException here, before the switch and
      // title are searched for.
      LinearLayout settingsListLayout = (LinearLayout) rootView;

      id = R.id.widget_switch;
      SwitchCompat widgetSwitch = rootView.findViewById(id);
      if (widgetSwitch == null) {
        break missingId;
      }

      id = R.id.widget_title;
      TextView widgetTitle = rootView.findViewById(id);
      if (widgetTitle == null) {
        break missingId;
      }

      return new SettingsListCellBinding((LinearLayout) rootView, menuBarIcon,
          binding_separatorView, settingsListLayout, widgetSwitch, widgetTitle);
    }
    // id holds the ID that failed. For example, if the switch is absent, id is R.id.widget_switch,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
