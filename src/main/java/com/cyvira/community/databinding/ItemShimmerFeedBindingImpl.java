package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Shimmer feed binding. There are no expressions, so the flags only mark a pending rebind.
 */
public class ItemShimmerFeedBindingImpl extends ItemShimmerFeedBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // These are resource ids mapped to slot indices 1 to 14. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362461, 1);
        sViewsWithIds.put(2131363206, 2);
        sViewsWithIds.put(2131363277, 3);
        sViewsWithIds.put(2131363259, 4);
        sViewsWithIds.put(2131362492, 5);
        sViewsWithIds.put(2131362593, 6);
        sViewsWithIds.put(2131362592, 7);
        sViewsWithIds.put(2131362591, 8);
        sViewsWithIds.put(2131362080, 9);
        sViewsWithIds.put(2131362077, 10);
        sViewsWithIds.put(2131362076, 11);
        sViewsWithIds.put(2131362932, 12);
        sViewsWithIds.put(2131362931, 13);
        sViewsWithIds.put(2131362930, 14);
    }

    public ItemShimmerFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull LinearLayout container) {
        super(bindingComponent, root, container);
    }
    // Marks the binding dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit requests a full rebind.
                mDirtyFlags = 0x1L;
        }
        // The request is issued after the flag is set, so the pass sees it.
        requestRebind();
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This is read under the same lock as the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no expressions to bind.
    @Override
    public final void executeBindings() {
        // Clearing the flags is the entire pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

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
