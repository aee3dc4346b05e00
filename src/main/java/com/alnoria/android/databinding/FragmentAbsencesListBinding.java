/*
 * Binds fragment_absences_list, whose SwipeRefreshLayout root holds a heading TextView, an
 * included empty-data view, and three LinearLayout sections with RecyclerViews for special days,
 * today and upcoming absences. The today and upcoming sections also have title TextViews. bind
 * walks the ids in a fixed order and throws on the first one it cannot find. The root doubles as
 * parentAbsenteeListLayout, so the constructor receives it twice.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentAbsencesListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyDataViewBinding emptyView;

  @NonNull
  public final SwipeRefreshLayout parentAbsenteeListLayout;

  @NonNull
  public final LinearLayout specialDaysLayout;

  @NonNull
  public final RecyclerView specialDaysRV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final RecyclerView todayAbsencesRV;

  @NonNull
  public final LinearLayout todayLayout;

  @NonNull
  public final TextView todayTitleTV;

  @NonNull
  public final RecyclerView upcomingAbsencesRV;

  @NonNull
  public final LinearLayout upcomingLayout;

  @NonNull
  public final TextView upcomingTitleTV;

  /**
   * Private: bind has checked every argument as non-null before it reaches here.
   */
  private FragmentAbsencesListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyDataViewBinding emptyView, @NonNull SwipeRefreshLayout parentAbsenteeListLayout,
      @NonNull LinearLayout specialDaysLayout, @NonNull RecyclerView specialDaysRV,
      @NonNull TextView titleTV, @NonNull RecyclerView todayAbsencesRV,
      @NonNull LinearLayout todayLayout, @NonNull TextView todayTitleTV,
      @NonNull RecyclerView upcomingAbsencesRV, @NonNull LinearLayout upcomingLayout,
      @NonNull TextView upcomingTitleTV) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.parentAbsenteeListLayout = parentAbsenteeListLayout;
    this.specialDaysLayout = specialDaysLayout;
    this.specialDaysRV = specialDaysRV;
    this.titleTV = titleTV;
    this.todayAbsencesRV = todayAbsencesRV;
    this.todayLayout = todayLayout;
    this.todayTitleTV = todayTitleTV;
    this.upcomingAbsencesRV = upcomingAbsencesRV;
    this.upcomingLayout = upcomingLayout;
    this.upcomingTitleTV = upcomingTitleTV;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbsencesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbsencesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned view equal to the layout
    // root, which bind casts. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_absences_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbsencesListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the absent view. The order
    // below decides which id is reported when more than one is absent.
    missingId: {
      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The empty view is an included layout, so it is wrapped in its own EmptyDataViewBinding,
      // and the field exposes that binding rather than the View.
      EmptyDataViewBinding binding_emptyView = EmptyDataViewBinding.bind(emptyView);

      // The root has this id, so no lookup is made. A root that is not a SwipeRefreshLayout throws
      // ClassCastException here, before any later id is checked.
      SwipeRefreshLayout parentAbsenteeListLayout = (SwipeRefreshLayout) rootView;

      id = R.id.specialDaysLayout;
      LinearLayout specialDaysLayout = rootView.findViewById(id);
      if (specialDaysLayout == null) {
        break missingId;
      }

      id = R.id.specialDaysRV;
      RecyclerView specialDaysRV = rootView.findViewById(id);
      if (specialDaysRV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.todayAbsencesRV;
      RecyclerView todayAbsencesRV = rootView.findViewById(id);
      if (todayAbsencesRV == null) {
        break missingId;
      }

      id = R.id.todayLayout;
      LinearLayout todayLayout = rootView.findViewById(id);
      if (todayLayout == null) {
        break missingId;
      }

      id = R.id.todayTitleTV;
      TextView todayTitleTV = rootView.findViewById(id);
      if (todayTitleTV == null) {
        break missingId;
      }

      id = R.id.upcomingAbsencesRV;
      RecyclerView upcomingAbsencesRV = rootView.findViewById(id);
      if (upcomingAbsencesRV == null) {
        break missingId;
      }

      id = R.id.upcomingLayout;
      LinearLayout upcomingLayout = rootView.findViewById(id);
      if (upcomingLayout == null) {
        break missingId;
      }

      id = R.id.upcomingTitleTV;
      TextView upcomingTitleTV = rootView.findViewById(id);
      if (upcomingTitleTV == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Swapping two RecyclerViews or two LinearLayouts
      // would still compile but would attach fields to the wrong views.
      return new FragmentAbsencesListBinding((SwipeRefreshLayout) rootView, binding_emptyView,
          parentAbsenteeListLayout, specialDaysLayout, specialDaysRV, titleTV, todayAbsencesRV,
          todayLayout, todayTitleTV, upcomingAbsencesRV, upcomingLayout, upcomingTitleTV);
    }
    // Only reached through a break, and the exception message ends with the resource name for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
