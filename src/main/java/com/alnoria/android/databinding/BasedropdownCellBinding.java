/*
 * Gives typed access to the basedropdown_cell layout: a LinearLayout root with an image view, two
 * text views and an included separator bound through CellSeparatorViewBinding. Both inflate
 * methods end in bind, which checks each child in a fixed order. It throws with the resource name
 * of the first child that is missing, and otherwise builds the binding from every view it found.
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

public final class BasedropdownCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baseDropdownCheckbox;

  @NonNull
  public final TextView baseDropdownTitle;

  @NonNull
  public final TextView dropdownGroupTitle;

  /**
   * Holds a nested binding for the included separator rather than the raw View.
   */
  @NonNull
  public final CellSeparatorViewBinding separatorView;

  private BasedropdownCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView baseDropdownCheckbox, @NonNull TextView baseDropdownTitle,
      @NonNull TextView dropdownGroupTitle, @NonNull CellSeparatorViewBinding separatorView) {
    this.rootView = rootView;
    this.baseDropdownCheckbox = baseDropdownCheckbox;
    this.baseDropdownTitle = baseDropdownTitle;
    this.dropdownGroupTitle = dropdownGroupTitle;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasedropdownCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasedropdownCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so bind gets the same root
    // either way.
    View root = inflater.inflate(R.layout.basedropdown_cell, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasedropdownCellBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // All four ids in this method come from com.alnoria.android.R; lookup order decides which
      // one is named when several are missing.
      id = R.id.base_dropdown_checkbox;
      ImageView baseDropdownCheckbox = rootView.findViewById(id);
      if (baseDropdownCheckbox == null) {
        break missingId;
      }

      id = R.id.base_dropdown_title;
      TextView baseDropdownTitle = rootView.findViewById(id);
      if (baseDropdownTitle == null) {
        break missingId;
      }

      id = R.id.dropdownGroupTitle;
      TextView dropdownGroupTitle = rootView.findViewById(id);
      if (dropdownGroupTitle == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }
      // The separator is bound last, after the other three lookups, so anything this call throws
      // comes only once they have all succeeded.
      CellSeparatorViewBinding binding_separatorView = CellSeparatorViewBinding.bind(separatorView);

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new BasedropdownCellBinding((LinearLayout) rootView, baseDropdownCheckbox,
          baseDropdownTitle, dropdownGroupTitle, binding_separatorView);
    }
    // id holds the value from the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
