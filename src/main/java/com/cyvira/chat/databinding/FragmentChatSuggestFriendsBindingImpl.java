/*
 * Concrete binding over the five fragment views found by FragmentChatSuggestFriendsBinding.bind.
 * Its only state is a dirty-flag word: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings resets it without changing
 * any view. Each of these methods locks this object around its access to the flag.
 */
package com.cyvira.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentChatSuggestFriendsBindingImpl extends FragmentChatSuggestFriendsBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indexes
    static {
        // Seven ids map to indexes 1 through 7, one index per id.
        sViewsWithIds.put(2131363126, 1);
        sViewsWithIds.put(2131361928, 2);
        sViewsWithIds.put(2131363128, 3);
        sViewsWithIds.put(2131362992, 4);
        sViewsWithIds.put(2131362764, 5);
        sViewsWithIds.put(2131362716, 6);
        sViewsWithIds.put(2131362216, 7);
    }

    public FragmentChatSuggestFriendsBindingImpl(DataBindingComponent component, View view, ImageButton backButton,
            LinearLayout errorView, LinearLayout noSuggestionsView, ProgressBar participantsLoader,
            RecyclerView friendsList) {
        super(component, view, backButton, errorView, noSuggestionsView, participantsLoader, friendsList);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A nonzero flag is what hasPendingBindings treats as pending work.
                mDirtyFlags = 0x1L;
        }
        // ViewDataBinding schedules a later pass that ends in executeBindings, which clears the
        // flag set just above.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same monitor that invalidateAll and executeBindings use
            // to write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Neither the id nor the value is kept, and success is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change leads to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all this pass does; the views keep whatever state callers gave
            // them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
