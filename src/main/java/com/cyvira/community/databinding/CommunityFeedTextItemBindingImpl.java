/*
 * Supplies the concrete binding for the text post layout. includes puts header, text and footer
 * under the LinearLayout at slot 1, and viewIds adds the ImageView at slot 5. The constructor
 * casts those slots straight into the base, registers the includes and invalidates. invalidateAll,
 * executeBindings and hasPendingBindings act on this binding's flag and then on header, text and
 * footer in that order.
 */
package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommunityFeedTextItemBindingImpl extends CommunityFeedTextItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    static {
        includes =
                new ViewDataBinding.IncludedLayouts(6);
        // The parent is slot 1, not the root: post_header goes to slot 2, post_text to slot 3 and
        // post_footer to slot 4, and the six slots cover 0 to 5.
        includes.setIncludes(1, new String[]{"post_header", "post_text", "post_footer"},
                new int[]{2, 3, 4}, new int[]{2131558773, 2131558775, 2131558772});
        viewIds = new SparseIntArray();
        viewIds.put(2131362837, 5);
    }

    /**
     * Initialized after the base constructor returns, and then replaced with 8 by the
     * invalidateAll call in this class's constructor.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (CommunityFeedTextItemBindingImpl.this) {
            // Cleared before the includes run, so an invalidateAll made while they execute marks
            // this binding dirty again.
            dirtyFlags = 0;
        }

        executeBindingsOn(postHeader);
        executeBindingsOn(postText);
        executeBindingsOn(postFooterView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (CommunityFeedTextItemBindingImpl.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the own flag is 0, and each include is checked in order until the
        // first true.
        if (postHeader.hasPendingBindings()) {
            return true;
        }
        if (postText.hasPendingBindings()) {
            return true;
        }
        if (postFooterView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (CommunityFeedTextItemBindingImpl.this) {
            // Only zero versus nonzero is tested, so 8 marks the binding pending exactly as 1
            // does.
            dirtyFlags = 8;
        }

        postHeader.invalidateAll();
        postText.invalidateAll();
        postFooterView.invalidateAll();

        requestRebind();
    }

    public CommunityFeedTextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Both static tables are complete before any instance exists, because class initialization
        // runs the static block first.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private CommunityFeedTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PostFooterBinding) bindings[4], (PostHeaderBinding) bindings[2],
                (PostTextBinding) bindings[3], (ImageView) bindings[5]);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Link the included layouts to this binding
        setContainedBinding(this.postFooterView);
        // Registration reads the fields the base constructor just stored, so it must follow the
        // super call; each include then forwards its rebind requests here.
        setContainedBinding(this.postHeader);
        setContainedBinding(this.postText);
        setRootTag(root);
        // Sets the flag to 8, invalidates the three includes and schedules the first pass.
        invalidateAll();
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
