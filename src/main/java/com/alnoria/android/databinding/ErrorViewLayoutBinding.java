/*
 * Wraps error_view_layout: a ConstraintLayout root, also exposed as errorViewParent, holding an
 * icon, a title, a subtitle and an exit button. bind resolves the children in order and throws
 * with the resource name of the first missing id. The inflate overloads only inflate the layout
 * and delegate to bind.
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

public final class ErrorViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorImageIcon;

  @NonNull
  public final ConstraintLayout errorViewParent;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ErrorViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView errorImageIcon, @NonNull ConstraintLayout errorViewParent,
      @NonNull Button exitButton, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.errorImageIcon = errorImageIcon;
    this.errorViewParent = errorViewParent;
    this.exitButton = exitButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root comes back; attachment by hand follows and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.error_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorImageIcon;
      ImageView errorImageIcon = rootView.findViewById(id);
      if (errorImageIcon == null) {
        break missingId;
      }

      // Cast between lookups, so a wrong root type is reported only once errorImageIcon has been
      // found; if the icon is missing, the error names the icon instead.
      ConstraintLayout errorViewParent = (ConstraintLayout) rootView;

      // The exit button id comes from the base module's resources.
      id = com.alnoria.R.id.exit_button;
      // findViewById matches only the integer id, so an id from the base module's R class is
      // searched under this root like any other.
      Button exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.subtitle_textView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ErrorViewLayoutBinding((ConstraintLayout) rootView, errorImageIcon,
          errorViewParent, exitButton, subtitleTextView, titleTextView);
    }
    // Reached only after a break; the message names whichever id was assigned last, including the
    // exit button's id from the base module.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
