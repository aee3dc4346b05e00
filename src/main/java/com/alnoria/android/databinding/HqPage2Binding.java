/*
 * Binds the hq_page2 layout, whose LinearLayout root holds an HQCodeView, a RecyclerView for login
 * errors, a button container with its label, images and texts, to typed fields. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks each child up in field order
 * and throws on the first one absent, naming it by resource name. loginViewConstraintLayout is
 * filled from the root, so it shares the root's LinearLayout type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.custom_views.model.HQCodeView;

public final class HqPage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HQCodeView hqCodeView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ConstraintLayout loginBtnHq2;

  @NonNull
  public final TextView loginBtnTv2;

  @NonNull
  public final RecyclerView loginErrorRecyclerView;

  /**
   * Holds the root view itself, cast to LinearLayout in bind, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout loginViewConstraintLayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final LinearLayout welcomeTitleSubtitleLayout;

  private HqPage2Binding(@NonNull LinearLayout rootView, @NonNull HQCodeView hqCodeView,
      @NonNull ImageView imageView6, @NonNull ConstraintLayout loginBtnHq2,
      @NonNull TextView loginBtnTv2, @NonNull RecyclerView loginErrorRecyclerView,
      @NonNull LinearLayout loginViewConstraintLayout, @NonNull TextView textView10,
      @NonNull TextView textView12, @NonNull LinearLayout welcomeTitleSubtitleLayout) {
    this.rootView = rootView;
    this.hqCodeView = hqCodeView;
    this.imageView6 = imageView6;
    this.loginBtnHq2 = loginBtnHq2;
    this.loginBtnTv2 = loginBtnTv2;
    this.loginErrorRecyclerView = loginErrorRecyclerView;
    this.loginViewConstraintLayout = loginViewConstraintLayout;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.welcomeTitleSubtitleLayout = welcomeTitleSubtitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to resolve against and it is
   * not attached.
   */
  @NonNull
  public static HqPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attach false so the layout params are built for it, then the root is
   * added explicitly. A non-null parent is required when attachToParent is true.
   */
  @NonNull
  public static HqPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hq_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HqPage2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // id is reassigned before every lookup, so on a break it names exactly the view that was not
    // found.
    missingId: {
      // hqCodeView is checked first, so if it is missing no later lookup runs.
      id = R.id.hqCodeView;
      HQCodeView hqCodeView = rootView.findViewById(id);
      if (hqCodeView == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.login_btn_hq2;
      ConstraintLayout loginBtnHq2 = rootView.findViewById(id);
      if (loginBtnHq2 == null) {
        break missingId;
      }

      id = R.id.login_btn_tv2;
      TextView loginBtnTv2 = rootView.findViewById(id);
      if (loginBtnTv2 == null) {
        break missingId;
      }

      id = R.id.loginErrorRecyclerView;
      RecyclerView loginErrorRecyclerView = rootView.findViewById(id);
      if (loginErrorRecyclerView == null) {
        break missingId;
      }

      // There is no null check because this is the root; if the root is not a LinearLayout, the
      // cast throws ClassCastException.
      LinearLayout loginViewConstraintLayout = (LinearLayout) rootView;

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

      return new HqPage2Binding((LinearLayout) rootView, hqCodeView, imageView6, loginBtnHq2,
          loginBtnTv2, loginErrorRecyclerView, loginViewConstraintLayout, textView10, textView12,
          welcomeTitleSubtitleLayout);
    }
    // Example: if loginErrorRecyclerView is absent, the first four lookups succeed, the fifth
    // breaks, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
