/*
 * Wraps one inflated expense list cell. The static inflate overloads build the view tree from the
 * business_trip_expence_list_cell layout, bind looks up each required child by id, and the private
 * constructor stores the root and the nine children as final fields. Callers either inflate a
 * fresh cell or call bind on a view they already hold. Either way they get back an object whose
 * fields are all non-null, or an exception naming the first child that was absent. The fields
 * never change after construction, so a binding stays tied to the one view tree it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class BusinessTripExpenceListCellBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, while the children are reached through the public
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btPaymentApprovedIv;

  @NonNull
  public final ImageView businessTripCellIcon;

  @NonNull
  public final TextView businessTripExpenseCellAmountTv;

  @NonNull
  public final TextView businessTripExpenseCellSubtitleTv;

  @NonNull
  public final TextView businessTripExpenseCellTitleTv;

  @NonNull
  public final TextView businessTripExpenseCellTransactionTimeTv;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerTextView;

  private BusinessTripExpenceListCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btPaymentApprovedIv, @NonNull ImageView businessTripCellIcon,
      @NonNull TextView businessTripExpenseCellAmountTv,
      @NonNull TextView businessTripExpenseCellSubtitleTv,
      @NonNull TextView businessTripExpenseCellTitleTv,
      @NonNull TextView businessTripExpenseCellTransactionTimeTv, @NonNull Guideline guideline5,
      @NonNull LinearLayout headerLayout, @NonNull TextView headerTextView) {
    this.rootView = rootView;
    this.btPaymentApprovedIv = btPaymentApprovedIv;
    this.businessTripCellIcon = businessTripCellIcon;
    this.businessTripExpenseCellAmountTv = businessTripExpenseCellAmountTv;
    this.businessTripExpenseCellSubtitleTv = businessTripExpenseCellSubtitleTv;
    this.businessTripExpenseCellTitleTv = businessTripExpenseCellTitleTv;
    this.businessTripExpenseCellTransactionTimeTv = businessTripExpenseCellTransactionTimeTv;
    this.guideline5 = guideline5;
    this.headerLayout = headerLayout;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessTripExpenceListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessTripExpenceListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to derive layout parameters for the root. Attaching is
    // done separately below, so attachToParent=true requires a non-null parent or the addView call
    // throws.
    View root = inflater.inflate(R.layout.business_trip_expence_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed lookup still leaves the new root inside parent.
    return bind(root);
  }

  @NonNull
  public static BusinessTripExpenceListCellBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in this fixed order, so if both guideline5 and header_layout were absent the
    // error would name guideline5 only.
    missingId: {
      id = R.id.bt_payment_approved_iv;
      ImageView btPaymentApprovedIv = rootView.findViewById(id);
      if (btPaymentApprovedIv == null) {
        break missingId;
      }

      id = R.id.business_trip_cell_icon;
      ImageView businessTripCellIcon = rootView.findViewById(id);
      if (businessTripCellIcon == null) {
        break missingId;
      }

      id = R.id.business_trip_expense_cell_amount_tv;
      TextView businessTripExpenseCellAmountTv = rootView.findViewById(id);
      if (businessTripExpenseCellAmountTv == null) {
        break missingId;
      }

      id = R.id.business_trip_expense_cell_subtitle_tv;
      TextView businessTripExpenseCellSubtitleTv = rootView.findViewById(id);
      if (businessTripExpenseCellSubtitleTv == null) {
        break missingId;
      }

      id = R.id.business_trip_expense_cell_title_tv;
      TextView businessTripExpenseCellTitleTv = rootView.findViewById(id);
      if (businessTripExpenseCellTitleTv == null) {
        break missingId;
      }

      id = R.id.business_trip_expense_cell_transaction_time_tv;
      TextView businessTripExpenseCellTransactionTimeTv = rootView.findViewById(id);
      if (businessTripExpenseCellTransactionTimeTv == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_text_view;
      TextView headerTextView = rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }

      // The cast of the root happens only after all nine lookups succeed. A root that is not a
      // LinearLayout fails here with a ClassCastException rather than the missing-view error.
      return new BusinessTripExpenceListCellBinding((LinearLayout) rootView, btPaymentApprovedIv,
          businessTripCellIcon, businessTripExpenseCellAmountTv, businessTripExpenseCellSubtitleTv,
          businessTripExpenseCellTitleTv, businessTripExpenseCellTransactionTimeTv, guideline5,
          headerLayout, headerTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
