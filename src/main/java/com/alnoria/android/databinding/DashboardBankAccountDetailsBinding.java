/*
 * Binds the dashboard_bank_account_details layout, whose NestedScrollView root holds two
 * RecyclerViews, an address header, an empty-state text, an icon, a LinearLayout and an included
 * separator. inflate inflates the layout and delegates to bind. bind finds each child in order,
 * hands the included separator's root to CellSeparatorViewBinding.bind, and builds the object only
 * when every lookup succeeded. The root view is exposed twice, through getRoot and as nestedView.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class DashboardBankAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView addresRV;

  @NonNull
  public final TextView addressHeader;

  @NonNull
  public final RecyclerView bankDetailsRV;

  @NonNull
  public final LinearLayout constraintLayout7;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final ImageView icon;

  /**
   * A nested binding for the included layout, not a view; the included views are reached through
   * this object.
   */
  @NonNull
  public final CellSeparatorViewBinding include2;

  /**
   * Same instance as rootView, reachable without calling getRoot.
   */
  @NonNull
  public final NestedScrollView nestedView;

  private DashboardBankAccountDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView addresRV, @NonNull TextView addressHeader,
      @NonNull RecyclerView bankDetailsRV, @NonNull LinearLayout constraintLayout7,
      @NonNull TextView emptyTextView, @NonNull ImageView icon,
      @NonNull CellSeparatorViewBinding include2, @NonNull NestedScrollView nestedView) {
    this.rootView = rootView;
    this.addresRV = addresRV;
    this.addressHeader = addressHeader;
    this.bankDetailsRV = bankDetailsRV;
    this.constraintLayout7 = constraintLayout7;
    this.emptyTextView = emptyTextView;
    this.icon = icon;
    this.include2 = include2;
    this.nestedView = nestedView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBankAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params during inflation; when attachToParent is true the root is
   * added with addView, so parent must then be non-null.
   */
  @NonNull
  public static DashboardBankAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_bank_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBankAccountDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in `id`.
    int id;
    missingId: {
      id = R.id.addresRV;
      RecyclerView addresRV = rootView.findViewById(id);
      if (addresRV == null) {
        break missingId;
      }

      id = R.id.addressHeader;
      TextView addressHeader = rootView.findViewById(id);
      if (addressHeader == null) {
        break missingId;
      }

      id = R.id.bankDetailsRV;
      RecyclerView bankDetailsRV = rootView.findViewById(id);
      if (bankDetailsRV == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      LinearLayout constraintLayout7 = rootView.findViewById(id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = rootView.findViewById(id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.include2;
      // Only the include's root is checked against null here; its inner views are handled by
      // CellSeparatorViewBinding.bind on the next step.
      View include2 = rootView.findViewById(id);
      if (include2 == null) {
        break missingId;
      }
      CellSeparatorViewBinding binding_include2 = CellSeparatorViewBinding.bind(include2);

      // No lookup is needed for nestedView because it is the root itself, so this cast, like the
      // one below, throws ClassCastException if the root is not a NestedScrollView.
      NestedScrollView nestedView = (NestedScrollView) rootView;

      return new DashboardBankAccountDetailsBinding((NestedScrollView) rootView, addresRV,
          addressHeader, bankDetailsRV, constraintLayout7, emptyTextView, icon, binding_include2,
          nestedView);
    }
    // id names the first lookup that failed; for example when only icon is missing, the five
    // earlier checks pass and the message reports the resource name of R.id.icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
