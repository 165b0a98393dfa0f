/*
 * Holds an already found set of views (an included SharePostMediaBinding, an ImageView and two
 * NostraTextViews) and passes them straight to its parent constructor. One dirty-flag word ties
 * the methods together: invalidateAll sets it and requests a rebind, hasPendingBindings tests it,
 * and executeBindings clears it. All three touch the flag only while holding this object's
 * monitor.
 */
package com.cyvira.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class ChatItemSharePost3dObjectOtherBindingImpl extends ChatItemSharePost3dObjectOtherBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indexes
    static {
        // Five ids map to binding indexes 2 through 6; each index appears once.
        sViewsWithIds.put(2131362105, 2);
        sViewsWithIds.put(2131362501, 3);
        sViewsWithIds.put(2131362456, 4);
        sViewsWithIds.put(2131363272, 5);
        sViewsWithIds.put(2131363278, 6);
    }

    public ChatItemSharePost3dObjectOtherBindingImpl(DataBindingComponent component, View view,
            SharePostMediaBinding sharePostMedia, ImageView imageView, NostraTextView firstTextView,
            NostraTextView secondTextView) {
        super(component, view, sharePostMedia, imageView, firstTextView, secondTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending pass, which hasPendingBindings then reports.
                mDirtyFlags = 0x1L;
        }
        // The flag is set before the request, so the scheduled pass sees it as dirty.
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
        // Both arguments are ignored and nothing is stored, so any variable id reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
