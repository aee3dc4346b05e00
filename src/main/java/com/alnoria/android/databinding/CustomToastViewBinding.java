/*
 * Binds the custom_toast_view layout, whose LinearLayout root doubles as the toast layout field,
 * plus one message text view. inflate inflates the layout and delegates to bind; bind casts the
 * root, then looks up the message by id and throws with that id's name if it is absent.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class CustomToastViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; both fields point at the layout root.
   */
  @NonNull
  public final LinearLayout customToastLayout;

  @NonNull
  public final TextView customToastMessage;

  private CustomToastViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToastLayout, @NonNull TextView customToastMessage) {
    this.rootView = rootView;
    this.customToastLayout = customToastLayout;
    this.customToastMessage = customToastMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastViewBinding bind(@NonNull View rootView) {
    // The root view itself is the toast layout.
    LinearLayout customToastLayout = (LinearLayout) rootView;

    int id;
    // Unlike the other bindings, id is assigned only on the failure path, just before the break,
    // so it is always set when the name lookup below runs.
    missingId: {
      TextView customToastMessage = rootView.findViewById(R.id.custom_toast_message);
      if (customToastMessage == null) {
        id = R.id.custom_toast_message;
        break missingId;
      }

      return new CustomToastViewBinding((LinearLayout) rootView, customToastLayout,
          customToastMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
