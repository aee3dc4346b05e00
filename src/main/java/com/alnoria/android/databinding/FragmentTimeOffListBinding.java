/*
 * Provides typed references into fragment_time_off_list, whose root is a SwipeRefreshLayout
 * holding a scroll view, a RecyclerView, a year header with two image views and a title, an image
 * button, and an included empty-state layout. Both inflate overloads end in bind, which looks up
 * each required id in order and throws on the first missing one. The root also fills the
 * parentTimeOffListLayout field, so that field and getRoot return one object.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentTimeOffListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageButton createTimeoffFab;

  @NonNull
  public final EmptyDataViewBinding emptyView;

  @NonNull
  public final ImageView headerBackBtn;

  @NonNull
  public final ImageView headerNextButton;

  @NonNull
  public final NestedScrollView nestedView;

  /**
   * The same object as rootView; bind assigns the root here without a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout parentTimeOffListLayout;

  @NonNull
  public final RecyclerView timeOffRecyclerView;

  @NonNull
  public final TextView timeOffYearTitle;

  @NonNull
  public final ConstraintLayout yearHeaderConstraintLayout;

  /**
   * Private, so only bind builds instances, after it has null-checked every view.
   */
  private FragmentTimeOffListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageButton createTimeoffFab, @NonNull EmptyDataViewBinding emptyView,
      @NonNull ImageView headerBackBtn, @NonNull ImageView headerNextButton,
      @NonNull NestedScrollView nestedView, @NonNull SwipeRefreshLayout parentTimeOffListLayout,
      @NonNull RecyclerView timeOffRecyclerView, @NonNull TextView timeOffYearTitle,
      @NonNull ConstraintLayout yearHeaderConstraintLayout) {
    this.rootView = rootView;
    this.createTimeoffFab = createTimeoffFab;
    this.emptyView = emptyView;
    this.headerBackBtn = headerBackBtn;
    this.headerNextButton = headerNextButton;
    this.nestedView = nestedView;
    this.parentTimeOffListLayout = parentTimeOffListLayout;
    this.timeOffRecyclerView = timeOffRecyclerView;
    this.timeOffYearTitle = timeOffYearTitle;
    this.yearHeaderConstraintLayout = yearHeaderConstraintLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeOffListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeOffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root; the parent only
    // shapes the layout params, and the attach happens below.
    View root = inflater.inflate(R.layout.fragment_time_off_list, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeOffListBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the return, leaving id set to the failed lookup for the message after the
    // block.
    missingId: {
      id = R.id.create_timeoff_fab;
      ImageButton createTimeoffFab = rootView.findViewById(R.id.create_timeoff_fab);
      if (createTimeoffFab == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = rootView.findViewById(R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }
      // The included empty-state view is wrapped in its own binding class, and that call runs
      // before the header lookups that follow.
      EmptyDataViewBinding binding_emptyView = EmptyDataViewBinding.bind(emptyView);

      id = R.id.header_back_btn;
      ImageView headerBackBtn = rootView.findViewById(R.id.header_back_btn);
      if (headerBackBtn == null) {
        break missingId;
      }

      id = R.id.header_next_button;
      ImageView headerNextButton = rootView.findViewById(R.id.header_next_button);
      if (headerNextButton == null) {
        break missingId;
      }

      id = R.id.nestedView;
      NestedScrollView nestedView = rootView.findViewById(R.id.nestedView);
      if (nestedView == null) {
        break missingId;
      }

      // The cast happens in the middle of the lookups without updating id, so a root that is not a
      // SwipeRefreshLayout throws a ClassCastException here even if later views exist.
      SwipeRefreshLayout parentTimeOffListLayout = (SwipeRefreshLayout) rootView;

      id = R.id.timeOff_recycler_view;
      RecyclerView timeOffRecyclerView = rootView.findViewById(R.id.timeOff_recycler_view);
      if (timeOffRecyclerView == null) {
        break missingId;
      }

      id = R.id.timeOff_year_title;
      TextView timeOffYearTitle = rootView.findViewById(R.id.timeOff_year_title);
      if (timeOffYearTitle == null) {
        break missingId;
      }

      id = R.id.yearHeaderConstraintLayout;
      ConstraintLayout yearHeaderConstraintLayout = rootView.findViewById(R.id.yearHeaderConstraintLayout);
      if (yearHeaderConstraintLayout == null) {
        break missingId;
      }

      return new FragmentTimeOffListBinding((SwipeRefreshLayout) rootView, createTimeoffFab,
          binding_emptyView, headerBackBtn, headerNextButton, nestedView, parentTimeOffListLayout,
          timeOffRecyclerView, timeOffYearTitle, yearHeaderConstraintLayout);
    }
    // For example, a missing timeOff_year_title yields a message ending in a name of the form
    // package:id/timeOff_year_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
