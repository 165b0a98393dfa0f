/*
 * Concrete binding for the feed item. Its root holds three included layouts whose bindings are
 * nested inside this one. Invalidating, checking for pending work and executing bindings each act
 * on this binding's own dirty flags and then on the header, text and footer bindings in that
 * order, so the whole tree rebinds together.
 */
package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.community.R;

public class CommunityFeed3dObjectItemBindingImpl extends CommunityFeed3dObjectItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 8 binding slots. setIncludes(0, ...) records that the three includes sit
        // inside slot 0, the root, and take slots 1, 2 and 3, with their layouts listed in the
        // same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"post_header", "post_text", "post_footer"},
            new int[] {1, 2, 3},
            new int[] {R.layout.post_header, R.layout.post_text, R.layout.post_footer});
        // Plain views take slots 4 to 7 after the root (0) and the includes (1 to 3), which gives
        // the 8 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362295, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.loading_progress, 6);
        sViewsWithIds.put(R.id.btn_play_button, 7);
    }

    public CommunityFeed3dObjectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommunityFeed3dObjectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cyvira.community.databinding.PostFooterBinding) bindings[3]
            , (com.cyvira.community.databinding.PostHeaderBinding) bindings[1]
            , (com.cyvira.community.databinding.PostTextBinding) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.webkit.WebView) bindings[5]
            );
        // contentLayout is slot 0, the root, so its tag is cleared for setRootTag. Each included
        // binding is then registered as contained in this one.
        this.contentLayout.setTag(null);
        setContainedBinding(this.postFooterView);
        setContainedBinding(this.postHeader);
        setContainedBinding(this.postText);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated after this binding's own flags are set, so one call marks the
        // whole tree dirty before a single rebind is requested.
        postHeader.invalidateAll();
        postText.invalidateAll();
        postFooterView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding's flags are nonzero or any child still has bindings
        // to run. It checks header, then text, then footer and stops at the first hit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, then each child runs its bindings in header, text, footer
        // order.
        executeBindingsOn(postHeader);
        executeBindingsOn(postText);
        executeBindingsOn(postFooterView);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
