/*
 * Gives typed access to the fragment_document_list layout: a SwipeRefreshLayout root with a
 * RecyclerView, a LinearLayout and an ImageView among its descendants. The inflate overloads build
 * the tree and pass it to bind. bind looks up the three children by id and gives them to the
 * private constructor, or throws naming the first one missing. docParentListLayout is the root
 * itself, so that field and getRoot return the same object.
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

public final class FragmentDocumentListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView btDocumentListView;

  @NonNull
  public final LinearLayout customEmptyView;

  /**
   * Same instance as rootView; it is filled by a cast in bind, never by an id lookup, so it cannot
   * cause the missing-view error.
   */
  @NonNull
  public final SwipeRefreshLayout docParentListLayout;

  @NonNull
  public final ImageView emptyBtDocListImageView;

  private FragmentDocumentListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView btDocumentListView, @NonNull LinearLayout customEmptyView,
      @NonNull SwipeRefreshLayout docParentListLayout,
      @NonNull ImageView emptyBtDocListImageView) {
    this.rootView = rootView;
    this.btDocumentListView = btDocumentListView;
    this.customEmptyView = customEmptyView;
    this.docParentListLayout = docParentListLayout;
    this.emptyBtDocListImageView = emptyBtDocListImageView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent returns the root unattached, without a parent to interpret its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is this layout's own top view; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_document_list, parent, false);
    // True with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break reports exactly the view that was not
      // found.
      id = R.id.bt_document_list_view;
      RecyclerView btDocumentListView = rootView.findViewById(id);
      if (btDocumentListView == null) {
        break missingId;
      }

      id = com.alnoria.R.id.custom_empty_view;
      LinearLayout customEmptyView = rootView.findViewById(id);
      if (customEmptyView == null) {
        break missingId;
      }

      // No id is assigned here, so id keeps custom_empty_view's value until the next lookup
      // overwrites it; nothing can break in between.
      SwipeRefreshLayout docParentListLayout = (SwipeRefreshLayout) rootView;

      id = R.id.empty_bt_doc_list_imageView;
      ImageView emptyBtDocListImageView = rootView.findViewById(id);
      if (emptyBtDocListImageView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root is cast twice, yielding one object
      // for two parameters.
      return new FragmentDocumentListBinding((SwipeRefreshLayout) rootView, btDocumentListView,
          customEmptyView, docParentListLayout, emptyBtDocListImageView);
    }
    // Only a break reaches this line, so id is one of the three looked-up ids, never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
