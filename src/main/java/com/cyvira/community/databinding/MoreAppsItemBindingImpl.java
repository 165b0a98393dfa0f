package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class MoreAppsItemBindingImpl extends MoreAppsItemBinding {

    /**
     * Maps a view id to its slot in the view array. Slot 0 is not listed.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362479, 1);
        viewIdToIndex.put(2131363247, 2);
    }

    /**
     * 1 means a rebind is pending and 0 means clean. Only touch it under this object's lock.
     */
    public long dirtyFlags;

    public MoreAppsItemBindingImpl(View root, ImageView icon, LinearLayout container,
            DataBindingComponent bindingComponent, NostraTextView titleText) {
        super(root, icon, container, bindingComponent, titleText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind only resets the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is raised before requestRebind so that the scheduled pass finds pending
            // work.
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
