/*
 * Binds the fragment_settings layout, a ConstraintLayout root whose eight required views are three
 * TextViews, two ImageViews, two LinearLayouts and a RecyclerView. inflate inflates the layout and
 * delegates to bind. bind looks each view up by id and passes them all to the private constructor.
 * bind throws as soon as one view is missing, so an instance always has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final TextView logoutTextView;

  @NonNull
  public final LinearLayout resetPinLayout;

  @NonNull
  public final TextView resetPinTextView;

  @NonNull
  public final RecyclerView settingsRV;

  @NonNull
  public final ImageView side2;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersionText, @NonNull ImageView logoutIcon,
      @NonNull LinearLayout logoutLayout, @NonNull TextView logoutTextView,
      @NonNull LinearLayout resetPinLayout, @NonNull TextView resetPinTextView,
      @NonNull RecyclerView settingsRV, @NonNull ImageView side2) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.logoutIcon = logoutIcon;
    this.logoutLayout = logoutLayout;
    this.logoutTextView = logoutTextView;
    this.resetPinLayout = resetPinLayout;
    this.resetPinTextView = resetPinTextView;
    this.settingsRV = settingsRV;
    this.side2 = side2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root itself. Attaching
   * happens here via addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * app_version_text is looked up first and comes from com.alnoria.R, while the other seven ids
   * come from this package's R. The order decides which id is reported when several views are
   * missing. For example, with logout_icon and side2 both missing, id still holds R.id.logout_icon
   * when the block exits, so only logout_icon is named. The root must be a ConstraintLayout for
   * the cast at the end.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The first required view that is not found breaks out with its id still in "id".
    int id;
    missingId: {
      id = com.alnoria.R.id.app_version_text;
      TextView appVersionText = rootView.findViewById(id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.logout_icon;
      ImageView logoutIcon = rootView.findViewById(id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.logoutLayout;
      LinearLayout logoutLayout = rootView.findViewById(id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.logout_TextView;
      TextView logoutTextView = rootView.findViewById(id);
      if (logoutTextView == null) {
        break missingId;
      }

      id = R.id.resetPinLayout;
      LinearLayout resetPinLayout = rootView.findViewById(id);
      if (resetPinLayout == null) {
        break missingId;
      }

      id = R.id.resetPinTextView;
      TextView resetPinTextView = rootView.findViewById(id);
      if (resetPinTextView == null) {
        break missingId;
      }

      id = R.id.settingsRV;
      RecyclerView settingsRV = rootView.findViewById(id);
      if (settingsRV == null) {
        break missingId;
      }

      id = R.id.side2;
      ImageView side2 = rootView.findViewById(id);
      if (side2 == null) {
        break missingId;
      }

      // Runs only after all eight lookups returned views.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, appVersionText, logoutIcon,
          logoutLayout, logoutTextView, resetPinLayout, resetPinTextView, settingsRV, side2);
    }
    // Reached only by a break, when id names the view that was not found. The NullPointerException
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
