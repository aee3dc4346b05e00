/*
 * Binds the user tag layout, giving callers typed access to its user image, the name text and the
 * tagClose container. bind looks up the image and the name by ID and takes tagClose from the root
 * itself. inflate creates the layout and delegates to bind, which throws a NullPointerException
 * naming the first missing child.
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
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class UserTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout tagClose;

  @NonNull
  public final TextView userName;

  private UserTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUser,
      @NonNull LinearLayout tagClose, @NonNull TextView userName) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.tagClose = tagClose;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgUser;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      // tagClose is the root view cast to LinearLayout, so it is the same object getRoot returns
      // and needs no lookup or null check.
      LinearLayout tagClose = (LinearLayout) rootView;

      id = com.alnoria.R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new UserTagBinding((LinearLayout) rootView, imgUser, tagClose, userName);
    }
    // id holds the image or name ID, whichever lookup failed first, because each is assigned
    // before its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
