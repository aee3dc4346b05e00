/*
 * Binds the multi_file_image_view layout, exposing the views named deleteIcon, maxIcon and
 * recieptImg, a PDFView from the barteksc pdfviewer library, and their enclosing ConstraintLayout.
 * inflate creates the tree and delegates to bind, which resolves the five children by id in a
 * fixed order and throws on the first one absent. The private constructor only stores what bind
 * found, and getRoot returns the root LinearLayout.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.alnoria.android.R;

public final class MultiFileImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ConstraintLayout imageViewerLayout;

  @NonNull
  public final ImageView maxIcon;

  @NonNull
  public final PDFView pdfViewer;

  @NonNull
  public final ImageView recieptImg;

  private MultiFileImageViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull ConstraintLayout imageViewerLayout, @NonNull ImageView maxIcon,
      @NonNull PDFView pdfViewer, @NonNull ImageView recieptImg) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.imageViewerLayout = imageViewerLayout;
    this.maxIcon = maxIcon;
    this.pdfViewer = pdfViewer;
    this.recieptImg = recieptImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiFileImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiFileImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that addView below controls attachment; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.multi_file_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiFileImageViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, so if deleteIcon and pdfViewer are both absent, the search stops
    // at delete_icon and that name is reported.
    missingId: {
      // The delete_icon, max_icon and reciept_img ids come from com.alnoria.R; the others come
      // from the imported com.alnoria.android.R.
      id = com.alnoria.R.id.delete_icon;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.imageViewerLayout;
      ConstraintLayout imageViewerLayout = rootView.findViewById(id);
      if (imageViewerLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.max_icon;
      ImageView maxIcon = rootView.findViewById(id);
      if (maxIcon == null) {
        break missingId;
      }

      id = R.id.pdfViewer;
      PDFView pdfViewer = rootView.findViewById(id);
      if (pdfViewer == null) {
        break missingId;
      }

      id = com.alnoria.R.id.reciept_img;
      ImageView recieptImg = rootView.findViewById(id);
      if (recieptImg == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new MultiFileImageViewBinding((LinearLayout) rootView, deleteIcon, imageViewerLayout,
          maxIcon, pdfViewer, recieptImg);
    }
    // Reached only through a break, with id still holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
