/*
 * Binds the component_tag_view layout, whose LinearLayout root doubles as the tagClose field, so
 * bind only has to look up the userName text view. The two LinearLayout references in the holder
 * are the same object.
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

public final class ComponentTagViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tagClose;

  @NonNull
  public final TextView userName;

  private ComponentTagViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tagClose,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.tagClose = tagClose;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters, and attachToParent=true needs a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.component_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTagViewBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type fails with a
    // ClassCastException before the userName check runs.
    LinearLayout tagClose = (LinearLayout) rootView;

    int id;
    missingId: {
      // This id comes from com.alnoria.R, while the layout comes from com.alnoria.android.R.
      id = com.alnoria.R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new ComponentTagViewBinding((LinearLayout) rootView, tagClose, userName);
    }
    // Only one id is looked up, so this message can only ever name userName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
