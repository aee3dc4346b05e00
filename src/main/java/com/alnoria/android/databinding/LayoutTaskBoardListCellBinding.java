/*
 * View binding for a task board list cell whose root is a LinearLayout with five TextViews and one
 * ImageView. inflate builds the view tree without attaching it, adds it to the parent only when
 * asked, then calls bind. bind looks up the six views by id in a fixed order inside a labelled
 * block. The first view found missing breaks out with its id, and the method throws an exception
 * naming that view; when all six are found, the binding is built and returned from inside the
 * block.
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
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class LayoutTaskBoardListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countAssignedToUser;

  @NonNull
  public final TextView countRecentlyLoggedByUser;

  @NonNull
  public final TextView taskBoardEntityTv;

  @NonNull
  public final TextView taskBoardTitle;

  @NonNull
  public final ImageView taskIndicator;

  @NonNull
  public final TextView taskStatus;

  private LayoutTaskBoardListCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countAssignedToUser, @NonNull TextView countRecentlyLoggedByUser,
      @NonNull TextView taskBoardEntityTv, @NonNull TextView taskBoardTitle,
      @NonNull ImageView taskIndicator, @NonNull TextView taskStatus) {
    this.rootView = rootView;
    this.countAssignedToUser = countAssignedToUser;
    this.countRecentlyLoggedByUser = countRecentlyLoggedByUser;
    this.taskBoardEntityTv = taskBoardEntityTv;
    this.taskBoardTitle = taskBoardTitle;
    this.taskIndicator = taskIndicator;
    this.taskStatus = taskStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskBoardListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskBoardListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params while leaving attachment
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_task_board_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskBoardListCellBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Success returns from inside this block, so the code after it runs only after a break for a
    // missing view.
    missingId: {
      // id is set before each lookup. Example: if task_board_title is missing, the first three
      // lookups succeed, id becomes task_board_title, and the break reports that view.
      id = R.id.count_assigned_to_user;
      TextView countAssignedToUser = rootView.findViewById(R.id.count_assigned_to_user);
      if (countAssignedToUser == null) {
        break missingId;
      }

      id = R.id.count_recently_logged_by_user;
      TextView countRecentlyLoggedByUser = rootView.findViewById(R.id.count_recently_logged_by_user);
      if (countRecentlyLoggedByUser == null) {
        break missingId;
      }

      id = R.id.task_board_entity_tv;
      TextView taskBoardEntityTv = rootView.findViewById(R.id.task_board_entity_tv);
      if (taskBoardEntityTv == null) {
        break missingId;
      }

      id = R.id.task_board_title;
      TextView taskBoardTitle = rootView.findViewById(R.id.task_board_title);
      if (taskBoardTitle == null) {
        break missingId;
      }

      id = R.id.task_indicator;
      ImageView taskIndicator = rootView.findViewById(R.id.task_indicator);
      if (taskIndicator == null) {
        break missingId;
      }

      id = R.id.task_status;
      TextView taskStatus = rootView.findViewById(R.id.task_status);
      if (taskStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; constructor
      // arguments follow the field order.
      return new LayoutTaskBoardListCellBinding((LinearLayout) rootView, countAssignedToUser,
          countRecentlyLoggedByUser, taskBoardEntityTv, taskBoardTitle, taskIndicator, taskStatus);
    }
    // Lookups stop at the first miss, so when several views are missing only the earliest in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
