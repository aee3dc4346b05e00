/*
 * Binds the decision_center_pending_cell layout, with a LinearLayout root, to an inner
 * ConstraintLayout, four text views, three image views and a Guideline. inflate produces the tree
 * and hands it to bind. bind fetches all nine children by id in field order and stops at the first
 * missing one with an exception. Otherwise it passes them with the root to the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class DecisionCenterPendingCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView dcAmount;

  @NonNull
  public final ImageView dcStatusIcon;

  @NonNull
  public final TextView dcSubtitle;

  @NonNull
  public final TextView dcTime;

  @NonNull
  public final TextView dcTitle;

  @NonNull
  public final ImageView dcUserIcon;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final ImageView requestIcon;

  /**
   * Reachable only from bind; the fields are final, so the binding keeps the view references it
   * was built with for its lifetime.
   */
  private DecisionCenterPendingCellBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView dcAmount,
      @NonNull ImageView dcStatusIcon, @NonNull TextView dcSubtitle, @NonNull TextView dcTime,
      @NonNull TextView dcTitle, @NonNull ImageView dcUserIcon, @NonNull Guideline guideline16,
      @NonNull ImageView requestIcon) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.dcAmount = dcAmount;
    this.dcStatusIcon = dcStatusIcon;
    this.dcSubtitle = dcSubtitle;
    this.dcTime = dcTime;
    this.dcTitle = dcTitle;
    this.dcUserIcon = dcUserIcon;
    this.guideline16 = guideline16;
    this.requestIcon = requestIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecisionCenterPendingCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the returned root is in no view hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecisionCenterPendingCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attachToParent true requires a non-null parent, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.decision_center_pending_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecisionCenterPendingCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.constraintLayout3;
      // Each lookup assigns id first, so when the block is left id holds exactly the failed id;
      // e.g. if only dc_time is missing, id stays at R.id.dc_time.
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.dc_amount;
      TextView dcAmount = rootView.findViewById(id);
      if (dcAmount == null) {
        break missingId;
      }

      id = R.id.dc_status_icon;
      ImageView dcStatusIcon = rootView.findViewById(id);
      if (dcStatusIcon == null) {
        break missingId;
      }

      id = R.id.dc_subtitle;
      TextView dcSubtitle = rootView.findViewById(id);
      if (dcSubtitle == null) {
        break missingId;
      }

      id = R.id.dc_time;
      TextView dcTime = rootView.findViewById(id);
      if (dcTime == null) {
        break missingId;
      }

      id = R.id.dc_title;
      TextView dcTitle = rootView.findViewById(id);
      if (dcTitle == null) {
        break missingId;
      }

      id = R.id.dc_user_icon;
      ImageView dcUserIcon = rootView.findViewById(id);
      if (dcUserIcon == null) {
        break missingId;
      }

      id = R.id.guideline16;
      // The Guideline is required like the other views, so a layout without guideline16 fails
      // bind, even though a Guideline only positions its siblings.
      Guideline guideline16 = rootView.findViewById(id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.request_icon;
      ImageView requestIcon = rootView.findViewById(id);
      if (requestIcon == null) {
        break missingId;
      }

      // The root is cast, not searched, so it must itself be a LinearLayout; otherwise
      // ClassCastException is thrown after all nine lookups pass.
      return new DecisionCenterPendingCellBinding((LinearLayout) rootView, constraintLayout3,
          dcAmount, dcStatusIcon, dcSubtitle, dcTime, dcTitle, dcUserIcon, guideline16,
          requestIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
