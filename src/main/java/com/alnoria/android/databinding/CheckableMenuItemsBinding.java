/*
 * Binds the checkable_menu_items layout, a ConstraintLayout with a cancel button, a next button, a
 * guideline and a text view. inflate builds the tree from the layout and passes its root to bind.
 * bind looks up the four children in turn and wraps them in a holder whose fields stay fixed for
 * its lifetime.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class CheckableMenuItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView textView18;

  private CheckableMenuItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Guideline guideline1, @NonNull Button nextButton,
      @NonNull TextView textView18) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.guideline1 = guideline1;
    this.nextButton = nextButton;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableMenuItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableMenuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters for the root. Attaching happens on the next line,
    // so a null parent with attachToParent set to true throws there.
    View root = inflater.inflate(R.layout.checkable_menu_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableMenuItemsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order here is cancelButton, guideline1, nextButton, textView18, so if both buttons are
    // absent the message names cancelButton.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      // The root's type is checked only here, after every lookup has passed.
      return new CheckableMenuItemsBinding((ConstraintLayout) rootView, cancelButton, guideline1,
          nextButton, textView18);
    }
    // The NullPointerException carries the resource name of the failed id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
