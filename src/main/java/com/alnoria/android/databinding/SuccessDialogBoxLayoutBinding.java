/*
 * Holds typed references to the views of success_dialog_box_layout, whose root is a
 * ConstraintLayout. inflate builds the layout and passes its root to bind. bind looks up seven
 * children in a fixed order: code, code title, image filter view, inner LinearLayout, sub text,
 * dismiss button and text. It then casts the root and constructs the holder. Any ID that is not
 * found stops binding with a NullPointerException naming that ID, so no partly filled holder is
 * ever returned.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

/**
 * All public fields are final and have no setters, so a holder always points at the one tree it
 * was bound to.
 */
public final class SuccessDialogBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeTV;

  @NonNull
  public final TextView codeTitleTV;

  @NonNull
  public final ImageFilterView imageFilterView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView subTextView;

  /**
   * Only the reference is held; no click listener is attached in this class, so dismiss behaviour
   * depends entirely on the code that uses the binding.
   */
  @NonNull
  public final Button successDismissButton;

  @NonNull
  public final TextView textView;

  private SuccessDialogBoxLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeTV, @NonNull TextView codeTitleTV,
      @NonNull ImageFilterView imageFilterView, @NonNull LinearLayout linearLayout2,
      @NonNull TextView subTextView, @NonNull Button successDismissButton,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.codeTV = codeTV;
    this.codeTitleTV = codeTitleTV;
    this.imageFilterView = imageFilterView;
    this.linearLayout2 = linearLayout2;
    this.subTextView = subTextView;
    this.successDismissButton = successDismissButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessDialogBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessDialogBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the dialog root, which bind requires; the
    // parent, if any, only provides LayoutParams.
    View root = inflater.inflate(R.layout.success_dialog_box_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessDialogBoxLayoutBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.codeTV;
      TextView codeTV = rootView.findViewById(id);
      if (codeTV == null) {
        break missingId;
      }

      id = R.id.codeTitleTV;
      TextView codeTitleTV = rootView.findViewById(id);
      if (codeTitleTV == null) {
        break missingId;
      }

      id = R.id.imageFilterView;
      ImageFilterView imageFilterView = rootView.findViewById(id);
      if (imageFilterView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.subTextView;
      TextView subTextView = rootView.findViewById(id);
      if (subTextView == null) {
        break missingId;
      }

      id = R.id.successDismissButton;
      Button successDismissButton = rootView.findViewById(id);
      if (successDismissButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root cast happens here, so a root that
      // is not a ConstraintLayout throws a ClassCastException even though every child was found.
      return new SuccessDialogBoxLayoutBinding((ConstraintLayout) rootView, codeTV, codeTitleTV,
          imageFilterView, linearLayout2, subTextView, successDismissButton, textView);
    }
    // id holds the first ID that was not found. For example, if successDismissButton is missing,
    // id is R.id.successDismissButton, and its resource name completes the message; later IDs are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
