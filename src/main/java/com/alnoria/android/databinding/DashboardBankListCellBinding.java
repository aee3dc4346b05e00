/*
 * Binds the dashboard_bank_list_cell layout: a LinearLayout root with bank name, account name and
 * two balance text views, a header ConstraintLayout, a guideline and an included separator.
 * inflate inflates the layout and passes its root to bind. bind looks up seven children in a fixed
 * order, turns the separator include into a CellSeparatorViewBinding, and constructs the object
 * only when all lookups succeed, so no public field is null on a returned instance.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class DashboardBankListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankAccountNameTV;

  @NonNull
  public final TextView bankNameTV;

  @NonNull
  public final TextView baseAmountBalanceTV;

  @NonNull
  public final ConstraintLayout dashboardBankWidgetHeader;

  /**
   * A ConstraintLayout Guideline positions constrained views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final TextView localAmountBalanceTV;

  /**
   * Holds the included separator as a nested binding rather than a plain view.
   */
  @NonNull
  public final CellSeparatorViewBinding separatorView;

  private DashboardBankListCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankAccountNameTV, @NonNull TextView bankNameTV,
      @NonNull TextView baseAmountBalanceTV, @NonNull ConstraintLayout dashboardBankWidgetHeader,
      @NonNull Guideline guideline15, @NonNull TextView localAmountBalanceTV,
      @NonNull CellSeparatorViewBinding separatorView) {
    this.rootView = rootView;
    this.bankAccountNameTV = bankAccountNameTV;
    this.bankNameTV = bankNameTV;
    this.baseAmountBalanceTV = baseAmountBalanceTV;
    this.dashboardBankWidgetHeader = dashboardBankWidgetHeader;
    this.guideline15 = guideline15;
    this.localAmountBalanceTV = localAmountBalanceTV;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBankListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; parent contributes only layout params, and attachToParent
   * true triggers addView, which needs a non-null parent.
   */
  @NonNull
  public static DashboardBankListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_bank_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBankListCellBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in `id`.
    int id;
    missingId: {
      id = R.id.bankAccountNameTV;
      TextView bankAccountNameTV = rootView.findViewById(id);
      if (bankAccountNameTV == null) {
        break missingId;
      }

      id = R.id.bankNameTV;
      TextView bankNameTV = rootView.findViewById(id);
      if (bankNameTV == null) {
        break missingId;
      }

      id = R.id.baseAmountBalanceTV;
      TextView baseAmountBalanceTV = rootView.findViewById(id);
      if (baseAmountBalanceTV == null) {
        break missingId;
      }

      // This id resolves through com.alnoria.R, not the imported R. The layout's header must
      // carry that id.
      id = com.alnoria.R.id.dashboard_bank_widget_header;
      ConstraintLayout dashboardBankWidgetHeader = rootView.findViewById(id);
      if (dashboardBankWidgetHeader == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = rootView.findViewById(id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.localAmountBalanceTV;
      TextView localAmountBalanceTV = rootView.findViewById(id);
      if (localAmountBalanceTV == null) {
        break missingId;
      }

      id = R.id.separatorView;
      // The include's root is looked up as a plain View; only its presence is checked before the
      // nested bind takes over.
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }
      CellSeparatorViewBinding binding_separatorView = CellSeparatorViewBinding.bind(separatorView);

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException after all seven lookups have passed.
      return new DashboardBankListCellBinding((LinearLayout) rootView, bankAccountNameTV,
          bankNameTV, baseAmountBalanceTV, dashboardBankWidgetHeader, guideline15,
          localAmountBalanceTV, binding_separatorView);
    }
    // Example: if guideline15 is missing, the four lookups before it pass, id stays
    // R.id.guideline15, and the last two ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
