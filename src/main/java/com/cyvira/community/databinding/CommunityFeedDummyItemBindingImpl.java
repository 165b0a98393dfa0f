package com.cyvira.community.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Has no slot-mapping constructor; the caller supplies the container view directly.
 */
public class CommunityFeedDummyItemBindingImpl extends CommunityFeedDummyItemBinding
{
    public long mDirtyFlags;
    
    /**
     * mDirtyFlags stays at its default of 0 until g() is called.
     */
    public CommunityFeedDummyItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final FrameLayout frameLayout) {
        super(dataBindingComponent, view, frameLayout);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 requests a full rebind, which j schedules.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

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
