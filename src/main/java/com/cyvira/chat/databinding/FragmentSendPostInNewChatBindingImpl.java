/*
 * Concrete binding for the six views that FragmentSendPostInNewChatBinding.bind finds. Its only
 * state is a dirty-flag word: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * tests it, and executeBindings clears it without writing to any view. Each method touches the
 * flag only inside a block synchronized on this object.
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

public class FragmentSendPostInNewChatBindingImpl extends FragmentSendPostInNewChatBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indexes
    static {
        // Nine ids map to indexes 1 through 9, each index assigned once.
        sViewsWithIds.put(2131363126, 1);
        sViewsWithIds.put(2131361928, 2);
        sViewsWithIds.put(2131363128, 3);
        sViewsWithIds.put(2131362765, 4);
        sViewsWithIds.put(2131361983, 5);
        sViewsWithIds.put(2131362764, 6);
        sViewsWithIds.put(2131362990, 7);
        sViewsWithIds.put(2131361995, 8);
        sViewsWithIds.put(2131362216, 9);
    }

    public FragmentSendPostInNewChatBindingImpl(DataBindingComponent component, View view, ImageButton backButton,
            Button sendButton, LinearLayout suggestFriendsContainer, ProgressBar participantsLoader, RecyclerView chatList,
            LinearLayout errorView) {
        super(component, view, backButton, sendButton, suggestFriendsContainer, participantsLoader, chatList, errorView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A nonzero flag is what marks this binding as pending.
                mDirtyFlags = 0x1L;
        }
        // Because the flag is written before the request, the scheduled pass that reaches
        // executeBindings sees pending work.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The read holds the monitor that invalidateAll and executeBindings use for their
            // writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The id and the value are discarded, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields watched, no field change causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the full pass; no view properties are set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
