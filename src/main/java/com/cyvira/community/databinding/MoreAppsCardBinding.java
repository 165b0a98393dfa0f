package com.cyvira.community.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Holds the views of the card layout as final fields, so each reference is fixed once the binding
 * is built. The layout declares no observable fields.
 */
public abstract class MoreAppsCardBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final RecyclerView recyclerView;

    public final NostraTextView titleText;

    public final NostraTextView subtitleText;

    public MoreAppsCardBinding(DataBindingComponent component, View root,
                                   FrameLayout container, RecyclerView recyclerView,
                                   NostraTextView titleText, NostraTextView subtitleText) {
        // The trailing 0 tells ViewDataBinding there are no observable fields to track, so no
        // listeners are registered.
        super(component, root, 0);
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
