/*
 * Gives typed access to the views of the fragment_dashboard_ttwidget_setting layout: a
 * LinearLayout root and sixteen child views, among them four SwitchCompat toggles, four
 * ConstraintLayouts, text views and a size dropdown. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id in a fixed order. It then either hands every
 * reference to the private constructor or throws, naming the first id it could not find. All
 * fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.custom_views.DropDownHeaderDetail;

/**
 * Instances exist only through bind, since the constructor is private, and every field is non-null
 * once an instance is built.
 */
public final class FragmentDashboardTtwidgetSettingBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind sets it to the very view it searched, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat isMonthSwitch;

  @NonNull
  public final SwitchCompat isTTLevelSwitch;

  @NonNull
  public final SwitchCompat isTodaySwitch;

  @NonNull
  public final SwitchCompat isWeekSwitch;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ConstraintLayout monthSwitchLayoutVisible;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final LinearLayout switchWidgetLayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ConstraintLayout todaySwitchLayoutVisible;

  @NonNull
  public final ConstraintLayout ttLevelSwitchLayoutVisible;

  @NonNull
  public final ConstraintLayout weekSwitchLayoutVisible;

  @NonNull
  public final DropDownHeaderDetail widgetSizeDropdown;

  /**
   * Stores each reference as given without checking it, relying on bind having already rejected
   * nulls; keeping it private stops any other caller from skipping that check.
   */
  private FragmentDashboardTtwidgetSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat isMonthSwitch, @NonNull SwitchCompat isTTLevelSwitch,
      @NonNull SwitchCompat isTodaySwitch, @NonNull SwitchCompat isWeekSwitch,
      @NonNull LinearLayout linearLayout7, @NonNull ConstraintLayout monthSwitchLayoutVisible,
      @NonNull TextView settingTitle, @NonNull LinearLayout switchWidgetLayout,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull ConstraintLayout todaySwitchLayoutVisible,
      @NonNull ConstraintLayout ttLevelSwitchLayoutVisible,
      @NonNull ConstraintLayout weekSwitchLayoutVisible,
      @NonNull DropDownHeaderDetail widgetSizeDropdown) {
    this.rootView = rootView;
    this.isMonthSwitch = isMonthSwitch;
    this.isTTLevelSwitch = isTTLevelSwitch;
    this.isTodaySwitch = isTodaySwitch;
    this.isWeekSwitch = isWeekSwitch;
    this.linearLayout7 = linearLayout7;
    this.monthSwitchLayoutVisible = monthSwitchLayoutVisible;
    this.settingTitle = settingTitle;
    this.switchWidgetLayout = switchWidgetLayout;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.todaySwitchLayoutVisible = todaySwitchLayoutVisible;
    this.ttLevelSwitchLayoutVisible = ttLevelSwitchLayoutVisible;
    this.weekSwitchLayoutVisible = weekSwitchLayoutVisible;
    this.widgetSizeDropdown = widgetSizeDropdown;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root comes back detached, and its layout_
   * attributes have no parent to turn them into LayoutParams.
   */
  @NonNull
  public static FragmentDashboardTtwidgetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardTtwidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's own root instead of
    // parent; parent only lends LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_dashboard_ttwidget_setting, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both branches, so a missing child still throws even after the root has been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere; rootView itself must be a LinearLayout, or the cast before
   * the constructor throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static FragmentDashboardTtwidgetSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so it still holds the failing value at a break; findViewById
      // checks rootView and all its descendants.
      id = com.alnoria.R.id.isMonthSwitch;
      SwitchCompat isMonthSwitch = rootView.findViewById(id);
      if (isMonthSwitch == null) {
        break missingId;
      }

      id = com.alnoria.R.id.isTTLevelSwitch;
      SwitchCompat isTTLevelSwitch = rootView.findViewById(id);
      if (isTTLevelSwitch == null) {
        break missingId;
      }

      id = com.alnoria.R.id.isTodaySwitch;
      SwitchCompat isTodaySwitch = rootView.findViewById(id);
      if (isTodaySwitch == null) {
        break missingId;
      }

      id = com.alnoria.R.id.isWeekSwitch;
      SwitchCompat isWeekSwitch = rootView.findViewById(id);
      if (isWeekSwitch == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = com.alnoria.R.id.monthSwitchLayoutVisible;
      ConstraintLayout monthSwitchLayoutVisible = rootView.findViewById(id);
      if (monthSwitchLayoutVisible == null) {
        break missingId;
      }

      id = com.alnoria.R.id.settingTitle;
      TextView settingTitle = rootView.findViewById(id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.switch_widget_layout;
      LinearLayout switchWidgetLayout = rootView.findViewById(id);
      if (switchWidgetLayout == null) {
        break missingId;
      }

      // Lookups run in name order, which puts textView10 and textView11 before textView8: if both
      // textView10 and textView8 are absent, only textView10 is named.
      id = com.alnoria.R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = com.alnoria.R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = com.alnoria.R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = com.alnoria.R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = com.alnoria.R.id.todaySwitchLayoutVisible;
      ConstraintLayout todaySwitchLayoutVisible = rootView.findViewById(id);
      if (todaySwitchLayoutVisible == null) {
        break missingId;
      }

      id = com.alnoria.R.id.ttLevelSwitchLayoutVisible;
      ConstraintLayout ttLevelSwitchLayoutVisible = rootView.findViewById(id);
      if (ttLevelSwitchLayoutVisible == null) {
        break missingId;
      }

      id = com.alnoria.R.id.weekSwitchLayoutVisible;
      ConstraintLayout weekSwitchLayoutVisible = rootView.findViewById(id);
      if (weekSwitchLayoutVisible == null) {
        break missingId;
      }

      id = R.id.widget_size_dropdown;
      DropDownHeaderDetail widgetSizeDropdown = rootView.findViewById(id);
      if (widgetSizeDropdown == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new FragmentDashboardTtwidgetSettingBinding((LinearLayout) rootView, isMonthSwitch,
          isTTLevelSwitch, isTodaySwitch, isWeekSwitch, linearLayout7, monthSwitchLayoutVisible,
          settingTitle, switchWidgetLayout, textView10, textView11, textView8, textView9,
          todaySwitchLayoutVisible, ttLevelSwitchLayoutVisible, weekSwitchLayoutVisible,
          widgetSizeDropdown);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it is called only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
