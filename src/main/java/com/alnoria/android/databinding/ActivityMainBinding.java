/*
 * View binding for the activity_main layout, giving typed, non-null references to its root
 * LinearLayout and the named child views inside it. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order. The first id it fails to find stops the search and
 * raises a NullPointerException that names the resource, so a binding object exists only when
 * every listed view is present. The logo section is not held as a plain view; its root is wrapped
 * in a nested VaultLogoBinding. Instances never change after construction.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.alnoria.android.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root of the inflated layout as handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityConsentLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final GridView bottomTabGridView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView hqAppVersionText;

  @NonNull
  public final FrameLayout hqContainer;

  @NonNull
  public final NestedScrollView hqNSV;

  /**
   * A nested binding over an included layout, built from that layout's root view, so its children
   * are reached through this object rather than directly.
   */
  @NonNull
  public final VaultLogoBinding logoVaultLayout;

  @NonNull
  public final ConstraintLayout mainActivityParentLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView networkTV;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final FrameLayout sideMenuFramelayout;

  /**
   * Private, so every instance comes from bind and only after all fourteen references have been
   * found.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityConsentLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull GridView bottomTabGridView, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView hqAppVersionText, @NonNull FrameLayout hqContainer,
      @NonNull NestedScrollView hqNSV, @NonNull VaultLogoBinding logoVaultLayout,
      @NonNull ConstraintLayout mainActivityParentLayout, @NonNull NavigationView navView,
      @NonNull TextView networkTV, @NonNull TextView privacyPolicy,
      @NonNull FrameLayout sideMenuFramelayout) {
    this.rootView = rootView;
    this.activityConsentLayout = activityConsentLayout;
    this.appBarLayout = appBarLayout;
    this.bottomTabGridView = bottomTabGridView;
    this.drawerLayout = drawerLayout;
    this.hqAppVersionText = hqAppVersionText;
    this.hqContainer = hqContainer;
    this.hqNSV = hqNSV;
    this.logoVaultLayout = logoVaultLayout;
    this.mainActivityParentLayout = mainActivityParentLayout;
    this.navView = navView;
    this.networkTV = networkTV;
    this.privacyPolicy = privacyPolicy;
    this.sideMenuFramelayout = sideMenuFramelayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand afterwards; with
    // attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any lookup that finds nothing leaves this labelled block early and skips the constructor;
    // falling out of the block always leads to the throw below.
    missingId: {
      // Some ids resolve through com.alnoria.R and others through this module's R. Both must be
      // present in the inflated tree.
      id = com.alnoria.R.id.activity_consent_layout;
      LinearLayout activityConsentLayout = rootView.findViewById(com.alnoria.R.id.activity_consent_layout);
      if (activityConsentLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(com.alnoria.R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.bottomTabGridView;
      GridView bottomTabGridView = rootView.findViewById(com.alnoria.R.id.bottomTabGridView);
      if (bottomTabGridView == null) {
        break missingId;
      }

      id = com.alnoria.R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(com.alnoria.R.id.drawer_layout);
      if (drawerLayout == null) {
        break missingId;
      }

      id = com.alnoria.R.id.hq_app_version_text;
      TextView hqAppVersionText = rootView.findViewById(com.alnoria.R.id.hq_app_version_text);
      if (hqAppVersionText == null) {
        break missingId;
      }

      id = com.alnoria.R.id.hqContainer;
      FrameLayout hqContainer = rootView.findViewById(com.alnoria.R.id.hqContainer);
      if (hqContainer == null) {
        break missingId;
      }

      id = com.alnoria.R.id.hqNSV;
      NestedScrollView hqNSV = rootView.findViewById(com.alnoria.R.id.hqNSV);
      if (hqNSV == null) {
        break missingId;
      }

      // This id and the ids for nav_view and side_menu_framelayout come from this module's R; the
      // rest come from com.alnoria.R.
      id = R.id.logo_vault_layout;
      View logoVaultLayout = rootView.findViewById(R.id.logo_vault_layout);
      if (logoVaultLayout == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested binding is never asked to bind a missing
      // view.
      VaultLogoBinding binding_logoVaultLayout = VaultLogoBinding.bind(logoVaultLayout);

      id = com.alnoria.R.id.mainActivityParentLayout;
      ConstraintLayout mainActivityParentLayout = rootView.findViewById(com.alnoria.R.id.mainActivityParentLayout);
      if (mainActivityParentLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(R.id.nav_view);
      if (navView == null) {
        break missingId;
      }

      id = com.alnoria.R.id.networkTV;
      TextView networkTV = rootView.findViewById(com.alnoria.R.id.networkTV);
      if (networkTV == null) {
        break missingId;
      }

      id = com.alnoria.R.id.privacy_policy;
      TextView privacyPolicy = rootView.findViewById(com.alnoria.R.id.privacy_policy);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.side_menu_framelayout;
      FrameLayout sideMenuFramelayout = rootView.findViewById(R.id.side_menu_framelayout);
      if (sideMenuFramelayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // root of the tree is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, activityConsentLayout, appBarLayout,
          bottomTabGridView, drawerLayout, hqAppVersionText, hqContainer, hqNSV,
          binding_logoVaultLayout, mainActivityParentLayout, navView, networkTV, privacyPolicy,
          sideMenuFramelayout);
    }
    // id still holds the lookup that failed, for example R.id.nav_view if the navigation view is
    // absent, so getResourceName reports that entry in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
