/*
 * Concrete binding for the seven views that FragmentSelectParticipantBinding.bind finds. A single
 * dirty-flag word is its state: invalidateAll sets it and requests a rebind, hasPendingBindings
 * tests it, and executeBindings clears it without touching the views. Access to the flag in these
 * methods happens under this object's monitor.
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

public class FragmentSelectParticipantBindingImpl extends FragmentSelectParticipantBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indexes
    static {
        // Nine ids map to indexes 1 through 9, each index used once.
        sViewsWithIds.put(2131363126, 1);
        sViewsWithIds.put(2131361928, 2);
        sViewsWithIds.put(2131363128, 3);
        sViewsWithIds.put(2131361887, 4);
        sViewsWithIds.put(2131362765, 5);
        sViewsWithIds.put(2131362764, 6);
        sViewsWithIds.put(2131362990, 7);
        sViewsWithIds.put(2131361995, 8);
        sViewsWithIds.put(2131362216, 9);
    }

    public FragmentSelectParticipantBindingImpl(DataBindingComponent component, View view, ImageButton backButton,
            ImageButton doneButton, Button addFriendsBtn, LinearLayout suggestFriendsContainer,
            ProgressBar participantsLoader, RecyclerView participantsList, LinearLayout errorView) {
        super(component, view, backButton, doneButton, addFriendsBtn, suggestFriendsContainer, participantsLoader,
                participantsList, errorView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending for hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        // The flag is set first, so the pass scheduled through ViewDataBinding finds it dirty.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The read holds the same lock that the writers in invalidateAll and executeBindings
            // take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The id and the value are both ignored and nothing is stored; the result is true for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
