/*
 * Binds the business trip details layout. It exposes an empty-state LinearLayout, its image and a
 * nested binding for the included tab view, all under a LinearLayout root. inflate builds the tree
 * and passes the root to bind. bind finds the three children in order and throws a
 * NullPointerException naming the first missing id. It wraps the tab subtree in its own binding
 * before building the instance.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentBusinessTripDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customEmptyView;

  @NonNull
  public final ImageView emptyBtDocListImageView;

  /**
   * A nested binding for the included tab layout rather than a view, so the tab views are reached
   * through its fields.
   */
  @NonNull
  public final CustomTabViewBinding tabLayout;

  /**
   * Private, so instances come only from bind once every child has been found.
   */
  private FragmentBusinessTripDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customEmptyView, @NonNull ImageView emptyBtDocListImageView,
      @NonNull CustomTabViewBinding tabLayout) {
    this.rootView = rootView;
    this.customEmptyView = customEmptyView;
    this.emptyBtDocListImageView = emptyBtDocListImageView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching stays false so the return value is the
    // layout root that bind expects. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_business_trip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessTripDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.alnoria.R.id.custom_empty_view;
      LinearLayout customEmptyView = rootView.findViewById(id);
      if (customEmptyView == null) {
        break missingId;
      }

      id = R.id.empty_bt_doc_list_imageView;
      ImageView emptyBtDocListImageView = rootView.findViewById(id);
      if (emptyBtDocListImageView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Looked up as a plain View because it is handed straight to the nested binding, which does
      // its own typing.
      View tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }
      // Runs only after the tab root has been found non-null. The nested bind then resolves the
      // included layout's own children.
      CustomTabViewBinding binding_tabLayout = CustomTabViewBinding.bind(tabLayout);

      // The cast requires a LinearLayout root, or it throws a ClassCastException.
      return new FragmentBusinessTripDetailsBinding((LinearLayout) rootView, customEmptyView,
          emptyBtDocListImageView, binding_tabLayout);
    }
    // id still holds the last value assigned before the break. If custom_empty_view is absent, the
    // message names it and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
