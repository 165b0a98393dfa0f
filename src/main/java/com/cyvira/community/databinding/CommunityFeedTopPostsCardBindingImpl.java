/*
 * Concrete binding for the top-posts card. It maps the inflated views into slots, hands the
 * ImageView and the RecyclerView to the base class, and tracks only whether a rebind is pending.
 * The layout has no variables or observables, so executeBindings just clears that flag.
 */
package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class CommunityFeedTopPostsCardBindingImpl extends CommunityFeedTopPostsCardBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps a view id to a slot in the array mapBindings returns. For example, id 2131362450
        // lands in slot 1, which is cast to ImageView, and 2131362889 lands in slot 2, which is
        // cast to RecyclerView.
        sViewsWithIds.put(2131362450, 1);
        sViewsWithIds.put(2131362889, 2);
    }

    public long mDirtyFlags = -1L;
    public CommunityFeedTopPostsCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 holds the root FrameLayout and slots 1 and 2 come from
        // sViewsWithIds; no include table is needed, hence the null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CommunityFeedTopPostsCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    // marks the binding dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        // The flag is written under the instance lock, the same lock hasPendingBindings and
        // executeBindings use, so all three see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    public final void executeBindings() {
        synchronized(this) {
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
