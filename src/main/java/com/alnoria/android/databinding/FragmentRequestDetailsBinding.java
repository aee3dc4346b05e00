/*
 * Gives typed access to the views of the fragment_request_details layout, whose root is a
 * SwipeRefreshLayout holding two RecyclerViews with their titles and containers. inflate builds
 * the view tree and delegates to bind. bind gathers each required view by id, stops at the first
 * one missing, and constructs the immutable holder. The root is exposed twice: as the private
 * rootView returned by getRoot and as the public requestSwipableLayout field.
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

public final class FragmentRequestDetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout otherReqLayout;

  /**
   * This is the same object as rootView. bind takes it from the root by a cast, not by an id
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout requestSwipableLayout;

  @NonNull
  public final LinearLayout todayReqLayout;

  @NonNull
  public final RecyclerView todayRequestListView;

  @NonNull
  public final TextView todayRequestTitle;

  @NonNull
  public final RecyclerView upcomingRequestListView;

  @NonNull
  public final TextView upcomingRequestTitle;

  private FragmentRequestDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout otherReqLayout, @NonNull SwipeRefreshLayout requestSwipableLayout,
      @NonNull LinearLayout todayReqLayout, @NonNull RecyclerView todayRequestListView,
      @NonNull TextView todayRequestTitle, @NonNull RecyclerView upcomingRequestListView,
      @NonNull TextView upcomingRequestTitle) {
    this.rootView = rootView;
    this.otherReqLayout = otherReqLayout;
    this.requestSwipableLayout = requestSwipableLayout;
    this.todayReqLayout = todayReqLayout;
    this.todayRequestListView = todayRequestListView;
    this.todayRequestTitle = todayRequestTitle;
    this.upcomingRequestListView = upcomingRequestListView;
    this.upcomingRequestTitle = upcomingRequestTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching.
   */
  @NonNull
  public static FragmentRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root itself. Attaching is
   * done here by addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_request_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are missing only the first one is reported.
   * The root must be a SwipeRefreshLayout. The cast for requestSwipableLayout runs right after the
   * other_req_layout lookup, so a root of another type throws ClassCastException only once that
   * first view has been found.
   */
  @NonNull
  public static FragmentRequestDetailsBinding bind(@NonNull View rootView) {
    // The first required view that is not found breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.other_req_layout;
      LinearLayout otherReqLayout = rootView.findViewById(id);
      if (otherReqLayout == null) {
        break missingId;
      }

      // The root itself is used here instead of a search, so there is no null check and id keeps
      // the value from the previous lookup.
      SwipeRefreshLayout requestSwipableLayout = (SwipeRefreshLayout) rootView;

      id = R.id.today_req_layout;
      LinearLayout todayReqLayout = rootView.findViewById(id);
      if (todayReqLayout == null) {
        break missingId;
      }

      id = R.id.today_request_list_view;
      RecyclerView todayRequestListView = rootView.findViewById(id);
      if (todayRequestListView == null) {
        break missingId;
      }

      id = R.id.today_Request_Title;
      TextView todayRequestTitle = rootView.findViewById(id);
      if (todayRequestTitle == null) {
        break missingId;
      }

      id = R.id.upcoming_request_list_view;
      RecyclerView upcomingRequestListView = rootView.findViewById(id);
      if (upcomingRequestListView == null) {
        break missingId;
      }

      id = R.id.upcoming_Request_Title;
      TextView upcomingRequestTitle = rootView.findViewById(id);
      if (upcomingRequestTitle == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as rootView and once as
      // requestSwipableLayout.
      return new FragmentRequestDetailsBinding((SwipeRefreshLayout) rootView, otherReqLayout,
          requestSwipableLayout, todayReqLayout, todayRequestListView, todayRequestTitle,
          upcomingRequestListView, upcomingRequestTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
