package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Promotional row binding that tracks only a pending flag and binds no expressions.
 */
public class CommunityFeedQuickplayGamesPromotionalItemBindingImpl extends CommunityFeedQuickplayGamesPromotionalItemBinding {

    /**
     * Six view slots, 1 to 6; slot 0 is the root view.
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
     * Starts at zero, so no rebind is pending until invalidateAll is called.
     */
    public long dirtyFlags;

    /**
     * Clears the pending state; the four promotion item bindings are not executed from here.
     */
    @Override
    public final void executeBindings() {
        synchronized (CommunityFeedQuickplayGamesPromotionalItemBindingImpl.this) {
            dirtyFlags = 0;
        }

    }

    /**
     * Only this binding's own flag is checked; pending work in the promotion items is not
     * reported.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (CommunityFeedQuickplayGamesPromotionalItemBindingImpl.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (CommunityFeedQuickplayGamesPromotionalItemBindingImpl.this) {
            // Any non-zero value marks a pending rebind, which executeBindings then clears.
            dirtyFlags = 1L;
        }

        // Schedules executeBindings after the flag is set.
        requestRebind();
    }

    /**
     * Arguments are forwarded in the exact order the base constructor assigns its fields.
     */
    public CommunityFeedQuickplayGamesPromotionalItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Button actionButton, ConstraintLayout container,
            ItemQuickplayGamePromotionBinding promotionItemOne,
            ItemQuickplayGamePromotionBinding promotionItemTwo,
            ItemQuickplayGamePromotionBinding promotionItemThree,
            ItemQuickplayGamePromotionBinding promotionItemFour) {
        super(bindingComponent, root, actionButton, container, promotionItemOne, promotionItemTwo,
                promotionItemThree, promotionItemFour);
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
