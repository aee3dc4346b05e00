/*
 * Connects the views of the create-time-tracking entity list layout to typed fields: a title text,
 * back and next image buttons, a `RecyclerView` and a header `ConstraintLayout`, under a
 * `ConstraintLayout` root. `inflate` builds the tree and passes its root to `bind`, which finds
 * each child by id and hands them to the private constructor. A missing child makes `bind` throw
 * `NullPointerException` naming its id, so no partly filled binding exists.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentCreateTimeTrackingEntityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView entityTitle;

  @NonNull
  public final ImageView headerBackBtn;

  @NonNull
  public final ImageView headerNextButton;

  @NonNull
  public final RecyclerView timeTrackingRecyclerView;

  @NonNull
  public final ConstraintLayout yearHeaderConstraintLayout;

  /**
   * Private, so only `bind` creates instances, after all five lookups have succeeded.
   */
  private FragmentCreateTimeTrackingEntityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView entityTitle, @NonNull ImageView headerBackBtn,
      @NonNull ImageView headerNextButton, @NonNull RecyclerView timeTrackingRecyclerView,
      @NonNull ConstraintLayout yearHeaderConstraintLayout) {
    this.rootView = rootView;
    this.entityTitle = entityTitle;
    this.headerBackBtn = headerBackBtn;
    this.headerNextButton = headerNextButton;
    this.timeTrackingRecyclerView = timeTrackingRecyclerView;
    this.yearHeaderConstraintLayout = yearHeaderConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTimeTrackingEntityListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTimeTrackingEntityListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root; any parent supplies only
    // layout parameters until `addView` below, which needs a non-null parent when `attachToParent`
    // is true.
    View root = inflater.inflate(R.layout.fragment_create_time_tracking_entity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTimeTrackingEntityListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the shared error path after this block, with `id` left at the id
    // that failed; lookups are checked in order, so only the first missing one is named.
    missingId: {
      id = R.id.entity_title;
      TextView entityTitle = rootView.findViewById(id);
      if (entityTitle == null) {
        break missingId;
      }

      id = R.id.header_back_btn;
      ImageView headerBackBtn = rootView.findViewById(id);
      if (headerBackBtn == null) {
        break missingId;
      }

      id = R.id.header_next_button;
      ImageView headerNextButton = rootView.findViewById(id);
      if (headerNextButton == null) {
        break missingId;
      }

      id = R.id.time_tracking_recycler_view;
      RecyclerView timeTrackingRecyclerView = rootView.findViewById(id);
      if (timeTrackingRecyclerView == null) {
        break missingId;
      }

      id = R.id.yearHeaderConstraintLayout;
      ConstraintLayout yearHeaderConstraintLayout = rootView.findViewById(id);
      if (yearHeaderConstraintLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a `ConstraintLayout`; it is checked only here, after
      // the child lookups.
      return new FragmentCreateTimeTrackingEntityListBinding((ConstraintLayout) rootView,
          entityTitle, headerBackBtn, headerNextButton, timeTrackingRecyclerView,
          yearHeaderConstraintLayout);
    }
    // The numeric id is turned back into its resource name, so a missing header view is reported
    // as a name ending in `id/yearHeaderConstraintLayout`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
