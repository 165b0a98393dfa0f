package com.cyvira.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Base class that gives named access to the menu item's icon, label and root layout.
 */
public abstract class NostraMenuItemLayoutBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final NostraTextView labelView;
    public final LinearLayout rootLayout;

    public NostraMenuItemLayoutBinding(View view, ImageView iconView, LinearLayout rootLayout, DataBindingComponent dataBindingComponent, NostraTextView nostraTextView) {
        // The 0 means this binding observes no live fields.
        super(dataBindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.labelView = nostraTextView;
    }
}
