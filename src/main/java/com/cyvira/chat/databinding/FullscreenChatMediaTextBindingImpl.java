/*
 * Concrete binding for the included text layout, nested inside the fullscreen media binding. It
 * keeps one dirty-flag word: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without setting any text. The parent calls
 * invalidateAll, hasPendingBindings and executeBindings on this binding from its own methods of
 * the same names.
 */
package com.cyvira.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class FullscreenChatMediaTextBindingImpl extends FullscreenChatMediaTextBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indexes
    static {
        // Two ids map to indexes 1 and 2.
        sViewsWithIds.put(2131363251, 1);
        sViewsWithIds.put(2131363265, 2);
    }

    public FullscreenChatMediaTextBindingImpl(DataBindingComponent component, View view, LinearLayout msgTextContainer,
            NostraTextView messageText, NostraTextView readMore) {
        super(component, view, msgTextContainer, messageText, readMore);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A nonzero flag is what the parent sees through hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ignores its arguments and stores nothing, reporting success for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is watched, so no change leads to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flag ends the pass; the text views are not written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
