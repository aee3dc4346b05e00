/*
 * Holds typed references to the views of the scanner_attachment_layout resource, whose root is a
 * ConstraintLayout. Both inflate overloads build that layout and pass its root to bind. bind finds
 * each required child by ID and then calls the private constructor, so bind is the only place
 * instances are made. The errorRV child is wrapped in its own ErrorRecyclerViewBinding and is not
 * kept as a plain view. Lookups run in a fixed order, and the first ID that is absent stops
 * binding with a NullPointerException, so a holder is returned only when every lookup succeeded.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.barteksc.pdfviewer.PDFView;
import com.alnoria.android.R;

/**
 * Every public field is final and is set once by the private constructor, so a holder cannot be
 * re-pointed at a different layout; binding another tree means calling bind again.
 */
public final class ScannerAttachmentLayoutBinding implements ViewBinding {
  /**
   * The layout root as passed to bind. The cast to ConstraintLayout happens only when the
   * constructor is called, so a root of another type fails with a ClassCastException after all the
   * child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton captureImageBtn;

  @NonNull
  public final LinearLayout cellHeaderTitleLayout;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final LinearLayout createAssetAction;

  @NonNull
  public final ImageView docUploadIv;

  @NonNull
  public final LinearLayoutCompat docUploadLayout;

  @NonNull
  public final ShimmerFrameLayout documentListShimmerLayout;

  @NonNull
  public final TextView documentTitleTV;

  /**
   * This is a binding object, not a view: it comes from passing the view found under R.id.errorRV
   * to ErrorRecyclerViewBinding.bind, so the error view's own children are reached through this
   * field.
   */
  @NonNull
  public final ErrorRecyclerViewBinding errorRV;

  @NonNull
  public final ImageView fileSeparator;

  @NonNull
  public final GridLayout filesGridLayout;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ImageView imageScanIv;

  @NonNull
  public final LinearLayoutCompat imageScannerLayout;

  @NonNull
  public final RecyclerView multiFileRv;

  @NonNull
  public final PDFView pdfReader;

  @NonNull
  public final ScrollView scrollView5;

