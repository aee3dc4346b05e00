/*
 * Declares the data-binding type for the date picker header layout: four child views plus a
 * bindable HeaderDetailsModel kept in mData. setData is abstract, so the concrete subclass does
 * the work of pushing the model into the views; this class holds the fields and offers factory
 * methods. The inflate and bind overloads go through ViewDataBinding with DataBindingUtil's
 * default component, and the deprecated overloads accept an explicit component.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class LayoutDatePickerHeaderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout editableParentLayout;

  @NonNull
  public final EditText editableTextSubtitle;

  @NonNull
  public final TextView errorTextView;

  /**
   * Written by the subclass's setData and returned unchanged by getData; it may be null.
   */
  @Bindable
  protected HeaderDetailsModel mData;

  @NonNull
  public final ConstraintLayout subtitleConstraintLayout;

  /**
   * _localFieldCount is passed on to ViewDataBinding to size its tracking of observed fields; the
   * subclass shown passes zero.
   */
  protected LayoutDatePickerHeaderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout editableParentLayout, EditText editableTextSubtitle,
      TextView errorTextView, ConstraintLayout subtitleConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editableParentLayout = editableParentLayout;
    this.editableTextSubtitle = editableTextSubtitle;
    this.errorTextView = errorTextView;
    this.subtitleConstraintLayout = subtitleConstraintLayout;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating views at once.
   */
  public abstract void setData(@Nullable HeaderDetailsModel data);

  @Nullable
  public HeaderDetailsModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutDatePickerHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDatePickerHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it, with root
    // and attachToRoot passed on to the inflation.
    return ViewDataBinding.<LayoutDatePickerHeaderDetailsBinding>inflateInternal(inflater, R.layout.layout_date_picker_header_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDatePickerHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDatePickerHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDatePickerHeaderDetailsBinding>inflateInternal(inflater, R.layout.layout_date_picker_header_details, null, false, component);
  }

  @NonNull
  public static LayoutDatePickerHeaderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDatePickerHeaderDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so that the binding found for the
    // layout id is of this type.
    return (LayoutDatePickerHeaderDetailsBinding)bind(component, view, R.layout.layout_date_picker_header_details);
  }
}
