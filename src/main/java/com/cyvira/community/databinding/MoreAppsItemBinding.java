package com.cyvira.community.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Binding for a single app entry: an icon, a container and a title. No observable fields are
 * tracked.
 */
public abstract class MoreAppsItemBinding extends ViewDataBinding {

    /**
     * Always 0, matching the field count passed to super.
     */
    public static final int NONE;

    public final ImageView icon;

    public final LinearLayout container;

    public final NostraTextView titleText;

    static {
        NONE = 0;
    }

    /**
     * The argument order differs from the card binding: root comes first and the component comes
     * fourth. Subclasses must forward the arguments in this order.
     */
    public MoreAppsItemBinding(View root, ImageView icon, LinearLayout container,
                                   DataBindingComponent bindingComponent, NostraTextView titleText) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
    }
}
