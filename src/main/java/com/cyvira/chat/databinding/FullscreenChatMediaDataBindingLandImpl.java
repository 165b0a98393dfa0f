/*
 * Second concrete binding for FullscreenChatMediaDataBinding, with the same include table, id map
 * and methods as FullscreenChatMediaDataBindingImpl. It owns the nested
 * FullscreenChatMediaTextBinding in msgText and forwards to it: invalidateAll invalidates it,
 * hasPendingBindings consults it, and executeBindings runs its bindings after clearing the local
 * flag. The local flag is read and written under this object's monitor. The shown bind builds the
 * other class, so instances of this one must come from elsewhere.
 */
package com.cyvira.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class FullscreenChatMediaDataBindingLandImpl extends FullscreenChatMediaDataBinding  {

    /**
     * Nine binding slots: root at 0, the view that contains the include at 1, the include at 2,
     * and the six ids below at 3 through 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    // included layout and view ids mapped to their binding indexes
    static {
        // Attaches the fullscreen_chat_media_text include below the view at index 1 and gives it
        // binding index 2.
        sIncludes.setIncludes(1, 
            new String[] {"fullscreen_chat_media_text"},
            new int[] {2},
            new int[] {com.cyvira.chat.R.layout.fullscreen_chat_media_text});
        sViewsWithIds = new SparseIntArray();
        // Six ids take indexes 3 to 8, the same pairs as in FullscreenChatMediaDataBindingImpl.
        sViewsWithIds.put(2131362355, 3);
        sViewsWithIds.put(2131362448, 4);
        sViewsWithIds.put(2131362513, 5);
        sViewsWithIds.put(2131363284, 6);
        sViewsWithIds.put(2131362480, 7);
        sViewsWithIds.put(2131362888, 8);
    }

    public FullscreenChatMediaDataBindingLandImpl(DataBindingComponent component, View view,
            ConstraintLayout rootLayout, ConstraintLayout header, ImageView mediaImage, ImageView imgUserImage,
            FrameLayout footer, FullscreenChatMediaTextBinding msgText, RecyclerView rvThumbnails,
            NostraTextView titleText) {
        super(component, view, rootLayout, header, mediaImage, imgUserImage, footer, msgText,
                rvThumbnails, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending work.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so the included text rebinds on the same pass.
        msgText.invalidateAll();
        // Requested after both levels are dirty, so one scheduled pass serves both.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent reports pending while the included text binding still has work, even if its
        // own flag is zero.
        if (msgText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored and the id is not checked; true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so a change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The parent's pass only resets the flag; its views are left as they are.
            mDirtyFlags = 0;
        }
        // Runs the child's bindings after the parent's flag is cleared, so the nested text binding
        // finishes its pass too.
        executeBindingsOn(msgText);
    }
    // dirty flag
    public long mDirtyFlags;
}
