/*
 * Concrete binding for a discussion post footer with no variables. It maps the root RelativeLayout
 * and twenty views with ids into a 21-slot array, passes thirteen of them to the base class, and
 * tracks one dirty flag. invalidateAll sets the flag and schedules a rebind, and executeBindings
 * just clears it, so no view gets per-view binding work.
 */
package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.divider.MaterialDivider;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class DiscussionPostFooterBindingImpl extends DiscussionPostFooterBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot. For example, 2131362420 fills slot 1, which the
        // constructor casts to ImageView, and 2131362453 fills slot 20, which is cast to
        // ImageButton.
        sViewsWithIds.put(2131362420, 1);
        sViewsWithIds.put(2131362842, 2);
        sViewsWithIds.put(2131362838, 3);
        sViewsWithIds.put(2131362026, 4);
        sViewsWithIds.put(2131362590, 5);
        sViewsWithIds.put(2131362728, 6);
        sViewsWithIds.put(2131363264, 7);
        sViewsWithIds.put(2131362076, 8);
        sViewsWithIds.put(2131362202, 9);
        sViewsWithIds.put(2131362930, 10);
        sViewsWithIds.put(2131362165, 11);
        sViewsWithIds.put(2131362839, 12);
        sViewsWithIds.put(2131362841, 13);
        sViewsWithIds.put(2131362837, 14);
        sViewsWithIds.put(2131362840, 15);
        sViewsWithIds.put(2131362080, 16);
        sViewsWithIds.put(2131362077, 17);
        sViewsWithIds.put(2131362927, 18);
        sViewsWithIds.put(2131362925, 19);
        sViewsWithIds.put(2131362453, 20);
    }

    public long mDirtyFlags = -1L;
    public DiscussionPostFooterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root in slot 0 plus the twenty ids listed above. There are no includes,
        // hence the null table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private DiscussionPostFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are chosen by slot, not by id order; if a view in the layout is of a different
        // class, a ClassCastException is thrown here.
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (NostraTextView) bindings[8]
            , (LinearLayout) bindings[16]
            , (ImageView) bindings[1]
            , (ImageButton) bindings[20]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[14]
            , (NostraTextView) bindings[15]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[18]
            , (NostraTextView) bindings[10]
            , (NostraTextView) bindings[7]
            );
        // views without a field are still type-checked
        ImageView extraIcon = (ImageView) bindings[17];
        MaterialDivider divider = (MaterialDivider) bindings[11];
        ImageView sideIcon = (ImageView) bindings[9];
        RelativeLayout innerRow = (RelativeLayout) bindings[3];
        RelativeLayout secondRow = (RelativeLayout) bindings[12];
        RelativeLayout firstRow = (RelativeLayout) bindings[2];
        ImageView trailingIcon = (ImageView) bindings[19];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Ties the binding to the root view before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind; 0x1 is the value used here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so it
            // sees a value consistent with those two methods.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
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
