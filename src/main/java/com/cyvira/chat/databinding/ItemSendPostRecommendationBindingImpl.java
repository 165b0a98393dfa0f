/*
 * Data-binding class for a recommendation row whose layout declares no variables, so its only
 * state is a dirty flag. invalidateAll sets the flag and requests a rebind, hasPendingBindings
 * reports whether it is set, and executeBindings clears it without touching a view. The views are
 * only forwarded to the superclass constructor.
 */
package com.cyvira.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class ItemSendPostRecommendationBindingImpl extends ItemSendPostRecommendationBinding {

    /**
     * Five view ids mapped to indices 1 through 5, filled once at class load.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362438, 1);
        sViewsWithIds.put(2131363096, 2);
        sViewsWithIds.put(2131363093, 3);
        sViewsWithIds.put(2131362439, 4);
        sViewsWithIds.put(2131362051, 5);
    }

    /**
     * 0 when nothing is pending and 1 after invalidateAll; every access shown happens under the
     * lock on this.
     */
    public long dirtyFlags;

    public ItemSendPostRecommendationBindingImpl(DataBindingComponent bindings, View root, ConstraintLayout rootLayout, CheckBox checkbox, ImageView recommendationSelect, ImageView recommendationSelected, NostraTextView textPrimary, NostraTextView textSecondary) {
        super(bindings, root, rootLayout, checkbox, recommendationSelect, recommendationSelected, textPrimary, textSecondary);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Runs after the lock is released, with the flag already 1, so a rebind it triggers sees
        // pending work.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0x0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }
}
