package com.cyvira.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Promotional card binding that tracks only a pending flag and binds no expressions.
 */
public class CommunityFeedSurfaceArtPromotionalCardBindingImpl extends CommunityFeedSurfaceArtPromotionalCardBinding {

    /**
     * Nine view slots, 1 to 9; slot 0 is the root view.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362452, 1);
        viewIds.put(2131363279, 2);
        viewIds.put(2131362515, 3);
        viewIds.put(2131362514, 4);
        viewIds.put(2131362513, 5);
        viewIds.put(2131363194, 6);
        viewIds.put(2131362101, 7);
        viewIds.put(2131362542, 8);
        viewIds.put(2131363207, 9);
    }

    /**
     * Starts at zero; nothing is pending until invalidateAll is called.
     */
    public long dirtyFlags;

    /**
     * Clears the pending state; there are no expressions or included bindings to run.
     */
    @Override
    public final void executeBindings() {
        synchronized (CommunityFeedSurfaceArtPromotionalCardBindingImpl.this) {
            dirtyFlags = 0;
        }

    }

    /**
     * Pending only between an invalidateAll call and the next executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (CommunityFeedSurfaceArtPromotionalCardBindingImpl.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (CommunityFeedSurfaceArtPromotionalCardBindingImpl.this) {
            // Any non-zero value marks a pending rebind.
            dirtyFlags = 1L;
        }

        // Schedules executeBindings after the flag is set.
        requestRebind();
    }

    /**
     * Arguments are forwarded in the base constructor's order; several share one type, so swapping
     * them still compiles.
     */
    public CommunityFeedSurfaceArtPromotionalCardBindingImpl(DataBindingComponent bindingComponent, View root,
            LinearLayout container, ImageView exploreImg, ImageView favsImg,
            ImageView firstImg, ImageView latestImg,
            ConstraintLayout promotionalCard,
            NostraTextView textHeaderPromotional, NostraTextView textLatest,
            NostraTextView textSubheaderPromotional) {
        super(bindingComponent, root, container, exploreImg, favsImg, firstImg, latestImg, promotionalCard,
                textHeaderPromotional,
                textLatest, textSubheaderPromotional);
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
