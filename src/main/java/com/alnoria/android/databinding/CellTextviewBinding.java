/*
 * Binds the cell_textview layout, a LinearLayout holding a text view and an included separator.
 * bind finds the text view, then finds the separator's root by the viewSeparator id and delegates
 * to CellSeparatorViewBinding.bind. That nested binding becomes the viewSeparator field, in place
 * of a raw view.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class CellTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellTextView;

  @NonNull
  public final CellSeparatorViewBinding viewSeparator;

  private CellTextviewBinding(@NonNull LinearLayout rootView, @NonNull TextView cellTextView,
      @NonNull CellSeparatorViewBinding viewSeparator) {
    this.rootView = rootView;
    this.cellTextView = cellTextView;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, and attachToParent=true needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTextviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cell_textView;
      TextView cellTextView = rootView.findViewById(id);
      if (cellTextView == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      // Looked up as a plain View, because its type is checked only by the nested bind, which
      // casts it to ImageView.
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }
      // A separator root that is not an ImageView surfaces here as a ClassCastException from the
      // nested bind, not as a missing-view error.
      CellSeparatorViewBinding binding_viewSeparator = CellSeparatorViewBinding.bind(viewSeparator);

      return new CellTextviewBinding((LinearLayout) rootView, cellTextView,
          binding_viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
