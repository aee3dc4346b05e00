/*
 * Gives typed access to the views of the file_representation layout: a ViewPager preview, a
 * file-name TextView, a zoom ImageView and their containers, under a ConstraintLayout root. Both
 * inflate methods end in bind, which finds each view by id and throws if one is absent, so every
 * public field is non-null once an instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alnoria.android.R;

public final class FileRepresentationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager btExpenseDocPreviewViewHolder;

  @NonNull
  public final ConstraintLayout docLayout;

  @NonNull
  public final LinearLayout docPreviewLayout;

  @NonNull
  public final TextView imageUrlName;

  @NonNull
  public final LinearLayout layoutId;

  @NonNull
  public final NestedScrollView parentScrollView;

  @NonNull
  public final ImageView zoomBtn;

  /**
   * Private, so the only way to get an instance is bind, which has already checked each view.
   */
  private FileRepresentationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager btExpenseDocPreviewViewHolder, @NonNull ConstraintLayout docLayout,
      @NonNull LinearLayout docPreviewLayout, @NonNull TextView imageUrlName,
      @NonNull LinearLayout layoutId, @NonNull NestedScrollView parentScrollView,
      @NonNull ImageView zoomBtn) {
    this.rootView = rootView;
    this.btExpenseDocPreviewViewHolder = btExpenseDocPreviewViewHolder;
    this.docLayout = docLayout;
    this.docPreviewLayout = docPreviewLayout;
    this.imageUrlName = imageUrlName;
    this.layoutId = layoutId;
    this.parentScrollView = parentScrollView;
    this.zoomBtn = zoomBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileRepresentationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileRepresentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the view is added by hand below. The parent still supplies layout
    // params, and the returned view is the layout's own root, which bind needs. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.file_representation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileRepresentationBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break out of this labeled block it holds the id
    // of the view that was not found.
    missingId: {
      id = R.id.bt_expense_doc_preview_view_holder;
      ViewPager btExpenseDocPreviewViewHolder = rootView.findViewById(id);
      if (btExpenseDocPreviewViewHolder == null) {
        break missingId;
      }

      id = R.id.doc_layout;
      ConstraintLayout docLayout = rootView.findViewById(id);
      if (docLayout == null) {
        break missingId;
      }

      id = R.id.doc_preview_layout;
      LinearLayout docPreviewLayout = rootView.findViewById(id);
      if (docPreviewLayout == null) {
        break missingId;
      }

      id = R.id.imageUrlName;
      TextView imageUrlName = rootView.findViewById(id);
      if (imageUrlName == null) {
        break missingId;
      }

      id = R.id.layoutId;
      LinearLayout layoutId = rootView.findViewById(id);
      if (layoutId == null) {
        break missingId;
      }

      id = R.id.parent_scrollView;
      NestedScrollView parentScrollView = rootView.findViewById(id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.zoom_btn;
      ImageView zoomBtn = rootView.findViewById(id);
      if (zoomBtn == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FileRepresentationBinding((ConstraintLayout) rootView,
          btExpenseDocPreviewViewHolder, docLayout, docPreviewLayout, imageUrlName, layoutId,
          parentScrollView, zoomBtn);
    }
    // Reached only by a break. getResourceName gives the full name of the failing id, for example
    // one ending in id/zoom_btn if the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
