/*
 * Wraps empty_data_view, whose LinearLayout root is also exposed as customEmptyView alongside one
 * ImageView. bind casts the root and looks up the image, throwing a NullPointerException that
 * names the image id if the image is absent.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class EmptyDataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customEmptyView;

  @NonNull
  public final ImageView emptyBtDocListImageView;

  private EmptyDataViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customEmptyView, @NonNull ImageView emptyBtDocListImageView) {
    this.rootView = rootView;
    this.customEmptyView = customEmptyView;
    this.emptyBtDocListImageView = emptyBtDocListImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent or attachment, leaving the caller to place
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDataViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same object as rootView. The cast happens before any lookup, so a wrong root type fails
      // with ClassCastException.
      LinearLayout customEmptyView = (LinearLayout) rootView;

      id = R.id.empty_bt_doc_list_imageView;
      ImageView emptyBtDocListImageView = rootView.findViewById(id);
      if (emptyBtDocListImageView == null) {
        break missingId;
      }

      return new EmptyDataViewBinding((LinearLayout) rootView, customEmptyView,
          emptyBtDocListImageView);
    }
    // id can only be the image id here, since that is the sole lookup that can break out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
