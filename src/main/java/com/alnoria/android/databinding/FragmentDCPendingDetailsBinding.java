/*
 * Holds typed references to the views of the fragment_d_c_pending_details layout, so calling code
 * can reach each one without doing its own lookups. Construction runs one way. Either inflate
 * method inflates the layout and passes its root to bind. bind looks up every child by id, stops
 * at the first one it cannot find, and otherwise hands all of them to the private constructor.
 * Once built, the object never changes: every field is final and non-null, and getRoot returns the
 * ScrollView at the top of the layout.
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

public final class FragmentDCPendingDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout. It is kept private and is reached only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * budgetTv and responseMessagetTv are the two fields of type EditableHeaderDetails2. bind looks
   * them up first and last.
   */
  @NonNull
  public final EditableHeaderDetails2 budgetTv;

  @NonNull
  public final TextView dCAmountTv;

  @NonNull
  public final Button dCApproverButton;

  @NonNull
  public final Button dCDeclineButton;

  @NonNull
  public final ImageView dCPendingIcon;

  @NonNull
  public final TabLayout dCPendingTabLayout;

  @NonNull
  public final ViewPager dCPendingViewPager;

  @NonNull
  public final ImageView dCStatusIcon;

  @NonNull
  public final TextView dCTimeTv;

  @NonNull
  public final TextView dCTitleTv;

  @NonNull
  public final ImageView dCUserIcon;

  @NonNull
  public final TextView dCUsernameTv;

  @NonNull
  public final TextView pendingAmountTV;

  @NonNull
  public final TextView pendingFinalPercentTV;

  @NonNull
  public final TextView pendingInitialPercentTV;

  @NonNull
  public final TextView pendingStatusTV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditableHeaderDetails2 responseMessagetTv;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null. The constructor only stores them.
   */
  private FragmentDCPendingDetailsBinding(@NonNull ScrollView rootView,
      @NonNull EditableHeaderDetails2 budgetTv, @NonNull TextView dCAmountTv,
      @NonNull Button dCApproverButton, @NonNull Button dCDeclineButton,
      @NonNull ImageView dCPendingIcon, @NonNull TabLayout dCPendingTabLayout,
      @NonNull ViewPager dCPendingViewPager, @NonNull ImageView dCStatusIcon,
      @NonNull TextView dCTimeTv, @NonNull TextView dCTitleTv, @NonNull ImageView dCUserIcon,
      @NonNull TextView dCUsernameTv, @NonNull TextView pendingAmountTV,
      @NonNull TextView pendingFinalPercentTV, @NonNull TextView pendingInitialPercentTV,
      @NonNull TextView pendingStatusTV, @NonNull ProgressBar progressBar,
      @NonNull EditableHeaderDetails2 responseMessagetTv) {
    this.rootView = rootView;
    this.budgetTv = budgetTv;
    this.dCAmountTv = dCAmountTv;
    this.dCApproverButton = dCApproverButton;
    this.dCDeclineButton = dCDeclineButton;
    this.dCPendingIcon = dCPendingIcon;
    this.dCPendingTabLayout = dCPendingTabLayout;
    this.dCPendingViewPager = dCPendingViewPager;
    this.dCStatusIcon = dCStatusIcon;
    this.dCTimeTv = dCTimeTv;
    this.dCTitleTv = dCTitleTv;
    this.dCUserIcon = dCUserIcon;
    this.dCUsernameTv = dCUsernameTv;
    this.pendingAmountTV = pendingAmountTV;
    this.pendingFinalPercentTV = pendingFinalPercentTV;
    this.pendingInitialPercentTV = pendingInitialPercentTV;
    this.pendingStatusTV = pendingStatusTV;
    this.progressBar = progressBar;
    this.responseMessagetTv = responseMessagetTv;
  }

  /**
   * The ScrollView return type narrows the View that ViewBinding declares, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDCPendingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and leaves it unattached. The
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDCPendingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. A non-null parent still
    // supplies layout params for the root, and inflate returns the layout's own root rather than
    // the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_d_c_pending_details, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDCPendingDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: any break jumps straight to the error code after it, with id still holding
    // the id that was not found. Reaching the return means all eighteen lookups succeeded.
    missingId: {
      id = R.id.budgetTv;
      // findViewById searches rootView and its descendants and returns the first match, or null.
      // Its generic result is assigned straight to the field type, so a view of another class with
      // this id throws ClassCastException instead of the missing-view error.
      EditableHeaderDetails2 budgetTv = rootView.findViewById(id);
      if (budgetTv == null) {
        break missingId;
      }

      // This id is read from com.alnoria.R rather than com.alnoria.android.R. findViewById
      // compares only the integer, so the view is found only when that value equals the id the
      // layout assigns.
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

      id = R.id.dC_pending_icon;
      ImageView dCPendingIcon = rootView.findViewById(id);
      if (dCPendingIcon == null) {
        break missingId;
      }

      // The tab layout and view pager ids also come from com.alnoria.R, as do the time, title,
      // user icon and username ids below.
      id = com.alnoria.R.id.dCPendingTabLayout;
      TabLayout dCPendingTabLayout = rootView.findViewById(id);
      if (dCPendingTabLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.dCPendingViewPager;
      ViewPager dCPendingViewPager = rootView.findViewById(id);
      if (dCPendingViewPager == null) {
        break missingId;
      }

      id = R.id.dC_status_icon;
      ImageView dCStatusIcon = rootView.findViewById(id);
      if (dCStatusIcon == null) {
        break missingId;
      }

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

      id = R.id.pendingAmountTV;
      TextView pendingAmountTV = rootView.findViewById(id);
      if (pendingAmountTV == null) {
        break missingId;
      }

      id = R.id.pendingFinalPercentTV;
      TextView pendingFinalPercentTV = rootView.findViewById(id);
      if (pendingFinalPercentTV == null) {
        break missingId;
      }

      id = R.id.pendingInitialPercentTV;
      TextView pendingInitialPercentTV = rootView.findViewById(id);
      if (pendingInitialPercentTV == null) {
        break missingId;
      }

      id = R.id.pendingStatusTV;
      TextView pendingStatusTV = rootView.findViewById(id);
      if (pendingStatusTV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.responseMessagetTv;
      EditableHeaderDetails2 responseMessagetTv = rootView.findViewById(id);
      if (responseMessagetTv == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed. A layout whose top view is not a
      // ScrollView throws ClassCastException here, not the missing-view error.
      return new FragmentDCPendingDetailsBinding((ScrollView) rootView, budgetTv, dCAmountTv,
          dCApproverButton, dCDeclineButton, dCPendingIcon, dCPendingTabLayout, dCPendingViewPager,
          dCStatusIcon, dCTimeTv, dCTitleTv, dCUserIcon, dCUsernameTv, pendingAmountTV,
          pendingFinalPercentTV, pendingInitialPercentTV, pendingStatusTV, progressBar,
          responseMessagetTv);
    }
    // getResourceName turns the recorded integer into its package:type/entry form. For example, a
    // missing progressBar yields a name ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding object exists, so a failed bind leaves no partly
    // filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
