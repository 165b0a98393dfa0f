/*
 * Binds the link post feed item by mapping seven slots in one tree walk: the root
 * ConstraintLayout, an inner LinearLayout, four included layouts and a reaction image. Each
 * include is adopted as a child. executeBindings, hasPendingBindings and invalidateAll each first
 * handle this binding's own mDirtyFlags under the instance lock. They then reach header, text,
 * link preview and footer in that order.
 */
package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommunityFeedLinkItemBindingImpl extends CommunityFeedLinkItemBinding
{
    /**
     * These includes sit inside the view at index 1, not the root: post_header goes to slot 2,
     * post_text to 3, post_link_preview to 4 and post_footer to 5.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Maps the single id-tagged view to slot 6.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        (sIncludes = new IncludedLayouts(7)).setIncludes(1, new String[] { "post_header", "post_text", "post_link_preview", "post_footer" }, new int[] { 2, 3, 4, 5 }, new int[] { 2131558773, 2131558775, 2131558774, 2131558772 });
        (sViewsWithIds = new SparseIntArray()).put(2131362837, 6);
    }
    
    public CommunityFeedLinkItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // Seven slots: 0 is the root, 1 is the LinearLayout holding the includes, 2 to 5 are the
        // includes, and 6 is the image.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, CommunityFeedLinkItemBindingImpl.sIncludes, CommunityFeedLinkItemBindingImpl.sViewsWithIds));
    }
    
    // Takes the views mapped once from the layout.
    private CommunityFeedLinkItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slot 5 feeds postFooterView, 2 postHeader, 4 postLinkPreview, 3 postText and 6
        // reactionImage.
        super(dataBindingComponent, view, (PostFooterBinding) bindings[5], (PostHeaderBinding) bindings[2], (PostLinkPreviewBinding) bindings[4], (PostTextBinding) bindings[3], (ImageView) bindings[6]);
        // All bits stay set until invalidateAll replaces them below.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        ((LinearLayout)bindings[1]).setTag((Object)null);
        // Adopting each include lets this binding drive its rebinds and lifecycle.
        final PostFooterBinding footer = this.postFooterView;
        if (footer != null) {
            setContainedBinding(footer);
        }
        final PostHeaderBinding header = this.postHeader;
        if (header != null) {
            setContainedBinding(header);
        }
        final PostLinkPreviewBinding linkPreview = this.postLinkPreview;
        if (linkPreview != null) {
            setContainedBinding(linkPreview);
        }
        final PostTextBinding text = this.postText;
        if (text != null) {
            setContainedBinding(text);
        }
        // Ties this binding to the root so a later bind for the view returns it.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Children rebind in layout order.
        executeBindingsOn(this.postHeader);
        executeBindingsOn(this.postText);
        executeBindingsOn(this.postLinkPreview);
        executeBindingsOn(this.postFooterView);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags come first, then each child until one reports pending work.
        return this.postHeader.hasPendingBindings() || this.postText.hasPendingBindings() || this.postLinkPreview.hasPendingBindings() || this.postFooterView.hasPendingBindings();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is 1 << 4, the bit just past the four local field slots, and it marks a full
            // rebind.
            this.mDirtyFlags = 16L;
        }
        this.postHeader.invalidateAll();
        this.postText.invalidateAll();
        this.postLinkPreview.invalidateAll();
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
