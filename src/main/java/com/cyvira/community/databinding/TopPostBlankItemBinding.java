package com.cyvira.community.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for an empty top-post cell. It holds only its container and tracks no observable fields.
 */
public abstract class TopPostBlankItemBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public TopPostBlankItemBinding(DataBindingComponent bindingComponent, View root,
                                       FrameLayout container) {
        // The trailing 0 means there are no observable fields to watch.
        super(bindingComponent, root, 0);
        this.container = container;
    }

    public final FrameLayout container;
}
