/*
 * Concrete binding for the simple header-details layout. mapBindings fills four slots: the
 * ParentLayout root at 0, the title at 1, the subtitle at 2 and an included separator at 3.
 * setData, or setVariable with id 2, sets dirty bit 0x1, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock, then writes the model's title and
 * subtitle when either bit was set, or null for both when the model is null.
 */
package com.alnoria.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutSimpleTextHeaderDetailsBindingImpl extends LayoutSimpleTextHeaderDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone; every mapped view carries a tag that mapBindings matches.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.alnoria.android.custom_views.ParentLayout mboundView0;
    @Nullable
    private final com.alnoria.android.databinding.CellSeparatorViewBinding mboundView01;

    public LayoutSimpleTextHeaderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, title, subtitle and the included separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSimpleTextHeaderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] comes first because the base constructor takes the subtitle before the
        // title, which is in slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.alnoria.android.custom_views.ParentLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 holds the included separator's root; when it is present it is wrapped in its own
        // binding, otherwise the field stays null.
        this.mboundView01 = bindings[3] != null ? com.alnoria.android.databinding.CellSeparatorViewBinding.bind((android.view.View) bindings[3]) : null;
        this.simpleTextSubtitle.setTag(null);
        this.simpleTextTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment sets only 0x2, the full-rebind flag, and replaces any earlier bits.
                mDirtyFlags = 0x2L;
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
        // Variable id 2 is data; any other id reports false because the layout has no such
        // variable.
        if (2 == variableId) {
            setData((com.alnoria.android.custom_views.model.HeaderDetailsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.alnoria.android.custom_views.model.HeaderDetailsModel Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 so an unrun full rebind is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Copy and clear under the lock, so a setData during this pass sets a new bit and
            // triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alnoria.android.custom_views.model.HeaderDetailsModel data = mData;
        java.lang.String dataSubtitle = null;
        java.lang.String dataTitle = null;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so both texts are
        // written; after setData alone the flags are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null and both text views are cleared.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.subtitle
                    dataSubtitle = data.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written together because both bits control the same model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.simpleTextSubtitle, dataSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.simpleTextTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
