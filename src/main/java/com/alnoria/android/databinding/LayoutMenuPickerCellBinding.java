/*
 * Base binding for layout_menu_picker_cell that exposes a dropdown arrow ImageView, a TextView and
 * a bindable HeaderDetailsModel held in mData. setData is abstract; the concrete subclass stores
 * the model and schedules a rebind that copies the model's title into the text view. The static
 * inflate and bind factories fill in DataBindingUtil's default component when none is given. They
 * then delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnoria.android.R;
import com.alnoria.android.custom_views.model.HeaderDetailsModel;

public abstract class LayoutMenuPickerCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dropdownImgArrow;

  @NonNull
  public final TextView menuPickerTv;

  @Bindable
  protected HeaderDetailsModel mData;

  protected LayoutMenuPickerCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dropdownImgArrow, TextView menuPickerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropdownImgArrow = dropdownImgArrow;
    this.menuPickerTv = menuPickerTv;
  }

  /**
   * Implementations must store the model in mData and mark the binding dirty so the title is
   * rebound.
   */
  public abstract void setData(@Nullable HeaderDetailsModel data);

  @Nullable
  public HeaderDetailsModel getData() {
    // Returns the last model given to setData, or null if none was set or null was passed.
    return mData;
  }

  @NonNull
  public static LayoutMenuPickerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMenuPickerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to the runtime unchanged, and the runtime picks the concrete class
    // by layout id.
    return ViewDataBinding.<LayoutMenuPickerCellBinding>inflateInternal(inflater, R.layout.layout_menu_picker_cell, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMenuPickerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMenuPickerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached cell view.
    return ViewDataBinding.<LayoutMenuPickerCellBinding>inflateInternal(inflater, R.layout.layout_menu_picker_cell, null, false, component);
  }

  public static LayoutMenuPickerCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMenuPickerCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_menu_picker_cell.
    return (LayoutMenuPickerCellBinding)bind(component, view, R.layout.layout_menu_picker_cell);
  }
}