  /**
   * Only stores references and does no checking, which is why bind must confirm every view is
   * non-null before calling it.
   */
  private ScannerAttachmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton captureImageBtn, @NonNull LinearLayout cellHeaderTitleLayout,
      @NonNull ConstraintLayout constraintLayout4, @NonNull LinearLayout createAssetAction,
      @NonNull ImageView docUploadIv, @NonNull LinearLayoutCompat docUploadLayout,
      @NonNull ShimmerFrameLayout documentListShimmerLayout, @NonNull TextView documentTitleTV,
      @NonNull ErrorRecyclerViewBinding errorRV, @NonNull ImageView fileSeparator,
      @NonNull GridLayout filesGridLayout, @NonNull TextView headerTextView,
      @NonNull ImageView imageScanIv, @NonNull LinearLayoutCompat imageScannerLayout,
      @NonNull RecyclerView multiFileRv, @NonNull PDFView pdfReader, @NonNull ScrollView scrollView5) {
    this.rootView = rootView;
    this.captureImageBtn = captureImageBtn;
    this.cellHeaderTitleLayout = cellHeaderTitleLayout;
    this.constraintLayout4 = constraintLayout4;
    this.createAssetAction = createAssetAction;
    this.docUploadIv = docUploadIv;
    this.docUploadLayout = docUploadLayout;
    this.documentListShimmerLayout = documentListShimmerLayout;
    this.documentTitleTV = documentTitleTV;
    this.errorRV = errorRV;
    this.fileSeparator = fileSeparator;
    this.filesGridLayout = filesGridLayout;
    this.headerTextView = headerTextView;
    this.imageScanIv = imageScanIv;
    this.imageScannerLayout = imageScannerLayout;
    this.multiFileRv = multiFileRv;
    this.pdfReader = pdfReader;
    this.scrollView5 = scrollView5;
  }

  /**
   * Returns the same object that bind received, which is the top of the inflated tree when the
   * holder was created through inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no LayoutParams from a container, and
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ScannerAttachmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerAttachmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become matching LayoutParams.
    // attachToRoot stays false so that inflate returns the layout root, not the parent, and bind
    // then searches the right tree.
    View root = inflater.inflate(R.layout.scanner_attachment_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerAttachmentLayoutBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out so its ID can be reported.
    int id;
    missingId: {
      // Several IDs here come from com.alnoria.R rather than this package's R. Either way a
      // lookup succeeds only if that ID is present in the inflated tree.
      id = com.alnoria.R.id.captureImageBtn;
      ImageButton captureImageBtn = rootView.findViewById(id);
      if (captureImageBtn == null) {
        break missingId;
      }

      id = com.alnoria.R.id.cell_header_title_layout;
      LinearLayout cellHeaderTitleLayout = rootView.findViewById(id);
      if (cellHeaderTitleLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.create_asset_action;
      LinearLayout createAssetAction = rootView.findViewById(id);
      if (createAssetAction == null) {
        break missingId;
      }

      id = R.id.doc_upload_iv;
      ImageView docUploadIv = rootView.findViewById(id);
      if (docUploadIv == null) {
        break missingId;
      }

      id = R.id.docUploadLayout;
      LinearLayoutCompat docUploadLayout = rootView.findViewById(id);
      if (docUploadLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.document_list_shimmer_layout;
      ShimmerFrameLayout documentListShimmerLayout = rootView.findViewById(id);
      if (documentListShimmerLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.documentTitleTV;
      TextView documentTitleTV = rootView.findViewById(id);
      if (documentTitleTV == null) {
        break missingId;
      }

      id = R.id.errorRV;
      View errorRV = rootView.findViewById(id);
      if (errorRV == null) {
        break missingId;
      }
      // Binding the included view here means a fault inside ErrorRecyclerViewBinding.bind surfaces
      // during this call, before the outer holder exists.
      ErrorRecyclerViewBinding binding_errorRV = ErrorRecyclerViewBinding.bind(errorRV);

      id = com.alnoria.R.id.fileSeparator;
      ImageView fileSeparator = rootView.findViewById(id);
      if (fileSeparator == null) {
        break missingId;
      }

      id = com.alnoria.R.id.filesGridLayout;
      GridLayout filesGridLayout = rootView.findViewById(id);
      if (filesGridLayout == null) {
        break missingId;
      }

      id = R.id.header_text_view;
      TextView headerTextView = rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.image_scan_iv;
      ImageView imageScanIv = rootView.findViewById(id);
      if (imageScanIv == null) {
        break missingId;
      }

      id = R.id.imageScannerLayout;
      LinearLayoutCompat imageScannerLayout = rootView.findViewById(id);
      if (imageScannerLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.multi_file_rv;
      RecyclerView multiFileRv = rootView.findViewById(id);
      if (multiFileRv == null) {
        break missingId;
      }

      id = com.alnoria.R.id.pdfReader;
      PDFView pdfReader = rootView.findViewById(id);
      if (pdfReader == null) {
        break missingId;
      }

      id = R.id.scrollView5;
      ScrollView scrollView5 = rootView.findViewById(id);
      if (scrollView5 == null) {
        break missingId;
      }

      // Reached only when all the lookups above found their views. The arguments follow the
      // constructor's parameter order, so adding a view means changing both in step.
      return new ScannerAttachmentLayoutBinding((ConstraintLayout) rootView, captureImageBtn,
          cellHeaderTitleLayout, constraintLayout4, createAssetAction, docUploadIv, docUploadLayout,
          documentListShimmerLayout, documentTitleTV, binding_errorRV, fileSeparator,
          filesGridLayout, headerTextView, imageScanIv, imageScannerLayout, multiFileRv, pdfReader,
          scrollView5);
    }
    // id still holds the last ID tried, so the message names the first missing view. For example,
    // if pdfReader is absent, id is com.alnoria.R.id.pdfReader, and getResourceName turns it into
    // the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
