/*
 * Gives typed access to the fragment_task_list layout. Its root is a SwipeRefreshLayout with a
 * create button, empty-state views, an error panel, a task board drop-down row and the task
 * RecyclerView. inflate builds the tree and passes it to bind, which resolves each child by id in
 * a fixed order and throws a NullPointerException naming the first one absent. The first four
 * lookups and the root field match FragmentTaskBoardListBinding, and the drop-down, its
 * LinearLayout and the list are added here. The error panel is wrapped in its own
 * ErrorRecyclerViewBinding.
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
import com.alnoria.android.custom_views.DropDownHeaderDetail;

public final class FragmentTaskListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageButton createTaskFab;

  @NonNull
  public final ImageView emptyBtDocListImageView;

  @NonNull
  public final LinearLayout emptyDataView;

  /**
   * Nested binding for the error panel; its children are reached through its own fields.
   */
  @NonNull
  public final ErrorRecyclerViewBinding errorView;

  @NonNull
  public final SwipeRefreshLayout parentTaskListLayout;

  @NonNull
  public final DropDownHeaderDetail taskBoardItemView;

  @NonNull
  public final LinearLayout taskBoardLinearLayout;

  @NonNull
  public final RecyclerView taskList;

  private FragmentTaskListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageButton createTaskFab, @NonNull ImageView emptyBtDocListImageView,
      @NonNull LinearLayout emptyDataView, @NonNull ErrorRecyclerViewBinding errorView,
      @NonNull SwipeRefreshLayout parentTaskListLayout,
      @NonNull DropDownHeaderDetail taskBoardItemView,
      @NonNull LinearLayout taskBoardLinearLayout, @NonNull RecyclerView taskList) {
    this.rootView = rootView;
    this.createTaskFab = createTaskFab;
    this.emptyBtDocListImageView = emptyBtDocListImageView;
    this.emptyDataView = emptyDataView;
    this.errorView = errorView;
    this.parentTaskListLayout = parentTaskListLayout;
    this.taskBoardItemView = taskBoardItemView;
    this.taskBoardLinearLayout = taskBoardLinearLayout;
    this.taskList = taskList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskListBinding bind(@NonNull View rootView) {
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
      // Fetched as a plain View and handed to ErrorRecyclerViewBinding.bind, which works on that
      // subtree.
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      ErrorRecyclerViewBinding binding_errorView = ErrorRecyclerViewBinding.bind(errorView);

      // Taken from the root itself rather than by id, so it can never be reported missing; a root
      // that is not a SwipeRefreshLayout throws ClassCastException.
      SwipeRefreshLayout parentTaskListLayout = (SwipeRefreshLayout) rootView;

      id = R.id.taskBoardItem_view;
      // The declared type must match the view under this id; a view of a different class throws
      // ClassCastException here rather than the missing-view error.
      DropDownHeaderDetail taskBoardItemView = rootView.findViewById(id);
      if (taskBoardItemView == null) {
        break missingId;
      }

      id = R.id.task_board_linearLayout;
      LinearLayout taskBoardLinearLayout = rootView.findViewById(id);
      if (taskBoardLinearLayout == null) {
        break missingId;
      }

      id = R.id.taskList;
      RecyclerView taskList = rootView.findViewById(id);
      if (taskList == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; rootView and parentTaskListLayout are passed as
      // the same object.
      return new FragmentTaskListBinding((SwipeRefreshLayout) rootView, createTaskFab,
          emptyBtDocListImageView, emptyDataView, binding_errorView, parentTaskListLayout,
          taskBoardItemView, taskBoardLinearLayout, taskList);
    }
    // Entered only by a break; if taskList is absent, for instance, id still holds R.id.taskList
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
