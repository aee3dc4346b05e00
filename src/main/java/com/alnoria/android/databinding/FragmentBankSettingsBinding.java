/*
 * Binds the bank settings layout and exposes its ConstraintLayout root, a LinearLayout, a
 * TextView, an inner ConstraintLayout and a SwitchCompat as final fields. inflate creates the tree
 * using the parent's layout params and then hands the root to bind. bind resolves the four
 * children in order and either builds the instance or throws on the first id it cannot find.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentBankSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ConstraintLayout todaySwitchLayoutVisible;

  @NonNull
  public final SwitchCompat totalSwitch;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private FragmentBankSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout7, @NonNull TextView textView8,
      @NonNull ConstraintLayout todaySwitchLayoutVisible, @NonNull SwitchCompat totalSwitch) {
    this.rootView = rootView;
    this.linearLayout7 = linearLayout7;
    this.textView8 = textView8;
    this.todaySwitchLayoutVisible = todaySwitchLayoutVisible;
    this.totalSwitch = totalSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the return value is the layout root and not the parent.
    // The root is added by hand only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bank_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the error names only the first
      // one. For example, if both textView8 and totalSwitch are missing, the message names
      // textView8.
      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = com.alnoria.R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = com.alnoria.R.id.todaySwitchLayoutVisible;
      // The assignment casts the found view to ConstraintLayout, so a view of another class with
      // this id throws a ClassCastException during bind instead of failing later.
      ConstraintLayout todaySwitchLayoutVisible = rootView.findViewById(id);
      if (todaySwitchLayoutVisible == null) {
        break missingId;
      }

      id = R.id.totalSwitch;
      SwitchCompat totalSwitch = rootView.findViewById(id);
      if (totalSwitch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentBankSettingsBinding((ConstraintLayout) rootView, linearLayout7, textView8,
          todaySwitchLayoutVisible, totalSwitch);
    }
    // This point is reached only through a break, so id holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
