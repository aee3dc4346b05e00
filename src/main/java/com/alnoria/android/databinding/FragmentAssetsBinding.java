/*
 * Binds fragment_assets: a LinearLayout root holding a RecyclerView of asset details, an included
 * error view and two Buttons. bind looks each one up by id, wraps the error view in
 * ErrorRecyclerViewBinding, and throws on the first absent view, so an instance always has all
 * four.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentAssetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView assetDetailsRV;

  @NonNull
  public final ErrorRecyclerViewBinding errorView;

  @NonNull
  public final Button newLogBtn;

  @NonNull
  public final Button submitLogBtn;

  private FragmentAssetsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView assetDetailsRV, @NonNull ErrorRecyclerViewBinding errorView,
      @NonNull Button newLogBtn, @NonNull Button submitLogBtn) {
    this.rootView = rootView;
    this.assetDetailsRV = assetDetailsRV;
    this.errorView = errorView;
    this.newLogBtn = newLogBtn;
    this.submitLogBtn = submitLogBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root. attachToParent true then calls
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for any failed lookup.
    missingId: {
      id = R.id.assetDetailsRV;
      RecyclerView assetDetailsRV = rootView.findViewById(id);
      if (assetDetailsRV == null) {
        break missingId;
      }

      // errorView is an included layout, found as a plain View and then bound as
      // ErrorRecyclerViewBinding.
      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      ErrorRecyclerViewBinding binding_errorView = ErrorRecyclerViewBinding.bind(errorView);

      id = R.id.newLogBtn;
      Button newLogBtn = rootView.findViewById(id);
      if (newLogBtn == null) {
        break missingId;
      }

      id = R.id.submitLogBtn;
      Button submitLogBtn = rootView.findViewById(id);
      if (submitLogBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new FragmentAssetsBinding((LinearLayout) rootView, assetDetailsRV, binding_errorView,
          newLogBtn, submitLogBtn);
    }
    // id still holds the value from the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
