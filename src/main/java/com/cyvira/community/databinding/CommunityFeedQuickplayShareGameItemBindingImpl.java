package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Share-game feed item binding that nests header, text and footer bindings.
 */
public class CommunityFeedQuickplayShareGameItemBindingImpl extends CommunityFeedQuickplayShareGameItemBinding {

    /**
     * Fourteen slots: the root, three included layouts at 1 to 3, and ten views at 4 to 13.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    static {
        includes =
                new ViewDataBinding.IncludedLayouts(14);
        // The included layouts are children of slot 0 and take slots 1, 2 and 3 in the order
        // given.
        includes.setIncludes(0, new String[]{"post_header", "post_text", "post_footer"},
                new int[]{1, 2, 3}, new int[]{2131558773, 2131558775, 2131558772});
        // View slots begin at 4, after the root and the three included layouts.
        viewIds = new SparseIntArray();
        viewIds.put(2131362492, 4);
        viewIds.put(2131362016, 5);
        viewIds.put(2131362495, 6);
        viewIds.put(2131363234, 7);
        viewIds.put(2131362332, 8);
        viewIds.put(2131362471, 9);
        viewIds.put(2131363218, 10);
        viewIds.put(2131362516, 11);
        viewIds.put(2131363281, 12);
        viewIds.put(2131362837, 13);
    }

    /**
     * Starts at zero; invalidateAll must be called before any rebind is pending.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (CommunityFeedQuickplayShareGameItemBindingImpl.this) {
            dirtyFlags = 0;
        }

        // Executes the included bindings after clearing the parent's flag, in header, text, footer
        // order.
        executeBindingsOn(postHeader);
        executeBindingsOn(postText);
        executeBindingsOn(postFooterView);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding or any included binding has unexecuted changes.
        synchronized (CommunityFeedQuickplayShareGameItemBindingImpl.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first pending included binding, in header, text, footer order.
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
        synchronized (CommunityFeedQuickplayShareGameItemBindingImpl.this) {
            // Any non-zero value counts as pending to hasPendingBindings.
            dirtyFlags = 8;
        }

        // Invalidating the children keeps a full refresh from leaving stale header, text or footer
        // views.
        postHeader.invalidateAll();
        postText.invalidateAll();
        postFooterView.invalidateAll();

        // One rebind request after every part is marked dirty.
        requestRebind();
    }

    /**
     * All views and included bindings are forwarded unchanged to the base constructor, whose
     * parameter order must match.
     */
    public CommunityFeedQuickplayShareGameItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                                          LinearLayout container,
                                                          ConstraintLayout backgroundImg,
                                                          ConstraintLayout previewLogoImg,
                                                          ImageView imgMadeWithQuickplay,
                                                          ImageView iconLogoImg,
                                                          PostFooterBinding postFooter,
                                                          PostHeaderBinding postHeader,
                                                          PostTextBinding postText,
                                                          ImageView previewIconLogoImg,
                                                          NostraTextView previewLogoTxt,
                                                          NostraTextView previewTxt) {
        super(bindingComponent, root, container, backgroundImg, previewLogoImg,
                imgMadeWithQuickplay, iconLogoImg, postFooter, postHeader, postText, previewIconLogoImg, previewLogoTxt,
                previewTxt);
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
