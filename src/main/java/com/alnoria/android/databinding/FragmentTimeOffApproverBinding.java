/*
 * Wraps the fragment_time_off_approver layout so callers get typed, non-null view references
 * without repeating lookups. Both inflate methods end in bind, and a caller may also pass an
 * already inflated tree straight to bind. bind looks up each required child by id in a fixed order
 * and stops at the first absent one with an exception that names its id, so any binding it returns
 * holds every public view field. The root must be a NestedScrollView, and that same root object
 * also fills the timeOffApproverSV field.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.custom_views.EditableHeaderDetails2;

public final class FragmentTimeOffApproverBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditableHeaderDetails2 approvalCommentView;

  @NonNull
  public final RecyclerView approverRV;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final RecyclerView errorRV;

  @NonNull
  public final ImageView profileUserIcon;

  @NonNull
  public final LinearLayout timeOffApprovalParentLayout;

  @NonNull
  public final Button timeOffApproverButton;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final NestedScrollView timeOffApproverSV;

  @NonNull
  public final Button timeOffDeclineButton;

  @NonNull
  public final TextView userDesignationTxt;

  @NonNull
  public final TextView userTitleTxt;

  /**
   * Private, so bind is the only way to create an instance; it stores its arguments unchecked and
   * relies on bind having already rejected every null lookup.
   */
  private FragmentTimeOffApproverBinding(@NonNull NestedScrollView rootView,
      @NonNull EditableHeaderDetails2 approvalCommentView, @NonNull RecyclerView approverRV,
      @NonNull ConstraintLayout constraintLayout2, @NonNull RecyclerView errorRV,
      @NonNull ImageView profileUserIcon, @NonNull LinearLayout timeOffApprovalParentLayout,
      @NonNull Button timeOffApproverButton, @NonNull NestedScrollView timeOffApproverSV,
      @NonNull Button timeOffDeclineButton, @NonNull TextView userDesignationTxt,
      @NonNull TextView userTitleTxt) {
    this.rootView = rootView;
    this.approvalCommentView = approvalCommentView;
    this.approverRV = approverRV;
    this.constraintLayout2 = constraintLayout2;
    this.errorRV = errorRV;
    this.profileUserIcon = profileUserIcon;
    this.timeOffApprovalParentLayout = timeOffApprovalParentLayout;
    this.timeOffApproverButton = timeOffApproverButton;
    this.timeOffApproverSV = timeOffApproverSV;
    this.timeOffDeclineButton = timeOffDeclineButton;
    this.userDesignationTxt = userDesignationTxt;
    this.userTitleTxt = userTitleTxt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentTimeOffApproverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeOffApproverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when asked to attach. The parent is still passed so
    // the inflater can build layout params for the root from it, and attaching by hand below means
    // bind receives the inflated root and not the parent, which inflating with attach set to true
    // would return.
    View root = inflater.inflate(R.layout.fragment_time_off_approver, parent, false);
    if (attachToParent) {
      // Runs only when attaching is requested; a null parent with attachToParent true fails here
      // with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeOffApproverBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the message below names the view
    // that was missing.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below, and a full pass
    // returns from inside it, so the throw is reached only on failure. For example, if errorRV is
    // absent, id still holds R.id.errorRV and the message reads "Missing required view with ID: "
    // followed by a name of the form package:id/errorRV.
    missingId: {
      id = R.id.approval_comment_view;
      EditableHeaderDetails2 approvalCommentView = rootView.findViewById(R.id.approval_comment_view);
      if (approvalCommentView == null) {
        break missingId;
      }

      id = R.id.approverRV;
      RecyclerView approverRV = rootView.findViewById(R.id.approverRV);
      if (approverRV == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(R.id.constraintLayout2);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.errorRV;
      RecyclerView errorRV = rootView.findViewById(R.id.errorRV);
      if (errorRV == null) {
        break missingId;
      }

      // These three ids come from com.alnoria.R, not this package's R. The recorded id and the
      // lookup must use the same class so the message names the right view.
      id = com.alnoria.R.id.profile_user_icon;
      ImageView profileUserIcon = rootView.findViewById(com.alnoria.R.id.profile_user_icon);
      if (profileUserIcon == null) {
        break missingId;
      }

      id = R.id.timeOffApprovalParentLayout;
      LinearLayout timeOffApprovalParentLayout = rootView.findViewById(R.id.timeOffApprovalParentLayout);
      if (timeOffApprovalParentLayout == null) {
        break missingId;
      }

      id = R.id.timeOff_approver_button;
      Button timeOffApproverButton = rootView.findViewById(R.id.timeOff_approver_button);
      if (timeOffApproverButton == null) {
        break missingId;
      }

      // There is no lookup and no id update here: the root fills this field, so a root that is not
      // a NestedScrollView fails with a ClassCastException instead of the missing-view message.
      NestedScrollView timeOffApproverSV = (NestedScrollView) rootView;

      id = R.id.timeOff_decline_button;
      Button timeOffDeclineButton = rootView.findViewById(R.id.timeOff_decline_button);
      if (timeOffDeclineButton == null) {
        break missingId;
      }

      id = com.alnoria.R.id.user_designation_txt;
      TextView userDesignationTxt = rootView.findViewById(com.alnoria.R.id.user_designation_txt);
      if (userDesignationTxt == null) {
        break missingId;
      }

      id = com.alnoria.R.id.user_title_txt;
      TextView userTitleTxt = rootView.findViewById(com.alnoria.R.id.user_title_txt);
      if (userTitleTxt == null) {
        break missingId;
      }

      return new FragmentTimeOffApproverBinding((NestedScrollView) rootView, approvalCommentView,
          approverRV, constraintLayout2, errorRV, profileUserIcon, timeOffApprovalParentLayout,
          timeOffApproverButton, timeOffApproverSV, timeOffDeclineButton, userDesignationTxt,
          userTitleTxt);
    }
    // Turns the last recorded id into its full package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
