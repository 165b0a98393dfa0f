/*
 * Passes a tap on the surface art promotional card to the callback as the shared
 * SurfaceArtPromotionalCardClicked instance, which carries no data about the card.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders;

import android.view.View;

import com.cyvira.community.data.model.feed.SurfaceArtPromotionalCardClicked;

import kotlin.jvm.functions.Function1;

public final class SurfaceArtPromotionalCardClickListener implements View.OnClickListener {
    /**
     * Every value, including 0, leads to the same outcome, so the number makes no difference until
     * cases diverge.
     */
    public final int clickType;
    public final Function1 callback;

    public SurfaceArtPromotionalCardClickListener(int clickType, Function1 callback) {
        this.clickType = clickType;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0: {
                int viewType = CommunityFeedSurfaceArtPromotionalCardViewHolder.VIEW_TYPE;
                // The same singleton is sent on every click, so receivers cannot tell taps apart
                // by the event object.
                this.callback.invoke(SurfaceArtPromotionalCardClicked.INSTANCE);
                return;
            }
            default: {
                int viewType = CommunityFeedSurfaceArtPromotionalCardViewHolder.VIEW_TYPE;
                this.callback.invoke(SurfaceArtPromotionalCardClicked.INSTANCE);
                return;
            }
        }
    }
}
