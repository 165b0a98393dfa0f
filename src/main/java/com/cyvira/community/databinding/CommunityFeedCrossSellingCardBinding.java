package com.cyvira.community.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Data binding for a cross-selling card with no observed children, hence the 0 passed to super.
 */
public abstract class CommunityFeedCrossSellingCardBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final ImageView banner;
    @NonNull
    public final NostraTextView title;
    @NonNull
    public final NostraTextView subtitle;

    public CommunityFeedCrossSellingCardBinding(final DataBindingComponent bindingComponent, final View root, final Button actionButton, final FrameLayout container, final ImageView icon, final ImageView thumbnail, final ImageView badge, final ImageView banner, final NostraTextView title, final NostraTextView subtitle) {
        // No included bindings are tracked, so the count is 0.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.container = container;
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.banner = banner;
        this.title = title;
        this.subtitle = subtitle;
    }
}
