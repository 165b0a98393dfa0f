package com.cyvira.community.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Binding for one reaction menu row. It tracks no observable fields.
 */
public abstract class NostraReactionMenuItemBinding extends ViewDataBinding {

    /**
     * Always 0, matching the count given to super.
     */
    public static final int NONE;

    public final LinearLayout container;

    public final ImageView icon;

    public final NostraTextView labelText;

    static {
        NONE = 0;
    }

    /**
     * Root comes first and the component comes fourth. The Impl constructor passes its arguments
     * through in the same order.
     */
    public NostraReactionMenuItemBinding(View root, ImageView icon,
                                             LinearLayout container,
                                             DataBindingComponent bindingComponent, NostraTextView labelText) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.icon = icon;
        this.labelText = labelText;
    }
}
