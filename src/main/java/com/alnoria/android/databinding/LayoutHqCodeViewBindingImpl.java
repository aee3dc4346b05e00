/*
 * Concrete binding for the six-field code layout. The public constructor collects the views
 * through mapBindings, passes them to the base constructor, tags the root and schedules a first
 * rebind. The layout has no variables, so its single dirty bit only records that a rebind is
 * pending. executeBindings clears that bit and sets no view values. mDirtyFlags is read and
 * written only while synchronized on this.
 */
package com.alnoria.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnoria.R;

public class LayoutHqCodeViewBindingImpl extends LayoutHqCodeViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each EditText id to its slot in the bindings array; slot 0 is the root, which is
        // not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.code1, 1);
        sViewsWithIds.put(R.id.code2, 2);
        sViewsWithIds.put(R.id.code3, 3);
        sViewsWithIds.put(R.id.code4, 4);
        sViewsWithIds.put(R.id.code5, 5);
        sViewsWithIds.put(R.id.code6, 6);
    }

    public LayoutHqCodeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root at index 0 plus the six EditText fields at indexes 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutHqCodeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields matches onFieldChange always returning false. Index 0 is cast to
        // ConstraintLayout and becomes hqCodeLayout.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Removes the tag that mapBindings matched on the root layout, so it is not left on the
        // view.
        this.hqCodeLayout.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds the existing
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment sets 0x1, the only flag this layout has, and drops any earlier
                // value.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here; afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
