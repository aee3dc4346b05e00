/*
 * Gives typed access to the views of fragment_time_off_details2, a LinearLayout root that holds
 * shimmer placeholders, several RecyclerViews, text views and two included layouts. inflate always
 * ends in bind. bind checks each required id in order, throws on the first missing one, and wraps
 * the two included layouts in their own binding classes so that callers reach their children
 * through nested bindings. A returned instance therefore never has a null field.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.alnoria.android.R;

public final class FragmentTimeOffDetails2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout approverShimmerLayout;

  /**
   * A nested binding for the included cell separator layout, not the included view itself; reach
   * that view through this binding.
   */
  @NonNull
  public final CellSeparatorViewBinding cellSeparatorViewId;

  @NonNull
  public final ErrorRecyclerViewBinding errorView;

  @NonNull
  public final LinearLayout notifyLayout;

  @NonNull
  public final ShimmerFrameLayout notifyShimmerLayout;

  @NonNull
  public final TextView notifyUsers;

  @NonNull
  public final TextView simpleTextTitle;

  @NonNull
  public final RecyclerView timeOfDetailsView;

  @NonNull
  public final RecyclerView timeOffApproversRv;

  @NonNull
  public final RecyclerView timeOffNotifyUsersRv;

  @NonNull
  public final LinearLayout timeoffParentStatusLayout;

  /**
   * Private; instances come only from bind, which has already confirmed every argument is
   * non-null.
   */
  private FragmentTimeOffDetails2Binding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout approverShimmerLayout,
      @NonNull CellSeparatorViewBinding cellSeparatorViewId,
      @NonNull ErrorRecyclerViewBinding errorView, @NonNull LinearLayout notifyLayout,
      @NonNull ShimmerFrameLayout notifyShimmerLayout, @NonNull TextView notifyUsers,
      @NonNull TextView simpleTextTitle, @NonNull RecyclerView timeOfDetailsView,
      @NonNull RecyclerView timeOffApproversRv, @NonNull RecyclerView timeOffNotifyUsersRv,
      @NonNull LinearLayout timeoffParentStatusLayout) {
    this.rootView = rootView;
    this.approverShimmerLayout = approverShimmerLayout;
    this.cellSeparatorViewId = cellSeparatorViewId;
    this.errorView = errorView;
    this.notifyLayout = notifyLayout;
    this.notifyShimmerLayout = notifyShimmerLayout;
    this.notifyUsers = notifyUsers;
    this.simpleTextTitle = simpleTextTitle;
    this.timeOfDetailsView = timeOfDetailsView;
    this.timeOffApproversRv = timeOffApproversRv;
    this.timeOffNotifyUsersRv = timeOffNotifyUsersRv;
    this.timeoffParentStatusLayout = timeoffParentStatusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeOffDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflated root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeOffDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so that bind gets the inflated root; the parent is
    // passed only so layout params can be generated.
    View root = inflater.inflate(R.layout.fragment_time_off_details2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeOffDetails2Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw with id still set to that view's id, so
    // only the first missing view is ever reported and later ones are not checked.
    missingId: {
      id = R.id.approver_shimmer_layout;
      ShimmerFrameLayout approverShimmerLayout = rootView.findViewById(R.id.approver_shimmer_layout);
      if (approverShimmerLayout == null) {
        break missingId;
      }

      id = R.id.cell_separator_view_id;
      // Looked up as a plain View because it is handed to the nested binding's bind rather than
      // stored directly.
      View cellSeparatorViewId = rootView.findViewById(R.id.cell_separator_view_id);
      if (cellSeparatorViewId == null) {
        break missingId;
      }
      // Binds the included layout with the included view as its root, and this happens before the
      // remaining lookups here, so an exception from this call surfaces before later views are
      // checked.
      CellSeparatorViewBinding binding_cellSeparatorViewId = CellSeparatorViewBinding.bind(cellSeparatorViewId);

      id = R.id.errorView;
      View errorView = rootView.findViewById(R.id.errorView);
      if (errorView == null) {
        break missingId;
      }
      // The same pattern as the cell separator: the error view is found first and then wrapped in
      // its own binding.
      ErrorRecyclerViewBinding binding_errorView = ErrorRecyclerViewBinding.bind(errorView);

      id = R.id.notify_layout;
      LinearLayout notifyLayout = rootView.findViewById(R.id.notify_layout);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.notify_shimmer_layout;
      ShimmerFrameLayout notifyShimmerLayout = rootView.findViewById(R.id.notify_shimmer_layout);
      if (notifyShimmerLayout == null) {
        break missingId;
      }

      id = R.id.notify_users;
      TextView notifyUsers = rootView.findViewById(R.id.notify_users);
      if (notifyUsers == null) {
        break missingId;
      }

      // Read from com.alnoria.R, not this package's R. The recorded id and the lookup must use
      // the same class.
      id = com.alnoria.R.id.simple_text_title;
      TextView simpleTextTitle = rootView.findViewById(com.alnoria.R.id.simple_text_title);
      if (simpleTextTitle == null) {
        break missingId;
      }

      id = R.id.time_of_details_View;
      RecyclerView timeOfDetailsView = rootView.findViewById(R.id.time_of_details_View);
      if (timeOfDetailsView == null) {
        break missingId;
      }

      id = R.id.timeOff_approvers_rv;
      RecyclerView timeOffApproversRv = rootView.findViewById(R.id.timeOff_approvers_rv);
      if (timeOffApproversRv == null) {
        break missingId;
      }

      id = R.id.timeOff_notify_users_rv;
      RecyclerView timeOffNotifyUsersRv = rootView.findViewById(R.id.timeOff_notify_users_rv);
      if (timeOffNotifyUsersRv == null) {
        break missingId;
      }

      id = R.id.timeoff_parent_status_layout;
      LinearLayout timeoffParentStatusLayout = rootView.findViewById(R.id.timeoff_parent_status_layout);
      if (timeoffParentStatusLayout == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeded, so a missing view is
      // reported before a wrong root type would raise a ClassCastException.
      return new FragmentTimeOffDetails2Binding((LinearLayout) rootView, approverShimmerLayout,
          binding_cellSeparatorViewId, binding_errorView, notifyLayout, notifyShimmerLayout,
          notifyUsers, simpleTextTitle, timeOfDetailsView, timeOffApproversRv, timeOffNotifyUsersRv,
          timeoffParentStatusLayout);
    }
    // Resolves the recorded id to a name such as package:id/notify_users for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
