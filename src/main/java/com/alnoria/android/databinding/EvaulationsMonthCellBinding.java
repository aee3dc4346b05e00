/*
 * Data-binding base for evaulations_month_cell. It holds typed references to the cell's views plus
 * four bindable values that the layout reads: month, task, percentage and an EvaluationStats
 * object. The setters are abstract, so a concrete subclass decides how each value is stored and
 * applied, while this class supplies the getters over the protected fields. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind, using DataBindingUtil's default
 * component unless the caller passes one.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnoria.android.R;
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats;

public abstract class EvaulationsMonthCellBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cellParentLayout;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final TextView evaluationProgressTxt;

  @NonNull
  public final TextView evaluationTaskTxt;

  @NonNull
  public final ProgressBar evaulationProgressBar;

  @NonNull
  public final CellSeparatorViewBinding separatorView;

  /**
   * Returned by getMonth; protected so the implementing subclass's setter can assign it.
   */
  @Bindable
  protected String mMonth;

  @Bindable
  protected String mEvalTask;

  @Bindable
  protected String mPercentage;

  @Bindable
  protected EvaluationStats mData;

  /**
   * _localFieldCount is passed through to ViewDataBinding unchanged. monthTxt is assigned here
   * even though its declaration follows the constructor.
   */
  protected EvaulationsMonthCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cellParentLayout, ConstraintLayout constraintLayout8,
      TextView evaluationProgressTxt, TextView evaluationTaskTxt,
      ProgressBar evaulationProgressBar, TextView monthTxt,
      CellSeparatorViewBinding separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellParentLayout = cellParentLayout;
    this.constraintLayout8 = constraintLayout8;
    this.evaluationProgressTxt = evaluationProgressTxt;
    this.evaluationTaskTxt = evaluationTaskTxt;
    this.evaulationProgressBar = evaulationProgressBar;
    this.monthTxt = monthTxt;
    this.separatorView = separatorView;
  }

  @NonNull
  public final TextView monthTxt;

  /**
   * Abstract, so the implementing binding decides how the value is stored and applied to the
   * views; the annotation allows null.
   */
  public abstract void setMonth(@Nullable String month);

  @Nullable
  public String getMonth() {
    return mMonth;
  }

  public abstract void setEvalTask(@Nullable String evalTask);

  @Nullable
  public String getEvalTask() {
    return mEvalTask;
  }

  public abstract void setPercentage(@Nullable String percentage);

  @Nullable
  public String getPercentage() {
    return mPercentage;
  }

  /**
   * Takes the whole stats object, separately from the three string values; any of the four may be
   * null.
   */
  public abstract void setData(@Nullable EvaluationStats data);

  @Nullable
  public EvaluationStats getData() {
    return mData;
  }

  @NonNull
  public static EvaulationsMonthCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as default with DataBindingUtil; the deprecated overload below
    // lets a caller pass one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvaulationsMonthCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed as this class through the
    // explicit type argument.
    return ViewDataBinding.<EvaulationsMonthCellBinding>inflateInternal(inflater, R.layout.evaulations_month_cell, root, attachToRoot, component);
  }

  @NonNull
  public static EvaulationsMonthCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvaulationsMonthCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned binding's root to a view
    // hierarchy.
    return ViewDataBinding.<EvaulationsMonthCellBinding>inflateInternal(inflater, R.layout.evaulations_month_cell, null, false, component);
  }

  @NonNull
  public static EvaulationsMonthCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvaulationsMonthCellBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it. This binds a view of
    // this layout that is already inflated, rather than inflating a new one.
    return (EvaulationsMonthCellBinding)bind(component, view, R.layout.evaulations_month_cell);
  }
}
