package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Web-view item binding with the same include layout as the video item but 8 slots.
 */
public class CommunityFeedWebViewItemBindingImpl extends CommunityFeedWebViewItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots: root at 0, includes at 1 to 3, and ID-mapped views at 4 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"post_header", "post_text", "post_footer"},
            new int[] {1, 2, 3},
            new int[] {2131558773,
                2131558775,
                2131558772});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362295, 4);
        sViewsWithIds.put(2131363320, 5);
        sViewsWithIds.put(2131362813, 6);
        sViewsWithIds.put(2131362837, 7);
    }

    /**
     * Starts at 0 rather than -1, and this constructor does not call g(), so nothing is dirty
     * until g() runs.
     */
    public long mDirtyFlags;
    /**
     * Receives views already resolved and does not map, tag or link the includes to this
     * container.
     */
    public CommunityFeedWebViewItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            FrameLayout container, ConstraintLayout contentLayout, PostFooterBinding footerBinding,
            PostHeaderBinding headerBinding, PostTextBinding textBinding, ContentLoadingProgressBar progressBar,
            ImageView imageView, WebView webView) {
        super(bindingComponent, root, container, contentLayout, footerBinding, headerBinding, textBinding,
                progressBar, imageView, webView);
    }

    /**
     * Invalidates this binding and every nested binding before scheduling a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        headerBinding.invalidateAll();
        textBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when this binding or any of its three children has unbound changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (textBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Resets its own flags and then pushes pending changes down to the children.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
        executeBindingsOn(textBinding);
        executeBindingsOn(footerBinding);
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
