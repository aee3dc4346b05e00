/*
 * Holds references to the views of template_custom_recycler_view, whose root is a
 * SwipeRefreshLayout. Among its descendants are a RecyclerView, an empty-state LinearLayout and an
 * image. bind looks up these three children by ID and throws a NullPointerException naming the
 * first one that is missing. It then takes the root itself as parentSwipableLayout, so getRoot()
 * and that field are the same object.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class TemplateCustomRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout customEmptyView;

  @NonNull
  public final RecyclerView customRv;

  @NonNull
  public final ImageView emptyBtDocListImageView;

  /**
   * Not found by ID: bind fills it with the root view, so it is never a child of rootView.
   */
  @NonNull
  public final SwipeRefreshLayout parentSwipableLayout;

  private TemplateCustomRecyclerViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout customEmptyView, @NonNull RecyclerView customRv,
      @NonNull ImageView emptyBtDocListImageView,
      @NonNull SwipeRefreshLayout parentSwipableLayout) {
    this.rootView = rootView;
    this.customEmptyView = customEmptyView;
    this.customRv = customRv;
    this.emptyBtDocListImageView = emptyBtDocListImageView;
    this.parentSwipableLayout = parentSwipableLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the SwipeRefreshLayout root that bind casts;
    // the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.template_custom_recycler_view, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomRecyclerViewBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out so its ID can be reported.
    int id;
    missingId: {
      // This ID comes from com.alnoria.R, while the next two come from this package's R. All
      // three must be present in the inflated tree.
      id = com.alnoria.R.id.custom_empty_view;
      LinearLayout customEmptyView = rootView.findViewById(id);
      if (customEmptyView == null) {
        break missingId;
      }

      id = R.id.custom_rv;
      RecyclerView customRv = rootView.findViewById(id);
      if (customRv == null) {
        break missingId;
      }

      id = R.id.empty_bt_doc_list_imageView;
      ImageView emptyBtDocListImageView = rootView.findViewById(id);
      if (emptyBtDocListImageView == null) {
        break missingId;
      }

      // This comes after every lookup, so a root of the wrong type throws a ClassCastException
      // only once all three children have been found.
      SwipeRefreshLayout parentSwipableLayout = (SwipeRefreshLayout) rootView;

      return new TemplateCustomRecyclerViewBinding((SwipeRefreshLayout) rootView, customEmptyView,
          customRv, emptyBtDocListImageView, parentSwipableLayout);
    }
    // id holds the failed lookup. For example, if custom_rv is absent, R.id.custom_rv is named,
    // and the image lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
