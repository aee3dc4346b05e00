/*
 * Gives typed access to the bottom_tab_layout views: an icon image and an indicator layout under a
 * ConstraintLayout root. Both inflate methods end in bind, which looks up both children and throws
 * with the resource name of the first one missing. The root is returned by getRoot and also stored
 * in tabViewParent.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class BottomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabIconIv;

  @NonNull
  public final LinearLayout tabIndicator;

  /**
   * Same instance as rootView; bind sets it from a cast of the root, not from an id.
   */
  @NonNull
  public final ConstraintLayout tabViewParent;

  private BottomTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tabIconIv, @NonNull LinearLayout tabIndicator,
      @NonNull ConstraintLayout tabViewParent) {
    this.rootView = rootView;
    this.tabIconIv = tabIconIv;
    this.tabIndicator = tabIndicator;
    this.tabViewParent = tabViewParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so bind receives the same
    // root either way.
    View root = inflater.inflate(R.layout.bottom_tab_layout, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTabLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Both ids in this method come from com.alnoria.R, while the layout itself comes from
      // com.alnoria.android.R.
      id = com.alnoria.R.id.tab_icon_iv;
      ImageView tabIconIv = rootView.findViewById(id);
      if (tabIconIv == null) {
        break missingId;
      }

      id = com.alnoria.R.id.tab_indicator;
      LinearLayout tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      // This cast runs after both lookups, so a missing child is reported before a root of the
      // wrong type raises ClassCastException.
      ConstraintLayout tabViewParent = (ConstraintLayout) rootView;

      // The root is passed twice, so getRoot() and tabViewParent return one object.
      return new BottomTabLayoutBinding((ConstraintLayout) rootView, tabIconIv, tabIndicator,
          tabViewParent);
    }
    // id holds the value from the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
