/*
 * Gives typed access to the views of the fragment_side_layout layout: a ConstraintLayout root
 * holding a header row, an icon, two text views and a RecyclerView. Callers either use inflate,
 * which builds the tree and passes it to bind, or call bind on a tree they already have. bind
 * finds each child by id and stops at the first absent one with a NullPointerException naming it.
 * Otherwise the private constructor stores the views in final fields that are set once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentSideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView profileUserIcon;

  @NonNull
  public final LinearLayout sideMenuHeaderLayout;

  @NonNull
  public final RecyclerView sideMenuRv;

  @NonNull
  public final TextView userDesignationTxt;

  @NonNull
  public final TextView userTitleTxt;

  private FragmentSideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView profileUserIcon, @NonNull LinearLayout sideMenuHeaderLayout,
      @NonNull RecyclerView sideMenuRv, @NonNull TextView userDesignationTxt,
      @NonNull TextView userTitleTxt) {
    this.rootView = rootView;
    this.profileUserIcon = profileUserIcon;
    this.sideMenuHeaderLayout = sideMenuHeaderLayout;
    this.sideMenuRv = sideMenuRv;
    this.userDesignationTxt = userDesignationTxt;
    this.userTitleTxt = userTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params, and addView
    // runs below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_side_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSideLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // These ids are read from com.alnoria.R, while the layout comes from com.alnoria.android.R,
      // so the first resource class must define all five names.
      id = com.alnoria.R.id.profile_user_icon;
      ImageView profileUserIcon = rootView.findViewById(id);
      if (profileUserIcon == null) {
        break missingId;
      }

      id = com.alnoria.R.id.side_menu_header_layout;
      LinearLayout sideMenuHeaderLayout = rootView.findViewById(id);
      if (sideMenuHeaderLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.side_menu_rv;
      RecyclerView sideMenuRv = rootView.findViewById(id);
      if (sideMenuRv == null) {
        break missingId;
      }

      id = com.alnoria.R.id.user_designation_txt;
      TextView userDesignationTxt = rootView.findViewById(id);
      if (userDesignationTxt == null) {
        break missingId;
      }

      id = com.alnoria.R.id.user_title_txt;
      TextView userTitleTxt = rootView.findViewById(id);
      if (userTitleTxt == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the layout's top element to
      // be a ConstraintLayout, otherwise ClassCastException is thrown here.
      return new FragmentSideLayoutBinding((ConstraintLayout) rootView, profileUserIcon,
          sideMenuHeaderLayout, sideMenuRv, userDesignationTxt, userTitleTxt);
    }
    // Entered only by a break, with id still holding the lookup that failed; getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
