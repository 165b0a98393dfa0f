/*
 * Concrete binding for a video post item. It maps the root, eight views with ids and three
 * included sublayouts (header, text, footer) into a twelve-slot array, hands them to the base
 * class, and makes itself their container. invalidateAll, hasPendingBindings and executeBindings
 * each handle this binding's own flag first and then pass through to the three included bindings,
 * so the item counts as dirty while any part of it is. The layout has no variables or observables,
 * so binding work is limited to clearing flags.
 */
package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public class CommunityFeedVideoItemBindingImpl extends CommunityFeedVideoItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 0, the root, contains three includes: post_header in slot 1, post_text in slot 2
        // and post_footer in slot 3, each paired with its layout id by position in the arrays. The
        // ids in sViewsWithIds fill slots 4 to 11.
        sIncludes.setIncludes(0,
            new String[] {"post_header", "post_text", "post_footer"},
            new int[] {1, 2, 3},
            new int[] {2131558773,
                2131558775,
                2131558772});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361916, 4);
        sViewsWithIds.put(2131362797, 5);
        sViewsWithIds.put(2131362798, 6);
        sViewsWithIds.put(2131362776, 7);
        sViewsWithIds.put(2131362504, 8);
        sViewsWithIds.put(2131362796, 9);
        sViewsWithIds.put(2131363243, 10);
        sViewsWithIds.put(2131362837, 11);
    }

    public long mDirtyFlags = -1L;
    public CommunityFeedVideoItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, three includes and eight views with ids. An id absent from the
        // layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CommunityFeedVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AspectRatioFrameLayout) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (PostFooterBinding) bindings[3]
            , (PostHeaderBinding) bindings[1]
            , (PostTextBinding) bindings[2]
            , (NostraTextView) bindings[9]
            , (PlayerView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[11]
            , (NostraTextView) bindings[10]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // included layouts get this binding as their container
        ViewDataBinding footerBinding = this.postFooterView;
        if (footerBinding != null) {
            setContainedBinding(footerBinding);
        }
        ViewDataBinding headerBinding = this.postHeader;
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        ViewDataBinding textBinding = this.postText;
        if (textBinding != null) {
            setContainedBinding(textBinding);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks this binding dirty; the methods here only test for zero
                // versus nonzero.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the includes as well makes a full refresh reach the header, text and
        // footer, not just this root.
        postHeader.invalidateAll();
        postText.invalidateAll();
        postFooterView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are asked only after this binding's own flag is found clear, in header,
        // text, footer order, stopping at the first that is pending.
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flushes the header, text and footer in that order through the library's
        // executeBindingsOn, after this binding's own flag is already 0.
        executeBindingsOn(postHeader);
        executeBindingsOn(postText);
        executeBindingsOn(postFooterView);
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
