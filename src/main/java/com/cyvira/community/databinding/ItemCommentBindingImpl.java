package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Comment-row binding. It has no bound expressions, so the dirty flags only record whether a
 * rebind has been requested.
 */
public class ItemCommentBindingImpl extends ItemCommentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // These are resource ids mapped to slot indices 1 to 19. Slot 0 is the root. A duplicate
        // id would overwrite its earlier slot.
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
        sViewsWithIds.put(2131363266, 16);
        sViewsWithIds.put(2131362859, 17);
        sViewsWithIds.put(2131363274, 18);
        sViewsWithIds.put(2131362858, 19);
    }

    public ItemCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull ImageView imgLike, @NonNull ImageView imgSticker, @NonNull ImageView imgUser, @NonNull ImageView imgVerified, @NonNull View divider, @NonNull RecyclerView recyclerView, @NonNull NostraTextView txtActionHidden, @NonNull NostraTextView txtActionPrimary, @NonNull NostraTextView txtActionSecondary, @NonNull NostraTextView txtComment, @NonNull NostraTextView txtLike, @NonNull NostraTextView txtReply, @NonNull NostraTextView txtTime, @NonNull NostraTextView txtUserName, @NonNull NostraTextView txtViewReplies, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout mainContainer) {
        super(bindingComponent, root, imgLike, imgSticker, imgUser, imgVerified, divider, recyclerView, txtActionHidden, txtActionPrimary, txtActionSecondary, txtComment, txtLike, txtReply, txtTime, txtUserName, txtViewReplies, linearLayout, mainContainer);
    }
    // Marks the binding dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single flag bit stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // This is called after the flag is set, so the scheduled pass finds the binding dirty.
        requestRebind();
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This is read under the lock that guards every write to the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no expressions to bind.
    @Override
    public final void executeBindings() {
        // With no expressions, resetting the flags completes the pass.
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
