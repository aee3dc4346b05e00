/*
 * Declares the typed handle for the drop-down header details layout: references to the input
 * layout, edit text, error text, icon and subtitle container, plus the bound HeaderDetailsModel.
 * Every inflate and bind overload ends in ViewDataBinding with the layout_drop_down_header_details
 * resource, and the generated subclass supplies setData and copies model values into the views.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.alnoria.android.R;
import com.alnoria.android.custom_views.model.HeaderDetailsModel;

public abstract class LayoutDropDownHeaderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout editableParentLayout;

  @NonNull
  public final EditText editableTextSubtitle;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout subtitleConstraintLayout;

  /**
   * Backing value for the data variable; the subclass's setData assigns it before scheduling a
   * rebind, so getData returns null until a model has been set.
   */
  @Bindable
  protected HeaderDetailsModel mData;

  /**
   * Called only by the generated subclass with the views it resolved from the inflated layout;
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected LayoutDropDownHeaderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout editableParentLayout, EditText editableTextSubtitle,
      TextView errorTextView, ImageView imageView, ConstraintLayout subtitleConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editableParentLayout = editableParentLayout;
    this.editableTextSubtitle = editableTextSubtitle;
    this.errorTextView = errorTextView;
    this.imageView = imageView;
    this.subtitleConstraintLayout = subtitleConstraintLayout;
  }

  public abstract void setData(@Nullable HeaderDetailsModel data);

  @Nullable
  public HeaderDetailsModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutDropDownHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDropDownHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated hierarchy is added to root; the concrete type
    // returned is whatever the data binding mapper registers for this layout.
    return ViewDataBinding.<LayoutDropDownHeaderDetailsBinding>inflateInternal(inflater, R.layout.layout_drop_down_header_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDropDownHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDropDownHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDropDownHeaderDetailsBinding>inflateInternal(inflater, R.layout.layout_drop_down_header_details, null, false, component);
  }

  @NonNull
  public static LayoutDropDownHeaderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDropDownHeaderDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view instead of inflating; the cast holds only if view comes from
    // layout_drop_down_header_details.
    return (LayoutDropDownHeaderDetailsBinding)bind(component, view, R.layout.layout_drop_down_header_details);
  }
}
