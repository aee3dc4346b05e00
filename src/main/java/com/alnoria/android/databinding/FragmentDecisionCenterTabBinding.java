/*
 * Gives typed access to the fragment_decision_center_tab layout: a CoordinatorLayout root with a
 * TabLayout and a ViewPager. The inflate overloads build the tree and pass it to bind. bind finds
 * the two children by id, tab layout first, and hands them to the private constructor, or throws
 * naming the first id it could not find. Nothing here links the tabs to the pager; the binding
 * only holds the references.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alnoria.android.R;

public final class FragmentDecisionCenterTabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout dCTabLayout;

  @NonNull
  public final ViewPager dCViewPager;

  private FragmentDecisionCenterTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout dCTabLayout, @NonNull ViewPager dCViewPager) {
    this.rootView = rootView;
    this.dCTabLayout = dCTabLayout;
    this.dCViewPager = dCViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDecisionCenterTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns the root detached, and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecisionCenterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is this layout's CoordinatorLayout; when
    // attachToParent is true the next step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_decision_center_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecisionCenterTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup; if both children are absent, only dCTabLayout is
      // reported because it is checked first.
      id = com.alnoria.R.id.dCTabLayout;
      TabLayout dCTabLayout = rootView.findViewById(id);
      if (dCTabLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.dCViewPager;
      ViewPager dCViewPager = rootView.findViewById(id);
      if (dCViewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout; any other type throws
      // ClassCastException after both lookups have succeeded.
      return new FragmentDecisionCenterTabBinding((CoordinatorLayout) rootView, dCTabLayout,
          dCViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
