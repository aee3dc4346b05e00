/*
 * Implements the header details binding. It maps the inflated views, records what changed in a
 * dirty bit mask, and copies the hint, subtitle and error message from the model into the views
 * when a rebind runs. setData and invalidateAll set bits and request a rebind; executeBindings
 * later takes and clears the bits under the same lock and applies the model. Because onFieldChange
 * always returns false, only a new setData or invalidateAll makes the views change.
 */
package com.alnoria.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnoria.R;

public class LayoutDatePickerHeaderDetailsBindingImpl extends LayoutDatePickerHeaderDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the subtitle ConstraintLayout is listed here, at index 4. The other slots are
        // filled from the views' tags, which the constructor then clears.
        sViewsWithIds.put(R.id.subtitleConstraintLayout, 4);
    }
    // views
    @NonNull
    private final com.alnoria.android.custom_views.ParentLayout mboundView0;

    public LayoutDatePickerHeaderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five slots, with the root at index 0, before the private
        // constructor casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutDatePickerHeaderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // The tags are cleared once they have served the mapping. The ConstraintLayout at index 4
        // was found by id, so its tag is left alone.
        this.editableParentLayout.setTag(null);
        this.editableTextSubtitle.setTag(null);
        this.errorTextView.setTag(null);
        // The root is kept as a ParentLayout, and a root of another type makes this cast throw.
        this.mboundView0 = (com.alnoria.android.custom_views.ParentLayout) bindings[0];
        this.mboundView0.setTag(null);
        // invalidateAll then sets the invalidate bit, so the first rebind reads the model even
        // before setData has been called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the initial all-ones mask with the single 0x2 bit.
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
        // Returns false for any id other than the data variable, so callers can tell an unknown
        // variable from one that was set.
        boolean variableSet = true;
        // 2 is the binding id of the "data" variable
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
            // OR keeps any pending invalidate bit. setData(null) also marks the binding dirty, so
            // the views later receive null values.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's property listeners that variable 2 changed before the rebind is
        // scheduled.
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
            // Reading and zeroing the mask in one locked step means a setData that arrives during
            // this pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alnoria.android.custom_views.model.HeaderDetailsModel data = mData;
        java.lang.String dataSubtitle = null;
        java.lang.String dataErrorMessage = null;
        android.text.SpannableString dataHint = null;

        // 0x3 matches either bit. For example, after invalidateAll the mask is 0x2, and 0x2 & 0x3
        // is nonzero, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three values null, so the views receive a null hint and
                // null text.
                if (data != null) {
                    // read data.hint
                    dataHint = data.getHint();
                    // read data.subtitle
                    dataSubtitle = data.getSubtitle();
                    // read data.errorMessage
                    dataErrorMessage = data.getErrorMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same hint goes to both the TextInputLayout and the EditText inside it.
            this.editableParentLayout.setHint(dataHint);
            this.editableTextSubtitle.setHint(dataHint);
            // TextViewBindingAdapter.setText compares the new value with the current text and
            // skips the update when they are equal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editableTextSubtitle, dataSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTextView, dataErrorMessage);
        }
    }
    // dirty flag: 0x1L data changed, 0x2L everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
