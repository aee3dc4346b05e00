/*
 * Binds the dashboard_bank_widget_view layout: a FrameLayout root whose descendants include a
 * header ConstraintLayout, an icon, a title and a subtitle text view and three LinearLayouts.
 * inflate inflates the layout and delegates to bind, which resolves seven children by id in a
 * fixed order, mixing ids from the imported R and from com.alnoria.R. An instance is built only
 * when every lookup succeeds, so all public fields are non-null, and a missing view ends in a
 * NullPointerException naming its id.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class DashboardBankWidgetViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bankHeaderIconIv;

  @NonNull
  public final LinearLayout bankHeaderLayout;

  @NonNull
  public final LinearLayout bankHeaderSubtitleLayout;

  @NonNull
  public final TextView bankHeaderSubtitleTv;

  @NonNull
  public final TextView bankHeaderTitleTv;

  /**
   * DashboardBankListCellBinding has a field of the same name, and both are found through
   * com.alnoria.R.id.dashboard_bank_widget_header.
   */
  @NonNull
  public final ConstraintLayout dashboardBankWidgetHeader;

  @NonNull
  public final LinearLayout linearLayout8;

  private DashboardBankWidgetViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bankHeaderIconIv, @NonNull LinearLayout bankHeaderLayout,
      @NonNull LinearLayout bankHeaderSubtitleLayout, @NonNull TextView bankHeaderSubtitleTv,
      @NonNull TextView bankHeaderTitleTv, @NonNull ConstraintLayout dashboardBankWidgetHeader,
      @NonNull LinearLayout linearLayout8) {
    this.rootView = rootView;
    this.bankHeaderIconIv = bankHeaderIconIv;
    this.bankHeaderLayout = bankHeaderLayout;
    this.bankHeaderSubtitleLayout = bankHeaderSubtitleLayout;
    this.bankHeaderSubtitleTv = bankHeaderSubtitleTv;
    this.bankHeaderTitleTv = bankHeaderTitleTv;
    this.dashboardBankWidgetHeader = dashboardBankWidgetHeader;
    this.linearLayout8 = linearLayout8;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBankWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater for layout params only; when attachToParent is true the root
   * is then added via addView, which requires a non-null parent.
   */
  @NonNull
  public static DashboardBankWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_bank_widget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBankWidgetViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in `id`.
    int id;
    // findViewById searches the root and its descendants, so these views can sit at any depth
    // under the FrameLayout.
    missingId: {
      id = R.id.bankHeaderIconIv;
      ImageView bankHeaderIconIv = rootView.findViewById(id);
      if (bankHeaderIconIv == null) {
        break missingId;
      }

      // bankHeaderLayout, bankHeaderSubtitleTv, bankHeaderTitleTv and dashboard_bank_widget_header
      // resolve through com.alnoria.R. The other ids resolve through the imported R.
      id = com.alnoria.R.id.bankHeaderLayout;
      LinearLayout bankHeaderLayout = rootView.findViewById(id);
      if (bankHeaderLayout == null) {
        break missingId;
      }

      id = R.id.bankHeaderSubtitleLayout;
      LinearLayout bankHeaderSubtitleLayout = rootView.findViewById(id);
      if (bankHeaderSubtitleLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.bankHeaderSubtitleTv;
      TextView bankHeaderSubtitleTv = rootView.findViewById(id);
      if (bankHeaderSubtitleTv == null) {
        break missingId;
      }

      id = com.alnoria.R.id.bankHeaderTitleTv;
      TextView bankHeaderTitleTv = rootView.findViewById(id);
      if (bankHeaderTitleTv == null) {
        break missingId;
      }

      id = com.alnoria.R.id.dashboard_bank_widget_header;
      ConstraintLayout dashboardBankWidgetHeader = rootView.findViewById(id);
      if (dashboardBankWidgetHeader == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = rootView.findViewById(id);
      if (linearLayout8 == null) {
        break missingId;
      }

      // All seven lookups have passed; the root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new DashboardBankWidgetViewBinding((FrameLayout) rootView, bankHeaderIconIv,
          bankHeaderLayout, bankHeaderSubtitleLayout, bankHeaderSubtitleTv, bankHeaderTitleTv,
          dashboardBankWidgetHeader, linearLayout8);
    }
    // Example: a layout lacking bankHeaderTitleTv passes the first four lookups, leaves id as
    // com.alnoria.R.id.bankHeaderTitleTv, and reports that name without checking the header or
    // linearLayout8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
