/*
 * Concrete binding for the post-details layout, whose root is a CoordinatorLayout. It keeps only a
 * dirty-flag word. Construction marks the word dirty, and executeBindings clears it without
 * touching any view.
 */
package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cyvira.community.R;

public class ActivityPostDetailsBindingImpl extends ActivityPostDetailsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // fragment_container_view_tag takes slot 1 after the root's slot 0, so mapBindings is
        // asked for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container_view_tag, 1);
    }

    public ActivityPostDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityPostDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No child views are handed to the superclass, and the local field count is 0.
        super(bindingComponent, root, 0);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // The cast of slot 0 above requires the root to be a CoordinatorLayout. Its tag is cleared
        // before setRootTag attaches this binding to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Set all-ones during field initialisation, then lowered to 0x1 by the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
