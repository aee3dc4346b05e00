/*
 * Binds the dashboard_widget_view layout, whose root is a LinearLayout, to typed fields for an
 * absence header, a RecyclerView and a toolbar ConstraintLayout. inflate builds the tree and calls
 * bind. bind looks up six children in order and throws on the first absent one. It casts the root
 * for both rootView and parentDashboardLayout, which are therefore the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class DashboardWidgetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout absenceHeaderLayout;

  @NonNull
  public final RecyclerView absencesWidgetRV;

  @NonNull
  public final ConstraintLayout dashboardWidgetToolbarConstraintLayout;

  @NonNull
  public final ImageView headerIconIv;

  @NonNull
  public final TextView headerSubtitleTv;

  @NonNull
  public final TextView headerTitleTv;

  @NonNull
  public final LinearLayout parentDashboardLayout;

  /**
   * Stores references only and performs no checks, so the non-null promise on each field rests on
   * the lookups in bind.
   */
  private DashboardWidgetViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout absenceHeaderLayout, @NonNull RecyclerView absencesWidgetRV,
      @NonNull ConstraintLayout dashboardWidgetToolbarConstraintLayout,
      @NonNull ImageView headerIconIv, @NonNull TextView headerSubtitleTv,
      @NonNull TextView headerTitleTv, @NonNull LinearLayout parentDashboardLayout) {
    this.rootView = rootView;
    this.absenceHeaderLayout = absenceHeaderLayout;
    this.absencesWidgetRV = absencesWidgetRV;
    this.dashboardWidgetToolbarConstraintLayout = dashboardWidgetToolbarConstraintLayout;
    this.headerIconIv = headerIconIv;
    this.headerSubtitleTv = headerSubtitleTv;
    this.headerTitleTv = headerTitleTv;
    this.parentDashboardLayout = parentDashboardLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the caller owns placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards only if asked; with attachToParent
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dashboard_widget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardWidgetViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The ids in this method come from com.alnoria.R, while the layout is inflated from
      // com.alnoria.android.R. Each lookup succeeds only if its id value is present in the
      // inflated tree.
      id = com.alnoria.R.id.absenceHeaderLayout;
      // A hit needs both the id and the view class to match: the result of findViewById is cast to
      // the declared type on assignment. A view with this id but another class therefore throws
      // ClassCastException rather than breaking out.
      LinearLayout absenceHeaderLayout = rootView.findViewById(id);
      if (absenceHeaderLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.absencesWidgetRV;
      RecyclerView absencesWidgetRV = rootView.findViewById(id);
      if (absencesWidgetRV == null) {
        break missingId;
      }

      id = com.alnoria.R.id.dashboard_widget_toolbar_constraintLayout;
      ConstraintLayout dashboardWidgetToolbarConstraintLayout = rootView.findViewById(id);
      if (dashboardWidgetToolbarConstraintLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.headerIconIv;
      ImageView headerIconIv = rootView.findViewById(id);
      if (headerIconIv == null) {
        break missingId;
      }

      id = com.alnoria.R.id.headerSubtitleTv;
      TextView headerSubtitleTv = rootView.findViewById(id);
      if (headerSubtitleTv == null) {
        break missingId;
      }

      id = com.alnoria.R.id.headerTitleTv;
      TextView headerTitleTv = rootView.findViewById(id);
      if (headerTitleTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; if it is not, ClassCastException is thrown here
      // after the six lookups succeed.
      LinearLayout parentDashboardLayout = (LinearLayout) rootView;

      return new DashboardWidgetViewBinding((LinearLayout) rootView, absenceHeaderLayout,
          absencesWidgetRV, dashboardWidgetToolbarConstraintLayout, headerIconIv, headerSubtitleTv,
          headerTitleTv, parentDashboardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing id in lookup order; for example, if both
    // headerIconIv and headerTitleTv are absent, only headerIconIv is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
