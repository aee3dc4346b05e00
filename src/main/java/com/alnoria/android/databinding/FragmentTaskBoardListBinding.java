/*
 * Gives typed access to the fragment_task_board_list layout. Its root is a SwipeRefreshLayout
 * holding a create button, empty-state views, an error panel and the board RecyclerView. inflate
 * builds the tree and hands it to bind, which resolves children by id in a fixed order and stops
 * at the first missing one with a NullPointerException naming it. The error panel is stored as its
 * own ErrorRecyclerViewBinding, built from the view found under R.id.errorView.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentTaskBoardListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageButton createTaskFab;

  @NonNull
  public final ImageView emptyBtDocListImageView;

  @NonNull
  public final LinearLayout emptyDataView;

  /**
   * Nested binding; the error panel's children are reached through its fields, not through this
   * class.
   */
  @NonNull
  public final ErrorRecyclerViewBinding errorView;

  @NonNull
  public final SwipeRefreshLayout parentTaskBoardListLayout;

  @NonNull
  public final RecyclerView taskBoardRV;

  private FragmentTaskBoardListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageButton createTaskFab, @NonNull ImageView emptyBtDocListImageView,
      @NonNull LinearLayout emptyDataView, @NonNull ErrorRecyclerViewBinding errorView,
      @NonNull SwipeRefreshLayout parentTaskBoardListLayout, @NonNull RecyclerView taskBoardRV) {
    this.rootView = rootView;
    this.createTaskFab = createTaskFab;
    this.emptyBtDocListImageView = emptyBtDocListImageView;
    this.emptyDataView = emptyDataView;
    this.errorView = errorView;
    this.parentTaskBoardListLayout = parentTaskBoardListLayout;
    this.taskBoardRV = taskBoardRV;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBoardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBoardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_task_board_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBoardListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.create_task_fab;
      ImageButton createTaskFab = rootView.findViewById(id);
      if (createTaskFab == null) {
        break missingId;
      }

      id = R.id.empty_bt_doc_list_imageView;
      ImageView emptyBtDocListImageView = rootView.findViewById(id);
      if (emptyBtDocListImageView == null) {
        break missingId;
      }

      id = R.id.empty_data_view;
      LinearLayout emptyDataView = rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Fetched as a plain View and then handed to ErrorRecyclerViewBinding.bind, which works on
      // that subtree.
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      ErrorRecyclerViewBinding binding_errorView = ErrorRecyclerViewBinding.bind(errorView);

      // Taken from the root itself rather than found by id, so it can never be the reported
      // missing view; a root of another type fails here with ClassCastException.
      SwipeRefreshLayout parentTaskBoardListLayout = (SwipeRefreshLayout) rootView;

      id = R.id.taskBoardRV;
      RecyclerView taskBoardRV = rootView.findViewById(id);
      if (taskBoardRV == null) {
        break missingId;
      }

      return new FragmentTaskBoardListBinding((SwipeRefreshLayout) rootView, createTaskFab,
          emptyBtDocListImageView, emptyDataView, binding_errorView, parentTaskBoardListLayout,
          taskBoardRV);
    }
    // Reached only by a break; for example, if taskBoardRV is absent, id still holds
    // R.id.taskBoardRV and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
