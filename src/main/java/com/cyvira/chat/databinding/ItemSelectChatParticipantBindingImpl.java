/*
 * Concrete binding for the item views found by ItemSelectChatParticipantBinding.bind. It keeps one
 * dirty-flag word: invalidateAll sets it and requests a rebind, hasPendingBindings tests it, and
 * executeBindings clears it without touching any view. Each of these methods holds this object's
 * monitor while it reads or writes the flag.
 */
package com.cyvira.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class ItemSelectChatParticipantBindingImpl extends ItemSelectChatParticipantBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indexes
    static {
        // Four ids map to indexes 1 through 4, one index each.
        sViewsWithIds.put(2131362438, 1);
        sViewsWithIds.put(2131363101, 2);
        sViewsWithIds.put(2131363054, 3);
        sViewsWithIds.put(2131362439, 4);
    }

    public ItemSelectChatParticipantBindingImpl(DataBindingComponent component, View view, ConstraintLayout rootLayout,
            ImageView imageViewUserAvatar, ImageView imageViewVerified, NostraTextView nameText, NostraTextView statusText) {
        super(component, view, rootLayout, imageViewUserAvatar, imageViewVerified, nameText, statusText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending.
                mDirtyFlags = 0x1L;
        }
        // The flag is set before the request, so the scheduled pass that reaches executeBindings
        // sees pending work.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The read holds the lock that the two writers also take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Both arguments are ignored; any variable id reports success and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so no change causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; the item views are not updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
