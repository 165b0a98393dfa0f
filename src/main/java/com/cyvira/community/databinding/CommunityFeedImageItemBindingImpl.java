package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class CommunityFeedImageItemBindingImpl extends CommunityFeedImageItemBinding
{
    /**
     * The three includes sit under the root at slot 0, in slots 1 to 3; the image views use slots
     * 4 and 5.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 8 marks a full rebind here.
     */
    public long mDirtyFlags;
    
    static {
        (sIncludes = new IncludedLayouts(6)).setIncludes(0, new String[] { "post_header", "post_text", "post_footer" }, new int[] { 1, 2, 3 }, new int[] { 2131558773, 2131558775, 2131558772 });
        (sViewsWithIds = new SparseIntArray()).put(2131362492, 4);
        CommunityFeedImageItemBindingImpl.sViewsWithIds.put(2131362837, 5);
    }
    
    /**
     * Has no slot-mapping constructor, so children are not linked back to this binding here.
     */
    public CommunityFeedImageItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final ConstraintLayout root, final ImageView image, final PostFooterBinding footer, final PostHeaderBinding header, final PostTextBinding text, final ImageView thumbnail) {
        super(dataBindingComponent, view, root, image, footer, header, text, thumbnail);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Lets each child run its own pending work after own flags are cleared.
        executeBindingsOn(this.postHeader);
        executeBindingsOn(this.postText);
        executeBindingsOn(this.postFooterView);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Any dirty child makes the whole item dirty.
        return this.postHeader.hasPendingBindings() || this.postText.hasPendingBindings() || this.postFooterView.hasPendingBindings();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Requests a full rebind for this binding and every child.
            this.mDirtyFlags = 8L;
        }
        this.postHeader.invalidateAll();
        this.postText.invalidateAll();
        this.postFooterView.invalidateAll();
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
