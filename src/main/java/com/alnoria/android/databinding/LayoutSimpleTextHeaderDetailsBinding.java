/*
 * Base binding for layout_simple_text_header_details that exposes a subtitle TextView, a title
 * TextView and a bindable HeaderDetailsModel held in mData. setData is abstract; the concrete
 * subclass stores the model and rebinds both texts from it. The static inflate and bind factories
 * fill in DataBindingUtil's default component when none is given. They then delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnoria.android.R;
import com.alnoria.android.custom_views.model.HeaderDetailsModel;

public abstract class LayoutSimpleTextHeaderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView simpleTextSubtitle;

  /**
   * Comes after simpleTextSubtitle in the constructor, so subclasses must pass the subtitle view
   * first.
   */
  @NonNull
  public final TextView simpleTextTitle;

  /**
   * Observable model property, written by subclass implementations of setData.
   */
  @Bindable
  protected HeaderDetailsModel mData;

  protected LayoutSimpleTextHeaderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView simpleTextSubtitle, TextView simpleTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.simpleTextSubtitle = simpleTextSubtitle;
    this.simpleTextTitle = simpleTextTitle;
  }

  /**
   * Implementations must store the model in mData and mark the binding dirty so both texts are
   * rebound.
   */
  public abstract void setData(@Nullable HeaderDetailsModel data);

  @Nullable
  public HeaderDetailsModel getData() {
    // Returns the last model passed to setData, which may be null.
    return mData;
  }

  @NonNull
  public static LayoutSimpleTextHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSimpleTextHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime picks the concrete binding class from
    // R.layout.layout_simple_text_header_details.
    return ViewDataBinding.<LayoutSimpleTextHeaderDetailsBinding>inflateInternal(inflater, R.layout.layout_simple_text_header_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSimpleTextHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSimpleTextHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached view tree.
    return ViewDataBinding.<LayoutSimpleTextHeaderDetailsBinding>inflateInternal(inflater, R.layout.layout_simple_text_header_details, null, false, component);
  }

  public static LayoutSimpleTextHeaderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSimpleTextHeaderDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this header-details layout.
    return (LayoutSimpleTextHeaderDetailsBinding)bind(component, view, R.layout.layout_simple_text_header_details);
  }
}
