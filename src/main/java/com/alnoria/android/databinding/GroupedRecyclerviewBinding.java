/*
 * Binds the grouped-list layout, a LinearLayout root holding a header TextView and a RecyclerView,
 * to typed fields. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * both children or throws, naming the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class GroupedRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupedRecyclerView;

  @NonNull
  public final TextView headerView;

  private GroupedRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupedRecyclerView, @NonNull TextView headerView) {
    this.rootView = rootView;
    this.groupedRecyclerView = groupedRecyclerView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is left detached and gets no layout params from a container.
   */
  @NonNull
  public static GroupedRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater build layout params for it. When
   * attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static GroupedRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grouped_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupedRecyclerviewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // The recycler view is checked first, so if both views are missing the message names
    // grouped_recycler_view.
    missingId: {
      id = R.id.grouped_recycler_view;
      RecyclerView groupedRecyclerView = rootView.findViewById(id);
      if (groupedRecyclerView == null) {
        break missingId;
      }

      id = com.alnoria.R.id.headerView;
      TextView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new GroupedRecyclerviewBinding((LinearLayout) rootView, groupedRecyclerView,
          headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
