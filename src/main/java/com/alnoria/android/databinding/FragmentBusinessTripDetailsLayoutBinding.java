/*
 * Binds the business trip detail layout, which shows six labelled detail rows built from the app's
 * SimpleTextHeaderDetails view inside a ScrollView root. inflate creates the tree with the
 * parent's layout params and hands the root to bind. bind finds the six rows in a fixed order,
 * throwing a NullPointerException that names the first absent id. Once every row is found, it
 * builds an instance whose final fields let callers fill each row directly.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.custom_views.SimpleTextHeaderDetails;

public final class FragmentBusinessTripDetailsLayoutBinding implements ViewBinding {
  /**
   * A ScrollView holds one direct child, so the six rows below are descendants of that child and
   * not direct children of this root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SimpleTextHeaderDetails btClientView;

  @NonNull
  public final SimpleTextHeaderDetails btDateFromToDateTo;

  @NonNull
  public final SimpleTextHeaderDetails btDescriptionView;

  @NonNull
  public final SimpleTextHeaderDetails btNotesView;

  @NonNull
  public final SimpleTextHeaderDetails btStatusView;

  @NonNull
  public final SimpleTextHeaderDetails titleView;

  /**
   * Private, so the six rows passed in have always been found by bind beforehand.
   */
  private FragmentBusinessTripDetailsLayoutBinding(@NonNull ScrollView rootView,
      @NonNull SimpleTextHeaderDetails btClientView,
      @NonNull SimpleTextHeaderDetails btDateFromToDateTo,
      @NonNull SimpleTextHeaderDetails btDescriptionView,
      @NonNull SimpleTextHeaderDetails btNotesView, @NonNull SimpleTextHeaderDetails btStatusView,
      @NonNull SimpleTextHeaderDetails titleView) {
    this.rootView = rootView;
    this.btClientView = btClientView;
    this.btDateFromToDateTo = btDateFromToDateTo;
    this.btDescriptionView = btDescriptionView;
    this.btNotesView = btNotesView;
    this.btStatusView = btStatusView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessTripDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessTripDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the ScrollView root itself. When attachToParent is
    // true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_business_trip_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessTripDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the failing one can be named after a break.
      id = R.id.bt_client_view;
      // findViewById searches every descendant of rootView, which reaches these rows through the
      // ScrollView's single child. The typed assignment throws a ClassCastException if the found
      // view is not a SimpleTextHeaderDetails.
      SimpleTextHeaderDetails btClientView = rootView.findViewById(id);
      if (btClientView == null) {
        break missingId;
      }

      id = R.id.bt_date_from_to_date_to;
      SimpleTextHeaderDetails btDateFromToDateTo = rootView.findViewById(id);
      if (btDateFromToDateTo == null) {
        break missingId;
      }

      id = R.id.bt_description_view;
      SimpleTextHeaderDetails btDescriptionView = rootView.findViewById(id);
      if (btDescriptionView == null) {
        break missingId;
      }

      id = R.id.bt_notes_view;
      SimpleTextHeaderDetails btNotesView = rootView.findViewById(id);
      if (btNotesView == null) {
        break missingId;
      }

      id = R.id.bt_status_view;
      SimpleTextHeaderDetails btStatusView = rootView.findViewById(id);
      if (btStatusView == null) {
        break missingId;
      }

      // Checked last, so when title_view is the only missing id, every earlier row is found before
      // the break.
      id = R.id.title_view;
      SimpleTextHeaderDetails titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // All six rows are non-null here. The root must be a ScrollView for this cast to succeed.
      return new FragmentBusinessTripDetailsLayoutBinding((ScrollView) rootView, btClientView,
          btDateFromToDateTo, btDescriptionView, btNotesView, btStatusView, titleView);
    }
    // getResourceName maps the int id to package:id/name. For example, a missing bt_notes_view
    // gives a message ending in :id/bt_notes_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
