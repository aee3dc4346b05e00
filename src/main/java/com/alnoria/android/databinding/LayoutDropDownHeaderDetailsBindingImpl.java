/*
 * Concrete binding for the drop-down header details layout that copies the model's hint, subtitle
 * and error message into the views. setData stores the model, sets a dirty bit and calls
 * requestRebind, which schedules executeBindings. executeBindings takes and clears the bits under
 * the object's lock, then reads the model and writes the views. The constructor calls
 * invalidateAll so the first pass runs even before any model is set.
 */
package com.alnoria.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnoria.R;

public class LayoutDropDownHeaderDetailsBindingImpl extends LayoutDropDownHeaderDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the two views that have ids but no binding expressions to slots 4 and 5 of the
        // bindings array; slot 0 holds the root and slots 1 to 3 the expression-bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subtitleConstraintLayout, 4);
        sViewsWithIds.put(com.alnoria.android.R.id.imageView, 5);
    }
    @NonNull
    private final com.alnoria.android.custom_views.ParentLayout mboundView0;

    public LayoutDropDownHeaderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a six-element array, which the private constructor
        // unpacks by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutDropDownHeaderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.editableParentLayout.setTag(null);
        this.editableTextSubtitle.setTag(null);
        this.errorTextView.setTag(null);
        this.mboundView0 = (com.alnoria.android.custom_views.ParentLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set by no setter, so a full refresh stays distinct from a data change
                // but still passes the 0x3 mask in executeBindings.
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
        // Variable id 2 is data; any other id is ignored and reported as not set by returning
        // false.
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
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 2 changed; the view update itself runs
        // later through requestRebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable fields are tracked and
        // there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the flags under the lock means a setData that arrives during this
        // pass marks a new rebind and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSubtitle = null;
        java.lang.String dataErrorMessage = null;
        com.alnoria.android.custom_views.model.HeaderDetailsModel data = mData;
        android.text.SpannableString dataHint = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals stay null, so the hint, subtitle and error text
                // below are cleared rather than left stale.
                if (data != null) {
                    // read data.subtitle
                    dataSubtitle = data.getSubtitle();
                    // read data.errorMessage
                    dataErrorMessage = data.getErrorMessage();
                    // read data.hint()
                    dataHint = data.getHint();
                }
        }
        // Example: after setData(model) the flags are 0x1, and 0x1 & 0x3 is nonzero, so all four
        // view properties are rewritten from one read of the model.
        if ((dirtyFlags & 0x3L) != 0) {

            this.editableParentLayout.setHint(dataHint);
            this.editableTextSubtitle.setHint(dataHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editableTextSubtitle, dataSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTextView, dataErrorMessage);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
