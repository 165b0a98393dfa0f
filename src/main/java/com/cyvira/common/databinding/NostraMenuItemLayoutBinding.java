/*
 * Abstract data binding that exposes the menu row's icon, label and root LinearLayout. Both static
 * factories end in NostraMenuItemLayoutBindingImpl, which finds the two children by id and
 * schedules the first binding pass.
 */
package com.cyvira.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.R;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Binding for layout nostra_menu_item_layout: one popup-menu row (icon and label) whose root is
 * the clickable rootLayout.
 */
public abstract class NostraMenuItemLayoutBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final NostraTextView labelView;
    public final LinearLayout rootLayout;

    public NostraMenuItemLayoutBinding(View view, ImageView iconView, LinearLayout rootLayout, DataBindingComponent dataBindingComponent, NostraTextView nostraTextView) {
        // The last argument is the count of observable local fields, which is 0 because the layout
        // watches no observable objects.
        super(dataBindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.labelView = nostraTextView;
    }

    @NonNull
    public static NostraMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nostra_menu_item_layout, parent, false);
        // A null parent with attachToParent true is allowed: the row is returned unattached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NostraMenuItemLayoutBinding bind(@NonNull View view) {
        // Passes a null DataBindingComponent, so no custom binding component is used. The children
        // are not validated: if an id is missing, findViewById yields null and the matching field
        // is null rather than an exception being thrown.
        return new NostraMenuItemLayoutBindingImpl(null, view);
    }
}
