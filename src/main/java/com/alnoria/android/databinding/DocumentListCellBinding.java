/*
 * Binds the document_list_cell layout, a LinearLayout root, to a header layout and text, a title,
 * a date-time text, a FontTextView icon and a Guideline. inflate builds the tree and calls bind.
 * bind looks up the six children in order, throws naming the first one missing, and otherwise
 * builds the binding around the cast root.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.helpers.FontAwesome.FontTextView;

public final class DocumentListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btDocDateTimeTv;

  @NonNull
  public final LinearLayout btDocHeaderLayout;

  @NonNull
  public final TextView btDocHeaderTextView;

  @NonNull
  public final TextView btDocumentTitleTv;

  @NonNull
  public final FontTextView documentIcon;

  @NonNull
  public final Guideline guideline5;

  /**
   * Stores references only; the non-null promise on each field holds because bind checks every
   * lookup before calling this.
   */
  private DocumentListCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btDocDateTimeTv, @NonNull LinearLayout btDocHeaderLayout,
      @NonNull TextView btDocHeaderTextView, @NonNull TextView btDocumentTitleTv,
      @NonNull FontTextView documentIcon, @NonNull Guideline guideline5) {
    this.rootView = rootView;
    this.btDocDateTimeTv = btDocDateTimeTv;
    this.btDocHeaderLayout = btDocHeaderLayout;
    this.btDocHeaderTextView = btDocHeaderTextView;
    this.btDocumentTitleTv = btDocumentTitleTv;
    this.documentIcon = documentIcon;
    this.guideline5 = guideline5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and returns the layout's own root; with attachToParent true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.document_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentListCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_doc_dateTime_tv;
      TextView btDocDateTimeTv = rootView.findViewById(id);
      if (btDocDateTimeTv == null) {
        break missingId;
      }

      id = R.id.bt_doc_header_layout;
      LinearLayout btDocHeaderLayout = rootView.findViewById(id);
      if (btDocHeaderLayout == null) {
        break missingId;
      }

      id = R.id.bt_doc_header_text_view;
      TextView btDocHeaderTextView = rootView.findViewById(id);
      if (btDocHeaderTextView == null) {
        break missingId;
      }

      id = R.id.bt_document_title_tv;
      TextView btDocumentTitleTv = rootView.findViewById(id);
      if (btDocumentTitleTv == null) {
        break missingId;
      }

      id = R.id.document_icon;
      // Assigned to FontTextView, so a view with this id but of another class throws
      // ClassCastException rather than breaking out to the missing-view path.
      FontTextView documentIcon = rootView.findViewById(id);
      if (documentIcon == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      // The root is cast, not searched, so it must itself be a LinearLayout; this cast is checked
      // only after all six lookups pass.
      return new DocumentListCellBinding((LinearLayout) rootView, btDocDateTimeTv,
          btDocHeaderLayout, btDocHeaderTextView, btDocumentTitleTv, documentIcon, guideline5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking only guideline5 gets through five lookups and fails here with
    // "Missing required view with ID: com.alnoria.android:id/guideline5".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
