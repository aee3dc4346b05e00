/*
 * Binds the banner_message_view layout, a ConstraintLayout root holding one text view. Both
 * inflate methods end in bind, which throws with the view's resource name if that text view is
 * missing.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class BannerMessageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerMsgTextView;

  private BannerMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerMsgTextView) {
    this.rootView = rootView;
    this.bannerMsgTextView = bannerMsgTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so bind receives the same
    // root either way.
    View root = inflater.inflate(R.layout.banner_message_view, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerMessageViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The layout comes from com.alnoria.android.R while this id comes from com.alnoria.R; the
      // lookup searches rootView and its descendants.
      id = com.alnoria.R.id.banner_msg_textView;
      TextView bannerMsgTextView = rootView.findViewById(id);
      if (bannerMsgTextView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BannerMessageViewBinding((ConstraintLayout) rootView, bannerMsgTextView);
    }
    // With a single lookup, this path always names banner_msg_textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
