/*
 * Provides typed references to the fragment_scanner_parent layout: a ConstraintLayout root with
 * three FloatingActionButtons, two TextViews, a LinearLayout and an included empty-data layout.
 * inflate builds the tree and hands the root to bind. bind looks up each required view, wraps the
 * included layout in its own binding, and builds the holder only when nothing is missing. The
 * fields are final and public, so callers reach the views directly after construction.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alnoria.android.R;

public final class FragmentScannerParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included layout found at R.id.empty_view. Callers go through it rather than
   * through a raw View.
   */
  @NonNull
  public final EmptyDataViewBinding emptyView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final FloatingActionButton floatingActionButtonImage;

  @NonNull
  public final FloatingActionButton floatingActionButtonScanner;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final LinearLayout welcomeTitleSubtitleLayout;

  private FragmentScannerParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyDataViewBinding emptyView,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull FloatingActionButton floatingActionButtonImage,
      @NonNull FloatingActionButton floatingActionButtonScanner, @NonNull TextView textView10,
      @NonNull TextView textView12, @NonNull LinearLayout welcomeTitleSubtitleLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.floatingActionButton = floatingActionButton;
    this.floatingActionButtonImage = floatingActionButtonImage;
    this.floatingActionButtonScanner = floatingActionButtonScanner;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.welcomeTitleSubtitleLayout = welcomeTitleSubtitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the returned view is the layout root, not
   * parent. A true attachToParent requires a non-null parent for the addView call.
   */
  @NonNull
  public static FragmentScannerParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scanner_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, starting with empty_view, and the first missing view is the one
   * named in the error. For example, with both floatingActionButtonImage and textView12 absent, id
   * holds R.id.floatingActionButtonImage at the break, and only that name is reported. The root
   * must be a ConstraintLayout for the cast in the return.
   */
  @NonNull
  public static FragmentScannerParentBinding bind(@NonNull View rootView) {
    // The first required view that is not found breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Built only once the view is known to be non-null. EmptyDataViewBinding.bind receives the
      // included view, not this fragment's root.
      EmptyDataViewBinding binding_emptyView = EmptyDataViewBinding.bind(emptyView);

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = rootView.findViewById(id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.floatingActionButtonImage;
      FloatingActionButton floatingActionButtonImage = rootView.findViewById(id);
      if (floatingActionButtonImage == null) {
        break missingId;
      }

      id = R.id.floatingActionButtonScanner;
      FloatingActionButton floatingActionButtonScanner = rootView.findViewById(id);
      if (floatingActionButtonScanner == null) {
        break missingId;
      }

      // This id comes from com.alnoria.R while its neighbours use this package's R. The message
      // names whichever id was assigned last.
      id = com.alnoria.R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.welcome_title_subtitle_layout;
      LinearLayout welcomeTitleSubtitleLayout = rootView.findViewById(id);
      if (welcomeTitleSubtitleLayout == null) {
        break missingId;
      }

      // All seven lookups have succeeded by this point, so each field is non-null.
      return new FragmentScannerParentBinding((ConstraintLayout) rootView, binding_emptyView,
          floatingActionButton, floatingActionButtonImage, floatingActionButtonScanner, textView10,
          textView12, welcomeTitleSubtitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
