package com.cyvira.community.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

/**
 * Bindings here only track whether a rebind was requested; no variables or views are written.
 */
public class CommunityFeedNoPostsPlaceholderItemBindingImpl extends CommunityFeedNoPostsPlaceholderItemBinding {

    public long dirtyFlags;

    /**
     * Clears the pending state and writes nothing, because the layout has no bound expressions.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Reports pending work only while a request set by invalidateAll has not yet been executed.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending; executeBindings resets it to zero.
            dirtyFlags = 1L;
        }
        // Asks the framework to schedule executeBindings after the flag is set.
        requestRebind();
    }

    public CommunityFeedNoPostsPlaceholderItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                                          LinearLayoutCompat container) {
        super(bindingComponent, root, container);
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
