package com.cyvira.community.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Placeholder item binding with a single frame container and no observed children.
 */
public abstract class CommunityFeedDummyItemBinding extends ViewDataBinding
{
    @NonNull
    public final FrameLayout container;
    
    public CommunityFeedDummyItemBinding(final DataBindingComponent bindingComponent, final View root, final FrameLayout container) {
        // No tracked children, so the count is 0.
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
