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
     * Unlike the other items, includes sit under the view in slot 1, not under the root.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        (sIncludes = new IncludedLayouts(7)).a(1, new String[] { "post_header", "post_text", "post_link_preview", "post_footer" }, new int[] { 2, 3, 4, 5 }, new int[] { 2131558773, 2131558775, 2131558774, 2131558772 });
        (sViewsWithIds = new SparseIntArray()).put(2131362837, 6);
    }
    
    public CommunityFeedLinkItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // Maps 7 views: root, inner layout, four includes and the image.
        this(dataBindingComponent, view, ViewDataBinding.i(dataBindingComponent, view, 7, CommunityFeedLinkItemBindingImpl.sIncludes, CommunityFeedLinkItemBindingImpl.sViewsWithIds));
    }
    
    // Takes the views mapped once from the layout.
    private CommunityFeedLinkItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slot indexes must follow sIncludes and sViewsWithIds; for example the footer is slot 5,
        // not slot 2.
        super(dataBindingComponent, view, (PostFooterBinding) bindings[5], (PostHeaderBinding) bindings[2], (PostLinkPreviewBinding) bindings[4], (PostTextBinding) bindings[3], (ImageView) bindings[6]);
        // Starts with every bit set until g() narrows it to the full-rebind bit.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        ((LinearLayout)bindings[1]).setTag((Object)null);
        final PostFooterBinding footer = this.footer;
        if (footer != null) {
            // Links each child back to this binding; each check allows that child to be absent.
            footer.i = this;
        }
        final PostHeaderBinding header = this.header;
        if (header != null) {
            header.i = this;
        }
        final PostLinkPreviewBinding linkPreview = this.linkPreview;
        if (linkPreview != null) {
            linkPreview.i = this;
        }
        final PostTextBinding text = this.text;
        if (text != null) {
            text.i = this;
        }
        // Registers the root before the first rebind is requested.
        this.k(view);
        this.g();
    }
    
    @Override
    public final void b() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The order of c() calls follows the include order in sIncludes.
        this.header.c();
        this.text.c();
        this.linkPreview.c();
        this.footer.c();
    }
    
    @Override
    public final boolean e() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Any dirty child makes this item dirty too.
        return this.header.e() || this.text.e() || this.linkPreview.e() || this.footer.e();
    }
    
    @Override
    public final void g() {
        synchronized (this) {
            // Bit 16 requests a full rebind, passed on to every child before j schedules it.
            this.mDirtyFlags = 16L;
        }
        this.header.g();
        this.text.g();
        this.linkPreview.g();
        this.footer.g();
        this.j();
    }
}
