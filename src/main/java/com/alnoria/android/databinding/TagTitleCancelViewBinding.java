/*
 * Holds references to the two children of tag_title_cancel_view, a barcode value text and a cancel
 * icon, under a ConstraintLayout root. inflate builds the layout and passes its root to bind. bind
 * looks up the text first, then the icon, and throws a NullPointerException naming whichever is
 * missing first. The root is cast only after both lookups succeed.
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

public final class TagTitleCancelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView barcodeValueTxt;

  @NonNull
  public final ImageView cancelIcon;

  private TagTitleCancelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView barcodeValueTxt, @NonNull ImageView cancelIcon) {
    this.rootView = rootView;
    this.barcodeValueTxt = barcodeValueTxt;
    this.cancelIcon = cancelIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagTitleCancelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagTitleCancelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root; attaching, when asked
    // for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.tag_title_cancel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagTitleCancelViewBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.barcodeValueTxt;
      TextView barcodeValueTxt = rootView.findViewById(id);
      if (barcodeValueTxt == null) {
        break missingId;
      }

      id = R.id.cancel_icon;
      ImageView cancelIcon = rootView.findViewById(id);
      if (cancelIcon == null) {
        break missingId;
      }

      return new TagTitleCancelViewBinding((ConstraintLayout) rootView, barcodeValueTxt,
          cancelIcon);
    }
    // If both views are absent, only R.id.barcodeValueTxt is named, because binding stops at the
    // first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
