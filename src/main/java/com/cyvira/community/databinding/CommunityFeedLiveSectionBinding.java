package com.cyvira.community.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Data binding for a live section with a title, a list and a button.
 */
public abstract class CommunityFeedLiveSectionBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final NostraTextView title;

    public CommunityFeedLiveSectionBinding(final DataBindingComponent bindingComponent, final View root, final Button button, final RecyclerView list, final NostraTextView title) {
        // No tracked child bindings, so the count is 0.
        super(bindingComponent, root, 0);
        this.button = button;
        this.list = list;
        this.title = title;
    }
}
