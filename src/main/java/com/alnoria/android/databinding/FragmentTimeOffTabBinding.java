/*
 * Binds fragment_time_off_tab, a LinearLayout root that contains two included layouts, each
 * wrapped in its own binding, and that also fills timeoffParentTabLayout. inflate ends in bind,
 * which checks the included views in order and throws on the first one missing.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentTimeOffTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyDataViewBinding emptyView;

  @NonNull
  public final CustomTabViewBinding tabView;

  /**
   * The same object as rootView; bind passes the root for both arguments.
   */
  @NonNull
  public final LinearLayout timeoffParentTabLayout;

  private FragmentTimeOffTabBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyDataViewBinding emptyView, @NonNull CustomTabViewBinding tabView,
      @NonNull LinearLayout timeoffParentTabLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.tabView = tabView;
    this.timeoffParentTabLayout = timeoffParentTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeOffTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeOffTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives this layout's root; attaching happens by hand, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_time_off_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeOffTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      // This layout uses the id empty_view for its empty-state include; the list layout's binding
      // uses emptyView instead.
      View emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }
      // Nested bindings are created as each included view is found, so the empty view is bound
      // before tabView is looked up.
      EmptyDataViewBinding binding_emptyView = EmptyDataViewBinding.bind(emptyView);

      id = R.id.tabView;
      View tabView = rootView.findViewById(R.id.tabView);
      if (tabView == null) {
        break missingId;
      }
      CustomTabViewBinding binding_tabView = CustomTabViewBinding.bind(tabView);

      // The root is cast once for each argument, so a non-LinearLayout root throws a
      // ClassCastException only after both includes were found.
      return new FragmentTimeOffTabBinding((LinearLayout) rootView, binding_emptyView,
          binding_tabView, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
