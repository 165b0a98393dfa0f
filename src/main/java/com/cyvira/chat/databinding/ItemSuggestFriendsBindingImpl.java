/*
 * Concrete data-binding class for the suggest-friends row. Its layout has no variables or observed
 * fields, so a single dirty flag is its whole state. invalidateAll sets the flag and then
 * schedules a rebind, hasPendingBindings tests the flag, and executeBindings only resets it,
 * leaving the views as bind found them.
 */
package com.cyvira.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class ItemSuggestFriendsBindingImpl extends ItemSuggestFriendsBinding {

    /**
     * Six view ids mapped to indices 1 through 6, built once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362438, 1);
        sViewsWithIds.put(2131363101, 2);
        sViewsWithIds.put(2131363054, 3);
        sViewsWithIds.put(2131362439, 4);
        sViewsWithIds.put(2131361985, 5);
        sViewsWithIds.put(2131362299, 6);
    }

    /**
     * Nonzero means a rebind is pending; every access shown is inside synchronized (this).
     */
    public long dirtyFlags;

    public ItemSuggestFriendsBindingImpl(DataBindingComponent bindings, View root, Button btnFollow, ConstraintLayout rootLayout,
                                         ProgressBar followLoader, ImageView imageViewUserAvatar, ImageView imageViewVerified, NostraTextView textView1, NostraTextView textView2) {
        super(bindings, root, btnFollow, rootLayout, followLoader, imageViewUserAvatar, imageViewVerified, textView1, textView2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Kept outside the synchronized block and after the flag is set, so the requested rebind
        // finds the flag at 1.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0x0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }
}
