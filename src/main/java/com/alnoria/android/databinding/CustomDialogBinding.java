/*
 * Binds the views of the custom_dialog layout, a ConstraintLayout root holding a button, a dismiss
 * image, an EditableHeaderDetails2 field and two text views, into one object with a typed field
 * per view. Callers either call inflate, which inflates the layout and hands its root to bind, or
 * call bind directly on a root they already have. bind looks each child up by id in a fixed order
 * and builds the object only when all five are found, so every public field is non-null on an
 * instance.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.custom_views.EditableHeaderDetails2;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button appCompatButton;

  @NonNull
  public final ImageView appCompatDismissButton;

  @NonNull
  public final EditableHeaderDetails2 dialogEditText2;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView textView18;

  private CustomDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button appCompatButton,
      @NonNull ImageView appCompatDismissButton, @NonNull EditableHeaderDetails2 dialogEditText2,
      @NonNull TextView errorTitle, @NonNull TextView textView18) {
    this.rootView = rootView;
    this.appCompatButton = appCompatButton;
    this.appCompatDismissButton = appCompatDismissButton;
    this.dialogEditText2 = dialogEditText2;
    this.errorTitle = errorTitle;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so the returned root is the layout's
   * own root rather than parent; parent is still passed so its layout params can be generated.
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in `id`.
    int id;
    missingId: {
      id = R.id.appCompatButton;
      Button appCompatButton = rootView.findViewById(id);
      if (appCompatButton == null) {
        break missingId;
      }

      id = R.id.appCompatDismissButton;
      ImageView appCompatDismissButton = rootView.findViewById(id);
      if (appCompatDismissButton == null) {
        break missingId;
      }

      // This id and error_title come from com.alnoria.R, not the imported R. The layout's views
      // must carry those exact ids, or bind throws.
      id = com.alnoria.R.id.dialogEditText2;
      EditableHeaderDetails2 dialogEditText2 = rootView.findViewById(id);
      if (dialogEditText2 == null) {
        break missingId;
      }

      id = com.alnoria.R.id.error_title;
      TextView errorTitle = rootView.findViewById(id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new CustomDialogBinding((ConstraintLayout) rootView, appCompatButton,
          appCompatDismissButton, dialogEditText2, errorTitle, textView18);
    }
    // Example: if the button is found but the dismiss image is not, id still holds
    // R.id.appCompatDismissButton, so the message names that resource and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
