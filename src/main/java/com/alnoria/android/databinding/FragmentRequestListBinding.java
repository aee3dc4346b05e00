/*
 * Binds the fragment_request_list layout, a LinearLayout root with one RecyclerView, to a typed
 * holder. inflate inflates the layout and delegates to bind. bind looks up request_rv, throws if
 * it is absent, and otherwise casts the root and builds the holder.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentRequestListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView requestRv;

  private FragmentRequestListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView requestRv) {
    this.rootView = rootView;
    this.requestRv = requestRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the returned view is the layout root. When
   * attachToParent is true the root is added to parent here, and parent must then be non-null.
   */
  @NonNull
  public static FragmentRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_request_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, a failure always names request_rv. A root that is not a LinearLayout
   * passes the lookup and then fails the cast with ClassCastException.
   */
  @NonNull
  public static FragmentRequestListBinding bind(@NonNull View rootView) {
    // The first required view that is not found breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.request_rv;
      RecyclerView requestRv = rootView.findViewById(id);
      if (requestRv == null) {
        break missingId;
      }

      return new FragmentRequestListBinding((LinearLayout) rootView, requestRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
