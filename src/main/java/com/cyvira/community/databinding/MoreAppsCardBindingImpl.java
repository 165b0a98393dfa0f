package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class MoreAppsCardBindingImpl extends MoreAppsCardBinding {

    /**
     * Maps each view id to its slot in the view array handed to the binding. Each id appears once,
     * and slot 0 is not used here.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131363248, 1);
        viewIdToIndex.put(2131363271, 2);
        viewIdToIndex.put(2131362884, 3);
    }

    /**
     * The value 1 means a full rebind is pending and 0 means the views are up to date. Guard it
     * with this object's lock.
     */
    public long dirtyFlags;

    public MoreAppsCardBindingImpl(DataBindingComponent bindingComponent, View view,
            FrameLayout container, RecyclerView recyclerView,
            NostraTextView titleText, NostraTextView subtitleText) {
        super(bindingComponent, view, container, recyclerView, titleText, subtitleText);
    }

    @Override
    public final void executeBindings() {
        // The binding has no expressions to evaluate, so running the bindings only clears the
        // pending flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that writes it, so a concurrent invalidateAll
            // is seen.
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // The flag is set before requestRebind, so the scheduled pass sees pending work.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
