package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class PostLinkPreviewBindingImpl extends PostLinkPreviewBinding {

    /**
     * Maps three view ids to slots 1 through 3 of the view array.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362492, 1);
        viewIdToIndex.put(2131363240, 2);
        viewIdToIndex.put(2131363211, 3);
    }

    /**
     * 1 means a rebind is pending and 0 means clean. Guarded by this object's lock.
     */
    public long mDirtyFlags;

    public PostLinkPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView previewImage, ConstraintLayout previewContainer,
            NostraTextView titleText, NostraTextView descriptionText) {
        // The argument order matches the superclass parameters, with the image before the
        // container.
        super(bindingComponent, root, previewImage, previewContainer, titleText, descriptionText);
    }

    @Override
    public final void executeBindings() {
        // There is nothing to evaluate, so a rebind only clears the pending flag.
        synchronized (this) { mDirtyFlags = 0; }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public final void invalidateAll() {
        // The flag is set before the rebind is requested, so a pending check in between returns
        // true.
        synchronized (this) { mDirtyFlags = 1; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // This layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change needs a rebind.
        return false;
    }
}
