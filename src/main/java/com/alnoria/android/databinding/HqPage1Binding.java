/*
 * Binds the hq_page1 layout to typed fields: two images, two text views, a title/subtitle
 * container and a button container with its label. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each child in field order and constructs the instance only
 * if all are present; otherwise it throws, naming the first id not found.
 * loginViewConstraintLayout is the root itself rather than a looked-up child.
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

import com.alnoria.android.R;

public final class HqPage1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ConstraintLayout loginBtnLayout;

  @NonNull
  public final TextView loginBtnTv;

  /**
   * Set from the root in bind, so it is the same object as getRoot() and is never checked for
   * absence.
   */
  @NonNull
  public final ConstraintLayout loginViewConstraintLayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final LinearLayout welcomeTitleSubtitleLayout;

  private HqPage1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView4,
      @NonNull ImageView imageView6, @NonNull ConstraintLayout loginBtnLayout,
      @NonNull TextView loginBtnTv, @NonNull ConstraintLayout loginViewConstraintLayout,
      @NonNull TextView textView10, @NonNull TextView textView12,
      @NonNull LinearLayout welcomeTitleSubtitleLayout) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.loginBtnLayout = loginBtnLayout;
    this.loginBtnTv = loginBtnTv;
    this.loginViewConstraintLayout = loginViewConstraintLayout;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.welcomeTitleSubtitleLayout = welcomeTitleSubtitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root stays detached and gets no layout params from a container.
   */
  @NonNull
  public static HqPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent with attach false so layout params match that parent, and the root is
   * then added manually. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static HqPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hq_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HqPage1Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Each break exits here with id set to the lookup that failed, and the code after the block
    // resolves that id to a name.
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = com.alnoria.R.id.login_btn_layout;
      ConstraintLayout loginBtnLayout = rootView.findViewById(id);
      if (loginBtnLayout == null) {
        break missingId;
      }

      id = R.id.login_btn_tv;
      TextView loginBtnTv = rootView.findViewById(id);
      if (loginBtnTv == null) {
        break missingId;
      }

      // This takes the root rather than a child, so a root that is not a ConstraintLayout throws
      // ClassCastException here or in the return.
      ConstraintLayout loginViewConstraintLayout = (ConstraintLayout) rootView;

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

      return new HqPage1Binding((ConstraintLayout) rootView, imageView4, imageView6, loginBtnLayout,
          loginBtnTv, loginViewConstraintLayout, textView10, textView12, welcomeTitleSubtitleLayout);
    }
    // Example: if imageView4 is absent, the first check breaks, none of the other lookups run, and
    // the message names imageView4's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
