package com.cyvira.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Binding for the post text block: a container, body text and sub text. It tracks no observable
 * fields.
 */
public abstract class PostTextBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final NostraTextView bodyText;

    public final NostraTextView subText;

    public PostTextBinding(DataBindingComponent component, View root,
                               LinearLayout container,
                               NostraTextView bodyText, NostraTextView subText) {
        // Passing 0 tells ViewDataBinding that no observable fields are tracked.
        super(component, root, 0);
        this.container = container;
        this.bodyText = bodyText;
        this.subText = subText;
    }
}
