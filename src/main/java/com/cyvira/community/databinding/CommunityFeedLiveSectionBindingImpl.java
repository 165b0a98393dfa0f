/*
 * Binds the live-section block by mapping its root LinearLayout and three id-tagged views into a
 * four-slot array in one tree walk. It has no variables or includes, so each binding pass only
 * resets mDirtyFlags under the instance lock.
 */
package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class CommunityFeedLiveSectionBindingImpl extends CommunityFeedLiveSectionBinding
{
    /**
     * Id-to-slot table: slot 1 becomes title, 2 becomes list and 3 becomes button.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(2131363242, 1);
        CommunityFeedLiveSectionBindingImpl.sViewsWithIds.put(2131362882, 2);
        CommunityFeedLiveSectionBindingImpl.sViewsWithIds.put(2131362020, 3);
    }
    
    public CommunityFeedLiveSectionBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // Four slots: the root at 0 and the three ids above. There are no includes.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, CommunityFeedLiveSectionBindingImpl.sViewsWithIds));
    }
    
    // Takes the views mapped once from the layout.
    private CommunityFeedLiveSectionBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slots 3, 2 and 1 feed button, list and title.
        super(dataBindingComponent, view, (Button) bindings[3], (RecyclerView) bindings[2], (NostraTextView) bindings[1]);
        // Every bit stays set until invalidateAll overwrites it.
        this.mDirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag((Object)null);
        // Stores this binding on the root so later bind calls on the same view return it.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so this reset is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            // Only its own flags count; there are no child bindings.
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the sole full-rebind flag, given zero local fields.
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
