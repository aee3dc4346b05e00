/*
 * Wraps the inflated document-reader layout, whose root is a LinearLayout, and hands out typed
 * references to its header, shimmer placeholder, expand icon, file name label, PDF viewer and an
 * ImageView field named pdfWebView. Callers either use inflate, which builds the view tree and
 * passes it to bind, or call bind directly on a tree that already exists. bind looks up every
 * child once, and the fields then stay fixed for the life of the object.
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
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.barteksc.pdfviewer.PDFView;
import com.alnoria.android.R;

public final class FragmentDocumentReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout docHeaderLayout;

  @NonNull
  public final ShimmerFrameLayout documentShimmerLayout;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView fileNameTV;

  @NonNull
  public final PDFView pdfReader;

  @NonNull
  public final ImageView pdfWebView;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentDocumentReaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout docHeaderLayout, @NonNull ShimmerFrameLayout documentShimmerLayout,
      @NonNull ImageView expandIcon, @NonNull TextView fileNameTV, @NonNull PDFView pdfReader,
      @NonNull ImageView pdfWebView) {
    this.rootView = rootView;
    this.docHeaderLayout = docHeaderLayout;
    this.documentShimmerLayout = documentShimmerLayout;
    this.expandIcon = expandIcon;
    this.fileNameTV = fileNameTV;
    this.pdfReader = pdfReader;
    this.pdfWebView = pdfWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build layout params for
    // the root from it. Attaching is done by hand afterwards, and with attachToParent true a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_document_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentReaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so at a break id names the view that was just
      // missing. Lookups run in field order: if docHeaderLayout is found but
      // document_shimmer_layout is not, the error names document_shimmer_layout.
      id = com.alnoria.R.id.docHeaderLayout;
      ConstraintLayout docHeaderLayout = rootView.findViewById(id);
      if (docHeaderLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.document_shimmer_layout;
      ShimmerFrameLayout documentShimmerLayout = rootView.findViewById(id);
      if (documentShimmerLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.expandIcon;
      ImageView expandIcon = rootView.findViewById(id);
      if (expandIcon == null) {
        break missingId;
      }

      id = com.alnoria.R.id.fileNameTV;
      TextView fileNameTV = rootView.findViewById(id);
      if (fileNameTV == null) {
        break missingId;
      }

      id = com.alnoria.R.id.pdfReader;
      PDFView pdfReader = rootView.findViewById(id);
      if (pdfReader == null) {
        break missingId;
      }

      id = com.alnoria.R.id.pdfWebView;
      ImageView pdfWebView = rootView.findViewById(id);
      if (pdfWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentDocumentReaderBinding((LinearLayout) rootView, docHeaderLayout,
          documentShimmerLayout, expandIcon, fileNameTV, pdfReader, pdfWebView);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message shows
    // the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
