/*
 * Binds the hq_page3 layout to typed fields: a button container, a label, two images, two texts
 * and a title/subtitle container under a ConstraintLayout root. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds each child in field order, builds the instance once
 * all are present, and otherwise throws with the first missing id's name.
 * loginViewConstraintLayout is the root, not a child.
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

public final class HqPage3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnLayout;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView loginBtnTv3;

  /**
   * Assigned the root in bind, so it is the same object as getRoot() and never looked up by id.
   */
  @NonNull
  public final ConstraintLayout loginViewConstraintLayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final LinearLayout welcomeTitleSubtitleLayout;

  private HqPage3Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnLayout,
      @NonNull ImageView imageView4, @NonNull ImageView imageView6, @NonNull TextView loginBtnTv3,
      @NonNull ConstraintLayout loginViewConstraintLayout, @NonNull TextView textView10,
      @NonNull TextView textView12, @NonNull LinearLayout welcomeTitleSubtitleLayout) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.loginBtnTv3 = loginBtnTv3;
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
   * The root is returned detached, with no container to build layout params from.
   */
  @NonNull
  public static HqPage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attach false so the layout params suit it, and the
   * root is then added by hand. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static HqPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hq_page3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HqPage3Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // On a break, id still holds the failed lookup's id, and control drops to the exception below.
    missingId: {
      // btn_layout is looked up first, so a missing button container is reported before any image
      // or text.
      id = R.id.btn_layout;
      ConstraintLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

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

      id = R.id.login_btn_tv3;
      TextView loginBtnTv3 = rootView.findViewById(id);
      if (loginBtnTv3 == null) {
        break missingId;
      }

      // The root is cast rather than searched, so there is no null check; a non-ConstraintLayout
      // root throws ClassCastException.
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

      return new HqPage3Binding((ConstraintLayout) rootView, btnLayout, imageView4, imageView6,
          loginBtnTv3, loginViewConstraintLayout, textView10, textView12, welcomeTitleSubtitleLayout);
    }
    // Example: if login_btn_tv3 is absent, the fourth check breaks and the message gives that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
