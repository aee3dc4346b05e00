/*
 * Gives typed, non-null access to the views of the fragment_d_c_pending_transaction layout, whose
 * top view is a LinearLayout. inflate inflates the layout and hands its root to bind. bind
 * resolves the eight children in a fixed order, stops at the first id with no matching view and
 * reports it, and otherwise passes all of them to the private constructor. The resulting object
 * never changes, and getRoot returns the view to place in a hierarchy.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentDCPendingTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout decisionCenterTransactionDetail;

  @NonNull
  public final RecyclerView decisonCenterTransactionRv;

  /**
   * The Guideline is bound like any visible view, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final ImageView transactionIcon;

  @NonNull
  public final TextView transactionQuantity;

  @NonNull
  public final TextView transactionSubTitle;

  @NonNull
  public final TextView transactionTitle;

  /**
   * Reachable only through bind, so every argument has already passed its null check. The
   * constructor just stores them.
   */
  private FragmentDCPendingTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout decisionCenterTransactionDetail,
      @NonNull RecyclerView decisonCenterTransactionRv, @NonNull Guideline guideline15,
      @NonNull TextView transactionAmount, @NonNull ImageView transactionIcon,
      @NonNull TextView transactionQuantity, @NonNull TextView transactionSubTitle,
      @NonNull TextView transactionTitle) {
    this.rootView = rootView;
    this.decisionCenterTransactionDetail = decisionCenterTransactionDetail;
    this.decisonCenterTransactionRv = decisonCenterTransactionRv;
    this.guideline15 = guideline15;
    this.transactionAmount = transactionAmount;
    this.transactionIcon = transactionIcon;
    this.transactionQuantity = transactionQuantity;
    this.transactionSubTitle = transactionSubTitle;
    this.transactionTitle = transactionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDCPendingTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDCPendingTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind. A non-null parent
    // still shapes the root's layout params before the manual add below.
    View root = inflater.inflate(R.layout.fragment_d_c_pending_transaction, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent; otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDCPendingTransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the view that was missing. Falling through to the
    // return means all eight views were found.
    missingId: {
      id = R.id.decisionCenterTransactionDetail;
      // findViewById checks rootView and its descendants and returns the first match, or null.
      // Assigning its generic result to ConstraintLayout throws ClassCastException if a different
      // view type carries this id.
      ConstraintLayout decisionCenterTransactionDetail = rootView.findViewById(id);
      if (decisionCenterTransactionDetail == null) {
        break missingId;
      }

      // This id comes from com.alnoria.R, unlike most others. The lookup succeeds only if its
      // integer matches the id in the layout.
      id = com.alnoria.R.id.decisonCenterTransaction_rv;
      RecyclerView decisonCenterTransactionRv = rootView.findViewById(id);
      if (decisonCenterTransactionRv == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = rootView.findViewById(id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.transactionAmount;
      TextView transactionAmount = rootView.findViewById(id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transactionIcon;
      ImageView transactionIcon = rootView.findViewById(id);
      if (transactionIcon == null) {
        break missingId;
      }

      id = R.id.transactionQuantity;
      TextView transactionQuantity = rootView.findViewById(id);
      if (transactionQuantity == null) {
        break missingId;
      }

      id = R.id.transactionSubTitle;
      TextView transactionSubTitle = rootView.findViewById(id);
      if (transactionSubTitle == null) {
        break missingId;
      }

      id = R.id.transactionTitle;
      TextView transactionTitle = rootView.findViewById(id);
      if (transactionTitle == null) {
        break missingId;
      }

      // This cast happens only after every lookup has succeeded. A root that is not a LinearLayout
      // throws ClassCastException here rather than reporting a missing id.
      return new FragmentDCPendingTransactionBinding((LinearLayout) rootView,
          decisionCenterTransactionDetail, decisonCenterTransactionRv, guideline15,
          transactionAmount, transactionIcon, transactionQuantity, transactionSubTitle,
          transactionTitle);
    }
    // getResourceName gives the package:type/entry form of the recorded id. For example, a missing
    // transactionTitle produces a message ending in id/transactionTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw happens before any instance is created, so a failed bind never returns a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
