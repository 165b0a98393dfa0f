/*
 * Binds the cross-selling card by mapping eight views into an array in one tree walk. The root
 * FrameLayout goes to slot 0 and seven id-tagged views go to slots 1 to 7. The layout has no
 * variables, observables or includes, so a binding pass only clears mDirtyFlags and the fields
 * stay exactly as mapped.
 */
package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class CommunityFeedCrossSellingCardBindingImpl extends CommunityFeedCrossSellingCardBinding
{
    /**
     * Maps each view id to its array slot. For example, the id put at slot 7 ends up as
     * actionButton, and the one at slot 1 ends up as icon.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(2131362465, 1);
        CommunityFeedCrossSellingCardBindingImpl.sViewsWithIds.put(2131363279, 2);
        CommunityFeedCrossSellingCardBindingImpl.sViewsWithIds.put(2131362515, 3);
        CommunityFeedCrossSellingCardBindingImpl.sViewsWithIds.put(2131362514, 4);
        CommunityFeedCrossSellingCardBindingImpl.sViewsWithIds.put(2131362513, 5);
        CommunityFeedCrossSellingCardBindingImpl.sViewsWithIds.put(2131363194, 6);
        CommunityFeedCrossSellingCardBindingImpl.sViewsWithIds.put(2131362005, 7);
    }
    
    public CommunityFeedCrossSellingCardBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // Eight slots: the root plus the seven ids above. There are no includes, hence the null.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, CommunityFeedCrossSellingCardBindingImpl.sViewsWithIds));
    }
    
    // Takes the views mapped once from the layout.
    private CommunityFeedCrossSellingCardBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Fixed slot mapping: 7 button, 0 container, 1 icon, 5 thumbnail, 4 badge, 3 banner, 6
        // title, 2 subtitle.
        super(dataBindingComponent, view, (Button) bindings[7], (FrameLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[3], (NostraTextView) bindings[6], (NostraTextView) bindings[2]);
        // All bits stay set until invalidateAll replaces them below.
        this.mDirtyFlags = -1L;
        this.container.setTag((Object)null);
        // Stores this binding on the root so a later bind on that view returns it.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flag counts; there are no children to ask.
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
            // Bit 0 is the single full-rebind flag, since the superclass was given zero local
            // fields.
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
