/*
 * Binds the hq_page4 layout, a FrameLayout root, to typed fields: seven Guideline views, an image,
 * two linear layouts, a ConstraintLayout and a TextView for the button, a login container, two
 * texts and a title/subtitle container. The inflate overloads inflate the layout and pass the root
 * to bind. bind looks up all sixteen children by id in field order and throws on the first one
 * absent. Unlike the other pages, loginViewConstraintLayout here is a looked-up child with its own
 * null check, not the root.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class HqPage4Binding implements ViewBinding {
  /**
   * A FrameLayout, so only the final cast in bind depends on the root's type; no field is filled
   * from the root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The guideline fields are found by their own ids and checked like any other view; bind fails if
   * any one of the seven is missing.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * A ConstraintLayout found by the id loginBtnTv2. It is distinct from loginBtnTv21, which is
   * found by the id login_btn_tv2.
   */
  @NonNull
  public final ConstraintLayout loginBtnTv2;

  /**
   * A TextView bound to login_btn_tv2; the name gets a trailing 1 because loginBtnTv2 is already
   * taken by the field above.
   */
  @NonNull
  public final TextView loginBtnTv21;

  /**
   * Looked up by login_view_constraint_layout and null-checked, so it is a child of the root
   * rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout loginViewConstraintLayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final LinearLayout welcomeTitleSubtitleLayout;

  private HqPage4Binding(@NonNull FrameLayout rootView, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline14, @NonNull Guideline guideline15,
      @NonNull Guideline guideline16, @NonNull Guideline guideline9,
      @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull ConstraintLayout loginBtnTv2,
      @NonNull TextView loginBtnTv21, @NonNull ConstraintLayout loginViewConstraintLayout,
      @NonNull TextView textView10, @NonNull TextView textView12,
      @NonNull LinearLayout welcomeTitleSubtitleLayout) {
    this.rootView = rootView;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline9 = guideline9;
    this.imageView4 = imageView4;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.loginBtnTv2 = loginBtnTv2;
    this.loginBtnTv21 = loginBtnTv21;
    this.loginViewConstraintLayout = loginViewConstraintLayout;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.welcomeTitleSubtitleLayout = welcomeTitleSubtitleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root is left detached, and its layout_* attributes are not resolved against any container.
   */
  @NonNull
  public static HqPage4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attach false so the layout params fit that parent, and the root is
   * then added explicitly. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static HqPage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hq_page4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HqPage4Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Each break exits with id naming the failed lookup; the sixteen lookups run in field order,
    // with guideline9 after guideline16.
    missingId: {
      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = rootView.findViewById(id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = rootView.findViewById(id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = rootView.findViewById(id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = rootView.findViewById(id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = rootView.findViewById(id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      // Two lookups use ids that differ only in spelling (loginBtnTv2 and login_btn_tv2). They
      // resolve to separate views of different types, and each is checked on its own.
      id = R.id.loginBtnTv2;
      ConstraintLayout loginBtnTv2 = rootView.findViewById(id);
      if (loginBtnTv2 == null) {
        break missingId;
      }

      id = R.id.login_btn_tv2;
      TextView loginBtnTv21 = rootView.findViewById(id);
      if (loginBtnTv21 == null) {
        break missingId;
      }

      // This lookup is required: if no view carries this id, bind throws even though the root
      // exists.
      id = com.alnoria.R.id.login_view_constraint_layout;
      ConstraintLayout loginViewConstraintLayout = rootView.findViewById(id);
      if (loginViewConstraintLayout == null) {
        break missingId;
      }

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

      // The cast to FrameLayout throws ClassCastException for any other root type, and only after
      // every lookup has succeeded.
      return new HqPage4Binding((FrameLayout) rootView, guideline10, guideline11, guideline12,
          guideline14, guideline15, guideline16, guideline9, imageView4, linearLayout4,
          linearLayout5, loginBtnTv2, loginBtnTv21, loginViewConstraintLayout, textView10, textView12,
          welcomeTitleSubtitleLayout);
    }
    // Example: if guideline14 is absent, the first three guidelines are found, the fourth check
    // breaks, and the message names guideline14's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
