/*
 * Concrete binding over the eight views that FragmentSendPostByChatBinding.bind finds. It tracks
 * one dirty-flag word: invalidateAll sets it and requests a rebind, hasPendingBindings reports
 * whether it is nonzero, and executeBindings resets it without updating any view. Every access to
 * the flag in these methods is made while holding this object's monitor.
 */
package com.cyvira.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentSendPostByChatBindingImpl extends FragmentSendPostByChatBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indexes
    static {
        // Ten ids map to binding indexes 1 through 10, each index used once.
        sViewsWithIds.put(2131363126, 1);
        sViewsWithIds.put(2131361928, 2);
        sViewsWithIds.put(2131363128, 3);
        sViewsWithIds.put(2131362845, 4);
        sViewsWithIds.put(2131362272, 5);
        sViewsWithIds.put(2131361994, 6);
        sViewsWithIds.put(2131362926, 7);
        sViewsWithIds.put(2131362764, 8);
        sViewsWithIds.put(2131362204, 9);
        sViewsWithIds.put(2131362216, 10);
    }

    public FragmentSendPostByChatBindingImpl(DataBindingComponent component, View view, ImageButton backButton,
            Button sendButton, LinearLayout errorView, LinearLayout emptyView, ImageButton attachButton,
            ProgressBar participantsLoader, RecyclerView chatList, ProgressBar sendMessageLoader) {
        super(component, view, backButton, sendButton, errorView, emptyView, attachButton,
                participantsLoader, chatList, sendMessageLoader);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough for hasPendingBindings to report a pending pass.
                mDirtyFlags = 0x1L;
        }
        // The base class schedules a pass that later calls executeBindings, which resets the flag
        // set above.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The read is guarded by the same lock that invalidateAll and executeBindings hold
            // when they write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ignores both arguments and stores nothing, so every variable id reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change notification never leads to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass consists only of clearing the flag; the views are left unchanged.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
