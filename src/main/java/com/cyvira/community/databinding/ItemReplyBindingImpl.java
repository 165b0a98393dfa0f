package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Reply-row binding. Its dirty flags only track a requested rebind.
 */
public class ItemReplyBindingImpl extends ItemReplyBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // These are resource ids mapped to slot indices 1 to 15. Slot 0 is the root. The ids match
        // the first 15 entries of the comment row's map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363309, 1);
        sViewsWithIds.put(2131363213, 2);
        sViewsWithIds.put(2131363209, 3);
        sViewsWithIds.put(2131363268, 4);
        sViewsWithIds.put(2131363310, 5);
        sViewsWithIds.put(2131362512, 6);
        sViewsWithIds.put(2131363284, 7);
        sViewsWithIds.put(2131362517, 8);
        sViewsWithIds.put(2131362503, 9);
        sViewsWithIds.put(2131363205, 10);
        sViewsWithIds.put(2131363200, 11);
        sViewsWithIds.put(2131362506, 12);
        sViewsWithIds.put(2131361935, 13);
        sViewsWithIds.put(2131362475, 14);
        sViewsWithIds.put(2131363239, 15);
    }

    public ItemReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull ImageView imgLike, @NonNull ImageView imgSticker, @NonNull ImageView imgUser, @NonNull ImageView imgVerified, @NonNull NostraTextView txtActionHidden, @NonNull NostraTextView txtActionPrimary, @NonNull NostraTextView txtActionSecondary, @NonNull NostraTextView txtComment, @NonNull NostraTextView txtLike, @NonNull NostraTextView txtTime, @NonNull NostraTextView txtUserName, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout mainContainer) {
        super(bindingComponent, root, imgLike, imgSticker, imgUser, imgVerified, txtActionHidden, txtActionPrimary, txtActionSecondary, txtComment, txtLike, txtTime, txtUserName, linearLayout, mainContainer);
    }
    // Marks the binding dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // This is called after the flag is set, so the pass observes it.
        requestRebind();
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This is read under the lock that guards the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no expressions to bind.
    @Override
    public final void executeBindings() {
        // There is nothing to bind, so the pass just resets the flags.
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
