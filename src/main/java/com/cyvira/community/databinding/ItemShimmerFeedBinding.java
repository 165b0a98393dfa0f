package com.cyvira.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the shimmer feed placeholder. It holds only its container.
 */
public abstract class ItemShimmerFeedBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    public ItemShimmerFeedBinding(DataBindingComponent bindingComponent, View root,
                                     LinearLayout container) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.container = container;
    }

}
