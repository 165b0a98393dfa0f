package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Video promotional row binding that tracks only a pending flag and binds no expressions.
 */
public class CommunityFeedQuickplayVideosPromotionalItemBindingImpl extends CommunityFeedQuickplayVideosPromotionalItemBinding {

    /**
     * Six view slots, 1 to 6; slot 0 is the root, and the ids match the games promotional row.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362580, 1);
        viewIds.put(2131362581, 2);
        viewIds.put(2131362582, 3);
        viewIds.put(2131362583, 4);
        viewIds.put(2131362567, 5);
        viewIds.put(2131362007, 6);
    }

    /**
     * Starts at zero, so nothing is pending until invalidateAll is called.
     */
    public long dirtyFlags;

    /**
     * Clears the flag only; the nested video item bindings are not executed from here.
     */
    @Override
    public final void executeBindings() {
        synchronized (CommunityFeedQuickplayVideosPromotionalItemBindingImpl.this) {
            dirtyFlags = 0;
        }

    }

    /**
     * Reports only this binding's own flag and ignores the nested item bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (CommunityFeedQuickplayVideosPromotionalItemBindingImpl.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (CommunityFeedQuickplayVideosPromotionalItemBindingImpl.this) {
            // Any non-zero value marks a pending rebind that executeBindings clears.
            dirtyFlags = 1L;
        }

        // Schedules executeBindings once the flag is set.
        requestRebind();
    }

    /**
     * Arguments must stay in the base constructor's order, because the four item bindings share
     * one type.
     */
    public CommunityFeedQuickplayVideosPromotionalItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Button actionButton, ConstraintLayout container,
            ItemQuickplayVideoPromotionBinding videoPromotionItemOne,
            ItemQuickplayVideoPromotionBinding videoPromotionItemTwo,
            ItemQuickplayVideoPromotionBinding videoPromotionItemThree,
            ItemQuickplayVideoPromotionBinding videoPromotionItemFour) {
        super(bindingComponent, root, actionButton, container, videoPromotionItemOne, videoPromotionItemTwo,
                videoPromotionItemThree, videoPromotionItemFour);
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
