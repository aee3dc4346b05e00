/*
 * Holds typed references to six EditText fields and their ConstraintLayout container from the
 * layout_hq_code_view resource, and offers static factories that either inflate that resource or
 * wrap an already inflated view. The factories without a component argument pass DataBindingUtil's
 * default component on to their deprecated overloads. Those overloads hand the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the concrete subclass. All
 * fields are final and set once by the protected constructor.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnoria.android.R;

public abstract class LayoutHqCodeViewBinding extends ViewDataBinding {
  /**
   * code1 to code6 are assigned in constructor parameter order, so a caller passing views in
   * another order would give each field a different EditText.
   */
  @NonNull
  public final EditText code1;

  @NonNull
  public final EditText code2;

  @NonNull
  public final EditText code3;

  @NonNull
  public final EditText code4;

  @NonNull
  public final EditText code5;

  @NonNull
  public final EditText code6;

  /**
   * The container of the six EditText fields, passed as the last constructor argument.
   */
  @NonNull
  public final ConstraintLayout hqCodeLayout;

  protected LayoutHqCodeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText code1, EditText code2, EditText code3, EditText code4, EditText code5,
      EditText code6, ConstraintLayout hqCodeLayout) {
    // _localFieldCount tells ViewDataBinding how many observable fields to keep listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.code6 = code6;
    this.hqCodeLayout = hqCodeLayout;
  }

  @NonNull
  public static LayoutHqCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the new view takes the root's layout params but
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHqCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHqCodeViewBinding>inflateInternal(inflater, R.layout.layout_hq_code_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHqCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHqCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a view tree that has no parent.
    return ViewDataBinding.<LayoutHqCodeViewBinding>inflateInternal(inflater, R.layout.layout_hq_code_view, null, false, component);
  }

  public static LayoutHqCodeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHqCodeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_hq_code_view, since
    // ViewDataBinding.bind picks the binding class by that layout id.
    return (LayoutHqCodeViewBinding)bind(component, view, R.layout.layout_hq_code_view);
  }
}
