/*
 * Wraps error_cell_view, a ConstraintLayout row holding a bullet image and an error text. inflate
 * delegates to bind, which requires both children and throws naming whichever is missing first,
 * checking bulletIV before errorTV.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class ErrorCellViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bulletIV;

  @NonNull
  public final TextView errorTV;

  private ErrorCellViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bulletIV,
      @NonNull TextView errorTV) {
    this.rootView = rootView;
    this.bulletIV = bulletIV;
    this.errorTV = errorTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater returns the row itself; when attachToParent is true the row is
    // added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.error_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorCellViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bulletIV;
      ImageView bulletIV = rootView.findViewById(id);
      if (bulletIV == null) {
        break missingId;
      }

      id = R.id.errorTV;
      TextView errorTV = rootView.findViewById(id);
      if (errorTV == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new ErrorCellViewBinding((ConstraintLayout) rootView, bulletIV, errorTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
