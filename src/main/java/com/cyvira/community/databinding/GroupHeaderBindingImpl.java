package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Group header binding. It has no bound expressions, only view references.
 */
public class GroupHeaderBindingImpl extends GroupHeaderBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // These are resource ids mapped to slot indices 1 to 6. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362463, 1);
        sViewsWithIds.put(2131362462, 2);
        sViewsWithIds.put(2131362461, 3);
        sViewsWithIds.put(2131363279, 4);
        sViewsWithIds.put(2131363197, 5);
        sViewsWithIds.put(2131362453, 6);
    }

    public GroupHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull ImageButton backButton, @NonNull ImageView backImg, @NonNull ImageView filterButton, @NonNull ImageView toggleCreatePost, @NonNull NostraTextView groupTitle, @NonNull NostraTextView txtCount) {
        super(bindingComponent, root, backButton, backImg, filterButton, toggleCreatePost, groupTitle, txtCount);
    }
    // Marks the binding dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit. It means "rebind everything".
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the flag is set, so the pass sees the dirty state.
        requestRebind();
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean hasPendingBindings() {
        // The check is made under the same lock as the writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no expressions to bind.
    @Override
    public final void executeBindings() {
        // Nothing is bound here, so clearing the flags is the whole pass.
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
