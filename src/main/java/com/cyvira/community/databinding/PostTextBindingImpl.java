package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class PostTextBindingImpl extends PostTextBinding {

    /**
     * Maps two view ids to slots 1 and 2. Slot 0 is not listed.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131363259, 1);
        viewIdToIndex.put(2131363265, 2);
    }

    /**
     * Pending-rebind flag, accessed only under this object's lock.
     */
    public long mDirtyFlags;

    public PostTextBindingImpl(DataBindingComponent bindingComponent, View root,
            LinearLayout container, NostraTextView bodyText, NostraTextView subText) {
        super(bindingComponent, root, container, bodyText, subText);
    }

    @Override
    public final void executeBindings() {
        // No expressions are bound, so executing the bindings only marks the binding clean.
        synchronized (this) { mDirtyFlags = 0; }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public final void invalidateAll() {
        // The flag is set before requestRebind so that the queued pass sees it.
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
