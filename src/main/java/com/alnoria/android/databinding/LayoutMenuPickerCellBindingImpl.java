/*
 * Concrete binding for the menu picker cell. The constructor maps the ParentLayout root to slot 0,
 * the text view to slot 1 and the arrow to slot 2, then schedules a rebind. setData, or
 * setVariable with id 2, stores the model and sets dirty bit 0x1, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock, then writes the model's title into
 * menuPickerTv when either bit was set.
 */
package com.alnoria.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnoria.R;

public class LayoutMenuPickerCellBindingImpl extends LayoutMenuPickerCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the arrow is found by id; the root and menuPickerTv are found by the tags cleared
        // in the constructor.
        sViewsWithIds.put(R.id.dropdownImgArrow, 2);
    }
    // views
    @NonNull
    private final com.alnoria.android.custom_views.ParentLayout mboundView0;

    public LayoutMenuPickerCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root at 0, text view at 1 and arrow at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMenuPickerCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept in its own field because the base class exposes only the arrow and the
        // text view.
        this.mboundView0 = (com.alnoria.android.custom_views.ParentLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuPickerTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag for a full rebind that does not depend on data having changed.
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
        // 2 is the variable id for data; any other id returns false, telling the caller this
        // layout has no such variable.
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
            // OR keeps a pending 0x2 from invalidateAll if that rebind has not run yet.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners registered on this binding that data changed.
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
            // Taking a copy and clearing under the lock means a setData that runs during this pass
            // sets a fresh bit and causes another rebind, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alnoria.android.custom_views.model.HeaderDetailsModel data = mData;
        java.lang.String dataTitle = null;

        // 0x3 covers both flags. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the
        // title is written; after setData alone the flags are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves dataTitle null, so the text view is given null and shows no
                // text.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuPickerTv, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
