/*
 * Binds one month row of the evaluations screen: three String variables (percentage, month,
 * evalTask) are written into three TextViews, while the EvaluationStats value is only stored. Each
 * setter keeps its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the flags in one step, then rewrites only the TextViews whose bit, or the
 * full-rebind bit 0x10, is set. Every access to mDirtyFlags happens inside synchronized(this).
 */
package com.alnoria.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alnoria.android.R;
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats;

public class EvaulationsMonthCellBindingImpl extends EvaulationsMonthCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots 4, 5 and 6 of the bindings
        // array, which the private constructor reads back by those indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separatorView, 4);
        sViewsWithIds.put(R.id.constraintLayout8, 5);
        sViewsWithIds.put(R.id.evaulation_progress_bar, 6);
    }

    public EvaulationsMonthCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array covering indexes 0 to 6, and the constructor below
        // casts each slot to the view type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EvaulationsMonthCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, matching onFieldChange always returning
        // false. When slot 4 is empty the separator is passed as null instead of being bound.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[1]
            , bindings[4] != null ? CellSeparatorViewBinding.bind((View) bindings[4]) : null
            );
        this.cellParentLayout.setTag(null);
        this.evaluationProgressTxt.setTag(null);
        this.evaluationTaskTxt.setTag(null);
        this.monthTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x10 on its own passes every mask in
                // executeBindings, because 0x11, 0x18 and 0x14 all include it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable ids: 5 percentage, 2 data, 4 month, 3 evalTask
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so the caller learns the variable is not part of this
        // layout. A value of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (5 == variableId) {
            setPercentage((String) variable);
        }
        else if (2 == variableId) {
            setData((EvaluationStats) variable);
        }
        else if (4 == variableId) {
            setMonth((String) variable);
        }
        else if (3 == variableId) {
            setEvalTask((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPercentage(@Nullable String Percentage) {
        this.mPercentage = Percentage;
        synchronized(this) {
            // Bit 0x1 is tested by the 0x11 mask in executeBindings, and property id 5 matches the
            // one setVariable uses.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable EvaluationStats Data) {
        // Only stores the value: no bit is set and no rebind is requested, and executeBindings
        // never reads mData, so no view changes.
        this.mData = Data;
    }
    @Override
    public void setMonth(@Nullable String Month) {
        this.mMonth = Month;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setEvalTask(@Nullable String EvalTask) {
        this.mEvalTask = EvalTask;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a setter that runs after
            // this point sets a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String percentage = mPercentage;
        String month = mMonth;
        String evalTask = mEvalTask;
        // Example: after only setMonth the flags are 0x4. Both 0x4 & 0x11 and 0x4 & 0x18 are 0, so
        // just the 0x14 test passes and only monthTxt is rewritten.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.evaluationProgressTxt, percentage);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.evaluationTaskTxt, evalTask);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.monthTxt, month);
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll then narrows it to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: percentage
        0x4L: month
        0x8L: evalTask
        0x10L: full rebind
    */
}
