/*
 * Concrete binding for the editable header details layout that writes the model's hint, subtitle,
 * error text and character limit, plus a separate counter string, into the views. Each setter
 * stores its value, sets its own dirty bit and calls requestRebind. executeBindings later takes
 * the bits and updates only the views whose inputs changed. The constructor calls invalidateAll so
 * the first pass writes every view.
 */
package com.alnoria.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnoria.R;

public class LayoutEditableHeaderDetails2BindingImpl extends LayoutEditableHeaderDetails2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the subtitle container is found by id alone, in slot 5; slots 1 to 4 are the
        // expression-bound views and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subtitleConstraintLayout, 5);
    }
    @NonNull
    private final com.alnoria.android.custom_views.ParentLayout mboundView0;

    public LayoutEditableHeaderDetails2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutEditableHeaderDetails2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's order, not slot order: the counter view
        // comes from slot 4 although it is passed first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.CharCounterView.setTag(null);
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
                // Bit 0x4 is set by no setter and lies in both the 0x5 and 0x6 masks, so an
                // invalidate refreshes the counter and all model-driven views.
                mDirtyFlags = 0x4L;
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
        // Variable id 1 is the counter string and id 2 the model; a value of the wrong type makes
        // the cast throw ClassCastException.
        if (1 == variableId) {
            setCharCounterStr((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setData((com.alnoria.android.custom_views.model.HeaderDetailsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCharCounterStr(@Nullable java.lang.String CharCounterStr) {
        this.mCharCounterStr = CharCounterStr;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass touches just CharCounterView and leaves the
            // model-driven views alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.alnoria.android.custom_views.model.HeaderDetailsModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 selects the hint, max length, subtitle and error text updates but not the
            // counter text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the bits under the lock means a setter that runs after this
            // point sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String charCounterStr = mCharCounterStr;
        int dataCharacterCountInt0 = 0;
        java.lang.String dataErrorMessage = null;
        com.alnoria.android.custom_views.model.HeaderDetailsModel data = mData;
        java.lang.Integer dataCharacterCount = null;
        android.text.SpannableString dataHint = null;
        java.lang.String dataSubtitle = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves every local at its default, so hints, subtitle and error are
                // cleared and safeUnbox turns the null count into 0 for the max length.
                if (data != null) {
                    // read data.characterCount()
                    dataCharacterCount = data.getCharacterCount();
                    // read data.errorMessage
                    dataErrorMessage = data.getErrorMessage();
                    // read data.hint()
                    dataHint = data.getHint();
                    // read data.subtitle
                    dataSubtitle = data.getSubtitle();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(data.characterCount())
                dataCharacterCountInt0 = androidx.databinding.ViewDataBinding.safeUnbox(dataCharacterCount);
        }
        // Example: setCharCounterStr alone leaves the flags at 0x1; 0x1 & 0x5 is nonzero, so the
        // counter text updates, while 0x1 & 0x6 is zero and the next block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.CharCounterView, charCounterStr);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.editableParentLayout.setHint(dataHint);
            this.editableTextSubtitle.setHint(dataHint);
            // Receives characterCount unboxed, so a model whose count is null passes 0 here, the
            // same value as having no model.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.editableTextSubtitle, dataCharacterCountInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editableTextSubtitle, dataSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTextView, dataErrorMessage);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): charCounterStr
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
