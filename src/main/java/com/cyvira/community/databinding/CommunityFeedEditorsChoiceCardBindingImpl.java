/*
 * Binds the editor's-choice card by mapping its root ConstraintLayout and three id-tagged views
 * into a four-slot array in one tree walk. It has no variables or includes, so each binding pass
 * only clears mDirtyFlags, which is read and written under the instance lock.
 */
package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class CommunityFeedEditorsChoiceCardBindingImpl extends CommunityFeedEditorsChoiceCardBinding
{
    /**
     * Id-to-slot table: the id put at slot 1 becomes icon, slot 2 becomes list and slot 3 becomes
     * button.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(2131362450, 1);
        CommunityFeedEditorsChoiceCardBindingImpl.sViewsWithIds.put(2131362876, 2);
        CommunityFeedEditorsChoiceCardBindingImpl.sViewsWithIds.put(2131362005, 3);
    }
    
    public CommunityFeedEditorsChoiceCardBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // Four slots: the root at 0 plus the three ids above. There are no includes.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, CommunityFeedEditorsChoiceCardBindingImpl.sViewsWithIds));
    }
    
    // Takes the views mapped once from the layout.
    private CommunityFeedEditorsChoiceCardBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slots 3, 1 and 2 feed button, icon and list.
        super(dataBindingComponent, view, (Button) bindings[3], (ImageView) bindings[1], (RecyclerView) bindings[2]);
        // Every bit stays set until invalidateAll replaces it.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        // Ties this binding to the root so a later bind on that view returns it.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass is just this reset.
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
            // Bit 0 alone marks a full rebind, as there are no local fields.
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
