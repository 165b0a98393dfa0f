package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Post-details binding with 19 ID-mapped views but no view fields exposed.
 */
public class FragmentPostDetailsBindingImpl extends FragmentPostDetailsBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363126, 1);
        sViewsWithIds.put(2131361977, 2);
        sViewsWithIds.put(2131363128, 3);
        sViewsWithIds.put(2131362802, 4);
        sViewsWithIds.put(2131362981, 5);
        sViewsWithIds.put(2131362982, 6);
        sViewsWithIds.put(2131362809, 7);
        sViewsWithIds.put(2131362704, 8);
        sViewsWithIds.put(2131362787, 9);
        sViewsWithIds.put(2131362788, 10);
        sViewsWithIds.put(2131362079, 11);
        sViewsWithIds.put(2131362606, 12);
        sViewsWithIds.put(2131362078, 13);
        sViewsWithIds.put(2131362860, 14);
        sViewsWithIds.put(2131363267, 15);
        sViewsWithIds.put(2131362455, 16);
        sViewsWithIds.put(2131362075, 17);
        sViewsWithIds.put(2131362198, 18);
        sViewsWithIds.put(2131362442, 19);
    }

    /**
     * Zero until g() is called, since the constructor does not invalidate.
     */
    public long mDirtyFlags;
    /**
     * Passes the caller's local field count through unchanged.
     */
    public FragmentPostDetailsBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Invalidates the single bit and requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only while that bit remains set.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is bound here, so executing only resets the flag.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
