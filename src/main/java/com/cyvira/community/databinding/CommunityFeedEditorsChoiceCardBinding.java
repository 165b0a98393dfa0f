package com.cyvira.community.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding for an editor's choice card with a button, an icon and a list.
 */
public abstract class CommunityFeedEditorsChoiceCardBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView list;

    public CommunityFeedEditorsChoiceCardBinding(final DataBindingComponent bindingComponent, final View root, final Button button, final ImageView icon, final RecyclerView list) {
        // No tracked child bindings, so the count is 0.
        super(bindingComponent, root, 0);
        this.button = button;
        this.icon = icon;
        this.list = list;
    }
}
