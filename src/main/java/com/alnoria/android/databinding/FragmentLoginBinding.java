/*
 * Holds direct references to the widgets of the login layout so callers reach them as typed fields
 * instead of repeated lookups. An instance comes from one of the two inflate methods, which build
 * the view tree and pass its root to bind, or from calling bind on a tree that is already
 * inflated. bind looks up each required view by id in a fixed order, stops at the first one that
 * is absent and throws with that id's resource name. Otherwise it hands every view to the private
 * constructor, whose fields are final and so never change afterwards.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.alnoria.android.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The top of the layout, returned by getRoot. bind fills it by casting the view it was given, so
   * the layout's outermost element must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final AppCompatSpinner buildTypeList;

  @NonNull
  public final TextView forgetPasswordTv;

  @NonNull
  public final LinearLayout googleBtn;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout loginBtnLayout;

  @NonNull
  public final TextView loginBtnTv2;

  @NonNull
  public final TextView loginNetworkTV;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and rootView refer
   * to the same object.
   */
  @NonNull
  public final NestedScrollView loginScrollView;

  @NonNull
  public final LinearLayout loginViewConstraintLayout;

  @NonNull
  public final LinearLayout msLoginLayout;

  @NonNull
  public final ImageView organizationLogo;

  @NonNull
  public final TextView pageHeader;

  @NonNull
  public final TextView pageSubheader;

  @NonNull
  public final TextView passwordErrorTv;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final TextView usernameErrorTv;

  @NonNull
  public final EditText usernameEt;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  @NonNull
  public final LinearLayout usernamePasswordLayout;

  @NonNull
  public final LinearLayout welcomeTitleSubtitleLayout;

  /**
   * Private, so instances come only from bind, which has already checked every view it passes
   * against null; the constructor itself only stores them.
   */
  private FragmentLoginBinding(@NonNull NestedScrollView rootView, @NonNull TextView appVersionText,
      @NonNull AppCompatSpinner buildTypeList, @NonNull TextView forgetPasswordTv,
      @NonNull LinearLayout googleBtn, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout loginBtnLayout,
      @NonNull TextView loginBtnTv2, @NonNull TextView loginNetworkTV,
      @NonNull NestedScrollView loginScrollView, @NonNull LinearLayout loginViewConstraintLayout,
      @NonNull LinearLayout msLoginLayout, @NonNull ImageView organizationLogo,
      @NonNull TextView pageHeader, @NonNull TextView pageSubheader,
      @NonNull TextView passwordErrorTv, @NonNull EditText passwordEt,
      @NonNull ImageView passwordIcon, @NonNull TextInputLayout passwordInputLayout,
      @NonNull ConstraintLayout passwordLayout, @NonNull TextView usernameErrorTv,
      @NonNull EditText usernameEt, @NonNull TextInputLayout usernameInputLayout,
      @NonNull LinearLayout usernamePasswordLayout, @NonNull LinearLayout welcomeTitleSubtitleLayout) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.buildTypeList = buildTypeList;
    this.forgetPasswordTv = forgetPasswordTv;
    this.googleBtn = googleBtn;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.linearLayout4 = linearLayout4;
    this.loginBtnLayout = loginBtnLayout;
    this.loginBtnTv2 = loginBtnTv2;
    this.loginNetworkTV = loginNetworkTV;
    this.loginScrollView = loginScrollView;
    this.loginViewConstraintLayout = loginViewConstraintLayout;
    this.msLoginLayout = msLoginLayout;
    this.organizationLogo = organizationLogo;
    this.pageHeader = pageHeader;
    this.pageSubheader = pageSubheader;
    this.passwordErrorTv = passwordErrorTv;
    this.passwordEt = passwordEt;
    this.passwordIcon = passwordIcon;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordLayout = passwordLayout;
    this.usernameErrorTv = usernameErrorTv;
    this.usernameEt = usernameEt;
    this.usernameInputLayout = usernameInputLayout;
    this.usernamePasswordLayout = usernamePasswordLayout;
    this.welcomeTitleSubtitleLayout = welcomeTitleSubtitleLayout;
  }

  /**
   * Satisfies ViewBinding by returning the exact root that bind received, which is the view
   * callers attach to the screen.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_* attributes get no container to apply to,
   * and the view stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The label names a block, not the string declared after it. Every failed lookup breaks out of
    // this block with id still holding the failing id, and only full success returns from inside
    // it.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // earliest one: if both buildTypeList and google_btn are missing, the message names
      // buildTypeList.
      id = com.alnoria.R.id.app_version_text;
      TextView appVersionText = rootView.findViewById(id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.buildTypeList;
      AppCompatSpinner buildTypeList = rootView.findViewById(id);
      if (buildTypeList == null) {
        break missingId;
      }

      id = R.id.forgetPassword_tv;
      TextView forgetPasswordTv = rootView.findViewById(id);
      if (forgetPasswordTv == null) {
        break missingId;
      }

      id = com.alnoria.R.id.google_btn;
      LinearLayout googleBtn = rootView.findViewById(id);
      if (googleBtn == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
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

      id = R.id.login_networkTV;
      TextView loginNetworkTV = rootView.findViewById(id);
      if (loginNetworkTV == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of another type throws
      // ClassCastException here instead of the missing-view message, and the ids after this point
      // are then never checked.
      NestedScrollView loginScrollView = (NestedScrollView) rootView;

      id = com.alnoria.R.id.login_view_constraint_layout;
      LinearLayout loginViewConstraintLayout = rootView.findViewById(id);
      if (loginViewConstraintLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.ms_login_layout;
      LinearLayout msLoginLayout = rootView.findViewById(id);
      if (msLoginLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.organizationLogo;
      ImageView organizationLogo = rootView.findViewById(id);
      if (organizationLogo == null) {
        break missingId;
      }

      id = com.alnoria.R.id.page_header;
      TextView pageHeader = rootView.findViewById(id);
      if (pageHeader == null) {
        break missingId;
      }

      id = com.alnoria.R.id.page_subheader;
      TextView pageSubheader = rootView.findViewById(id);
      if (pageSubheader == null) {
        break missingId;
      }

      id = com.alnoria.R.id.password_error_tv;
      TextView passwordErrorTv = rootView.findViewById(id);
      if (passwordErrorTv == null) {
        break missingId;
      }

      id = com.alnoria.R.id.password_et;
      EditText passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = com.alnoria.R.id.password_icon;
      ImageView passwordIcon = rootView.findViewById(id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = com.alnoria.R.id.password_inputLayout;
      TextInputLayout passwordInputLayout = rootView.findViewById(id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.passwordLayout;
      ConstraintLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.username_error_tv;
      TextView usernameErrorTv = rootView.findViewById(id);
      if (usernameErrorTv == null) {
        break missingId;
      }

      id = com.alnoria.R.id.username_et;
      EditText usernameEt = rootView.findViewById(id);
      if (usernameEt == null) {
        break missingId;
      }

      id = com.alnoria.R.id.usernameInputLayout;
      TextInputLayout usernameInputLayout = rootView.findViewById(id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.usernamePasswordLayout;
      LinearLayout usernamePasswordLayout = rootView.findViewById(id);
      if (usernamePasswordLayout == null) {
        break missingId;
      }

      id = R.id.welcome_title_subtitle_layout;
      LinearLayout welcomeTitleSubtitleLayout = rootView.findViewById(id);
      if (welcomeTitleSubtitleLayout == null) {
        break missingId;
      }

      // Reached only when all 25 id lookups found a view. The root is cast again for the rootView
      // field, so it and loginScrollView hold the same object.
      return new FragmentLoginBinding((NestedScrollView) rootView, appVersionText, buildTypeList,
          forgetPasswordTv, googleBtn, imageView5, imageView6, linearLayout4, loginBtnLayout,
          loginBtnTv2, loginNetworkTV, loginScrollView, loginViewConstraintLayout, msLoginLayout,
          organizationLogo, pageHeader, pageSubheader, passwordErrorTv, passwordEt, passwordIcon,
          passwordInputLayout, passwordLayout, usernameErrorTv, usernameEt, usernameInputLayout,
          usernamePasswordLayout, welcomeTitleSubtitleLayout);
    }
    // Turns the last recorded id into its full resource name, in package:type/entry form, so the
    // message says which layout element is absent. Callers that want to handle an incomplete
    // layout must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
