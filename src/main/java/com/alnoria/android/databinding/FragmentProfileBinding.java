/*
 * Holds typed references to the views of the fragment_profile layout, so callers need not look
 * them up by id. A caller gets an instance either from inflate, which builds the view tree and
 * passes its root to bind, or from bind on a view that is already inflated. bind looks up each
 * required view in turn, wraps the two included layouts in their own bindings, and only then calls
 * the private constructor. If any required view is absent, bind throws instead of returning a
 * partly filled object.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout constraintLayout2;

  /**
   * Holds the binding built from the view found at R.id.empty_view, not that view itself. Callers
   * reach the included layout through this object.
   */
  @NonNull
  public final EmptyDataViewBinding emptyView;

  @NonNull
  public final CustomTabViewBinding layoutViewPager;

  @NonNull
  public final TextView profileDesignationTextView;

  @NonNull
  public final ImageView profileImgView;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final LinearLayout profileParentLayout;

  @NonNull
  public final CellSeparatorViewBinding separatorView;

  private FragmentProfileBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout constraintLayout2, @NonNull EmptyDataViewBinding emptyView,
      @NonNull CustomTabViewBinding layoutViewPager, @NonNull TextView profileDesignationTextView,
      @NonNull ImageView profileImgView, @NonNull TextView profileNameTextView,
      @NonNull LinearLayout profileParentLayout, @NonNull CellSeparatorViewBinding separatorView) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.emptyView = emptyView;
    this.layoutViewPager = layoutViewPager;
    this.profileDesignationTextView = profileDesignationTextView;
    this.profileImgView = profileImgView;
    this.profileNameTextView = profileNameTextView;
    this.profileParentLayout = profileParentLayout;
    this.separatorView = separatorView;
  }

  /**
   * Returns the same view that was passed to bind, already cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root rather than parent,
   * and bind needs that root. parent is still used to build layout params. A true attachToParent
   * needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants. The root must be a FrameLayout, or the
   * cast in the return throws ClassCastException. For example, if profile_img_view is absent, the
   * four lookups before it succeed and id still holds R.id.profile_img_view when the block is
   * left. The message then ends with that id's full resource name, of the form package:id/entry.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The first required view that is not found breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.constraintLayout2;
      LinearLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so it is never handed a missing
      // view.
      EmptyDataViewBinding binding_emptyView = EmptyDataViewBinding.bind(emptyView);

      id = R.id.layoutViewPager;
      View layoutViewPager = rootView.findViewById(id);
      if (layoutViewPager == null) {
        break missingId;
      }
      CustomTabViewBinding binding_layoutViewPager = CustomTabViewBinding.bind(layoutViewPager);

      id = R.id.profile_designation_textView;
      TextView profileDesignationTextView = rootView.findViewById(id);
      if (profileDesignationTextView == null) {
        break missingId;
      }

      id = R.id.profile_img_view;
      ImageView profileImgView = rootView.findViewById(id);
      if (profileImgView == null) {
        break missingId;
      }

      id = R.id.profile_name_textView;
      TextView profileNameTextView = rootView.findViewById(id);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.profileParentLayout;
      LinearLayout profileParentLayout = rootView.findViewById(id);
      if (profileParentLayout == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }
      CellSeparatorViewBinding binding_separatorView = CellSeparatorViewBinding.bind(separatorView);

      // Reached only when all eight lookups returned views, so no field of the holder is null.
      return new FragmentProfileBinding((FrameLayout) rootView, constraintLayout2, binding_emptyView,
          binding_layoutViewPager, profileDesignationTextView, profileImgView, profileNameTextView,
          profileParentLayout, binding_separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
