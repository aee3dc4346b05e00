/*
 * Binds the custom_tab_view layout, a LinearLayout root holding a TabLayout and a ViewPager, to
 * typed fields. inflate inflates the layout and then calls bind, which finds both children by id
 * and refuses to build the object if either is absent. Nothing here links the tabs to the pager.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alnoria.android.R;

public final class CustomTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout customTabLayout;

  @NonNull
  public final ViewPager customViewPager;

  private CustomTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout customTabLayout, @NonNull ViewPager customViewPager) {
    this.rootView = rootView;
    this.customTabLayout = customTabLayout;
    this.customViewPager = customViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added through parent.addView after inflation, so parent
   * must be non-null; with false, parent only supplies layout params.
   */
  @NonNull
  public static CustomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in `id`.
    int id;
    missingId: {
      id = R.id.custom_tab_layout;
      TabLayout customTabLayout = rootView.findViewById(id);
      if (customTabLayout == null) {
        break missingId;
      }

      id = R.id.customViewPager;
      ViewPager customViewPager = rootView.findViewById(id);
      if (customViewPager == null) {
        break missingId;
      }

      // Both lookups have passed; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new CustomTabViewBinding((LinearLayout) rootView, customTabLayout, customViewPager);
    }
    // id holds whichever of the two ids was checked last, for example R.id.customViewPager when
    // the tab layout exists but the pager does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
