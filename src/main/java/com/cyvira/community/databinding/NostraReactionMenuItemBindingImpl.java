package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class NostraReactionMenuItemBindingImpl extends NostraReactionMenuItemBinding {

    /**
     * Maps view ids to slots in the view array. Slot 0 is not listed.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362473, 1);
        viewIdToIndex.put(2131363279, 2);
    }

    /**
     * Pending-rebind flag: 1 means dirty and 0 means clean. Guarded by this object's lock.
     */
    public long dirtyFlags;

    public NostraReactionMenuItemBindingImpl(View root, ImageView icon,
                                              LinearLayout container,
                                              DataBindingComponent bindingComponent, NostraTextView labelText) {
        super(root, icon, container, bindingComponent, labelText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so executing the bindings only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The read is synchronized to pair with the locked write in invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set before the rebind is requested, so hasPendingBindings reports true
            // until executeBindings runs.
            dirtyFlags = 1;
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
