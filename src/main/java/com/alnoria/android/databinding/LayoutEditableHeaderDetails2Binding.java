/*
 * Declares the typed handle for the editable header details layout, with references to a character
 * counter text, an input layout, the edit text, an error text and the subtitle container. It
 * carries two bindable variables, the HeaderDetailsModel and a counter string, whose setters the
 * generated subclass supplies. Every inflate and bind overload ends in ViewDataBinding with
 * layout_editable_header_details2.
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

public abstract class LayoutEditableHeaderDetails2Binding extends ViewDataBinding {
  @NonNull
  public final TextView CharCounterView;

  @NonNull
  public final TextInputLayout editableParentLayout;

  @NonNull
  public final EditText editableTextSubtitle;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ConstraintLayout subtitleConstraintLayout;

  @Bindable
  protected HeaderDetailsModel mData;

  /**
   * Text shown in CharCounterView, held apart from the model so the counter can update without
   * rewriting the model-driven views.
   */
  @Bindable
  protected String mCharCounterStr;

  /**
   * Only the generated subclass calls this, passing the views taken from its bindings array in
   * this parameter order.
   */
  protected LayoutEditableHeaderDetails2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView CharCounterView, TextInputLayout editableParentLayout,
      EditText editableTextSubtitle, TextView errorTextView, ConstraintLayout subtitleConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CharCounterView = CharCounterView;
    this.editableParentLayout = editableParentLayout;
    this.editableTextSubtitle = editableTextSubtitle;
    this.errorTextView = errorTextView;
    this.subtitleConstraintLayout = subtitleConstraintLayout;
  }

  public abstract void setData(@Nullable HeaderDetailsModel data);

  @Nullable
  public HeaderDetailsModel getData() {
    return mData;
  }

  /**
   * The subclass stores the string and schedules a rebind; a null value is passed straight to the
   * counter view.
   */
  public abstract void setCharCounterStr(@Nullable String charCounterStr);

  @Nullable
  public String getCharCounterStr() {
    return mCharCounterStr;
  }

  @NonNull
  public static LayoutEditableHeaderDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditableHeaderDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEditableHeaderDetails2Binding>inflateInternal(inflater, R.layout.layout_editable_header_details2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditableHeaderDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditableHeaderDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<LayoutEditableHeaderDetails2Binding>inflateInternal(inflater, R.layout.layout_editable_header_details2, null, false, component);
  }

  @NonNull
  public static LayoutEditableHeaderDetails2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditableHeaderDetails2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view; the cast relies on the mapper
    // returning this type for layout_editable_header_details2.
    return (LayoutEditableHeaderDetails2Binding)bind(component, view, R.layout.layout_editable_header_details2);
  }
}
