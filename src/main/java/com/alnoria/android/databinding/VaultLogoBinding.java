/*
 * Binds the vault logo layout to typed fields: an image, the organization logo and a vault logo
 * container, under a FrameLayout root. inflate creates the layout and passes its root to bind.
 * bind checks the three looked-up children in order. It either builds the binding or throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class VaultLogoBinding implements ViewBinding {
  /**
   * Same object as organizationLayout, since bind takes both from the root view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final FrameLayout organizationLayout;

  @NonNull
  public final ImageView organizationLogo;

  @NonNull
  public final LinearLayout vaultLogoLayout;

  private VaultLogoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView3,
      @NonNull FrameLayout organizationLayout, @NonNull ImageView organizationLogo,
      @NonNull LinearLayout vaultLogoLayout) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.organizationLayout = organizationLayout;
    this.organizationLogo = organizationLogo;
    this.vaultLogoLayout = vaultLogoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaultLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaultLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without
    // attaching, and the add below runs only when the caller asks for it.
    View root = inflater.inflate(R.layout.vault_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaultLogoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      // organizationLayout is the root itself cast to FrameLayout, so it needs no lookup or null
      // check, and a root of another type throws ClassCastException here.
      FrameLayout organizationLayout = (FrameLayout) rootView;

      id = com.alnoria.R.id.organization_logo;
      ImageView organizationLogo = rootView.findViewById(id);
      if (organizationLogo == null) {
        break missingId;
      }

      id = com.alnoria.R.id.vault_logo_layout;
      LinearLayout vaultLogoLayout = rootView.findViewById(id);
      if (vaultLogoLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views.
      return new VaultLogoBinding((FrameLayout) rootView, imageView3, organizationLayout,
          organizationLogo, vaultLogoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
