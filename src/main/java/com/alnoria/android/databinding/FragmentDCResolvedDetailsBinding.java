/*
 * Gives typed, non-null access to the views of the fragment_d_c_resolved_details layout, rooted in
 * a ScrollView. Either inflate method inflates the layout and passes its root to bind. bind looks
 * up seventeen children in a fixed order, stops at the first id with no matching view, and
 * otherwise passes every view to the private constructor. The finished object never changes;
 * getRoot returns the ScrollView to attach.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alnoria.android.R;
import com.alnoria.android.custom_views.EditableHeaderDetails2;

public final class FragmentDCResolvedDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditableHeaderDetails2 budgetTv;

  @NonNull
  public final TextView dCAmountTv;

  @NonNull
  public final Button dCApproverButton;

  @NonNull
  public final Button dCDeclineButton;

  @NonNull
  public final ImageView dCResolvedIcon;

  @NonNull
  public final TextView dCTimeTv;

  @NonNull
  public final TextView dCTitleTv;

  @NonNull
  public final ImageView dCUserIcon;

  @NonNull
  public final TextView dCUsernameTv;

  @NonNull
  public final TabLayout dCresolvedTabLayout;

  @NonNull
  public final ViewPager dCresolvedViewPager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resolvedAmountTV;

  @NonNull
  public final TextView resolvedFinalPercentTV;

  @NonNull
  public final TextView resolvedInitialPercentTV;

  @NonNull
  public final TextView resolvedStatusTV;

  @NonNull
  public final EditableHeaderDetails2 responseMessagetTv;

  /**
   * Private, so instances exist only after bind has found every view. The constructor does nothing
   * but store the arguments.
   */
  private FragmentDCResolvedDetailsBinding(@NonNull ScrollView rootView,
      @NonNull EditableHeaderDetails2 budgetTv, @NonNull TextView dCAmountTv,
      @NonNull Button dCApproverButton, @NonNull Button dCDeclineButton,
      @NonNull ImageView dCResolvedIcon, @NonNull TextView dCTimeTv, @NonNull TextView dCTitleTv,
      @NonNull ImageView dCUserIcon, @NonNull TextView dCUsernameTv,
      @NonNull TabLayout dCresolvedTabLayout, @NonNull ViewPager dCresolvedViewPager,
      @NonNull ProgressBar progressBar, @NonNull TextView resolvedAmountTV,
      @NonNull TextView resolvedFinalPercentTV, @NonNull TextView resolvedInitialPercentTV,
      @NonNull TextView resolvedStatusTV, @NonNull EditableHeaderDetails2 responseMessagetTv) {
    this.rootView = rootView;
    this.budgetTv = budgetTv;
    this.dCAmountTv = dCAmountTv;
    this.dCApproverButton = dCApproverButton;
    this.dCDeclineButton = dCDeclineButton;
    this.dCResolvedIcon = dCResolvedIcon;
    this.dCTimeTv = dCTimeTv;
    this.dCTitleTv = dCTitleTv;
    this.dCUserIcon = dCUserIcon;
    this.dCUsernameTv = dCUsernameTv;
    this.dCresolvedTabLayout = dCresolvedTabLayout;
    this.dCresolvedViewPager = dCresolvedViewPager;
    this.progressBar = progressBar;
    this.resolvedAmountTV = resolvedAmountTV;
    this.resolvedFinalPercentTV = resolvedFinalPercentTV;
    this.resolvedInitialPercentTV = resolvedInitialPercentTV;
    this.resolvedStatusTV = resolvedStatusTV;
    this.responseMessagetTv = responseMessagetTv;
  }

  /**
   * Returning ScrollView rather than View spares callers a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDCResolvedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment; the caller must add
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDCResolvedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, which
    // bind relies on. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_d_c_resolved_details, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent; a null one makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDCResolvedDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break exits this block with id holding the id that was not found. Reaching the return
    // means all seventeen lookups succeeded.
    missingId: {
      id = R.id.budgetTv;
      // findViewById searches rootView and its descendants, returning the first match or null. The
      // generic result is cast to the local's type, so a view of the wrong class throws
      // ClassCastException instead of reaching the missing-view path.
      EditableHeaderDetails2 budgetTv = rootView.findViewById(id);
      if (budgetTv == null) {
        break missingId;
      }

      // findViewById matches integers only, so ids drawn from com.alnoria.R must equal the ones
      // this layout assigns.
      id = com.alnoria.R.id.dC_amount_tv;
      TextView dCAmountTv = rootView.findViewById(id);
      if (dCAmountTv == null) {
        break missingId;
      }

      id = R.id.dC_approver_button;
      Button dCApproverButton = rootView.findViewById(id);
      if (dCApproverButton == null) {
        break missingId;
      }

      id = R.id.dC_decline_button;
      Button dCDeclineButton = rootView.findViewById(id);
      if (dCDeclineButton == null) {
        break missingId;
      }

      id = R.id.dC_resolved_icon;
      ImageView dCResolvedIcon = rootView.findViewById(id);
      if (dCResolvedIcon == null) {
        break missingId;
      }

      // The time, title, user icon, username, tab layout and view pager ids below also come from
      // com.alnoria.R.
      id = com.alnoria.R.id.dC_time_tv;
      TextView dCTimeTv = rootView.findViewById(id);
      if (dCTimeTv == null) {
        break missingId;
      }

      id = com.alnoria.R.id.dC_title_tv;
      TextView dCTitleTv = rootView.findViewById(id);
      if (dCTitleTv == null) {
        break missingId;
      }

      id = com.alnoria.R.id.dC_user_icon;
      ImageView dCUserIcon = rootView.findViewById(id);
      if (dCUserIcon == null) {
        break missingId;
      }

      id = com.alnoria.R.id.dC_username_tv;
      TextView dCUsernameTv = rootView.findViewById(id);
      if (dCUsernameTv == null) {
        break missingId;
      }

      id = com.alnoria.R.id.dCresolvedTabLayout;
      TabLayout dCresolvedTabLayout = rootView.findViewById(id);
      if (dCresolvedTabLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.dCresolvedViewPager;
      ViewPager dCresolvedViewPager = rootView.findViewById(id);
      if (dCresolvedViewPager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resolvedAmountTV;
      TextView resolvedAmountTV = rootView.findViewById(id);
      if (resolvedAmountTV == null) {
        break missingId;
      }

      id = R.id.resolvedFinalPercentTV;
      TextView resolvedFinalPercentTV = rootView.findViewById(id);
      if (resolvedFinalPercentTV == null) {
        break missingId;
      }

      id = R.id.resolvedInitialPercentTV;
      TextView resolvedInitialPercentTV = rootView.findViewById(id);
      if (resolvedInitialPercentTV == null) {
        break missingId;
      }

      id = R.id.resolvedStatusTV;
      TextView resolvedStatusTV = rootView.findViewById(id);
      if (resolvedStatusTV == null) {
        break missingId;
      }

      id = R.id.responseMessagetTv;
      EditableHeaderDetails2 responseMessagetTv = rootView.findViewById(id);
      if (responseMessagetTv == null) {
        break missingId;
      }

      // The cast runs only after every lookup passes. A root that is not a ScrollView throws
      // ClassCastException here, not the missing-view error.
      return new FragmentDCResolvedDetailsBinding((ScrollView) rootView, budgetTv, dCAmountTv,
          dCApproverButton, dCDeclineButton, dCResolvedIcon, dCTimeTv, dCTitleTv, dCUserIcon,
          dCUsernameTv, dCresolvedTabLayout, dCresolvedViewPager, progressBar, resolvedAmountTV,
          resolvedFinalPercentTV, resolvedInitialPercentTV, resolvedStatusTV, responseMessagetTv);
    }
    // getResourceName renders the recorded id as package:type/entry. For example, a missing
    // resolvedStatusTV yields a message ending in id/resolvedStatusTV.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so callers never receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
