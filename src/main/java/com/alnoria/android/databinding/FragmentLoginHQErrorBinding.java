/*
 * Gives typed access to the views of the login error layout, whose outermost element is a
 * ConstraintLayout. inflate builds the tree and hands its root to bind. bind checks seven ids in
 * order and throws naming the first one that is absent; otherwise it stores every view in final
 * fields through the private constructor.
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

public final class FragmentLoginHQErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ConstraintLayout loginBtnLayout;

  @NonNull
  public final TextView loginBtnTv2;

  @NonNull
  public final ConstraintLayout loginViewConstraintLayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final LinearLayout welcomeTitleSubtitleLayout;

  /**
   * Only bind calls this, after every view argument has passed its null check.
   */
  private FragmentLoginHQErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView4, @NonNull ImageView imageView6,
      @NonNull ConstraintLayout loginBtnLayout, @NonNull TextView loginBtnTv2,
      @NonNull ConstraintLayout loginViewConstraintLayout, @NonNull TextView textView10,
      @NonNull TextView textView12, @NonNull LinearLayout welcomeTitleSubtitleLayout) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.loginBtnLayout = loginBtnLayout;
    this.loginBtnTv2 = loginBtnTv2;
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

  @NonNull
  public static FragmentLoginHQErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginHQErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself; a parent, if given,
    // supplies layout parameters only until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_login_h_q_error, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginHQErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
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

      id = R.id.login_btn_tv2;
      TextView loginBtnTv2 = rootView.findViewById(id);
      if (loginBtnTv2 == null) {
        break missingId;
      }

      // This field is not found by id: it is the root itself, so it and getRoot return the same
      // object. A root that is not a ConstraintLayout throws ClassCastException here, before
      // textView10 and the later ids are checked.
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

      return new FragmentLoginHQErrorBinding((ConstraintLayout) rootView, imageView4, imageView6,
          loginBtnLayout, loginBtnTv2, loginViewConstraintLayout, textView10, textView12,
          welcomeTitleSubtitleLayout);
    }
    // id still holds the lookup that failed. If only textView12 is absent, for example, id is
    // R.id.textView12 and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
