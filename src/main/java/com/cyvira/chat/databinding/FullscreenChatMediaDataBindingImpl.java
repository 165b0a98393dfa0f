/*
 * Concrete binding for fullscreen_chat_media_data that owns the nested
 * FullscreenChatMediaTextBinding in msgText. Each of its lifecycle methods forwards to that child:
 * invalidateAll invalidates it, hasPendingBindings also asks it, and executeBindings runs its
 * bindings after clearing the local dirty flag. Access to the local flag happens under this
 * object's monitor; the calls to the child are made outside that lock.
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

public class FullscreenChatMediaDataBindingImpl extends FullscreenChatMediaDataBinding  {

    /**
     * Sized for 9 bindings: index 0 for the root, 1 for the view that holds the include, 2 for the
     * include itself, and 3 through 8 for the six ids below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    // included layout and view ids mapped to their binding indexes
    static {
        // The include sits under the view at index 1 and takes binding index 2, using the
        // fullscreen_chat_media_text layout.
        sIncludes.setIncludes(1, 
            new String[] {"fullscreen_chat_media_text"},
            new int[] {2},
            new int[] {com.cyvira.chat.R.layout.fullscreen_chat_media_text});
        sViewsWithIds = new SparseIntArray();
        // Six ids map to indexes 3 through 8, after the indexes used by the root and the include.
        sViewsWithIds.put(2131362355, 3);
        sViewsWithIds.put(2131362448, 4);
        sViewsWithIds.put(2131362513, 5);
        sViewsWithIds.put(2131363284, 6);
        sViewsWithIds.put(2131362480, 7);
        sViewsWithIds.put(2131362888, 8);
    }

    public FullscreenChatMediaDataBindingImpl(DataBindingComponent component, View view, ConstraintLayout rootLayout,
            ConstraintLayout header, ImageView mediaImage, ImageView imgUserImage, FrameLayout footer,
            FullscreenChatMediaTextBinding msgText, RecyclerView rvThumbnails, NostraTextView titleText) {
        super(component, view, rootLayout, header, mediaImage, imgUserImage, footer, msgText,
                rvThumbnails, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks this binding as pending.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both levels rebind together on the next pass.
        msgText.invalidateAll();
        // The request is made after both the own flag and the child are dirty, so a single
        // scheduled pass covers both.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included text binding is dirty.
        if (msgText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Both arguments are ignored and nothing is kept; every id reports success.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No watched field is handled, so change notifications never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is reset here; none of the parent's own views are written.
            mDirtyFlags = 0;
        }
        // Runs the child's pass after the parent's, outside the lock, so the included text binding
        // also clears its flag.
        executeBindingsOn(msgText);
    }
    // dirty flag
    public long mDirtyFlags;
}
