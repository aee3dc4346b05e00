/*
 * Binds the pagination layout, whose root LinearLayout holds two RecyclerViews. bind checks the
 * two RecyclerView ids and reuses the root itself as paginationContainer, so that field and
 * getRoot return the same object. inflate builds the tree and then delegates to bind.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class PaginationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView horizontalPaginationRecyclerView;

  @NonNull
  public final LinearLayout paginationContainer;

  @NonNull
  public final RecyclerView paginationRecyclerView;

  private PaginationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView horizontalPaginationRecyclerView,
      @NonNull LinearLayout paginationContainer,
      @NonNull RecyclerView paginationRecyclerView) {
    this.rootView = rootView;
    this.horizontalPaginationRecyclerView = horizontalPaginationRecyclerView;
    this.paginationContainer = paginationContainer;
    this.paginationRecyclerView = paginationRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaginationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView follows only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pagination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaginationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Both RecyclerView ids come from com.alnoria.R rather than the imported
      // com.alnoria.android.R.
      id = com.alnoria.R.id.horizontalPaginationRecyclerView;
      RecyclerView horizontalPaginationRecyclerView = rootView.findViewById(id);
      if (horizontalPaginationRecyclerView == null) {
        break missingId;
      }

      // No lookup for the container: it is the root cast to LinearLayout, so it needs no null
      // check and id is not updated.
      LinearLayout paginationContainer = (LinearLayout) rootView;

      id = com.alnoria.R.id.paginationRecyclerView;
      RecyclerView paginationRecyclerView = rootView.findViewById(id);
      if (paginationRecyclerView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as paginationContainer.
      return new PaginationBinding((LinearLayout) rootView, horizontalPaginationRecyclerView,
          paginationContainer, paginationRecyclerView);
    }
    // Only a missing RecyclerView leads here, so id is one of the two RecyclerView ids, and
    // horizontalPaginationRecyclerView is reported first when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
